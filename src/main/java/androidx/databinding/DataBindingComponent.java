package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface into each app
 * (the runtime AAR does not hold it); this app declares no binding adapters that need instances,
 * so it is empty, as the generated one would be.
 */
public interface DataBindingComponent {
}
