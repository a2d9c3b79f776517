package com.pellatra.base.bean;

/**
 * Response envelope that every package of this library extends; each package adds its own
 * "ResultData" field.
 */
public class BasePackageBean {
}
