package androidx.databinding;

/**
 * The app's binding component (the build of an app module writes it): the binding adapters that
 * need an instance. The layouts here use static adapters only, so it has none.
 */
public interface DataBindingComponent {
}
