package tabs;

import android.content.Intent;

/** A Custom Tabs intent ready to launch (CustomTabsIntent's intent); kind tags its origin. */
public final class TabsIntent {
    public final Object intent;
    public final int kind;

    public TabsIntent(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }
}
