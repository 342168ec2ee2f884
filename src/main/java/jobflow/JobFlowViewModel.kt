/*
 * Keeps one JobFlowState for the job flow across configuration changes.
 */
package jobflow

import androidx.lifecycle.ViewModel

class JobFlowViewModel : ViewModel() {
  val state = JobFlowState()
}
