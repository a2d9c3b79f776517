/*
 * Gives the process one event bus: post pushes an event to whoever is subscribed at that moment,
 * and postStricky also keeps it as the latest event of its class for later subscribers of
 * toObservableSticky. The sticky map is guarded by locking on itself, and the single instance is
 * created lazily by the holder class.
 */
package com.zenrivo.blackpearl.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class RxBus {

    private final PublishSubject<Object> mBus;
    private final Map<Class<?>, Object> mStickyEvents;

    private RxBus() {
        mBus = PublishSubject.create();
        mStickyEvents = new HashMap<>();
    }

    public static RxBus getDefault() {
        return HOLDER.INSTANCE;
    }


    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (mStickyEvents) {
            return eventType.cast(mStickyEvents.get(eventType));
        }
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public void postStricky(Object event) {
        synchronized (mStickyEvents) {
            // Keyed by runtime class, replacing any earlier event of that class; a subclass event
            // is not found by a lookup on its supertype.
            mStickyEvents.put(event.getClass(), event);
        }
        mBus.onNext(event);
    }

    public void removeAllStickyEvents() {
        synchronized (mStickyEvents) {
            mStickyEvents.clear();
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (mStickyEvents) {
            return eventType.cast(mStickyEvents.remove(eventType));
        }
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (mStickyEvents) {
            Observable<T> observable = mBus.ofType(eventType);
            // The stored event is read now, so an event posted sticky after this call is only seen
            // if it is emitted live.
            final Object event = mStickyEvents.get(eventType);

            if (event != null) {
                return observable.startWith(Observable.just(eventType.cast(event)));
            } else {
                return observable;
            }
        }
    }

    private static final class HOLDER{
        private static final RxBus INSTANCE = new RxBus();
    }

}
