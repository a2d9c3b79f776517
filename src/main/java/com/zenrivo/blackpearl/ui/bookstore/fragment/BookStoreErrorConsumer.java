/*
 * RxJava error callback that casts the failure to Throwable and passes it, with the intent,
 * fragment, book id and title fixed at construction, to
 * BookStoreFragment.launchReaderFromCacheOnError.
 */
package com.zenrivo.blackpearl.ui.bookstore.fragment;

import android.content.Intent;

import io.reactivex.functions.Consumer;

public final class BookStoreErrorConsumer implements Consumer {

	public final Intent intent;
	public final BookStoreFragment fragment;
	public final long bookId;
	public final String title;

	public BookStoreErrorConsumer(final Intent intent, final BookStoreFragment fragment, final long bookId, final String title) {
		this.intent = intent;
		this.fragment = fragment;
		this.bookId = bookId;
		this.title = title;
	}

	@Override
	public final void accept(Object throwable) {
		// A value that is not a Throwable throws ClassCastException here.
		BookStoreFragment.launchReaderFromCacheOnError(intent, fragment, bookId, title, (Throwable) throwable);
	}
}
