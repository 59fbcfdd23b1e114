package com.airbnb.lottie.model.animatable;

/**
 * Stand-in for Lottie's AnimatableGradientColorValue (the Lottie renderer is not rebuilt here):
 * only the members that the content models call.
 */
public class AnimatableGradientColorValue {
}
