package android.databinding;

/**
 * The component interface that the data binding compiler would generate. The app has no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
