// Stands in for androidx data binding's runtime (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

/**
 * Gives binding adapters that are instance methods their owners. The data-binding compiler writes
 * one getter here per such adapter class; this app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
