/*
 * Abstract base binding for a web view screen with a back button, a progress bar and a WebView,
 * plus the current WebViewViewModel in the @Bindable field mViewModel. A subclass supplies the
 * views and setViewModel, and getViewModel returns the field, which is null until assigned.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.webview.WebViewViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final WebView webView;

    /**
     * Protected so that the subclass's setViewModel can write it.
     */
    @Bindable
    protected WebViewViewModel mViewModel;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton backButton
        , ProgressBar progressbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressbar = progressbar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

    @Nullable
    public WebViewViewModel getViewModel() {
        return mViewModel;
    }

}
