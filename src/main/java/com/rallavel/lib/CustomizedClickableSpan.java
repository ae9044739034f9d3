/*
 * Colours spanned text from a colour resource, resolved through the given Context on every
 * draw-state update, and sends clicks to an optional listener.
 */
package com.rallavel.lib;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span whose text colour comes from a colour resource and whose clicks go to a listener.
 */
public class CustomizedClickableSpan extends ClickableSpan {

    private int mColorId;
    private View.OnClickListener mOnClickListener;
    private Context mContext;

    public CustomizedClickableSpan(@ColorRes int colorId, Context context,
                                   View.OnClickListener onClickListener) {
        mColorId = colorId;
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set; because super is not called, ClickableSpan's default link colour
        // and underline are not applied.
        ds.setColor(mContext.getResources().getColor(mColorId));
    }

    @Override
    public void onClick(View widget) {
        // With a null listener a click does nothing.
        if (null != mOnClickListener) {
            mOnClickListener.onClick(widget);
        }
    }
}
