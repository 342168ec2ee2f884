package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, and its inject method fills PlaceOrderFragment's injected
 * fields.
 */
@OriginatingElement(
    topLevelClass = PlaceOrderFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ActionFragmentComponent {
  void inject(PlaceOrderFragment actionFragment);
}
