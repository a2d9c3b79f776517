/*
 * Edits the user's name, the account field and the avatar. showAvatarPicker opens a dialog, where
 * choice 0 goes through the camera permission check to captureImage and choice 1 opens the gallery
 * picker. Both image results come back to onActivityResult, which sends the image to UCrop for a
 * square crop of at most 500 by 500. A successful crop stores the output path and sets
 * avatarChanged. saveUserInfo then passes the two texts, and the suffix and path only after a
 * crop, to MyInfoViewModel. The stored user row, observed from the database, fills the binding and
 * the name hint.
 */
package com.zenrivo.blackpearl.ui.myinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zenrivo.blackpearl.databinding.ActivityMyInfoBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import com.yalantis.ucrop.UCrop
import java.io.File

class MyInfoActivity : BaseActivity() {

    private val myInfoViewModel: MyInfoViewModel by lazy { obtainViewModel(MyInfoViewModel::class.java) }
    private lateinit var binding: ActivityMyInfoBinding
    /**
     * Path of the last successful crop output; read by saveUserInfo only while avatarChanged is
     * true.
     */
    private var imagePath: String? = null
    /**
     * Set only after a crop succeeds, so picking an image and then cancelling the crop leaves the
     * avatar out of the save.
     */
    private var avatarChanged = false
    /**
     * Set in captureImage and read when request 1002 returns, because the camera writes to this
     * Uri instead of returning data.
     */
    private lateinit var photoUri: Uri

    /**
     * Hands the base activity the same lazily obtained instance this class uses.
     */
    override val viewModel: MyInfoViewModel get() {
        return myInfoViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInfoBinding.inflate(layoutInflater)
        binding.activity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The font path comes from a string resource and the typeface is loaded from assets, then
        // applied to both edit fields.
        val fontPath = getString(R.string.regular_font_path)
        val typeface = Typeface.createFromAsset(assets, fontPath)
        binding.nameEdit.typeface = typeface
        binding.accountEdit.typeface = typeface
    }

    fun saveUserInfo() {
        // The account field text is passed in the parameter MyInfoViewModel names userSex; the
        // avatar arguments are null unless a crop has succeeded.
        viewModel.updateUserInfo(
            binding.nameEdit.text.toString(),
            binding.accountEdit.text.toString(),
            if (avatarChanged) "jpg" else null,
            if (avatarChanged) imagePath else null
        )
    }

    fun showAvatarPicker() {
        val chooseDialog = AvatarChooseDialog(this, object : AvatarChooseDialog.OnAvatarChooseListener {
            override fun onChoose(pos: Int) {
                // Any position other than 0 or 1 does nothing.
                when (pos) {
                    0 -> onCameraClick()
                    1 -> onGalleryClick()
                }
            }
        })
        chooseDialog.show()
    }

    private fun onCameraClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            captureImage()
        } else {
            // Code 1000 is matched in onRequestPermissionsResult, which calls captureImage once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1000)
        }
    }

    private fun onGalleryClick() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Result 1001 carries the picked image Uri in data.data.
        startActivityForResult(intent, 1001)
    }

    private fun captureImage() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = createImageUri()
        // From Android N a file Uri cannot be shared with another app, so the path is wrapped by
        // FileProvider with packageName as authority; a provider with that authority must be
        // declared or getUriForFile throws.
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, packageName, File(photoUri.path!!))
        } else {
            createImageUri()
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, 1002)
    }

    private fun createImageUri(): Uri {
        // Names the file after the current milliseconds, e.g. 1234567890.jpg, in the app-specific
        // external Pictures folder.
        val fileName = String.format("%s.jpg", System.currentTimeMillis())
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        return Uri.fromFile(file)
    }

    private fun startCrop(uri: Uri) {
        // The crop writes to a new timestamped file, so the source image is not overwritten.
        UCrop.of(uri, createImageUri())
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(500,500)
            .start(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the RESULT_OK branch because a failed crop does not report RESULT_OK.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Toaster.toast(CommonUtil.getString(R.string.modify_failed))
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // Picks the source to crop: gallery gives data.data, camera gives photoUri; crop
            // results return early and other codes are ignored.
            val uri = when (requestCode) {
                1001 -> data?.data
                1002 -> photoUri
                UCrop.RESULT_ERROR -> {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                    return
                }
                UCrop.REQUEST_CROP -> {
                    // The cropped file's path is kept for saving and shown in avatarImage right
                    // away.
                    UCrop.getOutput(data!!)!!.also {
                        imagePath = it.path
                        avatarChanged = true
                        ImageLoader.with(this).url(it.path).into(binding.avatarImage)
                    }
                    return
                }
                else -> return
            }
            // Only gallery and camera results reach this line, so every chosen image is cropped
            // before it can be saved.
            startCrop(uri!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // An empty result array, as after a cancelled dialog, counts as refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureImage()
            } else {
                Toaster.toast0(getString(R.string.refused_camera))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every change to the stored user rebinds the user and the name hint.
        BPDatabase.getInstance().userDao().observeUser().observe(this) { updateHint(it) }
    }

    private fun updateHint(user: UserEntity?) {
        binding.user = user
        // Newlines in the stored name become spaces in the hint.
        binding.nameEdit.hint = user?.name?.replace("\n", " ")
    }

    companion object
}
