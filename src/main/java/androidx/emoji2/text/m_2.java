// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// one emoji entry: its metadata item and the cached glyph state c (0 unknown, 1 absent, 2 present).
package androidx.emoji2.text;

public class m_2 {
    public int c;
    public final N0.c_2 item;

    public m_2(N0.c_2 item) {
        this.item = item;
    }

    public N0.c_2 c() {
        return item;
    }
}
