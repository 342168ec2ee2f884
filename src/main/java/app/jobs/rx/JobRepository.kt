package app.jobs.rx

import javax.inject.Inject
import app.data2.ImageUploadRepository
import app.di.factory.ResponseErrorTransformer

import com.valbenex.app.common.api.JobService2
import com.valbenex.app.services.JobService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import veltatra.MulchJobRepository.UpdateImagesBody

class JobRepository @Inject constructor(
    private val jobService2: JobService2,
    private val jobService: JobService,
    private val uploadMultipleFiles: ImageUploadRepository
) {
    /**
     * Emits the created job. With null or empty images, it is emitted directly. Otherwise it is
     * emitted after the images are uploaded and attached, and an error of either fails the stream.
     */
    fun createJob(params: HashMap<String, Any>, images: List<String>? = null): Observable<JobID> {
        return jobService2.createJob(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(ResponseErrorTransformer())
            .flatMap { job ->
                val needImageUploads = images?.isNotEmpty() ?: false
                if (needImageUploads) {
                    val justJobObservableFactory = JustJobFactory(job)
                    // The not-null assertion holds because needImageUploads is true only for a
                    // non-null list.
                    uploadMultipleFiles.uploadImages(images!!)
                        .flatMap {
                            // The job is emitted once the images are attached to it; an error
                            // of that update fails the stream.
                            jobService.updateImages(UpdateImagesBody(job.getJobId(), it))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .toSingleDefault(it)
                        }.flatMapObservable(justJobObservableFactory)
                } else {
                    Observable.just(job)
                }
            }
    }

    private object UploadErrorHandler : (Throwable)->Unit {
        override fun invoke(throwable: Throwable) {
            // failures of the image update are ignored
        }

    }

    /**
     * Ignores the uploaded file list and re-emits the created job.
     */
    private class JustJobFactory(private val capturedJob: JobID) : (List<String?>) -> Observable<JobID> {
        override fun invoke(it: List<String?>): Observable<JobID> {
            return Observable.just(capturedJob) //returns this job
        }
    }
}
