/*
 * Three-page tutorial shown as a dialog-style activity. setupViews builds TutorialBinding from the
 * inflated layout and fails with the name of the first missing view. createContentView returns its
 * root, which is null until the binding exists. setupListeners connects a TutorialPagerAdapter to
 * the pager, registers a page-change listener, wires Proceed and Skip, and adds a banner.
 * updatePage sets the button label and which indicator is lit for a page. completeTutorial, which
 * also handles back, records the tutorial as shown and finishes with RESULT_OK.
 */
package com.tools.prompter.activities

import views.ViewFinder
import app.ads.banner.AdsHelper
import app.dashboard.TutorialPagerAdapter
import tutorial.PageChangeListener
import tutorial.PageClickListener
import adview.AdViewConfig
import app.dialogs.BaseDialogActivity
import com.tools.prompter.R
import com.tools.prompter.utils.CustomViewPager
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import engine.app.fcm.GCMPreferences
import databinding.TutorialBinding

@AndroidEntryPoint
class TutorialActivity : BaseDialogActivity() {
    var binding: TutorialBinding? = null

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_tutorial, null, false)
        // id always names the view being looked up, so a failed lookup reports the right resource.
        // clMain and llIndicators are only checked for presence and are not kept in the binding.
        var id = R.id.adsHolder
        val container = ViewFinder.findChildViewById<View>(view, R.id.adsHolder) as LinearLayoutCompat?
        if (container != null) {
            id = R.id.btnProceed
            val button = ViewFinder.findChildViewById<View>(view, R.id.btnProceed) as AppCompatButton?
            if (button != null) {
                id = R.id.clMain
                if ((ViewFinder.findChildViewById<View>(view, R.id.clMain) as ConstraintLayout?) != null) {
                    id = R.id.ivIndicator1
                    val indicator1 = ViewFinder.findChildViewById<View>(view, R.id.ivIndicator1) as AppCompatImageView?
                    if (indicator1 != null) {
                        id = R.id.ivIndicator2
                        val indicator2 = ViewFinder.findChildViewById<View>(view, R.id.ivIndicator2) as AppCompatImageView?
                        if (indicator2 != null) {
                            id = R.id.ivIndicator3
                            val indicator3 = ViewFinder.findChildViewById<View>(view, R.id.ivIndicator3) as AppCompatImageView?
                            if (indicator3 != null) {
                                id = R.id.txtSkip
                                val view4 = ViewFinder.findChildViewById<View>(view, R.id.txtSkip) as AppCompatTextView?
                                if (view4 != null) {
                                    id = R.id.llIndicators
                                    if ((ViewFinder.findChildViewById<View>(view, R.id.llIndicators) as LinearLayout?) != null) {
                                        id = R.id.viewPager
                                        val pager = ViewFinder.findChildViewById<View>(view, R.id.viewPager) as CustomViewPager?
                                        if (pager != null) {
                                            // Field mapping: container is adsHolder, button is
                                            // btnProceed, indicator1 to indicator3 are the page
                                            // dots, view4 is txtSkip and pager is viewPager. The
                                            // root cast throws if the layout root is not a
                                            // ConstraintLayout.
                                            binding = TutorialBinding(
                                                view as ConstraintLayout, container, button,
                                                indicator1, indicator2, indicator3, view4, pager
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createContentView(): View? {
        return binding?.root
    }

    override fun setupListeners() {
        val adapter = TutorialPagerAdapter(supportFragmentManager)
        binding?.pager?.adapter = adapter
        // Swiping is switched on explicitly on the custom pager.
        binding?.pager?.setPagingEnabled(true)
        binding?.pager?.addOnPageChangeListener(PageChangeListener(this))
        // Proceed and Skip both use PageClickListener and are told apart only by the second
        // argument, 0 or 1.
        binding?.button?.setOnClickListener(PageClickListener(this, 0))
        binding?.view4?.setOnClickListener(PageClickListener(this, 1))

        binding?.container?.addView(
            AdsHelper.getInstance().getBottomBanner(this, "TUTORIAL_ACTI_",
                AdViewConfig(26, false))
        )
    }

    /**
     * Always finishes with RESULT_OK and an empty intent, whichever page the user had reached,
     * after saving the tutorial flag.
     */
    fun completeTutorial() {
        GCMPreferences(this).setTutorialPage(true)
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Back does not step to the previous page; it ends the whole tutorial through the same
     * completion path.
     */
    override fun onBackPressed() {
        completeTutorial()
    }

    /**
     * The first view gets indicator_selector and the other two get indicator_selector2. Each view
     * is loaded as its own drawable, and null views are skipped.
     */
    fun setIndicatorDrawables(
        onImageView: AppCompatImageView?,
        offImageView: AppCompatImageView?,
        offImageView2: AppCompatImageView?
    ) {
        onImageView?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.indicator_selector
            )
        )
        offImageView?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.indicator_selector2
            )
        )
        offImageView2?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.indicator_selector2
            )
        )
    }

    /**
     * Pages 0 and 1 label the button "next" and page 2 labels it "done". The lit dot matches the
     * page: for example, position 1 lights indicator2 and dims indicator1 and indicator3. Any
     * position outside 0 to 2 changes nothing.
     */
    fun updatePage(position: Int) {
        when (position) {
            START_PAGE -> {
                binding?.button?.text = getString(R.string.next)
                setIndicatorDrawables(
                    binding?.indicator1,
                    binding?.indicator2,
                    binding?.indicator3
                )
            }

            1 -> {
                binding?.button?.text = getString(R.string.next)
                setIndicatorDrawables(
                    binding?.indicator2,
                    binding?.indicator1,
                    binding?.indicator3
                )
            }

            END_PAGE -> {
                binding?.button?.text = getString(R.string.done)
                setIndicatorDrawables(
                    binding?.indicator3,
                    binding?.indicator1,
                    binding?.indicator2
                )
            }
        }
    }

    companion object {
        /**
         * START_PAGE and END_PAGE bound the three positions that updatePage handles, with the
         * middle page written as the literal 1.
         */
        private const val START_PAGE = 0
        private const val END_PAGE = 2
    }
}
