/*
 * Draws a horizontal BMI scale: a rounded gradient bar, four arrows labelled 15, 18.5, 25 and 30,
 * five category labels, an indicator bitmap and the BMI as text. setBmi clamps and stores the
 * value, sets its text and invalidates the view. onDraw then places the indicator and the text at
 * the x position that getvalue maps the BMI to. Horizontal layout uses the public width and left
 * fields, which this class never assigns, while onMeasure sets height and the measured size.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dalvania.buttocksWorkout01.R;

public class NewBmiView extends View {


    private String bmiText = "0";

    /**
     * Callers must set width and left before drawing, because onMeasure stores the measured width
     * in measuredWidth, not in width.
     */
    public int width, height, left , indicatorOffset = 0;

    private int measuredWidth;

    private Paint bodyPaint;

    private Paint bitmapPaint;

    private Paint textPaint;

    private Paint valuePaint;

    /**
     * Mirror-tiled from yellow through green to red across the bar.
     */
    private static final int[] gradientColors = new int[]{
            Color.rgb(255, 204, 47),
            Color.GREEN,
            Color.RED
    };

    private double bmi;

    private void init(Context context) {

    }

    public NewBmiView(Context context) {
        super(context);

        init(context);
    }

    public NewBmiView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public NewBmiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }
    /**
     * Maps the BMI to an absolute pixel x that ignores width and left. The cast applies before the
     * multiply, so the value is truncated first. For example, 0 gives 35, 15 gives 120, 18.5 gives
     * 18*15+90=360, 22.4 gives 22*20+104=544, 27 gives 770, 33 gives 33*25+73=898 and 37 gives
     * 985. Exactly 30 takes the <=30 branch and gives 845.
     */
    public int getvalue() {

        if (bmi == 0) {
            return (int)bmi + 35;
        } else if (bmi <= 15) {
            return (int)bmi * 5 + 45;
        } else if (bmi <= 18.5) {
            return (int)bmi * 15 + 90;
        } else if (bmi <= 25) {
            return (int)bmi * 20 + 104;
        } else if (bmi <= 30) {
            return (int)bmi * 25 + 95;
        } else if (bmi >= 30 && bmi < 37) {
            return (int)bmi * 25 + 73;
        } else if  (bmi >= 37) {
            return (int)bmi * 25 + 60;
        } else {
            return (int)bmi * 25 + 60;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // ----------------- base ----------------

        bodyPaint = new Paint();
        bodyPaint.setAntiAlias(true);
        int bodyRadius = height / 20;

        // Integer math places the bar between height/2 and 3*height/5, inset 35 px on each side.
        // With height 200 it spans y 100 to 120 with a corner radius of 10.
        RectF bodyRect = new RectF(left + 35, height - (height * 1/2), width + left - 35, height - (height * 2/5));

        // Gradient running across the bar from its left edge to its right edge
        LinearGradient bodyShader = new LinearGradient(left, height - (height * 1/2), width + left, height - (height * 2/5), gradientColors, null, Shader.TileMode.MIRROR);
        bodyPaint.setShader(bodyShader);

        canvas.drawRoundRect(bodyRect, bodyRadius, bodyRadius, bodyPaint);


        // ----------------- arrows ----------------

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_bmi);

        // Arrows sit at 2/17, 6/17, 10/17 and 14/17 of width, with their tops 20 px above the
        // bar's bottom. With width 340 and left 0 that is x 40, 120, 200 and 280.
        canvas.drawBitmap(arrow, left + (2 * width / 17), height - (height * 2/5) - 20, bitmapPaint);
        canvas.drawBitmap(arrow, left + (6 * width / 17), height - (height * 2/5) - 20, bitmapPaint);
        canvas.drawBitmap(arrow, left + (10 * width / 17), height - (height * 2/5) - 20, bitmapPaint);
        canvas.drawBitmap(arrow, left + (14 * width / 17), height - (height * 2/5) - 20, bitmapPaint);

        //------------------ scale values -----------
        Rect bounds = new Rect();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(30);
        textPaint.getTextBounds("20", 0, "20".length(), bounds);

        // Each scale value is drawn 50 px below the bar, shifted left of its arrow, in the same
        // order as the arrows.
        canvas.drawText("15", left + (2 * width / 17) - 15, height - (height * 2/5) + 50, textPaint);
        canvas.drawText("18.5", left + (6 * width / 17) - 30, height - (height * 2/5) + 50, textPaint);
        canvas.drawText("25", left + (10 * width / 17) - 15, height - (height * 2/5) + 50, textPaint);
        canvas.drawText("30", left + (14 * width / 17) - 15, height - (height * 2/5) + 50, textPaint);


        //------------------ category labels -----------
        Rect bounds2 = new Rect();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(22);
        textPaint.setStyle(Paint.Style.STROKE);


        textPaint.getTextBounds("thiny", 0, "thiny".length(), bounds2);

        float w2 = bounds2.width();
        float h2 = bounds2.height();

        float middleEachText = (float) (2 * width / 17 / 2);  // half of the first 2/17 section
        float middleBodyText = (float) (5 * width / 17 / 2);  // half of a 5/17 band
        float middleHalfTextX = w2 / 2;
        float middleHalfTextY = h2 / 2;


        // Labels start from computed band centres and are moved by fixed pixel offsets. With width
        // 340, middleEachText is 20 and middleBodyText is 50. The baseline is 7/10 of height, plus
        // half the height of "thiny", plus 10.
        float final1 = middleEachText - middleHalfTextX;
        float final1Y = height*7/10 + middleHalfTextY;
        canvas.drawText("Scrawny", left + (-30+final1), 10 +final1Y, textPaint);
        canvas.drawText("Tiny", 40 + left + (middleBodyText - middleHalfTextX)  + (width / 17), 10+final1Y, textPaint);
        canvas.drawText("Standard", 10 + left + (middleBodyText - middleHalfTextX)  + (5 * width / 17), 10+final1Y, textPaint);
        canvas.drawText("Weight", 20 + left + (middleBodyText - middleHalfTextX)  + (9 * width / 17), 10+final1Y, textPaint);

        canvas.drawText("Too Weight", -25 +left + (middleBodyText - middleHalfTextX)  + (13 * width / 17), 10+final1Y, textPaint);

        // ----------------- indicator ----------------
        Bitmap indicator = BitmapFactory.decodeResource(this.getResources(), R.drawable.cat1);
        int top = height / 7;
        // The indicator x is getvalue minus 60, without left added, and its top is height/7+30,
        // which is 58 for height 200.
        canvas.drawBitmap(indicator, getvalue() - 60, top + 30, bitmapPaint);

        Rect bounds3 = new Rect();
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);


        valuePaint.setTextSize(35);
        valuePaint.setColor(Color.BLACK);

        valuePaint.getTextBounds("40.0", 0, "40.0".length(), bounds3);


        // Centred on left+getvalue using the width of "40.0" rather than of bmiText, with the
        // baseline at 2*(height/7)+35.
        canvas.drawText(bmiText, left + getvalue() - bounds3.width()/2, top * 2 + 35, valuePaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width measures as 0; the other modes take the offered size.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = 0;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // falls back to 15dp when no exact height is given
            height = WorkoutUtils.dpToPx(getContext(), 15);
        } else {
            height = heightSize;
        }

        this.setMeasuredDimension(measuredWidth, height);
    }

    public void setBmi(double newBmi) {
        bmi = newBmi;

        // Because of this clamp, getvalue's last range is reached only at exactly 37, and the text
        // reads "37.0".
        if (bmi > 37) bmi = 37;

        setBmiText("" + bmi);

        // Replaces the "0.0" produced by the concatenation with "0.00".
        if (bmi == 0) {
            setBmiText("0.00");
        }

        invalidate();
    }

    public void setBmiText(String text) {
        bmiText = text;
    }
}
