/*
 * Test empty layout that keeps the last type it was given, so tests can see what StatusView
 * passed.
 */
package com.rallavel.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.rallavel.lib.empty.EmptyLayout;

/** An app's empty layout: keeps the type it is given. */
public class SampleEmptyLayout extends EmptyLayout {

    /**
     * Starts at -1 until setEmptyType is first called.
     */
    public int emptyType = -1;

    public SampleEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
    }
}
