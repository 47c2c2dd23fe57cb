/*
 * Stand-in for DayNightSwitch (com.mahfa.dnswitch, served by no registry here): a switch drawn as
 * a light sky with the sun at one end by day and a dark sky with the moon at the other by night; a
 * tap turns it over and tells the listener.
 */
package com.mahfa.dnswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DayNightSwitchListener listener;
    private boolean isNight;

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setIsNight(!isNight);
            if (listener != null)
                listener.onSwitch(isNight);
        });
    }

    public void setListener(DayNightSwitchListener listener) {
        this.listener = listener;
    }

    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(isNight ? Color.rgb(13, 27, 42) : Color.rgb(129, 212, 250));
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2, h / 2, paint);
        paint.setColor(isNight ? Color.rgb(236, 239, 241) : Color.rgb(255, 202, 40));
        canvas.drawCircle(isNight ? getWidth() - h / 2 : h / 2, h / 2, h * 0.38f, paint);
    }
}
