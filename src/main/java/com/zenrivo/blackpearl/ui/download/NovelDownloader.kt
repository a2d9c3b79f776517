/*
 * Downloads chosen chapters of one novel to app external storage and records each saved file in
 * the database. start asks about mobile data when not on wifi, then requests storage permission,
 * and only a granted permission leads to downloadChapters. There one IO-thread step saves the
 * novel info when it is newer, fetches the cover if it is absent and writes the encrypted paid
 * list; after that, chapters are fetched one after another. The main thread counts results, moves
 * a progress dialog and reports through DownloadListener, while cancel clears the shared
 * CompositeDisposable.
 */
package com.zenrivo.blackpearl.ui.download

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.repo.UnknowRepo
import com.zenrivo.blackpearl.ui.customview.DownloadingDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.Md5Util
import com.zenrivo.blackpearl.util.paidListToJsonString
import com.zenrivo.blackpearl.util.toDownloadNovel
import com.zenrivo.blackpearl.util.toJsonString
import com.lovenovel.read.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream

/**
 * 缓存小说章节内容。包括。章节+小说信息+封面+已购买列表
 *
 * 目录结构。  <externalFilesDir>/novel/<md5(novelId)>/
 *                   |--cover
 *                   |--novelVo
 *                   |--chapterList
 *                   |--paid
 *                   |--<chapterId>
 *
 *
 * 下载流程：
 * 1、非wifi时询问是否使用流量
 * 2、申请存储权限
 * 3、小说有更新时保存小说信息和章节列表，封面不存在时下载封面，保存已购买列表
 * 4、异步下载章节并写入数据库
 * 5、通知下载结果
 */
class NovelDownloader(
        private val activity: FragmentActivity,
        private val chapterList: List<ChapterVoModel>,
        private val novel: NovelVo,
        private val allChapterList: List<ChapterVoModel>,
        private val paidList: MutableList<Long>,
        private val fileSize: Long,
        private val listener: DownloadListener

) {

    companion object {
    }

    interface DownloadListener {
        /**
         * errorMsg is null only when every chapter has been counted; otherwise it is "phone data
         * deny", "permission deny", "user cancel" or the stream error message, with the counts
         * reached so far.
         */
        fun onFinished(successCount: Int, failCount: Int, chapterListSize: Int, errorMsg: String?)
    }


    /**
     * Changed only in the main-thread subscribe callback; when their sum equals chapterList.size
     * the run is finished.
     */
    private var successCount = 0
    private var failCount = 0


    /**
     * Shared by cover and chapter requests, which are executed synchronously on the IO thread.
     */
    private var client = OkHttpClient()
    private val disposables = CompositeDisposable()
    /**
     * The !! throws at construction if external storage gives no directory.
     */
    private val novelDir = MyApplication.instance
            .getExternalFilesDir(null)!!.absolutePath + "/novel/"

    private val repo = UnknowRepo()
    /**
     * Every file for this novel lives under novelDir + novelHash.
     */
    private val novelHash = Md5Util.crypt(novel.id.toString())

    /**
     * Runs synchronously, and any failure leaves no cover file behind, so isCoverCached stays
     * false and a later run tries again.
     */
    private fun downloadCover(novel: NovelVo) {
        val savePath = novelDir + novelHash + "/cover"
        try {

            val request = Request.Builder()
                    .url(novel.coverUrl.toString())
                    .build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (response.isSuccessful) {
                // A null result means no body or a failed write, so the partial file is removed.
                if (writeStreamToFile(response.body()?.byteStream(), savePath) == null) {
                    File(savePath).delete()
                }
            } else {
                response.close()
            }
        } catch (e: Exception) {

            //下载失败
            val file = File(savePath)
            if (file.exists()) {
                file.delete()
            }
        }


    }

    /**
     * Creates the novel folder that the cover, paid and chapter files are written into later in
     * downloadChapters, then rewrites novelVo and chapterList as JSON.
     */
    private fun saveNovelInfo(novel: NovelVo, chapterList: List<ChapterVoModel>) {
        //build folder
        val novelFolderPath = novelDir + novelHash
        val novelFolder = File(novelFolderPath)
        if (!novelFolder.exists()) {
            novelFolder.mkdirs()
        }


        val novelInfoPath = "$novelFolderPath/novelVo"
        val chapterListPath = "$novelFolderPath/chapterList"

        //优先删除旧数据
        val oldNovelInfoFile = File(novelInfoPath)
        if (oldNovelInfoFile.exists()) {
            oldNovelInfoFile.delete()
        }

        val oldChapterListFile = File(chapterListPath)
        if (oldChapterListFile.exists()) {
            oldChapterListFile.delete()
        }


        val novelInfoWriter = FileWriter(novelInfoPath)
        val chapterListWriter = FileWriter(chapterListPath)

        try {
            novelInfoWriter.write(novel.toJsonString())
            chapterListWriter.write(chapterList.toJsonString())

            saveNovelToDb(novel, novelFolderPath)
        } catch (e: Exception) {
            // Rethrown out of the Observable.create body, which RxJava turns into onError, so the
            // run ends through the error callback in downloadChapters.
            throw e
        } finally {
            novelInfoWriter?.flush()
            novelInfoWriter?.close()
            chapterListWriter?.flush()
            chapterListWriter?.close()
        }

    }

    /**
     * If a record exists, it is written again with the same id and only the timestamp taken from
     * the novel; count, size, local time, path and stored novel are kept. updatedAt!! throws if
     * the novel has no update time.
     */
    private fun saveNovelToDb(novel: NovelVo, novelFolderPath: String) {
        val novelDao = BPDatabase.instance.downloadNovelDao

        val old = novelDao.queryById(novel.id)
        if (old != null) {
            // 保留旧记录，只更新时间戳
            novelDao.insert(DownloadNovelEntity(
                    old.id,
                    novel.updatedAt!!,
                    old.count,
                    old.size,
                    old.localUpdateTime,
                    old.localPath,
                    old.novel
            ))
        } else {
            novelDao.insert(novel.toDownloadNovel(novelFolderPath, novel.updatedAt!!))
        }
    }

    /**
     * Runs on every download, unlike novel info and cover, so the paid file is overwritten from
     * the current paidList, encrypted by repo with the novel id as the second argument.
     */
    private fun savePaidList() {
        val paidListPath = novelDir + novelHash + "/paid"

        val paidWriter = FileWriter(paidListPath)

        try {
            val encryPaidList = repo.encrypt(paidList.paidListToJsonString(), novel.id.toString())
            paidWriter.write(encryPaidList)

        } catch (e: Exception) {
            throw e
        } finally {
            paidWriter?.flush()
            paidWriter?.close()
        }

    }

    /**
     * Returns savePath on success and null on a null stream or any exception, closing both streams
     * in every case.
     */
    private fun writeStreamToFile(inputStream: InputStream?, savePath: String): String? {

        if (inputStream == null) {
            return null
        }

        var fos: FileOutputStream? = null
        try {
            val file = File(savePath)
            if (file.exists()) {
                file.delete()
            }

            file.createNewFile()

            fos = FileOutputStream(file)

            val buffer = ByteArray(1024)

            // Copies in reads of at most 1024 bytes until read returns -1; a 2500-byte body could,
            // for instance, arrive as 1024, 1024 and 452.
            var readLen = inputStream.read(buffer)

            while (readLen != -1) {
                fos.write(buffer, 0, readLen)
                readLen = inputStream.read(buffer)
            }

            return savePath
        } catch (e: Exception) {
            DebugLogger.d("====writeFile2Disk failed msg=" + e.message)
            return null
        } finally {


            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }


    private fun downloadChapters() {


        // Closing the dialog by its cancel callback stops the stream and reports "user cancel".
        val downloadingDialog = DownloadingDialog(activity, listener = object : DownloadingDialog.DownloadingDialogCallback {
            override fun onCancel() {
                cancel()
            }

        })

        downloadingDialog.show()
        // The first 10 percent stands for the novel-level step; chapters fill the remaining 90.
        downloadingDialog.setProgress(10)


        // Emits one item after the novel info, cover and paid list are handled; because of
        // subscribeOn(io) this body runs off the main thread.
        var fakeEvent: Observable<Boolean> = Observable.create { emitter ->
            //已下载且未更新的小说信息不重新保存
            if (needsNovelUpdate(novel)) {
                saveNovelInfo(novel, allChapterList)
            }

            if (!isCoverCached(novel)) {
                downloadCover(novel)
            }

            // save paid chapter id list
            savePaidList()
            emitter.onNext(true)
            emitter.onComplete()
        }

        disposables.add(
                fakeEvent.flatMap {
                    // Chapters start only after fakeEvent emits, so novel files are in place
                    // first; they are emitted in list order and map fetches them one at a time.
                    Observable.fromIterable(chapterList)
                }.map {

                    // A chapter counts as a success only once its file is written, and only then
                    // gets a database row; an exception from the insert ends the whole stream.
                    val savePath = downloadChapterContent(it)
                    if (savePath != null) {
                        saveChapterRecord(it, savePath)

                        true
                    } else {
                        false
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            DebugLogger.f("====finish download chapter ")
                            if (it) {
                                successCount += 1
                            } else {
                                failCount += 1
                            }

                            // Integer progress: with 4 chapters and 3 done, 10 + 3 * 90 / 4 = 10 +
                            // 67 = 77, and all 4 done gives 100.
                            downloadingDialog.setProgress(10 + (successCount + failCount) * 90 / chapterList.size)
                            if (successCount + failCount == chapterList.size) {
                                listener.onFinished(successCount, failCount, chapterList.size, null)
                                downloadingDialog.dismiss()
                            }
                        }, {
                            // Any exception from the novel step or a chapter record lands here and
                            // ends the run with the counts so far.
                            DebugLogger.d("====download chapter error " + it.message)
                            listener.onFinished(successCount, failCount, chapterList.size, it.message)
                            downloadingDialog.dismiss()
                        })
        )

    }

    /**
     * One row per chapter, keyed by chapter id, holding the novel id, update time, sort, file path
     * and the chapter as JSON.
     */
    private fun saveChapterRecord(it: ChapterVoModel, savePath: String) {
        val downloadChaterDao = BPDatabase.instance.downloadChapterDao

        val chapter = DownloadChapterEntity(
                it.id,
                novel.id,
                it.lastUpdateTime,
                it.sort,
                savePath,
                it.toJsonString()
        )

        downloadChaterDao.insert(chapter)
    }

    /**
     * True when there is no record, or when the first stored record is older: stored 100 against a
     * novel at 120 gives true, while 120 against 120 gives false. updatedAt!! throws if it is
     * null.
     */
    private fun needsNovelUpdate(novel: NovelVo): Boolean {
        val downloadNovel = BPDatabase.instance.downloadNovelDao.queryListById(novel.id)
        if (downloadNovel.isNotEmpty()) {

            val d = downloadNovel[0].updateAt
            if (d < novel.updatedAt!!) {

                return true
            } else {
                //novel existed
                return false;
            }

        } else {
            // need novel update
            return true
        }


    }

    /**
     * Presence of the file is the only check; its content is not inspected.
     */
    private fun isCoverCached(novel: NovelVo): Boolean {
        val coverPath = novelDir + novelHash + "/cover"
        val file = File(coverPath)

        return file.exists()
    }

    /**
     * Saves the body of encryContentUrl as received into a file named by the chapter id, returning
     * null on a failed response or any exception.
     */
    private fun downloadChapterContent(it: ChapterVoModel): String? {

        return try {
            val request = Request.Builder()
                    .url(it.encryContentUrl.toString()).build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            var savePath: String? = null

            if (response.isSuccessful) {
                savePath = writeStreamToFile(response.body()?.byteStream(), novelDir + novelHash + "/" + it.id)
            } else {
                response.close()
            }

            savePath
        } catch (e: Exception) {
            DebugLogger.d("====download failed msg=" + e.message)
            null
        }
    }

    fun start() {
        startDownload()
    }

    private fun startDownload() {
        // Off wifi, the user must confirm the download size before permission is asked.
        if (!CommonUtil.isWifi(activity)) {
            ThemeChooseDialog(
                    activity,
                    title = CommonUtil.getString(R.string.download_query)
                            + InniNumberFormat.formatFileSize(fileSize),
                    buttonText = CommonUtil.getString(R.string.permit),
                    subtitle = CommonUtil.getString(R.string.cancel),
                    listener =
                    object : ThemeChooseDialog.ThemeListener {
                        override fun onThemeSelected(theme: Int) {
                            // 2：允许（右侧按钮），1：取消（左侧按钮）
                            when (theme) {
                                2 -> {
                                    requestStoragePermission(activity)
                                }
                                1 -> {
                                    listener.onFinished(successCount, failCount, chapterList.size, "phone data deny")
                                }
                            }
                        }

                    }
            ).show()

        } else {
            requestStoragePermission(activity)
        }


    }


    private fun requestStoragePermission(activity: FragmentActivity) {
        // The granted flag decides between starting the chapter download and reporting "permission
        // deny".
        RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        DebugLogger.f("=========permission ok")

                        downloadChapters()

                    } else {
                        DebugLogger.f("=========permission nok")
                        listener.onFinished(successCount, failCount, chapterList.size, "permission deny")
                    }
                }
    }


    fun cancel() {
        // Disposes the running stream, so results not yet counted are dropped, and reports the
        // counts reached before the cancel.
        disposables.clear()
        listener.onFinished(successCount, failCount, chapterList.size, "user cancel")
    }


}
