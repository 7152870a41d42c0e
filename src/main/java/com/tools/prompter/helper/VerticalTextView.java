/*
 * Text view that draws its layout rotated by 90 degrees, so the text reads top-down by default, or
 * bottom-up when bottom vertical gravity is set. Measuring swaps width and height, so the view's
 * footprint matches the rotated text.
 */
package com.tools.prompter.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    /**
     * True rotates the text clockwise, reading downward; false rotates it counter-clockwise,
     * reading upward.
     */
    public final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int gravity = getGravity();
        // Bottom gravity selects bottom-up text and is turned into top, because the canvas is
        // rotated.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            this.topDown = false;
            return;
        }
        this.topDown = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        if (this.topDown) {
            // Moving the origin to the right edge before a 90° turn keeps the rotated text inside
            // the view. The bottom-up branch moves it to the bottom edge before turning -90°.
            canvas.translate(getWidth(), 0.0f);
            canvas.rotate(90.0f);
        } else {
            canvas.translate(0.0f, getHeight());
            canvas.rotate(-90.0f);
        }
        // Padding is applied after rotation, so it is measured in the rotated frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The layout is drawn directly instead of calling super.onDraw, so the rotated canvas is
        // used. restore() keeps the transform from affecting later drawing.
        getLayout().draw(canvas);
        canvas.restore();
    }

    // The text is drawn rotated, so width and height are swapped when measuring
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Super measures as if the text were horizontal with swapped specs, and the result is
        // swapped back here.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
