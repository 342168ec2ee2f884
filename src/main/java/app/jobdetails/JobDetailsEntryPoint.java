/*
 * Declares the Hilt entry point, installed in FragmentComponent, that receives a
 * JobDetailsFragment so the fragment component can inject its members.
 */
package app.jobdetails;

import com.lorvinix.valbenex.ui.jobs.details.JobDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = JobDetailsFragment.class
)
@GeneratedEntryPoint
public interface JobDetailsEntryPoint {
    void injectJobDetailsFragment(JobDetailsFragment jobDetailsFragment);
}
