// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an activity result launcher (androidx.activity.result.ActivityResultLauncher); a = launch.
package androidx.activity.result;

public abstract class c_2<I> extends ActivityResultLauncher<I> {
    public void a(I input) {
        launch(input);
    }
}
