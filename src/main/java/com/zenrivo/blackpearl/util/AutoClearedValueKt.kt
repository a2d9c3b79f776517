/*
 * Binds an AutoClearedValue to the receiver fragment for use with `by` delegation.
 */
package com.zenrivo.blackpearl.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
