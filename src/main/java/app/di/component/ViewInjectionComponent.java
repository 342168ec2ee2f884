/*
 * View-scoped Hilt component that adds no entry points of its own.
 */
package app.di.component;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewInjectionComponent implements ViewComponent,GeneratedComponent {
}
