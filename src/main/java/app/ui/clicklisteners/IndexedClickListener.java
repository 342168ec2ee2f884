/*
 * Lets one handler serve many views. Each listener keeps a fixed index from its constructor, and
 * on a click it passes that index and the clicked view to the handler.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class IndexedClickListener implements  View.OnClickListener {
    public interface IndexedClickHandler {
        void onIndexedClick(int index, final View view );
    }

    final IndexedClickHandler handler;
    final int index;

    public IndexedClickListener(
                                IndexedClickHandler handler,
                                int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.onIndexedClick(index, view);
    }
}
