/*
 * RxJava success callback that casts the emitted value to HistoryEntity and passes it, with the
 * intent, fragment, book id and title fixed at construction, to
 * BookStoreFragment.launchReaderFromCache.
 */
package com.zenrivo.blackpearl.ui.bookstore.fragment;

import android.content.Intent;

import com.zenrivo.blackpearl.persistence.HistoryEntity;

import io.reactivex.functions.Consumer;

public final class BookStoreSuccessConsumer implements Consumer {

	public final Intent intent;
	public final BookStoreFragment fragment;
	public final long bookId;
	public final String title;

	public BookStoreSuccessConsumer(final Intent intent, final BookStoreFragment fragment, final long bookId, final String title) {
		this.intent = intent;
		this.fragment = fragment;
		this.bookId = bookId;
		this.title = title;
	}

	@Override
	public final void accept(Object historyEntity) {
		// A value of any other type throws ClassCastException, because the raw Consumer type does
		// no checking.
		BookStoreFragment.launchReaderFromCache(intent, fragment, bookId, title, (HistoryEntity) historyEntity);
	}
}
