/*
 * Lets the author edit a work's brief and cover. For the cover, showCoverDialog offers the gallery
 * or the camera; the camera first needs the CAMERA permission and a new MediaStore entry, whose
 * Uri is kept in cameraUri. Either picture goes to the system crop activity, which writes a 5:7
 * JPEG into the app's pictures folder under cropFileName. A RESULT_OK crop then sets imagePath and
 * imageFileName and previews the picture. On save, modifyWorkInfo uploads the cover first when one
 * is set, and WorkInfoStatusObserver sends the brief and tabs on MODIFY_UPLOADED; without a cover
 * they are sent at once, and MODIFY_DONE closes the screen.
 */
package com.zenrivo.blackpearl.ui.works

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Consumer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityWorksInfoManageBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ActionDialog
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.RequestPermissionUtils
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.blackpearl.util.imageloader.LoaderConfig
import com.zenrivo.novelme.author.api.vo.ArticleVo
import com.lovenovel.read.R
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

class WorksInfoManageActivity : BaseActivity() {
    private lateinit var binding: ActivityWorksInfoManageBinding
    /**
     * Set in onCreate from the extra, or -1 when the extra is absent. The !! reads in the other
     * methods depend on onCreate having run first.
     */
    private var workId: Long? = null
    private var imagePath: String? = null  // 上传图片的本地地址
    private var imageFileName: String? = null //  裁剪输出的图片名
    private var cropFileName: String? = null //  正在进行的裁剪输出的图片名
    private var cameraUri: Uri? = null //  拍照传的图片的地址
    override val viewModel: WorksInfoManageViewModel by lazy {
        ViewModelProviders.of(this).get(WorksInfoManageViewModel::class.java)
    }

    companion object {
        /**
         * onActivityResult compares against these three request codes to tell the gallery, camera
         * and crop results apart.
         */
        private var REQUEST_PICK_IMAGE = 1001
        var REQUEST_CAMERA = 1002
        private var REQUEST_CROP = 1003
        fun createIntent(ctx: Context, workId: Long) = Intent(ctx, WorksInfoManageActivity::class.java).apply {
            putExtra("workId", workId)
        }
    }

    private fun openGallery() {
        // ACTION_PICK over the external images content Uri lets the user choose one picture. The
        // chosen Uri comes back as data.data under REQUEST_PICK_IMAGE.
        val i = Intent(Intent.ACTION_PICK, null)
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        CommonUtil.startActivitySafetyForResult(this, i, REQUEST_PICK_IMAGE)
    }

    private fun loadWorkInfo() {
        // The pull-to-refresh listener calls this as well. The result arrives through
        // WorkInfoObserver, or through WorkInfoErrorObserver on failure.
        viewModel.loadWorkInfo(workId!!)
    }

    private fun showCoverDialog() {
        ActionDialog(this, object : ActionDialog.ClickCallback {
            override fun onLocal() {
                openGallery()
            }

            override fun onCamera() {
                checkCameraPermission()
            }
        }).show()
    }

    private fun checkCameraPermission() {
        // RxPermissions delivers the answer to CameraPermissionConsumer as a single Boolean, which
        // is true when the permission is granted.
        RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(CameraPermissionConsumer(this))
    }

    fun editCover(view: View) {
        showCoverDialog()
    }


    fun modifyWorkInfo(view: View) {
        val size = binding.tvInput.text.toString().length
        // Example: a 19-character brief stops here with a toast, while a brief of 20 or more
        // characters goes on to save. The length counts the characters of the whole text.
        if (size < 20) {
            Toaster.toast(CommonUtil.getString(R.string.article_content_size))
            return
        }
        // A finished crop sets imagePath and imageFileName together, so imageFileName is non-null
        // whenever imagePath is set.
        if (!TextUtils.isEmpty(imagePath)) {
            viewModel.uploadImage(imagePath.toString(), imageFileName!!)
        } else {
            viewModel.modifyWorkInfo(workId!!, binding.tvInput.text.toString(), viewModel.getSelectedTabs())
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result from any of the three requests is ignored, so the cover shown before
        // stays in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (data == null) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                    return
                }
                try {
                    startActivityForResult(createCropIntent(data.data), REQUEST_CROP)
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }
            } else if (requestCode == REQUEST_CAMERA) {
                try {
                    // The camera wrote into the MediaStore entry created in
                    // CameraPermissionConsumer. For that reason cameraUri, not data, is the source
                    // handed to the crop.
                    startActivityForResult(createCropIntent(cameraUri), REQUEST_CROP)

                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }
            } else if (requestCode == REQUEST_CROP) {
                // The crop writes to the file named cropFileName, so the intent data is not read here.
                val name = cropFileName ?: return
                // This is the same file that createCropIntent gave the crop activity as
                // EXTRA_OUTPUT.
                imagePath = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).path
                imageFileName = name
                if (imagePath == null) return
                //  显示裁剪后的图片。
                val request: LoaderConfig.ConfigBuilder = ImageLoader.with(this)
                request.url(imagePath.toString())
                request.placeHolder(R.drawable.bg_default_cover)
                request.into(binding.ivCover)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksInfoManageBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WorksInfoManageActivity
        }
        workId = intent.getLongExtra("workId", -1)
        binding.tvInput.addTextChangedListener(TitleTextWatcher(this))
        setContentView(binding.root)
        binding.refreshLayout.setOnRefreshListener(WorkInfoRefreshListener(this))
        // This is the first load. The observers registered in observeViewModel show its result.
        loadWorkInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.workInfo.observe(this, WorkInfoObserver(this))
        viewModel.modifyState.observe(this, WorkInfoStatusObserver(this))
        // modifyState drives the upload-then-save sequence. error stops the refresh spinner and
        // shows a toast, whether a load or a save failed.
        viewModel.error.observe(this, WorkInfoErrorObserver(this))
    }

    // 开启截取图片操作
    private fun createCropIntent(uri: Uri?): Intent? {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            // Each crop gets a new name built from the current time in milliseconds, so a later
            // crop does not overwrite a picture already chosen.
            cropFileName = System.currentTimeMillis().toString() + ".jpg"
            val f = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), cropFileName)
            // A leftover file with the same name is removed, so the crop writes to an empty path.
            if (f.exists()) {
                f.delete()
            }
            // Intent 传入crop截图得结果.
            val imagePathesalt = Uri.fromFile(f)
            // The path is recorded only once the crop activity returns RESULT_OK.
            intent.putExtra("crop", true)
            // aspectX aspectY 是宽高的比例，这里设置的是5:7，系统默认的是1:1
            intent.putExtra("aspectX", 240)
            intent.putExtra("aspectY", 336)
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 480)
            // 480x672 keeps the same 5:7 ratio, at twice the 240x336 aspect values.
            intent.putExtra("outputY", 672)
            intent.putExtra("scale", true)
            // With return-data false the crop sends no bitmap back in the result intent. It only
            // writes to EXTRA_OUTPUT, which is why the REQUEST_CROP branch reads the file.
            intent.putExtra("return-data", false)


            // 授予数据读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // When the source Uri is null, the intent carries no data or type.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*")
            }
            if (imagePathesalt != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePathesalt)
            }

            intent.putExtra("noFaceDetection", true)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            return intent
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    fun setCameraUri(uri: Uri?) {
        cameraUri = uri
    }

    /**
     * With the permission the camera starts and writes into a new picture entry; without it a
     * toast says so.
     */
    class CameraPermissionConsumer(private val activity: WorksInfoManageActivity) : Consumer<Boolean> {
        override fun accept(granted: Boolean) {
            if (granted) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "new image")
                // The inserted row gives the camera a content Uri to write into. It is kept in
                // cameraUri because the REQUEST_CAMERA branch of onActivityResult reads that field
                // and not the result data.
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                activity.setCameraUri(uri)
                if (!RequestPermissionUtils.requestCamera(activity, uri, REQUEST_CAMERA)) {
                    Toaster.toast(CommonUtil.getString(R.string.system_error))
                }
            } else {
                Toaster.toast(CommonUtil.getString(R.string.refused_camera))
            }
        }
    }

    /**
     * The brief is checked only on save, so typing needs no check here.
     */
    class TitleTextWatcher(private val activity: WorksInfoManageActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Pulling the screen down reloads the work info. The spinner is stopped by WorkInfoObserver or
     * by WorkInfoErrorObserver.
     */
    class WorkInfoRefreshListener(private val activity: WorksInfoManageActivity) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            activity.loadWorkInfo()
        }
    }

    /**
     * Shows the work's brief and cover.
     */
    class WorkInfoObserver(private val activity: WorksInfoManageActivity) : Observer<ArticleVo> {
        override fun onChanged(value: ArticleVo) {
            activity.binding.refreshLayout.isRefreshing = false
            activity.binding.tvInput.text = value.brief ?: ""
            // A cropped cover that is not yet saved takes priority over the server's cover, so a
            // refresh does not replace the preview.
            if (TextUtils.isEmpty(activity.imagePath)) {
                ImageLoader.with(activity).url(value.coverUrl).placeHolder(R.drawable.bg_default_cover).into(activity.binding.ivCover)
            }
        }
    }

    /**
     * A new cover, once up, goes with the info; a saved change closes the screen.
     */
    class WorkInfoStatusObserver(private val activity: WorksInfoManageActivity) : Observer<Int> {
        override fun onChanged(value: Int) {
            if (value == WorksInfoManageViewModel.MODIFY_UPLOADED) {
                // The brief is read from tvInput again at this point, so text typed while the
                // upload was running is the text that gets sent.
                activity.viewModel.modifyWorkInfo(activity.workId!!, activity.binding.tvInput.text.toString(), activity.viewModel.getSelectedTabs())
            } else if (value == WorksInfoManageViewModel.MODIFY_DONE) {
                Toaster.toast(CommonUtil.getString(R.string.modify_success))
                activity.finish()
            }
        }
    }

    /**
     * Any failed load or save stops the refresh spinner. The toast shows the error message, or a
     * generic failure text when the message is empty.
     */
    class WorkInfoErrorObserver(private val activity: WorksInfoManageActivity) : Observer<String> {
        override fun onChanged(value: String) {
            activity.binding.refreshLayout.isRefreshing = false
            Toaster.toast(if (TextUtils.isEmpty(value)) CommonUtil.getString(R.string.modify_failed) else value)
        }
    }
}
