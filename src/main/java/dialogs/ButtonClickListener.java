/*
 * Callback that MessageDialog calls after a button tap; positive is true for confirm and false for
 * cancel.
 */
package dialogs;

import androidx.appcompat.app.AppCompatDialog;

public interface ButtonClickListener {
    void onButtonClick(boolean positive, AppCompatDialog dialog);
}
