// a config option key (CameraX Config.Option): its id and value type.
package cameraconfig;

public final class ConfigOption {
    public final String a;
    public final Class b;

    public ConfigOption(String id, Class valueClass) {
        this.a = id;
        this.b = valueClass;
    }

    @Override
    public String toString() {
        return a;
    }
}
