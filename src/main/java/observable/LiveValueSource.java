package observable;

import androidx.lifecycle.E_2;

/** An observable backed by LiveData holding ObservedValue items. */
public final class LiveValueSource {
    public final E_2 liveData = new E_2();
}
