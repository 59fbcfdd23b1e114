package com.airbnb.lottie.animation.content;

/**
 * Stand-in for Lottie's Content (the Lottie renderer is not rebuilt here): only the members that
 * the content models call.
 */
public interface Content {
}
