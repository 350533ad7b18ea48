/*
 * Shows the user's profile page: a header with name and avatar, an image banner, and rows that
 * open login, feedback, store rating, sharing, language and settings screens. onInitData styles
 * the banner and its indicator, loads three banner pages, fills the header and attaches the row
 * click listeners. changeUserInfo reads the login state and stored profile fields. It runs again
 * on every onResume, so the header catches up after login completes in another activity. The
 * banner starts in onResume, stops in onPause, and is also registered with the fragment lifecycle.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentMyBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.banner.BannerBean
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter.BannerMyAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config.IndicatorConfig
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator.Indicator
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator.RectangleIndicator
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnBannerListener
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnPageChangeListener
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.util.BannerLifecycleObserverAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.ChangeLanguageActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.FeedBackActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.SettingActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appContext
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.app_start_pos
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.dp2px
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.lastViewUrl
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.umeng.analytics.MobclickAgent

class MyFragment : BaseFragment<FragmentMyBinding>() {
    /**
     * Created on first use in onInitData, where it gets the fragment's mGlide before it is set on
     * the banner.
     */
    private val bannerAdapter by lazy { BannerMyAdapter() }

    /** The appraise row: this app's page in the store. */
    private val appraiseClickListener: (View) -> Unit = {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my
    }

    /**
     * Name, avatar and background each check isLogin separately. When logged in, the nickname and
     * avatar URL come from AuthDataPreference's MMKV store under "nick_name" and "avatar", with
     * null when a key is absent. When logged out, the register/login prompt, the launcher icon and
     * the white rounded background are shown.
     */
    fun changeUserInfo() {
        dataBinding.apply {
            nickName.text = if (UserPreference.isLogin())
                AuthDataPreference.mmkv.decodeString("nick_name", null)
            else
                getString(R.string.register_login)
            if (UserPreference.isLogin()) {
                // mGlide is nullable; when it is null no avatar load runs and imageHead keeps its
                // current image.
                mGlide?.loadImage(
                    imageHead,
                    AuthDataPreference.mmkv.decodeString("avatar", null),
                    ContextCompat.getDrawable(requireContext(), R.drawable.tx_user), true
                )
            } else {
                imageHead.setImageResource(R.mipmap.ic_launcher_round)
            }
            llUserInfo.setBackgroundResource(
                if (UserPreference.isLogin()) {
                    R.drawable.bg_login_my
                } else {
                    R.drawable.bg_white_radus_8dp
                }
            )
        }
    }

    override fun onInitData() {
        dataBinding.apply {
            banner?.apply {
                bannerAdapter.mGlide = mGlide
                adapter = bannerAdapter
                // Registers the banner with this fragment's lifecycle through
                // BannerLifecycleObserverAdapter, on top of the explicit start and stop calls in
                // onResume and onPause.
                this@MyFragment.lifecycle.addObserver(BannerLifecycleObserverAdapter(this@MyFragment, this))
                // Replace any existing indicator with one drawn on top of the banner
                val indicator: Indicator = RectangleIndicator(activity)
                mIndicator?.let { removeView(it.indicatorView) }
                // The flag is set and mIndicator is replaced before initIndicator runs, so
                // initIndicator works on the new indicator with attachToBanner already true.
                indicator.indicatorConfig.attachToBanner = true
                mIndicator = indicator
                initIndicator()
                // Styling goes onto the installed indicator after initIndicator. Selected and
                // unselected widths are both 24dp, with a 5dp height and 7dp between items. dp2px
                // gives a Float, and toInt truncates it to whole pixels.
                val normalColor = ContextCompat.getColor(context, R.color.black_20)
                mIndicator?.indicatorConfig?.normalColor = normalColor
                val selectedColor = ContextCompat.getColor(context, R.color.color_ff996da6)
                mIndicator?.indicatorConfig?.selectedColor = selectedColor
                val selectedWidth = dp2px(24f).toInt()
                mIndicator?.indicatorConfig?.selectedWidth = selectedWidth
                val normalWidth = dp2px(24f).toInt()
                mIndicator?.indicatorConfig?.normalWidth = normalWidth
                val indicatorHeight = dp2px(5f).toInt()
                mIndicator?.indicatorConfig?.height = indicatorHeight
                val indicatorSpace = dp2px(7f).toInt()
                mIndicator?.indicatorConfig?.indicatorSpace = indicatorSpace
                setIndicatorGravity(IndicatorConfig.LEFT)
                // The margins are 15dp and 25dp, converted and truncated the same way, and the two
                // middle values are 0.
                setIndicatorMargins(IndicatorConfig.Margins(dp2px(15f).toInt(), 0, 0, dp2px(25f).toInt()))
                adapter?.mOnBannerListener = OnBannerListener { _, _ -> }
                mOnPageChangeListener = object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }
                    override fun onPageSelected(position: Int) {

                    }
                    override fun onPageScrollStateChanged(state: Int) {

                    }
                }
            }
            // One bean with zero and empty-string fields is put in the list three times, so the
            // banner has three pages carrying identical data.
            val bannerBean = BannerBean(
                memberId = 0,
                name = "",
                nick_name = "",
                avatar = "",
                openid = "",
                createTime = 0,
                ip = "",
                num = 0,
                vipTime = 0
            )
            banner?.setDatas(arrayListOf(bannerBean, bannerBean, bannerBean))
            changeUserInfo()
            // Acts only when logged out. It sends a Umeng "Common_Click" event whose map holds the
            // click path, the last viewed URL as referrer and app_start_pos, logs the same map,
            // and then opens LoginActivity. When logged in, a click does nothing.
            llUserInfo.setOnClickListenerEx {
                if (!UserPreference.isLogin()) {
                    val map = hashMapOf<String, Any?>("url" to "/me/login/click")
                    map["referrer"] = lastViewUrl
                    map["app_start_pos"] = app_start_pos
                    MobclickAgent.onEventObject(appContext, "Common_Click", map)
                    Log.d("UmCustomEvent", "commonClick:$map")
                    startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            // Feedback requires login: a logged-out user is sent to LoginActivity and the handler
            // returns early, so FeedBackActivity opens only when isLogin is true.
            rlFeedBack.setOnClickListenerEx {
                if (!UserPreference.isLogin()) {
                    startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                    return@setOnClickListenerEx
                }
                startActivity(
                    Intent(
                        activity,
                        FeedBackActivity::class.java
                    )
                )
            }
            rlAppraise.setOnClickListenerEx(appraiseClickListener)

            rlShareToFriend.setOnClickListenerEx {
                // Sends a fixed link as plain text through the system chooser, titled with the app
                // name, so the user picks the target app each time.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "http://www.app.example/"
                )
                startActivity(
                    Intent.createChooser(
                        share,
                        getString(R.string.app_name)
                    )
                )
            }
            rlChangeLanguage.setOnClickListenerEx {
                startActivity(
                    Intent(
                        activity,
                        ChangeLanguageActivity::class.java
                    )
                )
            }
            rlSetting.setOnClickListenerEx {
                startActivity(
                    Intent(
                        activity,
                        SettingActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Pauses the banner whenever the fragment leaves the resumed state; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        dataBinding.apply {
            banner?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        dataBinding.apply {
            banner?.start()
        }
        // Login state is read only when changeUserInfo runs, so this call updates the header after
        // the user returns from LoginActivity.
        changeUserInfo()
        appViewScreen("app/me")
    }
}
