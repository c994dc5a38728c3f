// Stands in for androidx data binding's runtime (androidx.databinding:databinding-adapters, not served).
package androidx.databinding.library.baseAdapters;

/** Property ids of the data-binding adapters library: only the id that means "every property". */
public class BR {
    public static final int _all = 0;
}
