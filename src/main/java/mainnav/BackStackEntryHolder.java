/*
 * Builds one navigation back-stack entry when the holder is constructed and keeps it in entry.
 */
package mainnav;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/** A NavBackStackEntry, built by the library's factory. */
public final class BackStackEntryHolder {
    public final NavBackStackEntry entry;

    public BackStackEntryHolder(Context context, NavDestination destination, Bundle arguments, androidx.lifecycle.Lifecycle.State hostLifecycleState, ViewModelStoreProvider viewModelStoreProvider, String id, Bundle savedState) {
        // All seven arguments go unchanged to the library's Companion.create, so each holder owns
        // exactly one entry.
        this.entry = NavBackStackEntry.Companion.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState);
    }
}
