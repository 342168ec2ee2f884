/*
 * Declares the entry point, installed in Hilt's ActivityComponent, through which
 * AddNewCardActivityBase injects an AddNewCardActivity.
 */
package com.valbenex.app.payments.addcard.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddNewCardActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AddNewCardActivityInjector {
  // Fills the activity's injectable fields; the base class's injectActivity calls it.
  void injectAddNewCardActivity(AddNewCardActivity addNewCardActivity);
}
