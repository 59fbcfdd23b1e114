package com.airbnb.lottie;

/**
 * Stand-in for Lottie's LottieDrawable (the Lottie renderer is not rebuilt here): only the members
 * that the content models call.
 */
public class LottieDrawable {
}
