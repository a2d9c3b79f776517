/*
 * Wraps a BookEndRecResult parsed from the "ResultData" key, reachable only through getResult and
 * setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookEndRecResult;

public class BookEndRecPackage extends BasePackageBean {

    /**
     * Stays null when the response lacks "ResultData"; callers of getResult must handle that.
     */
    @SerializedName("ResultData")
    private BookEndRecResult result;

    public BookEndRecResult getResult() {
        return result;
    }

    public void setResult(BookEndRecResult result) {
        this.result = result;
    }
}
