/*
 * Pairs the dialog and activity that a confirm click needs.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

class CancellationDialogOnButtonClickListener(
	val dialog: CancellationDialog,
	val activity: CancellationActivity
)
