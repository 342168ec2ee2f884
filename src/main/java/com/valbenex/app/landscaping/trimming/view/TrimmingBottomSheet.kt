/*
 * Runs a three-page trimming questionnaire in a bottom sheet dialog. A ViewPager hosts a shape and
 * quantity page, a TrimmingHeightPageFragment page and a HeightSelectionFragment page, each
 * prefilled from `selection` and headed by `message`. Pages send their answers back through the
 * public setters, and setMeasure ends the flow by building a BranchData for the onResult callback.
 * The caller should set message, selection, quotation id and callback before the view is created,
 * because the pages and the opening analytics event read them then. The back key steps back
 * through the pages before it can close the sheet.
 */
package com.valbenex.app.landscaping.trimming.view

import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding2.PagerIndicatorBinding
import events.EventBus
import app.generated.StyleIds
import trimming.BranchData
import trimming.DiameterRange
import trimming.HeightRange
import trimming.ShapeType

class TrimmingBottomSheet : HiltTrimmingFragmentBase(), ViewPager.OnPageChangeListener {
  private lateinit var binding: PagerIndicatorBinding
  var message: String = ""
  /**
   * Answers from the pages; each stays null until its page reports one, and finishWithResult then
   * falls back to `selection` for all of them except measure.
   */
  private var pieceCount: Int? = null
  private var shape: ShapeType? = null
  private var height: DiameterRange? = null
  private var measure: HeightRange? = null
  /**
   * Prefill for the pages and the fallback source for finishWithResult; its shape, trimLength and
   * heightOfBranches are read as enum ordinals.
   */
  var selection: BranchData? = null
  private var quotationId: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, StyleIds.bottomSheetStyle)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // While the pager is past page 0, the back key moves to the previous page instead of closing
    // the sheet.
    dialog.setOnKeyListener { dialog, keyCode, event ->
      handleBackKey(dialog, keyCode, event)
    }
    return dialog
  }

  private var onResult: ((BranchData) -> Unit)? = null

  fun setOnResult(onResult: ((BranchData) -> Unit)?) {
    this.onResult = onResult
  }

  fun setQuotationId(quotationId: String?) {
    this.quotationId = quotationId
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
      View {
    val binding = PagerIndicatorBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  /**
   * Example: on page 2 this moves to page 1 and returns true; on page 0 it returns false, so the
   * key is left to the dialog.
   */
  fun goToPreviousPage(): Boolean {
    // Handle back button press here
    if (binding.pager.currentItem > 0) {
      setCurrentPage(binding.pager.currentItem - 1)
      return true
    }
    return false
  }

  fun setCurrentPage(position: Int) {
    binding.pager.currentItem = position
  }


  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

  }

  /**
   * Page 0 reports the shape event and pages 1 and 2 both report the measure event; quotation_id
   * is added only when it is set.
   */
  override fun onPageSelected(position: Int) {
    if (position == 0) {
      EventBus.publish(
        CustomEvent(
          EventName.EVENT_TRIMMING_SHAPE,
          Bundle().apply {
            quotationId?.let { putString("quotation_id", it) }
          }
        )
      )
    } else {
      EventBus.publish(
        CustomEvent(
          EventName.EVENT_TRIMMING_MEASURE,
          Bundle().apply {
            quotationId?.let { putString("quotation_id", it) }
          }
        )
      )
    }
  }

  override fun onPageScrollStateChanged(state: Int) {

  }

  /**
   * Shape may be null; finishWithResult then tries the prefilled shape before it sends the user
   * back to page 0.
   */
  fun setPieceCountAndShape(pieceCount: Int, shapeType: ShapeType?) {
    this.pieceCount = pieceCount
    this.shape = shapeType

  }

  /**
   * TrimmingHeightPageFragment calls this and then moves the pager to page 2 itself.
   */
  fun setHeight(height: DiameterRange?) {
    this.height = height
  }

  fun setMeasure(measure: HeightRange?) {
    this.measure = measure
    // This is the only caller of finishWithResult, so only an answer from the last page can
    // complete the flow.
    finishWithResult()
  }

  /**
   * Unset shape, count or height fall back to the prefilled selection; if one is still missing,
   * the sheet stays open on that page and no result is sent. The result
   * carries enum ordinals, which getItem maps back with values()[...], so reordering these enums
   * changes saved meaning.
   */
  private fun finishWithResult() {
    val chosenShape = shape ?: selection?.let { ShapeType.values()[it.shape] }
    val chosenCount = pieceCount ?: selection?.count
    val chosenHeight = height ?: selection?.let { DiameterRange.values()[it.trimLength] }
    // A missing shape or count returns the user to page 0; if those are present, a missing height
    // returns them to page 1.
    if (chosenShape == null || chosenCount == null) {
      setCurrentPage(0)
      return
    }
    if (chosenHeight == null) {
      setCurrentPage(1)
      return
    }
    // The sheet is dismissed first, so the callback runs after the sheet has started to close.
    dismiss()
    onResult?.invoke(
      BranchData(chosenShape.ordinal, chosenCount, chosenHeight.ordinal, measure!!.ordinal)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs on every layout pass, so the peek height keeps up with the content's current
    // measured height.
    view.viewTreeObserver.addOnGlobalLayoutListener {
      adjustPeekHeight(view)
    }
    // FragmentPagerAdapter calls getItem only when a page's fragment is not already in the child
    // fragment manager. Each page therefore reads message and selection once, and later changes do
    // not reach pages that are already built.
    binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
      override fun getCount(): Int {
        return 3
      }

      override fun getItem(position: Int): Fragment {
        return when (position) {
          0 -> {
            ShapeQuantityFragment().apply {
              setTitle(message)
              this.setQuantity(selection?.count)
              this.setShape(selection?.let { ShapeType.values()[it.shape] })
            }
          }
          1 -> {
            TrimmingHeightPageFragment().apply {
              setMessage2(message)
              setSelectedHeight(selection?.let { DiameterRange.values()[it.trimLength] })
            }
          }
          else -> {
            HeightSelectionFragment().apply {
              setHeaderText(message)
              setSelectedHeight(selection?.let { HeightRange.values()[it.heightOfBranches] })
            }
          }
        }
      }
    }
    binding.indicator.attachToPager(binding.pager)

    // The page listener is added only below, so it cannot report the starting page 0; the shape
    // event for that page is published here.
    EventBus.publish(
      CustomEvent(
        EventName.EVENT_TRIMMING_SHAPE,
        Bundle().apply {
          quotationId?.let { putString("quotation_id", it) }
        }
      )
    )
    binding.pager.addOnPageChangeListener(this)
  }

  // Lets the bottom sheet open fully to the content's measured height
  private fun adjustPeekHeight(view: View) {
    (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(com.valbenex.app.R.id.design_bottom_sheet)
      ?.let {
        // This is reached only when the dialog exists and contains the sheet container; otherwise
        // the update is skipped.
        val bottomSheet = BottomSheetBehavior.from(it)
        bottomSheet.peekHeight = view.measuredHeight
      }

  }

  /**
   * Only the release of the back key is handled here; the press and all other keys return false
   * and keep their default handling.
   */
  private fun handleBackKey(
    dialog: DialogInterface?,
    keyCode: Int,
    event: KeyEvent
  ): Boolean {
    // Handle the back button click here
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      // Return true to consume the event and prevent the default back button action
      return goToPreviousPage()
    }

    // Return false to allow the default back button action (i.e., dismissing the BottomSheetDialog)
    return false
  }
}
