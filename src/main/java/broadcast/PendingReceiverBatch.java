package broadcast;

import android.content.Intent;

import java.util.ArrayList;

/**
 * One queued local broadcast: the intent and the receiver records it is delivered to.
 */
public final class PendingReceiverBatch {
    public final Intent intent;
    public final ArrayList records;

    public PendingReceiverBatch(Intent intent, ArrayList records) {
        this.intent = intent;
        this.records = records;
    }
}
