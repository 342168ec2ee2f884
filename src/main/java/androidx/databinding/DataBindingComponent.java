package androidx.databinding;

/**
 * The component that the data binding compiler writes into the app: the bindings take it as an argument. None of the
 * app's binding adapters is an instance method, so it has no members.
 */
public interface DataBindingComponent {
}
