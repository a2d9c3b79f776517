/*
 * Holds a BookShelfDownloadResult that Gson parses from the "ResultData" key, read and replaced
 * through getResult and setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookShelfDownloadResult;

public class BookShelfDownloadPackage extends BasePackageBean {

    /**
     * Null when the response carries no "ResultData"; getResult returns it unchanged.
     */
    @SerializedName("ResultData")
    private BookShelfDownloadResult result;

    public BookShelfDownloadResult getResult() {
        return result;
    }

    public void setResult(BookShelfDownloadResult result) {
        this.result = result;
    }
}
