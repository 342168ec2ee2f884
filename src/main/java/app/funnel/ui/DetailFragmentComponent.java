package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, and its inject method fills DetailFragment2's injected
 * fields.
 */
@OriginatingElement(
    topLevelClass = DetailFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DetailFragmentComponent {
  void inject(DetailFragment2 input);
}
