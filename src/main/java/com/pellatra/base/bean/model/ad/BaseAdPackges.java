package com.pellatra.base.bean.model.ad;

/**
 * Response envelope of the ad-carrying packages; each package adds its own "ResultData" field.
 */
public class BaseAdPackges {
}
