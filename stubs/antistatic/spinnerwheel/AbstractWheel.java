package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): a plain
 * list of the adapter's rows, one of which is the current item; a tap on a row makes it current. The listeners hear
 * every change of the current item.
 */
public abstract class AbstractWheel extends LinearLayout {
  private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
  private WheelViewAdapter viewAdapter;
  private int currentItem = 0;
  private boolean allItemsVisible;

  public AbstractWheel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WheelViewAdapter getViewAdapter() {
    return viewAdapter;
  }

  public void setViewAdapter(WheelViewAdapter viewAdapter) {
    this.viewAdapter = viewAdapter;
    currentItem = 0;
    rebuild();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  /** Makes {@code index} the current item; an index outside the adapter's items is ignored. */
  public void setCurrentItem(int index, boolean animated) {
    if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) return;
    int old = currentItem;
    currentItem = index;
    rebuild();
    for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) listener.onChanged(this, old, index);
  }

  public void setCurrentItem(int index) {
    setCurrentItem(index, false);
  }

  public void setAllItemsVisible(boolean allItemsVisible) {
    this.allItemsVisible = allItemsVisible;
  }

  public void addChangingListener(OnWheelChangedListener listener) {
    changingListeners.add(listener);
  }

  public void removeChangingListener(OnWheelChangedListener listener) {
    changingListeners.remove(listener);
  }

  private void rebuild() {
    removeAllViews();
    if (viewAdapter == null) return;
    for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
      View row = viewAdapter.getItem(i, null, this);
      final int index = i;
      row.setSelected(i == currentItem);
      row.setOnClickListener(v -> setCurrentItem(index, true));
      addView(row);
    }
  }
}
