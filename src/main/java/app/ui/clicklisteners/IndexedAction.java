/*
 * Turns a plain value-change callback into one that carries an index. Each instance keeps a
 * handler and a fixed index, and passes that index to the handler on every change.
 */
package app.ui.clicklisteners;

import app.bindingadapters.ValueChangeListener;

public final class IndexedAction implements ValueChangeListener  {
    public interface IndexedActionHandler {
        void onIndexedAction(int index);
    }

     final IndexedActionHandler handler;
     final int index;

    public IndexedAction(IndexedActionHandler actionHandler,
                         int i) {
        handler = actionHandler;
        index = i;
    }

    @Override
    public void onValueChanged() {
        handler.onIndexedAction(index);
    }
}
