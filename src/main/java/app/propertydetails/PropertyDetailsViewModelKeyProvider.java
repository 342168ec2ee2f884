/*
 * Exposes the PropertyDetailsViewModel key through a static method that passes it through
 * ClassNameHelper.checkNotNull.
 */
package app.propertydetails;

import factory.ClassNameHelper;
import factory.Factory;

public final class PropertyDetailsViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return ClassNameHelper.checkNotNull(PropertyDetailsViewModelKey.getViewModelKey());
  }
}
