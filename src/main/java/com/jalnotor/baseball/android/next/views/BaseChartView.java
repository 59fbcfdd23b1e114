package com.jalnotor.baseball.android.next.views;

import android.widget.FrameLayout;

public abstract class BaseChartView extends FrameLayout {

    /**
     * Protected, so only subclasses create it, and they pass no Context.
     */
    protected BaseChartView() {
        super(null);
    }
}
