/*
 * Hilt entry point in the fragment component. QuoteBaseFragment.inject casts its component to this
 * type to inject QuoteListFragment's members.
 */
package com.valbenex.app.landscaping.acceptcustomquotev2.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QuoteListFragment.class
)
@GeneratedEntryPoint
public interface QuoteListFragmentInjector {
  void injectFragment(QuoteListFragment fragment);
}
