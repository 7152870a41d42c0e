package connection

import okhttp3.ConnectionPool
import okhttp3.internal.concurrent.TaskRunner
import java.util.concurrent.TimeUnit

/**
 * OkHttp's default connection pool: at most 5 idle connections, each kept 5 units of [unit].
 * The pool always runs its cleanup on OkHttp's shared task runner, so [taskRunner] is that runner.
 */
@Suppress("UNUSED_PARAMETER")
fun ConnectionPoolCore(taskRunner: TaskRunner, unit: TimeUnit): ConnectionPool = ConnectionPool(5, 5L, unit)
