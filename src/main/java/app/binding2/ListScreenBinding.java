/*
 * Binds a screen layout with an app bar, toolbar, content and scroll areas, an action button and
 * two progress views to typed fields. inflate creates the layout root, optionally adds it to a
 * parent and then calls bind. bind looks up ten child views by id one after another and builds the
 * holder only when all are present. The first absent child stops the lookup and becomes a
 * NullPointerException naming its resource, so callers never receive a holder with null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final View divider;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Same instance as rootView, so footerLayout and getRoot return one object.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Cast from the view given to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull FrameLayout contentContainer, @NonNull FrameLayout toolbarContainer,
            @NonNull AppCompatImageView avatarImage, @NonNull View divider,
            @NonNull NestedScrollView scrollContent, @NonNull MaterialButton actionButton,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout footerLayout,
            @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.toolbarContainer = toolbarContainer;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.scrollContent = scrollContent;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is inflated detached and takes no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root bind expects;
        // when attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(MixedIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break the exception reports that child.
        int id;
        // A null result from any lookup breaks out of this block to the throw below. Example: with
        // every view present except toolbar, the nine earlier lookups pass, id is
        // ResourceIds.toolbar, and its resource name ends the message.
        missingId: {
            id = ResourceIds.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.toolbar_container;
            FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = ResourceIds.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = ResourceIds.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root view itself serves as the footer layout.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            id = ResourceIds.progress_indicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root of another type never gets here: it fails with ClassCastException at the
            // earlier footerLayout cast, after the first eight lookups succeed.
            return new ListScreenBinding((ConstraintLayout) rootView, appBar, contentContainer,
                    toolbarContainer, avatarImage, divider, scrollContent, actionButton,
                    progressBar, footerLayout, progressIndicator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
