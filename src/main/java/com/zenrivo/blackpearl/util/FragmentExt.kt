package com.zenrivo.blackpearl.util

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Obtains ViewModel from viewModelFactory.
 */
fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>) =
    ViewModelProvider.AndroidViewModelFactory(Application()).create(viewModelClass)
