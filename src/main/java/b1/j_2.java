package b1;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/** A NavBackStackEntry under its shrunk name, built by the library's factory. */
public final class j_2 {
    public final NavBackStackEntry entry;

    public j_2(Context context, NavDestination destination, Bundle arguments, androidx.lifecycle.o_2 hostLifecycleState, v_2 viewModelStoreProvider, String id, Bundle savedState) {
        this.entry = NavBackStackEntry.Companion.create(context, destination, arguments, hostLifecycleState.state, viewModelStoreProvider, id, savedState);
    }
}
