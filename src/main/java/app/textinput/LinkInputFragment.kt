/*
 * Shows a single text input with an optional label and an optional clickable link that opens a web
 * page, and forwards every edit to onTextChanged. Callers set title, text, hint and linkInfo
 * before the view is created, and onViewCreated copies them into the binding.
 */
package app.textinput

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.LinkInputBinding
import app.funnel.model2.ServiceDetailsText
import app.media2.TextFormatter
import com.valbenex.app.webview.view.WebViewActivity
import dialogs2.AlertDialogFragment

open class LinkInputFragment : AlertDialogFragment(), TextWatcher {

    var onTextChanged: ((String) -> Unit)? = null
    var linkInfo: ServiceDetailsText? = null
    var title: String? = null
    var hint: String? = null
    var text: String? = null

    private lateinit var binding: LinkInputBinding

    override fun afterTextChanged(editable: Editable?) {
        onTextChanged?.invoke(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LinkInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // title fills the input itself, not a label, and it is set before the watcher is added, so
        // this prefill does not reach onTextChanged.
        title?.let {
            binding.input.setText(it)
        }
        text?.let {
            binding.labelText?.setText(it)
        }
        hint?.let {
            binding.input.hint = it
        }

        binding.input.addTextChangedListener(this)

        // When linkInfo is present, the link text is shown as a spannable built from serviceText,
        // and a click opens its linkToWeb address.
        if (linkInfo != null) {
            binding.linkText.visibility = View.VISIBLE
            binding.linkText.text = linkInfo?.serviceText?.text?.let { TextFormatter.toSpannable(it) }
            binding.linkText.setOnClickListener(View.OnClickListener { v -> onLinkClick(v) })
        } else {
            binding.linkText.visibility = View.GONE
        }
    }

    private fun onLinkClick(v: View?) {
        // Does nothing when the fragment has no activity, and a missing linkToWeb becomes an empty
        // link.
        val context = activity ?: return
        val link = linkInfo?.linkToWeb ?: ""
        WebViewActivity.start(context, link)
    }
}
