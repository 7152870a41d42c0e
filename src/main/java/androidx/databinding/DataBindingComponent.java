package androidx.databinding;

/**
 * The data-binding component interface the data-binding compiler generates for each app; this
 * app declares no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
