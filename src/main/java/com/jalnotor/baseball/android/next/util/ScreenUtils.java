/*
 * Screen helpers: a tablet check, a binary search for the text size that fits a width, and a
 * static block that registers named int properties with IntPropertyRegistry. These properties
 * cover view background color, text color, drawable alpha and image alpha. The registrations run
 * once, when this class is first initialized, so those names exist in the registry only after
 * ScreenUtils has been loaded.
 */
package com.jalnotor.baseball.android.next.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ScreenUtils {

    public static boolean isTablet(Context pContext) {
        final DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        final Configuration configuration = pContext.getResources().getConfiguration();
        // A square display counts as a tablet at any size. Otherwise the smallest screen width
        // must be at least 600dp.
        return metrics.widthPixels == metrics.heightPixels || configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * Returns the suited text size that would fill the maxWidth.
     */
    public static float fitTextSize(String pText, TextPaint pPaint, float pMaxWidth, float pLowerTextSize, float pHigherTextSize, float pStep, DisplayMetrics pMetrics) {
        // Binary search between the two sizes. pPaint is left at the last middle size measured,
        // which is not always the size returned.
        float middleTextSize = (pHigherTextSize + pLowerTextSize) / 2;

        // COMPLEX_UNIT_PX returns the value unchanged, so all sizes here are treated as pixels.
        pPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, middleTextSize, pMetrics));
        float width = pPaint.measureText(pText);

        float delta = pHigherTextSize - pLowerTextSize;

        // Stops once the range is narrower than pStep and returns the lower bound. For example, 10
        // to 30 with step 4 measures 20, then 15 or 25, then a range of 5, and stops at a range of
        // 2.5.
        if (delta < pStep) {
            return pLowerTextSize;
        } else {
            if (width > pMaxWidth) {
                return fitTextSize(pText, pPaint, pMaxWidth, pLowerTextSize, middleTextSize, pStep, pMetrics);
            } else if (width < pMaxWidth) {
                return fitTextSize(pText, pPaint, pMaxWidth, middleTextSize, pHigherTextSize, pStep, pMetrics);
            } else {
                return middleTextSize;
            }
        }
    }

    static {
        IntPropertyRegistry.INSTANCE.register(new IntPropertyRegistry.IntProperty<View>("backgroundColor") {
            @Override
            public void set(View object, int value) {
                object.setBackgroundColor(value);
            }

            @Override
            public int get(View object) {
                Drawable background = object.getBackground();
                // A null background or any background other than a ColorDrawable reads as 0.
                if(background instanceof ColorDrawable) {
                    return ((ColorDrawable) background).getColor();
                } else {
                    return 0;
                }
            }
        });
        IntPropertyRegistry.INSTANCE.register(new IntPropertyRegistry.IntProperty<TextView>("textColor") {
            @Override
            public void set(TextView object, int value) {
                object.setTextColor(value);
            }

            @Override
            public int get(TextView object) {
                return object.getCurrentTextColor();
            }
        });
        IntPropertyRegistry.INSTANCE.register(new IntPropertyRegistry.IntProperty<Drawable>("alpha") {
            @Override
            public void set(Drawable object, int value) {
                // Drawable alpha runs from 0, fully transparent, to 255, fully opaque.
                object.setAlpha(value);
            }

            @Override
            public int get(Drawable object) {
                return object.getAlpha();
            }
        });
        IntPropertyRegistry.INSTANCE.register(new IntPropertyRegistry.IntProperty<ImageView>("imageAlpha") {
            @Override
            public void set(ImageView object, int value) {
                object.setImageAlpha(value);
            }

            @Override
            public int get(ImageView object) {
                return object.getImageAlpha();
            }
        });
    }
}
