/*
 * Its parent is BaseAdPackges, not BasePackageBean; "ResultData" is parsed into result, a
 * UserChapterUnclockResult.
 */
package com.pellatra.base.bean.model.packges;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.model.ad.BaseAdPackges;
import com.pellatra.base.bean.model.user.UserChapterUnclockResult;

public class UserChapterUnclockPackage extends BaseAdPackges {

    @SerializedName("ResultData")
    public UserChapterUnclockResult result;
}
