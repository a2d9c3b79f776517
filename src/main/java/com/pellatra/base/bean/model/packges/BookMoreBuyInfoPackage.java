/*
 * Adds one nesting level: "ResultData" maps to BookMoreAllInfoResult, which carries its own msg
 * and status beside the BookMoreBuyInfoResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.book.BookMoreBuyInfoResult;

public class BookMoreBuyInfoPackage extends BasePackageBean {



    @SerializedName("ResultData")
    public BookMoreAllInfoResult result;

    public class BookMoreAllInfoResult {
        public String msg;
        /**
         * Declared as a String here, so no number conversion happens, unlike the int status in
         * BaseDataResult.
         */
        public String status;
        public BookMoreBuyInfoResult info;
    }
}
