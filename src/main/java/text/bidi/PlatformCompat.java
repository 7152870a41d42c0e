/*
 * Static one-call wrappers over platform APIs for audio focus requests, in-memory dex loading, job
 * storage constraints and broadcast receiver registration. Two hooks do nothing.
 */
package text.bidi;

import android.content.BroadcastReceiver;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class PlatformCompat {
    /**
     * The new builder starts from every setting of the given request.
     */
    public static AudioFocusRequest.Builder copyFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Classes are defined from the dex bytes in the buffer, with classLoader as their parent.
     */
    public static InMemoryDexClassLoader loadInMemoryDex(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void onRelease() {
    }

    public static void onInitialize() {
    }

    /**
     * The job then runs only while device storage is not low.
     */
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver billingReceiver, IntentFilter intentFilter, int i) {
        // Only senders holding the Play Billing broadcast permission reach the receiver. The null
        // scheduler delivers on the main thread, and i carries the registration flags.
        context.registerReceiver(billingReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }

    public static void registerReceiver(Context context, BroadcastReceiver billingReceiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(billingReceiver, intentFilter, i);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
