package com.zenrivo.blackpearl.ad.state;

import com.zenrivo.baselib.net.RetrofitFactory;
import com.zenrivo.blackpearl.ad.data.other.service.AdProjectService;
import com.zenrivo.blackpearl.repo.BaseRepository;

/**
 * Repository for ad project data. It holds a REST service built by RetrofitFactory.
 */
public class AdProjectRepository extends BaseRepository {

    /**
     * Built once for each repository instance, when the field initializer runs.
     */
    private AdProjectService adProjectService = RetrofitFactory.createRestService(AdProjectService.class);

}
