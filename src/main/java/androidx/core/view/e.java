package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** ContentInfoCompat's builder before API 31: d clip, e source. */
public final class e implements d_2 {
    public ClipData d;
    public int e;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void h(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public g_2 build() {
        return new g_2(new ContentInfoCompat.Builder(d, e).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build());
    }
}
