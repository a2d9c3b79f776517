package com.zenrivo.blackpearl.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Room converter for history.lastPos: ChapterWithLastPos as a JSON string, null as NULL.
 */
class ChapterConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromChapter(chapter: ChapterWithLastPos?): String? {
        return chapter?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toChapter(json: String?): ChapterWithLastPos? {
        return json?.let { gson.fromJson(it, ChapterWithLastPos::class.java) }
    }
}
