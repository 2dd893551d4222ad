/*
 * Binds the visual performance screen's views to fields of VisualPerformanceActivity and wires
 * five clickable views to its single onViewClicked handler, after the parent binding has bound its
 * own views. The constructor looks up each required view in the given root, assigns the fields,
 * and keeps a private reference to every clicked view so that unbind can later detach its
 * listener. unbind may run only once: it nulls the activity's fields and listeners, then hands off
 * to the parent's unbind, reversing the constructor's order.
 */
package com.elsania.eyehealth.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class VisualPerformanceActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
  /**
   * Set only between construction and unbind and null afterwards, which is how a second unbind
   * call is detected.
   */
  private VisualPerformanceActivity target;

  /**
   * Kept so unbind can remove the click listeners; of these views only btn_commit2 is also exposed
   * to the activity as a field.
   */
  private View btnCommit2View;
  private View titleTvTitleView;
  private View btnCommitView;
  private View titleRlIconBackView;
  private View titleTvClearDataView;

  public VisualPerformanceActivity_ViewBinding(VisualPerformanceActivity target) {
    // Uses the window's decor view as the root, so every id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public VisualPerformanceActivity_ViewBinding(final VisualPerformanceActivity target,
      View source) {
    // Runs first so the parent's bindings exist before this class adds its own; a missing required
    // id fails during lookup with the field or method name from the description string.
    super(target, source);

    this.target = target;

    target.groupPrepare = Utils.findRequiredViewAsType(source, R.id.groupPrepare, "field 'groupPrepare'", Group.class);
    target.groupValue = Utils.findRequiredViewAsType(source, R.id.groupValue, "field 'groupValue'", Group.class);
    target.nestedScrollViewData = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewData, "field 'nestedScrollViewData'", NestedScrollView.class);
    target.rcyAll = Utils.findRequiredViewAsType(source, R.id.rcyAll, "field 'rcyAll'", RecyclerView.class);
    View view;
    // btn_commit2 is both stored as a typed field and given a click listener, so it is found
    // untyped once and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_commit2, "field 'btn_commit2' and method 'onViewClicked'");
    target.btn_commit2 = Utils.castView(view, R.id.btn_commit2, "field 'btn_commit2'", Button.class);
    btnCommit2View = view;
    // Each listener forwards the clicked view to onViewClicked, which must tell the five sources
    // apart by id; the debouncing base drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvValue4'", TextView.class);
    target.leftGlassesVisual = Utils.findRequiredViewAsType(source, R.id.leftGlassesVisual, "field 'leftGlassesVisual'", TextView.class);
    target.leftNakedVisual = Utils.findRequiredViewAsType(source, R.id.leftNakedVisual, "field 'leftNakedVisual'", TextView.class);
    target.rightGlassesVisual = Utils.findRequiredViewAsType(source, R.id.rightGlassesVisual, "field 'rightGlassesVisual'", TextView.class);
    target.rightNakedVisual = Utils.findRequiredViewAsType(source, R.id.rightNakedVisual, "field 'rightNakedVisual'", TextView.class);
    target.tvPdValue = Utils.findRequiredViewAsType(source, R.id.tvPdValue, "field 'tvPdValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_title, "method 'onViewClicked'");
    titleTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    view = Utils.findRequiredView(source, R.id.title_tv_clear_data, "method 'onViewClicked'");
    titleTvClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisualPerformanceActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing, because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupPrepare = null;
    target.groupValue = null;
    target.nestedScrollViewData = null;
    target.rcyAll = null;
    target.btn_commit2 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.leftGlassesVisual = null;
    target.leftNakedVisual = null;
    target.rightGlassesVisual = null;
    target.rightNakedVisual = null;
    target.tvPdValue = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // listeners that capture the activity.
    btnCommit2View.setOnClickListener(null);
    btnCommit2View = null;
    titleTvTitleView.setOnClickListener(null);
    titleTvTitleView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    titleRlIconBackView.setOnClickListener(null);
    titleRlIconBackView = null;
    titleTvClearDataView.setOnClickListener(null);
    titleTvClearDataView = null;

    // Called last so the parent clears its bindings after this class's own, the reverse of
    // construction.
    super.unbind();
  }
}
