/*
 * Wraps a list of BaseDiscoverMenuBean parsed from the JSON array under "ResultData".
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.discover.BaseDiscoverMenuBean;

import java.util.List;

/**
 * 说明： 包
 */
public class BaseDiscoverMenuPackage extends BasePackageBean {

    /**
     * Null if "ResultData" is absent; an empty JSON array yields an empty list instead.
     */
    @SerializedName("ResultData")
    public List<BaseDiscoverMenuBean> result;
}
