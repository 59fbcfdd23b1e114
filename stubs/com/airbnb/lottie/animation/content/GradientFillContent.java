/*
 * Only stores its three arguments; Lottie's own GradientFillContent builds the gradient animations
 * and draws the fill.
 */
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stand-in for Lottie's GradientFillContent (the Lottie renderer is not rebuilt here): only the
 * members that the content models call.
 */
public class GradientFillContent implements Content {

    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final GradientFill gradientFill;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientFill gradientFill) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.gradientFill = gradientFill;
    }
}
