/*
 * Bottom sheet that lists settings rows from the activity-scoped SettingsViewModel in a
 * RecyclerView through SettingsAdapter. Every row action reaches one listener, which dispatches on
 * the entity type. Easy-access opens overlay permission settings, toggles flip a flag in
 * AppearancePrefs and show a toast, and reset asks the view model to post its close event. Each
 * list emitted by the view model's items LiveData is submitted to the adapter in full.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.extensions.dpToPx
import app.extensions.showToast
import app.util2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvovio.databinding.PlutoFragmentSettingsBinding
import list.PlutoAdapter
import list.PlutoBottomSheetBase
import list.PlutoItemDecoration
import list.PlutoViewHolder
import res.BuildConfig
import app.generated.MixedIds
import app.generated.DimenIds
import app.generated.StyleIds

class SettingsFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = StyleIds.BOTTOM_SHEET

    private val binding: PlutoFragmentSettingsBinding by viewBinding(PlutoFragmentSettingsBinding::bind)

    /**
     * The action string is never consulted; only the entity type and, for toggles, its label
     * decide what happens.
     */
    private val listener = object : PlutoAdapter.Listener {
        override fun onAction(action: String, data: PlutoBottomSheetBase, holder: PlutoViewHolder?) {
            when (data) {
                is SettingsEasyAccessEntity -> context?.requestOverlayPermission()
                is SettingsToggleEntity -> {
                    // Labels must match those created in SettingsViewModel.loadItems. An unknown
                    // label throws only in debug builds and is otherwise ignored.
                    when (data.label) {
                        "mode" -> {
                            AppearancePrefs.isNotch = AppearancePrefs.isNotch.not()
                            context?.let {
                                it.showToast(getString(DimenIds.notch_settings_updated))
                            }
                        }

                        "handed" -> {
                            AppearancePrefs.isHanded = AppearancePrefs.isHanded.not()
                            context?.let {
                                it.showToast(getString(DimenIds.notch_settings_updated))
                            }
                        }

                        else -> {
                            if (BuildConfig.DEBUG) {
                                throw IllegalStateException("unsupported appearance type")
                            }
                        }
                    }
                    // Redraws the tapped row so it reflects the new flag value; with no holder,
                    // position 0 is redrawn. This also runs for an ignored unknown label.
                    adapter.notifyItemChanged(holder?.adapterPosition ?: 0)
                }
                is SettingsResetEntity -> {
                    // onResetRequested only posts the view model's close event.
                    viewModel.onResetRequested()
                    context?.let {
                        it.showToast(getString(DimenIds.reset_all_requested))
                    }
                }
            }
        }
    }

    /**
     * Built on first use in onViewCreated and then kept for the fragment's whole life, so the same
     * instance serves each recreated view.
     */
    private val adapter by lazy { SettingsAdapter(listener) }

    /**
     * Scoped to the host activity, so any screen in that activity sees the same items and close
     * event.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(MixedIds.pluto_fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvSettings) {
            // Qualified with the fragment, because inside with() a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SettingsFragment.adapter
            addItemDecoration(PlutoItemDecoration(context, ITEM_SPACING))
        }

        // This observer instance outlives each view, and LiveData rejects one observer bound to
        // two owners, so it is detached before being bound to the new viewLifecycleOwner.
        viewModel.getItems().removeObserver(itemsObserver)
        viewModel.getItems().observe(viewLifecycleOwner, itemsObserver)
    }

    private val itemsObserver = Observer<List<PlutoBottomSheetBase>> {
        adapter.submitItems(it)
    }

    private companion object {

        /**
         * 16dp converted to pixels once, when the companion is first loaded.
         */
        private val ITEM_SPACING = dpToPx(16f).toInt()
    }
}
