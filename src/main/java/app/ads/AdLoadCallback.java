/*
 * Serves four unrelated roles. The constructor that ran records the role in mode, and each role
 * gives the public fields a different meaning. Mode 0 is a bounded, lock-guarded pool of camera
 * frames: release pushes new frames to the front, takeFromPool removes them from the back, and
 * frames that overflow the pool are closed. Mode 1 fetches install referrer details from a bound
 * service. Modes 2 and 3 handle Picasso image load failures for ad images: mode 2 notifies the
 * exit activity and mode 3 shows a placeholder drawable.
 */
package app.ads;

import app.ads.callback.AdCallback2;
import app.common.AdsLog;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

import com.android.installreferrer.api.ReferrerDetails;
import android.widget.ImageView;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import engine.app.exitapp.ExitAdsActivity;

import java.util.ArrayDeque;
import com.tools.prompter.R;

public class AdLoadCallback implements Callback {
    /**
     * Set once by the constructor: 0 is the pool, 1 the install referrer, 2 the exit-screen image
     * and 3 the full-ad image; onError branches on it.
     */
    public final int mode;
    public Object target;
    public int maxSize;
    public final Object queue;
    public Object owner;

    public AdLoadCallback(int poolSize, RingBuffer.OnRemoveCallback poolListener) {
        mode = 0;
        target = new Object();
        // Capacity of the pool: once the deque holds this many frames, release drops the oldest.
        this.maxSize = poolSize;
        this.queue = new ArrayDeque(poolSize);
        this.owner = poolListener;
    }

    public AdLoadCallback(Context context) {
        mode = 1;
        // In this mode maxSize is the connection state, and getInstallReferrer accepts only 2;
        // target and owner are not set here and must be assigned before that call.
        maxSize = 0;
        this.queue = context.getApplicationContext();
    }

    public AdLoadCallback(ExitAdsActivity activity, int type, String imageUrl, ImageView imageView2) {
        mode = 2;
        owner = activity;
        maxSize = type;
        queue = imageUrl;
        target = imageView2;
    }

    public AdLoadCallback(String adId, AdCallback2 fullAdsListener, ImageView imageView2) {
        mode = 3;
        maxSize = R.drawable.full_ad_placeholder;
        this.queue = adId;
        this.target = fullAdsListener;
        this.owner = imageView2;
    }

    public Object takeFromPool() {
        Object obj;
        // removeLast throws NoSuchElementException on an empty deque, so check isPoolEmpty first.
        // The lock is reentrant, which lets release call this method while holding it.
        synchronized (target) {
            obj = ((ArrayDeque) queue).removeLast();
        }
        return obj;
    }

    public void release(Object obj) {
        try {
            Object discardedFrame = null;
            synchronized (target) {
                // Example with maxSize 3 and three frames queued: the oldest frame is taken from
                // the back, the new one goes to the front, and the size stays 3.
                if (((ArrayDeque) queue).size() >= maxSize) {
                    discardedFrame = takeFromPool();
                }
                ((ArrayDeque) queue).addFirst(obj);
            }
            // The dropped frame is closed after the lock is released, and only when a remove
            // listener was given.
            if (!(owner == null || discardedFrame == null)) {
                ((ImageProxy) discardedFrame).close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (this.maxSize != 2 || this.target == null || this.owner == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_name", ((Context) this.queue).getPackageName());
        try {
            return new ReferrerDetails(((IGetInstallReferrerService) this.target).c(bundle));
        } catch (RemoteException e) {
            Log.w("InstallReferrerClient", "RemoteException getting install referrer information");
            // Resetting the state to 0 makes later calls throw IllegalStateException until the
            // connection is set up again.
            this.maxSize = 0;
            throw e;
        }
    }

    public boolean isPoolEmpty() {
        boolean isEmpty;
        synchronized (target) {
            isEmpty = ((ArrayDeque) queue).isEmpty();
        }
        return isEmpty;
    }

    @Override
    public void onError(Exception exc) {
        switch (this.mode) {
            case 2:
                StringBuilder builder = new StringBuilder("NewEngine showFullAdsOnLaunch type 4 fail  ");
                AdsLog.appendAndLog(builder.append(this.maxSize).append("  "), (String) this.queue, "fvbjdf");
                ((ExitAdsActivity) this.owner).onImageLoadFailed((ImageView) this.target, this.maxSize);
                return;
            default:
                // Mode 3 lands here. maxSize holds the placeholder drawable id, which is loaded
                // into the owner ImageView as both the image and the error image.
                int i = this.maxSize;
                System.out.println("NewEngine showFullAdsOnLaunch type 5 fail " + i + "  " + this.queue);
                ((AdCallback2) this.target).getClass();
                Picasso.get().load(i).error(i).into((ImageView) this.owner);
                return;
        }
    }

    @Override
    public void onSuccess() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
