package app.textinput;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseInputFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = TextInputFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface TextInputFragmentEntryPoint {
  void inject(TextInputFragment textInputFragment);
}
