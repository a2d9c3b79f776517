package com.zenrivo.blackpearl.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrivo.blackpearl.MyApplication

/**
 * Obtains ViewModel from viewModelFactory.
 */
fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>) =
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance).create(viewModelClass)
