/*
 * Declares the member-injection method, installed in Hilt's FragmentComponent, that
 * InjectableFragment reaches by casting its component in order to fill a MyProfileFragment's
 * injected fields.
 */
package app.myprofile.di;

import com.lorvinix.valbenex.ui.myprofile.MyProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entrypoint for Hilt's members injection.
 */
@InstallIn({
    FragmentComponent.class})
@OriginatingElement(
    topLevelClass = MyProfileFragment.class
)
@GeneratedEntryPoint
public interface MyProfileFragmentEntryPoint {
  // Reached at most once per fragment, since InjectableFragment's membersInjected flag guards the
  // call.
  void injectMyProfileFragment(MyProfileFragment fragment);
}
