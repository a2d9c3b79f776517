/*
 * Lists the kinds of custom dialog, from picture-only to the first top-up dialog.
 */
package com.zenrivo.blackpearl.customdialog

/**
 * 自定义弹窗类型
 */
enum class AppCustomDialogType {
    AppCustomDialogType_Pic,
    //上方文字，中间图片
    AppCustomDialogType_TopTextPic,
    AppCustomDialogType_MiddleTextPic,
    //首次充值弹窗
    AppCustomDialogType_UserFirstTopup
}
