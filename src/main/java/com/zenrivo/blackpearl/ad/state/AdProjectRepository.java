/*
 * Fetches the ad configuration list from the server and hands it to a caller's callback. The
 * Retrofit service is created once per repository, and each fetch's Rx subscription is added to
 * the disposable collection inherited from BaseRepository.
 */
package com.zenrivo.blackpearl.ad.state;

import com.zenrivo.baselib.net.RetrofitFactory;
import com.zenrivo.baselib.util.RequestBeanMaker;
import com.zenrivo.baselib.util.RxUtil;
import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;
import com.zenrivo.blackpearl.ad.data.other.service.AdProjectService;
import com.zenrivo.blackpearl.repo.BaseRepository;
import com.zhexinit.ov.common.bean.RequestBean;

import java.util.ArrayList;
import java.util.List;

public class AdProjectRepository extends BaseRepository {

    private AdProjectService adProjectService = RetrofitFactory.createRestService(AdProjectService.class);

    /**
     * The ad configs the server hands out (an empty list when it sends none).
     */
    public void fetchAdProjects(CommonCallback<List<AdProjectBean>> callback) {
        RequestBean<String> requestBean = RequestBeanMaker.getRequestBean();
        // The request id from the bean goes to RxUtil.wrapRestCall with the "getAdsInfo" label. A
        // null ads_info becomes a new empty ArrayList, so onLoaded never receives null, and every
        // error goes to callback.onError.
        disposable.add(RxUtil.wrapRestCall(adProjectService.getNewPopUpDialogInfo(requestBean), requestBean.getReqId(), "getAdsInfo")
                .subscribe(result -> callback.onLoaded(result.ads_info != null ? result.ads_info : new ArrayList<>()),
                        callback::onError));
    }

}
