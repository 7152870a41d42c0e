package app.nav

import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tools.prompter.fragments.RecordFragment
import java.security.cert.X509Certificate
import java.util.Objects
import okhttp3.Handshake
import kotlin.jvm.internal.Lambda

/**
 * The kind chosen at construction selects which branch runs. Kind 0 returns the source object
 * unchanged, and any kind above 7 builds the RecordFragment's video capture.
 */
class FragmentFactoryLambda(val source: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val d = source
        if (kind != 0) {
            if (kind == 1) {
                val handshake: Handshake = (d as Handshake)
                val iterable = handshake.peerCertificates as Iterable<*>
                val list: ArrayList<X509Certificate> = ArrayList()
                for (item: Any? in iterable) {
                    // Every peer certificate must be an X509Certificate, otherwise the cast throws
                    // ClassCastException.
                    list.add(item as X509Certificate)
                }
                return list
            } else if (kind == 2 || kind == 3 || kind == 6) {
                // Lifecycle's SavedStateHandlesVM, Room's shared statement and the framework
                // SQLite open helper are created lazily inside those libraries, which expose no
                // call for them.
                return null
            } else if (kind == 4) {
                return (d as NavController).navInflater
            } else if (kind == 5) {
                // The fragment's NavController, created and restored by NavHostFragment.
                return (d as NavHostFragment).navController
            } else if (kind == 7) {
                return d as Fragment
            } else {
                val value = (d as RecordFragment).recordingState.value as Recorder
                // A null recorder value throws NullPointerException here instead of later in the
                // builder.
                return VideoCapture.withOutput(Objects.requireNonNull(value))
            }
        }
        return d
    }
}
