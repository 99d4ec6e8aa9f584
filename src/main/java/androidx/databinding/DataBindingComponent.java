package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app: it hands the generated
 * bindings the binding adapters that are instance methods. The app's binding adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
