// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.controller;

/** Controller configuration. */
public class c_2 {
}
