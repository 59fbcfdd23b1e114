package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseChartView extends FrameLayout {

    /**
     * Protected, so only subclasses create it, and they pass the Context that FrameLayout needs.
     */
    protected BaseChartView(Context context) {
        super(context);
    }
}
