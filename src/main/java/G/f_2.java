// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// hands a surface request to a processor.
package G;

public final class f_2 implements Runnable {
    public final l_2 processor;
    public final v.T_2 request;
    public final int kind;

    public f_2(l_2 processor, v.T_2 request, int kind) {
        this.processor = processor;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        processor.d(request);
    }
}
