/*
 * Shows a menu screen whose rows open tutorials, language choice, feedback, sharing, rating, an
 * about page, a billing list or an external link. onViewCreated first checks that the inflated
 * layout holds every required row, icon and label, throwing on the first one missing. It then
 * wraps the rows in a CardItemBinding and registers the fragment as the single click listener for
 * all of them. onClick picks the action by view id. Navigation for back, tutorials and language
 * uses the context saved in onAttach, while the other actions call requireContext or
 * requireActivity.
 */
package com.tools.prompter.fragments

import analytics.AdLog
import app.ads.banner.AdsHelper
import app.ads.banner.ConsentManager
import app.ads.banner.PromptHandler
import views.ViewLookup
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.appsrc.activity.LanguageActivity
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.activities.TutorialActivity
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import app.ads.prefs.AdPrefs
import app.dialogs.PrompterBaseFragment
import databinding.CardItemBinding

class MoreFragment : PrompterBaseFragment(R.layout.fragment_more_new), View.OnClickListener {
    /**
     * Stays null until onViewCreated has passed all its layout checks, and the click listeners for
     * most rows are reached through it.
     */
    @JvmField
    var viewHolder: CardItemBinding? = null
    @JvmField
    var hostContext: Context? = null

    override fun onAttach(context: Context) {
        // Only the first context is kept, so a later onAttach with a different context does not
        // replace it.
        if (hostContext == null) {
            hostContext = context
        }
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id = v?.id
        if (id == R.id.ivBack) {
            val context = hostContext
            // Back only acts when the saved context is MainActivity, and any other host ignores
            // the tap.
            if (context is MainActivity) {
                context.onBackPressed()
            }
        } else if (id == R.id.llTutorials) {
            val context = hostContext
            // With no saved context the screen is not opened, but the event is still logged and
            // the full-screen ad call still runs.
            if (context != null) {
                context.startActivity(
                    Intent(
                        hostContext,
                        TutorialActivity::class.java
                    )
                )
            }
            AdLog.logEvent(this, "MORE_TUTORIAL")
            AdsHelper.getInstance().showFullAds(
                activity,
                "Menu",
                "tutorials"
            )
        } else if (id == R.id.llLanguage) {
            val context = hostContext
            if (context != null) {
                context.startActivity(
                    Intent(
                        hostContext,
                        LanguageActivity::class.java
                    )
                )
            }
            AdLog.logEvent(this, "MORE_LANGUAGE")
            AdsHelper.getInstance().showFullAds(
                activity,
                "Menu",
                "language"
            )
        } else if (id == R.id.llFeedback) {
            AdLog.logEvent(this, "MORE_FEEDBACK")
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // click arrives.
            ConsentManager.showFeedback(requireContext())
        } else if (id == R.id.llFreePrompter) {
            AdLog.logEvent(this, "MORE_FREE_PP")
            moreFreePrompter(requireContext())
        } else if (id == R.id.llShare) {
            AdLog.logEvent(this, "MORE_SHARE")
            ConsentManager().share(requireContext())
        } else if (id == R.id.llRate) {
            AdLog.logEvent(this, "MORE_RATE")
            PromptHandler.showRateDialog(true, requireActivity())
        } else if (id == R.id.llAbout) {
            AdLog.logEvent(this, "MORE_ABOUT")
            AdsHelper.getInstance()
            // Inside apply the receiver is the activity, so it serves both as the Intent's context
            // and as the caller of startActivity.
            requireActivity().apply {
                startActivity(
                    Intent(this, DataHubConstant(this).showAboutUsPage())
                )
            }
        } else if (id == R.id.llGoPremium) {
            AdLog.logEvent(this, "MORE_IN_APP")
            AdsHelper.getInstance()
            val hostActivity = requireActivity()
            // "MORE_PAGE" is passed as the source tag for the billing list opened from this
            // screen.
            AdsHelper.openBillingList(hostActivity, "MORE_PAGE")
        }
    }

    private fun moreFreePrompter(context: Context) {
        // The flag is cleared before the launch attempt, so it stays false even if the launch
        // below fails.
        AdPrefs.allowAppOpen = false
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Slave.MOREAPP_moreurl))
            // NEW_TASK lets startActivity succeed from any Context passed in, including one that
            // is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning Nothing lets each `?: missing(...)` below yield a non-null view type.
        fun missing(id: Int): Nothing {
            // getResourceName gives the full package:type/entry name, which makes the exception
            // message identify the absent view.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val llAbout = ViewLookup.findChildViewById(R.id.llAbout, view) as RelativeLayout?
            ?: missing(R.id.llAbout)
        val ivBack = ViewLookup.findChildViewById(R.id.ivBack, view) as AppCompatImageView?
            ?: missing(R.id.ivBack)
        val llFeedback = ViewLookup.findChildViewById(R.id.llFeedback, view) as RelativeLayout?
            ?: missing(R.id.llFeedback)
        val llLanguage = ViewLookup.findChildViewById(R.id.llLanguage, view) as RelativeLayout?
            ?: missing(R.id.llLanguage)
        val llFreePrompter = ViewLookup.findChildViewById(R.id.llFreePrompter, view) as RelativeLayout?
            ?: missing(R.id.llFreePrompter)
        val llRate = ViewLookup.findChildViewById(R.id.llRate, view) as RelativeLayout?
            ?: missing(R.id.llRate)
        val llShare = ViewLookup.findChildViewById(R.id.llShare, view) as RelativeLayout?
            ?: missing(R.id.llShare)
        val llTutorials = ViewLookup.findChildViewById(R.id.llTutorials, view) as RelativeLayout?
            ?: missing(R.id.llTutorials)
        // clMore is only checked for presence and is not kept.
        if ((ViewLookup.findChildViewById(R.id.clMore, view) as ConstraintLayout?) == null) {
            missing(R.id.clMore)
        }
        // Icons the layout must contain
        for (iconId in intArrayOf(
            R.id.imageView14, R.id.imageView18, R.id.imageView19, R.id.imageView20,
            R.id.imageView27, R.id.imageView28, R.id.imageView30, R.id.imageView31,
            R.id.imageView33, R.id.imageView34, R.id.imageView36, R.id.imageView37,
            R.id.imageView40, R.id.imageView41, R.id.imageView45, R.id.imageView46
        )) {
            if ((ViewLookup.findChildViewById(iconId, view) as AppCompatImageView?) == null) {
                missing(iconId)
            }
        }
        // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
        // only after the earlier checks have passed.
        val root = view as ConstraintLayout
        val llGoPremium = ViewLookup.findChildViewById(R.id.llGoPremium, view) as ConstraintLayout?
            ?: missing(R.id.llGoPremium)
        // Labels the layout must contain
        for (labelId in intArrayOf(
            R.id.textView65, R.id.textView71, R.id.textView73, R.id.textView74,
            R.id.textView77, R.id.textView81, R.id.textView86, R.id.textView97
        )) {
            if ((ViewLookup.findChildViewById(labelId, view) as AppCompatTextView?) == null) {
                missing(labelId)
            }
        }

        // The binding is built only after every check succeeds, so if any check throws, viewHolder
        // keeps its earlier value.
        viewHolder = CardItemBinding(
            root, llAbout, ivBack, llFeedback, llLanguage,
            llFreePrompter, llRate, llShare, llTutorials, llGoPremium
        )
        // ivBack gets its listener from the local variable, while the other rows get theirs
        // through viewHolder.
        ivBack.setOnClickListener(this)
        viewHolder?.llTutorials?.setOnClickListener(this)
        viewHolder?.llLanguage?.setOnClickListener(this)
        viewHolder?.llFeedback?.setOnClickListener(this)
        viewHolder?.llFreePrompter?.setOnClickListener(this)
        viewHolder?.llShare?.setOnClickListener(this)
        viewHolder?.llRate?.setOnClickListener(this)
        viewHolder?.llAbout?.setOnClickListener(this)
        viewHolder?.llGoPremium?.setOnClickListener(this)

        // The premium row is hidden when ETC_1 equals "1" and shown for any other value.
        if (Slave.ETC_1.equals("1")) {
            viewHolder?.llGoPremium?.visibility = View.GONE
        } else {
            viewHolder?.llGoPremium?.visibility = View.VISIBLE
        }
        // The superclass callback runs after the bindings, listeners and visibility are set.
        super.onViewCreated(view, savedInstanceState)
    }
}
