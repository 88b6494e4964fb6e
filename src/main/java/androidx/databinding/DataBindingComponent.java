package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler; the app declares no binding adapters
 * that need an instance, so it has no members.
 */
public interface DataBindingComponent {}
