/*
 * Check screen that only sets its title to the medical-history string and sends the back icon to
 * finishActivity; the rest comes from PhysiqueCommonActivity.
 */
package com.elsania.eyehealth.physique.history;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;

/**
 * The 疾病史 check screen: its title bar for the student looked up; back closes it.
 */
public class MedicalHistoryActivity extends PhysiqueCommonActivity {

    @Override
    public void onInit() {
        tvTitle.setText(R.string.medical_history_check);
        findViewById(R.id.title_rl_icon_back).setOnClickListener(v -> finishActivity());
    }
}
