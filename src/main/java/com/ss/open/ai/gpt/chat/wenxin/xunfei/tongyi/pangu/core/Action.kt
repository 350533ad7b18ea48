package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/** An entry of the engine's status area. */
class Action
