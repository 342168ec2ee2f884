/*
 * Builds the quote summary screen as a flat list of adapter items from one JobFlowState and hands
 * the list to the held PhotoGalleryView in one call. The order is fixed: a header, the address
 * text, one nested list of question-answer rows and bullets, and then a photos block. Nothing is
 * fetched here, so the summary shows only what the state already holds.
 */
package app.quote6

import app.acceptjob.AcceptJobItem
import app.acceptjob.AcceptJobQuestionAnswerData
import app.content.BulletAdapterItem
import app.content.BulletItemData
import app.content.CustomQuoteHeaderData
import app.content.CustomQuoteHeaderItem
import app.content.ListData
import app.content.NestedListItem
import app.content.PhotosData
import app.content.PhotosItem
import app.content.TextData
import app.content.TextItem
import app.di.factory.DisposableValueHolder
import app.gutter.view.PhotoGalleryView
import app.media2.DateFormatter
import app.media2.TextFormatter
import eu.davidea.flexibleadapter.items.IFlexible
import jobflow.JobFlowState
import javax.inject.Inject

class CustomQuoteSummaryPresenter @Inject constructor() : DisposableValueHolder<PhotoGalleryView>() {
    fun buildSummary(customQuoteData: JobFlowState) {
        val summaryItems = mutableListOf<IFlexible<*>>()

        CustomQuoteHeaderData("Summary of Quote\nRequest ")
                .let { summaryItems.add(CustomQuoteHeaderItem(it)) }

        TextData(customQuoteData.address?.addressString ?: "")
                .let { summaryItems.add(TextItem(it)) }

        val introList = mutableListOf<IFlexible<*>>()
        // Each date string goes through parseLong and then formatWeekdayDate. A missing date
        // leaves its side blank, so with neither date set the answer reads " - ".
        AcceptJobQuestionAnswerData("Requested Window:", "${customQuoteData.startDate?.let {
            TextFormatter.parseLong(it)
        }?.let {
            DateFormatter.formatWeekdayDate(it)
        } ?: ""} - ${customQuoteData.scheduleDate?.let {
            TextFormatter.parseLong(it)
        }?.let {
            DateFormatter.formatWeekdayDate(it)
        } ?: ""}", null, false)
                .let { introList.add(AcceptJobItem(it)) }

        AcceptJobQuestionAnswerData("Project Details",  customQuoteData.projectDetails, null, false)
                .let { introList.add(AcceptJobItem(it)) }

        // This row has no answer of its own. The bullets added next, one per photo's planInfo with
        // a "+" marker, follow it in the same nested list.
        AcceptJobQuestionAnswerData("Project Type",  null, null, false)
                .let { introList.add(AcceptJobItem(it)) }
        customQuoteData.photos.forEach {
            BulletItemData(it.planInfo, "+").let {
                introList.add(BulletAdapterItem(it))
            }
        }

        ListData(introList)
                .let {
                    summaryItems.add(NestedListItem((it)))
                }

        // photoUrls is passed as it stands, together with the section titles and the link target.
        PhotosData(customQuoteData.photoUrls, "Photos", " HOW CUSTOM QUOTES WORK", "https://order.example/custom-quote/service-details").let {
            summaryItems.add(PhotosItem(it))
        }

        // When no view is held, the built list is dropped.
        value?.showPhotos(summaryItems)
    }


}
