/*
 * Fixes the order of a screen's start (layout, view binding, presenter, initialisation) so
 * subclasses only supply the pieces. onDestroy undoes the start in reverse.
 */
package com.elsania.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elsania.common.base.mvp.BasePresenter;

/**
 * Base screen: sets the layout from onCreateRootView, binds its views with ButterKnife, then lets
 * the screen bind its presenter and initialise itself.
 */
public abstract class BaseWrapperActivity extends AppCompatActivity {
    private Unbinder unbinder;

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    public abstract int onCreateRootView(Bundle savedInstanceState);

    public abstract void onLifecycleOwnerBindPresenter();

    public abstract void onInit();

    /**
     * May return null for screens with no presenter, as onDestroy checks.
     */
    public abstract BasePresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateRootView(savedInstanceState));
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set. onInit can then use bound fields.
        unbinder = ButterKnife.bind(this);
        onLifecycleOwnerBindPresenter();
        onInit();
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view first, so a late reply no longer touches this screen.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        // Clears the bound fields after the presenter has let go of the view and before the
        // framework tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }
}
