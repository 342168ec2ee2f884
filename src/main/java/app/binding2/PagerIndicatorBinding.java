/*
 * Wraps an inflated layout whose root is a LinearLayout and which holds a scrolling pager
 * indicator and a ViewPager. bind finds both children by id and fails fast if either is missing,
 * and inflate creates the layout and then hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.generated.MixedIds;
import app.generated.ResourceIds;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private PagerIndicatorBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager pager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PagerIndicatorBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(view, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.pager;
      ViewPager pager = ViewBindings.findChildViewById(view, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerIndicatorBinding((LinearLayout) view, indicator, pager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view itself; parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(MixedIds.pagerIndicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
