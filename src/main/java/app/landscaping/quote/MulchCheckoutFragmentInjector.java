/*
 * MulchCheckoutFragmentBase.inject casts the fragment's generated component to this type and calls
 * injectFragment once, on the first attach, filling MulchCheckoutFragment's injected members.
 */
package app.landscaping.quote;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MulchCheckoutFragment.class
)
@GeneratedEntryPoint
public interface MulchCheckoutFragmentInjector {
  void injectFragment(MulchCheckoutFragment fragment);
}
