/*
 * Adds a stored pinyin string to the index bean. Subclasses name the text to convert through
 * getTarget, and isNeedToPinyin returns true unless a subclass overrides it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.indexlib.IndexBar.bean;

/**
 * 带拼音字段的索引实体基类
 */

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;


    /**
     * 返回需要转换成拼音的字符串，由子类实现
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * 是否需要转换成拼音
     */
    public boolean isNeedToPinyin() {
        return true;
    }

}
