// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
package androidx.databinding;

public class DataBindingUtil {

    /**
     * No default component is set in this stand-in, so bindings get none.
     */
    public static DataBindingComponent getDefaultComponent() {
        // Always null here; the library returns whatever component setDefaultComponent last
        // stored.
        return null;
    }
}
