/*
 * Callback interface that receives the dialog and the CustomDialogAction value passed with each
 * button click.
 */
package com.rallavel.lib.customdialog;

import android.support.annotation.NonNull;

/**
 * 自定义对话框按钮回调
 */
public interface CustomButtonCallback {

    void onClick(@NonNull CustomDialog dialog, @NonNull CustomDialogAction which);
}
