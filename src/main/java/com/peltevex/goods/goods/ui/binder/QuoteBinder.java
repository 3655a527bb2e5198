/*
 * Binds one carrier quote as a list row showing the carrier's avatar, name and deal count, four
 * cost lines, the total price, a confirm/cancel button and a collapsible history of earlier
 * quotes. Taps on the confirm and call views go out through QuoteListener, while the view-goods
 * and avatar taps open routes directly. The confirm button's state depends on every item in the
 * parent adapter: once any quote is offered, the confirm button on every other quote is disabled.
 * The history list gets its own adapter on each bind, and its expanded state is kept in the toggle
 * view's tag.
 */
package com.peltevex.goods.goods.ui.binder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.QuoteHistoryItem;
import com.peltevex.goods.goods.model.item.QuoteItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Row binder for QuoteItem, inflating item_quote_m; the listener may be null, in which case the
 * confirm and call taps do nothing.
 */
public class QuoteBinder extends BaseItemBinder<QuoteItem> {
    /**
     * Formats every cost with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private QuoteListener listener;

    public QuoteBinder(QuoteListener listener) {
        super(R.layout.item_quote_m);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, QuoteItem item) {
        holder.getView(R.id.tv_confirm).setOnClickListener(v -> {
            if (null != listener) {
                listener.onConfirm(item);
            }
        });
        holder.getView(R.id.tv_call).setOnClickListener(v -> {
            if (null != listener) {
                listener.onCall(item);
            }
        });
        holder.getView(R.id.tv_to_see).setOnClickListener(v -> {
            // Ignores repeated taps within 800 ms so the goods screen is not opened twice.
            if (!ClickUtils.isFastClick(800)) {
                RouterManager.getInstance().go("/activity/goods/obtain", new DefaultExtra(item));
            }
        });
        setBtnState(holder, item);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // Circular avatar that falls back to the default avatar image both while loading and on
        // error.
        ILoader.Options options = ILoader.Options.circleOptions();
        options.loadingResId = R.mipmap.ic_default_avatar;
        options.loadErrorResId = R.mipmap.ic_default_avatar;
        LoaderManager.getLoader().loadNet(ivAvatar, item.getUser_icon_url(), options);
        holder.getView(R.id.iv_avatar).setOnClickListener(v ->
                RouterManager.getInstance()
                        .go("/common/user/personCenter", new DefaultExtra(item.getUser_id())));
        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.tv_order_num, item.getUser_car_deal());
        // Each cost line is "label: amount 元"; the amount is parsed to a double and reformatted,
        // so getZeroText receives the same string that sits inside the line.
        StringBuffer ypSb = new StringBuffer();
        String yp = decimalFormat.format(StringUtils.getDoubleToString(item.getPickupCost()));
        holder.setText(R.id.tv_yp, getZeroText(ypSb.append("预付: ").append(yp).append(" 元").toString(), yp));
        StringBuffer dpSb = new StringBuffer();
        String dp = decimalFormat.format(StringUtils.getDoubleToString(item.getUnloadCost()));
        holder.setText(R.id.tv_dp, getZeroText(dpSb.append("到付: ").append(dp).append(" 元").toString(), dp));
        StringBuffer opSb = new StringBuffer();
        String op = decimalFormat.format(StringUtils.getDoubleToString(item.getOilCost()));
        holder.setText(R.id.tv_op, getZeroText(opSb.append("油卡: ").append(op).append(" 元").toString(), op));
        StringBuffer wpSb = new StringBuffer();
        String wp = decimalFormat.format(StringUtils.getDoubleToString(item.getReceiptCost()));
        holder.setText(R.id.tv_wp, getZeroText(wpSb.append("尾款: ").append(wp).append(" 元").toString(), wp));
        // The total price is plain text with no span styling, unlike the four cost lines above.
        holder.setText(R.id.tv_price, decimalFormat.format(StringUtils.getDoubleToString(item.getTransport_cost())) + " 元");
        showHistory(holder, item);
    }

    /**
     * Styles only the amount inside a cost line: it starts at index 4 because each label ("预付: ",
     * "到付: ", "油卡: ", "尾款: ") is four characters. For "预付: 0.00 元" the span covers indexes 4 to 8
     * and uses #E3E3E3. Any nonzero amount is bolded and colored #313131 instead.
     */
    private SpannableString getZeroText(String str, String num) {
        SpannableString spanStr = new SpannableString(str);
        if (StringUtils.getDoubleToString(num) == 0) {
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#E3E3E3")), 4, 4 + num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#313131")), 4, 4 + num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    /**
     * An offered quote shows "取消交易" (cancel the deal) in red and stays enabled. Otherwise the
     * button shows "确认成交" (confirm the deal) and is green, or gray and disabled if another quote
     * in the list is already offered.
     */
    private void setBtnState(BaseViewHolderMulti holder, QuoteItem item) {
        TextView tvConfirm = holder.getView(R.id.tv_confirm);
        if (item.isOffer()) {
            tvConfirm.setText("取消交易");
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_border_red_r16);
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.root_red));
        } else {
            tvConfirm.setText("确认成交");
            if (getIsOneConfirm()) {
                tvConfirm.setEnabled(false);
                tvConfirm.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.color_dddddd));
            } else {
                tvConfirm.setEnabled(true);
                tvConfirm.setBackgroundResource(R.drawable.shape_bg_border_green_r16);
                tvConfirm.setTextColor(mContext.getResources().getColor(R.color.root_green));
            }
        }
    }

    /**
     * Scans every item in the parent adapter, not just this row, and returns true at the first
     * QuoteItem whose isOffer() is true. The cast requires the adapter's item list to be an
     * ArrayList.
     */
    private boolean getIsOneConfirm() {
        ArrayList<?> beanList = (ArrayList<?>) getAdapter().getItems();
        for (Object o : beanList) {
            if (o instanceof QuoteItem && ((QuoteItem) o).isOffer()) {
                return true;
            }
        }
        return false;
    }

    private void showHistory(BaseViewHolderMulti holder, QuoteItem item) {
        TextView tvHistoryQuote = holder.getView(R.id.tv_history_quote);
        ImageView ivHistoryQuote = holder.getView(R.id.iv_history_quote);
        RecyclerView rcHistory = holder.getView(R.id.rc_history);
        // Resetting the tag, visibility and arrow on every bind makes recycled rows start
        // collapsed instead of keeping another item's expanded state.
        tvHistoryQuote.setTag("0");
        rcHistory.setVisibility(View.GONE);
        ivHistoryQuote.setImageResource(R.mipmap.ic_arrow_down_gray);
        tvHistoryQuote.setOnClickListener((v) -> {
            // Tag "0" means collapsed and "1" means expanded; each tap flips it and swaps the
            // arrow icon.
            if (v.getTag().equals("0")) {
                v.setTag("1");
                rcHistory.setVisibility(View.VISIBLE);
                ivHistoryQuote.setImageResource(R.mipmap.ic_arrow_top_gray);
            } else {
                v.setTag("0");
                rcHistory.setVisibility(View.GONE);
                ivHistoryQuote.setImageResource(R.mipmap.ic_arrow_down_gray);
            }
        });
        rcHistory.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter is built on each bind, so the history shown always comes from the
        // current item.
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        mAdapter.register(QuoteHistoryItem.class, new QuoteHistoryBinder());
        rcHistory.setAdapter(mAdapter);
        mAdapter.setItems(item.getOffer_for_goods_list());
        // The toggle appears only when there are two or more history entries; with a null list or
        // a single entry, the toggle, the arrow and the list are all hidden.
        if (null != item.getOffer_for_goods_list() && item.getOffer_for_goods_list().size() > 1) {
            tvHistoryQuote.setVisibility(View.VISIBLE);
            ivHistoryQuote.setVisibility(View.VISIBLE);
        } else {
            tvHistoryQuote.setVisibility(View.GONE);
            ivHistoryQuote.setVisibility(View.GONE);
            rcHistory.setVisibility(View.GONE);
        }
    }

    public interface QuoteListener {
        void onConfirm(QuoteItem item);

        void onCall(QuoteItem item);
    }
}
