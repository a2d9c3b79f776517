package com.zenrivo.blackpearl.util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer that ignores everything; subclasses override only the callbacks they need.
 */
open class EmptyObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
