/*
 * Check screen that only sets its title to the spinal-check string and sends the back icon to
 * finishActivity; the rest comes from PhysiqueCommonActivity.
 */
package com.elsania.eyehealth.physique.spinal;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;

/**
 * The 脊柱弯曲 check screen: its title bar for the student looked up; back closes it.
 */
public class SpinalActivity extends PhysiqueCommonActivity {

    @Override
    public void onInit() {
        tvTitle.setText(R.string.spinal_check);
        findViewById(R.id.title_rl_icon_back).setOnClickListener(v -> finishActivity());
    }
}
