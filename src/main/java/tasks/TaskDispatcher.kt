/*
 * Keeps named tasks in a synchronized first-in first-out queue: schedule appends, awaitTaskToRun
 * removes and returns the oldest or null when empty, and runTask runs the task's queue runnable,
 * doing nothing when it is null.
 */
package tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.logging.Logger

/** OkHttp TaskRunner: a queue of named tasks run on the backend's executor. */
class TaskDispatcher(val backend: Backend) {
    class Backend(val executor: Executor)
    class Task(val name: String, val queue: Runnable?)

    private val tasks = ArrayDeque<Task>()

    @Synchronized
    fun schedule(task: Task) {
        tasks.add(task)
    }

    @Synchronized
    fun awaitTaskToRun(): Task? = tasks.poll()

    companion object {
        val logger: Logger = Logger.getLogger(TaskDispatcher::class.java.name)
        fun runTask(dispatcher: TaskDispatcher, task: Task) {
            task.queue?.run()
        }
    }
}
