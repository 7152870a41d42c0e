// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// whether a video profile can carry a dynamic range.
package S;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(x.f_2 profile, v.s_2 range) {
        if (range == null) {
            return true;
        }
        if (range.b != 0 && range.b != profile.h) {
            return false;
        }
        int encoding;
        switch (profile.j) {
            case 0:
                encoding = 1;
                break;
            case 1:
                encoding = 3;
                break;
            case 2:
                encoding = 4;
                break;
            case 3:
                encoding = 5;
                break;
            case 4:
                encoding = 6;
                break;
            default:
                return false;
        }
        return range.a == 0 || (range.a == 2 && encoding != 1) || range.a == encoding;
    }
}
