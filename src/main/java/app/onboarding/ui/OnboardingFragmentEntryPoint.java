package app.onboarding.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OnboardingBaseFragment.inject casts the fragment component to this type, so it must stay installed in
 * FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = OnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface OnboardingFragmentEntryPoint {
  void inject(OnboardingFragment onboardingFragment);
}
