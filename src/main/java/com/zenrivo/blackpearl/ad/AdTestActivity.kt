/*
 * Runs a short countdown game that pays coins through two kinds of ads: rewarded ads and rewarded
 * interstitial ads. onCreate wires four buttons and starts the first round through resetGame. Each
 * round runs a CountDownTimer whose onFinish reveals the ad and retry buttons. Each ad slot is
 * loaded on demand, guarded by a loading flag, and set back to null after it is dismissed or fails
 * to show. onPause and onResume cancel the timer and rebuild it from remainingSeconds, and
 * timerPaused and timerFinished decide whether a resume is needed.
 */
package com.zenrivo.blackpearl.ad

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.zenrivo.blackpearl.databinding.ActivityAdTestBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.LogUtils

/**
 * Example of rewarding user with virtual currency.
 */
class AdTestActivity : BaseActivity() {

    private var coins = 0
    private lateinit var binding: ActivityAdTestBinding
    private var countDownTimer: CountDownTimer? = null
    private var timerFinished = false
    private var timerPaused = false
    private var rewardedAdLoading = false
    private var interstitialAdLoading = false
    private var rewardedAd: RewardedAd? = null
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Rounded-up whole seconds left, taken from the last tick. resumeCountdown uses it as the
     * length of the new timer.
     */
    private var remainingSeconds = 0L

    /**
     * Starts a round for the rewarded-ad flow by hiding its two buttons, fetching a rewarded ad if
     * needed and running a 3-second countdown. The flags are reset after the timer starts, but its
     * callbacks only run later, so they see the new values.
     */
    private fun resetGame() {
        // 隐藏 激励视频广告按钮
        binding.retryButton.visibility = View.INVISIBLE
        binding.showVideoButton.visibility = View.INVISIBLE

        // loadRewardedAd checks only for a held ad, not for a pending one, so this loading check
        // is what stops a second request while one is in flight.
        if (rewardedAd == null && !rewardedAdLoading) {
            loadRewardedAd()
        }
        startCountdown(3)
        timerPaused = false
        timerFinished = false
    }

    /**
     * Round started from retryPopButton. It hides all four buttons and prepares a rewarded
     * interstitial instead of a rewarded ad.
     */
    private fun resetGameWithAllAds() {
        // 隐藏 所有广告按钮
        binding.retryButton.visibility = View.INVISIBLE
        binding.showVideoButton.visibility = View.INVISIBLE
        binding.retryPopButton.visibility = View.INVISIBLE
        binding.showPopVideoButton.visibility = View.INVISIBLE

        if (rewardedInterstitialAd == null && !interstitialAdLoading) {
            loadRewardedInterstitialAd()
        }

        startCountdown(3)
        timerPaused = false
        timerFinished = false
    }

    private fun addCoins(coinCount: Int) {
        coins += coinCount
        binding.coinCountText.text = "Coins: $coins"
    }

    private fun startCountdown(seconds: Long) {
        // Cancels any running timer first, so two timers never both update the label and both fire
        // onFinish.
        countDownTimer?.cancel()
        // Ticks every 50 ms. The shown value is integer seconds plus one: 2950 ms gives 2+1=3, and
        // 999 ms gives 0+1=1, so the label never reads 0 before onFinish.
        countDownTimer = object : CountDownTimer(seconds * 1000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                remainingSeconds = millisUntilFinished / 1000 + 1
                binding.timer.text = "seconds remaining: $remainingSeconds"
            }

            override fun onFinish() {
                // 游戏结束 显示 激励视频 按钮
                binding.showVideoButton.visibility = View.VISIBLE

                binding.timer.text = "The game has ended!"
                // Adding zero changes nothing and only refreshes the coin label.
                addCoins(0)
                // 游戏结束 显示 再来一次 按钮
                binding.retryButton.visibility = View.VISIBLE

                // 游戏结束 插屏广告
                binding.retryPopButton.visibility = View.VISIBLE

                // 游戏结束 显示 激励插屏广告 开始按钮 到具体按钮处理 再添加激励插屏广告
                binding.showPopVideoButton.visibility = View.VISIBLE

                // 倒计时 结束后 回到页面 不再启动倒计时
                timerFinished = true
            }
        }
        countDownTimer?.start()
    }

    /**
     * Loads a rewarded ad and shows a loading indicator while the request is outstanding. Both
     * callbacks clear the loading flag and dismiss the indicator, and a failure leaves the slot
     * null so the next resetGame retries.
     */
    private fun loadRewardedAd() {
        if (rewardedAd == null) {
            rewardedAdLoading = true
            val adRequest = AdManagerAdRequest.Builder().build()

            RewardedAd.load(
                this,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        LogUtils.adD("error==== ${adError.message}," + adError)
                        rewardedAdLoading = false
                        rewardedAd = null
                        // Handle the error.
                        dismissLoading()
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        LogUtils.adD("Ad 11111 was loaded.")
                        rewardedAd = ad
                        rewardedAdLoading = false
                        dismissLoading()
                    }
                }
            )
            showLoading()
        }
    }


    /**
     * Loads the same way as the rewarded ad but without a loading indicator. On failure it only
     * clears the flag, so the next resetGameWithAllAds or dismissal tries again.
     */
    private fun loadRewardedInterstitialAd() {

        if (rewardedInterstitialAd == null) {
            interstitialAdLoading = true
            val adRequest = AdManagerAdRequest.Builder().build()
            RewardedInterstitialAd.load(
                this,
                "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        LogUtils.adD("RewardedInterstitialAd error==== ${adError.message}," + adError)
                        interstitialAdLoading = false
                        // Handle the error.
                        rewardedInterstitialAd = null
                    }

                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        super.onAdLoaded(ad)
                        LogUtils.adD("Ad 22222 was loaded.")
                        rewardedInterstitialAd = ad
                        interstitialAdLoading = false
                    }
                }
            )
        }
    }

    /**
     * The cancel keeps remainingSeconds from the last tick, and timerPaused marks that onResume
     * should rebuild the timer.
     */
    private fun pauseCountdown() {
        countDownTimer?.cancel()
        timerPaused = true
    }

    /**
     * Restarts from the rounded-up value. For example, pausing with 1200 ms left gives
     * remainingSeconds 2, so the new timer runs 2000 ms, up to about a second longer than what was
     * left.
     */
    private fun resumeCountdown() {
        startCountdown(remainingSeconds)
        timerPaused = false
    }

    /**
     * If no ad is loaded it only logs. The callback is set before show. Dismissal clears the slot
     * and starts loading the next ad at once, while a show failure only clears it.
     */
    private fun showRewardedInterstitial() {
        if (rewardedInterstitialAd == null) {
            LogUtils.adD("The rewarded interstitial ad wasn't ready yet.")
            return
        }
        rewardedInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                LogUtils.adD("Ad was dismissed.")
                rewardedInterstitialAd = null
                loadRewardedInterstitialAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                LogUtils.adD("Ad failed to show.")
                rewardedInterstitialAd = null
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                LogUtils.adD("Ad showed fullscreen content.")
            }
        })


        // The reward callback is the only place that grants coins for this ad type. The amount
        // comes from the ad's reward item.
        rewardedInterstitialAd?.show(this) { rewardItem ->
            // Handle the reward.
            addCoins(rewardItem.amount)
            LogUtils.adD("User earned the reward.=====${rewardedInterstitialAd!!.adUnitId}")

        }
    }

    /**
     * Shows the rewarded ad if one is loaded.
     */
    private fun showRewardedAd() {
        // The button is hidden even when no ad is loaded. In that case both safe calls below are
        // skipped and nothing is shown, so the player must press retry to get a new rewarded ad.
        binding.showVideoButton.visibility = View.INVISIBLE
        // Unlike the interstitial flow, dismissal here does not reload. The next ad is fetched by
        // resetGame.
        rewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("AdTestActivity", "Ad was dismissed.")
                rewardedAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("AdTestActivity", "Ad failed to show." + adError.message)
                rewardedAd = null
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("AdTestActivity", "Ad showed fullscreen content.")
            }
        })
        rewardedAd?.show(this) { rewardItem ->
            val rewardAmount = rewardItem.amount
            val rewardType = rewardItem.type
            addCoins(rewardAmount)
            LogUtils.adD("User earned the reward. 111==== ${rewardedAd!!.adUnitId}")
        }
    }

    /**
     * Inflates the binding, initializes the ads SDK and wires the buttons. retryPopButton starts
     * visible so the interstitial round can begin at once, and resetGame starts the first
     * countdown and the first rewarded load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdTestBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        LogUtils.adD("Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        MobileAds.initialize(this) { }
        binding.retryButton.visibility = View.INVISIBLE
        binding.retryButton.setOnClickListener {
            resetGame()
        }

        binding.showVideoButton.visibility = View.INVISIBLE
        binding.showVideoButton.setOnClickListener {
            showRewardedAd()
        }

        // 开始游戏
        binding.retryPopButton.visibility = View.VISIBLE
        binding.retryPopButton.setOnClickListener {
            resetGameWithAllAds()
        }

        // 完成游戏
        binding.showPopVideoButton.visibility = View.INVISIBLE
        binding.showPopVideoButton.setOnClickListener {
            showRewardedInterstitial()
        }

        binding.coinCountText.text = "Coins: $coins"
        resetGame()
    }

    public override fun onPause() {
        super.onPause()
        pauseCountdown()
    }

    public override fun onResume() {
        super.onResume()
        // Only restarts a timer that onPause stopped mid-round. After onFinish, timerFinished
        // stays true, so coming back does not restart the game. On the first onResume, timerPaused
        // is still false, so resetGame's timer is left running.
        if (!timerFinished && timerPaused) {
            resumeCountdown()
        }
    }
}
