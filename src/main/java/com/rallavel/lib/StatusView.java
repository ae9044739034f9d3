/*
 * Switches a RelativeLayout between its content and two status views, empty and loading, by
 * toggling each child's visibility. onFinishInflate inflates the status layouts named by the XML
 * attributes and records their ids in mOtherIds. After that, showContent, showEmpty and
 * showLoading each make one state visible. The show methods depend on mInflater, which is set only
 * in onFinishInflate and on re-attach. Detaching removes the status views and drops the inflater,
 * and re-attaching adds them back.
 */
package com.rallavel.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rallavel.lib.empty.EmptyLayout;
import com.rallavel.lib.loading.LoadingLayout;

import java.util.ArrayList;

public class StatusView extends RelativeLayout {

    /**
     * Shared template that is never added itself; each child gets its own copy.
     */
    private static final LayoutParams DEFAULT_LAYOUT_PARAMS = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private int mContentRes;
    private int mEmptyRes;
    private int mLoadingRes;
    private View mContentView;
    private View mEmptyView;
    private View mLoadingView;
    /**
     * Ids of the status views; showContentView hides children with these ids and shows every other
     * child.
     */
    private ArrayList<Integer> mOtherIds;

    private LayoutInflater mInflater;

    private int mEmptyType;
    private OnClickListener mEmptyClick;
    private EmptyLayout mEmptyLayout;
    private LoadingLayout mLoadingLayout;
    /**
     * Stops showEmptyView from setting the empty click listener again on later calls once it has
     * been applied.
     */
    private boolean isSetEmptyClick;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusView);
        try {
            mContentRes = a.getResourceId(R.styleable.StatusView_layout_content, 0);
            // Missing attributes fall back to bundled default layouts, while content defaults to
            // 0, which means no content view is inflated.
            mEmptyRes = a.getResourceId(R.styleable.StatusView_layout_empty, R.layout.layout_default_empty);
            mLoadingRes = a.getResourceId(R.styleable.StatusView_layout_loading, R.layout.layout_default_loading);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mInflater = LayoutInflater.from(getContext());
        mOtherIds = new ArrayList<>();
        mEmptyView = inflateView(mEmptyRes);
        mLoadingView = inflateView(mLoadingRes);
        addStatusView(mEmptyView, DEFAULT_LAYOUT_PARAMS);
        addStatusView(mLoadingView, DEFAULT_LAYOUT_PARAMS);
        showContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, the inflater and the status views come back as they were.
        if (null == mInflater && null != mOtherIds) {
            mInflater = LayoutInflater.from(getContext());
            addStatusView(mEmptyView, DEFAULT_LAYOUT_PARAMS);
            addStatusView(mLoadingView, DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clear(mEmptyView, mLoadingView);
        // Clearing the ids here keeps them from piling up when re-attaching records them again.
        if (null != mOtherIds) mOtherIds.clear();
        mInflater = null;
    }

    /**
     * 展示内容页面
     */
    public void showContent() {
        // The content view is inflated once, on first call, and placed at index 0, beneath the
        // status views already added.
        if (null == mContentView && mContentRes != 0) {
            mContentView = mInflater.inflate(mContentRes, null);
            addView(mContentView, 0, new LayoutParams(DEFAULT_LAYOUT_PARAMS));
        }
        showContentView();
    }

    private void showContentView() {
        // 这里是将指定的View给暴露出来的意思
        int count = getChildCount();
        hideLoading();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Status views become GONE, while the content view and any children declared in XML
            // become VISIBLE.
            view.setVisibility(mOtherIds.contains(view.getId()) ? View.GONE : View.VISIBLE);
        }
    }

    // 隐藏加载动画
    private void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.onHideLoading();
        }
    }

    /**
     * 设置缺省页类型
     */
    public void setEmptyType(int emptyType) {
        mEmptyType = emptyType;
    }

    public int getEmptyType() {
        return mEmptyType;
    }

    public void showEmpty() {
        // A new view is inflated on each call but is added only when no empty view exists yet;
        // otherwise the existing one is shown.
        showEmptyView(inflateView(mEmptyRes), DEFAULT_LAYOUT_PARAMS);
    }

    private void showEmptyView(View view, LayoutParams params) {
        hideLoading();
        if (null == mEmptyView) {
            mEmptyView = view;
            addStatusView(view, params);
        }
        if (mEmptyView instanceof EmptyLayout) {
            mEmptyLayout = (EmptyLayout) mEmptyView;
            if (!isSetEmptyClick && mEmptyClick != null) {
                isSetEmptyClick = true;
                mEmptyLayout.setOnClickListener(mEmptyClick);
            }
            // The current type is passed on every show, so a setEmptyType call made before
            // showEmpty takes effect.
            mEmptyLayout.setEmptyType(mEmptyType);
        }
        showViewById(mEmptyView.getId());
    }

    public void showLoading() {
        showLoadingView(inflateView(mLoadingRes), DEFAULT_LAYOUT_PARAMS);
    }

    private void showLoadingView(View view, LayoutParams params) {
        if (null == mLoadingView) {
            mLoadingView = view;
            addStatusView(view, params);
        }
        if (mLoadingView instanceof LoadingLayout) {
            mLoadingLayout = (LoadingLayout) mLoadingView;
            mLoadingLayout.onShowLoading();
        }
        showViewById(mLoadingView.getId());
    }

    public void setEmptyClick(OnClickListener emptyOnClick) {
        this.mEmptyClick = emptyOnClick;
        if (null != mEmptyLayout) {
            // Applied at once if the empty layout exists; otherwise showEmptyView applies it the
            // first time the empty view is shown.
            isSetEmptyClick = true;
            mEmptyLayout.setOnClickListener(emptyOnClick);
        }
    }

    private void showViewById(int viewId) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Children with a matching id become VISIBLE and all others GONE, so showLoading hides
            // the content, the XML children and the empty view.
            view.setVisibility(view.getId() == viewId ? View.VISIBLE : View.GONE);
        }
    }

    private View inflateView(int resId) {
        // With a null root, the layout's own root params are dropped; callers attach the view with
        // their own params.
        return mInflater.inflate(resId, null);
    }

    private void addStatusView(View view, LayoutParams params) {
        mOtherIds.add(view.getId());
        // A copy, since RelativeLayout keeps each child's measured bounds in its params.
        addView(view, 0, new LayoutParams(params));
    }

    private void clear(View... views) {
        if (null == views) return;
        // Any exception from removal is swallowed, so detaching carries on.
        try {
            for (View view : views) {
                if (null != view) {
                    removeView(view);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
