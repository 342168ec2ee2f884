/*
 * Declares the entry point, installed in the fragment component, whose single method injects a
 * DrivewayWidthAndLengthFragment.
 */
package app.driveway.args;

import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.DrivewayWidthAndLengthFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrivewayWidthAndLengthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrivewayWidthAndLengthEntryPoint {
  /**
   * Called from injectIfNeeded once the generated component has been cast to this interface.
   */
  void injectDrivewayWidthAndLengthFragment(DrivewayWidthAndLengthFragment widthLengthFragment);
}
