/*
 * Runs account cancellation. The user must tick a confirmation box, then a dialog collects a
 * password and calls the view model's cancellation, and this activity reacts to the result. The
 * box can be toggled from its surrounding frame or from its hint text. On success the main screen
 * opens and a logged-out toast appears. On error the state's message is shown.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.content.Intent
import android.text.Html
import androidx.activity.viewModels
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast.ToastUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityCancellationBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.UserViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class CancellationActivity : BaseActivity() {

	/**
	 * Shared with CancellationDialog, which reaches it through the listener's activity reference
	 * to start cancellation.
	 */
	val userViewModel: UserViewModel by viewModels()

	override fun getContentViewId(): Int {
		return R.layout.activity_cancellation
	}

	override fun getTitleResId(): Int {
		return R.string.cancellation_sure_title
	}

	override fun supportToolbar(): Boolean {
		return true
	}

	override fun bindDataToView() {
		val mBinding = dataBinding as ActivityCancellationBinding?
		if (mBinding != null) {

			// The message string holds HTML markup, so it is parsed into styled text before it is
			// shown.
			val htmlAsSpanned = Html.fromHtml(getString(R.string.cancellation_sure_read_message))

			mBinding.htmlText.text = htmlAsSpanned
			mBinding.frameSureRead.setOnClickListenerEx({
				mBinding.cbSureRead.isChecked = mBinding.cbSureRead.isChecked.not()
			})

			mBinding.tvSureReadHint.setOnClickListenerEx({
				mBinding.cbSureRead.isChecked = mBinding.cbSureRead.isChecked.not()
			})

			mBinding.btnCancellation.setOnClickListener {
				// With the box unticked the dialog never opens, so cancellation can't start from
				// this screen.
				if (mBinding.cbSureRead.isChecked.not()) {
					ToastUtil.showToast(getString(R.string.im_sure_read_message_hint))
					return@setOnClickListener
				}
				val dialog = CancellationDialog(this)
				// The listener carries both the dialog and this activity, so the dialog can read
				// its own password field and reach the view model.
				dialog.dialogOnButtonClickListener = CancellationDialogOnButtonClickListener(dialog, this)
				dialog.show()
			}
		}

		// This is registered even when the binding is null, so results are still handled.
		userViewModel.cancellationLiveData.observe(this, EventObserver {
			when (it) {
				is State.Loading -> {
				}

				is State.Success -> {
					// 成功，进入主界面
					val intent = Intent(this@CancellationActivity, MainActivity::class.java)
					// The main screen is started without finishing this activity.
					startActivity(intent)

					ToastUtil.showToast(ResourcesUtil.getString(R.string.log_out_success))
				}

				is State.Error -> {
					ToastUtil.showToast(it.message)
				}
			}
		})
	}
}
