/*
 * Entry point installed in the fragment component; casting that component to this type lets an
 * OnboardingFragment receive its injected members.
 */
package app.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface DialogEntryPoint {
  void inject(OnboardingFragment onboardingFragment);
}
