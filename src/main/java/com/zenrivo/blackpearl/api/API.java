/*
 * Holds the statistics endpoint URLs as interface constants, so an implementing class such as
 * NetRequest can use them unqualified. All six share one base path and differ only in the last
 * segment.
 */
package com.zenrivo.blackpearl.api;

public interface API {

    public static final String READTIME = "https://stats.reader.example/tj/app/readtime";//阅读时间
    public static final String READ = "https://stats.reader.example/tj/app/read";//阅读
    public static final String SUBSCRIBE = "https://stats.reader.example/tj/app/sub";//订阅
    public static final String NEWACT = "https://stats.reader.example/tj/app/newact";//运营活动
    public static final String RECOMMEND = "https://stats.reader.example/tj/app/tuijian";//推荐
    public static final String EXPOSURE = "https://stats.reader.example/tj/app/show";//曝光事件

}
