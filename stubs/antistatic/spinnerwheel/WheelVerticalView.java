package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): the
 * vertical wheel that the layouts hold.
 */
public class WheelVerticalView extends AbstractWheel {
  public WheelVerticalView(Context context) {
    this(context, null);
  }

  public WheelVerticalView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
