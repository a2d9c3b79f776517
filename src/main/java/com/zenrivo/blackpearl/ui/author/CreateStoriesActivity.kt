/*
 * Collects a new story's name, description, cover image, sex and story type, checks them, uploads
 * the cover and then opens the author registration screen. The cover comes from the gallery or the
 * camera and always goes through a crop step; onActivityResult chains these steps using three
 * request codes. The crop writes into a file prepared in createCropIntent, and that path is
 * adopted only when the crop returns OK. Story types come from cached JSON or from the
 * ArticleViewModel, whose LiveData streams drive the type spinner, error toasts, the loading
 * indicator and the move to registration. Nested listener classes keep a reference to the activity
 * and write its fields directly.
 */
package com.zenrivo.blackpearl.ui.author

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
import android.text.Editable
import android.text.TextWatcher
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.GsonBuilder
import com.zenrivo.blackpearl.databinding.ActivityCreateStoriesBinding
import com.zenrivo.blackpearl.reader.settings.ReadingSettings as ReadSettings
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ActionDialog
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.RequestPermissionUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.novelme.author.api.vo.ArticleTypeVo
import com.lovenovel.read.R
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import io.reactivex.functions.Consumer
import java.io.IOException

/**
 * 创建文章
 */
class CreateStoriesActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initData runs; every nested listener reaches the views through
     * this field.
     */
    private lateinit var binding: ActivityCreateStoriesBinding

    /**
     * 图片路径
     */
    private var imagePath: String? = null

    /**
     * 裁剪的Uri
     */
    private var cropUri: Uri? = null

    /**
     * 选择的选社
     */
    private var selectedTypeId: Long = 0L

    /**
     * Assigned in initData when cached types exist, otherwise in ListObserver once the server list
     * arrives; it is read only after one of those has run.
     */
    private lateinit var adapterType:ArrayAdapter<String>

    /**
     * Created at the end of initData; the season handlers call it through ?. and so do nothing
     * before then.
     */
    private var workHelper: WorkHelper? = null

    /**
     * The three codes route results in onActivityResult: pick and capture both lead into a crop,
     * and the crop result ends the chain.
     */
    private val requestPick = 1001
    private val requestCapture = 1002
    private val requestCrop = 1003
    /**
     * Stays empty until a crop succeeds; next() sends it to uploadCover together with imagePath.
     */
    private var coverFileName: String = ""
    /**
     * Written by createCropIntent before the crop starts and copied into coverFileName and
     * imagePath only on a successful crop result, so a cancelled crop keeps the previous cover.
     */
    private var pendingCoverFileName: String = ""
    private var pendingImagePath: String? = null
    private var typeName:String = ""
    /**
     * Starts at 1 to match the first sex spinner entry.
     */
    private var sexId = 1L
    /**
     * Filled by next() just before the upload, and read later by ResultObserver when the upload
     * result arrives.
     */
    private var articleName = ""
    private var storyDesc = ""
    /**
     * 选社
     */
    private val typeNames = ArrayList<String>()
    /**
     * Kept parallel to typeNames, index for index, so a spinner position picks both the id and the
     * name.
     */
    private val typeIds = ArrayList<Long>()

    /**
     * 打开相册
     */
    private fun pickImage() {
        // Gallery pick limited to images; the chosen URI returns in onActivityResult under
        // requestPick and goes on to the crop.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        CommonUtil.startActivitySafetyForResult(this,intent, requestPick)
    }
    /**
     * Created lazily and scoped to this activity; provideViewModel hands out the same instance.
     */
    override val viewModel: ArticleViewModel by lazy {
        ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }

    companion object Launcher {

        /**
         * route to [CreateStoriesActivity]
         * @param ctx Context
         * @return intent instance of [Intent]
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, CreateStoriesActivity::class.java)
        }
    }

    /**
     * 监听
     * */
    private fun initListeners(){
        // Reset before the checked listener is attached, so the listener is not fired and Next
        // starts unclickable until the agreement is ticked.
        binding.cbCreateAgreement.isChecked = false
        binding.tvNext.isClickable = false
        binding.etStoriesDec.addTextChangedListener(StoriesDecWatcher(this))
        //同意协议
        binding.cbCreateAgreement.setOnCheckedChangeListener(AgreementListener(this))
    }
    /**
     *性别选择
     */
    private fun initSexSpinner(){
        binding.tvSex.onItemSelectedListener = SexSelectedListener(this)
    }
    /**
     *初始化选择
     */
    private fun initTypeSpinner(){
        binding.tvType.onItemSelectedListener = TypeSelectedListener(this)
    }
    /**
     * init 数据
     */
    private fun initData() {
        // Configuration is requested only when none is cached; the competition section below reads
        // AppConfig.configurationVo only once, at this point.
        if (AppConfig.configurationVo == null){
            viewModel.loadConfiguration()
        }
        binding.cbCopyright.isChecked = false
        val readSettings = ReadSettings.getInstance()
        // Cached type list as a JSON string: when non-empty it is parsed here with Gson, otherwise
        // loadArticleTypes is called and ListObserver builds the spinner.
        val articleTypes = readSettings.getArticleTypes()

        if (!TextUtils.isEmpty(articleTypes)) {
            val types = GsonBuilder().create().fromJson(articleTypes, Array<ArticleTypeVo>::class.java).asList()
            for (i in types.indices) {
                typeNames.add("${types[i].name}")
                typeIds.add(types[i].id!!)
            }
            adapterType = ArrayAdapter(this,
                R.layout.spinner_item,
                typeNames)
            adapterType.setDropDownViewResource(
                R.layout.spinner_dropdown_item)
            binding.tvType?.adapter = adapterType
            initTypeSpinner()

        }else{
            viewModel.loadArticleTypes()
        }
        // Order matters: man at position 0 and woman at 1 give sexId 1 and 2 through
        // SexSelectedListener.
        val sexNames = ArrayList<String>()
        sexNames.add(CommonUtil.getString(R.string.man))
        sexNames.add(CommonUtil.getString(R.string.woman))
        val sexAdapter = ArrayAdapter(this,
            R.layout.spinner_item,
            sexNames)
        sexAdapter.setDropDownViewResource(
            R.layout.spinner_dropdown_item)
        binding.tvSex?.adapter = sexAdapter

        // The number of competitions picks how many rows may appear, and each row shows only when
        // its title is non-empty. Example: two competitions with an empty second title show
        // tvSeason and rlNtw but leave rlMan hidden. Sizes other than 1, 2 or 3 show no rows.
        if(AppConfig.configurationVo?.ntwCompetitionVo != null){
            val competitions = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos
            if(competitions?.size == 3){//三个季节
                val mTitle1 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(0)?.title
                if(!TextUtils.isEmpty(mTitle1)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlNtw.visibility = View.VISIBLE
                    binding.tvNtw.text = "1. "+mTitle1
                }
                val mTitle2 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(1)?.title
                if(!TextUtils.isEmpty(mTitle2)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlMan.visibility = View.VISIBLE
                    binding.tvMan.text = "2. "+mTitle2
                }
                val mTitle3 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(2)?.title
                if(!TextUtils.isEmpty(mTitle3)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlInnovation.visibility = View.VISIBLE
                    binding.tvInnovation.text = "3. "+mTitle3
                }

            }else if(competitions?.size == 2){//两个季节
                val mTitle1 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(0)?.title
                if(!TextUtils.isEmpty(mTitle1)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlNtw.visibility = View.VISIBLE
                    binding.tvNtw.text = "1. "+mTitle1
                }

                val mTitle2 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(1)?.title
                if(!TextUtils.isEmpty(mTitle2)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlMan.visibility = View.VISIBLE
                    binding.tvMan.text = "2. "+mTitle2
                }

            }else if(competitions?.size == 1){//一个季节
                val mTitle1 = AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(0)?.title
                if(!TextUtils.isEmpty(mTitle1)){
                    binding.tvSeason.visibility = View.VISIBLE
                    binding.rlNtw.visibility = View.VISIBLE
                    binding.tvNtw.text = "1. "+mTitle1
                }
            }

            // The qualification text is shown regardless of how many competition rows appeared.
            if(!TextUtils.isEmpty(AppConfig.configurationVo.ntwCompetitionVo?.authorCompetitionQualification)){
                binding.tvSeasonInfo.visibility = View.VISIBLE
                binding.tvSeasonInfo.text = AppConfig.configurationVo.ntwCompetitionVo?.authorCompetitionQualification
            }
        }

        workHelper = WorkHelper(this)
    }

    /**
     * 权限申请
     */
    private fun requestCameraPermission() {
        // The grant result goes to CameraPermissionListener, which starts the camera only when
        // granted.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe(CameraPermissionListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initData, because initData fills spinners and competition
        // views; initSexSpinner runs after initData has set the sex adapter.
        binding = ActivityCreateStoriesBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initData()
        initListeners()
        initSexSpinner()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each ViewModel stream has its own observer tied to this activity's lifecycle: types,
        // upload result, errors, loading start and loading end.
        viewModel.listData().observe(this, ListObserver(this))
        viewModel.resultData().observe(this, ResultObserver(this))
        viewModel.errorData().observe(this, ErrorObserver(this))
        viewModel.loadingData().observe(this, LoadingObserver(this))
        viewModel.completeData().observe(this, CompleteObserver(this))
    }

    fun provideViewModel(): ArticleViewModel {
        return viewModel
    }

    /**
     * 创建故事
     */
    fun create(view: View){
        // Opens a fixed page in WebViewActivity, passed under the "url" extra.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url","https://share.stories.example/author/create.html")
        startActivity(intent)
    }
    /**
     * 第三个季节说明
     */
    fun innovationSeason(view:View){
        // Shows the dialog and fills it from the third competition, whose row is visible only when
        // there are three competitions.
        workHelper?.show()
        workHelper?.setContent(
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(2)?.title,
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(2)?.description
        )
    }
    /**
     * 第二个季节说明
     */
    fun manSeason(view: View){
        workHelper?.show()
        workHelper?.setContent(
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(1)?.title,
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(1)?.description
        )
    }

    /**
     * 点击下一步
     */
    fun next(view:View){
        articleName = binding.etArtName.text.toString()
        storyDesc = binding.etStoriesDec.text.toString()
        if(TextUtils.isEmpty(articleName)){
            binding.tvError.text = CommonUtil.getString(R.string.article_name_size)
            return
        }
        if(!binding.cbCopyright.isChecked){
            binding.tvError.text = CommonUtil.getString(R.string.select_copyright)
            return
        }

        // A 19-character description is rejected, and one of 20 characters passes.
        if(storyDesc.length < 20){
            binding.tvError.text = CommonUtil.getString(R.string.article_content_size)
            return
        }
        // A missing cover only shows a toast and leaves tvError unchanged.
        if(TextUtils.isEmpty(imagePath)){//图片为空的时候
            Toaster.toast(CommonUtil.getString(R.string.img_error))
        }else{
            // The upload result returns through ResultObserver and errors return through
            // ErrorObserver.
            viewModel.uploadCover(imagePath.toString(),coverFileName,"2")
        }
    }
    /**
     * 第一个季节说明
     */
    fun ntwSeason(view: View){
        workHelper?.show()
        workHelper?.setContent(
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(0)?.title,
            AppConfig.configurationVo.ntwCompetitionVo?.competitionVos?.get(0)?.description
        )
    }

    fun showChooseDialog(view: View) {
        // Local choice opens the gallery and camera choice asks for the camera permission first.
        val dialog = ActionDialog(this,ChooseCallback(this))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than OK are ignored, so cancelling any step leaves the current cover as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestPick) {//选择相册
                if (data == null) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                    return
                }
                try {
                    // The picked image's URI is the crop source.
                    startActivityForResult(createCropIntent(data.data), requestCrop)
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }

            } else if (requestCode == requestCapture) {//相机
                try {
                    // cropUri was set by CameraPermissionListener to the MediaStore entry the
                    // camera wrote to.
                    startActivityForResult(createCropIntent(cropUri), requestCrop)
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(CommonUtil.getString(R.string.modify_failed))
                }

            }  else if (requestCode == requestCrop) {//裁剪
                // The crop output prepared by createCropIntent becomes the cover only once the crop
                // succeeds, so this loads the cropped file.
                if (pendingImagePath != null) {
                    imagePath = pendingImagePath
                    coverFileName = pendingCoverFileName
                }
                // Shows the newly cropped file, or the earlier cover if no pending path was ever
                // prepared.
                if (imagePath != null) {
                  val loaderRequest = ImageLoader.with(this)
                    loaderRequest.url(imagePath!!)
                    loaderRequest.into(binding.ivCover)
                }
            }
        }
    }

    /**
     * 创建裁剪的意图
     */
    private fun createCropIntent(uri: Uri?): Intent? {
        try {
            // 开始一个裁剪图像操作。
            val intent = Intent("com.android.camera.action.CROP")
            // The pending cover file name and path are set here, before the crop runs. The crop
            // result handler adopts them as imagePath and coverFileName, and next() uploads from
            // those. A new millisecond-based name is used for each crop request.
            pendingCoverFileName  = "${System.currentTimeMillis()}" + ".jpg"
            // The target sits in the app's external pictures directory, named by the current time
            // in milliseconds.
            val extraOuputUri = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), pendingCoverFileName)

            // Any file already at that name is removed so the crop writes a new file.
            if (extraOuputUri.exists()){
                extraOuputUri.delete()
            }
            val outUri = Uri.fromFile(extraOuputUri)
            pendingImagePath = extraOuputUri.path
            intent.putExtra("crop", true)
            // The output size 480x672 is exactly twice the aspect values 240:336, so the output
            // keeps the requested ratio.
            intent.putExtra("aspectX", 240)
            intent.putExtra("aspectY", 336)
            intent.putExtra("outputX", 480)
            intent.putExtra("outputY", 672)
            intent.putExtra("scale", true)
            // The cropped image is read back from the file at pendingImagePath rather than from
            // the result Intent, which is why EXTRA_OUTPUT is set below.
            intent.putExtra("return-data", false)
            // Lets the crop activity read the source URI from the gallery or MediaStore.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (uri != null) {
                intent.setDataAndType(uri, "image/*")
            }
            if (outUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
            }
            intent.putExtra("noFaceDetection", true) // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

            return intent
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
    /**
     * Called by CameraPermissionListener with the URI the camera will write to.
     */
    fun setCropUri(uri: Uri){
        cropUri = uri
    }

    /**
     * Gives CameraPermissionListener the request code, so the camera result is routed to the crop
     * step.
     */
    fun requestCaptureCode():Int{
        return requestCapture
    }


    /**
     * Typing a new description clears the error shown for the last try.
     */
    class StoriesDecWatcher(private val activity: CreateStoriesActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Any change to the description clears the message left by the last Next press.
            activity.binding.tvError.text = ""
        }
    }

    /**
     * Next can be pressed only with the agreement checked.
     */
    class AgreementListener(private val activity: CreateStoriesActivity) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            activity.binding.tvNext.isClickable = isChecked
        }
    }

    /**
     * The first entry is man (1), the second woman (2).
     */
    class SexSelectedListener(private val activity: CreateStoriesActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            activity.sexId = position + 1L
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    class TypeSelectedListener(private val activity: CreateStoriesActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Both lists are read at the same position, which relies on them being filled
            // together.
            activity.selectedTypeId = activity.typeIds[position]
            activity.typeName = activity.typeNames[position]
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Handles the camera permission result: if granted, it creates a MediaStore image entry for
     * the camera to write into and starts the capture.
     */
    class CameraPermissionListener(private val activity: CreateStoriesActivity) : Consumer<Boolean> {
        override fun accept(granted: Boolean) {
            if (granted) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "new image")
                // The new entry's URI becomes cropUri when non-null; requestCamera is called with
                // this URI either way.
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    activity.setCropUri(uri)
                }
                // A false return from requestCamera means the capture did not start, and only a
                // toast is shown.
                if (!RequestPermissionUtils.requestCamera(activity, uri, activity.requestCaptureCode())) {
                    Toaster.toast(CommonUtil.getString(R.string.system_error))
                }
            } else {
                Toaster.toast(CommonUtil.getString(R.string.refused_camera))
            }
        }
    }

    /**
     * Maps the two ActionDialog choices onto the gallery path and the camera path.
     */
    class ChooseCallback(private val activity: CreateStoriesActivity) : ActionDialog.ClickCallback {
        override fun onLocal() {
            activity.pickImage()
        }

        override fun onCamera() {
            activity.requestCameraPermission()
        }
    }

    /**
     * The story types loaded from the server fill the type spinner.
     */
    class ListObserver(private val activity: CreateStoriesActivity) : Observer<List<ArticleTypeVo>> {
        override fun onChanged(value: List<ArticleTypeVo>) {
            // Both lists are cleared before refilling so they stay parallel and no cached entries
            // remain.
            activity.typeNames.clear()
            activity.typeIds.clear()
            for (type in value) {
                activity.typeNames.add("${type.name}")
                activity.typeIds.add(type.id!!)
            }
            activity.adapterType = ArrayAdapter(activity, R.layout.spinner_item, activity.typeNames)
            activity.adapterType.setDropDownViewResource(R.layout.spinner_dropdown_item)
            // A new adapter replaces any earlier one, and the selection listener is attached
            // again.
            activity.binding.tvType.adapter = activity.adapterType
            activity.initTypeSpinner()
        }
    }

    /**
     * With the cover uploaded, the story goes on to the writer's registration.
     */
    class ResultObserver(private val activity: CreateStoriesActivity) : Observer<String> {
        override fun onChanged(value: String) {
            // The upload result string goes to registration with the fields next() collected, plus
            // sexId and selectedTypeId from the spinners.
            AuthorRegisterActivity.start(activity, activity.storyDesc, activity.articleName, value, activity.sexId, activity.selectedTypeId)
        }
    }

    class ErrorObserver(private val activity: CreateStoriesActivity) : Observer<String> {
        override fun onChanged(value: String) {
            // Empty error messages are dropped without a toast.
            if (!TextUtils.isEmpty(value)) {
                Toaster.toast(value)
            }
        }
    }

    class LoadingObserver(private val activity: CreateStoriesActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // Every emission shows the loading indicator, whatever its value.
            activity.showLoading()
        }
    }

    class CompleteObserver(private val activity: CreateStoriesActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // Every completion emission hides the loading indicator, whatever its value.
            activity.dismissLoading()
        }
    }
}
