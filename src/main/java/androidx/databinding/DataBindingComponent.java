package androidx.databinding;

/**
 * Generated per app by data binding: getters for binding adapters that need an instance. The
 * app's bindings use static adapters only, so it has none.
 */
public interface DataBindingComponent {
}
