package scroll

import android.view.View
import android.widget.ListView

/** androidx.core AutoScrollHelper state for a list: the ramp and the flags its runnable reads. */
class EdgeAutoScroller(val targetView: View, val listView: ListView) {
    var animating = false
    var needsReset = false
    var needsCancel = false
    val ramp = ClampedScroller()
    fun shouldAnimate(): Boolean = listView.canScrollList(if (ramp.targetVelocityY > 0) 1 else -1)

    /** The scroll ramp: ramps up from startTime, down after stopTime. */
    class ClampedScroller {
        var startTime = 0L
        var stopTime = -1L
        var deltaTime = 0L
        var stopValue = 0f
        var rampUpDuration = 500
        var rampDownDuration = 500
        var targetVelocityY = 0f
        fun valueAt(currentTime: Long): Float {
            if (currentTime < startTime) return 0f
            if (stopTime < 0 || currentTime < stopTime) {
                return 0.5f * ((currentTime - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f)
            }
            val down = ((currentTime - stopTime).toFloat() / rampDownDuration).coerceIn(0f, 1f)
            return 1f - stopValue + stopValue * (1f - down)
        }
    }
}

object ListScrolls {
    fun scrollBy(listView: ListView, y: Int) {
        listView.scrollListBy(y)
    }
}
