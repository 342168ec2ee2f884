/*
 * Holds the web page screen's back button, progress bar and web view, and stores the view model
 * without binding any expression to it. The constructor maps four slots, with the LinearLayout
 * root in slot 0. It then calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings only clears that flag, so hasPendingBindings reports true between the two calls.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvinix.valbenex.ui.webview.WebViewViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_webview layout (web page screen, abstract {@link WebViewBinding}): it holds
 * the back button, the page-load progress bar and the web view, and keeps the view model; it writes
 * no view itself (the screen drives the views).
 */
public class WebviewBinding extends WebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only invalidateAll ever sets a bit (0x2); nothing else marks this binding dirty.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public WebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored; any WebViewViewModel is accepted, and null or another type
        // returns false.
        if (variable instanceof WebViewViewModel) {
            setViewModel((WebViewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WebViewViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no view here reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
