/*
 * Abstract base for a binding that holds a title and a subtitle TextView plus the bindable title
 * and subtitle strings; it sets no text itself and leaves setTitle and setSubtitle to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView subtitleView, TextView titleView) {
        // _localFieldCount goes straight to ViewDataBinding and fixes how many observation slots a
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setSubtitle(@Nullable String string);

    public abstract void setTitle(@Nullable String string);
}
