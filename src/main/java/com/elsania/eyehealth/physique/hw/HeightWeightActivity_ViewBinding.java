/*
 * Connects HeightWeightActivity to its layout: it fills the icon and the two input fields, and
 * sends clicks on commit, clear and back to onViewClicked. unbind undoes all of this and then lets
 * the parent binding release its own views.
 */
package com.elsania.eyehealth.physique.hw;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.VerificationCodeInput;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class HeightWeightActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
  private HeightWeightActivity target;

  private View btnCommitView;

  private View titleTvClearDataView;

  private View titleRlIconBackView;

  public HeightWeightActivity_ViewBinding(HeightWeightActivity target) {
    // Uses the window's decor view as the root, so all IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HeightWeightActivity_ViewBinding(final HeightWeightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, so
    // layout changes fail here at bind time.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.cevHeight = Utils.findRequiredViewAsType(source, R.id.cev_height_value, "field 'cevHeight'", VerificationCodeInput.class);
    target.cevWeight = Utils.findRequiredViewAsType(source, R.id.cev_weight_value, "field 'cevWeight'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The debouncing listener drops a second click that comes right after the first, which helps
    // against double commits on top of the activity's own guard.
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
    HeightWeightActivity target = this.target;
    // A second unbind throws instead of clearing fields twice; clearing target first marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.cevHeight = null;
    target.cevWeight = null;

    // Removes the listeners so the detached views no longer hold references back to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    titleTvClearDataView.setOnClickListener(null);
    titleTvClearDataView = null;
    titleRlIconBackView.setOnClickListener(null);
    titleRlIconBackView = null;

    super.unbind();
  }
}
