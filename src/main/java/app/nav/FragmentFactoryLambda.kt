/*
 * Produces or returns an object chosen by an integer kind, and is used as a zero-argument
 * function. Kind 0 returns the source as it is, and kind 7 returns it cast to Fragment. Kinds 1 to
 * 6 build values from the source: a list of peer certificates from a connection's handshake, a
 * ViewModelProvider, a Room statement, a NavInflater, a restored NavHostController, or an SQLite
 * open helper. Any other kind wraps a RecordFragment's recorder in a VideoCapture. The
 * NavHostController path must keep its order: owner and store are set, then navigators, then state
 * is restored before a graph is set.
 */
package app.nav

import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import okhttp3.Handshake
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.tools.prompter.R
import com.tools.prompter.fragments.RecordFragment
import java.io.File
import java.security.cert.X509Certificate
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * The source is cast according to kind, so a source of the wrong type throws ClassCastException.
 * Kinds below 0 or above 7 all fall to the VideoCapture branch.
 */
class FragmentFactoryLambda(val source: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val d = source
        if (kind != 0) {
            if (kind == 1) {
                val connection = (d as okhttp3.internal.connection.RealConnection)
                val handshake: Handshake? = connection.handshake()
                // A connection without a handshake throws NullPointerException here. Each
                // certificate must be an X509Certificate, or the cast below throws.
                val iterable = handshake!!.peerCertificates as Iterable<*>
                val list: ArrayList<X509Certificate> = ArrayList()
                for (item: Any? in iterable) {
                    list.add(item as X509Certificate)
                }
                return list
            } else if (kind == 2) {
                // The provider is bound to the owner's ViewModelStore, so view models it creates
                // live as long as that store.
                return ViewModelProvider(d as ViewModelStoreOwner)
            } else if (kind == 3) {
                return (d as androidx.room.SharedSQLiteStatement).acquire()
            } else if (kind == 4) {
                val controller: NavHostController = (d as NavHostController)
                return NavInflater(controller.context, controller.navigatorProvider)
            } else if (kind == 5) {
                val fragment: NavHostFragment = (d as NavHostFragment)
                // Before the fragment is attached there is no context, so building a controller
                // then fails with the message below.
                val context: Context? = fragment.getContext()
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached".toString())
                }
                val navController: NavHostController = NavHostController(context)
                // The lifecycle owner and ViewModelStore must be set before navigation happens, so
                // that back-stack entries get lifecycles and scoped view models.
                navController.setLifecycleOwner(fragment)
                val viewModelStore: ViewModelStore = fragment.viewModelStore
                navController.setViewModelStore(viewModelStore)
                val requireContext: Context = fragment.requireContext()
                val childFragmentManager: FragmentManager = fragment.getChildFragmentManager()
                // The dialog and fragment navigators both use the child FragmentManager, so
                // destinations are hosted inside this fragment.
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(requireContext, childFragmentManager))
                val requireContext1: Context = fragment.requireContext()
                val childFragmentManager1: FragmentManager = fragment.getChildFragmentManager()
                var id: Int = fragment.getId()
                // A fragment without an id (0 or -1, which is View.NO_ID) hosts its destinations
                // in R.id.nav_host_fragment_container instead.
                if ((id == 0 || id == -1)) {
                    id = R.id.nav_host_fragment_container
                }
                navController.navigatorProvider.addNavigator(FragmentNavigator(requireContext1, childFragmentManager1, id))
                val savedState: Bundle? = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // Setting the class loader lets the Parcelable entries in the saved state be
                    // read back.
                    savedState.setClassLoader(context.getClassLoader())
                    navController.restoreState(savedState)
                }
                // Registering the provider saves the controller's state with the fragment.
                // Bundle.EMPTY is used when saveState has nothing to store.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") { navController.saveState() ?: Bundle.EMPTY }
                val graphState: Bundle? = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A value of 0 means no graph id was restored.
                var restoredGraphId: Int = 0
                if (graphState != null) {
                    restoredGraphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                // Only a restored id is saved. If the graph came from the arguments,
                // restoredGraphId stays 0 and this writes an empty bundle, so the next restore
                // reads the arguments again.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId") { Bundle().apply { if (restoredGraphId != 0) putInt("android-support-nav:fragment:graphId", restoredGraphId) } }
                val graphId: Int = restoredGraphId
                // A restored graph is set with null start arguments. The arguments'
                // start-destination bundle is used only when the graph comes from the arguments.
                if (graphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(graphId), null)
                } else {
                    val arguments: Bundle? = fragment.getArguments()
                    var argumentGraphId: Int
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    } else {
                        argumentGraphId = 0
                    }
                    var bundle: Bundle?
                    if (arguments != null) {
                        bundle = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    } else {
                        bundle = null
                    }
                    // With neither a restored id nor an argument id, the controller is returned
                    // without a graph.
                    if (argumentGraphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(argumentGraphId), bundle)
                    }
                }
                return navController
            } else if (kind == 6) {
                val h = (d as SupportSQLiteOpenHelper.Configuration)
                val name: String? = h.name
                val e: SupportSQLiteOpenHelper.Callback = h.callback
                val c: Context = h.context
                var helper: SupportSQLiteOpenHelper
                // The no-backup flag applies only to a named database. For example, the name
                // "app.db" becomes the absolute path of app.db inside getNoBackupFilesDir(). A
                // null name ignores the flag.
                if ((name != null && h.useNoBackupDirectory)) {
                    val noBackupFilesDir: File = c.getNoBackupFilesDir()
                    val absolutePath: String = File(noBackupFilesDir, name).getAbsolutePath()
                    helper = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(c, absolutePath, e))
                } else {
                    helper = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(c, name, e))
                }
                return helper
            } else if (kind == 7) {
                return d as Fragment
            } else {
                // The fragment's recordingState must currently hold a Recorder. A null or other
                // value throws before the VideoCapture is built.
                val value: Recorder = (d as RecordFragment).recordingState.value as Recorder
                return VideoCapture.withOutput(Objects.requireNonNull(value))
            }
        }
        // Reached only for kind 0, which returns the source unchanged, including null.
        return d
    }
}
