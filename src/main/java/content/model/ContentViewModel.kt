/*
 * Loads a content entry by id from ContentRepository and publishes it with the current search
 * value as DetailContentData. A mediator re-emits the pair whenever either the entry or the search
 * value changes.
 */
package content.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rn.ContentApi
import rn.ContentRepository

class ContentViewModel : ViewModel() {

    private val apiLiveData = MutableLiveData<ContentApi>()
    private val searchLiveData = MutableLiveData<String>()
    private val resultLiveData = MediatorLiveData<DetailContentData>()


    init {
        resultLiveData.addSource(apiLiveData) { combineSources(apiLiveData, searchLiveData) }
        resultLiveData.addSource(searchLiveData) { combineSources(apiLiveData, searchLiveData) }
    }


    /**
     * Emits nothing until a ContentApi exists, so a search value set earlier is paired once
     * content loads.
     */
    private fun combineSources(data: MutableLiveData<ContentApi>, data1: MutableLiveData<String>) {
        data.value?.let { new ->
            resultLiveData.postValue(DetailContentData(new, data1.value))
        }
    }

    fun getApiList(): LiveData<List<ContentApi>> {
        return ContentRepository.list()
    }

    fun getResult(): LiveData<DetailContentData> = resultLiveData

    fun loadContent(id: String) {
        apiLiveData.postValue(ContentRepository.detail(id))
    }


}
