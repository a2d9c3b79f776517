package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.search.SearchRecResult;

public class SearchRecPackage  extends BasePackageBean{

    /**
     * The getter hands back the stored reference, which is null until setResult runs.
     */
    @c_2("ResultData")
    private SearchRecResult result;

    public SearchRecResult getResult() {
        return result;
    }

    public void setResult(SearchRecResult result) {
        this.result = result;
    }
}
