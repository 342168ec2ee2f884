// Stand-in for the Crescento library's CrescentoImageView (developer.shivam:crescento), which no registry here serves.
// The app only places it in a layout as its dashboard header image: a plain ImageView does that work.
package developer.shivam.crescento;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class CrescentoImageView extends AppCompatImageView {
    public CrescentoImageView(Context context) {
        super(context);
    }

    public CrescentoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
