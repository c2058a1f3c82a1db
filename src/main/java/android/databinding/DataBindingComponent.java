package android.databinding;

/**
 * What the data binding compiler writes for each app: a getter for each binding adapter that is an instance method.
 * The app's bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
