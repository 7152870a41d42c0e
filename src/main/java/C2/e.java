// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the quirks of a device: i lists those of a type.
package C2;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final List<Object> a;

    public e(List<?> quirks) {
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
