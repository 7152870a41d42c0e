/*
 * Runs one task on an untyped target, chosen by the integer kind passed to the constructor; each
 * branch of run() casts target to the type that task needs, so a kind paired with the wrong target
 * fails with a ClassCastException. Two branches delegate to helpers: REFRESH_TRACKER goes through
 * refreshInvalidationTracker, which calls collectInvalidatedTables inside a transaction, and
 * RUN_QUEUE goes through drainQueue. Several branches (AUTO_SCROLL, TIMER, PLAYER_PROGRESS and the
 * fallback) post this same runnable again, so one instance becomes a repeating tick that lasts
 * until a branch stops reposting it. Any kind without a named constant falls to the final branch,
 * which updates a recording timer.
 */
package app.concurrent

import actionbar.ToolbarActionDelegate
import app.ads.banner.AdsHelper
import app.ads.banner.ConsentManager
import app.ads.ComponentHolder
import app.async.ValueListenerHolder
import app.async.TaskRunnable
import billing.ErrorCodes
import billing.ErrorReporter
import billing.StatusHolder
import constraints.ConstraintsTracker
import app.ads.callback.LaunchFullAdsListener
import logging.AppLog
import pager.ScrollPager
import references.CleanableReference
import refs.ReferenceCleaner
import scroll.EdgeAutoScroller
import scroll.ListScrolls
import sqlframework.OpenHelperImpl
import sqlquery.SimpleQuery
import tasklog.TaskLogger
import tasks.TaskDispatcher
import workruntime.WorkRuntime
import android.app.Activity
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.LIVE_DATA_NOT_SET
import androidx.lifecycle.mDataLock
import androidx.lifecycle.mPendingData
import androidx.lifecycle.setValue
import workruntime.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.gowtham.library.ui.ActVideoTrimmer
import com.gowtham.library.ui.seekbar.widgets.CrystalSeekbar
import com.tools.prompter.fragments.PlayerFragment
import com.tools.prompter.fragments.RecordFragment
import com.yarolegovich.discretescrollview.DiscreteScrollView
import engine.app.EngineActivityCallback
import engine.app.inapp.BillingListActivityNew
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable that performs one of several tasks on [target]; [kind] selects the task.
 */
class DispatchRunnable(val target: Any, val kind: Int) :
    Runnable {

    // Re-reads the invalidated tables and notifies the registered observers.
    private fun refreshInvalidationTracker() {
        val tracker = target as InvalidationTrackerState
        // The close lock is held for the whole check-and-read so the database cannot close
        // mid-query; each early return below still passes through the finally that unlocks it.
        val lock = tracker.database.`getCloseLock$room_runtime_release`()
        lock.lock()
        // The try is an expression: its value, either the ids or an empty set from a catch,
        // becomes invalidatedTableIds, while an early return inside it skips the observer loop
        // entirely.
        val invalidatedTableIds: Set<Int> = try {
            if (!tracker.isOpen()) {
                return
            }
            // compareAndSet clears the pending flag atomically, so if two refreshes run back to
            // back, only the one that sees true does the work and the other returns here.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return
            }
            // The flag was already cleared above, so returning here leaves the marked rows in the
            // log until something sets pendingRefresh again.
            if (tracker.database.inTransaction()) {
                return
            }
            val db = (tracker.database.openHelper as OpenHelperImpl).openDatabase()
            db.beginTransaction()
            try {
                val ids = collectInvalidatedTables()
                // If collectInvalidatedTables throws, this line is skipped, endTransaction rolls
                // back, and the catches below turn IllegalStateException or SQLiteException into
                // an empty set.
                db.markSuccessful()
                ids
            } finally {
                db.endTransaction()
            }
        } catch (e: IllegalStateException) {
            // Both catches log and yield an empty set, so a closed or failing database means no
            // observer calls rather than a crash; other exception types still propagate after the
            // lock is released.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            emptySet()
        } catch (e: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
            emptySet()
        } finally {
            lock.unlock()
        }
        // Observers are notified after the close lock is released, but while holding the monitor of
        // tracker.observers, which also guards iteration over it.
        if (invalidatedTableIds.isNotEmpty()) {
            synchronized(tracker.observers) {
                val iterator = tracker.observers.iterator()
                while (iterator.hasNext()) {
                    // Every observer receives the same id set, and each map value must be an
                    // InvalidationObserver or the cast throws while the monitor is held.
                    val entry = iterator.next() as Map.Entry<*, *>
                    (entry.value as InvalidationObserver).onInvalidated(invalidatedTableIds)
                }
            }
        }
    }

    /**
     * Collects the int in column 0 of each row flagged invalidated = 1; the set removes repeats,
     * so rows with ids 2, 5, 2 give {2, 5}. refreshInvalidationTracker calls it inside its open
     * transaction.
     */
    fun collectInvalidatedTables(): Set<Int> {
        val tracker = target as InvalidationTrackerState
        val invalidatedTableIds = buildSet {
            // use closes the cursor even if reading a row throws.
            tracker.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }
        }
        // tracker.cleanupStatement runs only when rows were found. It runs inside the caller's
        // transaction, so the read and the statement commit or roll back together.
        if (invalidatedTableIds.isNotEmpty()) {
            // A null cleanupStatement throws IllegalStateException here, which
            // refreshInvalidationTracker catches and turns into an empty set, so no observer is
            // told.
            checkNotNull(tracker.cleanupStatement)
            val statement = tracker.cleanupStatement
            requireNotNull(statement)
            statement.execute()
        }
        return invalidatedTableIds
    }

    // Runs queued tasks one after another until the queue is empty.
    fun drainQueue() {
        // hasSetRunning makes the state check and the runCount increment happen only on the first
        // pass of the loop, both under the queue lock.
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val executor = target as SequentialExecutor
                val runnable: Runnable = synchronized(executor.queue) {
                    if (!hasSetRunning) {
                        // If state is already 4 when this drain begins, it returns without polling
                        // any task.
                        if (executor.state == 4) {
                            return
                        }
                        // runCount rises once per drain, not per task: a drain that runs three
                        // tasks adds 1.
                        executor.runCount += 1L
                        executor.state = 4
                        hasSetRunning = true
                    }
                    val next = executor.queue.poll() as Runnable?
                    if (next == null) {
                        // The empty poll, the reset to state 1 and the return all happen in one
                        // locked block, so no task can be queued between the check and the state
                        // change.
                        executor.state = 1
                        return
                    }
                    next
                }
                // Thread.interrupted() reads and clears the flag before each task, so one task's
                // interrupt does not carry into the next, while the or keeps a record that any
                // interrupt happened.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    // The task runs after the queue lock is released, so other threads can add to
                    // the queue while it runs.
                    runnable.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException is logged and the loop moves on to the next task; an
                    // Error escapes to run(), which resets the state.
                    Log.e("SequentialExecutor", "Exception while executing runnable $runnable", e)
                }
            }
        } finally {
            if (interruptedDuringTask) {
                // The interrupt is restored once, after the loop ends by return or by exception.
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {
            CANCEL_SCHEDULED -> {
                val holder = target as ComponentHolder
                val future = holder.third as DelayedCallableFuture
                // getAndSet(null) lets only the first run that finds a non-null completer remove
                // the callback; any later run sees null and does nothing.
                if (future.completer.getAndSet(null) != null) {
                    (holder.first as Handler).removeCallbacks(future)
                }
            }
            RUN_QUEUE -> {
                val executor = target as SequentialExecutor
                try {
                    drainQueue()
                } catch (e: Error) {
                    // Without this reset, state would stay 4 after an Error and every later
                    // drainQueue call would return at its first check without running anything.
                    synchronized(executor.queue) {
                        executor.state = 1
                    }
                    throw e
                }
            }
            // cancel(true) also asks for the running task to be interrupted.
            CANCEL_REQUEST -> (target as ListenableFuture<*>).cancel(true)
            CLEAR_HOLDER -> {
                val holder = target as ValueListenerHolder
                // Both fields are cleared, so the holder keeps no reference to the value or the
                // listener.
                holder.value = null
                holder.listener = null
            }
            START_DELEGATE_WORK -> {
                val worker = target as ConstraintTrackingWorker
                val className =
                    worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                // worker.future receives a failure result on three paths: a blank class name, a null from the
                // factory, or a missing spec.
                if (TextUtils.isEmpty(className)) {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.")
                    worker.future.set(ListenableWorker.Result.failure())
                } else {
                    // The factory may return null, which is checked on the next line.
                    worker.delegate = worker.workerFactory.createWorkerWithDefaultFallback(
                        worker.applicationContext, className, worker.workerParameters
                    )
                    if (worker.delegate == null) {
                        Logger.get().error(
                            ConstraintTrackingWorker.TAG, "No worker to delegate to."
                        )
                        worker.future.set(ListenableWorker.Result.failure())
                    } else {
                        val delegatedSpec =
                            WorkRuntime.getInstance(worker.applicationContext).workDatabase
                                .specDao()
                                .getSpec(worker.id.toString())
                        // The spec is looked up by this worker's own id, not by the delegate's
                        // class name.
                        if (delegatedSpec == null) {
                            worker.future.set(ListenableWorker.Result.failure())
                        } else {
                            val workConstraintsTracker = ConstraintsTracker(
                                worker.applicationContext,
                                worker.taskExecutor,
                                worker
                            )
                            // The tracker is given only this one spec, and the constraint check
                            // right after uses the same id.
                            workConstraintsTracker.replace(listOf(delegatedSpec))
                            if (workConstraintsTracker.areAllConstraintsMet(worker.id.toString())) {
                                Logger.get()
                                    .error(
                                        ConstraintTrackingWorker.TAG,
                                        "Constraints met for delegate " + className
                                    )
                                try {
                                    val future = worker.delegate.startWork()
                                    // The listener is run on backgroundExecutor once the
                                    // delegate's future completes.
                                    future.addListener(
                                        TaskRunnable(
                                            worker, 5, future, false
                                        ),
                                        worker.backgroundExecutor
                                    )
                                } catch (throwable: Throwable) {
                                    Logger.get().error(
                                        ConstraintTrackingWorker.TAG,
                                        "Delegated worker " + className + " threw exception in startWork.",
                                        throwable
                                    )
                                    val lock = worker.lock
                                    // If startWork throws, the result passed to worker.future depends
                                    // on worker.areConstraintsUnmet, read under worker.lock.
                                    synchronized(lock) {
                                        // An exception from startWork becomes a retry when
                                        // constraints are marked unmet, and a failure otherwise.
                                        if (worker.areConstraintsUnmet) {
                                            Logger.get()
                                                .error(
                                                    ConstraintTrackingWorker.TAG,
                                                    "Constraints were unmet, Retrying."
                                                )
                                            worker.future.set(ListenableWorker.Result.retry())
                                        } else {
                                            worker.future.set(ListenableWorker.Result.failure())
                                        }
                                    }
                                }
                            } else {
                                Logger.get()
                                    .error(
                                        ConstraintTrackingWorker.TAG,
                                        "Constraints not met for delegate " + className + ". Requesting retry."
                                    )
                                worker.future.set(ListenableWorker.Result.retry())
                            }
                        }
                    }
                }
            }
            AUTO_SCROLL -> {
                val autoScroller = target as EdgeAutoScroller
                // When animating is false, nothing runs and nothing is reposted, which ends the
                // frame loop.
                if (autoScroller.animating) {
                    val needsReset = autoScroller.needsReset
                    val scroller = autoScroller.ramp
                    if (needsReset) {
                        // A reset restarts the ramp at the current time. stopTime -1 fails the
                        // stopTime > 0 test below, so no stop is pending yet.
                        autoScroller.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.deltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    // The loop stops when a stop time is set and its ramp-down has ended, or when
                    // shouldAnimate() returns false. For example, stopTime 1,000 with
                    // rampDownDuration 500 stops on the first frame after 1,500.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                        return
                    }
                    val scrollView = autoScroller.targetView
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false
                        val now = SystemClock.uptimeMillis()
                        // The cancel is sent once so the list drops any touch gesture already in
                        // progress before scrolling starts.
                        val event = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_CANCEL,
                            0.0f, 0.0f, 0
                        )
                        scrollView.onTouchEvent(event)
                        event.recycle()
                    }
                    // A deltaTime of 0 means the reset block never ran, so there is no earlier
                    // frame time to measure from.
                    if (scroller.deltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                    val u = scroller.valueAt(currentAnimationTimeMillis)
                    val elapsed = currentAnimationTimeMillis - scroller.deltaTime
                    scroller.deltaTime = currentAnimationTimeMillis
                    // u*4 - 4*u*u equals 4u(1-u), which is 0 at u = 0 and u = 1 and peaks at 1
                    // when u = 0.5. For example, 16 ms elapsed at u = 0.5 with targetVelocityY 2
                    // gives 16 * 1 * 2 = 32.
                    val deltaY = (elapsed * (u * 4.0f + -4.0f * u * u) * scroller.targetVelocityY).toInt()
                    ListScrolls.scrollBy(autoScroller.listView, deltaY)
                    // Reposting on the next animation frame makes this runnable its own loop until
                    // the stop check above returns.
                    ViewCompat.postOnAnimation(scrollView, this)
                }
            }
            SCROLL_SELECTED_ITEM -> (target as DiscreteScrollView).b()
            RUN_TASKS -> {
                val queue = target as TaskDispatcher
                while (true) {
                    // The task is taken while the dispatcher's monitor is held; a null result ends
                    // this thread's loop.
                    val task = synchronized(queue) { queue.awaitTaskToRun() } ?: return
                    val runnable = task.queue!!
                    val isLoggable = TaskDispatcher.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    // Timing is measured only when FINE logging is enabled. Otherwise startNanos
                    // stays -1 and is never read.
                    if (isLoggable) {
                        startNanos = System.nanoTime()
                        TaskLogger.log(task, runnable, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        // If the task throws, this same runnable is handed to the backend executor
                        // so remaining tasks keep being drained, and the throwable is then
                        // rethrown to end this run.
                        TaskDispatcher.runTask(queue, task)
                    } catch (e: Throwable) {
                        try {
                            (queue.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (isLoggable) {
                                TaskLogger.log(
                                    task, runnable,
                                    "failed a run in " + TaskLogger.formatDuration(
                                        System.nanoTime() - startNanos
                                    )
                                )
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLogger.log(
                            task, runnable,
                            "finished run in " + TaskLogger.formatDuration(
                                System.nanoTime() - startNanos
                            )
                        )
                    }
                }
            }
            BILLING_CONNECT_TIMEOUT -> {
                val holder = target as StatusHolder
                // The client is marked disconnected and its service dropped before the timeout is
                // reported.
                holder.client.connectionState = 0
                holder.client.service = null
                val timeout = ErrorCodes.TIMEOUT
                // The event is logged on the client, and the same timeout result is then delivered
                // to the holder.
                val event = ErrorReporter.build(24, 6, timeout)
                holder.client.logEvent(event)
                holder.deliverResult(timeout)
            }
            MARK_BACKGROUND -> {
                Log.d("EngineActivityCallback", "Hello appForegroundRunnable - run ")
                val callbackRef = target as WeakReference<EngineActivityCallback>
                // The !! throws NullPointerException if the referenced callback has already been
                // collected.
                val callback = callbackRef.get()!!
                callback.isForeground = false
            }
            TRIMMER_PROGRESS -> {
                val activity = target as ActVideoTrimmer
                try {
                    // Integer division by 1000 truncates, so a currentPosition of 2,750 stores 2
                    // in K.
                    activity.K = activity.d.currentPosition / 1000L
                    activity.v.setText(ActVideoTrimmer.h(activity, activity.d.currentPosition))
                    activity.w.setText(ActVideoTrimmer.h(activity, activity.d.duration))
                    // Both values are cut to whole seconds before dividing. For example, a
                    // position of 2,750 and a duration of 10,400 give 2 / 10 * 100 = 20.
                    activity.B.setProgress(
                        ((activity.d.currentPosition / 1000f).toLong()
                            .toDouble() / (activity.d.duration / 1000f).toLong()
                            .toDouble() * 100).toInt()
                    )
                    if (activity.d.playWhenReady) {
                        // Once K passes z, playWhenReady is turned off instead of moving the
                        // seekbar thumb.
                        if (activity.K <= activity.z) {
                            val currentProgressToThumb =
                                activity.K.toInt()
                            val crystalSeekbar: CrystalSeekbar =
                                activity.C
                            crystalSeekbar.h = currentProgressToThumb
                            crystalSeekbar.a()
                        } else {
                            activity.d.playWhenReady = false
                        }
                    }
                } finally {
                    // Being in finally, activity.M is reposted after 1,000 ms even when the body
                    // above throws.
                    activity.F.postDelayed(
                        activity.M,
                        1000
                    )
                }
            }
            LAUNCH_FULL_ADS -> {
                Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111")
                val holder = target as ComponentHolder
                val adsHelper = holder.third as AdsHelper
                val activity = holder.first as Activity
                val listener = holder.second as LaunchFullAdsListener
                try {
                    var status = false
                    AppLog.log("cacheHandle >>1 " + DataHubConstant.APP_LAUNCH_COUNT)
                    // First pass: ads are shown when the launch count equals any listed
                    // launch_full value, and the break means they are shown at most once here.
                    if (Slave.LAUNCH_NON_REPEAT_COUNT != null && Slave.LAUNCH_NON_REPEAT_COUNT.size > 0) {
                        for (i in Slave.LAUNCH_NON_REPEAT_COUNT.indices) {
                            val launchCount = ConsentManager.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT[i].launch_full)
                            AppLog.log(
                                "cacheHandle >>2 launchCount = " + DataHubConstant.APP_LAUNCH_COUNT + " | launchAdsCount = " + launchCount
                            )
                            if (DataHubConstant.APP_LAUNCH_COUNT == launchCount) {
                                status = true
                                AppLog.log("cacheHandle >>3 $launchCount")
                                adsHelper.showLaunchFullAds(activity, "handleLaunchCache", listener)
                                break
                            }
                        }
                    }
                    if (!status) {
                        AppLog.log("cacheHandle >>4 " + Slave.LAUNCH_REPEAT_FULL_ADS)
                        // Fallback, used only when no exact match was found: the repeat value must
                        // be non-empty and the launch count a multiple of it. For example, a
                        // repeat value of "3" matches launches 3, 6 and 9.
                        if (Slave.LAUNCH_REPEAT_FULL_ADS != null && !Slave.LAUNCH_REPEAT_FULL_ADS.equals(
                                "",
                                ignoreCase = true
                            ) && DataHubConstant.APP_LAUNCH_COUNT % ConsentManager.parseInt(
                                Slave.LAUNCH_REPEAT_FULL_ADS
                            ) == 0
                        ) {
                            AppLog.log("cacheHandle >>5 " + Slave.LAUNCH_REPEAT_FULL_ADS)
                            adsHelper.showLaunchFullAds(activity, "handleLaunchCache", listener)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from either pass, parsing included, is logged and swallowed,
                    // so no ad is shown.
                    AppLog.log("cacheHandle excep ")
                }
            }
            BACK_PRESSED -> try {
                DefaultBackActivity.runDefaultBack(target as DefaultBackActivity)
            } catch (e: IllegalStateException) {
                // Only the exception whose message is exactly this text is swallowed; any other
                // IllegalStateException is rethrown.
                if (!TextUtils.equals(
                        e.message,
                        "Can not perform this action after onSaveInstanceState"
                    )
                ) {
                    throw e
                }
            }
            DRAG_IDLE -> {
                (target as DragStateSetter).setDragState(0)
            }
            POST_VALUE -> {
                val liveData = target as LiveData<Any?>
                var value: Any?
                synchronized(liveData.mDataLock) {
                    // The pending value is taken and replaced with the not-set marker in one
                    // locked step, so a post that arrives after the swap is kept for a later run.
                    value = liveData.mPendingData
                    liveData.mPendingData = LIVE_DATA_NOT_SET
                }
                // setValue runs outside the lock, and only the value pending at the swap is
                // delivered; earlier posts overwritten before the swap are never seen.
                liveData.setValue(value)
            }
            REFRESH_TRACKER -> refreshInvalidationTracker()
            ADD_TO_LIFECYCLE -> {
                val requestManager = target as LifecycleRequestManager
                requestManager.hook.addListener(requestManager)
            }
            INVALIDATE_MENU -> {
                val delegate = target as ToolbarActionDelegate
                val callback: Window.Callback = delegate.windowCallback
                val panelMenu: Menu = delegate.obtainMenu()
                // Only a MenuBuilder can pause item-change dispatch; the finally resumes it even
                // if a callback throws.
                val menu = if (panelMenu is MenuBuilder) panelMenu else null
                menu?.stopDispatchingItemsChanged()
                try {
                    panelMenu.clear()
                    // Because of ||, onPreparePanel runs only if onCreatePanelMenu returned true;
                    // if either returns false, the menu is cleared again so no half-built items
                    // remain.
                    if (!callback.onCreatePanelMenu(
                            0, panelMenu
                        ) || !callback.onPreparePanel(0, null, panelMenu)
                    ) {
                        panelMenu.clear()
                    }
                } finally {
                    menu?.startDispatchingItemsChanged()
                }
            }
            TIMER -> {
                val activity = target as BillingListActivityNew
                try {
                    // The next tick is posted first, so the timer keeps running even if the code
                    // below throws; the else branch removes it once the end date passes.
                    activity.timerHandler?.postDelayed(this, 1000)
                    val current =
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val calendar =
                        Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val date = Date()
                    // The end date is taken as epoch milliseconds and set on a UTC calendar before
                    // it is compared with now.
                    val endDate = Slave.INAPP_EXPERIMENT_END_DATE.toLong()
                    calendar.timeInMillis = endDate
                    if (!date.after(calendar.time)) {
                        if (activity.timerLayout != null) activity.timerLayout!!.visibility =
                            View.VISIBLE
                        if (activity.timerHeader != null) activity.timerHeader!!.visibility =
                            View.VISIBLE
                        // The remaining milliseconds are split into days, hours, minutes and
                        // seconds using the activity's unit fields. With standard unit lengths,
                        // 90,061,000 ms gives 1 day, 1 h, 1 min and 1 s, shown as 25:01:01.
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
                        // After the end date, both views are hidden and activity.timerRunnable is
                        // removed from timerHandler.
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
            CLEAN_REFERENCES -> {
                val cleaner = target as ReferenceCleaner
                // An interrupt ends the loop: the flag is restored below and checked here.
                while (!Thread.currentThread().isInterrupted) {
                    try {
                        val reference =
                            (cleaner.queue as ReferenceQueue<*>).remove() as CleanableReference
                        cleaner.cleanUp(reference)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            END_SCROLL -> {
                val pager = target as ScrollPager
                // The scroll state is reset to 0 before populate() runs.
                pager.setScrollState(0)
                pager.populate()
            }
            PLAYER_PROGRESS -> {
                val playerFragment = target as PlayerFragment
                try {
                    PlayerFragment.updateProgress(playerFragment)
                    // The next update is posted only after updateProgress succeeds; an exception
                    // skips postDelayed, which stops the 100 ms repeat.
                    playerFragment.handler.postDelayed(this, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val currentTime = SystemClock.uptimeMillis()
                val recordFragment = target as RecordFragment
                // totalPaused is subtracted from uptime, and the result is also stored as
                // startTime.
                val elapsed = currentTime - recordFragment.totalPaused
                recordFragment.startTime = elapsed
                // For example, a pauseTime of 3,000 plus 3,722,500 ms elapsed is 3,725 s, shown as
                // 01:02:05.
                val elapsedTimeInSeconds = ((recordFragment.pauseTime + elapsed) / 1000).toInt()
                val hours = elapsedTimeInSeconds / 3600
                val minutes = (elapsedTimeInSeconds % 3600) / 60
                val seconds = elapsedTimeInSeconds % 60
                recordFragment.binding?.timerText?.text = (String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds))
                // A delay of 0 reposts at once, so the text is refreshed every time the handler
                // gets to this runnable.
                recordFragment.mainHandler.postDelayed(this, 0)
            }
        }
    }

    companion object {
        /**
         * Each constant selects one branch of run(); any value outside 0 to 21 reaches the
         * recording-timer branch.
         */
        private const val CANCEL_SCHEDULED = 0
        private const val RUN_QUEUE = 1
        private const val CANCEL_REQUEST = 2
        private const val CLEAR_HOLDER = 3
        private const val START_DELEGATE_WORK = 4
        private const val AUTO_SCROLL = 5
        private const val SCROLL_SELECTED_ITEM = 6
        private const val RUN_TASKS = 7
        private const val BILLING_CONNECT_TIMEOUT = 8
        private const val MARK_BACKGROUND = 9
        private const val TRIMMER_PROGRESS = 10
        private const val LAUNCH_FULL_ADS = 11
        private const val BACK_PRESSED = 12
        private const val DRAG_IDLE = 13
        private const val POST_VALUE = 14
        private const val REFRESH_TRACKER = 15
        private const val ADD_TO_LIFECYCLE = 16
        private const val INVALIDATE_MENU = 17
        private const val TIMER = 18
        private const val CLEAN_REFERENCES = 19
        private const val END_SCROLL = 20
        private const val PLAYER_PROGRESS = 21
    }
}
