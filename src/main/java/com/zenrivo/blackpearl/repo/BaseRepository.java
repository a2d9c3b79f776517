/*
 * Base of the repositories: subscriptions go into one CompositeDisposable that clean() disposes,
 * and CommonCallback reports a value or error.
 */
package com.zenrivo.blackpearl.repo;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRepository {
    protected final CompositeDisposable disposable = new CompositeDisposable();

    public void clean() {
        // A disposed CompositeDisposable at once disposes anything added later, so loads started
        // after clean() never deliver.
        disposable.dispose();
    }

    public interface CommonCallback<T> {
        void onLoaded(T value);
        void onError(Throwable e);
    }
}
