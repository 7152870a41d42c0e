package pager

import androidx.viewpager.widget.ViewPager

/** ViewPager's end-of-scroll step: settle the scroll state and lay the pages out again. */
class ScrollPager(val pager: ViewPager) {
    var scrollState = 0
        private set
    fun setScrollState(state: Int) {
        scrollState = state
    }
    fun populate() {
        pager.requestLayout()
    }
}
