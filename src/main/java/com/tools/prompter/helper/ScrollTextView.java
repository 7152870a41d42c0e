/*
 * Text view that scrolls its content upward with a linear Scroller. Each scroll step runs in
 * run(), which reposts itself until the animation ends. startScroll sets the distance and duration
 * from the view and text heights. Steps advance only while the public paused flag is false; when
 * an animation completes, the view pauses itself and resets the next start offset to 0.
 */
package com.tools.prompter.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView implements Runnable {
    public boolean continuousScrolling = true;
    public boolean paused = true;
    /**
     * Y position the next scroll starts from; reset to 0 when a scroll finishes and by
     * setTextAndScroll.
     */
    public int scrollOffset = 0;
    public Scroller scroller;
    /**
     * Milliseconds per pixel: duration = speed × distance.
     */
    public float speed = 15.0f;

    public ScrollTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup(context);
    }

    private void setup(Context context) {
        this.scroller = new Scroller(context, new LinearInterpolator());
        setScroller(this.scroller);
    }

    public final void startScroll(int scrollOffset) {
        int visibleHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int textHeight = getLineHeight() * getLineCount();
        // Duration grows with the scrolled distance, scaled by speed
        this.scroller.startScroll(0, scrollOffset, 0, visibleHeight + textHeight, (int) (this.speed * (visibleHeight + textHeight)));
        // The scroller is configured even while paused, but steps are posted only when continuous
        // and unpaused.
        if (!this.continuousScrolling || this.paused) {
            return;
        }
        post(this);
    }

    public float getSpeed() {
        return this.speed;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restarts only when unpaused and the previous animation has finished, so layout passes
        // during a scroll do not reset it.
        if (this.paused || !this.scroller.isFinished()) {
            return;
        }
        startScroll(this.scrollOffset);
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.paused) {
            return;
        }
        // True while the animation is in progress; each step moves the view and posts the next
        // one.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(0, this.scroller.getCurrY());
            post(this);
            return;
        }
        this.scrollOffset = 0;
        this.paused = true;
    }

    public void setContinuousScrolling(boolean continuousScrolling) {
        this.continuousScrolling = continuousScrolling;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Restarts from scrollOffset so the new duration takes effect at once.
        startScroll(this.scrollOffset);
    }

    public void setTextAndScroll(String str) {
        // Replaces the text, pauses and jumps to the top; it does not start scrolling.
        setText(str);
        this.paused = true;
        scrollTo(0, 0);
        this.scrollOffset = 0;
    }
}
