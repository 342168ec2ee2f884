/*
 * Supplies the order view-model key by reading it from OrderViewModelModule and passing it through
 * checkNotNull.
 */
package com.lorvinix.valbenex.ui.order;

import injection.ClassNameHelper;
import injection.Provider;

public final class OrderViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return ClassNameHelper.checkNotNull(OrderViewModelModule.orderViewModelKey());
  }
}
