/*
 * Wraps an inflated card-list layout and exposes its ten required child views as final fields, one
 * of which is an included row bound through SummaryItemBinding. Callers either inflate the layout
 * with inflate or hand an existing root to bind, and both paths end in bind. bind looks up each
 * child by id in a fixed order and builds the instance only once every lookup has succeeded. The
 * fields are final and set once, so the view references do not change for the life of the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot without knowing
 * the concrete layout.
 */
public final class CardListBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; it is typed as
     * ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleText;

    /**
     * Holds a nested binding rather than a view, so the included row's own children are reached
     * through this object.
     */
    @NonNull
    public final SummaryItemBinding includedRow;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final MaterialCardView cardThree;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailTwo;

    /**
     * Private, so instances come only from bind, which has checked every view argument for null
     * before calling it.
     */
    private CardListBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull MaterialButton actionButton,
                            @NonNull TextView titleText,
                            @NonNull SummaryItemBinding includedRow,
                            @NonNull MaterialCardView cardOne,
                            @NonNull MaterialCardView cardTwo,
                            @NonNull TextView labelOne,
                            @NonNull TextView labelTwo,
                            @NonNull MaterialCardView cardThree,
                            @NonNull TextView detailOne,
                            @NonNull TextView detailTwo) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.includedRow = includedRow;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.cardThree = cardThree;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false so that a non-null parent still supplies layout parameters,
     * then attaches by hand; parent must be non-null whenever attachToParent is true, or addView
     * fails with a NullPointerException.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(app.generated.MixedIds.cardList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child surfaces as an exception even though
        // the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails it still holds the id that was not
        // found, for the error message.
        int id;

        id = app.generated.ResourceIds.cardListActionButton;
        // findChildViewById searches only the descendants of rootView and returns null on a miss;
        // each nested if moves on to the next lookup only when the previous one found its view.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = app.generated.ResourceIds.cardListTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = app.generated.ResourceIds.cardListIncludedRow;
                // The included row is found by its own id and passed whole to
                // SummaryItemBinding.bind; the card lookups below start only after that call
                // returns.
                View includedRootView = ViewBindings.findChildViewById(rootView, id);
                if (includedRootView != null) {
                    SummaryItemBinding includedRow = SummaryItemBinding.bind(includedRootView);

                    id = app.generated.ResourceIds.cardListCardOne;
                    MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
                    if (cardOne != null) {
                        id = app.generated.ResourceIds.cardListCardTwo;
                        MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
                        if (cardTwo != null) {
                            id = app.generated.ResourceIds.cardListLabelOne;
                            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                            if (labelOne != null) {
                                id = app.generated.ResourceIds.cardListLabelTwo;
                                TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                if (labelTwo != null) {
                                    id = app.generated.ResourceIds.cardListCardThree;
                                    MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
                                    if (cardThree != null) {
                                        id = app.generated.ResourceIds.cardListDetailOne;
                                        TextView detailOne = ViewBindings.findChildViewById(rootView, id);
                                        if (detailOne != null) {
                                            id = app.generated.ResourceIds.cardListDetailTwo;
                                            TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (detailTwo != null) {

                                                // Reached only when all ten lookups succeeded; the
                                                // cast requires the root itself to be a
                                                // ConstraintLayout, otherwise a ClassCastException
                                                // is thrown.
                                                return new CardListBinding((ConstraintLayout) rootView,
                                                        actionButton, titleText, includedRow,
                                                        cardOne, cardTwo, labelOne, labelTwo,
                                                        cardThree, detailOne, detailTwo);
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
        // Any failed lookup falls through to here; getResourceName turns the stored int id into a
        // readable package:type/entry name, so the exception names exactly the first view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
