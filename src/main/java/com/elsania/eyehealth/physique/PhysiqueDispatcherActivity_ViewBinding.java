/*
 * Binds PhysiqueDispatcherActivity's title views and attaches one click listener to each of seven
 * menu and back views, all forwarding to onViewClicked. It has no parent binding, so it implements
 * Unbinder directly and its unbind does the whole cleanup. The constructor stores the target and
 * each clicked view. unbind may run only once: it nulls the two fields, detaches every listener
 * and drops the view references.
 */
package com.elsania.eyehealth.physique;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;

public class PhysiqueDispatcherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private PhysiqueDispatcherActivity target;

  /**
   * References kept only so unbind can reach the same views and clear their listeners.
   */
  private View ivHeightWeightView;
  private View ivBloodPressureView;
  private View ivCariesView;
  private View ivSpinalView;
  private View ivMedicalHistoryView;
  private View ivAllView;
  private View titleRlIconBackView;

  public PhysiqueDispatcherActivity_ViewBinding(PhysiqueDispatcherActivity target) {
    // The decor view is the root for every lookup, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueDispatcherActivity_ViewBinding(final PhysiqueDispatcherActivity target,
      View source) {
    this.target = target;

    View view;
    // Both title views are required; a missing id makes the lookup fail with the field name in the
    // message, before any listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.title_tv_clear_data, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_height_weight, "method 'onViewClicked'");
    ivHeightWeightView = view;
    // Debounced listener: rapid repeated taps on a menu item are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blood_pressure, "method 'onViewClicked'");
    ivBloodPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caries, "method 'onViewClicked'");
    ivCariesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spinal, "method 'onViewClicked'");
    ivSpinalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_medical_history, "method 'onViewClicked'");
    ivMedicalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
    titleRlIconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhysiqueDispatcherActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClear = null;

    // Each listener is removed before its reference is dropped so the views stop holding listeners
    // that capture the activity.
    ivHeightWeightView.setOnClickListener(null);
    ivHeightWeightView = null;
    ivBloodPressureView.setOnClickListener(null);
    ivBloodPressureView = null;
    ivCariesView.setOnClickListener(null);
    ivCariesView = null;
    ivSpinalView.setOnClickListener(null);
    ivSpinalView = null;
    ivMedicalHistoryView.setOnClickListener(null);
    ivMedicalHistoryView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    titleRlIconBackView.setOnClickListener(null);
    titleRlIconBackView = null;
  }
}
