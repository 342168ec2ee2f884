package model.price

import android.content.Context
import io.reactivex.Observable

/** Source of prices. */
interface PriceSource {
  /**
   * Loads prices.
   *
   * @param context Context used to load the prices.
   * @return [Observable] emitting the prices.
   */
  fun loadPrices(context: Context): Observable<Price>
}
