package app.bindingadapters

/** Callback of a binding adapter that reports a value change (e.g. the IME "done" action). */
interface ValueChangeListener {
    fun onValueChanged()
}
