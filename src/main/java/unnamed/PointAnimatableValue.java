/*
 * Holds a list of point keyframes and builds an animation from them.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
   /**
    * The list passed to the constructor, stored as is.
    */
   public final List<Keyframe<PointF>> keyframes;

   public PointAnimatableValue(List keyframes, int variant) {
      if (variant != 1) {
         this.keyframes = keyframes;
         return;
      }

      this.keyframes = keyframes;
   }

   @Override
   public boolean isStatic() {
      // Static only when there is exactly one keyframe and it is itself static; an empty list
      // gives false.
      return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
   }

   @Override
   public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      // The first keyframe decides the animation type; an empty list throws
      // IndexOutOfBoundsException here.
      if (this.keyframes.get(0).isStatic()) {
         return new PointKeyframeAnimation(this.keyframes);
      }

      return new PathKeyframeAnimation(this.keyframes);
   }

   @Override
   public List<Keyframe<PointF>> getKeyframes() {
      return this.keyframes;
   }
}
