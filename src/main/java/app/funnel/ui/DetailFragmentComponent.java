package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, and its inject method fills AddressFragment2's injected
 * fields.
 */
@OriginatingElement(
    topLevelClass = AddressFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DetailFragmentComponent {
  void inject(AddressFragment2 input);
}
