package cameraconfig;

/** A camera use case as the session tracker knows it: a name and a hash make its id. */
public class TrackedUseCase {
    public final String name;

    public TrackedUseCase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
