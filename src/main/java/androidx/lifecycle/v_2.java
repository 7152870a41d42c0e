// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a lifecycle owner (androidx.lifecycle.LifecycleOwner).
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
}
