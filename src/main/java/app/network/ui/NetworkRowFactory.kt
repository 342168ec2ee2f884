/*
 * Builds the styled text values and key/value rows shown on a network-details screen. The short
 * text pieces are returned as CharSequences in bold italic secondary colour. The row builders
 * return KeyValuePairData whose value is either a count header followed by a tap hint, when there
 * is something to show, or a grey "--" placeholder otherwise. Only rows with content get a right
 * icon and a ClickAction that wraps the caller's callback, so empty rows are not tappable.
 */
package app.network.ui

import android.content.Context
import app.extensions.getColorValue
import com.ralvovio.plugin.KeyValuePairData
import com.valbenex.app.R
import ls.SealingFragment
import mn.TextBuilder
import rn.ActivityCompletedJobDetailsBinding

object NetworkRowFactory {

  /**
   * The colour, italic and bold styles are nested, so all three apply to the same string.
   */
  fun buildWaitingRow(context: Context): CharSequence {
    val builder = TextBuilder(context)
    builder.append(
        builder.bold(
            builder.italic(
                builder.colored(
                    context.getString(R.string.plugin_network_screen_row_value_formatted_response_waiting),
                    getColorValue(context, R.attr.textColorSecondary)
                )
            )
        )
    )
    return builder.build()
  }

  fun buildTapForDetailsRow(context: Context): CharSequence {
    val builder = TextBuilder(context)
    // The two tabs indent the hint under the count header that it follows in the headers and
    // query-params rows.
    builder.appendText("\t\t")
    builder.append(
        builder.bold(
            builder.italic(
                builder.colored(
                    context.getString(R.string.plugin_network_screen_row_value_formatted_tap_for_details),
                    getColorValue(context, R.attr.textColorSecondary)
                )
            )
        )
    )
    return builder.build()
  }

  /**
   * Same styling as the waiting row, but with the binary-body string.
   */
  fun buildBinaryBodyRow(context: Context): CharSequence {
    val builder = TextBuilder(context)
    builder.append(
        builder.bold(
            builder.italic(
                builder.colored(
                    context.getString(R.string.plugin_network_screen_row_value_formatted_binary_body),
                    getColorValue(context, R.attr.textColorSecondary)
                )
            )
        )
    )
    return builder.build()
  }

  fun buildHeadersRow(
    context: Context,
    headers: Map<String, String>,
    onClick: () -> Unit
  ): KeyValuePairData {
    val key = context.getString(R.string.plugin_network_screen_row_headers)

    val stringBuilder = TextBuilder(context)
    if (headers.isNotEmpty()) {
      // The size is passed both as the plural quantity and as the format argument. For example, 3
      // headers selects the plural form and fills in 3.
      stringBuilder.append(
          stringBuilder.header(
              context.resources.getQuantityString(
                  R.plurals.plugin_network_screen_header_formatted,
                  headers.size,
                  headers.size
              )
          )
      )
      stringBuilder.append(buildTapForDetailsRow(context))
    } else {
      stringBuilder.append(
          stringBuilder.colored("--", getColorValue(context, R.attr.textColorSecondary))
      )
    }

    val value = stringBuilder.build()
    // The right icon and the click action both follow headers.isNotEmpty(), so a row with an icon
    // is always tappable and an empty one never is.
    val rightIcon = headers.isNotEmpty()
    val isLink = false
    val onClickAction = if (headers.isNotEmpty()) {
      ClickAction(onClick)
    } else {
      null
    }

    return KeyValuePairData(key, value, null, rightIcon, isLink, onClickAction)
  }

  /**
   * The row value is the grey "--" placeholder, with no right icon and no click action.
   */
  fun buildBodyRow(
    context: Context,
    body: ActivityCompletedJobDetailsBinding?,
    onClick: () -> Unit
  ): KeyValuePairData {
    val key = context.getString(R.string.plugin_network_screen_row_call)
    val stringBuilder = TextBuilder(context)
    stringBuilder.append(
        stringBuilder
            .colored("--", getColorValue(context, R.attr.textColorSecondary))
    )

    val rightIcon = false

    val value = stringBuilder.build()
    val isLink = false

    return KeyValuePairData(key, value, null, rightIcon, isLink, null)
  }

  fun buildQueryParamsRow(
    context: Context,
    url: SealingFragment,
    onClick: () -> Unit
  ): KeyValuePairData {
    val key = context.getString(R.string.plugin_network_screen_row_query_params)

    val stringBuilder = TextBuilder(context)
    // A querySize above zero selects the count header. For example, 2 gives the plural text for 2
    // plus the tap hint, while 0 falls back to "--".
    if (url.querySize > 0) {
      stringBuilder.append(
          stringBuilder.header(
              context.resources.getQuantityString(
                  R.plurals.plugin_network_screen_row_query_params_formatted,
                  url.querySize,
                  url.querySize
              )
          )
      )
      stringBuilder.append(buildTapForDetailsRow(context))
    } else {
      stringBuilder.append(
          stringBuilder
              .colored("--", getColorValue(context, R.attr.textColorSecondary))
      )
    }

    val value = stringBuilder.build()
    // Icon and click action use the same querySize > 0 test as the text above, keeping the three
    // consistent.
    val rightIcon = url.querySize > 0
    val isLink = false
    val onClickAction = if (url.querySize > 0) {
      ClickAction(onClick)
    } else {
      null
    }

    return KeyValuePairData(key, value, null, rightIcon, isLink, onClickAction)
  }

  /**
   * Wraps the callback in a named class that is itself a () -> Unit, so it can be stored as the
   * row's click action; invoking it just calls the wrapped lambda.
   */
  class ClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
      onClick()
    }
  }
}
