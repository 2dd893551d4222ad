/*
 * Contract holder whose nested Model interface declares no methods.
 */
package com.elsania.eyehealth.common.simple;

public interface MainContract {

    interface Model {
    }
}
