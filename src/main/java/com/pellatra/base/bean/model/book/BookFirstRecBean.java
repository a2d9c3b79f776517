/*
 * Carries one recommended book as parsed by Gson. Server keys are mapped onto differently named
 * fields through @SerializedName, and the numeric fields marked with @JsonAdapter are read via
 * NumIntTypeAdapter. The reading-progress fields (lastChapterPos, lastChapterOrder, lastChapterId,
 * lastChapterPosition, lasttime) and the flags updateflag, deleteflag and is_rec have no
 * annotations, so Gson matches them only by their exact field names. An instance can be built
 * field by field through the long constructor, or created empty and filled through the setters,
 * which write one field each with no checks.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;

public class BookFirstRecBean {
    /**
     * Gson fills cardId only from the key "id", so a payload key literally named cardId would be
     * ignored.
     */
    @SerializedName("id")
    public String cardId;// 卡片id
    @SerializedName("rec_id")
    public String recId;// 书籍id
    /**
     * Has no annotation, so it is read from the key "wid"; it is kept apart from recId, which
     * comes from "rec_id".
     */
    public String wid;// 书籍id
    /**
     * The server key is "type"; the field keeps the name wtype and is read through
     * NumIntTypeAdapter.
     */
    @JsonAdapter(NumIntTypeAdapter.class)
    @SerializedName("type")
    public int wtype;// 书籍类型

    public String title;// 书籍名称
    public String push;// 推荐语
    @SerializedName("h_url")
    public String cover;// 封面

    public String author;// 作者
    public String description;// 简介

    @JsonAdapter(NumIntTypeAdapter.class)
    @SerializedName("is_finish")
    public int isfinish;// 是否完结

    @JsonAdapter(NumIntTypeAdapter.class)
    @SerializedName("update_time")
    public int updatetime;// 更新时间

    @JsonAdapter(NumIntTypeAdapter.class)
    @SerializedName("counts")
    public int totalChapter;// 总章节数
    @JsonAdapter(NumIntTypeAdapter.class)
    @SerializedName("word_total")
    public int totalWord;// 字数
    public int updateflag;
    public int is_rec;// 是否是推荐书籍
    public int deleteflag;
    public int lasttime;
    public int lastChapterPos;// 最后一次阅读的位置，最后一次阅读，偏移高度

    //这个值的描述： 最后一次阅读，目录里第几个那一章
    public int lastChapterOrder;
    public int lastChapterId;
    public int lastChapterPosition;// 最后一次阅读 阅读位置的偏移


    /**
     * Starts explicitly at 0; because a no-argument constructor exists, Gson uses it, so a payload
     * without is_recommend leaves this value in place.
     */
    @JsonAdapter(NumIntTypeAdapter.class)
    public int is_recommend=0;

    /**
     * Gson reads the source platform from any of "platform", "cp_name" or "cp", and writes it back
     * only under "platform".
     */
    @SerializedName(alternate = {"cp_name","cp"}, value = "platform")
    public String platform;//书籍来源 平台，比如起点、纵横

    /**
     * Assigns every field, but takes its arguments in its own order rather than field order, so
     * callers must match positions carefully; the many adjacent int parameters can be swapped
     * without a compile error. The argument lastChapterIndex is stored in lastChapterOrder.
     */
    public BookFirstRecBean(String wid, String recId, String cardId, int wtype, String title, String push, int lastChapterPos, String author, int totalChapter, int isfinish, String description, String cover, int updatetime, int totalWord, int updateflag, int is_rec, int deleteflag, int lasttime, int lastChapterIndex, int lastChapterId, int lastChapterPosition, int is_recommend, String platform) {
        this.wid = wid;
        this.recId = recId;
        this.cardId = cardId;
        this.wtype = wtype;
        this.title = title;
        this.push = push;
        this.lastChapterPos = lastChapterPos;
        this.author = author;
        this.totalChapter = totalChapter;
        this.isfinish = isfinish;
        this.description = description;
        this.cover = cover;
        this.updatetime = updatetime;
        this.totalWord = totalWord;
        this.updateflag = updateflag;
        this.is_rec = is_rec;
        this.deleteflag = deleteflag;
        this.lasttime = lasttime;
        this.lastChapterOrder = lastChapterIndex;
        this.lastChapterId = lastChapterId;
        this.lastChapterPosition = lastChapterPosition;
        this.is_recommend = is_recommend;
        this.platform = platform;
    }

    /**
     * Leaves every field at its default, with is_recommend at 0, so the bean can be created empty
     * and filled by Gson or the setters.
     */
    public BookFirstRecBean(){
    }

    /**
     * The getters and setters from here on each read or write one field directly, with no
     * conversion or validation.
     */
    public String getAuthor() {
        return author;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCover() {
        return cover;
    }

    public int getDeleteflag() {
        return deleteflag;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_rec() {
        return is_rec;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public int getLastChapterId() {
        return lastChapterId;
    }

    public int getLastChapterOrder() {
        return lastChapterOrder;
    }

    public int getLastChapterPos() {
        return lastChapterPos;
    }

    public int getLastChapterPosition() {
        return lastChapterPosition;
    }

    public int getLasttime() {
        return lasttime;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPush() {
        return push;
    }

    public String getRecId() {
        return recId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    public int getTotalWord() {
        return totalWord;
    }

    public int getUpdateflag() {
        return updateflag;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public String getWid() {
        return wid;
    }

    public int getWtype() {
        return wtype;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeleteflag(int deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIsfinish(int isfinish) {
        this.isfinish = isfinish;
    }

    public void setLastChapterId(int lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    /**
     * The parameter is named lastChapterIndex, but its value goes straight into lastChapterOrder,
     * just as in the constructor.
     */
    public void setLastChapterOrder(int lastChapterIndex) {
        this.lastChapterOrder = lastChapterIndex;
    }

    public void setLastChapterPos(int lastChapterPos) {
        this.lastChapterPos = lastChapterPos;
    }

    public void setLastChapterPosition(int lastChapterPosition) {
        this.lastChapterPosition = lastChapterPosition;
    }

    public void setLasttime(int lasttime) {
        this.lasttime = lasttime;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalChapter(int totalChapter) {
        this.totalChapter = totalChapter;
    }

    public void setTotalWord(int totalWord) {
        this.totalWord = totalWord;
    }

    public void setUpdateflag(int updateflag) {
        this.updateflag = updateflag;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * wtype holds the value of the "type" key, so setting it here changes what Gson writes under
     * "type".
     */
    public void setWtype(int wtype) {
        this.wtype = wtype;
    }
}
