package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.discover.BaseDiscoverItemBean;

import java.util.List;

/**
 * 说明： 包
 */
public class BaseDiscoverAllPackage extends BasePackageBean {

    /**
     * The list is null, not empty, until assigned; check before iterating.
     */
    @c_2("ResultData")
    public List<BaseDiscoverItemBean> result;
}
