/*
 * Shows the password prompt for cancellation. Back closes the prompt. Confirm reads the password
 * field and, if it is not empty, asks the activity's view model to cancel.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.view.View
import android.widget.EditText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast.ToastUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.dialog.BaseDialog
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class CancellationDialog(
	activity: CancellationActivity,
) : BaseDialog(activity) {

	var dialogOnButtonClickListener: CancellationDialogOnButtonClickListener? = null

	override fun getLayoutId(): Int {
		return R.layout.dialog_cancel_lation
	}

	override fun initView() {
		findViewById<View>(R.id.back).setOnClickListenerEx({
			dismiss()
		})
		findViewById<View>(R.id.sureExit).setOnClickListenerEx({

			// If no listener was set, confirm does nothing.
			dialogOnButtonClickListener?.let {

				val password = it.dialog.findViewById<EditText>(R.id.editPassword).text.toString()
				// An empty entry only shows a toast, and the dialog stays open in both branches.
				if (password.isEmpty()) {
					ToastUtil.showToast(it.activity.getString(R.string.psw_not_empty))
				} else {
					it.activity.userViewModel.cancellation()
				}
			}

		})
	}
}
