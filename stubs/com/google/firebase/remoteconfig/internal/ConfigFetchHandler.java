// Stand-in for Firebase Remote Config internals (firebase-config, not served here), written from
// their callers: once fetched configs are cached, the fetch response is the task's result.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {
    public static Task c(FetchResponse response, ConfigContainer cached) {
        return Tasks.forResult(response);
    }

    /** The result of one fetch: the fetched configs. */
    public static final class FetchResponse {
        public final ConfigContainer fetchedConfigs;

        public FetchResponse(ConfigContainer fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}
