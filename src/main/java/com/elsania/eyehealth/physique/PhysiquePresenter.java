/*
 * Sends a physique record to the server and drives the bound view's loading, message and finish
 * calls from the reply. commit uses the isReplay flag to stop overlapping submissions. The flag is
 * cleared before the request and set again when the request errors, succeeds or fails to start.
 * The reply's result code decides whether the screen closes, shows a reminder, or only shows the
 * server message.
 */
package com.elsania.eyehealth.physique;

import android.util.Log;

import com.elsania.common.base.mvp.BasePresenter;
import com.elsania.common.rx.CommonObserver;
import com.elsania.common.rx.RxHelper;
import com.elsania.common.util.LogUtils;
import com.elsania.common.util.ToastUtils;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.DataCenter;
import com.elsania.eyehealth.base.net.Api;
import com.elsania.eyehealth.common.entity.PhysiqueEntity;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.simple.MainContract;

public class PhysiquePresenter extends BasePresenter<MainContract.Model, PhysiqueDataView> {
    private static final String TAG = "PhysiquePresenter";

    /**
     * True when no commit is in flight; a commit made while it is false returns at once without
     * showing loading.
     */
    public boolean isReplay = true;

    public PhysiquePresenter(PhysiqueDataView rootView) {
        super(rootView);
    }

    public void commit(PhysiqueEntity body) {
        LogUtils.d( "网络 提交数据:" + body.toString());
        if (!isReplay)
            return;
        Log.e(TAG, "commit: " + body.toString());
        mRootView.showLoading();
        try {
            // Cleared before the call so a second tap during the request is turned away by the
            // check above.
            isReplay = false;
            Api.getApiService().commitPhysiqueData(body)
                    .compose(RxHelper.io_main())
                    .subscribe(new CommonObserver<ResponsePhysique>() {
                        @Override
                        protected void onError(String errorMsg) {
                            isReplay = true;
                            if (mRootView != null) {
                                mRootView.hideLoading();
                                mRootView.showMessage(Utils.getApp().getResources().getString(R.string.text_internet_error));
                            }
                        }

                        @Override
                        protected void onSuccess(ResponsePhysique data) {
                            isReplay = true;
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                            // The server message is toasted for every reply, including failures
                            // with codes other than 4 and 10, which do nothing else.
                            ToastUtils.showToast(data.getMessage());
                            if (data.succeed()) {
                                if (mRootView != null) mRootView.finishActivity();
                                // Only a saveType of 1 with a student card removes that card's
                                // disease recheck entry from DataCenter, after the screen has been
                                // asked to finish.
                                if (body.getSaveType() == 1 && body.getStudentCard() != null) {
                                    DataCenter.getInstance().removeDiseaseRecheck(body.getStudentCard());
                                }
                            } else if (data.getResultCode() == 4) {
                                if (mRootView != null) mRootView.showRemind(data.getMessage());
                            } else if (data.getResultCode() == 10) {
                                if (mRootView != null) mRootView.showRemind(data.getMessage());
                                if (mRootView != null) mRootView.finishActivity();
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building or subscribing to the request; the flag and
            // loading state are restored here only when a view is still attached.
            if (mRootView != null) {

                isReplay = true;
                mRootView.hideLoading();
                mRootView.showMessage(Utils.getApp().getResources().getString(R.string.text_data_format_error));
            }
            LogUtils.d( "saveVisionResult e : " + e);
        }
    }

}
