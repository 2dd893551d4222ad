/*
 * Check screen that uses its own layout but keeps the title bar, student line and upload feedback
 * of PhysiqueCommonActivity.
 */
package com.elsania.eyehealth.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;

/**
 * Only the views its binding sets are here; back closes it.
 */
public class VisualPerformanceActivity extends PhysiqueCommonActivity {
    Group groupPrepare;
    Group groupValue;
    NestedScrollView nestedScrollViewData;
    RecyclerView rcyAll;
    Button btn_commit2;
    TextView tvValue1;
    TextView tvValue2;
    TextView tvValue3;
    TextView tvValue4;
    TextView leftGlassesVisual;
    TextView leftNakedVisual;
    TextView rightGlassesVisual;
    TextView rightNakedVisual;
    TextView tvPdValue;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        // The layout must contain title_tv_title and title_tv_student, which the base class binds
        // and fills in onCreate.
        return R.layout.activity_visual_performance;
    }

    @Override
    public void onInit() {

    }

    /**
     * Only the title bar's back icon has an effect, and it ends the screen through finishActivity.
     * Any other view is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_rl_icon_back) {
            finishActivity();
        }
    }
}
