/*
 * Splash screen. It binds its layout by hand and fails fast, naming the missing view ID. Its
 * listener setup reads a first-launch flag, starts a banner load, wires the start button and the
 * legal links, and schedules a task ten seconds later. The banner callbacks either reveal the
 * start button (first launch) or go straight to launchApp. launchApp opens the paid or unpaid home
 * screen at most once, passing on any click extras.
 */
package com.app.teleprompter.ui.activities

import com.app.teleprompter.R
import databinding.ActivitySplashBinding
import views.ViewFinder
import app.ads.banner.ConsentManager
import app.concurrent.TaskDispatcher
import app.dialogs.BaseDialogActivity
import app.ads.LinkClickListener
import app.ui.clicks.SwitchClickListener
import clicks.VideoPreparedListener
import clicks.VideoErrorListener
import com.tools.prompter.activities.MainActivity
import com.tools.prompter.engine.TransLaunchFullAdsActivity
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import banner.BannerLoader
import handlers.BannerCallback
import listeners.AdViewHolder
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

class SplashActivity : BaseDialogActivity(), AdViewHolder {
    /**
     * Several paths can reach launchApp; this flag lets only the first one start the next screen.
     */
    var launched: Boolean = false
    @JvmField var binding: ActivitySplashBinding? = null
    /**
     * Set true once the banner has either loaded or failed.
     */
    @JvmField var bannerFinished: Boolean = false
    /**
     * Both banner callbacks act only when this is true.
     */
    @JvmField var bannerLoaded: Boolean = false
    @JvmField var preferences: GCMPreferences? = null
    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // binds the layout, reporting the first required view that is missing
        var missingId = R.id.bannerLayout
        run bind@{
            val layout = ViewFinder.findChildViewById<View>(view, R.id.bannerLayout) as LinearLayout? ?: return@bind
            missingId = R.id.animationView
            val animationView = ViewFinder.findChildViewById<View>(view, R.id.animationView) as LottieAnimationView? ?: return@bind
            missingId = R.id.ivSplashBackground
            ViewFinder.findChildViewById<View>(view, R.id.ivSplashBackground) as AppCompatImageView? ?: return@bind
            missingId = R.id.ivSplashImage
            val imageView = ViewFinder.findChildViewById<View>(view, R.id.ivSplashImage) as AppCompatImageView? ?: return@bind
            missingId = R.id.rlHeader
            val header = ViewFinder.findChildViewById<View>(view, R.id.rlHeader) ?: return@bind
            // The header's logo is checked inside the header, and its own ID is thrown directly
            // rather than through missingId.
            if (ViewFinder.findChildViewById<View>(header, R.id.ivLogo) as ImageView? == null) {
                val resourceName = header.resources.getResourceName(R.id.ivLogo)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            header as RelativeLayout
            missingId = R.id.clStart
            val buttonContainer = ViewFinder.findChildViewById<View>(view, R.id.clStart) as ConstraintLayout? ?: return@bind
            missingId = R.id.linearLayout
            val footer = ViewFinder.findChildViewById<View>(view, R.id.linearLayout) ?: return@bind
            // Footer children use their own tracker, so the error names the missing footer child
            // rather than the footer.
            var missingChildId = R.id.llTerms
            val footerBound = run footerBind@{
                if (ViewFinder.findChildViewById<View>(footer, R.id.llTerms) as LinearLayout? == null) return@footerBind false
                missingChildId = R.id.tvPrivacyPolicy
                if (ViewFinder.findChildViewById<View>(footer, R.id.tvPrivacyPolicy) as TextView? == null) return@footerBind false
                missingChildId = R.id.tvAnd
                if (ViewFinder.findChildViewById<View>(footer, R.id.tvAnd) as TextView? == null) return@footerBind false
                missingChildId = R.id.tvTerms
                if (ViewFinder.findChildViewById<View>(footer, R.id.tvTerms) as TextView? == null) return@footerBind false
                true
            }
            if (!footerBound) {
                val resourceName = footer.resources.getResourceName(missingChildId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            footer as LinearLayout
            missingId = R.id.layoutAction
            ViewFinder.findChildViewById<View>(view, R.id.layoutAction) as ConstraintLayout? ?: return@bind
            missingId = R.id.clSplashCenter
            ViewFinder.findChildViewById<View>(view, R.id.clSplashCenter) as ConstraintLayout? ?: return@bind
            missingId = R.id.clSplashBottom
            ViewFinder.findChildViewById<View>(view, R.id.clSplashBottom) as ConstraintLayout? ?: return@bind
            missingId = R.id.splashVideo
            val videoView = ViewFinder.findChildViewById<View>(view, R.id.splashVideo) as VideoView? ?: return@bind
            missingId = R.id.tvSplashTitle
            ViewFinder.findChildViewById<View>(view, R.id.tvSplashTitle) as AppCompatTextView? ?: return@bind
            missingId = R.id.tvSplashSubtitle
            ViewFinder.findChildViewById<View>(view, R.id.tvSplashSubtitle) as AppCompatTextView? ?: return@bind
            missingId = R.id.tvSplashTerms
            ViewFinder.findChildViewById<View>(view, R.id.tvSplashTerms) as AppCompatTextView? ?: return@bind
            // Only six views are kept in the binding; the other lookups only prove that the view
            // exists.
            binding = ActivitySplashBinding(
                view as ConstraintLayout,
                layout,
                animationView,
                imageView,
                buttonContainer,
                videoView
            )
            // Leaves the method on success so the throw after the block runs only when a lookup
            // failed.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Null until setupViews has bound the layout.
     */
    override fun createContentView(): View? {
        return binding?.root
    }

    /**
     * First-launch users get the start button; returning users go straight to launchApp. The !! on
     * preferences needs setupListeners to have run first.
     */
    override fun onBannerLoaded() {
        println("Robin SplashActivity.loadandshowBannerAds")

        Log.d("Robin SplashActivity", "openDashboardThroughBannerFailed: $bannerLoaded")
        bannerFinished = true
        if (preferences != null && preferences!!.isFirsttime && bannerLoaded) {
            setButtonVisibility("openDashboardThroughBannerLoaded", true)
        }

        if (!preferences!!.isFirsttime && bannerLoaded) launchApp()
    }

    /**
     * Same handling as a loaded banner, so the splash moves on whether or not the banner appears.
     */
    override fun onBannerFailed() {
        println("Robin SplashActivity.onBannerFailToLoad")
        bannerFinished = true
        Log.d("Robin SplashActivity", "openDashboardThroughBannerFailed: $bannerLoaded")
        if (preferences != null && preferences!!.isFirsttime && bannerLoaded) {
            setButtonVisibility("openDashboardThroughBannerFailed", true)
        }


        if (!preferences!!.isFirsttime && bannerLoaded) launchApp()
    }


    /**
     * When this activity is not the root of its task, it finishes at once instead of showing a
     * second splash over the existing screens.
     */
    override fun setupListeners() {
        if (!isTaskRoot()) {
            finish()
            return
        }


        launched = false
        preferences = GCMPreferences(this)
        // Only the exact string "true" marks a first launch; null or any other value gives false.
        if (preferences!!.getFirsttimeString() == "true") {
            preferences?.setFirstTime(true)

        } else {
            preferences?.setFirstTime(false)
        }


        // On first launch the button stays hidden behind the animation until a banner callback
        // reveals it.
        if (preferences?.isFirsttime == true) {
            setButtonVisibility("isFirsttime false", false)
        }



        // The loader gets this activity as its view holder, plus a callback object.
        BannerLoader(this, BannerCallback(this, 9))



        binding?.apply {
            buttonContainer?.setOnClickListener(SwitchClickListener(this@SplashActivity, 0))

        }

        // These lookups rely on setupViews having already checked that each view exists, so the !!
        // here should not throw.
        val footer: LinearLayout = findViewById<LinearLayout>(R.id.linearLayout)!!
        val firstLaunch: Boolean = preferences?.isFirsttime!!
        val termsRow = footer.findViewById<LinearLayout>(R.id.llTerms)!!
        val tvTerms = footer.findViewById<TextView>(R.id.tvTerms)!!
        val tvPrivacyPolicy = footer.findViewById<TextView>(R.id.tvPrivacyPolicy)!!
        tvTerms.text = Html.fromHtml("<u>Terms of Service</u>")
        tvPrivacyPolicy.text = Html.fromHtml("<u>Privacy Policy</u>")
        // INVISIBLE keeps the row's space, so the footer layout does not shift for returning
        // users.
        if (!firstLaunch) {
            termsRow.visibility = View.INVISIBLE

        } else {
            termsRow.visibility = View.VISIBLE
        }

        tvTerms.isClickable = true
        // LinkMovementMethod makes the underlined text clickable; each TextView gets its own
        // listener index, 0 for terms and 1 for privacy.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvTerms.setOnClickListener(LinkClickListener(this, 0))

        tvPrivacyPolicy.isClickable = true
        tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyPolicy.setOnClickListener(LinkClickListener(this, 1))



        // The no-argument Handler binds to the calling thread's looper, so the task runs on the UI
        // thread after 10000 ms (10 s).
        val handler = Handler()
        handler.postDelayed(TaskDispatcher(this, 13), 10000)

    }

    fun launchApp() {
        Log.d("Robin SplashActivity", "launchApp: $launched")
        if (!launched) {
            launched = true
            // A purchase leads straight to MainActivity; otherwise the full-screen launch activity
            // opens first.
            val targetClass = if (Slave.hasPurchased(this)) {
                MainActivity::class.java
            } else {
                TransLaunchFullAdsActivity::class.java
            }
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            try {
                // Click extras are forwarded only when both are present; every path tags the
                // intent with full_ads_type "Launch".
                if (clickType == null || clickValue == null) {
                    val launchIntent = Intent(this, targetClass)
                    startActivity(launchIntent.putExtra("full_ads_type", "Launch"))
                } else {
                    val launchIntent = Intent(this, targetClass)
                        .putExtra("click_type", clickType)
                        .putExtra("click_value", clickValue)
                    startActivity(launchIntent.putExtra("full_ads_type", "Launch"))
                }
            } catch (e: Exception) {
                val launchIntent = Intent(this, targetClass)
                startActivity(launchIntent.putExtra("full_ads_type", "Launch"))
            }
            // Finishing removes the splash, so Back does not return to it.
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is hidden; onResume sets the source again and restarts
        // it.
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // With consent, the remote video streams with prepared and error listeners; without it,
        // the static image replaces the video.
        if (ConsentManager.isAllowed(this)) {
            binding?.videoView?.setVideoURI(Uri.parse("https://media.example/engine/assetsnew/files/JLY6HAqUSTCXy23g0asMPgvdCDL8prUF.mp4"))
            binding?.videoView?.setOnPreparedListener(VideoPreparedListener(this, 0))
            binding?.videoView?.setOnErrorListener(VideoErrorListener(this, 0))
            binding?.videoView?.start()
        } else {
            binding?.videoView?.setVisibility(View.GONE)
            binding?.imageView?.setVisibility(View.VISIBLE)
        }


    }


    /**
     * show=true swaps the loading animation for the start button, and false does the reverse;
     * INVISIBLE keeps the button's layout space.
     */
    fun setButtonVisibility(source: String?, show: Boolean) {
        Log.d("Robin SplashActivity", "showButtonAfterAdsLoad: $source $show")
        if (show) {
            binding?.apply {
                animationView?.visibility = View.GONE
                buttonContainer?.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                animationView?.visibility = View.VISIBLE
                buttonContainer?.visibility = View.INVISIBLE
            }

        }
    }

    companion object {
        /** Start-up marker the splash start-up code reads. */
        @JvmField
        var initialValue: Int = 0
    }
}
