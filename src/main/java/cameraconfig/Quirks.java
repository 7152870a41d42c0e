// the quirks of a device: i lists those of a type.
package cameraconfig;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    public final List<Object> a;

    public Quirks(List<?> quirks) {
        this.a = new ArrayList<>(quirks);
    }

    public List i(Class type) {
        List list = new ArrayList<>();
        for (Object quirk : a) {
            if (type.isInstance(quirk)) {
                list.add(quirk);
            }
        }
        return list;
    }
}
