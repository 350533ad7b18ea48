package androidx.databinding;

/**
 * The component data binding generates for each app: one getter per binding adapter held by an
 * instance. This app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
