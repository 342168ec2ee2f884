/*
 * Declares the Hilt entry point, installed in ActivityComponent, that MowzActivityBase casts its
 * component to so it can inject a MowzActivity.
 */
package com.valbenex.app.landscaping.mowz.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = MowzActivity.class
)
@GeneratedEntryPoint
public interface MowzActivityEntryPoint {
    void injectMowzActivity(MowzActivity mowzActivity);
}
