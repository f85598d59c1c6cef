package android.databinding;

/**
 * The component the data-binding classes take; the app's bindings use no binding adapters of
 * their own, so it has no members.
 */
public interface DataBindingComponent {
}
