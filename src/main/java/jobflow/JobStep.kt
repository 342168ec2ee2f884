/*
 * Job flow steps, declared in the order initSteps adds them.
 */
package jobflow

enum class JobStep {
  ADDRESS,
  CUSTOM_JOB_TYPE,
  SCHEDULE,
  NOTES,
  PHOTOS,
  REVIEW,
  SUCCESS
}
