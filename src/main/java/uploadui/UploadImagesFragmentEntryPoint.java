package uploadui;

import com.valbenex.app.uploadimages.view.UploadImagesFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * BaseFragment.inject casts the fragment component to this type, so it must stay installed
 * in FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = UploadImagesFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface UploadImagesFragmentEntryPoint {
  void inject(UploadImagesFragment uploadImagesFragment);
}
