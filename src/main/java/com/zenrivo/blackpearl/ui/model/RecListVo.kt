/*
 * Holds one recommendation-list entry as nullable fields, nearly all strings, and is Serializable.
 * Its only method, getSensorsDataBookInfoObject, copies book details into a JSONObject that the
 * caller supplies. For channel, opus_type and author_id it prefers the nested novel_info and falls
 * back to the matching top-level field when that value is null or empty. The method changes its
 * argument in place and returns nothing, so callers must pass the same object they later use.
 */
package com.zenrivo.blackpearl.ui.model

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**推荐列表的数据结构
 */
class RecListVo : Serializable {
    /**
     * When not empty, this decides update_status ahead of is_finish, with "1" meaning completed.
     */
    var status: String? = null
    var view_num: String? = null
    var last_update_time: String? = null
    var source_type: String? = null
    var recimg: String? = null
    var is_ugc: String? = null
    var type_id: String? = null
    var last_content_update_time: String? = null
    var draft_cover_url: String? = null
    var apply_modify_completed_audit_status: String? = null
    var sort_name: String? = null
    var package_show_type: String? = null
    var enable_reward: String? = null
    var platform_division: String? = null
    var apply_modify_completed_status_at: String? = null
    var pay_apply_contact: String? = null
    var is_deleted: String? = null
    /**
     * Sent as produce_type only when novel_info has no opus_type. A null value becomes the text
     * "null" through toString.
     */
    var produce_type: String? = null
    var is_in_competition: String? = null
    var real_total_word_count: String? = null
    /**
     * Always written as author_name, with no fallback.
     */
    var author: String? = null
    var name: String? = null
    var tag_list: List<TagListVo>? = null
    var ntw_competition_type: String? = null
    var old_shelf_status: String? = null
    var info_apply_time: String? = null
    var info_audit_status: String? = null
    var id: String? = null
    var js_dispatch: String? = null
    var add_time: String? = null
    var sort: String? = null
    var opus_type: String? = null
    var aku_score: String? = null
    var advertise_data: AdvertiseData? = null
    var advertise_type: String? = null
    var parent_sort: String? = null
    var cover_url: String? = null
    var url: String? = null
    /**
     * Fallback for channel_type when novel_info.channel is null or empty.
     */
    var channel: String? = null
    var description: String? = null
    /**
     * The only Boolean field, and it starts as false rather than null.
     */
    var is_show: Boolean? = false

    /**
     * Preferred source for book_name; title is used when this is null or empty.
     */
    var novel_name: String? = null

    /**
     * Always written as book_ID, even when null.
     */
    var novel_id: String? = null

    var update_time: String? = null

    var updated_at: String? = null

    var updated_status: String? = null

    var is_ntw_competition: String? = null

    /**
     * Fallback for author_ID when novel_info has no author_id.
     */
    var author_id: String? = null

    var paid_application_at: String? = null

    var paid_open_at: String? = null

    var pack: String? = null

    var rec_img: String? = null

    var charge_status: String? = null

    var charge_status_message: String? = null

    var is_signed: String? = null

    var sign_apply_time: String? = null

    var sign_time: String? = null

    var sign_apply_status: String? = null

    var sign_apply_message: String? = null

    var title: String? = null

    var h_url: String? = null

    var w_url: String? = null

    var h_cover: String? = null

    var user_id: String? = null

    var intro: String? = null

    var is_vip: String? = null

    /**
     * Written as classify_type; sort_name and sort are not used for it.
     */
    var sortname: String? = null

    var brief: String? = null

    //小说状态：0=连载（默认），1=完结
    var is_finish: String? = null

    var total_chapter: String? = null

    //书籍字数
    var total_word_count: String? = null

    var is_finish_str: String? = null

    var is_vip_str: String? = null

    var rec_id: String? = null

    var rec_tag: String? = null

    /**
     * A val with a null initializer and no setter, so Kotlin code cannot assign it. The analytics
     * method reads it first for channel, opus_type and author_id.
     */
    val novel_info: NovelInfoVo? = null

    /**
     * Each tag's name goes into label_type in list order.
     */
    var tag: MutableList<TagVo>? = null

    var shelf_status: String? = null

    var completed_status: String? = null

    var apply_completed_status: String? = null

    var income_sharing: String? = null

    var pay_apply_outline: String? = null

    var pay_apply_vip_index: String? = null

    var pay_apply_word_count: String? = null

    var info_audit_message: String? = null

    var info_audit_time: String? = null

    var draft_brief: String? = null

    var is_uploaded: String? = null

    var apply_modify_completed_audit_message: String? = null

    var config_num: String? = null

    var language_type: String? = null

    var level: String? = null

    var wtype: String? = null

    var competition_at: String? = null

    var created_at: String? = null

    var release_at: String? = null

    var score: String? = null

    var addtime: String? = null

    /**
     * Fills the given JSONObject with book_name, book_ID, update_status, channel_type,
     * classify_type, label_type, produce_type, author_name and author_ID. A null argument leaves
     * everything unchanged.
     */
    fun getSensorsDataBookInfoObject(jsonObject: JSONObject?) {
        try {
            if (jsonObject != null) {
                if (TextUtils.isEmpty(novel_name)) {
                    jsonObject.put("book_name", title)
                } else {
                    jsonObject.put("book_name", novel_name)
                }
                jsonObject.put("book_ID", novel_id)
                // Only "1" maps to completed, so a null is_finish gives "update". For example,
                // status "" with is_finish "1" gives completed, but status "0" with is_finish "1"
                // gives update.
                if (TextUtils.isEmpty(status)) {
                    if ("1" == is_finish) {
                        jsonObject.put("update_status", "completed")
                    } else {
                        jsonObject.put("update_status", "update")
                    }
                } else {
                    if ("1" == status) {
                        jsonObject.put("update_status", "completed")

                    } else {
                        jsonObject.put("update_status", "update")

                    }
                }
                // The local variable shadows the property, which is why the property is read as
                // this.channel. Any code other than "0" or "1" keeps "unknown". For example,
                // novel_info null with this.channel "1" gives male, and "2" gives unknown.
                var channel = "unknown"
                if (TextUtils.isEmpty(novel_info?.channel)) {
                    when (this.channel) {
                        "0" -> channel = "female"
                        "1" -> channel = "male"
                    }
                } else {
                    when (novel_info?.channel) {
                        "0" -> channel = "female"
                        "1" -> channel = "male"
                    }
                }
                jsonObject.put("channel_type", channel)
                jsonObject.put("classify_type", sortname)
                // A tag whose name is null adds the text "null". When tag is null or empty the
                // list stays empty and the label_type key is left out.
                val label_type = ArrayList<String>()
                if (tag != null) {
                    val size = tag?.size ?: 0
                    for (i in 0 until size) {
                        label_type.add(tag?.get(i)?.name.toString())
                    }
                }
                if (!label_type.isEmpty()) {
                    jsonObject.put("label_type", label_type)
                }
                // A non-empty opus_type other than "0", "1" or "2" leaves "Other". The fallback
                // copies produce_type as it is, without mapping it.
                var produceType = "Other"
                if (TextUtils.isEmpty(novel_info?.opus_type)) {
                    produceType = produce_type.toString()
                } else {
                    when (novel_info?.opus_type) {
                        //UGC、PGC、翻译
                        //0	UGC
                        "0" -> produceType = "UGC"
                        //1	PGC
                        "1" -> produceType = "PGC"
                        //2	翻译
                        "2" -> produceType = "Translation"
                    }
                }
                jsonObject.put("produce_type", produceType)
                jsonObject.put("author_name", author)
                if (TextUtils.isEmpty(novel_info?.author_id)) {
                    jsonObject.put("author_ID", author_id)
                } else {
                    jsonObject.put("author_ID", novel_info?.author_id)
                }
            }
        } catch (e: JSONException) {
            // Keys put before the exception stay in the object, so it may be only partly filled.
            e.printStackTrace()
        }
    }

}
