package app.changepassword;

import com.lorvinix.valbenex.ui.myprofile.changepassword.ChangePasswordFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point into a {@code FragmentComponent} used by {@link ChangePasswordBaseFragment}
 * to inject {@link ChangePasswordFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ChangePasswordFragment.class)
public interface ChangePasswordEntryPoint {
  /**
   * Invoked by injectOnce in ChangePasswordBaseFragment, with the fragment cast to
   * ChangePasswordFragment.
   */
  void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
