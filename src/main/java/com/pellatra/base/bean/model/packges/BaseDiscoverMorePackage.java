package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.discover.BaseDiscoverItemBean;

/**
 * 说明： 包
 */
public class BaseDiscoverMorePackage extends BasePackageBean {

    /**
     * A single BaseDiscoverItemBean, unlike the list in BaseDiscoverAllPackage.
     */
    @c_2("ResultData")
    public BaseDiscoverItemBean result;
}
