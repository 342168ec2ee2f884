/*
 * Stand-in for android-ago's RelativeTimeTextView (com.github.curioustechizen.android-ago:library:1.4.0): Maven
 * Central serves it, but this workplace's offline repository does not hold it yet; replace this file with the
 * library once it is there. The notifications list shows when a notification was last updated with it: the text
 * is the reference time relative to now ("2 hours ago"), as the library's is.
 */
package com.github.curioustechizen.ago;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class RelativeTimeTextView extends TextView {

  private long referenceTime;

  public RelativeTimeTextView(Context context) {
    super(context);
  }

  public RelativeTimeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The time (epoch milliseconds) the text tells relative to now. */
  public void setReferenceTime(long referenceTime) {
    this.referenceTime = referenceTime;
    setText(DateUtils.getRelativeTimeSpanString(referenceTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
  }

  public long getReferenceTime() {
    return referenceTime;
  }
}
