/*
 * Builds an Observable from an emitter callback, running the callback on the IO scheduler and
 * delivering its items on the Android main thread.
 */
package com.zenrivo.blackpearl.util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    public static <T> Observable<T> IO2Main(ObservableOnSubscribe<T> observableTransformer) {
        return compose(Observable.create(observableTransformer));
    }

    private static <T> Observable<T> compose(Observable<T> upstream) {
        return upstream.compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }
}
