package app.breadcrumb;

import androidx.annotation.Nullable;

/**
 * Listener that registers no handler and only logs that registration is unavailable.
 */
public class BreadcrumbHandler implements BreadcrumbEventListener {
  @Override
  public void registerHandler(@Nullable BreadcrumbTarget handler) {
    // The handler argument, including null, is ignored and never stored.
    v6.b_2.f().b("Could not register handler for breadcrumbs events.");
  }
}
