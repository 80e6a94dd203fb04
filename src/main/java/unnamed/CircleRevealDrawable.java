/*
 * Draws a filled circle centred in its bounds that grows when the view becomes checked or pressed
 * and shrinks when it stops being so. A state change sets pressed and calls start, which records
 * the start time and schedules animationRunnable. Each frame computes progress from elapsed time
 * over durationMs and reschedules itself 16 ms later until progress reaches 1. draw scales the
 * radius by the show interpolator while pressed, or by one minus the hide interpolator while
 * released; when idle it draws the full circle if pressed and nothing otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** A simple circle-reveal drawable which shows/hides its inner color. */
public class CircleRevealDrawable extends Drawable implements Animatable {
  public Interpolator showInterpolator = new DecelerateInterpolator();
  public Interpolator hideInterpolator = new DecelerateInterpolator();

  public Paint paint;
  public float centerX;
  public float centerY;
  public float radius;
  /**
   * True while the drawable state holds state_checked or state_pressed; it also selects which way
   * the animation runs.
   */
  public boolean pressed;
  /**
   * A state change starts the animation only when this is false and autoStart is true.
   */
  public boolean suppressAutoStart = false;
  public boolean autoStart = true;
  /**
   * Fraction of durationMs elapsed since startTime, from 0 to 1.
   */
  public float progress;
  public long startTime;
  public boolean running = false;
  public int durationMs = 1000;

  public final Runnable animationRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Clamped at 1; for example, 500 ms after start with durationMs 1000 gives 0.5.
          progress = Math.min(1, (SystemClock.uptimeMillis() - startTime) / ((float) durationMs));
          // Reaching 1 stops rescheduling, so the final invalidate draws the idle frame: the full
          // circle if pressed, otherwise nothing.
          if (progress == 1) {
            running = false;
          }
          // The overridden scheduleSelf sets running back to true on every reschedule.
          if (running) {
            CircleRevealDrawable.this.scheduleSelf(
                CircleRevealDrawable.this.animationRunnable, SystemClock.uptimeMillis() + 16L);
          }
          CircleRevealDrawable.this.invalidateSelf();
        }
      };

  @Override
  public void draw(Canvas canvas) {
    float animatedRadius = 0;
    if (running) {
      float interpolation;
      if (pressed) {
        interpolation = showInterpolator.getInterpolation(progress);
      } else {
        interpolation = 1 - hideInterpolator.getInterpolation(progress);
      }
      // For example, with radius 30 and an interpolation of 0.5, the circle is drawn at radius 15.
      animatedRadius = radius * interpolation;
      canvas.drawCircle(centerX, centerY, animatedRadius, paint);
    } else if (pressed) {
      canvas.drawCircle(centerX, centerY, radius, paint);
    }
  }

  @Override
  public int getOpacity() {
    return 0xfffffffd;
  }

  @Override
  public boolean isRunning() {
    return this.running;
  }

  @Override
  public void onBoundsChange(Rect rect) {
    this.centerX = rect.exactCenterX();
    this.centerY = rect.exactCenterY();
    // Half the shorter side, so the circle always fits; 100 by 60 bounds give 30.
    this.radius = Math.min(rect.width(), rect.height()) / 2f;
  }

  @Override
  public boolean onStateChange(int[] state) {
    boolean checkedOrPressed =
        IntArrayUtil.contains(state, android.R.attr.state_checked)
            || IntArrayUtil.contains(state, android.R.attr.state_pressed);

    // Only an actual change restarts the animation and returns true so that the drawable is
    // redrawn.
    if (this.pressed != checkedOrPressed) {
      this.pressed = checkedOrPressed;
      if (!suppressAutoStart && autoStart) {
        start();
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean isStateful() {
    return true;
  }

  @Override
  public void scheduleSelf(Runnable runnable, long j) {
    this.running = true;
    super.scheduleSelf(runnable, j);
  }

  @Override
  public void setAlpha(int i) {
    this.paint.setAlpha(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }

  @Override
  public void start() {
    // Restarts from 0 even mid-animation, so a quick press and release plays the new direction
    // from its beginning.
    this.startTime = SystemClock.uptimeMillis();
    this.progress = 0;
    scheduleSelf(this.animationRunnable, SystemClock.uptimeMillis() + 16);
    invalidateSelf();
  }

  @Override
  public void stop() {
    this.running = false;
    unscheduleSelf(this.animationRunnable);
    invalidateSelf();
  }

  public CircleRevealDrawable() {
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, giving smooth circle edges.
    this.paint = new Paint(1);
    this.paint.setStyle(Paint.Style.FILL);
  }
}
