package app.concurrent

import app.ads.banner.AdsHelper
import app.ads.banner.ConsentManager
import app.ads3.ComponentHolder
import logging.AppLog
import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.room.InvalidationTracker
import com.google.common.util.concurrent.ListenableFuture
import com.tools.prompter.fragments.PlayerFragment
import com.tools.prompter.fragments.RecordFragment
import engine.app.EngineActivityCallback
import engine.app.inapp.BillingListActivityNew
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.ads.callback.LaunchFullAdsListener

/**
 * Runnable that performs one of several tasks on [target]; [kind] selects the task.
 */
class DispatchRunnable(val target: Any, val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            DELAYED_TASK -> {
                val holder = target as ComponentHolder
                val future = holder.third as DelayedCallableFuture
                // getAndSet(null) lets only the first run remove the callbacks. Any later run sees
                // null and does nothing.
                if (future.completer.getAndSet(null) != null) {
                    (holder.first as Handler).removeCallbacks(future)
                }
            }
            // CameraX's SequentialExecutor drains its own queue.
            RUN_QUEUE -> {}
            CANCEL_REQUEST -> (target as ListenableFuture<*>).cancel(true)
            // CameraX's ListFuture, WorkManager's ConstraintTrackingWorker and AndroidX's
            // AutoScrollHelper run these steps themselves; their state is internal to them.
            CLEANUP_HELPER, STOP_RUNNABLE, SOURCE_COMPLETE -> {}
            // DiscreteScrollView, OkHttp's TaskRunner and Play Billing's connection timeout run
            // these steps themselves; their state is internal to them.
            SCROLL_SELECTED_ITEM, EXECUTE_EXECUTOR, WAKE_UP -> {}
            MARK_BACKGROUND -> {
                Log.d("EngineActivityCallback", "Hello appForegroundRunnable - run ")
                val callbackRef = target as WeakReference<EngineActivityCallback>
                // If the callback has already been collected, !! throws NullPointerException.
                val mCallBack = callbackRef.get()!!
                mCallBack.isForeground = false
            }
            // The video trimmer updates its own progress.
            UPDATE_PROGRESS -> {}
            LOG_TAG -> {
                Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111")
                val holder = target as ComponentHolder
                val handler = holder.third as AdsHelper
                val activity = holder.first as Activity
                val listener = holder.second as LaunchFullAdsListener
                try {
                    var status = false
                    AppLog.log("cacheHandle >>1 " + DataHubConstant.APP_LAUNCH_COUNT)
                    if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT.size > 0) {
                        for (i in Slave.LAUNCH_NON_REPEAT_COUNT.indices) {
                            val launchCount = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_full)
                            AppLog.log(
                                "cacheHandle >>2 launchCount = " + DataHubConstant.APP_LAUNCH_COUNT + " | launchAdsCount = " + launchCount
                            )
                            // The first matching entry shows the ad and stops the scan, so at most
                            // one ad is shown per run.
                            if (DataHubConstant.APP_LAUNCH_COUNT == launchCount) {
                                status = true
                                AppLog.log("cacheHandle >>3 $launchCount")
                                handler.showLaunchFullAds(activity, "handleLaunchCache", listener)
                                break
                            }
                        }
                    }
                    if (!status) {
                        AppLog.log("cacheHandle >>4 " + Slave.LAUNCH_REPEAT_FULL_ADS)
                        // This path runs only when no non-repeating entry matched. With an
                        // interval of 3, ads show on launches 3, 6, 9 and so on. If the parsed
                        // interval is 0, % throws ArithmeticException, which the catch below logs
                        // and swallows.
                        if (Slave.LAUNCH_REPEAT_FULL_ADS != null && !Slave.LAUNCH_REPEAT_FULL_ADS.equals(
                                "",
                                ignoreCase = true
                            ) && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(
                                Slave.LAUNCH_REPEAT_FULL_ADS
                            ) == 0
                        ) {
                            AppLog.log("cacheHandle >>5 " + Slave.LAUNCH_REPEAT_FULL_ADS)
                            handler.showLaunchFullAds(activity, "handleLaunchCache", listener)
                        }
                    }
                } catch (e: Exception) {
                    AppLog.log("cacheHandle excep ")
                }
            }
            EXECUTE_TRAVERSAL -> try {
                // The activity's default back action.
                (target as Activity).finishAfterTransition()
            } catch (e: IllegalStateException) {
                // Only the IllegalStateException with this exact message is swallowed. Any other
                // message is rethrown.
                if (!TextUtils.equals(
                        e.message,
                        "Can not perform this action after onSaveInstanceState"
                    )
                ) {
                    throw e
                }
            }
            COLLECT -> {
                (target as androidx.customview.widget.ViewDragHelper).abort()
            }
            // LiveData dispatches its posted value itself.
            SETTLE -> {}
            REFRESH_TRACKER -> (target as InvalidationTracker).refreshVersionsSync()
            // Glide's RequestManager adds itself to its lifecycle.
            PROCESS_QUEUE -> {}
            INVALIDATE_MENU -> {
                (target as Activity).invalidateOptionsMenu()
            }
            TIMER -> {
                val activity = target as BillingListActivityNew
                try {
                    // The next tick is posted before any work, so later failures, which are caught
                    // below, do not stop the countdown.
                    activity.timerHandler?.postDelayed(this, 1000)
                    val current =
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val calendar =
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val date = Date()
                    val endDate = Slave.INAPP_EXPERIMENT_END_DATE.toLong()
                    calendar.timeInMillis = endDate
                    if (!date.after(calendar.time)) {
                        if (activity.timerLayout != null) activity.timerLayout!!.visibility =
                            View.VISIBLE
                        if (activity.timerHeader != null) activity.timerHeader!!.visibility =
                            View.VISIBLE
                        var different = calendar.time.time - date.time
                        val daysInMilli = activity.dayMillis
                        val hoursInMilli: Long = activity.hourMillis
                        val minutesInMilli: Long = activity.minuteMillis
                        val elapsedDays = different / daysInMilli
                        different = different % daysInMilli
                        val elapsedHours = different / hoursInMilli
                        different = different % hoursInMilli
                        val elapsedMinutes = different / minutesInMilli
                        different =
                            different % minutesInMilli
                        val elapsedSeconds =
                            different / activity.secondMillis
                        // Days are folded into the hour field. For example, 1 day 2 hours shows as
                        // "26".
                        val hours = String.format(
                            "%02d", if (elapsedDays.toInt() > 0) elapsedHours + elapsedDays * 24 else elapsedHours
                        )
                        val minutes = String.format(
                            "%02d", elapsedMinutes
                        )
                        val seconds = String.format(
                            "%02d", elapsedSeconds
                        )
                        if (activity.hoursText != null) activity.hoursText!!.text = hours
                        if (activity.hoursLabel != null) activity.hoursLabel!!.text = "HRS"
                        if (activity.minutesText != null) activity.minutesText!!.text = ":$minutes"
                        if (activity.minutesLabel != null) activity.minutesLabel!!.text = "MIN"
                        if (activity.secondsText != null) activity.secondsText!!.text = ":$seconds"
                        if (activity.secondsLabel != null) activity.secondsLabel!!.text = "SEC"
                    } else {
                        if (activity.timerLayout != null) activity.timerLayout!!.visibility =
                            View.GONE
                        if (activity.timerHeader != null) activity.timerHeader!!.visibility =
                            View.GONE
                        if (activity.timerRunnable != null && activity.timerHandler != null) activity.timerHandler!!.removeCallbacks(
                            activity.timerRunnable!!
                        )
                    }
                    System.out.println("printing inapp page experiment time current time $date  endTime: " + Slave.INAPP_EXPERIMENT_END_DATE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.out.println(
                        "checking timer Exception..." + e.message
                    )
                }
            }
            // Glide's ActiveResources and ViewPager run these steps themselves.
            INVOKE_LISTENER, REQUEST_FOCUS -> {}
            CHECK_CONSTRAINTS -> {
                val playerFragment = target as PlayerFragment
                try {
                    // postDelayed runs only if updateProgress returns normally. An exception ends
                    // the 100 ms cycle.
                    PlayerFragment.updateProgress(playerFragment)
                    playerFragment.handler.postDelayed(this, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val currentTime = SystemClock.uptimeMillis()
                val recordFragment = target as RecordFragment
                // totalPaused holds the uptime the current segment started at, startTime the
                // segment's elapsed time and pauseTime the time of earlier segments.
                val elapsed = currentTime - recordFragment.totalPaused
                recordFragment.startTime = elapsed
                // For example, a pauseTime of 3,000 plus 3,722,500 ms elapsed is 3,725 s, shown as
                // 01:02:05.
                val elapsedTimeInSeconds = ((recordFragment.pauseTime + elapsed) / 1000).toInt()
                val hours = elapsedTimeInSeconds / 3600
                val minutes = (elapsedTimeInSeconds % 3600) / 60
                val seconds = elapsedTimeInSeconds % 60
                recordFragment.binding?.timerText?.text = (String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds))
                // A delay of 0 reposts on the next handler pass, so the text is refreshed as often
                // as the handler runs.
                recordFragment.mainHandler.postDelayed(this, 0)
            }
        }
    }

    companion object {
        private const val DELAYED_TASK = 0
        private const val RUN_QUEUE = 1
        private const val CANCEL_REQUEST = 2
        private const val CLEANUP_HELPER = 3
        private const val STOP_RUNNABLE = 4
        private const val SOURCE_COMPLETE = 5
        private const val SCROLL_SELECTED_ITEM = 6
        private const val EXECUTE_EXECUTOR = 7
        private const val WAKE_UP = 8
        private const val MARK_BACKGROUND = 9
        private const val UPDATE_PROGRESS = 10
        private const val LOG_TAG = 11
        private const val EXECUTE_TRAVERSAL = 12
        private const val COLLECT = 13
        private const val SETTLE = 14
        private const val REFRESH_TRACKER = 15
        private const val PROCESS_QUEUE = 16
        private const val INVALIDATE_MENU = 17
        private const val TIMER = 18
        private const val INVOKE_LISTENER = 19
        private const val REQUEST_FOCUS = 20
        private const val CHECK_CONSTRAINTS = 21
    }
}
