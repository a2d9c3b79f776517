/*
 * Runs the author identity form, from entering the details and ID card photos to sending them
 * through IdentificationViewModel. Each card side is chosen with `side`, picked from the camera or
 * gallery, cropped, and its local path kept for that side. `submit` validates the fields in a
 * fixed order and then starts a chain of LiveData observers. The front picture is uploaded first,
 * then the reverse if one exists, and `submitAuthentication` runs only after the last upload has
 * returned its value. Other observers fill the form from an earlier identification, toggle the
 * loading view, show errors and close the screen on success.
 */
package com.zenrivo.blackpearl.ui.author

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityIdentificationBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ActionDialog
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.RequestPermissionUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.novelme.author.api.param.AuthenticationSubmitParam
import com.zenrivo.novelme.author.api.vo.AuthenticationInfoVo
import com.zenrivo.novelme.author.api.vo.AuthorInfoVo
import com.lovenovel.read.R
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

class IdentificationActivity : BaseActivity() {

    private lateinit var binding: ActivityIdentificationBinding

    /**
     * Set only by AuthStatusObserver, where a null status becomes 0; the value 2 switches the
     * submit bar into its under-review state.
     */
    private var authStatus: Int = 0
    /**
     * Read from the launch extra in initViews; any non-zero value triggers loadAuthStatus, so the
     * form is prefilled from the earlier identification.
     */
    private var authenticationStatus = 0

    /**
     * 1 means the front card and 2 the reverse, set by front() and reverse() before the photo
     * dialog opens; onActivityResult reads it to decide which path receives a finished crop.
     */
    private var side = 0

    /**
     * Starts as true, matching the first spinner option, and is changed only by AgeSelectListener;
     * when false, submit also requires the student and guardian fields.
     */
    private var adult = true
    /**
     * Regenerated by each buildCropIntent call, so it always holds the name of the most recent
     * crop; both card uploads pass this same value.
     */
    private var fileName = ""
    /**
     * Filled with the string returned from each card upload by the picture observers;
     * submitAuthentication sends these two values rather than the local paths.
     */
    private var frontCardPic = ""
    private var reverseCardPic = ""

    /**
     * The three request codes must stay distinct, because onActivityResult uses them alone to tell
     * a gallery pick, a camera shot and a crop apart.
     */
    private val pickRequestCode = 1001
    val cameraRequestCode = 1002
    private val cropRequestCode = 1003

    /**
     * Both dialog callbacks lead to a crop: the camera through a permission request, the gallery
     * directly, and the result arrives in onActivityResult.
     */
    private fun showChoosePhotoDialog() {
        ActionDialog(this, object : ActionDialog.ClickCallback {
            override fun onCamera() {
                requestCameraPermission()
            }

            override fun onLocal() {
                openGallery()
            }
        }).show()
    }

    /**
     * A granted permission opens the camera with photoUri as its target; a denied one only shows a
     * fixed toast, and no capture happens.
     */
    private fun requestCameraPermission() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    // From API 24 a new MediaStore image row is inserted, and its content URI
                    // becomes photoUri; on older versions photoUri keeps whatever value it already
                    // had.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.TITLE, "new image")
                        photoUri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                    // Returns false when the camera could not be started, which the next line
                    // reports as a system error.
                    val value = RequestPermissionUtils.requestCamera(
                        this@IdentificationActivity,
                        photoUri,
                        cameraRequestCode
                    )
                    if (!value) Toaster.toast(CommonUtil.getString(R.string.system_error))
                } else {
                    Toaster.toast("没有权限打开相机")
                }
            }
    }

    /**
     * Local file path of the cropped front picture; submit refuses to upload while it is empty.
     */
    private var frontPicPath: String? = null
    /**
     * Set by buildCropIntent before the crop activity runs, and copied to the active side only
     * after a successful crop result.
     */
    private var cropPicPath: String? = null
    /**
     * Optional: when it stays null, FrontPicObserver skips the reverse upload and sends the form
     * directly.
     */
    var reversePicPath: String? = null
        private set
    /**
     * Camera output location; onActivityResult passes it to the crop step after a camera result.
     */
    var photoUri: Uri? = null

    /**
     * 打开相册
     */
    private fun openGallery() {
        // The pick result's data URI is handed to buildCropIntent in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        CommonUtil.startActivitySafetyForResult(this, intent, pickRequestCode)
    }

    /**
     * Each input is paired with its own error label, so typing in a field clears only the message
     * that submit wrote for that field.
     */
    private fun bindErrorWatchers() {
        bindErrorWatcher(binding.etPenName, binding.tvPenNameError)
        bindErrorWatcher(binding.etName, binding.tvNameError)
        bindErrorWatcher(binding.etEmail, binding.tvEmailError)
        bindErrorWatcher(binding.etPhone, binding.tvPhoneError)
        bindErrorWatcher(binding.etStudentNum, binding.tvStudentNumError)
        bindErrorWatcher(binding.etParentName, binding.tvParentNameError)
        bindErrorWatcher(binding.etParentAbout, binding.tvParentAboutError)
        bindErrorWatcher(binding.etParentEmail, binding.tvParentEmailError)
        bindErrorWatcher(binding.etParentPhone, binding.tvParentPhoneError)
        bindErrorWatcher(binding.etFamilyCard, binding.tvFamilyCardError)
        bindErrorWatcher(binding.etIdcardNum, binding.tvIdcardNumError)
        bindErrorWatcher(binding.etAddress, binding.tvAddressError)
        bindErrorWatcher(binding.etRt, binding.tvRtError)
        bindErrorWatcher(binding.etRw, binding.tvRwError)
        bindErrorWatcher(binding.etCun, binding.tvCunError)
        bindErrorWatcher(binding.etCity, binding.tvCityError)
        bindErrorWatcher(binding.etArea, binding.tvAreaError)
        bindErrorWatcher(binding.etProvince, binding.tvProvinceError)
    }

    private fun setupAgeSpinner() {
        // The listener writes straight into the activity's adult flag on every selection.
        binding.spAge.onItemSelectedListener = AgeSelectListener(this)
    }

    private fun initViews() {
        ImageLoader.with(this)
            .url("https://static-cdn.example/app/author/pic/ic_idcard_front.png")
            .placeHolder(R.mipmap.ic_idcard_front)
            .into(binding.ivFrontCard)

        ImageLoader.with(this)
            .url("https://static-cdn.example/app/author/pic/ic_idcard_reverse.png")
            .placeHolder(R.mipmap.ic_idcard_reverse)
            .into(binding.ivReverseCard)

        // 禁用提交按钮
        binding.tvSubmit.isClickable = false

        // Order matters: AgeSelectListener treats position 0 as adult, so this list must keep the
        // adult option first.
        val ageOptions = arrayListOf<String>(
            CommonUtil.getString(R.string.adult),
            CommonUtil.getString(R.string.unadult)
        )

        val ageAdapter = ArrayAdapter<String>(this, R.layout.spinner_item, ageOptions)
        ageAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spAge?.adapter = ageAdapter
        binding.spAge?.setSelection(-1, true)
        // launch() adds no extra, so the default of 0 applies and no earlier status is loaded.
        authenticationStatus = intent.getIntExtra("authenticationStatus", 0)
        if (authenticationStatus != 0) {
            provideViewModel().loadAuthStatus()
        }
        // Runs on every start, whether or not a status load was requested.
        provideViewModel().loadInitialData()
    }

    /**
     * Selects the front side for the next pick; the View parameter is not used.
     */
    fun front(view: View) {
        side = 1
        showChoosePhotoDialog()
    }

    /**
     * Pick and camera results both lead to a crop with a common request code, and only the crop
     * result changes the stored paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, shot or crop is ignored, so a failed crop leaves both sides' earlier
        // paths unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                if (data == null) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                    return
                }
                // A null URI is still passed on, in which case buildCropIntent sets no input data
                // on the crop request.
                val uri = data.data
                try {
                    val intent = buildCropIntent(uri)
                    startActivityForResult(intent, cropRequestCode)
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }
            } else if (requestCode == cameraRequestCode) {
                // Uses photoUri, set in requestCameraPermission, since the camera result carries
                // no URI of its own.
                try {
                    val intent = buildCropIntent(photoUri)
                    startActivityForResult(intent, cropRequestCode)
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }
            } else if (requestCode == cropRequestCode) {
                // The path of the finished crop is stored for the active side, and only the side
                // that was just cropped is refreshed.
                if (side == 1) {
                    frontPicPath = cropPicPath
                } else {
                    reversePicPath = cropPicPath
                }
                // The side check keeps a previously loaded picture on the other side from being
                // reloaded.
                if (frontPicPath != null && side == 1) {
                    ImageLoader.with(this)
                        .url(frontPicPath.toString())
                        .into(binding.ivFrontCard)
                }
                if (reversePicPath != null && side == 2) {
                    ImageLoader.with(this)
                        .url(reversePicPath.toString())
                        .into(binding.ivReverseCard)
                }

            }
        }
    }


    /**
     * Binding must be inflated before initViews, because every later step reads its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentificationBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initViews()
        bindErrorWatchers()
        setupAgeSpinner()
    }

    fun reverse(view: View) {
        side = 2
        showChoosePhotoDialog()
    }

    /**
     * Each observer holds the activity and is bound to its lifecycle. The picture, upload and
     * submit observers together carry the submission that submit() starts.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        provideViewModel().statusData.observe(this, AuthStatusObserver(this))

        provideViewModel().frontPicData.observe(this, FrontPicObserver(this))

        provideViewModel().reversePicData.observe(this, ReversePicObserver(this))


        provideViewModel().submitData.observe(this, SubmitObserver(this))

        provideViewModel().errorData.observe(this, ErrorObserver(this))

        provideViewModel().uploadData.observe(this, UploadObserver(this))
        provideViewModel().resultData.observe(this, ResultObserver(this))
    }

    /**
     * Checks run top to bottom and stop at the first failure, which writes that field's error
     * label and shows a toast. Only when every check passes does the front upload begin.
     */
    fun submit(view: View) {
        val penName = binding.etPenName.text.toString()
        val phone = binding.etPhone.text.toString()
        val email = binding.etEmail.text.toString()
        val name = binding.etName.text.toString()
        val idcardNum = binding.etIdcardNum.text.toString()
        val address = binding.etAddress.text.toString()
        val rt = binding.etRt.text.toString()
        val rw = binding.etRw.text.toString()
        val cun = binding.etCun.text.toString()
        val area = binding.etArea.text.toString()
        val city = binding.etCity.text.toString()
        val province = binding.etProvince.text.toString()
        val studentNum = binding.etStudentNum.text.toString()
        val parentName = binding.etParentName.text.toString()
        val parentEmail = binding.etParentEmail.text.toString()
        val parentAbout = binding.etParentAbout.text.toString()
        val parentPhone = binding.etParentPhone.text.toString()
        val familyCard = binding.etFamilyCard.text.toString()

        if (TextUtils.isEmpty(penName)) {
            binding.tvPenNameError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        } else if (penName.length < 5) {
            binding.tvPenNameError.text = CommonUtil.getString(R.string.pen_name_size)
            Toaster.toast(CommonUtil.getString(R.string.identification_toast))
            return
        } else if (TextUtils.isEmpty(name)) {
            binding.tvNameError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }

        if (TextUtils.isEmpty(email)) {
            binding.tvEmailError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }

        if (!"[A-z0-9._-]+\\@[A-z0-9-]+(\\.[A-z0-9-]+)*\\.[A-z]+".toRegex().matches(email)) {
            binding.tvEmailError.text = CommonUtil.getString(R.string.email_error)
            Toaster.toast(CommonUtil.getString(R.string.identification_toast))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            binding.tvPhoneError.text = CommonUtil.getString(R.string.input_phone)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        // Checks length only, so any eight characters pass, for example "12345678".
        if (phone.length < 8) {
            binding.tvPhoneError.text = CommonUtil.getString(R.string.phone_size)
            Toaster.toast(CommonUtil.getString(R.string.identification_toast))
            return
        }

        if (TextUtils.isEmpty(idcardNum)) {
            binding.tvIdcardNumError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        // Fifteen characters fail and sixteen or more pass; the content is not checked.
        if (idcardNum.length < 16) {
            binding.tvIdcardNumError.text = CommonUtil.getString(R.string.id_cardid_error)
            Toaster.toast(CommonUtil.getString(R.string.identification_toast))
            return
        }

        if (TextUtils.isEmpty(address)) {
            binding.tvAddressError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(rt)) {
            binding.tvRtError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(rt)) {
            binding.tvRtError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(rw)) {
            binding.tvRwError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(cun)) {
            binding.tvCunError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(city)) {
            binding.tvCityError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(province)) {
            binding.tvProvinceError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }
        if (TextUtils.isEmpty(area)) {
            binding.tvAreaError.text = CommonUtil.getString(R.string.input_not_empty)
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
            return
        }

        // Guardian and student fields are required only when the spinner is on the minor option.
        if (!adult) {
            if (TextUtils.isEmpty(studentNum)) {
                binding.tvStudentNumError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
            if (TextUtils.isEmpty(parentName)) {
                binding.tvParentNameError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
            if (TextUtils.isEmpty(parentAbout)) {
                binding.tvParentAboutError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
            if (TextUtils.isEmpty(parentEmail)) {
                binding.tvParentEmailError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
            if (TextUtils.isEmpty(parentPhone)) {
                binding.tvParentPhoneError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
            if (parentPhone.length < 8) {
                binding.tvParentPhoneError.text = CommonUtil.getString(R.string.phone_size)
                Toaster.toast(CommonUtil.getString(R.string.identification_toast))
                return
            }
            if (TextUtils.isEmpty(familyCard)) {
                binding.tvFamilyCardError.text = CommonUtil.getString(R.string.input_not_empty)
                Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
                return
            }
        }
        // A missing front picture shows only a toast and writes no field label, so nothing is
        // uploaded.
        if (TextUtils.isEmpty(frontPicPath)) {
            Toaster.toast(CommonUtil.getString(R.string.input_not_empty))
        } else {
            frontPicPath?.let {
                // Index 0 marks the front card; FrontPicObserver reacts to the result and
                // continues the chain.
                provideViewModel().uploadCardPic(it, fileName, "1", 0)
            }
        }
    }

    fun toBigPic(view: View) {
        startActivity(Intent(this, BigPicActivity::class.java))
    }


    /**
     * Both entry points start the activity from the given context; only launchWithStatus supplies
     * the status that initViews reads.
     */
    companion object Launcher {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, IdentificationActivity::class.java))
        }

        /**
         * Passing 0 behaves like launch(), because initViews treats 0 as no earlier
         * identification.
         */
        fun launchWithStatus(ctx: Context, status: Int) {
            val intent = Intent(ctx, IdentificationActivity::class.java)
            intent.putExtra("authenticationStatus", status)
            ctx.startActivity(intent)
        }
    }

    /**
     * Runs no validation itself and is called only from the picture observers, after the uploads
     * have returned their values.
     */
    fun submitAuthentication() {
        val penName = binding.etPenName.text.toString()
        val phone = binding.etPhone.text.toString()
        val email = binding.etEmail.text.toString()
        val name = binding.etName.text.toString()
        val idcardNum = binding.etIdcardNum.text.toString()
        val address = binding.etAddress.text.toString()
        val rt = binding.etRt.text.toString()
        val rw = binding.etRw.text.toString()
        val cun = binding.etCun.text.toString()
        val area = binding.etArea.text.toString()
        val city = binding.etCity.text.toString()
        val province = binding.etProvince.text.toString()
        val studentNum = binding.etStudentNum.text.toString()
        val parentName = binding.etParentName.text.toString()
        val parentEmail = binding.etParentEmail.text.toString()
        val parentAbout = binding.etParentAbout.text.toString()
        val parentPhone = binding.etParentPhone.text.toString()
        val familyCard = binding.etFamilyCard.text.toString()

        val param = AuthenticationSubmitParam()
        param.adult = adult
        param.name = name
        param.penName = penName
        param.phone = phone
        param.email = email
        param.cardNo = idcardNum
        param.address = address
        param.rt = rt
        param.rw = rw
        param.village = cun
        param.area = area
        param.city = city
        param.province = province
        // These are the upload results, so the reverse value is empty when no reverse picture was
        // uploaded.
        param.cardPic = frontCardPic
        param.cardHandPic = reverseCardPic
        param.studentCard = studentNum
        param.guarderName = parentName
        param.guarderRelation = parentAbout
        param.guarderEmail = parentEmail
        param.familyCard = familyCard
        param.guarderPhone = parentPhone
        provideViewModel().submitAuthentication(param)
    }


    /**
     * Builds the crop request for whichever side is active. The output file path is held in
     * cropPicPath and is stored for the active side only when the crop succeeds.
     */
    private fun buildCropIntent(uri: Uri?): Intent? {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            // The current time in milliseconds gives each crop its own file name; a file of that
            // name that is already there is deleted first.
            fileName = System.currentTimeMillis().toString() + "" + ".jpg"
            val fileDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            if (fileDir.exists()) {
                fileDir.delete()
            }
            val fileUri = Uri.fromFile(fileDir)
            // Stored before the crop starts, because onActivityResult reads it once the crop
            // returns.
            cropPicPath = fileDir.path
            intent.putExtra("crop", true)
            // The output size is exactly ten times the aspect values, 1460 by 1040 against 146 by
            // 104, so both keep the same ratio.
            intent.putExtra("aspectX", 146)
            intent.putExtra("aspectY", 104)
            intent.putExtra("outputX", 1460)
            intent.putExtra("outputY", 1040)
            intent.putExtra("scale", true)
            // With return-data false, the crop writes to the output URI instead of returning a
            // bitmap in the result intent.
            intent.putExtra("return-data", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (uri != null) {
                intent.setDataAndType(uri, "image/*")
            }
            if (fileUri != null) {
                intent.putExtra("output", fileUri)
            }
            intent.putExtra("noFaceDetection", true)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            return intent
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private var enabled = true

    /**
     * Used for every field and label pair, not just the pen name, despite the parameter names.
     */
    fun bindErrorWatcher(etPenName: TextView, tvPenNameError: TextView) {
        etPenName.addTextChangedListener(ErrorClearWatcher(tvPenNameError))
    }

    /**
     * Created lazily on first access; provideViewModel returns this same instance.
     */
    override val viewModel: IdentificationViewModel by lazy { ViewModelProviders.of(this).get(IdentificationViewModel::class.java) }

    fun provideViewModel(): IdentificationViewModel = viewModel

    /**
     * Sets adult on every selection, so the minor-only checks in submit follow the spinner
     * immediately.
     */
    class AgeSelectListener(private val activity: IdentificationActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Index 0 is the adult option.
            activity.adult = position == 0
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Typing in a field clears its error label.
     */
    class ErrorClearWatcher(private val errorView: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after any change, including text set by the observers, so an empty label is the
            // only result.
            errorView.text = ""
        }
    }

    /**
     * Fills the form from the author's earlier identification, and shows whether it is under review.
     */
    class AuthStatusObserver(private val activity: IdentificationActivity) : Observer<AuthenticationInfoVo> {
        override fun onChanged(value: AuthenticationInfoVo) {
            // A null status becomes 0, which leaves the submit bar in its normal state.
            activity.authStatus = value.status ?: 0
            val b = activity.binding
            // 2: the form sent is under review, and the bar says so instead of sending it again.
            if (activity.authStatus == 2) {
                b.tvSubmit.text = CommonUtil.getString(R.string.works_id_under_review)
                (b.tvSubmit.parent as View).isEnabled = false
            }
            // Only non-null values are written, so a field the server leaves out keeps its current
            // text.
            value.penName?.let { b.etPenName.text = it }
            value.phone?.let { b.etPhone.text = it }
            value.email?.let { b.etEmail.text = it }
            value.name?.let { b.etName.text = it }
            value.cardNo?.let { b.etIdcardNum.text = it }
            value.address?.let { b.etAddress.text = it }
            value.rt?.let { b.etRt.text = it }
            value.rw?.let { b.etRw.text = it }
            value.village?.let { b.etCun.text = it }
            value.area?.let { b.etArea.text = it }
            value.city?.let { b.etCity.text = it }
            value.province?.let { b.etProvince.text = it }
            value.studentCard?.let { b.etStudentNum.text = it }
            value.guarderName?.let { b.etParentName.text = it }
            value.guarderRelation?.let { b.etParentAbout.text = it }
            value.guarderEmail?.let { b.etParentEmail.text = it }
            value.guarderPhone?.let { b.etParentPhone.text = it }
            value.familyCard?.let { b.etFamilyCard.text = it }
        }
    }

    /**
     * Puts the author's pen name and phone into the form.
     */
    class ResultObserver(private val activity: IdentificationActivity) : Observer<AuthorInfoVo> {
        override fun onChanged(value: AuthorInfoVo) {
            // Pen name and phone are also set by AuthStatusObserver, and whichever observer runs
            // last decides what they show.
            value.penName?.let { activity.binding.etPenName.text = it }
            value.phone?.let { activity.binding.etPhone.text = it }
        }
    }

    /**
     * With the front uploaded, the reverse follows when there is one; then the form is sent.
     */
    class FrontPicObserver(private val activity: IdentificationActivity) : Observer<String> {
        override fun onChanged(value: String) {
            // Stores the upload result first, so submitAuthentication sends it on either branch.
            activity.frontCardPic = value
            val reverse = activity.reversePicPath
            if (reverse != null) {
                // Index 1 marks the reverse card, and ReversePicObserver finishes the chain with
                // the form submission.
                activity.provideViewModel().uploadCardPic(reverse, activity.fileName, "1", 1)
            } else {
                activity.submitAuthentication()
            }
        }
    }

    class ReversePicObserver(private val activity: IdentificationActivity) : Observer<String> {
        override fun onChanged(value: String) {
            // The last step of the chain: the form is sent only once both card values are set.
            activity.reverseCardPic = value
            activity.submitAuthentication()
        }
    }

    class UploadObserver(private val activity: IdentificationActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // True shows the loading view and false dismisses it, matching the progress reported
            // by the view model.
            if (value) activity.showLoading() else activity.dismissLoading()
        }
    }

    /**
     * An accepted identification closes the form.
     */
    class SubmitObserver(private val activity: IdentificationActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // A false result does nothing, so the form stays open for another attempt.
            if (value) {
                Toaster.toast(CommonUtil.getString(R.string.send_success))
                activity.finish()
            }
        }
    }

    class ErrorObserver(private val activity: IdentificationActivity) : Observer<String> {
        override fun onChanged(value: String) {
            // Empty messages are skipped, so only a real error text produces a toast.
            if (!TextUtils.isEmpty(value)) {
                Toaster.toast(value)
            }
        }
    }
}
