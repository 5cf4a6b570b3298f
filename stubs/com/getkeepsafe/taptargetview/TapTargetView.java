// Stand-in for TapTargetView: an overlay that dims the activity and rings one target view.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;

/**
 * Adds a full-window overlay on showFor and paints the dim layer, the circles, the target and the
 * text in their final state on each draw, with no animation, unlike the library, which animates
 * the circles in and out.
 */
public class TapTargetView extends View {
    private final TapTarget target;
    private final Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float targetX;
    private float targetY;

    private TapTargetView(Activity activity, TapTarget target, Listener listener) {
        super(activity);
        this.target = target;
        this.listener = listener;
        density = getResources().getDisplayMetrics().density;
        titlePaint.setColor(color(target.titleTextColor));
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, target.titleTextSize, getResources().getDisplayMetrics()));
        titlePaint.setFakeBoldText(true);
        descriptionPaint.setColor(color(target.descriptionTextColor));
        descriptionPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, target.descriptionTextSize, getResources().getDisplayMetrics()));
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView overlay = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    private int color(int res) {
        return getResources().getColor(res);
    }

    private StaticLayout layout(String text, TextPaint textPaint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    }

    public void dismiss() {
        // Takes no argument, unlike the library's dismiss(boolean), and removes the view at once
        // with no exit animation.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] at = new int[2];
        int[] self = new int[2];
        target.view.getLocationInWindow(at);
        getLocationInWindow(self);
        targetX = at[0] - self[0] + target.view.getWidth() / 2f;
        targetY = at[1] - self[1] + target.view.getHeight() / 2f;
        float radius = target.targetRadius * density;
        float margin = 24 * density;
        int width = Math.max(1, (int) (getWidth() - 2 * margin));
        StaticLayout title = layout(target.title, titlePaint, width);
        StaticLayout description = layout(target.description, descriptionPaint, width);
        float textHeight = title.getHeight() + margin / 3 + description.getHeight();
        float textTop = targetY < getHeight() / 2f ? targetY + radius + margin : targetY - radius - margin - textHeight;

        canvas.drawColor(Color.argb(153, Color.red(color(target.dimColor)), Color.green(color(target.dimColor)), Color.blue(color(target.dimColor))));

        float outer = radius + margin;
        for (float y : new float[]{textTop, textTop + textHeight})
            for (float x : new float[]{margin, getWidth() - margin})
                outer = Math.max(outer, (float) Math.hypot(x - targetX, y - targetY) + margin);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color(target.outerCircleColor));
        paint.setAlpha((int) (target.outerCircleAlpha * 255));
        if (target.drawShadow) paint.setShadowLayer(8 * density, 0, 4 * density, 0x80000000);
        canvas.drawCircle(targetX, targetY, outer, paint);
        paint.clearShadowLayer();

        paint.setColor(color(target.targetCircleColor));
        canvas.drawCircle(targetX, targetY, radius, paint);

        canvas.save();
        canvas.translate(at[0] - self[0], at[1] - self[1]);
        canvas.clipRect(0, 0, target.view.getWidth(), target.view.getHeight());
        target.view.draw(canvas);
        if (target.tintTarget) canvas.drawColor(color(target.outerCircleColor) & 0x80FFFFFF, PorterDuff.Mode.SRC_ATOP);
        canvas.restore();

        canvas.save();
        canvas.translate(margin, textTop);
        title.draw(canvas);
        canvas.translate(0, title.getHeight() + margin / 3);
        description.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onTarget = Math.hypot(event.getX() - targetX, event.getY() - targetY) <= target.targetRadius * density;
            // A tap outside the target on a cancelable overlay also goes to onTargetClick, because
            // this Listener has no onTargetCancel or onOuterCircleClick as the library's does.
            if (onTarget || target.cancelable) listener.onTargetClick(this);
        }
        return true;
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss();
        }
    }
}
