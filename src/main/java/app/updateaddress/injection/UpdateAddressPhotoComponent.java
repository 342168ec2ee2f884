package app.updateaddress.injection;

import com.lorvinix.valbenex.ui.manageaddress.updateaddress.UpdateAddressPhotoFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@code UpdateAddressPhotoFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UpdateAddressPhotoFragment.class
)
@GeneratedEntryPoint
public interface UpdateAddressPhotoComponent {
  /**
   * Injects the dependencies upon the fragment.
   */
  void injectUpdateAddressPhotoFragment(UpdateAddressPhotoFragment updateAddressPhotoFragment);
}
