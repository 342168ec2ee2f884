/*
 * Renders the bottom sheet's content for whichever answer click it was given. For file click data
 * it shows the file action sheet for the clicked item. It wires the retry callback, both delete
 * callbacks and the dismiss callback to the view model. Null or any other kind of click data
 * leaves the box empty.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheet
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function3

internal class FileSheetContent(
    private val answerClickData: AnswerClickData?,
    private val viewModel: CreateTicketViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(columnScope: ColumnScope, composer: Composer, int: Int) {
        // The minimum size keeps the box at least one dp in each direction, even when the branch
        // below draws nothing.
        Box(modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp), contentAlignment = Alignment.TopStart) {
            // Binding to a local gives the branch a smart-cast FileClickData, so the casts inside
            // the callbacks it creates always succeed; null and other subtypes match no branch.
            when (val clickData: AnswerClickData? = answerClickData) {
                is AnswerClickData.FileClickData -> FileActionSheet(
                    clickData.clickedItem,
                    RetryFileClickAction(viewModel, clickData),
                    DeleteFileClickAction(viewModel, clickData),
                    DeleteFileSheetAction(viewModel, clickData),
                    DismissBottomSheetAction(viewModel)
                )
            }
        }
    }
}
