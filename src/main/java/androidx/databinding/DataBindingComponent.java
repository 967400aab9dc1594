package androidx.databinding;

/**
 * The component interface that generated data-binding code passes around. The data-binding
 * compiler generates it per app; it is not in the runtime library. This app declares no
 * binding adapters that need a component instance, so it stays empty.
 */
public interface DataBindingComponent {
}
