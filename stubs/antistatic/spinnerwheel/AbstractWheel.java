package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): the
 * adapter's rows, one of which is the current item, seen through a window of a few rows that a vertical drag scrolls;
 * a tap on a row makes it current. The listeners hear every change of the current item.
 */
public abstract class AbstractWheel extends LinearLayout {
  /** How many rows the window shows at once. */
  private static final int VISIBLE_ROWS = 3;
  private final int touchSlop;
  private float lastY;
  private boolean dragging;
  private boolean showCurrent;
  private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
  private WheelViewAdapter viewAdapter;
  private int currentItem = 0;
  private boolean allItemsVisible;

  public AbstractWheel(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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

  /** The rows measured whole; the wheel itself as tall as its first few rows. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    int window = getPaddingTop() + getPaddingBottom();
    for (int i = 0; i < Math.min(VISIBLE_ROWS, getChildCount()); i++) window += getChildAt(i).getMeasuredHeight();
    setMeasuredDimension(getMeasuredWidth(), resolveSize(window, heightMeasureSpec));
  }

  /** After the rows change, the window is scrolled to show the current row in its middle. */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (showCurrent && currentItem < getChildCount()) {
      View row = getChildAt(currentItem);
      scrollTo(0, row.getTop() - (getHeight() - row.getHeight()) / 2);
      showCurrent = false;
    }
    scrollTo(0, clamp(getScrollY()));
  }

  /** A drag past the touch slop scrolls the window instead of tapping the row under it. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastY = event.getY();
      dragging = false;
      // The sheet or pager around the wheel leaves its drags to it.
      if (getChildCount() > VISIBLE_ROWS && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
      dragging = true;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      scrollTo(0, clamp(getScrollY() + Math.round(lastY - event.getY())));
      lastY = event.getY();
    }
    return true;
  }

  /** {@code y} kept between the top row and the last row's bottom at the window's bottom. */
  private int clamp(int y) {
    int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
    return Math.max(0, Math.min(y, end - getHeight()));
  }

  private void rebuild() {
    showCurrent = true;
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
