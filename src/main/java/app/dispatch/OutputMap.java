package app.dispatch;

import java.util.LinkedHashMap;

/** Outputs of a processing node, keyed by their config. */
public class OutputMap extends LinkedHashMap {
}
