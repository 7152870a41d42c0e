// the quirks of a device: getAll lists those of a type.
package cameraconfig;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    public final List<Object> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public List getAll(Class type) {
        List list = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                list.add(quirk);
            }
        }
        return list;
    }
}
