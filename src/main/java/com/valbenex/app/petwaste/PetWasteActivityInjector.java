/*
 * Entry point in Hilt's ActivityComponent through which PetWasteActivityBase injects a
 * PetWasteActivity.
 */
package com.valbenex.app.petwaste;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PetWasteActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PetWasteActivityInjector {
  // Called from the base class's injectActivity to fill the activity's fields.
  void injectPetWasteActivity(PetWasteActivity petWasteActivity);
}
