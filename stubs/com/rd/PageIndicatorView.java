// Stand-in for PageIndicatorView: a row of dots with the selected one highlighted.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

/**
 * Only piv_count is read from layout attributes, so dot radius, spacing and both colours stay
 * fixed here, whereas the library also takes them from attributes such as piv_radius, piv_padding
 * and its selected and unselected colour settings. Of the animation types, only THIN_WORM moves
 * the marker, which first stretches a bar toward the new dot and then pulls its tail after it.
 */
public class PageIndicatorView extends View {
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFFFF5722;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count = 3;
    private float head;
    private float tail;
    private AnimationType animationType = AnimationType.NONE;
    private ValueAnimator animator;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        int attr = getResources().getIdentifier("piv_count", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            count = a.getInt(0, count);
            a.recycle();
        }
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setSelection(int position) {
        final float from = head;
        final float to = Math.max(0, Math.min(position, count - 1));
        if (animator != null) animator.cancel();
        if (animationType == AnimationType.THIN_WORM && from != to) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    head = from + (to - from) * Math.min(1, 2 * t);
                    tail = from + (to - from) * Math.max(0, 2 * t - 1);
                    invalidate();
                }
            });
            animator.start();
        } else {
            head = tail = to;
            invalidate();
        }
    }

    private float centerX(float position) {
        return getPaddingLeft() + radius + position * (2 * radius + gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * 2 * radius + (count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(DOT_COLOR);
        for (int i = 0; i < count; i++)
            canvas.drawCircle(centerX(i), cy, radius, paint);
        paint.setColor(SELECTED_COLOR);
        float left = centerX(Math.min(head, tail));
        float right = centerX(Math.max(head, tail));
        canvas.drawRect(left, cy - radius / 2, right, cy + radius / 2, paint);
        canvas.drawCircle(centerX(head), cy, radius, paint);
    }
}
