package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.ProblemDetailResultBean;

public class ProblemDetailPackage  extends BasePackageBean {

    /**
     * Public field; null until assigned, since it has no default.
     */
    @c_2("ResultData")
    public  ProblemDetailResultBean result;
}
