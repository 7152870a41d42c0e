package b1;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

/** A NavBackStackEntry under its shrunk name, built by the library's factory. */
public final class j_2 {
    public final NavBackStackEntry entry;

    public j_2(Context context, app.navigation.B_2 destination, Bundle arguments, androidx.lifecycle.o_2 hostLifecycleState, v_2 viewModelStoreProvider, String id, Bundle savedState) {
        this.entry = NavBackStackEntry.Companion.create(context, destination.destination, arguments, hostLifecycleState.state, viewModelStoreProvider, id, savedState);
    }
}
