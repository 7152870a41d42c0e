package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** ContentInfoCompat's Compat view. */
public interface f_2 {
    ClipData b();

    int getFlags();

    ContentInfo g();

    int getSource();
}
