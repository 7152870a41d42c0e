// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// one SystemIdInfo row: a work spec id and its system id.
package B1;

public final class d_2 {
    public final String a;
    public final int b;

    public d_2(String workSpecId, int systemId) {
        this.a = workSpecId;
        this.b = systemId;
    }
}
