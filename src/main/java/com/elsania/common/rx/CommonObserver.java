/*
 * Adapts RxJava's Observer to two callbacks: each emitted item goes to onSuccess, and a terminal
 * error goes to onError as a string. Subscription and completion are ignored, so callers keep no
 * Disposable.
 */
package com.elsania.common.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands each result to onSuccess and any failure, as its message, to onError.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T data);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
