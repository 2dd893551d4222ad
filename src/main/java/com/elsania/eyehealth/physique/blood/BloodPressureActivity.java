/*
 * Collects a student's systolic and diastolic blood pressure and, for pupils outside kindergarten
 * grades, whether nocturnal emission or menstruation has started and at what age, then submits it
 * through PhysiquePresenter. onInit creates the presenter, resets the inputs and sets
 * gender-specific labels. The yes/no toggles set statusYes, which decides whether the age field is
 * enabled and read on commit. On commit the input is validated and packed into a PhysiqueEntity,
 * then checked against the age-based range from Config.getSdScopeWithAge. Values outside that
 * range need confirmation in a dialog before upload; values inside it are committed at once.
 */
package com.elsania.eyehealth.physique.blood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.common.entity.PhysiqueEntity;
import com.elsania.eyehealth.common.entity.StudentGrade;
import com.elsania.eyehealth.common.widget.SelectView;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.elsania.eyehealth.physique.PhysiquePresenter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class BloodPressureActivity extends PhysiqueCommonActivity {
    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;
    @BindView(R.id.et_sbp_value)
    EditText etSbp;
    @BindView(R.id.et_dbp_value)
    EditText etDbp;

    @BindView(R.id.tv_physical_status_is)
    TextView tvStatus;
    @BindView(R.id.sv_physical_status_yes)
    SelectView svYes;
    @BindView(R.id.sv_physical_status_no)
    SelectView svNo;
    @BindView(R.id.et_physical_status_age)
    EditText etAge;
    @BindView(R.id.tv_physical_status_age)
    TextView tvPhysicalStatusAge;
    @BindView(R.id.cv_physical_status)
    CardView cvPhysicalStatusAge;


    /**
     * Stays null until onInit runs, so getPresenter returns null before then.
     */
    private PhysiquePresenter presenter;
    /**
     * Tracks which toggle is selected; the age field is enabled and read only while this is true.
     */
    private boolean statusYes = false;
    private boolean isNursery = false;//是否是幼儿园

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_blood_pressure;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onInit() {
        tvTitle.setText(getResources().getText(R.string.blood_pressure_check));
        ivUserIcon.setImageResource(R.drawable.bg_blood_pressure);
        // The presenter must exist before any commit click, because both commit paths call it
        // directly.
        presenter = new PhysiquePresenter(this);
        // Starts the form in the "no" state with empty fields and the age input disabled.
        clearData();
        // A pupil counts as kindergarten when the grade name is in kinderSchoolGrade; such records
        // upload blood pressure only.
        isNursery = StudentGrade.kinderSchoolGrade.contains(student.getGradeName());
        if (isMale()) {
            tvStatus.setText("是否遗精");
            tvPhysicalStatusAge.setText("首次遗精年龄：");
        } else {
            tvStatus.setText("是否来月经");
            tvPhysicalStatusAge.setText("首次月经年龄：");
        }
    }


    @OnClick({R.id.title_rl_icon_back, R.id.title_tv_clear_data, R.id.btn_commit,
            R.id.sv_physical_status_yes, R.id.sv_physical_status_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_clear_data:
                clearData();
                break;
            case R.id.title_rl_icon_back:
                finishActivity();
                break;
            case R.id.btn_commit:
                // Diastolic emptiness is checked before systolic, so with both fields empty only
                // the diastolic prompt shows. Text that Integer.parseInt rejects, such as "12a" or
                // a value beyond int range, is caught and reported as a format error.
                int dbp = 0, sbp = 0;
                try {
                    String dbpStr = etDbp.getText().toString().trim();
                    String sbpStr = etSbp.getText().toString().trim();
                    if (TextUtils.isEmpty(dbpStr)) {
                        showMessage("请输入舒张压");
                        return;
                    }
                    if (TextUtils.isEmpty(sbpStr)) {
                        showMessage("请输入收缩压");
                        return;
                    }
                    sbp = Integer.parseInt(sbpStr);
                    dbp = Integer.parseInt(dbpStr);
                } catch (Exception e) {
                    showMessage("输入血压数值格式有误");
                    return;
                }

                // These stay 0 when "no" is selected, so both flags upload as 0.
                int firstAge = 0;
                int menstruation = 0;
                int wetDream = 0;
                if (statusYes) {
                    // Only the flag that matches the gender becomes 1; a girl answering "yes"
                    // gives menstruation 1 and wetDream 0.
                    menstruation = isMale() ? 0 : 1;
                    wetDream = isMale() ? 1 : 0;
                    String etAgeStr = etAge.getText().toString().trim();
                    if (TextUtils.isEmpty(etAgeStr)) {
                        showMessage(isMale() ? "请输入首次遗精年龄" : "请输入首次月经年龄");
                        return;
                    } else {
                        try {
                            firstAge = Integer.parseInt(etAgeStr);
                        } catch (Exception e) {
                            showMessage("输入年龄格式有误");
                            return;
                        }
                    }
                    // An age equal to the student's age is allowed; for a 12-year-old, 13 is
                    // rejected.
                    if (firstAge > student.getAge()) {
                        showMessage("请输入的年龄不能大于学生的年龄");
                        return;
                    }
                }
                PhysiqueEntity physiqueEntity = new PhysiqueEntity(2, student.getPlanCode(), student.getCardNo()
                        , Config.getDeviceNoWithType(12));
                physiqueEntity.setBpDbp(dbp);
                physiqueEntity.setBpSbp(sbp);
                // Kindergarten records leave the puberty fields unset, and the first-age value
                // goes only to the field for the student's gender.
                if (!isNursery) {//不是幼儿园
                    physiqueEntity.setMenstruation(menstruation);
                    physiqueEntity.setWetDream(wetDream);
                    if (statusYes) {
                        if (isMale()) {
                            physiqueEntity.setFirstTimeBoyAge(firstAge);
                        } else {
                            physiqueEntity.setFirstTimeGirlAge(firstAge);
                        }
                    }
                }

                // When both values are out of range, the pieces join into
                // "收缩压超出正常范围,舒张压超出正常范围，是否继续上传？".
                Config.SdScope sdScope = Config.getSdScopeWithAge(student.getAge());
                boolean isOutScopeDialog = false;
                StringBuilder outScope = new StringBuilder();
                if (student.isMale()) {
                    if (sbp < sdScope.getMaleSbpLow() || sbp > sdScope.getMaleSbpHigh()) {
                        isOutScopeDialog = true;
                        outScope.append("收缩压超出正常范围");
                    }
                    if (dbp < sdScope.getMaleDbpLow() || dbp > sdScope.getMaleDbpHigh()) {
                        if (isOutScopeDialog) {
                            outScope.append(",");
                        }
                        isOutScopeDialog = true;
                        outScope.append("舒张压超出正常范围");
                        outScope.append("，是否继续上传？");
                    }
                } else {
                    if (sbp < sdScope.getFemaleSbpLow() || sbp > sdScope.getFemaleSbpHigh()) {
                        isOutScopeDialog = true;
                        outScope.append("收缩压超出正常范围");
                    }
                    if (dbp < sdScope.getFemaleDbpLow() || dbp > sdScope.getFemaleDbpHigh()) {
                        if (isOutScopeDialog) {
                            outScope.append(",");
                        }
                        isOutScopeDialog = true;
                        outScope.append("舒张压超出正常范围");
                        outScope.append("，是否继续上传？");
                    }
                }

                // The out-of-range path leaves the commit to the dialog's confirm button.
                if (isOutScopeDialog) {
                    showOutScopeDialog(outScope.toString(), physiqueEntity);
                } else {
                    presenter.commit(physiqueEntity);
                }
                break;
            case R.id.sv_physical_status_yes:
                svYes.setSelect(true);
                svNo.setSelect(false);
                // Selecting "yes" enables the age input and shows the hint; the entered age is
                // read only at commit time.
                etAge.setEnabled(true);
                statusYes = true;
                etAge.setHint(R.string.input_age_hint);
                break;
            case R.id.sv_physical_status_no:
                svYes.setSelect(false);
                svNo.setSelect(true);
                // Selecting "no" erases any typed age and disables the field, matching the state
                // that clearData sets.
                etAge.setText("");
                etAge.setHint("");
                etAge.setEnabled(false);
                statusYes = false;
                break;

        }
    }


    /**
     * Cancel only dismisses the dialog, so nothing is uploaded. Confirm commits the entity that
     * was built before the dialog opened, then dismisses it. Titles and button labels come from
     * the application's resources, and the shown dialog is returned.
     */
    public QMUIDialog showOutScopeDialog(String message, PhysiqueEntity physiqueEntity) {
        return new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(Utils.getApp().getResources().getString(R.string.txt_ts)).setMessage(message)
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.text_cancel),
                        (dialog, index) -> {

                            dialog.dismiss();
                        }))
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.setting_eyes_submit),
                        (dialog, index) -> {
                            presenter.commit(physiqueEntity);
                            dialog.dismiss();
                        }))
                .show();
    }

    /**
     * Falls back to male when no student is set, which selects the male labels and flags.
     */
    private boolean isMale() {
        return student == null ? true : student.isMale();
    }

    /**
     * Resets the inputs and toggles but not the labels or isNursery, which onInit sets only once.
     */
    private void clearData() {
        etDbp.setText("");
        etSbp.setText("");
        svNo.setSelect(true);
        svYes.setSelect(false);
        statusYes = false;
        etAge.setText("");
        etAge.setHint("");
        etAge.setEnabled(false);
    }
}
