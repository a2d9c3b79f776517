/*
 * Declares the endpoints for reporting tracked events and reading event settings. Two methods
 * share the report path, one sending an n body and one a JSONArray. Each result is wrapped in v
 * with its response type.
 */
package com.pellatra.boyiburyingpoint.api;

import c.b.d.n;

import com.pellatra.boyiburyingpoint.model.BaseBuringPointPackage;
import com.pellatra.boyiburyingpoint.model.BaseBuringSettingPackage;

import e.c.v;

import h.j0;

import java.util.HashMap;

import k.b0.e_2;
import k.b0.f_2;
import k.b0.o;
import k.b0.u;

import org.json.JSONArray;

public interface BuringPointApi {

    @o("/index/event/report")
    v<BaseBuringPointPackage> uploadBuringPoint(@k.b0.a n object);

    @o("/index/event/report")
    v<BaseBuringPointPackage> uploadBuringPoint11(@k.b0.a JSONArray jsonArray);

    @f_2("/index/event/list")
    v<BaseBuringSettingPackage> getBuringSettingInfo(@u HashMap<String, String> objectHashMap);

    /**
     * The sign check returns the raw j0 body instead of a package bean, so callers read the
     * response themselves.
     */
    @f_2("/index/test/sign_check")
    v<j0> baseTestSign(@u HashMap<String, String> hashMap);

}
