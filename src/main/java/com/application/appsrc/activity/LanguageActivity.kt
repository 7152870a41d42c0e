/*
 * Shows the list of app languages with the saved choice pre-selected, plus a banner ad, and
 * returns RESULT_OK when the page is left. onCreate builds the view binding by hand, checking each
 * required view in turn, then reads the "come_from" extra to decide whether the toolbar shows a
 * back arrow. The language index saved in GCMPreferences picks which loaded LanguageItem starts
 * selected. The list, item view factory and click listener are handed to LanguageAdapter before it
 * is attached to the RecyclerView. Both the back button row and the toolbar navigation go through
 * onBackPressed.
 */
package com.application.appsrc.activity

import views.ViewFinder
import app.ads.banner.AdsHelper
import adapter.LanguageAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import databinding.ActivityLanguageBinding
import engine.app.fcm.GCMPreferences
import model.LanguageItem
import java.util.ArrayList
import app.language.LanguageItemClickListener
import app.language.LanguageItemViewFactory
import locale.LanguageListLoader
import androidx.core.content.ContextCompat
import com.tools.prompter.R

class LanguageActivity : BaseActivity() {

    /**
     * Built once in onCreate; every later use goes through safe calls on it.
     */
    private var binding: ActivityLanguageBinding? = null
    private var preferences: GCMPreferences? = null
    /**
     * True when the launching intent's "come_from" extra was true; the toolbar then gets no
     * navigation icon.
     */
    @JvmField var comeFromSettings: Boolean = false
    @JvmField var languageList: ArrayList<LanguageItem>? = null
    @JvmField var languageAdapter: LanguageAdapter? = null
    /**
     * Position in languageList of the language read from preferences; -1 until onCreate reads it.
     */
    @JvmField var selectedIndex: Int = -1

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * The result is set before finish, so the caller receives RESULT_OK with this activity's
     * intent whichever control closed the page.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (binding == null) {
            // Bind the layout's views; the id of the first missing one is reported
            val rootView = layoutInflater.inflate(R.layout.activity_language, null, false)
            // missingId is moved forward before each lookup, so a failed lookup leaves it naming
            // that view. Example: if adContainer and clLanguage are found but vDivider is not,
            // missingId stays R.id.vDivider and the exception names that resource.
            var missingId = R.id.adContainer
            val adContainer = ViewFinder.findChildViewById<View>(rootView, R.id.adContainer) as LinearLayoutCompat?
            if (adContainer != null) {
                missingId = R.id.clLanguage
                // clLanguage only has to exist; it is not passed into the binding.
                if ((ViewFinder.findChildViewById<View>(rootView, R.id.clLanguage) as ConstraintLayout?) != null) {
                    missingId = R.id.vDivider
                    val dividerView = ViewFinder.findChildViewById<View>(rootView, R.id.vDivider)
                    if (dividerView != null) {
                        missingId = R.id.rvLanguage
                        val languageRecyclerView = ViewFinder.findChildViewById<View>(rootView, R.id.rvLanguage) as RecyclerView?
                        if (languageRecyclerView != null) {
                            missingId = R.id.llBack
                            val backButton = ViewFinder.findChildViewById<View>(rootView, R.id.llBack) as LinearLayoutCompat?
                            if (backButton != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewFinder.findChildViewById<View>(rootView, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    binding = ActivityLanguageBinding(
                                        rootView as ConstraintLayout, adContainer, dividerView,
                                        languageRecyclerView, backButton, toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Catches every failed lookup, because binding is assigned only after all the nested
            // lookups succeed.
            if (binding == null) {
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        setContentView(binding?.root)

        // A missing extra counts as false, so the back arrow is shown.
        comeFromSettings = intent.getBooleanExtra("come_from", false)

        if (preferences == null) preferences = GCMPreferences(this)
        // Records that the language page has been displayed.
        preferences?.languagePageShown(true)

        if (languageAdapter == null) languageAdapter = LanguageAdapter()

        if (comeFromSettings) {
            binding?.toolbar?.navigationIcon = null
        } else {
            binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(
                this, R.drawable.ic_back_arrow
            )
        }

        binding?.run {

            if (preferences != null) {
                // Falls back to DEFAULT_INDEX (0) when the stored language is null. The index must
                // be a valid position in the loaded list, because get throws for any other value.
                selectedIndex = (preferences?.language ?: DEFAULT_INDEX)
                languageList = LanguageListLoader.loadLanguages(this@LanguageActivity)
                // Marks the saved language so the adapter shows it as selected.
                languageList?.get(selectedIndex)?.selected = true
            } else {
                languageList = null
            }

            languageAdapter?.items = languageList
            languageAdapter?.viewFactory = LanguageItemViewFactory.INSTANCE
            languageAdapter?.clickListener = LanguageItemClickListener(this@LanguageActivity, 1)

            // The adapter is attached only after its items, view factory and listener are set.
            languageRecyclerView.setAdapter(languageAdapter)
        }

        binding?.backButton?.setOnClickListener {
            onBackPressed()
        }

        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // The banner view returned by AdsHelper is added as a child of adContainer each time
        // onCreate runs.
        binding?.adContainer?.addView(AdsHelper.getInstance()
            .getRectangleBanner(this@LanguageActivity, "LANGUAGE_PAGE_"))
    }
}
