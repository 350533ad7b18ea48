package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name: it hands on to the app's own mapper (and
 * through it to the base adapters' one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.DataBinderMapperImpl());
    }
}
