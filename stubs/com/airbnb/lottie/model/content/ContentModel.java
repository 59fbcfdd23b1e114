package com.airbnb.lottie.model.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stand-in for Lottie's ContentModel (the Lottie renderer is not rebuilt here): only the members
 * that the content models call.
 */
public interface ContentModel {

    Content toContent(LottieDrawable drawable, BaseLayer layer);
}
