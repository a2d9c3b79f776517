/*
 * Plain Gson-mapped holder for one book record: identity and text fields, next chapter id, sort
 * flags and nested chapter data shaped like the chapter endpoint's.
 */
package com.pellatra.base.bean.model.ad;

import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.model.chapter.ChapterItemBean;

public class BeanFinishEndAdBean {
    public String rec_id;
    public String wid;
    public String title;
    public String author;
    public String subtitle;
    public String subtitle2;
    public String content;
    public String h_url;
    public String cp_name;
    public String next_cid;
    /**
     * Filled from whichever of the three keys appears; with several, the last one read wins.
     */
    @SerializedName(value = "chapterCount", alternate = { "chapter_count", "counts" }) 
    public int chapterCount;//总章节
    @SerializedName("description")
    public String description;//说明
    @SerializedName("sort")
    public String sort;//-1 正序 其他倒序
    @SerializedName("parent_sort")
    public String parent_sort;//-1 正序 其他倒序
    public ChapterItemBean chapter_info; // 返回和chapter接口一样的数据
}
