// a config option key (CameraX Config.Option): its id and value type.
package cameraconfig;

public final class ConfigOption {
    public final String id;
    public final Class valueClass;

    public ConfigOption(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public String toString() {
        return id;
    }
}
