/*
 * Adapts several unrelated callbacks into one single-argument function. The kind chosen at
 * construction picks a branch, and that branch casts both target and arg to the types it expects,
 * so a mismatched pair throws ClassCastException. Branches 0, 3 and 7 return a value: a substring,
 * a membership test or a text form. Branches 6, 8 and the fallback act on a fragment and return
 * Unit.
 */
package app.prompter.callbacks

import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import app.dashboard.ChatAdapter

import com.google.android.material.appbar.MaterialToolbar
import com.tools.prompter.fragments.ChatFragment
import com.tools.prompter.fragments.EditScripFragment
import com.tools.prompter.fragments.RecordFragment
import com.tools.prompter.helper.ScrollTextView
import app.data.model.PreferenceRecord
import androidx.core.view.ViewCompat


import kotlin.jvm.internal.Lambda

/** [Function1] that dispatches on [kind] to one of several callbacks bound to [target]. */
public class CallbackLambda(
    public val `target`: Any?,
    public val `kind`: Int,
) : Lambda<Any?>(1),
        Function1<Any?, Any?> {
    public override fun invoke(arg: Any?): Any? = when(kind) {
                0 -> {
                    // Both ends of the range are included, so a target of "prompter" with the
                    // range 0..2 gives "pro".
                    val range: IntRange = arg as IntRange
                    (target as CharSequence).substring(range)
                }
                3 -> {
                    // Returns true when the collection holds the transition name of the entry's
                    // value, which must be a View; a view with no transition name is looked up as
                    // null.
                    val entry: Map.Entry<*, *> = arg as Map.Entry<*, *>
                    (target as Collection<*>).contains(ViewCompat.getTransitionName(entry.value as View))
                }
                6 -> {
                    // The adapter's fragment must be a ChatFragment, or the cast on the next line
                    // throws.
                    val value: Boolean = arg as Boolean
                    ((target as ChatAdapter).fragment as ChatFragment).navigateBack()
                    Unit
                }
                // Printing a collection that contains itself would otherwise recurse without end;
                // a null arg yields "null".
                7 -> if ((arg === (target as AbstractCollection<*>))) "(this Collection)" else arg.toString()
                8 -> {
                    val model: PreferenceRecord? = arg as PreferenceRecord?
                    with(target as EditScripFragment) {
                        scriptData = model
                        // The model must be non-null: a null model throws here before any view
                        // changes, so only colorCode 0 reaches the white branch below.
                        index = model?.colorCode!!
                        (binding?.scriptInput as AppCompatEditText?)?.setText((scriptData)?.scriptText)
                        binding?.titleText?.setText((scriptData)?.scriptTitle)
                        // -1 is opaque white as an ARGB int; any non-zero colorCode is used directly
                        // as the colour.
                        if (!(((scriptData) != null) && (((scriptData)?.colorCode != 0)))) {
                            (binding?.toolbar as MaterialToolbar?)?.setBackgroundColor(-1)
                            binding?.headerView?.setBackgroundColor(-1)
                        }
                        else {
                            (binding?.toolbar as MaterialToolbar?)?.setBackgroundColor(index)
                            binding?.headerView?.setBackgroundColor(index)
                        }
                    }
                    Unit
                }
                else -> {
                    // Every kind not matched above falls here, not just one number, so target must
                    // then be a RecordFragment.
                    val model: PreferenceRecord? = arg as PreferenceRecord?
                    with(target as RecordFragment) {
                        scriptData = model
                        (binding?.scrollText as ScrollTextView?)?.setText((scriptData)?.scriptText)
                    }
                    Unit
                }
            }
}
