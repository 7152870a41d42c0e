// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// executor access: n() = the main-thread executor.
package A;

public final class j_2 {
    private static volatile h_2 main;

    private j_2() {
    }

    public static h_2 n() {
        if (main == null) {
            synchronized (j_2.class) {
                if (main == null) {
                    main = new h_2();
                }
            }
        }
        return main;
    }
}
