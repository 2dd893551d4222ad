/*
 * Check screen that only sets its title to the caries-check string and sends the back icon to
 * finishActivity; the rest comes from PhysiqueCommonActivity.
 */
package com.elsania.eyehealth.physique.caries;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;

/**
 * The 龋齿 check screen: its title bar for the student looked up; back closes it.
 */
public class CariesActivity extends PhysiqueCommonActivity {

    @Override
    public void onInit() {
        tvTitle.setText(R.string.caries_check);
        findViewById(R.id.title_rl_icon_back).setOnClickListener(v -> finishActivity());
    }
}
