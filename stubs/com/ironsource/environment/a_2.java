// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.environment;

/** ANR watchdog state: h is the tick counter the main-thread task advances. */
public class a_2 {
    public volatile int h;
}
