package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.reward.BaseRewardListResult;

/**
 * 说明： 包
 */
public class BaseRewardListPackage extends BasePackageBean {


    /**
     * Public field with no initializer, so result starts as null.
     */
    @c_2("ResultData")
    public BaseRewardListResult result;
}
