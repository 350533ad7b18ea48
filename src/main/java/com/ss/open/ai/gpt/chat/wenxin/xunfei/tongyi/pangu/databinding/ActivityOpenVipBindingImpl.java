/*
 * Builds an ActivityOpenVipBinding from the inflated layout. The public constructor asks
 * mapBindings for a 47-slot array of views found by the 46 ids in sViewsWithIds. The private
 * constructor casts 28 of those slots into the base fields, reads several more into locals and
 * clears the root's tag. No variables or observable fields are bound, so the other methods only
 * manage one pending-rebind flag, and setVariable and onFieldChange always return false.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.Banner;

public final class ActivityOpenVipBindingImpl extends ActivityOpenVipBinding {

    /**
     * Ids map to slots 1 to 46 with no gaps or repeats; slot 0 is the root LinearLayout, which has
     * no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // View id -> index in the bound views array
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.frameBanner, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.cardAllVip, 4);
        sViewsWithIds.put(R.id.clAllVip, 5);
        sViewsWithIds.put(R.id.imageVipSelect, 6);
        sViewsWithIds.put(R.id.textVip, 7);
        sViewsWithIds.put(R.id.textSvip, 8);
        sViewsWithIds.put(R.id.frameAllVip, 9);
        sViewsWithIds.put(R.id.clVip, 10);
        sViewsWithIds.put(R.id.imageMonthVip, 11);
        sViewsWithIds.put(R.id.textSaveMonthVip, 12);
        sViewsWithIds.put(R.id.imageMonthVipSelected, 13);
        sViewsWithIds.put(R.id.textMonthSub, 14);
        sViewsWithIds.put(R.id.textYuan, 15);
        sViewsWithIds.put(R.id.textMonthVipPrice, 16);
        sViewsWithIds.put(R.id.textMonthVipOldPrice, 17);
        sViewsWithIds.put(R.id.textPriceMonthDay, 18);
        sViewsWithIds.put(R.id.imageYearVip, 19);
        sViewsWithIds.put(R.id.textSaveYearVip, 20);
        sViewsWithIds.put(R.id.imageYearVipSelected, 21);
        sViewsWithIds.put(R.id.textYearSub, 22);
        sViewsWithIds.put(R.id.textYearYuan, 23);
        sViewsWithIds.put(R.id.textYearVipPrice, 24);
        sViewsWithIds.put(R.id.textYearVipOldPrice, 25);
        sViewsWithIds.put(R.id.textPriceVipYearDay, 26);
        sViewsWithIds.put(R.id.clSVip, 27);
        sViewsWithIds.put(R.id.imageMonthSVip, 28);
        sViewsWithIds.put(R.id.textSaveMonthSVip, 29);
        sViewsWithIds.put(R.id.imageMonthSVipSelected, 30);
        sViewsWithIds.put(R.id.textMonthSubSVip, 31);
        sViewsWithIds.put(R.id.textYuanMonthSVip, 32);
        sViewsWithIds.put(R.id.textMonthSVipPrice, 33);
        sViewsWithIds.put(R.id.textMonthSVipOldPrice, 34);
        sViewsWithIds.put(R.id.textPriceMonthDaySVip, 35);
        sViewsWithIds.put(R.id.imageYearSVip, 36);
        sViewsWithIds.put(R.id.textSaveYearSVip, 37);
        sViewsWithIds.put(R.id.imageYearSVipSelected, 38);
        sViewsWithIds.put(R.id.textYearSubSVip, 39);
        sViewsWithIds.put(R.id.textYearYuanSVip, 40);
        sViewsWithIds.put(R.id.textYearSVipPrice, 41);
        sViewsWithIds.put(R.id.textYearSVipOldPrice, 42);
        sViewsWithIds.put(R.id.textPriceSVipYearDay, 43);
        sViewsWithIds.put(R.id.btnOpenVip, 44);
        sViewsWithIds.put(R.id.textVipHint, 45);
        sViewsWithIds.put(R.id.imageQuanyi, 46);
    }

    public ActivityOpenVipBindingImpl(@NonNull View view) {
        // 47 is the array length, one more than the highest slot (46), so every mapped id has a
        // place.
        this(view, ViewDataBinding.mapBindings(null, view, 47, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ActivityOpenVipBindingImpl(@NonNull View view, @NonNull Object[] objArr) {
        // Each cast pairs a base-constructor parameter with the slot its id maps to. For example,
        // the first argument, Banner, comes from slot 3 (R.id.banner), and the two
        // ConstraintLayouts come from slot 27 (clSVip) and then slot 10 (clVip). The order follows
        // the base parameter list, not the slot numbers.
        super(view, (Banner) objArr[3], (ConstraintLayout) objArr[27], (ConstraintLayout) objArr[10], (ImageView) objArr[28], (ImageView) objArr[30], (ImageView) objArr[11], (ImageView) objArr[13], (ImageView) objArr[46], (ImageView) objArr[36], (ImageView) objArr[38], (ImageView) objArr[19], (ImageView) objArr[21], (TextView) objArr[34], (TextView) objArr[33], (TextView) objArr[17], (TextView) objArr[16], (TextView) objArr[18], (TextView) objArr[35], (TextView) objArr[43], (TextView) objArr[26], (TextView) objArr[37], (TextView) objArr[20], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[42], (TextView) objArr[41], (TextView) objArr[25], (TextView) objArr[24]);
        this.mDirtyFlags = -1L;
        // If a view here has a different class than its cast, for example if btnOpenVip is not an
        // AppCompatButton, building the binding throws ClassCastException.
        AppCompatButton btnOpenVip = (AppCompatButton) objArr[44];
        CardView cardAllVip = (CardView) objArr[4];
        ConstraintLayout clAllVip = (ConstraintLayout) objArr[5];
        FrameLayout frameAllVip = (FrameLayout) objArr[9];
        CardView frameBanner = (CardView) objArr[2];
        ImageView imageVipSelect = (ImageView) objArr[6];
        TextView textMonthSub = (TextView) objArr[14];
        TextView textMonthSubSVip = (TextView) objArr[31];
        TextView textSaveMonthSVip = (TextView) objArr[29];
        TextView textSaveMonthVip = (TextView) objArr[12];
        TextView textVipHint = (TextView) objArr[45];
        TextView textYearSub = (TextView) objArr[22];
        TextView textYearSubSVip = (TextView) objArr[39];
        TextView textYearYuan = (TextView) objArr[23];
        TextView textYearYuanSVip = (TextView) objArr[40];
        TextView textYuan = (TextView) objArr[15];
        TextView textYuanMonthSVip = (TextView) objArr[32];
        // Slot 0 holds the root LinearLayout; clearing its plain tag does not touch the keyed
        // dataBinding tag set next.
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        linearLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks one rebind pending before requestRebind, so hasPendingBindings stays true until
        // executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
