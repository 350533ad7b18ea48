/*
 * Builds a membership purchase screen with two tiers, VIP and SVIP, each offering a monthly and a
 * yearly plan. bindDataToView sets up a banner with a rectangle indicator and wires the tier tabs
 * and plan tiles so that clicks only toggle backgrounds and visibility. It then registers
 * observers on two VipViewModel LiveData streams before posting a Loading event and starting each
 * request, so no emitted state is missed. A shop-list success fills the price texts, chosen by
 * each item's level and feeType, and a description success loads the benefits image. onResume and
 * onPause start and stop the banner.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.graphics.Paint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityOpenVipBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.banner.BannerBean
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter.BannerVipAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config.IndicatorConfig
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator.RectangleIndicator
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnBannerListener
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnPageChangeListener
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.util.BannerLifecycleObserverAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.dp2px
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.VipViewModel

/**
 * Screen with a title and toolbar; all view wiring happens in bindDataToView, and the lifecycle
 * overrides only drive the banner.
 */
class OpenVipActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_open_vip
    override fun getTitleResId() = R.string.member

    override fun supportToolbar(): Boolean = true


    /**
     * The viewModels delegate scopes VipViewModel to this activity, so loaded LiveData values
     * survive configuration changes.
     */
    private val vipViewModel by viewModels<VipViewModel>()

    /**
     * The nullable cast gives null when the base binding is null, so every use below goes through
     * a safe call; a binding of another type would throw.
     */
    private val dataBinding get() = super.dataBinding as ActivityOpenVipBinding?

    private val bannerAdapter by lazy { BannerVipAdapter() }

    /**
     * Configures the banner, tier tabs and plan tiles, then subscribes to prices and description
     * and triggers both loads.
     */
    override fun bindDataToView() {
        dataBinding?.apply {
            banner?.apply {
                setAdapter(bannerAdapter)
                // Ties the banner to this activity's lifecycle through the adapter observer.
                this@OpenVipActivity.lifecycle.addObserver(BannerLifecycleObserverAdapter(this@OpenVipActivity, this))

                // Replace any current indicator with a rectangle indicator attached to the banner
                val rectangleIndicator = RectangleIndicator(this@OpenVipActivity)
                mIndicator?.let { removeView(it.indicatorView) }
                rectangleIndicator.indicatorConfig.attachToBanner = true
                mIndicator = rectangleIndicator
                initIndicator()

                // Selected and normal widths below are both 24dp, so the current page's bar
                // differs from the others only by color.
                val normalColor = ContextCompat.getColor(context, R.color.black_20)
                mIndicator?.let { it.indicatorConfig.normalColor = normalColor }
                val selectedColor = ContextCompat.getColor(context, R.color.color_ff996da6)
                mIndicator?.let { it.indicatorConfig.selectedColor = selectedColor }
                val selectedWidth = 24f.dp2px().toInt()
                mIndicator?.let { it.indicatorConfig.selectedWidth = selectedWidth }
                val normalWidth = 24f.dp2px().toInt()
                mIndicator?.let { it.indicatorConfig.normalWidth = normalWidth }
                val indicatorHeight = 5f.dp2px().toInt()
                mIndicator?.let { it.indicatorConfig.height = indicatorHeight }
                val indicatorSpace = 7f.dp2px().toInt()
                mIndicator?.let { it.indicatorConfig.indicatorSpace = indicatorSpace }

                setIndicatorGravity(IndicatorConfig.CENTER)
                // Only the bottom margin is set, lifting the centered indicator 25dp above the
                // banner's bottom edge.
                setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 25f.dp2px().toInt()))
                adapter?.mOnBannerListener = OnBannerListener { _, _ -> }
                mOnPageChangeListener = object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                }
            }
            // The same BannerBean instance is added three times, so the banner has three pages
            // that all bind identical data.
            val bannerItem = BannerBean(0L, "", "", "", "", 0L, "", 0L, 0L)
            banner?.setDatas(arrayListOf(bannerItem, bannerItem, bannerItem))

            // Selecting the VIP tab highlights it, clears the SVIP tab, shows the VIP panel and
            // defaults to the yearly VIP plan with its savings label. Every SVIP mark is cleared,
            // so after this click exactly one of the four selection marks is visible.
            textVip.setOnClickListenerEx {
                textVip.setBackgroundResource(R.drawable.bg_fff5eef6_stroke_ffc1a2ca_1dp_radus_8dp)
                textSvip.setBackgroundResource(0)

                clVip.isVisible = true
                clSVip.isVisible = false
                imageMonthVipSelected.isVisible = false
                imageYearVipSelected.isVisible = true
                textSaveYearVip.isVisible = true

                imageMonthSVipSelected.isVisible = false
                imageYearSVipSelected.isVisible = false
                textSaveYearSVip.isVisible = false
            }

            // Mirror of the VIP tab: highlights SVIP, shows its panel and defaults to the yearly
            // SVIP plan, clearing all VIP marks.
            textSvip.setOnClickListenerEx {
                textVip.setBackgroundResource(0)
                textSvip.setBackgroundResource(R.drawable.bg_fff5eef6_stroke_ffc1a2ca_1dp_radus_8dp)

                clVip.isVisible = false
                clSVip.isVisible = true
                imageMonthVipSelected.isVisible = false
                imageYearVipSelected.isVisible = false
                textSaveYearVip.isVisible = false

                imageMonthSVipSelected.isVisible = false
                imageYearSVipSelected.isVisible = true
                textSaveYearSVip.isVisible = true
            }

            // Each plan tile shows its own selection mark and hides the other three, keeping
            // exactly one mark visible across both tiers. A savings label is shown only alongside
            // a yearly selection of the same tier.
            imageMonthVip.setOnClickListenerEx {
                imageMonthVipSelected.isVisible = true
                imageYearVipSelected.isVisible = false
                textSaveYearVip.isVisible = false

                imageMonthSVipSelected.isVisible = false
                imageYearSVipSelected.isVisible = false
                textSaveYearSVip.isVisible = false
            }

            // Yearly VIP tile: the mark and the VIP savings label appear together.
            imageYearVip.setOnClickListenerEx {
                imageMonthVipSelected.isVisible = false
                imageYearVipSelected.isVisible = true
                textSaveYearVip.isVisible = true

                imageMonthSVipSelected.isVisible = false
                imageYearSVipSelected.isVisible = false
                textSaveYearSVip.isVisible = false
            }

            // Monthly SVIP tile: no savings label is shown, as with the monthly VIP tile.
            imageMonthSVip.setOnClickListenerEx {
                imageMonthVipSelected.isVisible = false
                imageYearVipSelected.isVisible = false
                textSaveYearVip.isVisible = false

                imageMonthSVipSelected.isVisible = true
                imageYearSVipSelected.isVisible = false
                textSaveYearSVip.isVisible = false
            }

            // Yearly SVIP tile: its mark and the SVIP savings label appear together.
            imageYearSVip.setOnClickListenerEx {
                imageMonthVipSelected.isVisible = false
                imageYearVipSelected.isVisible = false
                textSaveYearVip.isVisible = false

                imageMonthSVipSelected.isVisible = false
                imageYearSVipSelected.isVisible = true
                textSaveYearSVip.isVisible = true
            }


            // Strike-through is added to the paint's flags, so anti-aliasing and the rest stay.
            textMonthVipOldPrice.paint.flags = textMonthVipOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            textYearVipOldPrice.paint.flags = textYearVipOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            textMonthSVipOldPrice.paint.flags = textMonthSVipOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            textYearSVipOldPrice.paint.flags = textYearSVipOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            // Loading and Error branches leave the price views unchanged, so they keep whatever
            // text they had before.
            vipViewModel.vipShopLiveData.observe(this@OpenVipActivity, EventObserver {
                when (it) {
                    is State.Loading -> {

                    }
                    is State.Success -> {
                        val baseResponse = it.data
                        // Each item is routed by level (1 fills the VIP views, 2 the SVIP views)
                        // and feeType (1 the monthly views, 2 the yearly ones). For example, level
                        // 2 with feeType 1 fills textMonthSVipPrice, textMonthSVipOldPrice and
                        // textPriceMonthDaySVip. Items with other values are ignored, and if two
                        // items share a level and feeType, the later one overwrites the earlier.
                        baseResponse.data.data.forEach { data ->
                            if (data.level == 1) {
                                if (data.feeType == 1) {
                                    textMonthVipPrice.text = data.price
                                    textMonthVipOldPrice.text = data.oldPrice
                                    // The daily price is inserted into the localized
                                    // price_every_day template.
                                    textPriceMonthDay.text =
                                        String.format(ResourcesUtil.getString(R.string.price_every_day),data.dailyPrice)
                                } else if (data.feeType == 2) {
                                    textYearVipPrice.text = data.price
                                    textYearVipOldPrice.text = data.oldPrice
                                    textPriceVipYearDay.text =
                                        String.format(ResourcesUtil.getString(R.string.price_every_day),data.dailyPrice)
                                }
                            } else if (data.level == 2) {
                                if (data.feeType == 1) {
                                    textMonthSVipPrice.text = data.price
                                    textMonthSVipOldPrice.text = data.oldPrice
                                    textPriceMonthDaySVip.text =
                                        String.format(ResourcesUtil.getString(R.string.price_every_day),data.dailyPrice)
                                } else if (data.feeType == 2) {
                                    textYearSVipPrice.text = data.price
                                    textYearSVipOldPrice.text = data.oldPrice
                                    textPriceSVipYearDay.text =
                                        String.format(ResourcesUtil.getString(R.string.price_every_day),data.dailyPrice)
                                }
                            }
                        }
                    }
                    is State.Error -> {

                    }
                }

            })

            // The Loading event is posted before the request starts, and the observer above is
            // already registered to receive it.
            vipViewModel.vipShopLiveData.postValue(Event(State.loading()))
            vipViewModel.getVipShopList("1")


            vipViewModel.vipDescriptionLiveData.observe(this@OpenVipActivity,EventObserver {
                when(it){
                    is State.Loading -> {

                    }
                    is State.Success -> {
                        // Loads the description's mainImg into the benefits image, passing the
                        // bundled benefits drawable and a flag to loadImage.
                        Glide.with(this@OpenVipActivity)?.loadImage(imageQuanyi, it.data.data.mainImg, ResourcesUtil.getDrawable(R.drawable.img_vip_quanyi), true)
                    }
                    is State.Error -> {

                    }
                }
            })
            // Same order as the price list: the observer is registered, then Loading is posted,
            // then the request is made.
            vipViewModel.vipDescriptionLiveData.postValue(Event(State.loading()))
            vipViewModel.vipDescription()
        }

    }

    /**
     * Stops the banner whenever the activity leaves the foreground, paired with the start in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        dataBinding?.apply {
            banner?.stop()
        }
    }

    /**
     * Restarts the banner on every return to the foreground, including the first resume after
     * bindDataToView has set up its data.
     */
    override fun onResume() {
        super.onResume()
        dataBinding?.apply {
            banner?.start()
        }
    }
}
