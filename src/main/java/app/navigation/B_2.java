package app.navigation;

import androidx.navigation.NavDestination;

/** A NavDestination under its shrunk name. */
public final class B_2 {
    public final NavDestination destination;

    public B_2(NavDestination destination) {
        this.destination = destination;
    }
}
