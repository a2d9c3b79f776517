package com.zenrivo.blackpearl.util

import android.text.TextUtils
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenrivo.blackpearl.persistence.ChapterWithLastPos
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import java.io.IOException

fun NovelVo.toJsonString(): String {
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(NovelVo::class.java)
    return jsonAdapter.toJson(this)
}

fun List<ChapterVoModel>.toJsonString(): String {
    // Moshi needs a parameterized List type because the element type is erased at runtime.
    val type = Types.newParameterizedType(MutableList::class.java, ChapterVoModel::class.java)
    val moshi = Moshi.Builder().build()
    val jsonAdapter  = moshi.adapter<List<ChapterVoModel>>(type)
    return jsonAdapter.toJson(this)
}

fun List<Long>.paidListToJsonString(): String {
    // javaObjectType supplies the boxed java.lang.Long, which is what list elements are.
    val type = Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType)
    val moshi = Moshi.Builder().build()
    val jsonAdapter  = moshi.adapter<List<Long>>(type)
    return jsonAdapter.toJson(this)
}

fun DownloadNovelEntity.toNovelVo(): NovelVo? {
    if (TextUtils.isEmpty(novel)) {
        return null
    }
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(NovelVo::class.java)
    try {
       // Rewrites the exact text "rewardUserPortrait":"[]" to "rewardUserPortrait":[] before
       // parsing. The field then reads as an empty JSON array rather than a string. A parse
       // failure of either caught kind returns null.
       return  jsonAdapter.fromJson(novel.replace("\"rewardUserPortrait\":\"[]\"","\"rewardUserPortrait\":[]"))
    } catch (exception: IOException) {
        exception.printStackTrace()
    }catch (e : JsonDataException){
        e.printStackTrace()
    }
    return  null
}

/**
 * Entries whose novel JSON is empty or fails to parse are skipped. Survivors keep their order.
 */
fun List<DownloadNovelEntity>.toNovelList(): List<NovelVo> {
    val list = mutableListOf<NovelVo>()
    this.forEach {
        val vo =  it.toNovelVo()
        vo?.let {
            list.add(it)
        }
    }
    return list
}

fun DownloadChapterEntity.toChapterVo(): ChapterVoModel? {
    if (TextUtils.isEmpty(chapter)) {
        return null
    }
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(ChapterVoModel::class.java)
    try {
        // Only IOException is caught here. JsonDataException is unchecked in Moshi and is not an
        // IOException, so it reaches the caller.
        return  jsonAdapter.fromJson(chapter)

    } catch (exception: IOException) {
        exception.printStackTrace()
    }
    return  null
}

fun ChapterVoModel.toJsonString(): String {
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(ChapterVoModel::class.java)
    return jsonAdapter.toJson(this)
}
/**
 * Stores the novel's own JSON in the entity, so toNovelVo can rebuild the NovelVo later. lastPos
 * defaults to 0.
 */
fun NovelVo.toDownloadNovel(localPath:String,lastPos: Long = 0): DownloadNovelEntity {
    return DownloadNovelEntity(id, lastPos, localPath = localPath, novel = this.toJsonString())
}
/**
 * Copies the chapter fields one by one into a new ChapterWithLastPos. lastPos is nullable, and a
 * null argument is stored as null.
 */
fun ChapterVoModel.toExtendChapterBean(lastPos: Long? = 0): ChapterWithLastPos {
    val chapterWithLastPos= ChapterWithLastPos()
    chapterWithLastPos.id = id
    chapterWithLastPos.preId = preId
    chapterWithLastPos.nextId = nextId
    chapterWithLastPos.novelId = novelId
    chapterWithLastPos.name = name
    chapterWithLastPos.contentUrl = contentUrl
    chapterWithLastPos.wordCount = wordCount
    chapterWithLastPos.sort = sort
    chapterWithLastPos.lastPos = lastPos
    return chapterWithLastPos
}
