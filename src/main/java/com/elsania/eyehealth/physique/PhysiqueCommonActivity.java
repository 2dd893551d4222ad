/*
 * Shared base for the check screens. It answers PhysiqueDataView with plain Android feedback: a
 * progress dialog while uploading, toasts for messages and a QMUI info tip for reminders.
 * BaseWrapperActivity's onCreate inflates the layout and binds tvTitle first. Only after that does
 * this class fill the student line, so a subclass layout must include title_tv_student.
 */
package com.elsania.eyehealth.physique;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elsania.common.base.BaseWrapperActivity;
import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.utils.ReminderDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the check screens: the title bar, the student looked up by the scan screen, and the
 * upload feedback. A screen without a form of its own shows only the title bar, with no presenter.
 */
public abstract class PhysiqueCommonActivity extends BaseWrapperActivity implements PhysiqueDataView {
    @BindView(R.id.title_tv_title)
    public TextView tvTitle;

    /**
     * Read once when the activity object is created, so a student set in DataCenter later does not
     * appear on this screen.
     */
    protected StudentEntity student = DataCenter.getInstance().getCurrentStudent();
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no current student, the student line keeps the text from its layout.
        if (student != null) {
            ((TextView) findViewById(R.id.title_tv_student)).setText(student.getName() + " " + student.getCardNo());
        }
    }

    @Override
    public int onCreateRootView(Bundle savedInstanceState) {
        return R.layout.activity_physique_item;
    }

    @Override
    public void onLifecycleOwnerBindPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and overwrites loading, so hideLoading dismisses only the
        // latest one.
        loading = ProgressDialog.show(this, null, getString(R.string.text_uploading));
    }

    @Override
    public void hideLoading() {
        // Calling hideLoading before any showLoading does nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showRemind(String message) {
        ReminderDialog.getTipRemindDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
