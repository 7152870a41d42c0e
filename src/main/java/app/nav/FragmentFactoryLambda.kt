package app.nav

import K.L_2
import K.X_2
import O4.y_2
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.p_2
import androidx.navigation.fragment.NavHostFragment
import androidx.room.v_2
import app.navigation.F_2
import app.navigation.G_2
import com.tools.prompter.fragments.RecordFragment
import java.io.File
import java.security.cert.X509Certificate
import java.util.Objects
import x.i0_2
import kotlin.jvm.internal.Lambda

/**
 * The kind chosen at construction selects which branch runs. Kind 0 returns the source object
 * unchanged, and any kind above 7 takes the final branch.
 */
class FragmentFactoryLambda(val source: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val d = source
        if (kind != 0) {
            if (kind == 1) {
                val connection: T4.l_2 = (d as T4.l_2)
                val handshake: y_2? = connection.d
                // A null handshake throws here instead of returning an empty list.
                val iterable = handshake!!.a() as Iterable<*>
                val list: ArrayList<X509Certificate> = ArrayList()
                for (item: Any? in iterable) {
                    // Every peer certificate must be an X509Certificate, otherwise the cast throws
                    // ClassCastException.
                    list.add(item as X509Certificate)
                }
                return list
            } else if (kind == 2) {
                return Q_2.h(d as f0_2)
            } else if (kind == 3) {
                return v_2.`_access$createNewStatement`(d as v_2)
            } else if (kind == 4) {
                val controller: F_2 = (d as F_2)
                return G_2(controller.a, controller.u)
            } else if (kind == 5) {
                val fragment: NavHostFragment = (d as NavHostFragment)
                val context: Context? = fragment.getContext()
                // The context is checked before anything else, so a detached fragment never gets a
                // half-built controller.
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached".toString())
                }
                val navController: F_2 = F_2(context)
                // The lifecycle observer moves from the previous owner to this fragment, so only
                // one lifecycle drives the controller at a time.
                if (!fragment.equals(navController.n)) {
                    val n: androidx.lifecycle.v_2? = navController.n
                    val reference: b1.l_2 = navController.r
                    if (n != null) {
                        val lifecycle: p_2? = n.getLifecycle()
                        if (lifecycle != null) {
                            lifecycle.b(reference)
                        }
                    }
                    navController.n = fragment
                    fragment.getLifecycle().a(reference)
                }
                val viewModelStore: e0_2 = fragment.getViewModelStore()
                val currentViewModel: b1.v_2? = navController.o
                val factory: V0.b_2 = b1.v_2.b
                // The ViewModel may only be swapped while the back stack is still empty. Once
                // entries exist, the swap fails instead of orphaning their state.
                if (currentViewModel != (d0_2(viewModelStore, factory, 0).a(b1.v_2::class.java) as b1.v_2)) {
                    if (navController.g.isEmpty()) {
                        navController.o = d0_2(viewModelStore, factory, 0).a(b1.v_2::class.java) as b1.v_2
                    } else {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call".toString())
                    }
                }
                val requireContext: Context = fragment.requireContext()
                val childFragmentManager: c0_2 = fragment.getChildFragmentManager()
                navController.u.a(d1.d_2(requireContext, childFragmentManager))
                val requireContext1: Context = fragment.requireContext()
                val childFragmentManager1: c0_2 = fragment.getChildFragmentManager()
                var id: Int = fragment.getId()
                // An id of 0 or -1 means the fragment has no usable container id, so a fixed
                // resource id is used in its place.
                if ((id == 0 || id == -1)) {
                    id = 2131362653
                }
                navController.u.a(d1.l_2(requireContext1, childFragmentManager1, id))
                val savedState: Bundle? = fragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader must be set before any parcelable in the bundle is read, or
                    // app-defined classes fail to unmarshal.
                    savedState.setClassLoader(context.getClassLoader())
                    navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    // Stale saved states are dropped before restoring, so only the restored
                    // entries remain.
                    navController.m.clear()
                    val intArray: IntArray? = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList: ArrayList<String>? = savedState
                        .getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired by index. A string list
                    // shorter than the int array throws IndexOutOfBoundsException.
                    if ((intArray != null && stringArrayList != null)) {
                        var i: Int = 0
                        for (destId: Int in intArray) {
                            navController.l.put(destId, stringArrayList[i])
                            i += 1
                        }
                    }
                    val stringArrayList1: ArrayList<String>? = savedState
                        .getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stringArrayList1 != null) {
                        for (stateId: String in stringArrayList1) {
                            val parcelableArray: Array<Parcelable>? = savedState
                                .getParcelableArray("android-support-nav:controller:backStackStates:" + stateId)
                            if (parcelableArray != null) {
                                val entries: ArrayDeque<b1.k_2> = ArrayDeque(parcelableArray.size)
                                for (parcelable: Parcelable? in parcelableArray) {
                                    entries.addLast(parcelable as b1.k_2)
                                }
                                navController.m.put(stateId, entries)
                            }
                        }
                    }
                    navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The providers are registered after restoring, so the next save writes the
                // controller's current state rather than the restored bundle.
                fragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", androidx.activity.c_2(navController, 2))
                val graphState: Bundle? = fragment.getSavedStateRegistry()
                    .a("android-support-nav:fragment:graphId")
                // A graph id from saved state overrides the one in the arguments.
                if (graphState != null) {
                    fragment.e = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", androidx.activity.c_2(fragment, 3))
                val graphId: Int = fragment.e
                // A restored graph is set with null start arguments. The startDestinationArgs
                // bundle is used only with a graph id taken from the arguments.
                if (graphId != 0) {
                    navController.q((navController.B.getValue() as G_2).b(graphId), null)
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
                    // A graph id of 0 means no graph, so the controller is returned without one.
                    if (argumentGraphId != 0) {
                        navController.q((navController.B.getValue() as G_2).b(argumentGraphId), bundle)
                    }
                }
                return navController
            } else if (kind == 6) {
                val h: l1.h_2 = (d as l1.h_2)
                val name: String? = h.d
                val e: Q.b_2 = h.e
                val c: Context = h.c
                var helper: SQLiteOpenHelper
                // The database file goes under the no-backup directory only when a name exists and
                // the flag is set. Otherwise the name is passed through as is, and a null name
                // gives an in-memory database.
                if ((name != null && h.f)) {
                    val noBackupFilesDir: File = c.getNoBackupFilesDir()
                    val absolutePath: String = File(noBackupFilesDir, name).getAbsolutePath()
                    val dbRef: l1.d_2 = l1.d_2()
                    helper = l1.g_2(c, absolutePath, dbRef, e)
                } else {
                    val dbRef: l1.d_2 = l1.d_2()
                    helper = l1.g_2(c, name, dbRef, e)
                }
                // Write-ahead logging is applied after construction, so both paths share the same
                // setting.
                helper.setWriteAheadLoggingEnabled(h.h)
                return helper
            } else if (kind == 7) {
                return d as Fragment
            } else {
                val value: L_2 = (d as RecordFragment).recorderLazy.getValue() as L_2
                // A null recorder value throws NullPointerException here instead of later in the
                // builder.
                val builder = J.g_2(Objects.requireNonNull(value))
                val output = L.a_2(i0_2.f(builder.b))
                return X_2(output)
            }
        }
        return d
    }
}
