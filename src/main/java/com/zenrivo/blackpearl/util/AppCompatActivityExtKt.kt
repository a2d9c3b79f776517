/*
 * Gets a ViewModel of the given class for this activity, always built through the factory from
 * ViewModelFactory.getInstance().
 */
package com.zenrivo.blackpearl.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T: ViewModel> AppCompatActivity.obtainViewModel(viewModelClass: Class<T>) =
    ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(viewModelClass)
