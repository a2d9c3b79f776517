package com.zenrivo.blackpearl.ui.works

/**
 * Marks a works screen that registers its observers in observeViewModel.
 */
interface ObservingHost
