package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): what a
 * wheel asks of its adapter.
 */
public interface WheelViewAdapter {
  int getItemsCount();

  View getItem(int index, View convertView, ViewGroup parent);
}
