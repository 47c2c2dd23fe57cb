/*
 * A frame whose content a bright band sweeps across, again and again, while the shimmer runs.
 */
package zenvelin.hamsane.com.zenvelin.widgets.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private final Paint paint = new Paint();
    /**
     * Band center as a fraction of width; from -0.5 to 1.5 the band, half the width wide, starts
     * and ends fully outside the view.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(-0.5f, 1.5f);
    private boolean autoStart;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // SRC_ATOP paints the band only where children already drew, leaving transparent areas
        // untouched.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        // Each animation frame forces a redraw, which moves the band.
        animator.addUpdateListener(animation -> invalidate());
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        // Starts at once only when attached, otherwise onAttachedToWindow starts it; passing false
        // does not stop a running shimmer.
        if (autoStart && isAttachedToWindow())
            animator.start();
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps a running animation from restarting.
        if (autoStart && !animator.isStarted())
            animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so no frames keep invalidating; reattaching restarts it when
        // autoStart is set.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // When not running, or before layout gives a width, children draw plainly and no layer or
        // gradient is made.
        if (!animator.isRunning() || getWidth() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // An offscreen layer makes SRC_ATOP blend with the children only, not with what lies
        // behind this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Width 400 and value 0.5 give center 200, so the band spans 100 to 300 and is brightest
        // at 200.
        float center = (float) animator.getAnimatedValue() * getWidth();
        float half = getWidth() / 4f;
        paint.setShader(new LinearGradient(center - half, 0, center + half, 0,
                new int[]{Color.TRANSPARENT, Color.argb(200, 255, 255, 255), Color.TRANSPARENT},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restoreToCount(layer);
    }
}
