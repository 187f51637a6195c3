// Stand-in for the material range bar library (not served by a package registry): a bar of ticks
// from a start to an end value with two pins that always sit on ticks. Only what MainActivity calls.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    /** the pins as set; they are read on the nearest tick between start and end */
    private float leftPin = 0;
    private float rightPin = 5;
    private int barColor = Color.GRAY;
    private int pinColor = Color.DKGRAY;
    private int tickColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        invalidate();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        invalidate();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        invalidate();
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        leftPin = leftPinValue;
        rightPin = rightPinValue;
        invalidate();
    }

    public String getLeftPinValue() {
        return String.valueOf(tickValue(nearestTick(leftPin)));
    }

    public String getRightPinValue() {
        return String.valueOf(tickValue(nearestTick(rightPin)));
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setPinColor(int pinColor) {
        this.pinColor = pinColor;
        invalidate();
    }

    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
        invalidate();
    }

    /** the last tick is the end value, even where the interval does not divide the range */
    private int lastTick() {
        return Math.max(0, (int) Math.ceil((tickEnd - tickStart) / tickInterval - 1e-4));
    }

    private int nearestTick(float value) {
        int tick = value >= tickEnd ? lastTick() : Math.round((value - tickStart) / tickInterval);
        return Math.min(Math.max(tick, 0), lastTick());
    }

    /** the tick's value, rounded so that float sums such as 2.5 + 0.1 read back as 2.6 */
    private double tickValue(int tick) {
        double value = Math.min(tickStart + tick * (double) tickInterval, tickEnd);
        return Math.round(value * 1e6) / 1e6;
    }

    private float padding() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    private float tickX(int tick) {
        return padding() + (getWidth() - 2 * padding()) * tick / Math.max(1, lastTick());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float dot = padding() / 8;
        paint.setColor(barColor);
        paint.setStrokeWidth(dot * 2);
        canvas.drawLine(padding(), y, getWidth() - padding(), y, paint);
        paint.setColor(tickColor);
        for (int tick = 0; tick <= lastTick(); tick++) {
            canvas.drawCircle(tickX(tick), y, dot, paint);
        }
        paint.setColor(pinColor);
        canvas.drawCircle(tickX(nearestTick(leftPin)), y, dot * 5, paint);
        canvas.drawCircle(tickX(nearestTick(rightPin)), y, dot * 5, paint);
    }

    /** a touch moves the nearer pin to the touched tick */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = Math.max(1, getWidth() - 2 * padding());
        int tick = nearestTick(tickStart + (event.getX() - padding()) / width * lastTick() * tickInterval);
        float value = (float) tickValue(tick);
        int left = nearestTick(leftPin);
        int right = nearestTick(rightPin);
        if (tick < left || Math.abs(tick - left) < Math.abs(tick - right)) {
            leftPin = value;
        } else {
            rightPin = value;
        }
        invalidate();
        return true;
    }
}
