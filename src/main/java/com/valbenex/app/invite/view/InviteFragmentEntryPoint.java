/*
 * Declared in the fragment component. InviteFragmentHiltBase casts its component to this interface
 * and calls inject with itself as an InviteFragment.
 */
package com.valbenex.app.invite.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InviteFragment.class
)
public interface InviteFragmentEntryPoint {
  void inject(InviteFragment fragment);
}
