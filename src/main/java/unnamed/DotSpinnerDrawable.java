/*
 * Draws a four-dot spinner. Each dot child covers the top-left quarter of the clipped bounds, is
 * rotated into place around their centre and runs a fade-and-flip animation offset by its index.
 * onBoundsChange sizes and pivots the children, createChildren gives each one its delay, and
 * drawChildren places them.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

public class DotSpinnerDrawable extends MultiChildDrawable {

    @Override
    public void drawChildren(Canvas canvas) {
        Rect resultBounds = clipSquare(getBounds());
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int sc = canvas.save();
            // Child i turns by 45 + 90·i degrees, so the dots sit at 45, 135, 225 and 315 degrees;
            // saving and restoring the canvas stops each rotation from adding onto the next
            // child's.
            canvas.rotate(45 + 90 * i,
                    resultBounds.centerX(),
                    resultBounds.centerY());

            ChildDrawable child = getChildAt(i);
            child.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public ChildDrawable[] createChildren() {
        final int count = 4;
        DotAnimation[] dotAnimations = new DotAnimation[count];
        for (int i = 0; i < count; i++) {
            DotAnimation dotAnimation = new DotAnimation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Delays grow by 300 per dot. Below Android N they are shifted back by 1200,
                // giving -1200, -900, -600 and -300.
                dotAnimation.animationDelay = 300 * i;
            }
            else {
                dotAnimation.animationDelay = 300 * i - 1200;
            }
            dotAnimations[i] = dotAnimation;
        }
        return dotAnimations;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect resultBounds = clipSquare(bounds);
        // Each child gets a box of size/2 + 1 anchored at the top-left corner, pivoting at its
        // bottom-right corner; for size 100 the box runs from left, top to left + 51, top + 51.
        final int size = Math.min(resultBounds.width(), resultBounds.height());
        int left = resultBounds.left;
        int right = left + size / 2 + 1;
        int top = resultBounds.top;
        int bottom = top + size / 2 + 1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ChildDrawable child = getChildAt(i);
            child.setDrawBounds(resultBounds.left, resultBounds.top, right, bottom);
            child.pivotX = child.drawBounds.right;
            child.pivotY = child.drawBounds.bottom;
        }
    }

    public class DotAnimation extends AnimationBase {
        public DotAnimation() {
            // Starts hidden and turned -180 on X, which matches the first keyframe values of its
            // animation.
            alpha = 0;
            refresh();
            rotateX = -180;
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            final float[] offsets = {0.0f, 0.1f, 0.25f, 0.75f, 0.90f, 1.0f};
            KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
            // Within each 2400-long cycle a dot stays hidden until 10%, fades in by 25%, holds
            // until 75% and fades out by 90%. It flips from -180 to 0 on X while appearing and
            // from 0 to 180 on Y while disappearing.
            builder.keyframes(offsets, ChildDrawable.ALPHA, new Integer[]{0, 0, 255, 255, 0, 0});
            builder.keyframes(offsets, ChildDrawable.ROTATE_X, new Integer[]{-180, -180, 0, 0, 0, 0});
            builder.keyframes(offsets, ChildDrawable.ROTATE_Y, new Integer[]{0, 0, 0, 0, 180, 180});
            builder.duration = 2400L;
            builder.interpolator = new LinearInterpolator();
            return builder.build();
        }
    }
}
