/*
 * Checks that each content model builds a content of its own kind, and a new one on every call.
 * The models are built with nulls for everything but name and type, since neither constructor
 * reads its arguments beyond storing them.
 */
package com.airbnb.lottie.model.content;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFillContent;
import com.airbnb.lottie.animation.content.RepeaterContent;
import com.airbnb.lottie.model.layer.BaseLayer;

import org.junit.Test;

public class ContentModelsTest {

    @Test
    public void eachCallBuildsANewContentOfItsKind() {
        LottieDrawable drawable = new LottieDrawable();
        BaseLayer layer = new BaseLayer();
        GradientFill gradientFill = new GradientFill("fill", GradientType.LINEAR, null, null, null, null, null, null, null);
        Content fill = gradientFill.toContent(drawable, layer);
        assertTrue(fill instanceof GradientFillContent);
        // assertNotSame compares references, so two calls must return two distinct objects.
        assertNotSame(fill, gradientFill.toContent(drawable, layer));

        Repeater repeater = new Repeater("repeat", null, null, null);
        Content content = repeater.toContent(drawable, layer);
        assertTrue(content instanceof RepeaterContent);
        assertNotSame(content, repeater.toContent(drawable, layer));
    }
}
