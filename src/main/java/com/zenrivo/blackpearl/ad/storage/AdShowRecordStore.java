/*
 * Records ad shows in the local database and counts today's shows per ad. Each show becomes one
 * row holding the bean id and today's date formatted as yyyy-MM-dd. The count is the number of
 * rows matching the id and the current date, so rows from earlier days stay stored but stop
 * counting. The read runs on the calling thread, while the save is handed to RxUtil.IO2Main.
 */
package com.zenrivo.blackpearl.ad.storage;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.ad.data.bean.AdProjectBean;
import com.zenrivo.blackpearl.ad.data.bean.AdProjectHasBean;
import com.zenrivo.blackpearl.persistence.BPDatabase;
import com.zenrivo.blackpearl.util.LogUtils;
import com.zenrivo.blackpearl.util.RxUtil;
import com.zenrivo.blackpearl.util.TimeUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 广告显示缓存
 */
public class AdShowRecordStore {

    /**
     * Volatile so the double-checked locking never publishes a partly built store.
     */
    private static volatile AdShowRecordStore instance;

    public static AdShowRecordStore getInstance() {
        if (instance == null) {
            synchronized (AdShowRecordStore.class) {
                if (instance == null) {
                    instance = new AdShowRecordStore();
                }
            }
        }
        return instance;
    }

    /**
     * 读取今日广告显示的次数
     */
    public int getTodayShowCount(AdProjectBean projectBean) {
        int size = 0;
        if (projectBean != null) {
            // Must use the same pattern as saveShowRecord; otherwise stored rows never match and
            // the count stays 0.
            String currentTime = TimeUtil.currentTimeFormat("yyyy-MM-dd");
            List<AdProjectHasBean> list = BPDatabase.Companion.getInstance()
                    .getAdProjectDao()
                    .getAdProjectById(projectBean.id, currentTime);
            size = list.size();
        }

        LogUtils.adD("本地存储 ====" + size + " xxxx " + projectBean);
        return size;
    }

    /**
     * 保存广告显示记录
     */
    public void saveShowRecord(AdProjectBean projectBean) {
        if (projectBean != null) {
            // Subscribed at once and the result discarded, so a getTodayShowCount call made right
            // after this may not see the new row yet.
            RxUtil.IO2Main(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                    String currentTime = TimeUtil.currentTimeFormat("yyyy-MM-dd");
                    // A null id leaves the row id to the table; showId and showTime carry what the
                    // count query matches on.
                    AdProjectHasBean dialog = new AdProjectHasBean(null, projectBean.id, currentTime);
                    BPDatabase.Companion.getInstance().getAdProjectDao().insertItem(dialog);

                    LogUtils.adD("存储 ====" + dialog.toString());

                    emitter.onNext(Boolean.TRUE);
                }
            }).subscribe();
        }
    }

}
