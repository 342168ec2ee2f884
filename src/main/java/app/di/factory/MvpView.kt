package app.di.factory

import com.valbenex.app.error.PMException

interface MvpView {
    /**
     * Shows progress on the view.
     */
    fun showProgressDialog(message: String? = null)

    /**
     * Shows progress with the default message.
     */
    fun showProgress() {
        showProgressDialog()
    }

    /**
     * Hides progress on the view.
     */
    fun hideProgress()

    fun showError(error: PMException)

    /**
     * Shows a PMException as it is; any other throwable is shown as PMException with -1 status code.
     */
    fun showThrowable(throwable: Throwable) {
        if (throwable is PMException) {
            showError(throwable)
        } else {
            showError(PMException(-1))
        }
    }

    /**
     * Shows error information on the view.
     */
    fun showErrorWithRetry(error: PMException, retry: () -> Unit)
}
