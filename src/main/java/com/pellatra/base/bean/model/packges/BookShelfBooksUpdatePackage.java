/*
 * Wraps a BookShelfResult parsed from the "ResultData" key of the response, exposed through
 * getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookShelfResult;

public class BookShelfBooksUpdatePackage extends BasePackageBean {

    /**
     * Private and null until Gson finds "ResultData" or setResult assigns a value.
     */
    @SerializedName("ResultData")
    private BookShelfResult result;

    public BookShelfResult getResult() {
        return result;
    }

    public void setResult(BookShelfResult result) {
        this.result = result;
    }

}
