package inputcontent;

import android.content.ClipData;
import android.view.ContentInfo;

/** ContentInfoCompat's view of a wrapped platform ContentInfo. */
public interface ContentInfoWrapper {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
