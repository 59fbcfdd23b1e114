package com.airbnb.lottie.model.content;

/**
 * Stand-in for a class of the Lottie renderer under the name this code calls (a renderer is not
 * rebuilt here): only the members that the content models call.
 */
public interface b_2 {

    // toContent
    com.airbnb.lottie.q.a.b_2 a(com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer);
}
