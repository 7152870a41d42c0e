package app.receiver;

import android.content.Context;
import android.content.Intent;

import broadcast.PendingReceiverBatch;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts (the app's copy of LocalBroadcastManager): receivers register their
 * ReceiverRecords under receivers and, per action, under actions; sendBroadcast queues the
 * matching records and ReceiverHandler delivers them on the main thread.
 */
public final class BroadcastDispatcher {
    private static final Object INSTANCE_LOCK = new Object();
    private static BroadcastDispatcher instance;

    public final Context context;
    public final HashMap<Object, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    public final ArrayList<PendingReceiverBatch> pending = new ArrayList<>();
    /** Guards pending; ReceiverHandler takes it while draining. */
    public final Object lock = receivers;
    public final ReceiverHandler handler;

    private BroadcastDispatcher(Context context) {
        this.context = context;
        this.handler = new ReceiverHandler(this, context.getMainLooper());
    }

    public static BroadcastDispatcher get(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new BroadcastDispatcher(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Queues the intent for every live record whose filter matches it; returns whether any did.
     */
    public boolean sendBroadcast(Intent intent) {
        synchronized (receivers) {
            String action = intent.getAction();
            ArrayList<ReceiverRecord> entries = action == null ? null : actions.get(action);
            if (entries == null) return false;
            String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            ArrayList<ReceiverRecord> matched = null;
            for (ReceiverRecord record : entries) {
                if (record.broadcasting) continue;
                int match = record.filter.match(action, type, intent.getScheme(), intent.getData(), intent.getCategories(), "BroadcastDispatcher");
                if (match >= 0) {
                    if (matched == null) matched = new ArrayList<>();
                    matched.add(record);
                    record.broadcasting = true;
                }
            }
            if (matched == null) return false;
            for (ReceiverRecord record : matched) record.broadcasting = false;
            pending.add(new PendingReceiverBatch(intent, matched));
            if (!handler.hasMessages(1)) handler.sendEmptyMessage(1);
            return true;
        }
    }
}
