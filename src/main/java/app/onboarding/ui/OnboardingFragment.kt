/*
 * Shows a form with current-password and new-password fields and a submit button, and passes both
 * entries with the host StateHolder to ChangePasswordPresenter.changePassword. The presenter must
 * be injected before onCreate, where this fragment attaches itself as its view. The
 * SelectionCallback method onConfirm opens HomeScreenActivity and finishes this activity along
 * with those below it that share its affinity, so pressing back does not return here.
 */
package app.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import app.binding2.SetPasswordBinding as SearchFieldBinding
import app.funnel.callback.SelectionCallback
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import javax.inject.Inject
import state.StateHolder
import ui.password.ChangePasswordPresenter

class OnboardingFragment : OnboardingBaseFragment(), SelectionCallback {

    private var listener: StateHolder? = null
    private lateinit var binding: SearchFieldBinding
    @Inject
    lateinit var presenter: ChangePasswordPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host context is not a StateHolder, and changePassword then
        // receives null.
        listener = context as? StateHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = SearchFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // The text is read at click time, so empty fields are passed on as empty strings.
        presenter.changePassword(binding.currentPasswordInput.text.toString(), binding.newPasswordInput.text.toString(), listener)
    }

    override fun onConfirm() {
        activity?.let {
            startActivity(Intent(it, HomeScreenActivity::class.java))
            ActivityCompat.finishAffinity(it)
        }
    }
}
