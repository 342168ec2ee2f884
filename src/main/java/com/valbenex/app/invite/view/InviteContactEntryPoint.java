/*
 * Declared in the activity component. InviteContactActivityHiltBase casts its component to this
 * interface and calls inject with itself as an InviteContactActivity.
 */
package com.valbenex.app.invite.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InviteContactActivity.class
)
public interface InviteContactEntryPoint {
  void inject(InviteContactActivity activity);
}
