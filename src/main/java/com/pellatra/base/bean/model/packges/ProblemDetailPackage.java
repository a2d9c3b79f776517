/*
 * Gson reads the "ResultData" object into the public field result, a ProblemDetailResultBean, on a
 * BasePackageBean subclass.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.BasePackageBean;
import com.pellatra.base.bean.model.user.ProblemDetailResultBean;

public class ProblemDetailPackage  extends BasePackageBean {

    @SerializedName("ResultData")
    public  ProblemDetailResultBean result;
}
