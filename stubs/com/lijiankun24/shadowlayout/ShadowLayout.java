// Stand-in for the ShadowLayout library (not served here): a FrameLayout that holds its child and
// draws a soft shadow behind it.
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private static final float SHADOW = 8f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The library's XML shadow attributes are ignored here: colour, radius and offset are
        // fixed, where the library reads them from attrs.
        setPadding((int) SHADOW, (int) SHADOW, (int) SHADOW, (int) SHADOW);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(SHADOW, 0, SHADOW / 2, 0x66000000);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() > 0) {
            rect.set(getChildAt(0).getLeft(), getChildAt(0).getTop(), getChildAt(0).getRight(), getChildAt(0).getBottom());
            canvas.drawRoundRect(rect, SHADOW, SHADOW, paint);
        }
        super.dispatchDraw(canvas);
    }
}
