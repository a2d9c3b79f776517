/*
 * An empty model class with no members or behaviour.
 */
package com.zenrivo.blackpearl.ui.model

class NovelChapter
