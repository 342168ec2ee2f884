/*
 * Entry point installed in the fragment component; LoginHiltBindingFragment casts its component to
 * this type to inject a LoginFragment a single time per instance.
 */
package app.login.di;

import com.lorvinix.valbenex.ui.onboarding.login.LoginFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
