package androidx.databinding;

/**
 * The component that the data-binding compiler generates for each app, with one getter for each
 * class holding instance binding adapters. This app's bindings call static adapters only, so it
 * declares none.
 */
public interface DataBindingComponent {
}
