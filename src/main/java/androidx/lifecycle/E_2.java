package androidx.lifecycle;

/**
 * A MutableLiveData: d reads the current value, j removes an observer.
 */
public class E_2 extends MutableLiveData {
    public E_2() {
    }

    public E_2(Object value) {
        super(value);
    }

    /** The current value, null before any was set. */
    public Object d() {
        return getValue();
    }

    /** Stops delivering values to observer. */
    public void j(Observer observer) {
        removeObserver(observer);
    }
}
