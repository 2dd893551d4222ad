package com.elsania.eyehealth.physique.history;

import android.os.Bundle;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;

/**
 * The 疾病史 check screen: its title bar for the student looked up; back closes it.
 */
public class MedicalHistoryActivity extends PhysiqueCommonActivity {

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_physique_item;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        tvTitle.setText(R.string.medical_history_check);
        findViewById(R.id.title_rl_icon_back).setOnClickListener(v -> finishActivity());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
