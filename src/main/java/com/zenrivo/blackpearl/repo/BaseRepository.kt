package com.zenrivo.blackpearl.repo

import io.reactivex.disposables.CompositeDisposable

open class BaseRepository {
    protected val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * After this, any request added to the disposable is disposed at once.
     */
    open fun clean() {
        disposable.dispose()
    }

    interface CommonCallback<T> {
        fun onLoaded(value:T)
        fun onError(e:Throwable)
    }
}
