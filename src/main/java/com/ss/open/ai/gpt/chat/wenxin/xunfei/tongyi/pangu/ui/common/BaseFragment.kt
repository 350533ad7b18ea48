/*
 * Gives every fragment a data-binding view inflated from the layout id its subclass supplies, and
 * a Glide request manager tied to the fragment. onAttach sets up image loading, onCreateView
 * builds the binding, and onResume calls onInitData once per created view.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.RequestManager

abstract class BaseFragment<T: ViewDataBinding> : Fragment(){
    lateinit var dataBinding:T
    lateinit var mGlide: RequestManager
    var isInit: Boolean =false

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        //应用层
        mGlide = Glide.with(this)
        //framework层
        val glide = Glide.get(context)
        // Glide.get returns the shared instance, so this lowers the memory cache for the whole
        // app, not just this fragment.
        glide.setMemoryCategory(MemoryCategory.LOW)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding= DataBindingUtil.inflate(inflater,getContentViewId(),container,false)
        dataBinding.lifecycleOwner=this
        return dataBinding.root
    }

    abstract fun getContentViewId(): Int

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs onInitData on the first resume only, skipping later pause/resume cycles;
        // onDestroyView clears the flag so a rebuilt view initializes again.
        if(!isInit){
            isInit=true
            onInitData()
        }


    }

    open fun onInitData() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
        isInit=false
    }

    final override fun onLowMemory() {
        //销毁所有缓存的图片
        this.context?.let { Glide.get(it).clearMemory() }
        super.onLowMemory()
    }

}
