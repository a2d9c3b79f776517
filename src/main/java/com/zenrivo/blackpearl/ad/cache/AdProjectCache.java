/*
 * Keeps one process-wide list of ad configs and filters it by placement. reset starts an
 * asynchronous fetch through AdProjectRepository, and the success callback swaps in the whole new
 * list reference, so a lookup sees either the old list or the new one, never a mix. Until the
 * first fetch succeeds, every lookup returns an empty list. A failed fetch is only logged, and the
 * previous list stays in use.
 */
package com.zenrivo.blackpearl.ad.cache;

import com.zenrivo.blackpearl.ad.state.AdProjectRepository;
import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;
import com.zenrivo.blackpearl.repo.BaseRepository;
import com.zenrivo.blackpearl.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告映射缓存
 */
public class AdProjectCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static AdProjectCache instance;

    private AdProjectCache() {
        helper = new AdProjectRepository();
    }

    public static AdProjectCache getInstance() {
        if (instance == null) {
            synchronized (AdProjectCache.class) {
                if (instance == null) {
                    instance = new AdProjectCache();
                }
            }
        }
        return instance;
    }

    private AdProjectRepository helper;

    private List<AdProjectBean> projects = new ArrayList<>();

    /**
     * Loads the ad configs afresh from the server (the start does this); the earlier list stays
     * until they arrive.
     */
    public void reset() {
        helper.fetchAdProjects(new BaseRepository.CommonCallback<List<AdProjectBean>>() {
            @Override
            public void onLoaded(List<AdProjectBean> value) {
                projects = value;
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.adD("ads info error ==== " + e);
            }
        });
    }

    /**
     * Compares location_id with the decimal text of locationId. For example, 3 matches "3" but not
     * "03". Each call returns a new list, so a caller can change it without touching the cache.
     */
    public List<AdProjectBean> getProjectsByLocation(int locationId) {
        List<AdProjectBean> beans = new ArrayList<>();
        for (AdProjectBean adProjectBean : projects) {
            if (adProjectBean.location_id.equals("" + locationId)) {
                beans.add(adProjectBean);
            }
        }
        return beans;
    }
}
