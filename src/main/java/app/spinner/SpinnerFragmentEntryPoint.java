package app.spinner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * SpinnerBaseFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = SpinnerFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface SpinnerFragmentEntryPoint {
  void inject(SpinnerFragment spinnerFragment);
}
