/*
 * Setters for a payload's optional link URI, extras and flags, followed by build to produce the
 * ContentPayload.
 */
package inputcontent;

import android.net.Uri;
import android.os.Bundle;

/** ContentInfoCompat's builder. */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    ContentPayload build();
}
