/*
 * One click listener serves several screens: the integer mode given at construction picks the
 * action, and each branch casts the untyped target to the type that action needs, so a mismatched
 * pair throws ClassCastException on click. Mode 0 ends the splash's first-run state and launches
 * the app. Mode 1 stores a do-not-show flag and proceeds from the billing screen. Mode 2 builds a
 * report dialog and wires its controls to other listeners, including a new instance of this class
 * in mode 3, which dismisses that dialog. Modes 4, 5, 6 and every other value ask a MainActivity
 * host to go back.
 */
package app.ui.clicks

import runtime.BooleanHolder

import app.prompter.callbacks.CallbackLambda

import app.ads.banner.MultiActionClickListener
import app.ads.banner.SelectionClickListener

import views.ViewFinder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.app.teleprompter.ui.activities.SplashActivity
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.fragments.AIScripFragment
import com.tools.prompter.fragments.ChatFragment
import com.tools.prompter.fragments.EditScripFragment
import com.tools.prompter.fragments.TextScripFragment
import com.tools.prompter.fragments.VoiceScriptFragment

import engine.app.inapp.BillingListActivityNew

import app.dashboard.ChatAdapter

import app.dialogs.FeedbackDismissListener
import app.dialogs.ReportClickListener

import databinding.DialogBinding

import analytics.AdLog

// Handles clicks for several screens; the action is chosen by mode.
class SwitchClickListener(@JvmField val target: Any?, @JvmField val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Because target is a val, this bare cast smart-casts it to SplashActivity for the
                // rest of the branch; other branches rely on the same effect.
                target as SplashActivity
                // If preferences is null, both writes are skipped, but launchApp and the event log
                // still run.
                target.preferences?.setFirstTime(false)
                target.preferences?.setFirsttimeString("false")
                target.launchApp()
                AdLog.logEvent(target, "Splash_Start")
            }

            1 -> {
                target as BillingListActivityNew
                // A null preferences throws here, so proceed is never reached.
                target.preferences!!.setDoNotShow("true")
                target.proceed()
            }

            2 -> {
                target as ChatAdapter
                val fragment = target.fragment as ChatFragment
                // Built now but only invoked through the dismiss listener registered near the end
                // of this branch.
                val dismissCallback = CallbackLambda(target, 6)
                // Inflated without a parent, so the root is not attached anywhere until it becomes
                // the dialog's content.
                val root = fragment.layoutInflater.inflate(R.layout.dialog_report, null, false)

                // Looks up a child of the inflated layout, failing on the first missing one
                fun findRequired(id: Int): View = ViewFinder.findChildViewById<View>(root, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(id)
                    )

                // Lookups run in this order; the first missing ID throws with its resource name,
                // and a view of an unexpected class fails its cast.
                val ivClose = findRequired(R.id.ivClose) as AppCompatImageView
                val ivFirst = findRequired(R.id.ivDislike) as ImageView
                val ivSecond = findRequired(R.id.ivLike) as ImageView
                val tvReport = findRequired(R.id.tvSubmit) as TextView
                val tvWithout = findRequired(R.id.tvAlternative) as TextView
                val firstLayout = findRequired(R.id.clReportFirst) as ConstraintLayout
                val secondLayout = findRequired(R.id.clReportSecond) as ConstraintLayout
                // Required by the layout but not kept in the binding
                findRequired(R.id.tvReportHeader) as TextView
                val thirdLayout = findRequired(R.id.clReportThird) as ConstraintLayout
                findRequired(R.id.ivReportIcon) as ImageView
                val firstOption = findRequired(R.id.rbReason1) as RadioButton
                val secondOption = findRequired(R.id.rbReason2) as RadioButton
                val optionsGroup = findRequired(R.id.rgReasons) as RadioGroup
                findRequired(R.id.tvReportSubtitle) as AppCompatTextView
                val tvTitle = findRequired(R.id.tvReportTitle) as AppCompatTextView

                // The layout's root must itself be a ConstraintLayout, or this cast throws.
                val rootLayout = root as ConstraintLayout
                val binding = DialogBinding(
                    rootLayout, ivClose, ivFirst, ivSecond, tvReport, tvWithout,
                    firstLayout, secondLayout, thirdLayout, firstOption, secondOption,
                    optionsGroup, tvTitle
                )

                // A detached fragment has no context; the dialog then stays null, the listeners
                // below still receive null, and nothing is shown.
                val context = fragment.context
                val dialog: Dialog?
                if (context != null) {
                    dialog = Dialog(
                        context,
                        R.style.ReportDialogTheme
                    ).apply {
                        setContentView(rootLayout)
                        setCancelable(true)
                        // Replaces the window's default background with a transparent one.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    // Starts from the window's current attributes so only size and gravity change;
                    // assigning the copy back applies them.
                    val params = WindowManager.LayoutParams().apply {
                        copyFrom(dialog.window?.attributes)
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER
                    }
                    dialog.window?.attributes = params
                } else {
                    dialog = null
                }

                // One instance goes to both the selection listener and the dismiss listener, so a
                // value set by one can be read by the other.
                val feedbackSubmitted = BooleanHolder()

                // Mode 3 dismisses through a safe call, so with a null dialog this click does
                // nothing.
                ivClose.setOnClickListener(
                    SwitchClickListener(
                        dialog, 3
                    )
                )
                ivSecond.setOnClickListener(
                    ReportClickListener(
                        fragment, dialog, 0
                    )
                )
                ivFirst.setOnClickListener(
                    MultiActionClickListener(
                        fragment, binding, 3
                    )
                )
                tvWithout.setOnClickListener(
                    SelectionClickListener(
                        fragment,
                        2,
                        binding,
                        feedbackSubmitted
                    )
                )
                // Shares ReportClickListener with the like icon; only the mode differs (1 here, 0
                // there).
                tvReport.setOnClickListener(
                    ReportClickListener(
                        fragment, dialog, 1
                    )
                )

                // With a null dialog no dismiss listener is set, so the callback from mode 6 never
                // fires.
                dialog?.setOnDismissListener(FeedbackDismissListener(feedbackSubmitted, dismissCallback))
                dialog?.show()
            }

            6 -> {
                val context = (target as TextScripFragment).attachedContext
                // Only a MainActivity host goes back; any other or null context leaves the click
                // with no effect.
                if (context is MainActivity) context.onBackPressed()
            }

            // The nullable cast accepts a null target, which makes the dismiss a no-op.
            3 -> (target as Dialog?)?.dismiss()

            4 -> {
                val context = (target as AIScripFragment).hostContext
                if (context is MainActivity) context.onBackPressed()
            }
            5 -> {
                val context = (target as EditScripFragment).attachedContext
                if (context is MainActivity) context.onBackPressed()
            }
            else -> {
                val context = (target as VoiceScriptFragment).hostContext
                if (context is MainActivity) context.onBackPressed()
            }
        }
    }

}
