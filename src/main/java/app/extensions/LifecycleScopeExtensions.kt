package app.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block in this scope after delayMillis (see hideViewKeyboard).
 */
fun LifecycleCoroutineScope.delayedLaunch(delayMillis: Long, block: () -> Unit): Job = launch {
    delay(delayMillis)
    block()
}
