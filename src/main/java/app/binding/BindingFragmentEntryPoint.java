/*
 * Declares the entry point installed in the fragment component; injectIfNeeded casts the generated
 * component to it and hands over the fragment.
 */
package app.binding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BindingFragmentEntryPoint {
  void injectBindingFragment(PhotoPickerFragment dummyFragment);
}
