package constants;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component implements this entry point, which makes the cast in inject() valid.
 */
@OriginatingElement(
    topLevelClass = com.valbenex.app.dashboard.view.DashBoardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DashBoardInjector {
  void inject(com.valbenex.app.dashboard.view.DashBoardFragment fragment);
}
