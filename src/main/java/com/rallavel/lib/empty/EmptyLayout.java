/*
 * Base for empty-state views: a RelativeLayout that leaves the EmptyUIHandler methods, such as
 * setEmptyType, to concrete subclasses like the test's SampleEmptyLayout.
 */
package com.rallavel.lib.empty;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 抽象缺省页
 */
public abstract class EmptyLayout extends RelativeLayout implements EmptyUIHandler {

    /**
     * Subclasses implement setEmptyType: StatusView calls it on each showEmpty.
     */
    public EmptyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
