/*
 * Loads jobs page by page for the Paging library. Each zero-based page number becomes a start
 * offset, the repository result is flattened into one list, and its status decides between a page
 * and an error. getRefreshKey maps the scroll position back onto one of these page keys.
 */
package app.jobs.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.payments.repo.JobRepository
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.valbenex.common.base.Resource.Status

class JobPagingSource(private val jobRepository: JobRepository) : PagingSource<Int, JobResponse>() {

    companion object {
        private const val ITEMS_PER_PAGE = 20
    }

    override fun getRefreshKey(state: PagingState<Int, JobResponse>): Int? {
        // The closest page's own key is its previous key plus one, or else its next key minus one.
        // For example, a page with prevKey 2 gives 3.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobResponse> {
        val page = params.key ?: 0
        val firstIndex = page * ITEMS_PER_PAGE
        val paginateResponse = jobRepository.getPagedJobs(firstIndex, ITEMS_PER_PAGE)
        return when (paginateResponse.status) {
            Status.SUCCESS -> {
                val result = paginateResponse.data
                // The total count divided by the page size marks the last page. With 45 jobs, 45 /
                // 20 = 2, so page 2 (offsets 40 to 59) ends the list. A missing count counts as
                // 20, which makes page 1 last.
                val isEndOfList = ((result?.jobsCount ?: ITEMS_PER_PAGE) / ITEMS_PER_PAGE) == page
                val jobsList = result?.pageData?.values?.flatten() ?: emptyList()
                if (jobsList.isEmpty() && page == 0) {
                    // An empty first page is reported as an error.
                    LoadResult.Error(Throwable("No Jobs found"))
                } else {
                    LoadResult.Page(
                        data = jobsList,
                        prevKey = if (page == 0) null else page.minus(1),
                        nextKey = if (isEndOfList || jobsList.isEmpty()) null else page.plus(1)
                    )
                }
            }
            Status.ERROR -> LoadResult.Error(Throwable(paginateResponse.message ?: "Error occurred while loading"))
            // The repository is expected to hand back a finished result, so a loading status
            // throws instead of producing a LoadResult.
            Status.LOADING -> throw IllegalStateException("not handled loading state here")
        }

    }
}
