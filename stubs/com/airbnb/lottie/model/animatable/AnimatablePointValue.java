package com.airbnb.lottie.model.animatable;

/**
 * Stand-in for Lottie's AnimatablePointValue (the Lottie renderer is not rebuilt here): only the
 * members that the content models call.
 */
public class AnimatablePointValue {
}
