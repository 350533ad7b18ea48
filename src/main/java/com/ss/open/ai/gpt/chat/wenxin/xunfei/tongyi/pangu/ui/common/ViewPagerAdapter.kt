/*
 * Supplies the main screen's pager with its fragments, one for each fixed position.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.KeyboardFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MyFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai.AiFragment

/** The main screen's pages: AI (0), Keyboard (1), My (2). Only the shown page is resumed. */
class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 3

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so each
     * call builds a new one. Any position other than 0 or 1 yields MyFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AiFragment()
        1 -> KeyboardFragment()
        else -> MyFragment()
    }
}
