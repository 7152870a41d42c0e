// a lifecycle owner (androidx.lifecycle.LifecycleOwner).
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
}
