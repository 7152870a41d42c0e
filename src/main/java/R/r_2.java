// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an encoder task (kind 3: request a key frame).
package R;

public final class r_2 implements Runnable {
    public final C_2 encoder;
    public final int kind;

    public r_2(C_2 encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            encoder.k();
        }
    }
}
