package app.firewood;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent. It serves both firewood screens built on BaseFragment.
 */
@OriginatingElement(
    topLevelClass = FirewoodOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface FirewoodOrderFragmentEntryPoint {
  void inject(FirewoodOrderFragment firewoodOrderFragment);

  void inject(AddressFragment2 addressFragment2);

  void inject(FirewoodScheduleFragment firewoodScheduleFragment);
}
