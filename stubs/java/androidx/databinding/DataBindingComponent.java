// Stand-in for androidx.databinding:databinding-runtime: the binding component type (the app has none).
package androidx.databinding;

public interface DataBindingComponent {
}
