package com.airbnb.lottie.model.content;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.f_2;
import com.airbnb.lottie.model.layer.a_2;
import com.airbnb.lottie.q.a.p;

import org.junit.Test;

public class ContentModelsTest {

    @Test
    public void eachCallBuildsANewContentOfItsKind() {
        f_2 drawable = new f_2();
        a_2 layer = new a_2();
        d_2 gradientFill = new d_2("fill", GradientType.LINEAR, null, null, null, null, null, null, null);
        com.airbnb.lottie.q.a.b_2 fill = gradientFill.a(drawable, layer);
        assertTrue(fill instanceof com.airbnb.lottie.q.a.g);
        assertNotSame(fill, gradientFill.a(drawable, layer));

        g settings = new g("trim", null, null, null);
        com.airbnb.lottie.q.a.b_2 content = settings.a(drawable, layer);
        assertTrue(content instanceof p);
        assertNotSame(content, settings.a(drawable, layer));
    }
}
