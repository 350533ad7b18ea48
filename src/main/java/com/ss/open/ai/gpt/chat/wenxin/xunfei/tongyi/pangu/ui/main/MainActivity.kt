/*
 * Hosts a three-page ViewPager kept in two-way sync with a bottom navigation bar. The first
 * onStart of each activity instance records whether this is a cold launch, then calls appStart.
 * Whenever the window gains focus, the system clipboard is synced into the view model; every focus
 * change, gained or lost, is posted to keyboardSetup.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import android.util.Log

import androidx.activity.viewModels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.FcitxApplication
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.ClipboardManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityMainBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.ViewPagerAdapter

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appStart

class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModels()

    /**
     * A null binding skips all setup, but a non-null binding of another type throws, because the
     * cast uses as rather than as?.
     */
    override fun bindDataToView() {
        (dataBinding as ActivityMainBinding?)?.let { binding ->
            val fragmentAdapter = ViewPagerAdapter(supportFragmentManager)
            binding.viewPager.apply {
                // Pages within three of the current index are retained, so with indices 0 to 2 all
                // three fragments stay alive across switches.
                offscreenPageLimit = 3
                adapter = fragmentAdapter
            }
            binding.bottomNavigationView.apply {
                // A null tint list shows the menu icons in their own colours.
                itemIconTintList = null
                setOnItemSelectedListener { menuItem ->
                    binding.viewPager.currentItem = when (menuItem.itemId) {
                        R.id.ai_fragment -> 0
                        R.id.keyboard_fragment -> 1
                        R.id.my_fragment -> 2
                        else -> 0
                    }
                    true
                }
                // Keep the bottom navigation selection in sync with the swiped page
                binding.viewPager.addOnPageChangeListener(object :
                    androidx.viewpager.widget.ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        when (position) {
                            // Setting selectedItemId fires the item-selected listener above, which
                            // sets currentItem to the page already showing.
                            0 -> binding.bottomNavigationView.selectedItemId =
                                R.id.ai_fragment

                            1 -> binding.bottomNavigationView.selectedItemId =
                                R.id.keyboard_fragment

                            2 -> binding.bottomNavigationView.selectedItemId =
                                R.id.my_fragment
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    /**
     * This is per-instance state, so a recreated activity runs the block again, but by then
     * coldLaunchPending is already false.
     */
    public var isHomePageCreated = false

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground; this guard limits the block to the first
        // one.
        if (!isHomePageCreated) {
            // apply returns the original coldLaunchPending value, so isColdLaunch receives it before
            // coldLaunchPending is cleared; only the first MainActivity start after it is set sees true.
            FcitxApplication.isColdLaunch = FcitxApplication.coldLaunchPending.apply {
                FcitxApplication.coldLaunchPending = false
            }
            isHomePageCreated = true
            Log.e("ColdApplication", "------------MainActivity----ColdApplication:onStart")
            appStart()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The clipboard is read only while the window has focus, because Android restricts
            // clipboard reads to the focused app.
            ClipboardManager.syncSysClip(viewModel.clipLiveData)
        }
        // Focus loss is posted as false too, and postValue delivers only the latest value if
        // several are posted before the main thread dispatches.
        viewModel.keyboardSetup.postValue(hasFocus)
    }

    override fun getContentViewId() = R.layout.activity_main

    override fun onResume() {
        super.onResume()
    }

    override fun supportToolbar() = false

}
