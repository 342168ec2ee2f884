/*
 * Carries a photo section's photo strings, title, and service-details text and click URL, all
 * nullable.
 */
package app.content

data class PhotosData(val photosList: List<String>?, val photosTitle: String?, val serviceDetails: String?, val serviceDetailsClickURL: String?){
    override fun toString(): String {
        return "PhotosData(photosList=$photosList, photosTitle=$photosTitle, serviceDetails=$serviceDetails, serviceDetailsClickURL=$serviceDetailsClickURL)"
    }
}
