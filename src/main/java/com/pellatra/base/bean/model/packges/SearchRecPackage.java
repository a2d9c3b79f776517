/*
 * Holds a SearchRecResult parsed by Gson from the "ResultData" key, exposed through getResult and
 * setResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.search.SearchRecResult;

public class SearchRecPackage  extends BasePackageBean{

    /**
     * Private; null if "ResultData" is absent.
     */
    @SerializedName("ResultData")
    private SearchRecResult result;

    public SearchRecResult getResult() {
        return result;
    }

    public void setResult(SearchRecResult result) {
        this.result = result;
    }
}
