package app.prompter.callbacks

import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import app.dashboard.ChatAdapter

import com.google.android.material.appbar.MaterialToolbar
import com.tools.prompter.fragments.ChatFragment
import com.tools.prompter.fragments.EditScripFragment
import com.tools.prompter.fragments.RecordFragment
import com.tools.prompter.helper.ScrollTextView
import com.tools.prompter.model.ScriptModel

import java.io.IOException
import java.util.ArrayList

import kotlin.jvm.internal.Lambda

/** [Function1] that dispatches on [kind] to one of several callbacks bound to [target]. */
public class CallbackLambda(
    public val `target`: Any?,
    public val `kind`: Int,
) : Lambda<Any?>(1),
        Function1<Any?, Any?> {
    /**
     * Each kind casts target and arg to its own types, so a kind paired with the wrong target
     * throws ClassCastException. Every kind above 7 falls into the RecordFragment branch.
     */
    public override fun invoke(arg: Any?): Any? = when(kind) {
                0 -> {
                    val range: IntRange = arg as IntRange
                    K4.l_2.Y(target as CharSequence, range)
                }
                1 -> {
                    val error: IOException = arg as IOException
                    // c() runs while holding the lock on the target's g, so it never overlaps
                    // other code synchronized on that object.
                    synchronized((target as R4.c_2).g) {
                        (target as R4.c_2).c()
                        Unit
                    }
                }
                2 -> {
                    val error: IOException = arg as IOException
                    (target as R4.h_2).k = true
                    Unit
                }
                3 -> {
                    val entry: Map.Entry<*, *> = arg as Map.Entry<*, *>
                    r4.i_2.F((target as Collection<*>), androidx.core.view.N_2.k(entry.value as View))
                }
                4 -> {
                    val key: String = arg as String
                    with(target as b1.z_2) {
                        val list: MutableList<Any?> = ArrayList<Any?>()
                        for (element in (h.value as Map<*, *>).values) {
                            val item: b1.w_2 = element as b1.w_2
                            r4.o_2.D(item.b, list)
                        }
                        // True only when key appears in neither the combined list nor k's list.
                        !r4.i_2.Q(r4.i_2.Q(d, list), k.value as List<*>).contains(key)
                    }
                }
                5 -> androidx.core.view.o_2((target as d1.l_2), arg as b1.j_2, 1)
                6 -> {
                    val value: Boolean = arg as Boolean
                    ((target as ChatAdapter).fragment as ChatFragment).navigateBack()
                    Unit
                }
                // The identity check prints a marker for a collection that contains itself, so
                // toString never recurses into the same collection.
                7 -> if ((arg === (target as AbstractCollection<*>))) "(this Collection)" else arg.toString()
                8 -> {
                    val model: ScriptModel? = arg as ScriptModel?
                    with(target as EditScripFragment) {
                        script = model
                        // The model must be non-null: a null model throws here before any view
                        // changes, so only level 0 reaches the white branch below.
                        level = model?.level!!
                        (binding?.scriptInput as AppCompatEditText?)?.setText((script)?.path)
                        binding?.titleText?.setText((script)?.name)
                        // -1 is opaque white as an ARGB int; any non-zero level is used directly
                        // as the colour.
                        if (!(((script) != null) && (((script)?.level != 0)))) {
                            (binding?.toolbar as MaterialToolbar?)?.setBackgroundColor(-1)
                            binding?.headerView?.setBackgroundColor(-1)
                        }
                        else {
                            (binding?.toolbar as MaterialToolbar?)?.setBackgroundColor(level)
                            binding?.headerView?.setBackgroundColor(level)
                        }
                    }
                    Unit
                }
                else -> {
                    val model: ScriptModel? = arg as ScriptModel?
                    with(target as RecordFragment) {
                        scriptData = model
                        (binding?.scrollText as ScrollTextView?)?.setText((scriptData)?.path)
                    }
                    Unit
                }
            }
}
