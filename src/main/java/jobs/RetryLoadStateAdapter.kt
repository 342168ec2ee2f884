/*
 * Shows a status row for a paged list: a spinner while a page loads, otherwise a message and a
 * retry button that calls the retry lambda given to the adapter.
 */
package jobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProgressBinding

class RetryLoadStateAdapter(private val retry: () -> Unit) :
        LoadStateAdapter<RetryLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) =
            holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val progressBinding =
                ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(progressBinding, retry)
    }

    class LoadStateViewHolder(private val binding: ProgressBinding, private val retry: () -> Unit) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, since the same retry lambda serves every load state the holder
            // is bound to.
            binding.retryButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            val isLoading = loadState is LoadState.Loading
            // Only an error updates the text, so a state that is neither error nor loading shows
            // whatever message was last set.
            if (loadState is LoadState.Error) {
                binding.messageText.text = loadState.error.localizedMessage
            }
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.messageText.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }
}

/** The progress row's names for its retry button and message, as this adapter calls them. */
private val ProgressBinding.retryButton get() = button
private val ProgressBinding.messageText get() = emptyStateText
