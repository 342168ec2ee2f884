/*
 * Returns the JobDetailsViewModelKeys key string after passing it through e_2.d.
 */
package app.jobdetails;

import bp.c_2;
import bp.e_2;

public final class JobDetailsViewModelKeyProvider implements c_2<String> {
    public static String getJobDetailsViewModelKeyString(){
        return e_2.d(JobDetailsViewModelKeys.getJobDetailsViewModelKey());
    }
}
