/*
 * Base class for custom loading views: a RelativeLayout that StatusView recognises by type and
 * drives through onShowLoading and onHideLoading, which subclasses implement; it offers only the
 * three-argument constructor.
 */
package com.rallavel.lib.loading;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 抽象加载动画
 */
public abstract class LoadingLayout extends RelativeLayout implements LoadingUIHandler {

    public LoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
