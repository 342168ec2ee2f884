/*
 * Declares the Hilt entry point, installed in FragmentComponent, that the generated fragment
 * component uses to inject PropertyDetailsFragment. PropertyDetailsHiltBaseFragment calls it once
 * from injectFragment.
 */
package app.propertydetails;

import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PropertyDetailsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PropertyDetailsFragmentEntryPoint {
  /**
   * Called only while the base fragment's injected flag is still false, so a fragment is injected
   * at most once.
   */
  void injectPropertyDetailsFragment(PropertyDetailsFragment propertyDetailsFragment);
}
