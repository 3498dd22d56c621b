// Stand-in for the DigitSpeedView library (not served here): a View that draws the speed it is
// given as large digits with a "km/h" unit under them.
package com.github.capur16.digitspeedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DigitSpeedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int speed;

    public DigitSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setTextSize(size / 2);
        canvas.drawText(String.valueOf(speed), getWidth() / 2f, getHeight() / 2f + size / 6, paint);
        paint.setTextSize(size / 8);
        canvas.drawText("km/h", getWidth() / 2f, getHeight() / 2f + size / 3, paint);
    }
}
