// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
package androidx.databinding;

/**
 * Supplies binding adapters to bindings; this library's layout uses none.
 */
public interface DataBindingComponent {
}
