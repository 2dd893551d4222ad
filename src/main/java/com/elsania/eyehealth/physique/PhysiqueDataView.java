/*
 * Screen callbacks for an upload: show or hide a loading state, show a message or a reminder, and
 * close the screen.
 */
package com.elsania.eyehealth.physique;

/**
 * What PhysiquePresenter drives on the screen while and after it uploads.
 */
public interface PhysiqueDataView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showRemind(String message);

    void finishActivity();
}
