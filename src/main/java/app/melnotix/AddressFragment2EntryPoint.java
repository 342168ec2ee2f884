/*
 * AddressMapper.inject casts the fragment's component to this interface and calls it once, guarded
 * by its injected flag, so the fields are filled on first attach.
 */
package app.melnotix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component; fills AddressFragment2's injected fields.
 */
@OriginatingElement(
    topLevelClass = AddressFragment2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddressFragment2EntryPoint {
  /**
   * Members injection also fills fields that AddressFragment2 inherits from its parent types.
   */
  void injectAddressFragment2(AddressFragment2 fragment);
}
