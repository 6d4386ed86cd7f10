// Stand-in for androidx.databinding.DataBindingComponent from the data binding runtime, which no
// registry here serves (androidx.databinding:databinding-runtime is not available). The bindings
// only pass it through, and every caller passes null.
package androidx.databinding;

/**
 * Marker for the per-app binding component. Nothing dereferences it.
 */
public interface DataBindingComponent {
}
