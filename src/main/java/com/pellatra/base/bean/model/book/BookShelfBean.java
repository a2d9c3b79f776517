/*
 * Holds one bookshelf entry: the book's catalog data, its shelf flags and the last reading
 * position. An entry is filled either by Gson from server JSON or from a BookBean through
 * getBookShelfBean. getSycnShelfObject goes the other way and packs only the id, the reading
 * position, lasttime and deleteflag into an org.json object for syncing the shelf. The other
 * fields are plain public state that the getters and setters read and write directly.
 */
package com.pellatra.base.bean.model.book;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.pellatra.base.bean.typeadapter.NumIntTypeAdapter;
import com.pellatra.testlibrary.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookShelfBean extends Object {
	public String wid;                     //书籍id

	public String title;                  //书籍名称

	/**
	 * Gson reads any of "platform", "cp_name" or "cp" into this field, and if a payload carries
	 * more than one of them, the last one processed wins.
	 */
	@SerializedName(alternate = {"cp_name", "cp"}, value = "platform")
	public String platform;               //cp 的来源

	/**
	 * Gson also accepts "counts" or "chapterCounts" for the chapter total, and NumIntTypeAdapter
	 * does the parsing.
	 */
	@SerializedName(value = "totalChapter", alternate = {"counts", "chapterCounts"})
	@JsonAdapter(NumIntTypeAdapter.class)
	public int totalChapter;                  
	//书籍是否完结  0 未完结  1 完结
	@SerializedName("is_finish")
	@JsonAdapter(NumIntTypeAdapter.class)
	public int isfinish;

	//书籍介绍
	public String description;

	@SerializedName("rec_id")
	public String recId;                  //在书库列表的排序

	@SerializedName("id")
	public String cardId;                  //在我的书库列表的排序

	public String author;                //作者

	@SerializedName("h_url")
	public String cover;                  //书籍封面

	public int is_rec;                //书籍是否是推荐或者自动摘要
	//1 推荐   2 自动摘要（大家都在读）不能删除

	@JsonAdapter(NumIntTypeAdapter.class)
	public int status = 0;                //书籍是否下架 0 上架  ，1下架（书籍不可用）
	/**
	 * When the entry is built by getBookShelfBean, this is copied from BookBean.update_t.
	 */
	@SerializedName("update_time")
	@JsonAdapter(NumIntTypeAdapter.class)
	public int updatetime;         //书籍最近更新时间

	/**
	 * getBookShelfBean never sets this, so entries built from a BookBean keep 0 here.
	 */
	public int updateflag;        
	//书籍更新状态标识   默认可更新  可更新的值是时间戳 书籍没有更新  不可更新  置为0

	public int deleteflag;        
	//书籍删除标识 用在 我的书架上  0   不删除  1  待删除 (待同步服务器)

	public int lasttime;                  //手动添加修改书籍到书架  

	@JsonAdapter(NumIntTypeAdapter.class)
	public int is_recommend = 0;         //是否是读后推荐  1/0  默认0

	//============阅读页 数据缓存===========

	//摘要信息里的字段
	@JsonAdapter(NumIntTypeAdapter.class)
	@SerializedName("word_total")
	public int totalWord;                 //书籍总字数

	//最后一次阅读记录
	public int lastChapterOrder;          //最后章节的章节顺序

	/**
	 * Sent to the server as "lastchapter" by getSycnShelfObject.
	 */
	public int lastChapterId;             //最后阅读章节

	/**
	 * This is the position field getSycnShelfObject sends as "lastchapterpos".
	 */
	public int lastChapterPosition;       //最后阅读章节的位置

	/**
	 * Unlike lastChapterPosition, this field is not included in the sync object.
	 */
	public int lastChapterPos;            //最后阅读章节位置

	@JsonAdapter(NumIntTypeAdapter.class)
	@SerializedName("type")
	public int wtype;                     //是否是精品 1  精品  0 不是精品  

	public String push;                   //是否忽略   为空时不忽略  0 忽略  1 不忽略


	/**
	 * When a no-arg constructor exists, Gson calls it, so the initializers status = 0 and
	 * is_recommend = 0 run before JSON values are applied.
	 */
	public BookShelfBean() {
	}

	/**
	 * Sets every field except status, which stays 0. The parameter order differs from the field
	 * order, so callers must match arguments by position carefully.
	 */
	public BookShelfBean(String wid, String recId, String cardId, int wtype, String title, String push, int lastChapterPos, String author, int totalChapter, int isfinish, String description, String cover, int updatetime, int totalWord, int updateflag, int is_rec, int deleteflag, int lasttime, int lastChapterOrder, int lastChapterId, int lastChapterPosition, int is_recommend, String platform) {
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
		this.lastChapterOrder = lastChapterOrder;
		this.lastChapterId = lastChapterId;
		this.lastChapterPosition = lastChapterPosition;
		this.is_recommend = is_recommend;
		this.platform = platform;
	}


	/**
	 * A null book yields an empty bean with null strings and zero ints. Otherwise the catalog
	 * fields are copied, and description, platform, totalWord and the reading position stay at
	 * their defaults.
	 */
	public static BookShelfBean getBookShelfBean(BookBean book) {
		BookShelfBean bean = new BookShelfBean();
		if (book != null) {
			bean.setWid(book.wid);
			bean.setTitle(book.title);
			bean.setAuthor(book.author);
			// Stamps the moment the book was put on the shelf, and getSycnShelfObject later sends
			// this as both "addtime" and "readtime".
			bean.setLasttime(TimeUtils.now());
			bean.setCover(book.h_url);
			bean.setTotalChapter(book.chapterCount);
			bean.setIsfinish(book.is_finish);
			bean.setUpdatetime(book.update_t);
			// Per the deleteflag field's meaning, 0 keeps the entry on the shelf and not pending
			// deletion.
			bean.setDeleteflag(0);
		}

		return bean;
	}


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

	/**
	 * Builds the sync payload. For example, with lastChapterOrder 5, lastChapterId 1203,
	 * lastChapterPosition 840, lasttime T and deleteflag 1, the result is {"wid":…, "sort":5,
	 * "lastchapter":1203, "lastchapterpos":840, "addtime":T, "readtime":T, "deleteflag":1}.
	 */
	public JSONObject getSycnShelfObject(){
		JSONObject sycnShelfObject = new JSONObject();
		try {
			// When wid is null, org.json's put removes the key instead of storing a null, so the
			// payload then has no "wid".
			sycnShelfObject.put("wid", wid);
			sycnShelfObject.put("sort", lastChapterOrder);
			sycnShelfObject.put("lastchapter", lastChapterId);
			sycnShelfObject.put("lastchapterpos", lastChapterPosition);
			sycnShelfObject.put("addtime", lasttime);
			sycnShelfObject.put("readtime", lasttime);
			sycnShelfObject.put("deleteflag", deleteflag);
		} catch (JSONException e) {
			// The exception is only printed, so any keys put before the failure stay and the
			// partial object is still returned.
			e.printStackTrace();
		}
		return sycnShelfObject;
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


	public void setLastChapterOrder(int lastChapterOrder) {
		this.lastChapterOrder = lastChapterOrder;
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


	public void setWtype(int wtype) {
		this.wtype = wtype;
	}

}
