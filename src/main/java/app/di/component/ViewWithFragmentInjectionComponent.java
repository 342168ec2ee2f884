/*
 * View-scoped Hilt component for views built with a fragment context; it adds no entry points of
 * its own.
 */
package app.di.component;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewWithFragmentInjectionComponent implements ViewWithFragmentComponent,GeneratedComponent {
}
