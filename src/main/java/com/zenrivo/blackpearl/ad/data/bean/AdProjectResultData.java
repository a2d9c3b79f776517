/*
 * The response payload: an interval value and ads_info, the list of ad configs.
 */
package com.zenrivo.blackpearl.ad.data.bean;

import java.util.List;

public class AdProjectResultData {

    public int interval;
    public List<AdProjectBean> ads_info;

}
