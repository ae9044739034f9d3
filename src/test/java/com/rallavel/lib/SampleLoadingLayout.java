/*
 * Test loading layout: onShowLoading sets animating true and onHideLoading sets it false, so tests
 * can read which callback StatusView made last.
 */
package com.rallavel.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.rallavel.lib.loading.LoadingLayout;

/** An app's loading layout: tells whether it is animating. */
public class SampleLoadingLayout extends LoadingLayout {

    /**
     * False by default before any callback runs.
     */
    public boolean animating;

    public SampleLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onShowLoading() {
        animating = true;
    }

    @Override
    public void onHideLoading() {
        animating = false;
    }
}
