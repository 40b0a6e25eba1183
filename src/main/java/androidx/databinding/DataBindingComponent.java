package androidx.databinding;

/**
 * Generated per app by the data binding compiler (one getter per class with instance
 * @BindingAdapter methods; the app's adapters are all static, so it has none). The runtime AAR
 * references it but does not ship it.
 */
public interface DataBindingComponent {}
