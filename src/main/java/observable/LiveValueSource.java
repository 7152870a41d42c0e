package observable;

import androidx.lifecycle.MutableLiveData;

/** An observable backed by LiveData holding ObservedValue items. */
public final class LiveValueSource {
    public final MutableLiveData liveData = new MutableLiveData();
}
