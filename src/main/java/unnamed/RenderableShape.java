package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 可渲染的物体（形状）。
 */
public interface RenderableShape extends ShapeContent {

    /**
     * 在边界内处理。
     *
     * @param bounds    边界。
     * @param transform 变换矩阵。
     */
    void drawInBounds(RectF bounds, Matrix transform, boolean applyParents);

    /**
     * 渲染到画布。
     *
     * @param canvas      画布。
     * @param transform   变换矩阵。
     * @param parentAlpha Alpha 分量值。
     */
    void renderTo(Canvas canvas, Matrix transform, int parentAlpha);
}
