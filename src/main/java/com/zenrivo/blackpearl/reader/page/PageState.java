package com.zenrivo.blackpearl.reader.page;

/**
 * Load state of a chapter's pages.
 */
public enum PageState {
    LOADING,
    SUCCESS,
    FAILURE,
    LOCKED,
    DIR_LOAD_FAIELD
}
