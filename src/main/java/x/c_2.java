// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a config option key (CameraX Config.Option): its id and value type.
package x;

public final class c_2 {
    public final String a;
    public final Class b;

    public c_2(String id, Class valueClass) {
        this.a = id;
        this.b = valueClass;
    }

    @Override
    public String toString() {
        return a;
    }
}
