/*
 * Keeps its own copy of the banner beans and binds each bean to one image view, loading
 * getAvatar() through Glide with the subclass's placeholder. setDatas replaces the whole list. A
 * click on a page reports its bean and current adapter position to mOnBannerListener.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.banner.BannerBean;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnBannerListener;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pages: one image a bean (layout banner_image), its placeholder given by the subclass.
 */
public abstract class BannerImageAdapter extends RecyclerView.Adapter<BannerImageAdapter.ImageHolder> {

    public RequestManager mGlide;
    public OnBannerListener mOnBannerListener;
    /**
     * A private copy, so later changes to the list passed to setDatas do not reach the pages. A
     * null list leaves the pages empty.
     */
    private final List<BannerBean> mDatas = new ArrayList<>();

    /** The drawable shown until (or instead of) the bean's image. */
    protected abstract int getPlaceholderRes();

    public void setDatas(List<BannerBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A full refresh, because the new list can differ from the old one in size and order.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        BannerBean bean = mDatas.get(position);
        // An outside RequestManager is used when one is set; otherwise
        // Glide.with(holder.imageView) is asked on each bind.
        RequestManager glide = mGlide != null ? mGlide : Glide.with(holder.imageView);
        UtilsKt.loadImage(glide, holder.imageView, bean.getAvatar(),
                ContextCompat.getDrawable(holder.imageView.getContext(), getPlaceholderRes()), false);
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                // The position is read at click time, because the holder may have moved since
                // binding. The bean is the one captured when the holder was bound.
                mOnBannerListener.OnBannerClick(bean, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivBanner);
        }
    }
}
