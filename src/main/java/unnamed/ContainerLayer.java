/*
 * A layer that draws and measures itself through a child CompositionLayer built from a synthetic
 * "__container" model that carries this layer's id. The constructor creates that child with empty
 * contents. Drawing, bounds and key-path resolution all go to the child. Font and text delegates
 * come from this layer's own model first and from the composition's root model second.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {
    public final CompositionLayer layerContainer;
    public final LottieComposition composition;

    public ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel, LottieComposition composition) {
        super(lottieDrawable, layerModel);
        this.composition = composition;
        ContainerModel containerModel = new ContainerModel("__container", layerModel.layerId, false);
        this.layerContainer = new CompositionLayer(lottieDrawable, this, containerModel);
        this.layerContainer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base bounds are computed first, then the child extends outBounds using this layer's
        // own transform as its parent matrix.
        super.getBounds(outBounds, parentMatrix, applyParents);
        layerContainer.getBounds(outBounds, transform, applyParents);
    }

    @Override public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // BaseLayer drawing is bypassed entirely, and the parent matrix and alpha are passed to
        // the child unchanged.
        layerContainer.draw(canvas, parentMatrix, parentAlpha);
    }

    @Nullable @Override public FontDelegate getFontDelegate() {
        FontDelegate fontDelegate = layerModel.fontDelegate;
        if (fontDelegate != null) {
            return fontDelegate;
        }
        return composition.layerModel.fontDelegate;
    }

    @Nullable @Override public TextDelegate getTextDelegate() {
        TextDelegate textDelegate = layerModel.textDelegate;
        if (textDelegate != null) {
            return textDelegate;
        }
        return composition.layerModel.textDelegate;
    }

    @Override public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                              KeyPath currentPartialKeyPath) {
        layerContainer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
