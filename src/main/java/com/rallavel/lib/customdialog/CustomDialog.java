/*
 * Builds a dialog whose content is one LinearLayout row, horizontal by Android's default.
 * addButton appends a Button per call, in call order, and each button's listener hands the
 * callback given at construction this dialog and the action bound to that button.
 */
package com.rallavel.lib.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 自定义对话框: each button's click goes to the callback with this dialog and the button's
 * action. Dismissing is left to the callback.
 */
public class CustomDialog extends Dialog {

    private final CustomButtonCallback mCallback;
    private final LinearLayout mButtons;

    public CustomDialog(@NonNull Context context, @NonNull CustomButtonCallback callback) {
        super(context);
        mCallback = callback;
        mButtons = new LinearLayout(context);
        setContentView(mButtons);
    }

    /**
     * Adds a button with the given text, tied to which.
     */
    public void addButton(@NonNull final CustomDialogAction which, CharSequence text) {
        Button button = new Button(getContext());
        button.setText(text);
        // The lambda captures which, so two buttons added with the same action report the same
        // value.
        button.setOnClickListener(v -> mCallback.onClick(this, which));
        mButtons.addView(button);
    }
}
