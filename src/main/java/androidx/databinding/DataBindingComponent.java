package androidx.databinding;

/**
 * What the data binding compiler would generate: this app declares no binding adapters.
 */
public interface DataBindingComponent {
}
