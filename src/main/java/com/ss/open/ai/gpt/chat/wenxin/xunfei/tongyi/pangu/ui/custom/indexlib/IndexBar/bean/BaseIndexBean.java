/*
 * Index entity base that holds the tag an index bar groups by. By default the suspension tag is
 * that same tag and the suspension header is shown; subclasses can override both.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.indexlib.IndexBar.bean;

/**
 * 索引实体基类
 */

public abstract class BaseIndexBean {

    private String baseIndexTag;

    /**
     * 获取索引字符
     */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * 设置索引字符
     */
    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        // Returns this so that calls can be chained.
        return this;
    }

    /**
     * 返回悬停栏的索引，默认就是索引字符
     */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    /**
     * 是否需要显示悬停索引，默认返回true
     */
    public boolean isShowSuspension() {
        return true;
    }
}
