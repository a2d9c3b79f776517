package com.zenrivo.blackpearl.reader

import com.zenrivo.blackpearl.ui.base.BaseActivity

/**
 * Base class for reader activity
 * 阅读界面基类
 *
 */
abstract class BaseReadActivity : BaseActivity()
