package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

/** ContentInfoCompat's builder: h sets the link URI. */
public interface d_2 {
    void h(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    g_2 build();
}
