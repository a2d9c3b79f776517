/*
 * Wraps a list of BaseDiscoverItemBean taken from "ResultData", which must be a JSON array; an
 * empty array gives an empty list.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.discover.BaseDiscoverItemBean;

import java.util.List;

/**
 * 说明： 包
 */
public class BaseDiscoverAllPackage extends BasePackageBean {

    /**
     * Null when the key is missing, so callers should check before iterating.
     */
    @SerializedName("ResultData")
    public List<BaseDiscoverItemBean> result;
}
