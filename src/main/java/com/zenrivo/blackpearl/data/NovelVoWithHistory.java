/*
 * Pairs a NovelVo with a chapter id and a position through plain getters and setters. Java
 * serialization of this object also requires NovelVo to be serializable.
 */
package com.zenrivo.blackpearl.data;

import com.zenrivo.blackpearl.ui.model.NovelVo;

import java.io.Serializable;

public class NovelVoWithHistory implements Serializable {

    /**
     * The boxed Longs stay null until they are set, and unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long chapterId;
    private Long lastPos;
    private NovelVo novelVo;

    public Long getChapterId() {
        return chapterId;
    }

    public Long getLastPos() {
        return lastPos;
    }

    public NovelVo getNovelVo() {
        return novelVo;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public void setLastPos(Long lastPos) {
        this.lastPos = lastPos;
    }

    public void setNovelVo(NovelVo novelVo) {
        this.novelVo = novelVo;
    }
}
