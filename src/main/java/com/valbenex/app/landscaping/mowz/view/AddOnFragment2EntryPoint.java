/*
 * Declares the Hilt entry point, installed in FragmentComponent, that AddOnFragment2Base casts its
 * component to so it can inject an AddOnFragment2.
 */
package com.valbenex.app.landscaping.mowz.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = AddOnFragment2.class
)
@GeneratedEntryPoint
public interface AddOnFragment2EntryPoint {
    void injectAddOnFragment2(AddOnFragment2 addOnFragment2);
}
