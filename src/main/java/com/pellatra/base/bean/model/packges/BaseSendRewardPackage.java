package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.reward.BaseSendRewardResult;

/**
 * 说明： 包
 */
public class BaseSendRewardPackage extends BasePackageBean {


    /**
     * result starts as null until a value is assigned.
     */
    @c_2("ResultData")
    public BaseSendRewardResult result;
}
