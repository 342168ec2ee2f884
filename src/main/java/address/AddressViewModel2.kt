/*
 * Holds the picked address; setAddress sets the value synchronously, so it must run on the main
 * thread, and both getters return the same object.
 */
package address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvinix.valbenex.service.response.address.AddressResponse

class AddressViewModel2 : ViewModel() {
    private val address = MutableLiveData<AddressResponse>()

    fun setAddress(response: AddressResponse?) {
        address.value = response
    }
    fun getAddressLiveData(): LiveData<AddressResponse> = address
    val mutableAddressLiveData: MutableLiveData<AddressResponse> get() = address
}
