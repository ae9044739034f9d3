/*
 * Values handed to the dialog callback to tell which button was clicked.
 */
package com.rallavel.lib.customdialog;

/**
 * 对话框按钮类型
 */
public enum CustomDialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
