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
        // The same ordered lookup is used as in the other dialogs, and id always names the view
        // being checked when the exception is thrown.
        val view = layoutInflater.inflate(2131558435, null, false)
        var id = 2131361928
        val container = ViewFinder.findChildViewById<View>(view, 2131361928) as LinearLayoutCompat?
        if (container != null) {
            id = 2131362058
            val button = ViewFinder.findChildViewById<View>(view, 2131362058) as AppCompatButton?
            if (button != null) {
                id = 2131362108
                if ((ViewFinder.findChildViewById<View>(view, 2131362108) as ConstraintLayout?) != null) {
                    id = 2131362450
                    val indicator1 = ViewFinder.findChildViewById<View>(view, 2131362450) as AppCompatImageView?
                    if (indicator1 != null) {
                        id = 2131362451
                        val indicator2 = ViewFinder.findChildViewById<View>(view, 2131362451) as AppCompatImageView?
                        if (indicator2 != null) {
                            id = 2131362452
                            val indicator3 = ViewFinder.findChildViewById<View>(view, 2131362452) as AppCompatImageView?
                            if (indicator3 != null) {
                                id = 2131362988
                                val view4 = ViewFinder.findChildViewById<View>(view, 2131362988) as AppCompatTextView?
                                if (view4 != null) {
                                    id = 2131363052
                                    // This child is only checked for presence and is not stored in
                                    // the binding.
                                    if ((ViewFinder.findChildViewById<View>(view, 2131363052) as LinearLayout?) != null) {
                                        id = 2131363049
                                        val pager = ViewFinder.findChildViewById<View>(view, 2131363049) as CustomViewPager?
                                        if (pager != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws.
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
        // Swiping stays enabled, so pages can change without the button, and the page listener is
        // registered as well.
        binding?.pager?.setPagingEnabled(true)
        binding?.pager?.addOnPageChangeListener(PageChangeListener(this))
        // The button and view4 share one listener type, told apart by the second argument.
        binding?.button?.setOnClickListener(PageClickListener(this, 0))
        binding?.view4?.setOnClickListener(PageClickListener(this, 1))

        binding?.container?.addView(
            AdsHelper.getInstance().getBottomBanner(this, "TUTORIAL_ACTI_",
                AdViewConfig(26, false))
        )
    }

    fun completeTutorial() {
        // The tutorial is marked seen and RESULT_OK is returned on every exit, including back.
        GCMPreferences(this).setTutorialPage(true)
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Back ends the tutorial instead of returning to the previous page, and super is not called.
     */
    override fun onBackPressed() {
        completeTutorial()
    }

    fun setIndicatorDrawables(
        onImageView: AppCompatImageView?,
        offImageView: AppCompatImageView?,
        offImageView2: AppCompatImageView?
    ) {
        // The first view gets indicator_selector and the other two get indicator_selector2, so
        // exactly one indicator differs.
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
     * Only positions 0 to 2 are handled, and any other value leaves the text and indicators
     * unchanged. For example, position 1 highlights indicator2 and keeps the button text as
     * "next".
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
         * Adding a page needs a new branch in updatePage and a larger END_PAGE, or the last page
         * will not show "done".
         */
        private const val START_PAGE = 0
        private const val END_PAGE = 2
    }
}
