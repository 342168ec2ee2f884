/*
 * Shows a custom quote's job details (title, image strip, customer notes, project type and price)
 * with accept and reject buttons. On attach it takes the host activity as OrderView. In
 * onViewCreated it hands the host's cart to CustomJobPresenter, which fills the rows through the
 * OptionsView methods. Accept and reject go to the presenter. Its showNext and clearSelection
 * callbacks lead to the host's payment page or to the cancel screen. The presenter is attached in
 * onViewCreated and onResume and detached in onStop.
 */
package com.valbenex.app.landscaping.velrero.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IncludedRowsBinding
import app.bindingadapters.showImageGallery
import com.valbenex.app.landscaping.cancelcustomquote.view.CancelCustomQuoteActivity
import customquote.CustomJobPresenter
import listener.ItemClickListener
import orderview.OrderView
import checkout2.CheckoutPage
import com.valbenex.app.R
import app.images.ImageAdapter
import views.OptionsView
import javax.inject.Inject

class VelreRoFragment : VelreRoFragmentHiltBase(), OptionsView {

    @Inject
    lateinit var presenter: CustomJobPresenter

    /**
     * Null when the host does not implement OrderView. Then loadJobDetails gets a null cart,
     * showNext does nothing and clearSelection passes an empty customer id.
     */
    private var listener: OrderView? = null

    private lateinit var binding: IncludedRowsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null.
        if (context is OrderView) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view.
        binding = IncludedRowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Detaching happens in onStop rather than onPause, so the presenter can still reach this
        // view while it is paused.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    private fun onAcceptClick(view: View) {
        presenter.showJobPage()
    }

    private fun onRejectClick(view: View) {
        presenter.showErrorPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Runs on each view creation; the cart is the host activity's shared state object.
        presenter.loadJobDetails(listener?.getCart())
        binding.headerItem.rejectButton.setOnClickListener { onRejectClick(it) }
        binding.headerItem.acceptButton.setOnClickListener { onAcceptClick(it) }
        // Images scroll horizontally; the adapter itself is set later in showOptions.
        val manager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.secondItem.imagesList.layoutManager = manager
    }

    override fun showTitle(s: String) {
        binding.firstItem.answerText.text = s
    }

    override fun showOptions(imageList: ArrayList<String>) {
        binding.secondItem.imagesList.visibility = View.VISIBLE
        // Each call replaces the previous adapter; the same list goes to ImageBinder, so a tapped
        // position indexes the list that is displayed.
        binding.secondItem.imagesList.adapter = ImageAdapter(imageList, ImageBinder(imageList), null, false)
    }

    override fun showSelection(s: String) {
        // The labels are fixed strings; only the answer text comes from the presenter.
        binding.thirdItem.questionText.text =  "Type Of Project"
        binding.thirdItem.answerText.text = s
    }

    override fun showAnswer(s: String) {
        binding.secondItem.questionText.text = "Notes from Customer"
        binding.secondItem.answerText.text = s
    }

    override fun showNote(priceFromProvder: String) {
        // The price string is shown with a dollar sign in front, so "45.00" appears as "$45.00".
        binding.headerItem.priceText.text = "$" + priceFromProvder
    }

    override fun clearSelection() {
        // With no activity attached, no navigation happens.
        activity?.let {
            CancelCustomQuoteActivity.start(it, listener?.getCart()?.customerId.orEmpty())
        }
    }

    override fun showNext() {
        // The host moves its presenter to the payment page.
        listener?.setCheckoutListener(CheckoutPage.PAYMENT_PAGE)
    }

    override fun showOption(s: String) {
        binding.firstItem.questionText.text = s
    }

    /**
     * Keeps the full list so the gallery opens at the tapped position among all images. A row
     * without an image view ignores the tap.
     */
    private class ImageBinder(val imageList: ArrayList<String>) : ItemClickListener {
        override fun onItemClick(position: Int, itemView: View) {
            itemView.findViewById<ImageView>(R.id.image)?.let {
                it.context.showImageGallery(it, position, imageList)
            }
        }
    }
}
