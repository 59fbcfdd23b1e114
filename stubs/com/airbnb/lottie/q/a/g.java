package com.airbnb.lottie.q.a;

/**
 * Stand-in for a class of the Lottie renderer under the name this code calls (a renderer is not
 * rebuilt here): only the members that the content models call.
 */
public class g implements b_2 {

    private final com.airbnb.lottie.f_2 lottieDrawable;
    private final com.airbnb.lottie.model.layer.a_2 layer;
    private final com.airbnb.lottie.model.content.d_2 gradientFill;

    public g(com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer, com.airbnb.lottie.model.content.d_2 gradientFill) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.gradientFill = gradientFill;
    }
}
