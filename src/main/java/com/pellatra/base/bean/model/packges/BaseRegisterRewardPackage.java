package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.BaseRegisterRewardResult;

/**
 * 说明： 包
 */
public class BaseRegisterRewardPackage  extends BasePackageBean{

    /**
     * Null until assigned; no getter, so callers read the field directly.
     */
    @c_2("ResultData")
    public BaseRegisterRewardResult result;
}
