package app.bannerview;

import com.lorvinix.valbenex.ui.bannerview.BannerViewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point into a {@code FragmentComponent} used by {@link BannerViewBaseFragment}
 * to inject {@link BannerViewFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BannerViewFragment.class)
public interface BannerViewEntryPoint {
  /**
   * Called from injectOnce in the base fragment, with the fragment itself cast to
   * BannerViewFragment.
   */
  void injectBannerViewFragment(BannerViewFragment fragment);
}
