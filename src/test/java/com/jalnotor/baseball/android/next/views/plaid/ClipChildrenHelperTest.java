/*
 * Builds root, middle, inner and leaf, with middle's clipChildren already false, and checks that
 * disableClipChildren turns clipping off on every ancestor of the leaf and returns their former
 * states, and that restoreClipChildren puts them back.
 */
package com.jalnotor.baseball.android.next.views.plaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipChildrenHelperTest {

    @Test
    public void disableThenRestoreGivesEachAncestorBackItsState() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        LinearLayout middle = new LinearLayout(app);
        middle.setClipChildren(false);
        FrameLayout inner = new FrameLayout(app);
        View leaf = new View(app);
        root.addView(middle);
        middle.addView(inner);
        inner.addView(leaf);

        List<Boolean> states = ClipChildrenHelper.disableClipChildren(leaf, false);
        // States come nearest ancestor first, inner, middle, root, giving true, false, true, the
        // false being middle's own earlier setting.
        assertEquals(Arrays.asList(true, false, true), states);
        assertEquals(Arrays.asList(false, false, false),
                Arrays.asList(inner.getClipChildren(), middle.getClipChildren(), root.getClipChildren()));

        ClipChildrenHelper.restoreClipChildren(leaf, states);
        assertEquals(Arrays.asList(true, false, true),
                Arrays.asList(inner.getClipChildren(), middle.getClipChildren(), root.getClipChildren()));
        // Restoring empties the list, so it no longer records the old states afterwards.
        assertTrue(states.isEmpty());
    }
}
