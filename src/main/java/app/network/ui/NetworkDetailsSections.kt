/*
 * Fills a network-details screen binding with either a response section or an exception section.
 * Each public entry point delegates to a private builder that first makes its container visible
 * and then writes styled text or rows into it. Taps on the response rows are reported back to the
 * caller as fixed string identifiers.
 */
package app.network.ui

import android.content.Context
import android.view.View
import app.extensions.getColorValue
import com.ralvovio.plugins.network.internal.interceptor.logic.ExceptionData
import com.valbenex.app.R
import pn.NetworkDetailsScreenBinding
import mn.TextBuilder
import rn.NetworkResponse

object NetworkDetailsSections {

  fun showResponse(
    response: NetworkResponse,
    context: Context,
    binding: NetworkDetailsScreenBinding,
    onClick: (String) -> Unit
  ) {
    showResponseDetails(
        response,
        context,
        binding,
        onClick
    )
  }

  fun showException(data: ExceptionData, context: Context, binding: NetworkDetailsScreenBinding) {
    showExceptionDetails(data, context, binding)
  }

  private fun showExceptionDetails(
    data: ExceptionData,
    context: Context,
    binding: NetworkDetailsScreenBinding
  ) {
    binding.exceptionContainer.visibility = View.VISIBLE

    val builder = TextBuilder(binding.exceptionDetails.context)

    // The exception name becomes a header in the theme's error colour, followed by a newline so
    // the message starts on its own line.
    builder.append(
        builder.header(
            builder.colored(
                "${data.name}" + "\n",
                getColorValue(context, R.attr.colorError)
            )
        )
    )
    // A null message leaves only the header in the text.
    data.message?.let { builder.appendText(it) }
    binding.exceptionDetails.text = builder.build()
  }

  private fun showResponseDetails(
    response: NetworkResponse,
    context: Context,
    binding: NetworkDetailsScreenBinding,
    onClick: (String) -> Unit
  ) {
    binding.responseTable.visibility = View.VISIBLE

    // The response table receives its title and a two-row list, headers first and then body.
    binding.responseTable.a(
        context.getString(R.string.plugin_network_screen_header_response),
        buildList {
          add(
              NetworkRowFactory.buildHeadersRow(context, response.headers) {
                // Taps are reported as these fixed identifiers, which the caller's onClick must
                // match to react.
                onClick("open_response_headers")
              }
          )

          add(
              NetworkRowFactory.buildBodyRow(context, response.body) {
                onClick("open_response_body")
              }
          )
        }
    )
  }
}
