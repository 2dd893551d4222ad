/*
 * Shared scheduler setup for network calls, applied with compose.
 */
package com.elsania.common.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        // subscribeOn picks where the request runs and observeOn picks where observer callbacks
        // run, so UI code in them is on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
