/*
 * Server reply that adds a book list and a count, nums, read through NumIntTypeAdapter, to
 * BaseDataResult's fields.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;

import com.pellatra.base.bean.model.packges.BaseDataResult;
import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

import java.util.List;

public class UserReadRecordResult extends BaseDataResult {
	public List<BookBean> booklist;
	@JsonAdapter(NumIntTypeAdapter.class)
	public int nums;
}
