/*
 * Shows a menu of physique test items and routes a tapped item to the QR-code check screen,
 * passing which item was chosen. onInit sets the title and hides the clear-data action.
 * onViewClicked first checks through Config.isContainPro whether the current plan includes the
 * item, and shows a toast and stops if not. Otherwise it starts ZxingCheckActivity with the item's
 * code under the TOWHICH extra. The screen has no presenter.
 */
package com.elsania.eyehealth.physique;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.common.widget.ImmersionBarUtil;
import com.elsania.eyehealth.physique.blood.BloodPressureActivity;
import com.elsania.eyehealth.physique.caries.CariesActivity;
import com.elsania.eyehealth.physique.history.MedicalHistoryActivity;
import com.elsania.eyehealth.physique.hw.HeightWeightActivity;
import com.elsania.eyehealth.physique.spinal.SpinalActivity;
import com.elsania.eyehealth.zxing.ZxingCheckActivity;

public class PhysiqueDispatcherActivity extends BaseWrapperActivity {
    /**
     * Codes sent as the TOWHICH extra to ZxingCheckActivity, one per menu item, with ZXING_TO_ALL
     * for the combined entry.
     */
    public static final int ZXING_TO_HEIGHT_WEIGHT = 11;
    public static final int ZXING_TO_BLOOD_PRESSURE = 12;
    public static final int ZXING_TO_CARIES = 13;
    public static final int ZXING_TO_SPINAL = 14;
    public static final int ZXING_TO_HISTORY = 15;
    public static final int ZXING_TO_ALL = 16;

    @BindView(R.id.title_tv_title)
    public TextView tvTitle;
    @BindView(R.id.title_tv_clear_data)
    public TextView tvClear;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_physique;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the status bar in the home green color, fitted to system windows, once
        // super.onCreate has finished.
        ImmersionBarUtil.getBase(this).fitsSystemWindows(true).autoDarkModeEnable(true).statusBarColor(R.color.home_txt_green).init();
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        tvTitle.setText(R.string.physique_test);
        tvClear.setVisibility(View.GONE);
    }

    /**
     * Returns null, and onLifecycleOwnerBindPresenter is empty to match, so nothing on this screen
     * depends on a presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * The id list matches the seven listeners in the binding class; the back icon finishes the
     * activity without starting anything.
     */
    @OnClick({R.id.iv_height_weight, R.id.iv_blood_pressure, R.id.iv_caries, R.id.iv_spinal, R.id.iv_medical_history, R.id.iv_all, R.id.title_rl_icon_back})
    public void onViewClicked(View view) {
        Intent mIntent = null;
        Bundle mBundle = null;
        // -1 could reach the extra only for an id outside this switch, since every listed id
        // either returns or sets a code.
        int toWhich = -1;
        switch (view.getId()) {
            case R.id.title_rl_icon_back:
                finish();
                return;
            case R.id.iv_height_weight:
                // Each item checks its own project number with Config.isContainPro; iv_all has no
                // check, so the combined entry is always allowed.
                if (!Config.isContainPro(4)) {
                    ToastUtils.showShort("该计划不需要做该项目。");
                    return;
                } else {
                    toWhich = ZXING_TO_HEIGHT_WEIGHT;
                    mIntent = new Intent(this, HeightWeightActivity.class);
                }
                break;
            case R.id.iv_medical_history:

                if (!Config.isContainPro(2)) {
                    ToastUtils.showShort("该计划不需要做该项目。");
                    return;
                } else {
                    toWhich = ZXING_TO_HISTORY;
                    mIntent = new Intent(this, MedicalHistoryActivity.class);
                }
                break;
            case R.id.iv_blood_pressure:
                if (!Config.isContainPro(5)) {
                    ToastUtils.showShort("该计划不需要做该项目。");
                    return;
                } else {
                    toWhich = ZXING_TO_BLOOD_PRESSURE;
                    mIntent = new Intent(this, BloodPressureActivity.class);
                }
                break;
            case R.id.iv_caries:
                if (!Config.isContainPro(3)) {
                    ToastUtils.showShort("该计划不需要做该项目。");
                    return;
                } else {
                    toWhich = ZXING_TO_CARIES;
                    mIntent = new Intent(this, CariesActivity.class);
                }
                break;
            case R.id.iv_spinal:
                if (!Config.isContainPro(6)) {
                    ToastUtils.showShort("该计划不需要做该项目。");
                    return;
                } else {
                    toWhich = ZXING_TO_SPINAL;
                    mIntent = new Intent(this, SpinalActivity.class);
                }
                break;
            case R.id.iv_all:
                toWhich = ZXING_TO_ALL;
                break;
        }
        // A fresh intent aimed at ZxingCheckActivity carries the choice, so every allowed item
        // opens the scanner first; for example, iv_caries with project 3 included sends
        // TOWHICH=13.
        mBundle = new Bundle();
        mBundle.putInt("TOWHICH", toWhich);
        mIntent = new Intent();
        mIntent.setClass(this, ZxingCheckActivity.class);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }
}
