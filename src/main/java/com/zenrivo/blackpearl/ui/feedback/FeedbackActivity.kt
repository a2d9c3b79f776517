/*
 * Shows a contact screen with a banner image at the top and three click handlers, each of which
 * opens one fixed web address through a shared openUrl helper.
 */
package com.zenrivo.blackpearl.ui.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ActivityFeedbackBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.lovenovel.read.R

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    private val facebookUrl = "https://www.facebook.com/pg/examplepage/"

    private val instagramUrl = "https://www.instagram.com/examplepage/"

    private val emailUrl = "https://cs.app.example/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is set up before the image load because the load targets binding.imgTop, a
        // lateinit field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        ImageLoader.with(this).res(R.mipmap.icon_contact_banner).into(binding.imgTop)
    }

    /**
     * The View parameter is unused; it is kept so the method has the View-argument signature that
     * a layout onClick attribute needs.
     */
    fun goToFacebook(@Suppress("UNUSED_PARAMETER") view: View) {
        openUrl(facebookUrl)
    }

    fun goToInstagram(@Suppress("UNUSED_PARAMETER") view: View) {
        openUrl(instagramUrl)
    }


    fun sendEmail(@Suppress("UNUSED_PARAMETER") view: View) {
        openUrl(emailUrl)
    }

    /**
     * Builds an ACTION_VIEW intent for the parsed address and starts it through
     * CommonUtil.startActivitySafety instead of calling startActivity directly.
     */
    private fun openUrl(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        CommonUtil.startActivitySafety(this, intent)
    }
}
