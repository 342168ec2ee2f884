package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the android-spinnerwheel library (antistatic.spinnerwheel, not served by any registry here): rows
 * inflated from an item layout, with the item's text in the given text view.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
  protected final Context context;
  private final int itemResource;
  private final int itemTextResource;

  protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
    this.context = context;
    this.itemResource = itemResource;
    this.itemTextResource = itemTextResource;
  }

  protected abstract CharSequence getItemText(int index);

  @Override
  public View getItem(int index, View convertView, ViewGroup parent) {
    return getItemView(index, convertView, parent, itemResource);
  }

  /** The row for {@code index}: {@code convertView} reused, or {@code resource} inflated, with the item's text set. */
  protected View getItemView(int index, View convertView, ViewGroup parent, int resource) {
    View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, parent, false);
    TextView text = view.findViewById(itemTextResource);
    if (text != null) text.setText(getItemText(index));
    return view;
  }
}
