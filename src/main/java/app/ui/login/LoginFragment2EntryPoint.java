package app.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * LoginBaseFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = LoginFragment2.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface LoginFragment2EntryPoint {
  void inject(LoginFragment2 fragment);
}
