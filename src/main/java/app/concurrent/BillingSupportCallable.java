/*
 * Wraps one of three jobs as a Callable, chosen by kind: kind 0 runs a Runnable, kind 1 runs the
 * billing setup handshake on a BillingConnection, and any other kind trims a JournalCache and may
 * rebuild it. The setup path asks the service for support from level 22 downward, first for "subs"
 * and then for "inapp". It writes the findings and feature flags onto the shared BillingClientCore
 * and sets its state. It then logs the outcome and passes SETUP_SUCCEEDED or SETUP_FAILED to the
 * connection. call returns null on every path, and target must have the type its kind casts to.
 */
package app.concurrent;

import app.cache.JournalCache;
import app.support.BillingClientCore;
import app.support.BillingConnection;
import app.support.BillingEvents;
import app.support.BillingResultInfo;
import app.support.BillingResults;
import text.TextJoiner;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import app.support.zzab;
import app.support.zzb;
import app.support.zzfz;
import app.support.zzga;
import app.support.zzgg;
import app.support.zzgk;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BillingSupportCallable implements Callable {
    /**
     * Picks the branch of call() and so fixes the type target is cast to; a mismatch throws
     * ClassCastException at the cast.
     */
    public final int kind;

    public final Object target;

    public BillingSupportCallable(Object callable, int kind) {
        this.kind = kind;
        this.target = callable;
    }

    /**
     * The result is always null; for kind 1 the outcome reaches callers through
     * connection.deliverResult, not through the return value.
     */
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                BillingConnection connection = (BillingConnection) this.target;
                // Read under the connection's lock; a disconnected connection returns at once,
                // with no probing, no logging and no delivered result.
                synchronized (connection.lock) {
                    if (connection.disconnected) {
                        return null;
                    }
                }
                Bundle bundle;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                } else {
                    bundle = null;
                }
                // Starts at 3 and keeps that value only when an exception is thrown before the
                // first probe, for example from getPackageName, so the failure branch below is
                // taken.
                int responseCode = 3;
                int resultCode;
                String errorMessage;
                try {
                    String packageName = connection.client.context.getPackageName();
                    int inAppLevel = 22;
                    int subsLevel = 22;
                    // probe the highest supported API level for subscriptions, then for in-app items
                    while (true) {
                        // Counts down from 22 until the service answers 0; for example, a first 0
                        // at level 17 leaves subsLevel at 17, and no 0 anywhere from 22 to 3 sets
                        // it to 0.
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (bundle == null) {
                            responseCode = connection.client.service.zzy(subsLevel, packageName, "subs");
                        } else {
                            responseCode = connection.client.service.zzc(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzb.zzj("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    BillingClientCore client = connection.client;
                    // True only when some level of 3 or more answered 0 for "subs"; resultCode
                    // becomes 9 otherwise and 1 when supported.
                    client.subscriptionsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzj("BillingClient", "In-app billing API does not support subscription on this device.");
                        resultCode = 9;
                    } else {
                        resultCode = 1;
                    }
                    // inAppApiLevel is written only on a 0 answer, so when no level from 22 to 3
                    // answers 0 the client keeps its previous value and the flags below come from
                    // that.
                    for (; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = connection.client.service.zzy(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = connection.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            connection.client.inAppApiLevel = inAppLevel;
                            zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingClientCore updated = connection.client;
                    // The flags are cumulative thresholds: inAppApiLevel 17 makes the level 17,
                    // 16, 15, 14, 9 and 6 flags true and the 18 to 21 flags false.
                    int apiLevel = updated.inAppApiLevel;
                    updated.supportsLevel21 = apiLevel >= 21;
                    updated.supportsLevel20 = apiLevel >= 20;
                    updated.supportsLevel19 = apiLevel >= 19;
                    updated.supportsLevel18 = apiLevel >= 18;
                    updated.supportsLevel17 = apiLevel >= 17;
                    updated.supportsLevel16 = apiLevel >= 16;
                    updated.supportsLevel15 = apiLevel >= 15;
                    updated.supportsLevel14 = apiLevel >= 14;
                    updated.supportsLevel9 = apiLevel >= 9;
                    updated.supportsLevel6 = apiLevel >= 6;
                    if (apiLevel < 3) {
                        zzb.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        // Replaces the 9 or 1 chosen above, so this code wins when in-app support
                        // is missing.
                        resultCode = 36;
                    }
                    // Success is decided by the last in-app probe's responseCode, not by
                    // resultCode; resultCode only goes into the failure log.
                    if (responseCode == 0) {
                        connection.client.state = 2;
                        if (connection.client.stateListener != null) {
                            connection.client.stateListener.onConnected(connection.client.supportsLevel21);
                        }
                    } else {
                        connection.client.state = 0;
                        // Clearing service on failure leaves the client disconnected, with state 0
                        // and no service, the same as in the catch block.
                        connection.client.service = null;
                    }
                    errorMessage = null;
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is a subclass of RemoteException, so it has to be tested
                    // first or it would get 100 instead of 101.
                    if (e instanceof DeadObjectException) {
                        resultCode = 101;
                    } else if (e instanceof RemoteException) {
                        resultCode = 100;
                    } else if (e instanceof SecurityException) {
                        resultCode = 102;
                    } else {
                        resultCode = 42;
                    }
                    // Only exceptions outside the three listed types get a text, built from the
                    // class's simple name, ": " and the message as passed through zzab.zzb; a
                    // 95-character result keeps its first 70 characters.
                    if (resultCode == 42) {
                        errorMessage = TextJoiner.concat(e.getClass().getSimpleName(), ": ", zzab.zzb(e.getMessage()));
                        if (errorMessage.length() > 70) {
                            errorMessage = errorMessage.substring(0, 70);
                        }
                    } else {
                        errorMessage = null;
                    }
                    connection.client.state = 0;
                    connection.client.service = null;
                }
                // Runs after the client's state is set, so a listener that reacts to deliverResult
                // sees the final state.
                if (responseCode == 0) {
                    connection.client.logSuccess(BillingEvents.successEvent(6));
                    connection.deliverResult(BillingResults.SETUP_SUCCEEDED);
                } else {
                    BillingClientCore failedClient = connection.client;
                    BillingResultInfo failure = BillingResults.SETUP_FAILED;
                    int version = BillingEvents.version;
                    zzga event;
                    // If building the payload throws, the error is logged and a null event still
                    // goes to logFailure; SETUP_FAILED is delivered either way.
                    try {
                        zzgg details = zzgk.zzy();
                        details.zzn(failure.responseCode);
                        details.zzm(failure.debugMessage);
                        details.zzo(resultCode);
                        if (errorMessage != null) {
                            details.zzl(errorMessage);
                        }
                        zzfz builder = zzga.zzy();
                        builder.zzl(details);
                        builder.zzn(6);
                        event = (zzga) builder.zzf();
                    } catch (Exception e) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                        event = null;
                    }
                    failedClient.logFailure(event);
                    connection.deliverResult(BillingResults.SETUP_FAILED);
                }
                return null;
            default:
                JournalCache owner = (JournalCache) this.target;
                // Locks on the cache instance, so the trim, the rebuild check and the counter
                // reset happen as one step against other code synchronized on the same cache.
                synchronized (owner) {
                    JournalCache cache = (JournalCache) this.target;
                    // A null writer skips all maintenance.
                    if (cache.writer != null) {
                        cache.trim();
                        // Checked after trim(); when a rebuild is needed, operationCount is reset
                        // to 0 only after rebuild() returns.
                        if (((JournalCache) this.target).needsRebuild()) {
                            ((JournalCache) this.target).rebuild();
                            ((JournalCache) this.target).operationCount = 0;
                            return null;
                        }
                    }
                    return null;
                }
        }
    }
}
