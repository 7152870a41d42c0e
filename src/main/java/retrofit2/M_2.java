// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a Retrofit response (retrofit2.Response): a = raw, b = body, c = error body.
package retrofit2;

public final class M_2 {
    public final O4.O_2 a;
    public final Object b;
    public final O4.S_2 c;

    public M_2(Response response) {
        this.a = new O4.O_2(response.raw());
        this.b = response.body();
        this.c = response.errorBody() != null ? new O4.S_2(response.errorBody()) : null;
    }
}
