// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// video encoder config from a video profile.
package Q;

public final class d_2 {
    private d_2() {
    }

    public static R.f_2 d(x.f_2 profile) {
        return new R.f_2(profile.b, profile.c, profile.e, profile.f);
    }
}
