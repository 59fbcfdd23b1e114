/*
 * Checks ScreenUtils under Robolectric: isTablet against switched device qualifiers, fitTextSize
 * against real text measurement, and the IntPropertyRegistry entries the tests expect once
 * ScreenUtils is initialised.
 */
package com.jalnotor.baseball.android.next.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aScreenAtLeast600dpWideIsATabletAndASmallOneIsNotInEitherOrientation() {
        // The smallest width decides: sw600dp is a tablet, while the second screen is 640dp wide
        // in landscape yet has sw360dp, so landscape width alone must not count.
        RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h600dp-land");
        assertTrue(ScreenUtils.isTablet(app));
        RuntimeEnvironment.setQualifiers("sw360dp-w640dp-h360dp-land");
        assertFalse(ScreenUtils.isTablet(app));
        RuntimeEnvironment.setQualifiers("sw360dp-w360dp-h640dp-port");
        assertFalse(ScreenUtils.isTablet(app));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fitTextSizeGivesTheLargestSizeThatFits() {
        TextPaint paint = new TextPaint();
        String text = "Boston Harbors";
        float size = ScreenUtils.fitTextSize(text, paint, 200f, 1f, 100f, 0.5f, app.getResources().getDisplayMetrics());
        paint.setTextSize(size);
        assertTrue(paint.measureText(text) <= 200f);
        // One size step larger must overflow 200, so the result is within 1 of the largest fitting
        // size; a coarser or too-cautious search fails here.
        paint.setTextSize(size + 1f);
        assertTrue(paint.measureText(text) > 200f);
    }

    /**
     * The registry hands back an untyped property, so the caller names T through an explicit type
     * witness and the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T> IntPropertyRegistry.IntProperty<T> property(String name) {
        return (IntPropertyRegistry.IntProperty<T>) IntPropertyRegistry.INSTANCE.get(name);
    }

    @Test
    public void eachRegisteredPropertySetsAndGetsItsValue() throws Exception {
        // Forces ScreenUtils' static initialisation, which the lookups below rely on to have
        // filled the registry even when no earlier test touched ScreenUtils.
        Class.forName(ScreenUtils.class.getName());

        View view = new View(app);
        // With no background set, get must give 0 rather than fail.
        assertEquals("no colour background", 0, ScreenUtilsTest.<View>property("backgroundColor").get(view));
        ScreenUtilsTest.<View>property("backgroundColor").set(view, Color.BLUE);
        assertEquals(Color.BLUE, ScreenUtilsTest.<View>property("backgroundColor").get(view));

        TextView textView = new TextView(app);
        ScreenUtilsTest.<TextView>property("textColor").set(textView, Color.RED);
        assertEquals(Color.RED, ScreenUtilsTest.<TextView>property("textColor").get(textView));

        ShapeDrawable drawable = new ShapeDrawable();
        // Each property is checked as a set-then-get round trip on a fresh object of the type it
        // is registered for.
        ScreenUtilsTest.<ShapeDrawable>property("alpha").set(drawable, 100);
        assertEquals(100, ScreenUtilsTest.<ShapeDrawable>property("alpha").get(drawable));

        ImageView imageView = new ImageView(app);
        ScreenUtilsTest.<ImageView>property("imageAlpha").set(imageView, 50);
        assertEquals(50, ScreenUtilsTest.<ImageView>property("imageAlpha").get(imageView));
    }
}
