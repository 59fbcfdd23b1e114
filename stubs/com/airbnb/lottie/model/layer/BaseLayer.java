package com.airbnb.lottie.model.layer;

/**
 * Stand-in for Lottie's BaseLayer (the Lottie renderer is not rebuilt here): only the members that
 * the content models call.
 */
public class BaseLayer {
}
