package com.zenrivo.blackpearl.ad.reward;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.ad.cache.AdProjectCache;
import com.zenrivo.blackpearl.ad.storage.AdShowRecordStore;
import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;
import com.zenrivo.blackpearl.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Rotates through one location's ad configs in turn, skipping those that reached today's cap or
 * share an excluded key.
 */
public class AdRotator {

    private int locationId;
    private int attempts = 0;
    private AdProjectBean currentBean;
    private int currentIndex = 0;
    private int skipCount = 0;
    private List<AdProjectBean> availableBeans = new ArrayList<>();
    private List<AdProjectBean> excludedBeans = new ArrayList<>();
    private int errorCount = 0;
    private long lastRequestTime = 0;

    public AdRotator(int locationId) {
        this.locationId = locationId;
    }

    /**
     * Moves to the bean after the current one, matched by id. The first call, or a current id that
     * is no longer listed, starts at 0. Running past the end wraps to 0; for example, with three
     * beans and the current one at index 2, index 3 wraps to 0.
     */
    private AdProjectBean selectCurrentBean() {
        if (availableBeans.size() > 0) {
            int index = 0;
            if (currentBean == null) {
                currentIndex = index;
            } else {
                if (availableBeans.size() > 0) {
                    for (AdProjectBean adProjectBean : availableBeans) {
                        if (adProjectBean.id.equals(currentBean.id)) {
                            index = availableBeans.indexOf(adProjectBean) + 1;
                        }
                    }
                }

                currentIndex = index;
            }

            if (currentIndex < availableBeans.size()) {
                currentBean = availableBeans.get(currentIndex);
            } else {
                currentIndex = 0;
                currentBean = availableBeans.get(currentIndex);
            }

            if (currentBean != null) currentIndex = availableBeans.indexOf(currentBean);

            LogUtils.adD("当前广告 === " + locationId + "====id====" + currentBean.id +"====sdk_key====" + currentBean.key);

            return currentBean;
        }
        return null;
    }

    /**
     * Issues one database count per bean.
     */
    private void filterBeans(ObservableEmitter<Boolean> emitter) {
        List<AdProjectBean> list = new ArrayList<>(
                AdProjectCache.getInstance().getProjectsByLocation(locationId)
        );

        Collections.sort(list);
        List<AdProjectBean> removed = new ArrayList<>();
        for (AdProjectBean bean : list) {
            int todayShowCount = AdShowRecordStore.getInstance().getTodayShowCount(bean);
            // has_shownum is written onto the bean object shared with the cache.
            bean.has_shownum = todayShowCount;
            // show_num 0 means no daily cap. For example, show_num 3 with 3 records today removes
            // the bean.
            if (bean.has_shownum >= bean.show_num && bean.show_num != 0) {
                // 剔除今日已经展示完毕
                removed.add(bean);
            }

            for (AdProjectBean excluded : excludedBeans) {
                // Exclusion matches on key, not id, so every bean sharing that key is dropped.
                if (excluded.key.equals(bean.key)) {
                    removed.add(bean);
                }
            }
        }

        // removeAll drops every occurrence, so a bean added to removed twice causes no harm.
        list.removeAll(removed);

        // This is replaced wholesale, so a current bean that was filtered out is no longer found
        // and selection restarts at 0.
        availableBeans = new ArrayList<>();
        availableBeans.addAll(list);

        emitter.onNext(true);
        emitter.onComplete();
    }

    public void onShowError(AdProjectBean bean, HashMap adError) {
        LogUtils.adD("errorCurrentADBean ====== " + bean.key + "\n reason ======= " + adError.toString());
    }

    public void requestNextBean(final AdBeanCallback callback) {
        loadBeans(new AdBeanCallback() {
            @Override
            public void onResult(boolean bean) {
                // This runs for whatever onResult receives, so a failed filter still picks from
                // the previous availableBeans.
                AdProjectBean next = selectCurrentBean();
                callback.onBeanReady(next);
            }

            @Override
            public void onBeanReady(AdProjectBean bean) {

            }
        });
    }

    public void loadBeans(final AdBeanCallback callback) {
        List<AdProjectBean> beans = AdProjectCache.getInstance().getProjectsByLocation(locationId);
        // With no beans at this location, nothing is filtered: the callback hears so at once.
        if (beans.size() > 0) {

            // filter on a background scheduler, deliver the result on the main thread
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                    filterBeans(emitter);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> callback.onResult(aBoolean),
                            throwable -> callback.onResult(false));
        } else {
            callback.onResult(false);
        }
    }

    public void showAd(AdProjectBean currentBean) {
        LogUtils.adD("showCurrentADBean ====== " + currentBean.key);

        // The daily count grows only through this call, not when an ad loads.
        AdShowRecordStore.getInstance().saveShowRecord(currentBean);
    }
}
