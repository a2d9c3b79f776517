package com.pellatra.base.bean.model.packges;

import c.b.d.z.c_2;

import com.pellatra.base.bean.model.ad.BaseAdPackges;
import com.pellatra.base.bean.model.user.UserChapterUnclockResult;

/**
 * Extends BaseAdPackges, so it carries that class's fields instead of BasePackageBean's.
 */
public class UserChapterUnclockPackage extends BaseAdPackges {

    @c_2("ResultData")
    public UserChapterUnclockResult result;
}
