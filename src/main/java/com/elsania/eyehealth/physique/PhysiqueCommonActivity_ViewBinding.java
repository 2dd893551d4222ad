/*
 * ButterKnife binding for PhysiqueCommonActivity: the constructor sets tvTitle from the given
 * view, and unbind clears it again.
 */
package com.elsania.eyehealth.physique;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;

public class PhysiqueCommonActivity_ViewBinding implements Unbinder {
  private PhysiqueCommonActivity target;

  public PhysiqueCommonActivity_ViewBinding(PhysiqueCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueCommonActivity_ViewBinding(PhysiqueCommonActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field when the view is missing or is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysiqueCommonActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
