package app.attributes;

import java.util.HashMap;
import java.util.Map;

/** Named attributes gathered before they are frozen into a read-only map. */
public class AttributeBundle {
    public final Map attributes = new HashMap();
}
