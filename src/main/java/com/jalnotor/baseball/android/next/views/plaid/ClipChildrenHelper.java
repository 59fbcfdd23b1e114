/*
 * Sets clipChildren to a given value on a view and on each ViewGroup above it, and can later put
 * the old values back. disableClipChildren walks upward from the view and records each ViewGroup's
 * previous setting, ordered from the view outward. restoreClipChildren walks the same path and
 * takes entries from the front of that list, so it must start at the same view with the hierarchy
 * unchanged.
 */
package com.jalnotor.baseball.android.next.views.plaid;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class ClipChildrenHelper {

    public static List<Boolean> disableClipChildren(View view, boolean clip) {
        List<Boolean> originalStates = new ArrayList<>();
        disableClipChildrenUp(view, clip, originalStates);
        return originalStates;
    }

    private static List<Boolean> disableClipChildrenUp(View view, boolean clip, List<Boolean> list) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            list.add(viewGroup.getClipChildren());
            viewGroup.setClipChildren(clip);
        }

        ViewParent parent = view.getParent();

        if (parent != null && parent instanceof ViewGroup) {
            disableClipChildrenUp((ViewGroup) parent, clip, list);
        }

        return list;
    }

    /**
     * Restores the clip children states saved by disableClipChildren, walking up the hierarchy
     *
     * @param view       View to start from
     * @param stateStack List of original states
     */
    public static void restoreClipChildren(View view, List<Boolean> stateStack) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // remove(0) consumes the saved list in walk order; if the path now holds more
            // ViewGroups than were recorded, this throws IndexOutOfBoundsException.
            viewGroup.setClipChildren(stateStack.remove(0));
        }

        ViewParent parent = view.getParent();

        if (parent != null && parent instanceof ViewGroup) {
            restoreClipChildren((ViewGroup) parent, stateStack);
        }
    }
}
