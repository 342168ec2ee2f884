/*
 * Data binding for a layout with title and subtitle TextViews under a ConstraintLayout root. Each
 * setter stores its string, sets a dirty bit and requests a rebind. executeBindings later copies
 * and clears the bits and writes only the views whose bit is set; the title view's visibility
 * follows whether a title is present. Bit 0x1 marks the title, 0x2 the subtitle and 0x4 a full
 * refresh. Every read and write of the bits is synchronized on the instance.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.ViewBindingAdaptersKt;

public class TitleSubtitleBinding2 extends TitleSubtitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with 0x4.
   */
  private long dirtyFlags = -1;

  public TitleSubtitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a three-slot array: slot 0 holds the root and slots 1
    // and 2 hold the two text views. There are no includes and no ID-only views, hence the null
    // arguments.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because this binding observes no objects; this matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // mapBindings located these views through their tags; clearing the tags afterwards leaves them
    // free for other uses.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Marks a full refresh so the first executeBindings writes both views even if neither setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, meaning some value has not yet been written to its view.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 routes to the title and 2 to the subtitle, the same ids passed to
    // notifyPropertyChanged. Any other id returns false so the caller knows it was not handled. A
    // value that is not a String throws ClassCastException.
    if (1 == variableId) {
      setTitle((String) variable);
    }
    else if (2 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
    // its bit for the next pass instead of having it lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    String subtitle = this.subtitle;
    // 0x5 matches the title bit or the full-refresh bit. Right after construction the flags are
    // 0x4, and 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so both views are written. A later
    // setSubtitle alone gives 0x2, which skips this block.
    if ((dirtyFlags & 0x5L) != 0) {
      // the title view is shown only while a title is set
      ViewBindingAdaptersKt.bindVisibility(this.titleView, title != null);
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
}
