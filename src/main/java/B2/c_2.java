// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an animated (GIF) drawable type, handed to the gif transcoder.
package B2;

import android.graphics.drawable.Drawable;

public abstract class c_2 extends Drawable {
}
