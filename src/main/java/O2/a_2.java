// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// debug hook called before the network callback logs; nothing to do.
package O2;

public final class a_2 {
    private a_2() {
    }

    public static void a() {
    }
}
