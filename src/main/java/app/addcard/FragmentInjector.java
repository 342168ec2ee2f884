/*
 * Entry point installed in the fragment component; GenericHiltFragment casts its component to this
 * type and calls injectFragment once per instance.
 */
package app.addcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCardFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
  void injectFragment(AddCardFragment2 fragment);
}
