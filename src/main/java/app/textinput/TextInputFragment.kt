/*
 * Shows a text input with labels and an embedded image upload child fragment, relaying text edits
 * to onTextChanged and photo list changes to onImagesChanged. Callers fill the text properties
 * before the view is created. onViewCreated attaches the injected presenter and copies each
 * non-null value into the binding or the upload fragment, and onDestroy detaches the presenter.
 */
package app.textinput

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.BarrierCardBinding
import app.di.factory.MvpView
import app.generated.ResourceIds
import app.viewmodels.ObjectViewModel
import com.valbenex.app.uploadimages.view.UploadImagesFragment
import javax.inject.Inject

open class TextInputFragment : BaseInputFragment(), MvpView, TextWatcher {

    @Inject lateinit var presenter: ObjectViewModel
    /**
     * When false, the upload fragment's action is hidden.
     */
    public var uploadEnabled: Boolean = false
    var onTextChanged: ((String) -> Unit)? = null
    var onImagesChanged: ((List<String>) -> Unit)? = null
    var images: List<String>? = null
    var headerText: String? = null
    var hintText: String? = null
    var titleText: String? = null
    var subtitleText: String? = null
    var errorText: String? = null
    var counterText: String? = null
    var footerText: String? = null

    protected lateinit var binding: BarrierCardBinding

    override fun afterTextChanged(editable: Editable?) {
        onTextChanged?.invoke(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BarrierCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // headerText prefills the input before the watcher is attached, so the prefill is not
        // reported through onTextChanged.
        headerText?.let {
            binding.input.setText(it)
        }
        binding.input.addTextChangedListener(this)
        // The upload fragment is looked up by id among the child fragments. If it is absent, every
        // upload step below is skipped through the safe calls.
        val uploadImagesFragment = childFragmentManager.findFragmentById(ResourceIds.uploadImagesFragment) as? UploadImagesFragment
        uploadImagesFragment?.setLoadingState(true)
        uploadImagesFragment?.imagesListener = { photos ->
            onImagesChanged?.invoke(photos)
        }
        // Property names do not match their targets: subtitleText fills firstText, titleText
        // becomes the input hint, and hintText fills titleText.
        subtitleText?.let {
            binding.firstText.setText(it)
        }
        titleText?.let {
            binding.input.hint = it
        }
        // counterText and errorText also make their views visible, and nothing here hides those
        // views again.
        counterText?.let {
            binding.secondText.visibility = View.VISIBLE
            binding.secondText.setText(it)
        }
        footerText?.let {
            uploadImagesFragment?.setActionText(it)
        }
        errorText?.let {
            binding.thirdText.visibility = View.VISIBLE
            binding.thirdText?.setText(it)
        }
        hintText?.let {
            binding.titleText.setText(it)
        }
        images?.let {
            uploadImagesFragment?.selectImages(it)
        }
        uploadImagesFragment?.setActionHidden(!uploadEnabled)
    }
}
