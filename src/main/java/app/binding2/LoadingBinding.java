/*
 * Binds a loading layout whose ConstraintLayout root holds an animation view and a message text.
 * inflate creates the root, adds it to a parent on request and hands it to bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;
    @NonNull
    private final ConstraintLayout rootView;

    private LoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the returned view the layout root for bind; a true
        // attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(MixedIds.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Keeps the last id looked up. Example: if animation_view is found but message_text is
        // not, id equals ResourceIds.message_text when the block exits and that name goes into the
        // exception.
        int id;
        missingId: {
            id = ResourceIds.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new LoadingBinding((ConstraintLayout) rootView, animationView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
