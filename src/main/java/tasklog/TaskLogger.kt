/*
 * Formats task-runner logging: log writes one FINE line of task name, message and runnable through
 * TaskDispatcher's shared logger, and formatDuration rounds nanoseconds to the nearest s, ms or
 * µs.
 */
package tasklog

import tasks.TaskDispatcher

/** OkHttp TaskLogger: FINE log lines for the task runner. */
object TaskLogger {
    fun log(task: TaskDispatcher.Task, runnable: Runnable, message: String) {
        TaskDispatcher.logger.fine("${task.name} $message: $runnable")
    }
    fun formatDuration(ns: Long): String = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0 -> "${(ns - 500) / 1_000} µs"
        // The cutoff is 999_500, so 999_600 ns falls through to the next branch and becomes 1 ms
        // rather than 1000 µs.
        ns < 999_500 -> "${(ns + 500) / 1_000} µs"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
}
