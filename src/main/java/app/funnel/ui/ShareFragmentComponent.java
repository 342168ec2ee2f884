/*
 * Fragment-component entry point. ShareFragmentBase casts its component to this type and calls
 * inject to fill a ShareFragment's dependencies.
 */
package app.funnel.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ShareFragmentComponent {
  void inject(ShareFragment shareFragment);
}
