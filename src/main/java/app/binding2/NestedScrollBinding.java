/*
 * Binds a layout whose root is a NestedScrollView and exposes twelve required descendants as final
 * fields: a barrier, two nested ConstraintLayouts, a LinearLayout, an image, five buttons and two
 * texts. Both inflate overloads create the root and hand it to bind. bind resolves each id in a
 * fixed sequence and builds the binding only when all twelve are present; otherwise it throws,
 * naming the first one missing. The fields are final, so the view references do not change after
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class NestedScrollBinding implements ViewBinding {
    /**
     * Named like bind's parameter but held as NestedScrollView, since the scroll container is the
     * root of the layout.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A constraint Barrier positions views relative to the furthest edge of a group; it is still a
     * View, so it is found by id like the others.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * headerLayout and contentLayout are nested ConstraintLayouts found below the root, not the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private: bind is the only caller and passes each argument after its null check.
     */
    private NestedScrollBinding(@NonNull NestedScrollView rootView,
                                @NonNull Barrier barrier,
                                @NonNull MaterialButton primaryButton,
                                @NonNull LinearLayout linearContainer,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull MaterialButton actionButton,
                                @NonNull ImageView imageView,
                                @NonNull MaterialButton secondaryButton,
                                @NonNull MaterialButton thirdButton,
                                @NonNull MaterialButton fourthButton,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.linearContainer = linearContainer;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a detached view: with no parent passed, LayoutInflater cannot build
     * layout parameters for the root from its layout_ attributes.
     */
    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root layout parameters of the
        // parent's type without adding it yet.
        View root = inflater.inflate(app.generated.MixedIds.nestedScroll, parent, false);
        // Attaching is done by hand so that bind still receives the inflated root; parent must not
        // be null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        // Each assignment below overwrites id before its lookup, so a later throw reports the
        // lookup that just failed, not an earlier successful one.
        int id;

        id = app.generated.ResourceIds.nestedBarrier;
        // findChildViewById walks the children of rootView and returns null when nothing matches
        // or rootView is not a ViewGroup, which ends the chain here.
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = app.generated.ResourceIds.nestedPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = app.generated.ResourceIds.nestedLinearContainer;
                LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
                if (linearContainer != null) {
                    id = app.generated.ResourceIds.nestedHeaderLayout;
                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = app.generated.ResourceIds.nestedContentLayout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = app.generated.ResourceIds.nestedActionButton;
                            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                id = app.generated.ResourceIds.nestedImageView;
                                // Nothing is cached between steps; each lookup searches the whole
                                // tree below rootView again.
                                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = app.generated.ResourceIds.nestedSecondaryButton;
                                    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryButton != null) {
                                        id = app.generated.ResourceIds.nestedThirdButton;
                                        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdButton != null) {
                                            id = app.generated.ResourceIds.nestedFourthButton;
                                            MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthButton != null) {
                                                id = app.generated.ResourceIds.nestedTitleText;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = app.generated.ResourceIds.nestedSubtitleText;
                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {

                                                        // All twelve lookups succeeded; the root is cast to
                                                        // NestedScrollView, so binding a view whose root is
                                                        // another class throws ClassCastException.
                                                        return new NestedScrollBinding((NestedScrollView) rootView,
                                                                barrier, primaryButton, linearContainer,
                                                                headerLayout, contentLayout, actionButton,
                                                                imageView, secondaryButton, thirdButton,
                                                                fourthButton, titleText, subtitleText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if nestedImageView is the first absent id, the six lookups before it succeeded,
        // id holds that id, and getResourceName turns it into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned, so callers get either all twelve views or the exception.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
