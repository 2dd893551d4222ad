/*
 * Holds the view for presenters. After onDestroy, mRootView is null, so later calls must check it.
 */
package com.elsania.common.base.mvp;

/**
 * Presenter holding its view until the screen is destroyed.
 */
public class BasePresenter<M, V> {
    protected V mRootView;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public void onDestroy() {
        mRootView = null;
    }
}
