package com.zenrivo.blackpearl.ui.works

/**
 * Progress of a works screen's request.
 */
enum class Status {
    LOADING,
    SUCCESS,
    FAILED
}
