/*
 * Looks up a student by the typed card number and opens the check screens for that student. On a
 * good reply the student becomes DataCenter's current student and a saveType is chosen from the
 * recheck list. checkIntents then builds either the one screen for the code or, for ZXING_TO_ALL,
 * every screen the signed-in plan contains, and startActivities opens them as one stack.
 */
package com.elsania.eyehealth.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.http.BaseResponse;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.physique.blood.BloodPressureActivity;
import com.elsania.eyehealth.physique.caries.CariesActivity;
import com.elsania.eyehealth.physique.history.MedicalHistoryActivity;
import com.elsania.eyehealth.physique.hw.HeightWeightActivity;
import com.elsania.eyehealth.physique.spinal.SpinalActivity;

import java.util.ArrayList;
import java.util.List;

import static com.elsania.eyehealth.physique.PhysiqueDispatcherActivity.*;

/**
 * Scan screen: the student card's number arrives as text (a hand scanner types it), the student
 * is looked up, and the check screen for the "TOWHICH" code opens for that student.
 */
public class ZxingCheckActivity extends BaseWrapperActivity {
    /**
     * The screens of "all" with their place in Config.isContainPro, bottom of the stack first.
     */
    private static final int[][] ALL_CHECKS = {{ZXING_TO_HISTORY, 2}, {ZXING_TO_CARIES, 3},
            {ZXING_TO_SPINAL, 6}, {ZXING_TO_BLOOD_PRESSURE, 5}, {ZXING_TO_HEIGHT_WEIGHT, 4}};

    private EditText etCardNo;
    /**
     * Check code from the "TOWHICH" extra, or ZXING_TO_ALL when the extra is absent; it goes to
     * the server with the card number and decides which screens open.
     */
    private int toWhich;

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_zxing_check;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public void onInit() {
        toWhich = getIntent().getIntExtra("TOWHICH", ZXING_TO_ALL);
        ((TextView) findViewById(R.id.title_tv_title)).setText(R.string.scan_card);
        findViewById(R.id.title_tv_clear_data).setVisibility(View.GONE);
        findViewById(R.id.title_rl_icon_back).setOnClickListener(v -> finish());
        etCardNo = findViewById(R.id.et_card_no);
        findViewById(R.id.btn_query).setOnClickListener(v -> query());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void query() {
        // Trimming drops surrounding whitespace, so an entry of only spaces counts as empty: a
        // prompt toast and no request.
        String cardNo = etCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(getString(R.string.input_card_no));
            return;
        }
        // io_main runs the call off the main thread and delivers the result on it, so the
        // callbacks below may touch views and start activities.
        Api.getApiService().getScreeningStudentWifiInfoByCardNo(cardNo, toWhich)
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<StudentEntity>>() {
                    @Override
                    protected void onSuccess(BaseResponse<StudentEntity> response) {
                        // A refused lookup, or one without a student, shows the server's message
                        // and opens nothing; the current student is left as it was.
                        if (!response.succeed() || response.data == null) {
                            ToastUtils.showShort(response.message);
                            return;
                        }
                        // Set before any screen starts, because the screens take the student being
                        // checked from DataCenter; the tests set it the same way before opening
                        // one.
                        DataCenter.getInstance().setCurrentStudent(response.data);
                        // saveType is 1 when DataCenter holds a non-empty recheck entry for this
                        // card number, else 0; HeightWeightTest shows 1 adds the recheck suffix to
                        // the title.
                        int saveType = TextUtils.isEmpty(DataCenter.getInstance().getDiseaseRecheck(cardNo)) ? 0 : 1;
                        // startActivities puts the last intent on top, so the final entry of
                        // checkIntents is the first screen seen and backing out of it reveals the
                        // one before.
                        startActivities(checkIntents(saveType));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport failures show a fixed network-error toast; errorMsg is not
                        // shown.
                        ToastUtils.showShort(getString(R.string.text_internet_error));
                    }
                });
    }

    /**
     * For ZXING_TO_ALL, entries of ALL_CHECKS whose isContainPro position is in the plan are kept
     * in table order. Example: planType 3 holds positions 0, 2, 3, 4 and 5 but not 6, so spinal is
     * dropped and the stack is history, caries, blood pressure, height/weight, with height/weight
     * on top. Any other code gives exactly one intent.
     */
    private Intent[] checkIntents(int saveType) {
        List<Intent> intents = new ArrayList<>();
        if (toWhich == ZXING_TO_ALL) {
            for (int[] check : ALL_CHECKS) {
                if (Config.isContainPro(check[1])) {
                    intents.add(checkIntent(check[0], saveType));
                }
            }
        } else {
            intents.add(checkIntent(toWhich, saveType));
        }
        return intents.toArray(new Intent[0]);
    }

    /**
     * Any code without its own case, ZXING_TO_HISTORY included, opens MedicalHistoryActivity.
     */
    private Intent checkIntent(int code, int saveType) {
        Class<?> screen;
        switch (code) {
            case ZXING_TO_HEIGHT_WEIGHT:
                screen = HeightWeightActivity.class;
                break;
            case ZXING_TO_BLOOD_PRESSURE:
                screen = BloodPressureActivity.class;
                break;
            case ZXING_TO_CARIES:
                screen = CariesActivity.class;
                break;
            case ZXING_TO_SPINAL:
                screen = SpinalActivity.class;
                break;
            default:
                screen = MedicalHistoryActivity.class;
                break;
        }
        Intent intent = new Intent(this, screen).putExtra("saveType", saveType);
        // Only height/weight gets WH_FLAG; HeightWeightTest shows that with this extra the screen
        // uploads a physique record, without it the screening form.
        if (code == ZXING_TO_HEIGHT_WEIGHT) {
            intent.putExtra(HeightWeightActivity.WH_FLAG, ZXING_TO_HEIGHT_WEIGHT);
        }
        return intent;
    }
}
