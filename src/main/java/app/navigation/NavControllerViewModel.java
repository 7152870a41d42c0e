/*
 * Keeps one ViewModelStore per string key and, when this view model is cleared, clears each store
 * before emptying the map. toString reports the identity hash and the stored keys.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.viewmodel.ViewModelFactory;

/**
 * Holds a {@link ViewModelStore} per key and clears them all when this view model is cleared.
 */
public final class NavControllerViewModel extends ViewModel {

    public static final ViewModelFactory FACTORY = new ViewModelFactory(2);

    /**
     * LinkedHashMap keeps insertion order, so toString lists keys in the order their stores were
     * added.
     */
    public final LinkedHashMap<String, ViewModelStore> mViewModelStores = new LinkedHashMap<>();

    @Override
    public final void onCleared() {
        for (ViewModelStore viewModelStore : mViewModelStores.values()) {
            // Each store is cleared first so the view models it holds get cleared too, then the
            // map itself is emptied.
            viewModelStore.clear();
        }
        mViewModelStores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel");
        // Identity hash in hex, e.g. 1a2b3c gives "NavControllerViewModel{1a2b3c} ViewModelStores
        // (a, b)" for keys a and b.
        sb.append("{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append("}");
        sb.append(" ViewModelStores (");
        Iterator<String> iterator = mViewModelStores.keySet().iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
