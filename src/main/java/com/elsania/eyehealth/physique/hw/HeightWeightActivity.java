/*
 * Shows a screen where a student's height and weight are entered, by hand or read from a Bluetooth
 * scale, and uploads them. onInit reads the mode from the WH_FLAG extra and the current screening
 * machine. In BLE mode it registers for notifications, and NoLeakHandler parses the latest packet
 * into the two inputs. On commit, flag 8 sends the values through saveWhInfo with an isReplay
 * guard against double submits. Any other flag checks the values against the age and sex ranges in
 * Config, then passes a PhysiqueEntity to PhysiquePresenter, with optional confirmation dialogs.
 */
package com.elsania.eyehealth.physique.hw;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.http.BaseResponse;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.RxBus;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.device.ble.BleCenter;
import com.elsania.device.ble.entitiy.ServiceOperatEntity;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.database.CommitData;
import com.elsania.eyehealth.common.database.WhEntity;
import com.elsania.eyehealth.common.entity.PhysiqueEntity;
import com.elsania.eyehealth.common.utils.ReminderDialog;
import com.elsania.eyehealth.common.utils.ScreenUtil;
import com.elsania.eyehealth.common.widget.TwoBtnDialog;
import com.elsania.eyehealth.common.widget.VerificationCodeInput;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity;
import com.elsania.eyehealth.physique.PhysiqueDataView;
import com.elsania.eyehealth.physique.PhysiquePresenter;
import com.clj.fastble.exception.BleException;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.ref.WeakReference;

import org.litepal.LitePalApplication;

/**
 * Acts as the view for PhysiquePresenter and as the BLE notify listener, so it receives scale
 * packets directly from BleCenter.
 */
public class HeightWeightActivity extends PhysiqueCommonActivity implements PhysiqueDataView, BleCenter.BleNotifyListener {

    @BindView(R.id.cev_height_value)
    VerificationCodeInput cevHeight;
    @BindView(R.id.cev_weight_value)
    VerificationCodeInput cevWeight;
    @BindView(R.id.iv_user_icon)
    public ImageView ivUserIcon;

    /**
     * Intent extra key for the mode; onInit defaults it to 8 when absent, and 8 selects the
     * saveWhInfo upload path.
     */
    public static final String WH_FLAG = "WH_FLAG";

    private PhysiquePresenter presenter;
    /**
     * Set while a saveWhInfo request is in flight; commitDataStyleLocal returns at once while it
     * is true, and every result branch clears it.
     */
    private boolean isReplay = false;
    private int flag;
    private String currentMachine;
    private boolean isReminderBefore = false;

    private Handler handler;
    public static final int MSG_DELAY = 1;
    /**
     * Holds only the most recent BLE packet; onCharacteristicChanged empties it before each
     * append.
     */
    private StringBuffer notifyDataStr;
    private float oldWeight=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //需手动起输入法
        if (flag == 8 || TextUtils.equals(currentMachine, this.getResources().getString(R.string.machine_height_weight_hand))) {
            // Toggles the soft keyboard and focuses the height input, for flag 8 or the manual
            // machine.
            InputMethodManager imm = (InputMethodManager) LitePalApplication.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            cevHeight.focus();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so BleCenter stops delivering packets to an activity that is being
        // destroyed.
        BleCenter.getInstance().setBleNotifyListener(null);
        super.onDestroy();
    }

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_height_weight;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @OnClick({R.id.btn_commit, R.id.title_tv_clear_data, R.id.title_rl_icon_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            float height, weight;
            try {
                // A null value means the field has not been filled; a non-numeric value makes
                // parseFloat throw, which is caught and reported below.
                String hValue = cevHeight.getTextValue();
                String wValue = cevWeight.getTextValue();
                LogUtils.d("高：" + hValue + "体重：" + wValue);
                if (hValue == null) {
                    showMessage("请输入身高信息");
                    return;
                }
                if (wValue == null) {
                    showMessage("请输入体重信息");
                    return;
                }
                height = Float.parseFloat(hValue);
                weight = Float.parseFloat(wValue);
            } catch (Exception e) {
                showMessage(":输入有误");
                return;
            }

            LogUtils.d("高：" + height + "体重：" + weight);
            // Flag 8 skips the range check and uploads through doCommitData, with weight first and
            // height second.
            if(flag == 8){
                doCommitData(weight,height);
            }else{
                boolean male = student.isMale();
                // Bounds come from the student's age, and a value counts as out of range only when
                // strictly below the low or above the high limit. For example, with a male weight
                // range of 20–40, a weight of 45 sets outOfScope.
                Config.HwScope currentHwScope = Config.getHwScopeWithAge(student.getAge());
                boolean outOfScope = false;
                StringBuilder sb = new StringBuilder();
                if (male) {
                    if (weight < currentHwScope.getMaleWeightLow() || weight > currentHwScope.getMaleWeightHigh()) {
                        outOfScope = true;
                        sb.append("体重超出正常范围");
                    }
                    if (height < currentHwScope.getMaleHeightLow() || height > currentHwScope.getMaleHeightHigh()) {
                        // Joins the two warnings with a comma when both weight and height are out
                        // of range.
                        if (outOfScope) sb.append(",");
                        outOfScope = true;
                        sb.append("身高超出正常范围").append("，是否继续上传？");
                    }
                } else {
                    if (weight < currentHwScope.getFemaleWeightLow() || weight > currentHwScope.getFemaleWeightHigh()) {
                        outOfScope = true;
                        sb.append("体重超出正常范围");
                    }
                    if (height < currentHwScope.getFemaleHeightLow() || height > currentHwScope.getFemaleHeightHigh()) {
                        if (outOfScope) sb.append(",");
                        outOfScope = true;
                        sb.append("身高超出正常范围").append("，是否继续上传？");


                    }
                }
                //超过正常范围
                if (outOfScope) {
                    // Out-of-range values still go through doCommitPhysique, but only after the
                    // user confirms in the dialog.
                    showOutScopeDialog(sb.toString(), height, weight);
                } else {
                    //正常范围
                    doCommitPhysique(height, weight);
                }
            }

        } else if (view.getId() == R.id.title_tv_clear_data) {
            cevHeight.clearData();
            cevWeight.clearData();
        }else if( view.getId() == R.id.title_rl_icon_back){
            finishActivity();
        }
    }
    private void doCommitPhysique(float height, float weight) {
        // Builds the entity with the student's plan code and card number and the device number
        // Config returns for type 11.
        PhysiqueEntity entity = new PhysiqueEntity(1, student.getPlanCode(),
                student.getCardNo(), Config.getDeviceNoWithType(11));
        entity.setHeight(height);
        entity.setWeight(weight);
        entity.setDiseaseRecheck(getIntent().getIntExtra("saveType",0));
        // The recheck confirmation appears only when saveType is 0 and DataCenter asks for
        // confirmation; otherwise the entity is committed directly.
        if(getIntent().getIntExtra("saveType",0) == 0 &&
                DataCenter.getInstance().isNeedCheckScreenAllStyle()){
            showRecheckDialog(entity);
        }else{
            commitPhysique(entity);
        }
    }

    public void showOutScopeDialog(String msg, final float height, final float weight) {
        TwoBtnDialog dialog = new TwoBtnDialog(HeightWeightActivity.this,
                new TwoBtnDialog.DialogCallBack() {
                    @Override
                    public void doEnsure() {
                        //到这个方法已经超出范围并且提示过，所以不需再次进行提示
                        doCommitPhysique(height,weight);
                    }
                }, null, msg, null, "提交");
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(HeightWeightActivity.this, dialog);
    }

    public void showRecheckDialog(final PhysiqueEntity data) {
        TwoBtnDialog dialog = new TwoBtnDialog(HeightWeightActivity.this,
                new TwoBtnDialog.DialogCallBack() {
                    @Override
                    public void doEnsure() {
                        commitPhysique(data);
                    }
                }, null, Utils.getApp().getResources().getString(R.string.txt_toconfirm), null, "提交");
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(HeightWeightActivity.this, dialog);
    }

    private void commitPhysique(PhysiqueEntity data){
        // Relies on onInit having created presenter.
        presenter.commit(data);
    }

    @Override
    public void onInit() {
        currentMachine = DataCenter.getInstance().getCurrentScreenMachine();
        // With no WH_FLAG extra, flag is 8, so the saveWhInfo path is the default.
        flag = getIntent().getIntExtra(WH_FLAG, 8);
        //如果是自动取值
        if (flag == 8 && TextUtils.equals(currentMachine,this.getResources().getString(R.string.machine_height_weight_ble))) {
            cevHeight.setEnabled();
            cevWeight.setEnabled();
            initBle();
        } else {
            cevHeight.setNextInput(cevWeight);
        }
        tvTitle.setText(getResources().getText(R.string.height_weight_check));
        ivUserIcon.setImageResource(R.drawable.bg_hw);
        if(student!=null){
            // A non-empty recheck entry for this card number switches the title to its alternate
            // text.
            if (!TextUtils.isEmpty(DataCenter.getInstance().getDiseaseRecheck(student.getCardNo()))) {
                tvTitle.setText(getResources().getText(R.string.height_weight_check_plus));
            }
        }
        presenter = new PhysiquePresenter(this);
    }
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void setWeight(int weight) {
        cevWeight.setTextValue(weight);
    }

    private void setHeight(int height) {
        cevHeight.setTextValue(height);
    }

    private CommitData<WhEntity> prepareCommitData(float twoLeftSe,float twoRightSe) {
        // Puts the first argument into twoLeftSe and the second into twoRightSe. From doCommitData
        // these are weight and height in that order, and reserve2 holds the logged-in username.
        CommitData<WhEntity> commitData = new CommitData<>(new WhEntity());
        commitData.data.twoLeftSe = twoLeftSe;
        commitData.data.twoRightSe = twoRightSe;
        commitData.data.reserve2=DataCenter.getInstance().getUserData().getUser().getUsername();
        return commitData;
    }

    private void doCommitData(float weight, float hw) {
        CommitData<WhEntity> commitData=prepareCommitData(weight,hw);
        //是否需要提醒用户
        if (DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
            showMsg(commitData);
        } else {
            commitDataStyleLocal(commitData);
        }
    }

    /*
     * 提交前确认
     */
    public void showMsg(final CommitData<WhEntity> commitData) {
        TwoBtnDialog dialog = new TwoBtnDialog(HeightWeightActivity.this,
                new TwoBtnDialog.DialogCallBack() {
                    @Override
                    public void doEnsure() {
                        commitDataStyleLocal(commitData);
                    }
                }, null, Utils.getApp().getResources().getString(R.string.txt_toconfirm), null, "提交");
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(HeightWeightActivity.this, dialog);
    }

    public void commitDataStyleLocal(CommitData<WhEntity> commitData) {
        if(isReplay) return;
        showLoading();
        isReplay=true;
        // saveType comes from the same intent extra that doCommitPhysique reads, defaulting to 0.
        int saveType= getIntent().getIntExtra("saveType", 0);
        String dorM = DataCenter.getInstance().getDeviceType(5);
        // The device type for type 5 is sent unless the current machine is the manual one, in
        // which case the literal "shoudong" replaces it.
        if (TextUtils.equals(currentMachine, getResources().getString(R.string.machine_height_weight_hand))) {
            dorM = "shoudong";
        }
        try {
            Api.getApiService()
                    .saveWhInfo(DataCenter.getInstance().getCurrentStudentIdCard(),
                            commitData.data.twoLeftSe,
                            commitData.data.twoRightSe,
                            commitData.data.reserve2,
                            currentMachine,
                            dorM, saveType)
                    .compose(RxHelper.io_main())
                    .subscribe(new CommonObserver<BaseResponse>() {
                        @Override
                        protected void onError(String errorMsg) {
                            isReplay = false;
                            hideLoading();
                            showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                        }

                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            isReplay = false;
                            hideLoading();
                            // The server message is toasted on every response. resultCode 4 also
                            // shows a reminder and keeps the screen open, resultCode 10 shows it
                            // and closes, and other failures only toast.
                            ToastUtils.showToast(baseResponse.message);
                            if (baseResponse.succeed()) {
                                finishActivity();
                            } else {
                                if(baseResponse.resultCode == 4){
                                    showRemind(baseResponse.message);
                                }else if(baseResponse.resultCode == 10){
                                    showRemind(baseResponse.message);
                                    finishActivity();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building or subscribing to the request. The guard and
            // loading indicator are reset here just as in the callbacks, so the user can try
            // again.
            isReplay = false;
            hideLoading();
            showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            LogUtils.d("saveVisionResult e : " + e);
        }

    }

    //--------------------------------------为自动取值设置的------------------------------------------------------

    private void initBle(){
        // The listener is registered before the handler exists, but packets only arrive after the
        // notify service starts through the RxBus event below, so handler is set by then.
        BleCenter.getInstance().setBleNotifyListener(this);
        handler = new NoLeakHandler(this);
        //自动获取数据
        if(TextUtils.equals(currentMachine,this.getResources().getString(R.string.machine_height_weight_ble))){
            //去开启服务再去检查
            if(BleCenter.getInstance().getConnectedBleDevice()==null){
                // With no connected device, a failure tip is shown and no notify service is
                // requested.
                ReminderDialog.getTipRemindDialog(this,QMUITipDialog.Builder.ICON_TYPE_FAIL,this.getResources().getString(R.string.reminder_connect_close));
            }else{
                RxBus.get().sendEvent(new ServiceOperatEntity(0,6,BleCenter.getInstance().getConnectedBleDevice()));
            }
        }

    }
    @Override
    public void onNotifySuccess() {
        //开启成功后重置接收缓存
        notifyDataStr = new StringBuffer();
    }
    @Override
    public void onNotifyFailure(BleException exception) {

    }
    @Override
    public void onCharacteristicChanged(byte[] data) {
        String byteString = new String(data);
        if(notifyDataStr == null)  notifyDataStr = new StringBuffer();
        // Each packet replaces the buffer rather than adding to it, so a reading must arrive whole
        // in one notification.
        notifyDataStr.setLength(0);
        notifyDataStr.append(byteString);
        LogUtils.d("onCharacteristicChanged all data : " + notifyDataStr.toString());
        // Debounces the packets: a new one within 100 ms cancels the pending parse, so only the
        // last packet of a burst is parsed.
        handler.removeMessages(MSG_DELAY);
        Message message = handler.obtainMessage(MSG_DELAY);
        message.obj = notifyDataStr.toString();
        handler.sendMessageDelayed(message,100);
    }

    /**
     * Static and holding the activity weakly, so a pending delayed message does not keep a
     * finished activity alive.
     */
    public static class NoLeakHandler extends Handler {
        private WeakReference<HeightWeightActivity> activityWeakReference;
        public NoLeakHandler(HeightWeightActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HeightWeightActivity activity = activityWeakReference.get();
            if (activity != null) {
                String hwData = (String)msg.obj;
                try {
                    // 取 "W"/"H" 之后第2到第6位字符作为数值，乘10后填入输入框
                    int wIndex = hwData.indexOf("W");
                    // For a string such as "W:065.5H:170.2", wIndex is 0, the substring from 2 to
                    // 7 is "065.5", and the input receives 655. A string too short or not numeric
                    // there throws, and the catch shows a toast.
                    float wValue = Float.parseFloat(hwData.substring(wIndex+2,wIndex+7));
                    int currentWValue = (int) (wValue*10);

                    int hIndex = hwData.indexOf("H");
                    float hValue = Float.parseFloat(hwData.substring(hIndex+2,hIndex+7));
                    int currentHValue = (int) (hValue * 10);
                    // Each input is null-checked because unbinding clears these fields while a
                    // delayed message may still be pending.
                    if(activity.cevWeight!=null){
                        activity.cevWeight.setTextValue(currentWValue);
                    }
                    if(activity.cevHeight!=null){
                        activity.cevHeight.setTextValue(currentHValue);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("解析出错");
                }
            }
        }
    }
}
