/*
 * Lets a reader rate and comment on one book, then publishes the comment through
 * BookEvaluationViewModel and reacts to the server's reply. onCreate reads the intent extras and
 * sets up the input, where a text watcher enables the submit button only once the comment is long
 * enough. submit sends the book id, text and a star value to the view model, and the result comes
 * back through the observer registered in observeViewModel. handleCommentResult routes by result
 * code and records the reply time, which submit uses to throttle repeat attempts.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityBookEvaluationBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.lovenovel.read.R

class BookEvaluationActivity : BaseActivity() {

    private lateinit var binding: ActivityBookEvaluationBinding
    private var bookId = 0L
    var novel: NovelVo? = null
        private set
    private var from = ""

    /**
     * 上次发表评论时间，用于三秒间隔
     */
    private var lastSubmitTime: Long = 0

    private val viewModelLazy: BookEvaluationViewModel by lazy {
        obtainViewModel(BookEvaluationViewModel::class.java)
    }
    /**
     * Backed by the lazy property so that every read, including the base class's, returns the same
     * view model instance.
     */
    override val viewModel: BookEvaluationViewModel get() = viewModelLazy

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.publishResult
            .observe(this) { handleCommentResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookEvaluationBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        loadIntentExtras()
        initViews()
    }

    private fun loadIntentExtras() {
        bookId = intent.getLongExtra("bookId", 0)
        // A missing extra turns into the four-character text "null", because calling toString on a
        // null String? yields that text in Kotlin.
        from = intent.getStringExtra("from").toString()
        // Stays null when no novel was passed. It is later handed to the event tracker as is.
        novel = if (intent.getSerializableExtra("novel") == null) null
        else intent.getSerializableExtra("novel") as NovelVo
    }

    private fun initViews() {
        val tf: Typeface =
            Typeface.createFromAsset(
                assets,
                getString(R.string.regular_font_path)
            )
        binding.etComment.typeface = tf
    // The button starts out inactive and only becomes clickable in afterTextChanged, once the text
    // passes the length threshold.
    binding.tvSubmit.isClickable = false
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.tvHint.text = editable?.length.toString()
                // Needs at least 10 characters. For example, 9 characters keep the grey,
                // unclickable style and 10 switch to the active frame.
                if (editable?.length!! > 9) {
                    binding.tvSubmit.isClickable = true
                    binding.tvSubmit.setBackgroundResource(R.drawable.publish_frame)
                    binding.tvSubmit.setTextColor(CommonUtil.getColor(R.color.color_3b3b3b))
                } else {
                    binding.tvSubmit.isClickable = false
                    binding.tvSubmit.setBackgroundResource(R.drawable.publish_no_frame)
                    binding.tvSubmit.setTextColor(CommonUtil.getColor(R.color.color_9a9a9a))
                }
            }
        })
    }

    // 处理评论结果
    private fun handleCommentResult(vo: CommentResultVo?) {
        // A null result falls to the else branch with no message, so no toast is shown, but the
        // reply time is still recorded below.
        when (vo?.code) {
            0 -> {
                var userInteract = UserInteractVo()
                userInteract.interact_type="comment"
                userInteract.operation_type="comment_success"
                userInteract.operation_position=from
                userInteract.operation_subject="novel"
                try {
                    EventTracker.getInstance().trackUserInteract(novel, null, userInteract)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics.setUserProperty("comment_user", "1")
                val intent = Intent(this, AllEvaluationActivity::class.java)
                intent.putExtra("bookId", bookId)
                startActivity(intent)
                // On success the user lands on the full comment list for the same book id, and
                // this screen closes.
                finish()
            }
            2 -> {
                // Code 2 appends the localized sensitive-word notice to the server message.
                vo?.message?.let {
                    Toast.makeText(
                        this,
                        "$it ${CommonUtil.getString(R.string.sensitive_word)}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                vo?.message?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Runs for every reply, so the three-second window in submit counts from the last reply,
        // not from the last tap.
        lastSubmitTime = System.currentTimeMillis()
    }

    fun submit(view: View) {
        // Visitors are sent to the login dialog. Nothing is published and the isevalua flag is
        // left untouched.
        if (SPUtils.isVisitor(this, true)) {
            startActivity(Intent(this@BookEvaluationActivity, LoginDialogActivity::class.java))
            return
        }
        if (System.currentTimeMillis() - lastSubmitTime < 3000) {
            return//3秒内无法发表信息
        }
        SPUtils.putBoolean(this, "isevalua", true)
        val ratingStars = binding.ratingBar.starNum
        // The bar's count is added to itself, so the value sent is twice the stars shown. For
        // example, 4 stars send 8.
        val starNum = ratingStars + binding.ratingBar.starNum
        val commentText = binding.etComment.text
        viewModel.publishComment(bookId, commentText.toString(), starNum.toLong())
    }
}
