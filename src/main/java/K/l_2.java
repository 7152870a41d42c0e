// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// one video recording of the recorder.
package K;

public class l_2 {
    public final long a;

    public l_2(long recordingId) {
        this.a = recordingId;
    }
}
