package androidx.activity.result;

/** ActivityResultCallback whose onActivityResult is written as c. */
public interface b_2<O> extends ActivityResultCallback<O> {
    void c(O o);

    @Override
    default void onActivityResult(O result) {
        c(result);
    }
}
