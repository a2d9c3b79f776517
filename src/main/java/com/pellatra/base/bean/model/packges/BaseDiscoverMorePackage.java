/*
 * Unlike BaseDiscoverAllPackage, "ResultData" here holds a single BaseDiscoverItemBean object, not
 * an array, read into result.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.discover.BaseDiscoverItemBean;

/**
 * 说明： 包
 */
public class BaseDiscoverMorePackage extends BasePackageBean {

    @SerializedName("ResultData")
    public BaseDiscoverItemBean result;
}
