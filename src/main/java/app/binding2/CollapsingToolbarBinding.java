/*
 * Wraps one inflated collapsing-toolbar layout, with a coordinator layout at its root, in an
 * object that holds a typed, non-null reference to each of its seventeen child views. Callers get
 * it through inflate, which builds the view tree and optionally attaches it, or through bind on an
 * existing tree. Both paths end in bind, which looks up each child by id in a fixed order and
 * either builds the object or throws on the first id it cannot find. The fields are final, so they
 * stay tied to the views found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import developer.shivam.crescento.CrescentoImageView;

import com.valbenex.app.R;

public final class CollapsingToolbarBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so the root is exposed with its
     * coordinator-layout type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CrescentoImageView headerImage;

    /**
     * Found under the id header_title_text, so the field name and the layout id differ; keep both
     * in mind when renaming.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Found under the id info_subtitle_text.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * Found under the id details_recycler.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is missing.
     */
    private CollapsingToolbarBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull AppCompatImageView backgroundImage,
        @NonNull NestedScrollView scrollView,
        @NonNull CrescentoImageView headerImage,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout infoLayout,
        @NonNull TextView subtitleText,
        @NonNull ImageView avatarImage,
        @NonNull ImageView shareImage,
        @NonNull ConstraintLayout actionLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView priceText,
        @NonNull TextView descriptionText,
        @NonNull Toolbar toolbar,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull TextView ratingText,
        @NonNull ImageView thumbnailImage
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backgroundImage = backgroundImage;
        this.scrollView = scrollView;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.shareImage = shareImage;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.ratingText = ratingText;
        this.thumbnailImage = thumbnailImage;
    }

    @Override@NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root's own layout width and height
        // attributes are not turned into layout parameters while inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never lets the inflater attach, so the parent's layout
        // parameters are applied while bind still runs on the detached root. Attaching, when
        // asked, is done by hand afterwards. If attachToParent is true, parent must not be null,
        // or the addView call fails.
        View root = inflater.inflate(R.layout.collapsing_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to parent before bind runs, so a missing id still throws with the root
        // already attached.
        return bind(root);
    }

    @NonNull
    public static CollapsingToolbarBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up id, which the error names if that view is missing.
        int id;
        // Each lookup either assigns a local and continues, or breaks out to the error path. The
        // return at the end is reached only when all seventeen views were found. Lookups run in
        // the order shown, so if both header_image and toolbar are absent, id still holds
        // header_image when the break happens and the message names that one.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.background_image;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.header_image;
            // The header is a CrescentoImageView from the crescento library, so the layout must
            // declare that class for this typed lookup to succeed.
            CrescentoImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.header_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.info_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.share_image;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.action_layout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.details_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // fails here with ClassCastException even though every child was found.
            return new CollapsingToolbarBinding((CoordinatorLayout) rootView, appBarLayout,
                    backgroundImage, scrollView, headerImage, titleText, infoLayout, subtitleText,
                    avatarImage, shareImage, actionLayout, recyclerView, priceText, descriptionText,
                    toolbar, collapsingToolbar, ratingText, thumbnailImage);
        }
        // getResourceName turns the numeric id back into its package-qualified resource name so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id set to the view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
