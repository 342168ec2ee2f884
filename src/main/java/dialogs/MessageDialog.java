/*
 * Builds a full-width alert dialog that back presses and outside touches cannot cancel, from a
 * fixed layout with a title, a message, an icon and up to two text buttons. The constructor
 * inflates the layout and applies defaults: no buttons, the title "Alert" and no message. Callers
 * then reconfigure it through setButtons, setTitle, setMessage and setIcon. A button tap dismisses
 * the dialog and then reports positive or negative to the listener stored by setButtons.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public class MessageDialog extends AppCompatDialog {

    /**
     * Root of the inflated layout; each view field below is looked up inside it.
     */
    private View contentView;

    TextView messageView;
    TextView titleView;
    TextView cancelButton;
    TextView confirmButton;
    ImageView iconView;

    /**
     * Receives button taps. It is replaced on each setButtons call, and while it is null a tap
     * only dismisses.
     */
    private ButtonClickListener listener;
    /**
     * Starts true and is read only in the click handlers, so each tap dismisses the dialog before
     * the listener runs.
     */
    private boolean dismissOnAction = true;

    public MessageDialog(Context context) {
        super(context);
        // All views are built here, so the setters can be called right after construction.
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout attributes are dropped; show() sets the
        // window size instead.
        contentView = inflater.inflate(MixedIds.C, null);


        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);


        messageView = contentView.findViewById(ResourceIds.h3);
        titleView = contentView.findViewById(ResourceIds.i3);


        //default buttons
        cancelButton = contentView.findViewById(ResourceIds.e3);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClicked();
            }
        });
        confirmButton = contentView.findViewById(ResourceIds.f3);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmClicked();
            }
        });

        iconView = contentView.findViewById(ResourceIds.g3);

        // With both set to false, back presses and outside touches leave the dialog open, so only
        // a button or a dismiss call closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Defaults: both buttons hidden and no listener, the title shown as "Alert", and the
        // message hidden.
        setButtons(null, null, null);
        setTitle("Alert");
        setMessage(null);
    }

    void onCancelClicked() {
        // Dismisses before calling back, so the listener receives a dialog that is already closing
        // and may show it again.
        if (dismissOnAction)
            dismiss();

        if (listener != null) {
            listener.onButtonClick(false, this);
        }
    }

    void onConfirmClicked() {
        if (dismissOnAction)
            dismiss();
        if (listener != null) {
            listener.onButtonClick(true, this);
        }
    }

    /***
     * Customize Buttons
     * @param confirmButtonText The text to be shown For Positive Action
     * @param cancelButtonText The text to be shown For Cancellation
     * @param listener Callback
     */
    public void setButtons(String confirmButtonText, String cancelButtonText, ButtonClickListener listener) {

        // TextUtils.isEmpty treats null and "" alike. With no confirm text, the confirm button's
        // params object is set to weight 2 and moved onto the cancel button, which switches to
        // 16sp.
        if (TextUtils.isEmpty(confirmButtonText)) {
            confirmButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
            params.weight = 2f;
            cancelButton.setLayoutParams(params);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmButtonText);
        }

        if (TextUtils.isEmpty(cancelButtonText)) {
            cancelButton.setVisibility(View.GONE);
            // Mirror case: with no cancel text, the confirm button keeps its own params, now at
            // weight 2, and switches to 16sp.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
            params.weight = 2f;
            confirmButton.setLayoutParams(params);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelButtonText);
        }


        // Both empty: this repeats the hiding done above, and each button keeps the 16sp size and
        // weight-2 params set there.
        if (TextUtils.isEmpty(confirmButtonText) && TextUtils.isEmpty(cancelButtonText)) {
            cancelButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmButtonText) && !TextUtils.isEmpty(cancelButtonText)) {

            // Both present: one params object at weight 1 ends up on both buttons, so a later
            // weight change on either one reaches the other. Example: after the constructor's
            // setButtons(null, null, null) sets 16sp, setButtons("Yes", "No", l) shows both at
            // 14sp with equal weight.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
            params.weight = 1f;
            cancelButton.setLayoutParams(params);
            confirmButton.setLayoutParams(params);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // Stored even when null, replacing any earlier listener.
        this.listener = listener;
    }

    /***
     * Set Message
     * @param message Message to be shown as The body
     */
    public void setMessage(String message){
        // Only null hides the view; an empty string leaves it visible with no text.
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    /***
     * Set the title
     * @param title text as the title
     */
    public void setTitle(String title){
        // Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence). A
        // String argument binds here and sets only the layout's title view; null hides that view.
        if (title == null){
            titleView.setVisibility(View.GONE);
        }
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /***
     * Set the Icon
     * @param iconResource drawable resource shown as the icon
     */
    public void setIcon(int iconResource){
        // The icon view is never hidden by this class; the resource id goes straight to
        // setImageResource.
        iconView.setImageResource(iconResource);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so that this full-width, content-height size is set on the shown
        // window and replaces the default dialog size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public MessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // initViews runs after super and calls setCancelable(false), so the cancelable argument
        // always ends as false; the cancel listener is still passed to super.
        initViews();
    }
}
