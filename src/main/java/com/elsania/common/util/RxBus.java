/*
 * Process-wide event bus built on one subject. toObservable filters the stream by class.
 */
package com.elsania.common.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: sendEvent reaches every subscriber of the event's type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * A PublishSubject delivers only events sent after subscribing, so late subscribers miss
     * earlier ones. toSerialized lets several threads call sendEvent.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void sendEvent(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType also passes subclasses of the given type.
        return bus.ofType(type);
    }
}
