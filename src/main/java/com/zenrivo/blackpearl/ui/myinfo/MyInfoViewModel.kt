/*
 * Saves profile edits. updateUserInfo shows loading and compresses the avatar file in place on an
 * io thread. It then hands the fields and path to UserRepo on the main thread. Compression always
 * emits one true and completes, so only an exception thrown while compressing reaches
 * onCompressFailed. Every end path hides loading and tells the user the outcome.
 */
package com.zenrivo.blackpearl.ui.myinfo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class MyInfoViewModel : BaseViewModel() {

    private val userRepo by lazy { UserRepo().also { repositories.add(it) } }

    fun updateUserInfo(userName: String, userSex: String, fileSuffix: String?, avatarPath: String?) {
        showLoading()
        DebugLogger.info("=====start modifyUserInfo")
        // Observable.create turns an exception thrown in the lambda into onError, which routes a
        // failed decode or write to onCompressFailed.
        Observable.create<Boolean> { compressAvatar(avatarPath, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ modifyUserInfo(userName, userSex, fileSuffix, avatarPath, it) }, { onCompressFailed(it) })
    }

    private fun compressAvatar(path: String?, emitter: ObservableEmitter<Boolean>) {
        // A null path means no new avatar; true is still emitted so the text fields are saved.
        if (path != null) {
            compressImage(path, 100)
        }
        emitter.apply {
            onNext(true)
            onComplete()
        }
    }

    /**
     * Re-encodes as JPEG at quality 100, then 90, 80 and so on, until the size in whole KB is at
     * most desSizeKb; 103,000 bytes is 100 KB by integer division and stops the loop at a limit of
     * 100.
     */
    private fun compressImage(srcPath: String, desSizeKb: Int) {
        val bitmap = BitmapFactory.decodeFile(srcPath)
        val byteOut = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteOut)
        while (byteOut.toByteArray().size / 1024 > desSizeKb) { // 如果压缩后大于desSizekb,继续压缩
            byteOut.reset() // 重置byteOut
            options -= 10 // 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteOut) // 压缩options%
        }
        // Writing back to srcPath replaces the crop output, so the path passed on to UserRepo
        // points at the compressed bytes.
        val outFile = File(srcPath) // 根据路径获得图片

        val fileOut = FileOutputStream(outFile)// 获得输出流
        val bufferedOut = BufferedOutputStream(fileOut)
        // use closes the buffered stream and, through it, the file stream after the write.
        bufferedOut.use { it.write(byteOut.toByteArray()) }
    }

    private fun onCompressFailed(e: Throwable) {
        DebugLogger.info("=====compress avatar failed")
        hideLoading()
        ExceptionHandler.handleException(e, CommonUtil.getString(R.string.modify_failed))
    }

    /**
     * Runs on the main thread after compression; the Boolean result is not inspected, so any
     * onLoaded call counts as success.
     */
    private fun modifyUserInfo(userName: String, userSex: String, fileSuffix: String?, filePath: String?, it: Boolean?) = userRepo.modifyUserInfo(userName, userSex, fileSuffix, filePath, object : BaseRepository.CommonCallback<Boolean> {
        override fun onLoaded(result: Boolean) {
            DebugLogger.info("=====modifyUserInfo success")
            hideLoading()
            Toaster.toast(CommonUtil.getString(R.string.modify_success))
        }

        override fun onError(e: Throwable?) {
            DebugLogger.info("=====modifyUserInfo failed")
            hideLoading()
            Toaster.toast(CommonUtil.getString(R.string.modify_failed))
        }
    })
}
