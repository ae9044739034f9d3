/*
 * Three int page-state codes counting down from Integer.MAX_VALUE, each one distinct.
 */
package com.rallavel.lib.util;

/**
 * 页面状态类型
 */
public class StatusConstant {

    public static final int NET_ERROR = Integer.MAX_VALUE;
    public static final int NO_RESULT = Integer.MAX_VALUE - 1;
    public static final int DEFAULT_NULL = Integer.MAX_VALUE - 2;

}
