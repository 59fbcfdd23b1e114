package com.airbnb.lottie.model.content;

/**
 * Stand-in for Lottie's GradientType (the Lottie renderer is not rebuilt here): only the members
 * that the content models call.
 */
public enum GradientType {
    LINEAR,
    RADIAL
}
