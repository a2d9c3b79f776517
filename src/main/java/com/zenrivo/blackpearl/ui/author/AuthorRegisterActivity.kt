/*
 * Registration form for a new writer. The story details (brief, name, cover, channel, type) arrive
 * as intent extras; the user types the pen name and phone. Two agreement checkboxes gate submit,
 * and the two length checks stop at the first failure and show an inline error. A valid form
 * becomes a BeAuthorParam for ArticleViewModel.register. Failures come back as a toast through
 * ArticleStateObserver, and success closes the screen through ArticleResultObserver.
 */
package com.zenrivo.blackpearl.ui.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenrivo.blackpearl.databinding.ActivityAuthorRegisterBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.lovenovel.read.R

class AuthorRegisterActivity : BaseActivity() {

    /**
     * These five fields are filled only from the intent extras written by start, and are copied
     * unchanged into the request.
     */
    private var brief: String = ""
    private var coverUrl: String = ""
    private var name: String = ""
    private var channel: Long = 0
    private var typeId: Long = 0
    private lateinit var binding: ActivityAuthorRegisterBinding
    override val viewModel: ArticleViewModel by lazy {
        ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }

    /**
     * Mirrored from the checkboxes by the two check listeners; submit reads the checkboxes
     * directly, not these flags.
     */
    private var createAgreed = false
    private var registerAgreed = false
    private var penName = ""
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorRegisterBinding.inflate(layoutInflater)
        // Gives the layout's binding expressions access to this activity.
        binding.activity = this
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Extras are read before initViews, so the story fields are set before any listener can
        // fire.
        readIntentExtras()
        initViews()
    }

    private fun initViews() {
        // The checkboxes are reset before their listeners are attached below, so this reset does
        // not reach createAgreed or registerAgreed.
        binding.cbCreateAgreement.isChecked = false
        binding.cbRegisterAgreement.isChecked = false
        // The register button starts unclickable and uses the no-frame background.
        binding.tvRegister.isClickable = false
        binding.tvRegister.setBackgroundResource(R.drawable.bg_button_no_frame)

        binding.cbCreateAgreement.setOnCheckedChangeListener(CreateAgreementCheckListener(this))
        binding.cbRegisterAgreement.setOnCheckedChangeListener(RegisterAgreementCheckListener(this))

        binding.etArtName.addTextChangedListener(PenNameWatcher(this))
        binding.etPhone.addTextChangedListener(PhoneWatcher(this))
    }

    private fun readIntentExtras() {
        // The three string extras must be present, because !! throws a NullPointerException if one
        // is missing; start puts all five extras.
        brief = intent.getStringExtra("brief")!!
        coverUrl = intent.getStringExtra("coverUrl")!!
        name = intent.getStringExtra("name")!!
        // A missing Long extra falls back to 0.
        channel = intent.getLongExtra("channel", 0)
        typeId = intent.getLongExtra("typeId", 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.state.observe(this, ArticleStateObserver(this))
        viewModel.result.observe(this, ArticleResultObserver(this))
    }

    /**
     * Opens WebViewActivity on a fixed page passed in the "url" extra; no request is made here.
     */
    fun create(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.reader-app.example/author/create.html")
        startActivity(intent)
    }

    fun register(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://share.reader-app.example/author/writer.html")
        startActivity(intent)
    }

    /**
     * Returns silently, with no message, while either agreement checkbox is unchecked.
     */
    fun submit() {
        if (!binding.cbCreateAgreement.isChecked) {
            return
        }
        if (!binding.cbRegisterAgreement.isChecked) {
            return
        }
        penName = binding.etArtName.text.toString()
        phone = binding.etPhone.text.toString()
        // Lengths count raw characters with no trimming. For example, "abcd" (4) shows
        // pen_name_error and stops, while the phone "12345678" (8) passes. The phone check runs
        // only after the pen name passes.
        if (penName.length < 5) {
            binding.tvErrorName.text = CommonUtil.getString(R.string.pen_name_error)
            return
        }
        if (phone.length < 8) {
            binding.tvErrorPhone.text = CommonUtil.getString(R.string.phone_error)
            return
        }

        val param = BeAuthorParam()
        param.penName = penName
        param.phone = phone
        param.brief = brief
        param.channel = channel
        param.copyright = 1
        param.name = name
        param.typeId = typeId
        param.coverUrl = coverUrl
        // The outcome comes back asynchronously through the state and result LiveData observed in
        // observeViewModel.
        viewModel.register(param)
    }

    fun provideViewModel(): ArticleViewModel {
        return viewModel
    }

    fun isCreateAgreed(): Boolean {
        return createAgreed
    }

    fun setCreateAgreed(createAgreed: Boolean) {
        this.createAgreed = createAgreed
    }

    fun isRegisterAgreed(): Boolean {
        return registerAgreed
    }

    fun setRegisterAgreed(registerAgreed: Boolean) {
        this.registerAgreed = registerAgreed
    }

    companion object {
        /**
         * The extra keys must match those read in readIntentExtras.
         */
        fun start(ctx: Context, brief: String, name: String, coverUrl: String, channel: Long, typeId: Long) {
            val intent = Intent(ctx, AuthorRegisterActivity::class.java)
            intent.putExtra("brief", brief)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("name", name)
            intent.putExtra("channel", channel)
            intent.putExtra("typeId", typeId)
            ctx.startActivity(intent)
        }
    }

    class CreateAgreementCheckListener(private val activity: AuthorRegisterActivity) : CompoundButton.OnCheckedChangeListener {
        /**
         * Keeps createAgreed in step with the checkbox on every toggle.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            activity.setCreateAgreed(isChecked)
        }
    }

    class RegisterAgreementCheckListener(private val activity: AuthorRegisterActivity) : CompoundButton.OnCheckedChangeListener {
        /**
         * Keeps registerAgreed in step with the checkbox on every toggle.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            activity.setRegisterAgreed(isChecked)
        }
    }

    /**
     * Typing a new pen name clears the error shown for the last one.
     */
    class PenNameWatcher(private val activity: AuthorRegisterActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            activity.binding.tvErrorName.text = ""
        }
    }

    class PhoneWatcher(private val activity: AuthorRegisterActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Any edit to the phone field clears the phone error, even if the new text is still
            // too short.
            activity.binding.tvErrorPhone.text = ""
        }
    }

    /**
     * A failed registration shows the server's message.
     */
    class ArticleStateObserver(private val activity: AuthorRegisterActivity) : Observer<String> {
        override fun onChanged(value: String) {
            Toaster.toast(value)
        }
    }

    /**
     * Once registered, the writer and the story exist and this screen closes.
     */
    class ArticleResultObserver(private val activity: AuthorRegisterActivity) : Observer<Long> {
        /**
         * The Long value is not used; any emission closes the screen.
         */
        override fun onChanged(value: Long) {
            activity.finish()
        }
    }
}
