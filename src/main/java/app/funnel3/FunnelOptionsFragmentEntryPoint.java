package app.funnel3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseFunnelFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = FunnelOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface FunnelOptionsFragmentEntryPoint {
  void inject(FunnelOptionsFragment funnelOptionsFragment);
}
