/*
 * An empty class without fields, so an instance carries no data.
 */
package com.zenrivo.novel.server.api.vo

class ChapterVo
