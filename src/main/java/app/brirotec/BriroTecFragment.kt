/*
 * Shows a bottom-sheet dialog that fills an inflated details layout from optional fragment
 * arguments: an icon, a name, a version label and three links. onViewCreated reads each argument
 * key on its own, so a missing string key leaves its view as inflated, while each link value is
 * shown as text and opened through openUrl on click.
 */
package app.brirotec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valbenex.app.R
import app.text.TextBuilder
import app.util2.setThrottledClickListener
import app.util2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvovio.databinding.PlutoFragmentBriroTecBinding

class BriroTecFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(PlutoFragmentBriroTecBinding::bind)

    /**
     * Wraps the string in an ACTION_VIEW intent so the system picks an activity to open it;
     * requireContext throws if the fragment is detached when a click arrives.
     */
    private fun openUrl(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivity(urlIntent)
    }

    /**
     * Supplies the style that BottomSheetDialogFragment applies to the dialog it creates.
     */
    override fun getTheme(): Int = R.style.PlutoBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.pluto_fragment_dev_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 when "icon" is absent, so any non-null arguments bundle sets an
        // image resource, even one without that key.
        arguments?.let {
            val iconRes = it.getInt("icon")
            binding.icon.setImageResource(iconRes)
        }

        arguments?.getString("name")?.let {
            binding.name.text = it
        }

        arguments?.getString("version")?.let {
            // For a version of "2.1" the text becomes the plain "ver " followed by "2.1" passed
            // through bold.
            val textBuilder = TextBuilder(binding.version.context)
            textBuilder.append(textBuilder.plain("ver "))
            textBuilder.append(textBuilder.bold(it))
            binding.version.text = textBuilder.build()
        }

        // Each link keeps the same captured string for both the shown text and the URL it opens.
        arguments?.getString("website")?.let { url ->
            binding.website.text = url
            binding.website.setThrottledClickListener { openUrl(url) }
        }

        arguments?.getString("vcs")?.let { url ->
            binding.vcsLink.text = url
            binding.vcsLink.setThrottledClickListener { openUrl(url) }
        }

        arguments?.getString("twitter")?.let { url ->
            binding.twitterLink.text = url
            binding.twitterLink.setThrottledClickListener { openUrl(url) }
        }
    }
}
