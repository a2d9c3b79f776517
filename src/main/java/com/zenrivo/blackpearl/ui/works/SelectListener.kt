package com.zenrivo.blackpearl.ui.works

/**
 * What a selectable list tells its screen: a row's selection changed, or a row was deleted.
 */
interface SelectListener<T> {
    fun onSelectChanged(vo: T)

    fun onDeleteSuccess(vo: T)
}
