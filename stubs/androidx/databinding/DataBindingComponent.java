// Stand-in for androidx.databinding:databinding-runtime (not served): the component handed to bindings; no
// binding in this app uses instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
