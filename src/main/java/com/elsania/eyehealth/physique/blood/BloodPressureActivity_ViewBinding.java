/*
 * Binds BloodPressureActivity's annotated view fields to views in the layout and routes clicks on
 * five views to its onViewClicked. The constructor looks each view up under the given root and
 * fails when one is absent. It keeps the clickable views so unbind can detach their listeners.
 * unbind clears the activity's fields and listeners, then runs the parent class's unbind.
 */
package com.elsania.eyehealth.physique.blood;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.SelectView;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class BloodPressureActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private BloodPressureActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their listeners.
   */
  private View svPhysicalStatusYesView;

  private View svPhysicalStatusNoView;

  private View btnCommitView;

  private View titleTvClearDataView;

  private View titleRlIconBackView;

  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    // The parent binding runs first and binds the fields declared in the parent activity.
    super(target, source);

    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.etSbp = Utils.findRequiredViewAsType(source, R.id.et_sbp_value, "field 'etSbp'", EditText.class);
    target.etDbp = Utils.findRequiredViewAsType(source, R.id.et_dbp_value, "field 'etDbp'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_physical_status_is, "field 'tvStatus'", TextView.class);
    // The yes toggle is both a bound field and a click target, so it is found once, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.sv_physical_status_yes, "field 'svYes' and method 'onViewClicked'");
    target.svYes = Utils.castView(view, R.id.sv_physical_status_yes, "field 'svYes'", SelectView.class);
    svPhysicalStatusYesView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_physical_status_no, "field 'svNo' and method 'onViewClicked'");
    target.svNo = Utils.castView(view, R.id.sv_physical_status_no, "field 'svNo'", SelectView.class);
    svPhysicalStatusNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_physical_status_age, "field 'etAge'", EditText.class);
    target.tvPhysicalStatusAge = Utils.findRequiredViewAsType(source, R.id.tv_physical_status_age, "field 'tvPhysicalStatusAge'", TextView.class);
    target.cvPhysicalStatusAge = Utils.findRequiredViewAsType(source, R.id.cv_physical_status, "field 'cvPhysicalStatusAge'", CardView.class);
    // The commit, clear and back views have no fields; they are bound only to forward clicks.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_clear_data, "method 'onViewClicked'");
    titleTvClearDataView = view;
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
    BloodPressureActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.etSbp = null;
    target.etDbp = null;
    target.tvStatus = null;
    target.svYes = null;
    target.svNo = null;
    target.etAge = null;
    target.tvPhysicalStatusAge = null;
    target.cvPhysicalStatusAge = null;

    // Removing the listeners stops these views from calling into an activity whose fields are now
    // null.
    svPhysicalStatusYesView.setOnClickListener(null);
    svPhysicalStatusYesView = null;
    svPhysicalStatusNoView.setOnClickListener(null);
    svPhysicalStatusNoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    titleTvClearDataView.setOnClickListener(null);
    titleTvClearDataView = null;
    titleRlIconBackView.setOnClickListener(null);
    titleRlIconBackView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
