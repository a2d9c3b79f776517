/*
 * Holds one ad config: its placement (location_id), its ad format (type_id, which RewardAdManager
 * reads as 1 or 2), the unit key passed to the ad loader, and show counters. AdShowRecordStore
 * uses id to record and count shows.
 */
package com.zenrivo.blackpearl.ad.data.bean;

public class AdProjectBean implements Comparable<AdProjectBean> {
    public String id;

    public String sdk_id;

    public String location_id;

    public String company_id;

    public int show_num;

    public int has_shownum;

    public int type_id;

    public String key;

    @Override
    public String toString() {
        return "AdProjectBean{" +
                "id='" + id + '\'' +
                ", sdk_id='" + sdk_id + '\'' +
                ", location_id='" + location_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", show_num=" + show_num +
                ", has_shownum=" + has_shownum +
                ", type_id=" + type_id +
                ", key='" + key + '\'' +
                '}';
    }

    /**
     * Returns 0 for every pair, so all beans compare as equal, and a stable sort leaves their
     * order unchanged.
     */
    @Override
    public int compareTo(AdProjectBean o) {
        return 0;
    }
}
