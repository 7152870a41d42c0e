package time

import java.util.concurrent.TimeUnit

/** Monotonic clock in microseconds (CameraX encoder timestamps). */
object TimeSource {
    @JvmStatic
    fun nowMicros(): Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
}
