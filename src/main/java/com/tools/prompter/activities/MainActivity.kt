/*
 * Hosts the app's navigation graph and manages everything around it: toolbar and ads visibility
 * per destination, in-app update checks, launch-count prompts, push topic subscriptions,
 * permission-gated navigation to the script screens, dashboard menu actions and the exit flow.
 * setupViews is the only place that builds binding, and nearly every later view access goes
 * through that nullable field, so those accesses do nothing until it is set. startRecording saves
 * its arguments in scriptData and scriptCreateNew so it can be called again through
 * activityLauncher once PermissionActivity returns OK. setupListeners adds the exit receiver to
 * BroadcastDispatcher's receivers and actions maps, and onDestroy removes it from both under the
 * same lock. Back presses and the exit broadcast map the exit_type values onto the same exit
 * screens.
 */
package com.tools.prompter.activities

import app.data.model.PreferenceRecord
import startup.AppStartupChecker
import analytics.AdLog
import app.core.MultiHandler
import app.update.UpdateInfoListener
import callbacks.PermissionRetryListener
import app.receiver.BroadcastDispatcher
import app.receiver.ReceiverRecord
import app.ads.banner.AdsHelper
import adview.AdViewConfig
import app.ads.banner.ConsentManager
import startup.InstallListener2
import app.ads.banner.PromptHandler
import startup.TopicSubscribeListener
import androidx.navigation.findNavController
import views.ViewFinder
import databinding.ActivityMainBinding
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavController.OnDestinationChangedListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.tools.prompter.R
import com.tools.prompter.fragments.DashboardFragment
import dagger.hilt.android.AndroidEntryPoint
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.fcm.GCMPreferences
import engine.app.rest.request.DataRequest
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import app.ads.banner.WaterfallIndex
import app.update.UpdateFailureListener
import androidx.navigation.fragment.FragmentNavigator
import app.billing.InstallStateListener
import app.ads.prefs.AdPrefs
import java.io.File
import app.ads.ComponentHolder
import loader.DataRequestLoader
import app.dialogs.BaseDialogActivity
import logging.AppLog
import androidx.core.content.ContextCompat
import app.callbacks.DashboardListCallback
import permissions.PermissionUtils as PermissionHelper
import java.util.ArrayList

/**
 * The main host activity of the application: hosts the navigation fragments, the toolbar,
 * the launch prompts and the exit flow.
 */
@AndroidEntryPoint
class MainActivity : BaseDialogActivity(), OnDestinationChangedListener {
    /**
     * Taken from the nav host fragment in setupListeners; currentFragment reads its current
     * destination, and the dashboard menu and back handling depend on that.
     */
    var navController: NavController? = null
    /**
     * Filled by setupListeners with the update manager, install listener and this activity;
     * onActivityResult and onResume read its first and second slots and skip their work while it
     * is null.
     */
    var appUpdateHelper: ComponentHolder? = null
    override fun setupListeners() {
        // The toolbar starts with the back icon, and showDashboardChrome swaps it for the logo on
        // the dashboard; the navigation click still routes to onBackPressed in both cases.
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.back_icon)
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        binding?.actionLayout?.setOnClickListener { openTextScript() }
        // The cast expects main_nav_host_fragment to hold a NavHostFragment; a missing fragment
        // throws here before any listener is set.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                    as NavHostFragment
        navController = navHostFragment.navController
        navController?.let { navCtrl ->
            // The listener is called at once for the destination already showing, so the app
            // bar and ads holder start in the right state.
            navCtrl.addOnDestinationChangedListener(this)
        }

        // Initialize Google Play In-App Update
        // The holder keeps the update manager (first), the install state listener (second) and
        // the activity (third).
        val updateHelper = ComponentHolder(29, false)
        updateHelper.third = this
        appUpdateHelper = updateHelper
        // Play's fake stands in for the Play Store only when the setting play.store names it.
        val manager = if (app.update.PlayStoreStandIn.named()) app.update.PlayStoreStandIn.updateManager(this)
            else AppUpdateManagerFactory.create(this)
        // The manager must be in first before onActivityResult or onResume run, because both cast
        // first back to AppUpdateManager.
        updateHelper.first = manager
        // The info task is queried once here; onResume queries it again on every resume, so the
        // update status is re-read each time the activity returns to the foreground.
        val appUpdateInfo = manager.appUpdateInfo
        updateHelper.second = InstallStateListener(updateHelper)
        appUpdateInfo.addOnSuccessListener(UpdateInfoListener(updateHelper, this, 11))
            .addOnFailureListener(UpdateFailureListener(this, 1))
        // With the binding present, the rectangle banner is added once for each call of
        // setupListeners.
        if (binding?.adsHolder != null) {
            binding?.adsHolder?.addView(AdsHelper.getInstance().getRectangleBanner(this, "MAIN_ACTI_"))
        }

        // Both delayed tasks below receive this value; for null or an unmatched value the when
        // below takes no branch.
        val clickValue = intent.getStringExtra("click_value")
        // Handler() uses the looper of the thread calling setupListeners, so the navigation below
        // runs on that thread one second after setup.
        Handler().postDelayed({
            when (clickValue) {
                "go_record" -> {
                    openVoiceScript()
                }
                "go_text" -> {
                    openTextScript()
                }
                "go_listen" -> {
                    val db = com.tools.prompter.database.AppDatabase.getInstance(this)
                    // The two lookups run on a plain thread, and only the result is handed back
                    // through runOnUiThread, so the navigation and the Toast happen on the UI
                    // thread.
                    Thread {
                        var script = db.preferenceRecordDao()?.firstRecordedTextScript
                        // A recorded text script is preferred; the first plain text script is used
                        // only when none exists, and when neither exists the toast is shown.
                        if (script == null) {
                            script = db.preferenceRecordDao()?.firstTextScript
                        }
                        runOnUiThread {
                            if (script != null) {
                                openPreviewPlayer(script)
                            } else {
                                Toast.makeText(this@MainActivity, "No record found", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }.start()
                }
            }
        }, 1000)
        // The DL_* deep links come in the same extra; DeferredAction kind 17 opens their screens.
        Handler().postDelayed(app.deferred.DeferredAction(clickValue, this, 17), 1000)

        // Register exit receiver
        val dispatcher = BroadcastDispatcher.get(this)
        val receiver = exitReceiver
        val filter = IntentFilter("Exit_Mapper_For_App")
        // This locks the receivers map, the same object that onDestroy locks, so adding and
        // removing the record in both maps cannot interleave.
        synchronized(dispatcher.receivers) {
            // One record is shared between the receiver's list and each action's list; onDestroy
            // marks it dead and drops it from both.
            val record = ReceiverRecord(filter, receiver)
            var records = dispatcher.receivers[receiver] as ArrayList<ReceiverRecord>?
            if (records == null) {
                records = ArrayList(1)
                dispatcher.receivers[receiver] = records
            }
            records.add(record)
            // The filter has a single action, so one action list gains the record; missing lists
            // are created on first use with capacity 1.
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries = dispatcher.actions[action] as ArrayList<ReceiverRecord>?
                if (entries == null) {
                    entries = ArrayList(1)
                    dispatcher.actions[action] = entries
                }
                entries.add(record)
            }
        }

        // Request Android 13+ notification permission
        requestNotificationPermission()
    }

    /**
     * Requests the Android 13+ notification permission during the first launches.
     */
    fun requestNotificationPermission() {
        // The request is made only on Android 13 and later and only while APP_LAUNCH_COUNT is at
        // most 4; for example, on the fifth launch nothing is asked even if the permission is
        // still denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && DataHubConstant.APP_LAUNCH_COUNT <= 4) {
            val notificationPermissions = PermissionHelper.NOTIFICATION_PERMISSIONS
            if (!PermissionHelper.hasPermissions(this, notificationPermissions)) {
                // Request code 905 must match the check in onRequestPermissionsResult, which shows
                // the explanation dialog after a denial.
                PermissionHelper.requestPermissions(
                    this,
                    notificationPermissions,
                    905
                )
            }
        }
    }

    /**
     * Handles activity results; a failed or cancelled in-app update falls back to the launch prompts.
     *
     * @param requestCode The integer code of the executing request.
     * @param resultCode The result status.
     * @param data The intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK for request 530, a cancel included, lands here;
        // RESULT_OK skips both the listener cleanup and the launch prompts.
        if (requestCode == 530 && resultCode != RESULT_OK) {
            // Unregistering needs both the manager in first and the listener in second; if either
            // is missing that step is skipped, but handleLaunchPrompts still runs.
            appUpdateHelper?.let { helper ->
                (helper.first as AppUpdateManager?)?.let { updateManager ->
                    (helper.second as InstallStateListener?)?.let { installListener ->
                        updateManager.unregisterListener(installListener)
                    }
                }
            }
            handleLaunchPrompts()
        }
        // The superclass is called after this block for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs the launch-time decisions in a fixed order: for users who have not purchased, one
     * launch prompt and the footer banner; then, for everyone, the update dialogs, push
     * registration, topic subscriptions, the delayed exit page provider and the notification click
     * task.
     */
    fun handleLaunchPrompts() {
        val adsHelper = AdsHelper.getInstance()
        val prefs = GCMPreferences(this)
        // This activity's class name and the current time are stored in GCMPreferences before any
        // prompt is chosen.
        prefs.dashboardName = MainActivity::class.java.name
        prefs.setFullAdsTimingExits(System.currentTimeMillis())
        if (!Slave.hasPurchased(this)) {
            AppLog.log("CHECK CHECK 1 PRO " + Slave.IS_PRO);
            AppLog.log("CHECK CHECK 2 WEEKLY " + Slave.IS_WEEKLY);
            AppLog.log("CHECK CHECK 3 MONTHLY " + Slave.IS_MONTHLY);
            AppLog.log("CHECK CHECK 4 QUARTERLY " + Slave.IS_QUARTERLY);
            AppLog.log("CHECK CHECK 5 HALF_YEARLY " + Slave.IS_HALFYEARLY);
            AppLog.log("CHECK CHECK 6 YEARLY " + Slave.IS_YEARLY);
            AppLog.log("here inside applaunch 02")
            // Set when a one-time launch entry matches, so the repeating rules below are skipped
            // on that launch.
            var exitPopAlreadyProcessed = false
            // Each entry lists launch counts for one-time prompts, and the first field that equals
            // the current count wins and ends the loop. For example, count 3 with rate 5, exit 3
            // and removeads 3 shows the cross promo: rate is checked first and fails, exit
            // matches, and the loop breaks before removeads is tested.
            if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT!!.size > 0) {
                for (ij in Slave.LAUNCH_NON_REPEAT_COUNT!!.indices) {
                    val rate = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT!![ij].launch_rate)
                    val exit = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT!![ij].launch_exit)
                    val full = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT!![ij].launch_full)
                    val removeads =
                        ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT!![ij].launch_removeads)
                    AppLog.log("handle launch count  ${DataHubConstant.APP_LAUNCH_COUNT} $rate $exit $full $removeads")
                    if (DataHubConstant.APP_LAUNCH_COUNT == rate
                    ) { //rate
                        AppLog.log("handle launch prompt inside 1 rate")
                        // The prompt cache is created before the rate dialog is shown; it is
                        // ensured again further down for the update dialogs.
                        if (adsHelper.adCache == null) {
                            adsHelper.adCache = PromptHandler(2)
                        }
                        PromptHandler.showRateDialog(false, this)
                        exitPopAlreadyProcessed = true
                        break
                    } else if (DataHubConstant.APP_LAUNCH_COUNT == exit
                    ) {
                        AppLog.log("handle launch prompt ding check inside 2 cp start")
                        AdsHelper.showCrossPromo(this)
                        exitPopAlreadyProcessed = true
                        break
                    } else if (DataHubConstant.APP_LAUNCH_COUNT == removeads
                    ) {
                        AppLog.log("handle launch prompt inside 4 removeads")
                        AdsHelper.openBillingList(this, "v2CallonAppLaunch")
                        exitPopAlreadyProcessed = true
                        break
                    }
                }
            }
            // Repeating rules fire when the launch count is a multiple of the configured value,
            // and only the first matching rule runs, in the order exit, rate, remove ads. For
            // example, count 12 with exit 5, rate 4 and removeads 3 gives 12 % 5 = 2, then 12 % 4
            // = 0, so the rate dialog shows and remove ads is not tried.
            if (!exitPopAlreadyProcessed) {
                AppLog.log("handle launch prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS + "  " + Slave.LAUNCH_REPEAT_EXIT + "  " + Slave.LAUNCH_REPEAT_RATE)
                // A null or empty setting skips its rule before the modulo is taken.
                if (Slave.LAUNCH_REPEAT_EXIT != null && !Slave.LAUNCH_REPEAT_EXIT.equals(
                        "",
                        ignoreCase = true
                    ) && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(Slave.LAUNCH_REPEAT_EXIT) == 0
                ) { //exit popup  12
                    AppLog.log("handle launch prompt inside 12 cp exit")
                    AdsHelper.showCrossPromo(this)
                } else if (Slave.LAUNCH_REPEAT_RATE != null && !Slave.LAUNCH_REPEAT_RATE.equals(
                        "",
                        ignoreCase = true
                    ) && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(Slave.LAUNCH_REPEAT_RATE) == 0
                ) { //rate  11
                    AppLog.log("handle launch prompt inside 11 rate")
                    if (adsHelper.adCache == null) {
                        adsHelper.adCache = PromptHandler(2)
                    }
                    PromptHandler.showRateDialog(false, this)
                } else if (Slave.LAUNCH_REPEAT_REMOVEADS != null && !Slave.LAUNCH_REPEAT_REMOVEADS.equals(
                        "",
                        ignoreCase = true
                    ) && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(Slave.LAUNCH_REPEAT_REMOVEADS) == 0
                ) { //remove ads  14
                    AppLog.log("handle launch prompt inside 14 removeads")
                    AdsHelper.openBillingList(this, "v2CallonAppLaunch")
                }
            }
            println("BBB AHandler.onFullAdLoaded111..." + Slave.hasPurchased(this))
            // The purchase state is checked again before the footer banner is attached to
            // adsHolder with waterfall index 0; binding!! throws if setupViews has not set the
            // binding.
            run {
                if (!Slave.hasPurchased(this)) {
                    val bannerAttach = WaterfallIndex(2)
                    bannerAttach.index = 0
                    adsHelper.getNewBannerFooter(this, "MAIN_ACTI_", bannerAttach, binding!!.adsHolder, AdViewConfig(27, false))
                }
            }
        }
        // This runs for purchased users too, so the update dialogs below always have a prompt
        // cache.
        if (adsHelper.adCache == null) {
            adsHelper.adCache = PromptHandler(2)
        }
        // A forced update (type 1) shows its dialog on every launch while the installed version
        // code differs from UPDATES_version; the try only guards this forced branch.
        try {
            if (Slave.UPDATES_updateTYPE == "1") { //forced

                if (PromptHandler.getVersionCode(this) != Slave.UPDATES_version) {
                    PromptHandler.showUpdateDialog(
                        this,
                        Slave.UPDATES_prompttext,
                        true
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLog.log("checking " + Slave.UPDATES_updateTYPE)
        // A normal update (type 2) shows a dismissible dialog only on launches that are multiples
        // of 3, for example 3, 6 and 9 but not 4, and only while the version differs.
        if (Slave.UPDATES_updateTYPE == "2") {
            if (PromptHandler.getVersionCode(this) != Slave.UPDATES_version && DataHubConstant.APP_LAUNCH_COUNT % 3 == 0
            ) { //normal update
                PromptHandler.showUpdateDialog(this, Slave.UPDATES_prompttext, false)
            }
        }
        //engine start

        //GCM registration request
        val appStartupChecker = AppStartupChecker(this)
        println("353 Logs >> 00")
        // The context and preferences come from the checker, which is also passed to
        // InstallListener2 and TopicSubscribeListener so they work on the same state.
        val startupContext = appStartupChecker.context
        val gcmPreferences = appStartupChecker.gcmPreferences
        // A registration request is built when the device is virtual, when it is not yet
        // registered, or when the stored id is anything other than NA, compared ignoring case; it
        // is executed only if canSendRequest allows it.
        if (RestUtils.isVirtual(startupContext) || !gcmPreferences.isGCMRegister || !gcmPreferences.gcmid.equals(
                "NA",
                ignoreCase = true
            )
        ) {
            println("353 Logs >> 01")
            val dataRequest = DataRequest()
            val gcmRequest = DataRequestLoader(startupContext, InstallListener2(appStartupChecker, 1), 2)
            dataRequest.gcm_id = (gcmPreferences.gcmid)
            if (gcmRequest.canSendRequest()) {
                gcmRequest.execute(dataRequest)
            }
            println("EngineHandler.doGCMRequest already register")
        }
        //topic subscribe if country or version change
        val currentVersion = RestUtils.getVersion(appStartupChecker.context)
        val topicPreferences = appStartupChecker.gcmPreferences
        // Topics are rebuilt when the stored topic app version differs from the current version
        // string, or when not all topics are registered yet.
        if (!currentVersion.equals(topicPreferences.topicAppVersion.toString(),
                ignoreCase = true
            ) || !topicPreferences.isRegisterAllTopics
        ) {

            val topicCountry =
                "C_" + RestUtils.getCountryCode(appStartupChecker.context).toString()

            appStartupChecker.topicApp =
                "AV_" + RestUtils.getVersion(appStartupChecker.context).toString()


            val topicOs =
                "OS_" + RestUtils.getOSVersion(appStartupChecker.context).toString()

            val topicDevice =
                "DV_" + RestUtils.getDeviceVersion(appStartupChecker.context).toString()


            // The date topic uses the Los Angeles date and falls back to the date from the device
            // clock when validateJavaDate rejects it; the month topic has no fallback.
            var topicDate = "DT_" + RestUtils.getDateofLos_Angeles().toString()

            val topicMonth: String = "DT_" + RestUtils.getMonthofLos_Angeles()

            if (!RestUtils.validateJavaDate(RestUtils.getDateofLos_Angeles())) {
                topicDate = "DT_" + RestUtils.getDate(System.currentTimeMillis())
                println("EngineHandler.createTopics not valid $topicDate")
            }
            // The list holds seven topics in a fixed order: all, country, app version, OS, device,
            // date and month.
            appStartupChecker.arrayListReg = ArrayList<String>()
            appStartupChecker.arrayListReg!!.add("all")
            appStartupChecker.arrayListReg!!.add(topicCountry)
            appStartupChecker.arrayListReg!!.add(appStartupChecker.topicApp as String)
            appStartupChecker.arrayListReg!!.add(topicOs)
            appStartupChecker.arrayListReg!!.add(topicDevice)
            appStartupChecker.arrayListReg!!.add(topicDate)
            appStartupChecker.arrayListReg!!.add(topicMonth)
            // The unregister list starts empty on each run.
            appStartupChecker.arrayListUnreg = ArrayList<String>()
            println("EngineHandler.createTopics " + topicPreferences.allSubscribeTopic)
            println("EngineHandler.createTopics topic ver " + (appStartupChecker.topicApp as String) + " " + topicPreferences.topicAppVersion)
            var i = 0
            // There are three cases. If allSubscribeTopic is false, every topic is subscribed with
            // listener kind 0. Otherwise, if the AV_ topic differs from the stored version, the
            // old topic is unsubscribed (kind 2) and the new one subscribed (kind 1). Otherwise
            // registerTopics gets the whole list, but only while not all topics are registered.
            if (!topicPreferences.allSubscribeTopic) {
                while (i < appStartupChecker.arrayListReg!!.size) {
                    val topic = appStartupChecker.arrayListReg!![i]
                    // An exception for one topic is printed, and the loop moves on to the next
                    // topic.
                    try {
                        FirebaseMessaging.getInstance()
                            .subscribeToTopic(topic).addOnCompleteListener(
                                TopicSubscribeListener(
                                    appStartupChecker,
                                    topic, 0
                                )
                            )
                    } catch (e: Exception) {
                        println("Subscribed to $topic topic failed ${e.message}")
                    }
                    i++
                }
            } else if (!(appStartupChecker.topicApp as String).equals(topicPreferences.topicAppVersion, ignoreCase = true)) {
                val oldTopic = topicPreferences.topicAppVersion
                val newTopic = appStartupChecker.topicApp as String
                // The unsubscribe and subscribe tasks are started together, and neither waits for
                // the other to finish.
                val unsubscribeTask = FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic)
                unsubscribeTask.addOnCompleteListener(TopicSubscribeListener(appStartupChecker, oldTopic, 2))
                FirebaseMessaging.getInstance().subscribeToTopic(newTopic)
                    .addOnCompleteListener(TopicSubscribeListener(appStartupChecker, newTopic, 1))
            } else {
                println("EngineHandler.createTopics hi meeenuuu ")
                if (!topicPreferences.isRegisterAllTopics) {
                    appStartupChecker.registerTopics(appStartupChecker.arrayListReg!!)
                }
            }
        }
        // The exit page provider is loaded two seconds after the launch prompts are queued.
        Handler().postDelayed({
            AdsHelper.loadExitPageProvider()
        }, 2000)
        // A notification tap's click extras open the screen their value names (the engine's mapper).
        Handler().post(app.async.TaskRunnable(this, adsHelper, 13))
    }

    /**
     * Two separate rules apply here. The app bar and action layout show only on the dashboard, and
     * the ads holder is hidden only on the video record and chat screens. For example, on
     * chatFragment the app bar and the ads are both gone, while on the dashboard both are visible.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The app bar is only shown on the dashboard destination
        if (destination.id != R.id.dashboardFragment) {
            binding?.appBar?.visibility = View.GONE
            binding?.actionLayout?.visibility = View.GONE
        } else {
            showDashboardChrome()
        }
        val destinationId = destination.id
        if (destinationId != R.id.videoRecordFragment && destinationId != R.id.chatFragment) {
            binding?.adsHolder?.visibility = View.VISIBLE
        } else {
            binding?.adsHolder?.visibility = View.GONE
        }
    }

    /**
     * Each resume re-reads the update info and hands it, with the holder, to MultiHandler; nothing
     * happens until setupListeners has set the holder.
     */
    override fun onResume() {
        super.onResume()
        appUpdateHelper?.let { helper ->
            (helper.first as AppUpdateManager?)
                ?.appUpdateInfo
                ?.addOnSuccessListener(MultiHandler(helper, 29))
        }
    }

    /**
     * Finds the fragment the nav host is showing by matching the current destination's class name
     * against the host's child fragments; it returns the first match, or null.
     */
    val currentFragment: Fragment?
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            val destination = navController?.currentDestination
            // The cast requires a fragment destination; a null or non-fragment current destination
            // throws here, before check runs.
            val className = (destination as FragmentNavigator.Destination)
                .className
            // check throws IllegalStateException when the destination has no class name set.
            check(className != null) { "Fragment class was not set" }
            navHostFragment?.let { nhf ->
                for (frag in nhf.childFragmentManager.fragments.toList()) {
                    if (frag != null && frag.javaClass.name == className) {
                        return frag
                    }
                }
            }
            return null
        }

    /**
     * The script and flag are saved first, so that when PermissionActivity reports Record granted,
     * this method can be called again with the same arguments.
     */
    fun startRecording(script: PreferenceRecord?, createNew: Boolean) {
        scriptData = script
        scriptCreateNew = createNew
        if (PermissionHelper.hasPermissions(this, PermissionHelper.RECORD_PERMISSIONS)) {
            val bundle = Bundle()
            bundle.putSerializable("script_data", script)
            bundle.putBoolean("script_create_new", createNew)
            // The script goes into the bundle as a Serializable under script_data, with
            // script_create_new beside it.
            findNavController(R.id.main_nav_host_fragment).navigate(R.id.go_to_recording_fragment, bundle)
            reportEvent("RECORD_PAGE_", "DEFAULT")
        } else {
            val intent = Intent(this, PermissionActivity::class.java)
            intent.putExtra("permission_type", "Record")
            activityLauncher.launch(intent)
        }
        // The event is logged on both paths, even when the permission screen opens instead of the
        // recording screen.
        AdLog.logEvent(this, "START_RECORDING")
    }

    /**
     * A null script still navigates, with null script_data and a null preview_video.
     */
    fun openPreviewPlayer(script: PreferenceRecord?) {
        val bundle = Bundle()
        bundle.putSerializable("script_data", script)
        bundle.putString("preview_video", script?.videoPath)
        findNavController(R.id.main_nav_host_fragment).navigate(R.id.go_to_player_fragment, bundle)
        AdLog.logEvent(this, "PLAY_RECORDED_SCRIPT")
        reportEvent("PLAYER_PAGE_", "DEFAULT")
    }

    /**
     * Initiates the text script creation flow.
     *
     * Checks for the required recording permissions before navigating to the text script fragment.
     */
    fun openTextScript() {
        // Text, voice and recording all check RECORD_PERMISSIONS, and each tags its
        // permission_type so that activityLauncher can reopen the right flow.
        if (PermissionHelper.hasPermissions(this, PermissionHelper.RECORD_PERMISSIONS)) {
            findNavController(R.id.main_nav_host_fragment).navigate(R.id.go_to_textScript_fragment, null)
            reportEvent("Dashboard", "typescript")
        } else {
            val intent = Intent(this, PermissionActivity::class.java)
            intent.putExtra("permission_type", "Text")
            activityLauncher.launch(intent)
        }
        // Logged whether or not the permission screen was needed.
        AdLog.logEvent(this, "DASHBOARD_TEXT_SCRIPT")
    }

    /**
     * Initiates the voice script recording flow.
     *
     * Checks for the required recording permissions before navigating to the voice script fragment.
     */
    fun openVoiceScript() {
        if (PermissionHelper.hasPermissions(this, PermissionHelper.RECORD_PERMISSIONS)) {
            findNavController(R.id.main_nav_host_fragment).navigate(R.id.go_to_voiceScript_fragment, null)
            reportEvent("Dashboard", "vvoicescript")
        } else {
            val intent = Intent(this, PermissionActivity::class.java)
            intent.putExtra("permission_type", "Voice")
            activityLauncher.launch(intent)
        }
        // Logged whether or not the permission screen was needed.
        AdLog.logEvent(this, "DASHBOARD_VOICE_SCRIPT")
    }

    /**
     * Handles the result from the PermissionActivity.
     * Resumes the navigation (Text, Voice or Record) if permissions were granted.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
            if (result!!.resultCode == RESULT_OK && result.data != null) {
                // Only an OK result that carries data resumes a flow. The permission_type returned
                // by PermissionActivity picks the flow, and any other value does nothing. As a
                // property, the launcher is registered during construction, before the activity
                // starts, which registerForActivityResult requires.
                val type = result.data!!.getStringExtra("permission_type")
                when (type) {
                    "Text" -> openTextScript()
                    "Voice" -> openVoiceScript()
                    "Record" -> startRecording(scriptData, scriptCreateNew)
                }
            }
        })
    /**
     * Restores the dashboard look: it refreshes the options menu, shows the app bar, titles the
     * toolbar and replaces the back icon with the logo. It is called from onDestinationChanged and
     * after clearing the selection in onBackPressed.
     */
    fun showDashboardChrome() {
        invalidateOptionsMenu()
        binding?.appBar?.visibility = View.VISIBLE
        binding?.toolbar?.title = resources.getString(R.string.app_name2)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.logo)
        // When ETC_1 is "1", the action layout stays hidden even on the dashboard; any other
        // value, null included, shows it.
        if (Slave.ETC_1 == "1") {
            binding?.actionLayout?.visibility = View.GONE
        } else {
            binding?.actionLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Set by startRecording and read back when the Record permission flow returns.
     */
    var scriptData: PreferenceRecord? = null
    var scriptCreateNew = false

    /**
     * Receiver for the Exit_Mapper_For_App broadcast: shows the exit screen that fits the exit type.
     */
    val exitReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Types 2 and 3 open ExitAdsType2Activity, types 4 to 6 open ExitAdsActivity, and type 1,
        // any other value or a purchased user get manageAppExit on the main container. The exit
        // screen receives the broadcast's own ExitPageType extra, not the exit type.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            val adsHelper = AdsHelper.getInstance()
            val rootView = binding?.mainContainer
            val exitType = intent.getStringExtra("exit_type")
            val exitPageType = intent.getStringExtra("ExitPageType")

            if (!Slave.hasPurchased(this@MainActivity)) {
                when (exitType) {
                    "exit_type_1" ->
                        adsHelper.manageAppExit(this@MainActivity, rootView)

                    "exit_type_2", "exit_type_3" ->
                        startActivity(
                            Intent(this@MainActivity, ExitAdsType2Activity::class.java)
                                .putExtra("ExitPageType", exitPageType)
                        )

                    "exit_type_4", "exit_type_5", "exit_type_6" ->
                        startActivity(
                            Intent(this@MainActivity, ExitAdsActivity::class.java)
                                .putExtra("ExitPageType", exitPageType)
                        )

                    else ->
                        adsHelper.manageAppExit(this@MainActivity, rootView)
                }
            } else {
                // Purchased users get the standard exit dialog
                adsHelper.manageAppExit(this@MainActivity, rootView)
            }
        }
    }

    /**
     * Inflates the layout and binds its views; throws if a required view is missing.
     */
    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each required view is looked up in turn, and id is moved to it before the lookup, so
        // when one is missing the thrown message names the first missing view. For example, if
        // adsHolder and layoutAction exist but the nav host container does not, id is
        // main_nav_host_fragment.
        var id = R.id.adsHolder
        val adsHolder = ViewFinder.findChildViewById<View>(view, R.id.adsHolder) as LinearLayoutCompat?
        if (adsHolder != null) {
            id = R.id.layoutAction
            val actionLayout = ViewFinder.findChildViewById<View>(view, R.id.layoutAction) as LinearLayout?
            if (actionLayout != null) {
                // The inflated root is cast to ConstraintLayout and passed twice to the binding
                // constructor.
                val rootLayout = view as ConstraintLayout
                id = R.id.main_nav_host_fragment
                if (ViewFinder.findChildViewById<View>(view, R.id.main_nav_host_fragment) as FragmentContainerView? != null) {
                    id = R.id.appBar
                    val appBar = ViewFinder.findChildViewById<View>(view, R.id.appBar) as AppBarLayout?
                    if (appBar != null) {
                        id = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            // binding is set only on this path, and return skips the throw below.
                            binding = ActivityMainBinding(rootLayout, adsHolder, actionLayout, rootLayout, appBar, toolbar)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns the root content view of the activity.
     *
     * @return A [View] representing the root content view.
     */
    override fun createContentView(): View? {
        // Null until setupViews has built the binding.
        return binding?.root
    }

    /**
     * Set only by setupViews; every use in this class goes through a safe call, except binding!!
     * in handleLaunchPrompts.
     */
    var binding: ActivityMainBinding? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment = currentFragment
        // The back steps run in this order: any other destination returns to the dashboard; then
        // selection mode is cleared; then an open search is closed; then non-empty search text is
        // cleared; only then does the exit flow run.
        if (currentFragment !is DashboardFragment) {
            // A null currentFragment also takes this branch, since null is not a
            // DashboardFragment.
            findNavController(R.id.main_nav_host_fragment).navigate(R.id.dashboardFragment, null)
        } else {
            val adapter = currentFragment.adapter
            if (adapter?.selectionMode ?: false) {
                currentFragment.clearSelection()
                showDashboardChrome()
            } else if (currentFragment.isSearchOpen) {
                currentFragment.closeSearch()
            } else {
                val text: CharSequence? = currentFragment.binding?.searchEdit?.text
                // Non-empty search text is cleared and the list refreshed, and this press goes no
                // further.
                if (text!!.length > 0) {
                    currentFragment.binding?.searchEdit?.setText("")
                    currentFragment.refreshList()
                } else {
                    val adsHelper = AdsHelper.getInstance()
                    val layout = binding?.mainContainer
                    Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE)
                    // Type 1 and unknown types use manageAppExit; types 2 and 3 open
                    // ExitAdsType2Activity and types 4 to 6 open ExitAdsActivity, each passing the
                    // exit type itself as ExitPageType. Purchased users and a null EXIT_TYPE fall
                    // through to manageAppExit at the end.
                    if (!Slave.hasPurchased(this)) {
                        val exitType = Slave.EXIT_TYPE
                        if (exitType != null) {
                            when (exitType) {
                                "exit_type_1" -> {
                                    adsHelper.manageAppExit(this, layout)
                                    return
                                }
                                "exit_type_2", "exit_type_3", "exit_type_4", "exit_type_5", "exit_type_6" -> {
                                    // Inside the shared branch, types 4 to 6 take this path, and
                                    // types 2 and 3 go on to ExitAdsType2Activity.
                                    if (exitType != "exit_type_2" && exitType != "exit_type_3") {
                                        startActivity(
                                            Intent(this, ExitAdsActivity::class.java)
                                                .putExtra("ExitPageType", exitType)
                                        )
                                        return
                                    }
                                    startActivity(
                                        Intent(this, ExitAdsType2Activity::class.java)
                                            .putExtra("ExitPageType", exitType)
                                    )
                                    return
                                }
                                else -> {
                                    adsHelper.manageAppExit(this, layout)
                                    return
                                }
                            }
                        }
                    }
                    adsHelper.manageAppExit(this, layout)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister exit receiver
        val dispatcher = BroadcastDispatcher.get(this)
        val receiver = exitReceiver
        // Reverses the registration from setupListeners under the same lock: the receiver's
        // records are removed from the receivers map and marked dead, and every entry for this
        // receiver is dropped from each action list. Action lists that become empty are removed,
        // so the actions map keeps no empty keys.
        synchronized(dispatcher.receivers) {
            val records = dispatcher.receivers.remove(receiver) as ArrayList<ReceiverRecord>?
            if (records != null) {
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    record.dead = true
                    for (j in 0 until record.filter.countActions()) {
                        val action = record.filter.getAction(j)
                        val entries = dispatcher.actions[action] as ArrayList<ReceiverRecord>?
                        if (entries != null) {
                            // Walking backwards keeps removeAt from shifting the indices still to
                            // be visited.
                            for (k in entries.size - 1 downTo 0) {
                                val entry = entries[k]
                                if (entry.receiver === receiver) {
                                    entry.dead = true
                                    entries.removeAt(k)
                                }
                            }
                            if (entries.size <= 0) {
                                dispatcher.actions.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item visibility is then set in onPrepareOptionsMenu, which runs again after each
        // invalidateOptionsMenu call.
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val currentFragment = currentFragment
        // Items are adjusted only on the dashboard: selection mode shows delete and select all,
        // and share is hidden in both states. On other fragments the items keep the visibility
        // from the inflated menu.
        if (currentFragment is DashboardFragment) {
            if (currentFragment.adapter?.selectionMode == true) {
                menu?.findItem(R.id.dasboark_delete)?.isVisible = true
                menu?.findItem(R.id.dasboark_share)?.isVisible = false
                menu?.findItem(R.id.dasboark_select_all)?.isVisible = true
            } else {
                menu?.findItem(R.id.dasboark_delete)?.isVisible = false
                menu?.findItem(R.id.dasboark_share)?.isVisible = false
                menu?.findItem(R.id.dasboark_select_all)?.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Select all works as a toggle on isFiltering. When it is false, every unchecked row is
        // checked and added to filteredItems, and the count becomes that list's size. When it is
        // true, all rows are unchecked, the list is cleared and the count is set to 0.
        if (item.itemId == R.id.dasboark_select_all) {
            val currentFragment = currentFragment
            if (currentFragment is DashboardFragment) {
                val adapter = currentFragment.adapter
                if (adapter != null && !adapter.isFiltering) {
                    val totalSize = adapter.itemCount
                    val filteredItems = adapter.filteredItems
                    // For example, with 5 rows of which 2 are checked, the loop checks the other 3
                    // and adds them.
                    for (i in 0 until totalSize) {
                        if (!adapter.checkedStates[i]) {
                            adapter.checkedStates[i] = true
                            filteredItems?.add(adapter.getItem(i))
                        }
                    }
                    adapter.isFiltering = true
                    adapter.dashboardFragment.updateSelectionCount(filteredItems!!.size)
                    adapter.notifyDataSetChanged()
                    AdLog.logEvent(currentFragment, "DASHBOARD_ALL_SELECTION")
                } else if (adapter != null) {
                    val totalSize = adapter.itemCount
                    for (i in 0 until totalSize) {
                        if (adapter.checkedStates[i]) {
                            adapter.checkedStates[i] = false
                        }
                    }
                    adapter.filteredItems?.clear()
                    adapter.isFiltering = false
                    adapter.dashboardFragment.updateSelectionCount(0)
                    adapter.notifyDataSetChanged()
                }
            }
        } // Handle menu actions
        else if (item.itemId == R.id.dasboark_delete) {
            val currentFragment = currentFragment
            if (currentFragment is DashboardFragment) {
                // Delete needs selection mode and at least one item in filteredItems; otherwise
                // the select_one_item toast is shown.
                if (currentFragment.adapter != null && currentFragment.adapter!!
                        .selectionMode
                ) {
                    val filteredItems = currentFragment.adapter?.filteredItems
                    if (filteredItems != null && filteredItems.size > 0) {
                        currentFragment.confirmDelete(
                            this,
                            DashboardListCallback(currentFragment, 0))
                    } else {
                        currentFragment.showToast(currentFragment.resources.getString(R.string.select_one_item))
                    }
                } else {
                    currentFragment.showToast(currentFragment.resources.getString(R.string.select_one_item))
                }
            }
        } else if (item.itemId == R.id.dasboark_share) {
            val currentFragment = currentFragment
            if (currentFragment is DashboardFragment) {
                val shareText = StringBuilder()
                val nameList = ArrayList<String>()
                val pathList = ArrayList<Uri?>()
                // Selection mode is turned off before checkedStates is read; the checked flags
                // stay set until clearSelection below.
                currentFragment.adapter?.selectionMode = false

                // The loop runs from the last row down, so the text and files come out in reverse
                // row order; for example, checked rows 0 and 2 put row 2's title and text first.
                for (i in currentFragment.adapter!!.itemCount - 1 downTo 0) {
                    val adapter = currentFragment.adapter
                    if (adapter != null) {
                        val checkedStates = adapter.checkedStates
                        if (checkedStates != null && checkedStates[i]) {
                            val record = adapter.getItem(i)
                            nameList.add(record.scriptTitle + "\n" + currentFragment.adapter?.getItem(i)?.scriptText)
                            // The item's videoPath is parsed as a URI, and its path is used as a file
                            // path for FileProvider.
                            pathList.add(Uri.parse(currentFragment.adapter?.getItem(i)?.videoPath))
                        }
                    }
                }

                // Each entry is followed by a blank line, and the share URL is added after one
                // more newline.
                val textArray = nameList.toTypedArray<String?>()
                for (i in textArray.indices) {
                    shareText.append(textArray[i]).append("\n\n")
                }

                AdLog.logEvent(currentFragment, "DASHBOARD_SHARE")

                currentFragment.clearSelection()
                val videoUris = ArrayList(pathList)
                val names = shareText.toString()
                val hostActivity: FragmentActivity = currentFragment.requireActivity()
                val text =
                    names + "\n" + Slave.SHARE_URL
                AdPrefs.shareInProgress = false
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent.setType("video/mp4") // Change as per the file type

                //for files
                val uris = ArrayList<Uri?>()
                // Each path becomes a content URI under the package name plus .provider authority,
                // which must match a FileProvider declared for the app; FileProvider throws for a
                // file outside its configured paths, and URIs with no path are skipped.
                for (fileUri in videoUris) {
                    val filePath = fileUri!!.getPath()
                    if (filePath != null) {
                        val file = File(filePath)
                        val uri =
                            FileProvider.getUriForFile(hostActivity, hostActivity.packageName + ".provider", file)
                        uris.add(uri)
                        hostActivity.grantUriPermission(
                            "targetPackage",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                }

                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

                shareIntent.putExtra(Intent.EXTRA_TEXT, text)

                // The read grant flag on the intent lets the chosen app open the content URIs in
                // EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                hostActivity.startActivity(Intent.createChooser(shareIntent, "Share Post"))

            }
        }
        // The superclass result is returned for every item, whether handled here or not.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Receives permission result callbacks; a denied notification permission shows an explanation dialog.
     *
     * @param requestCode  Integer request code
     * @param permissions  String[] permissions list
     * @param grantResults int[] grant results
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 905 is handled, and only the first grant result is checked; an empty
        // results array shows nothing.
        if (requestCode == 905) {
            if (grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationPermissions = PermissionHelper.NOTIFICATION_PERMISSIONS
                    // The dialog text depends on shouldShowRationale: false shows
                    // permission_notification and true shows permission_requerd_notification; both
                    // retry with the same permissions and request code 905.
                    if (!PermissionHelper.shouldShowRationale(this, notificationPermissions)) {
                        showPermissionDialog(
                            resources.getString(R.string.permission_notification),
                            PermissionRetryListener(this, notificationPermissions, 905, 24)
                        )
                    } else {
                        showPermissionDialog(
                            resources.getString(R.string.permission_requerd_notification),
                            PermissionRetryListener(this, notificationPermissions, 905, 24)
                        )
                    }
                }
            }
        }
    }

    /** Reports a screen event with its navigation label (BaseDialogActivity.reportEvent). */
    fun trackEvent(eventName: String, navigate: String) {
        reportEvent(eventName, navigate)
    }

    companion object {
        /** Flag value of a plain launch (no deep link). */
        const val DEFAULT_FLAG = 0
    }
}
