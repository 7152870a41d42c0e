package o;

/** A camera use case as the session tracker knows it: a name and a hash make its id. */
public class T_2 {
    public final String name;

    public T_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
