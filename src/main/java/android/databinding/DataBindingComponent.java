package android.databinding;

/**
 * The app's data-binding component. Its binding adapters are all static (BindingConfig and the
 * framework adapters), so the binding classes ask the component for nothing.
 */
public interface DataBindingComponent {
}
