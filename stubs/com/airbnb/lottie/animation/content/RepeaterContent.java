/*
 * Only stores its three arguments; Lottie's own RepeaterContent copies the repeated contents and
 * draws them.
 */
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stand-in for Lottie's RepeaterContent (the Lottie renderer is not rebuilt here): only the
 * members that the content models call.
 */
public class RepeaterContent implements Content {

    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final Repeater repeater;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.repeater = repeater;
    }
}
