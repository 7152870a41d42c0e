package tasks

/** OkHttp's task runner; TaskScheduler.INSTANCE is the shared background runner. */
typealias TaskScheduler = okhttp3.internal.concurrent.TaskRunner
