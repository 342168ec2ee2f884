/*
 * Runs a WorkerTask and returns its result; annotated for use on worker threads.
 */
package app.worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerExecutor {

    <T> T runTask(WorkerTask<T> task);

    interface WorkerTask<T> {
        T execute();
    }

}
