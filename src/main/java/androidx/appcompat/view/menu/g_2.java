package androidx.appcompat.view.menu;

/** One open level of a cascading menu: the menu it shows. */
public class g_2 {
    public final MenuBuilder b;

    public g_2(MenuBuilder menu) {
        this.b = menu;
    }
}
