package androidx.databinding;

/**
 * The data-binding compiler writes this interface into each app that uses data binding; the app's
 * layouts bind no adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
