/*
 * Renders one carrier quote on an order: a circular avatar with a default image, the name, the
 * price text and a time. The colours are dimmed unless the quote is the accepted one. When the
 * quote has an offer history list, the shown time comes from the first history entry, and a nested
 * list of QuoteHistoryBinder rows is built and collapsed behind a toggle. Otherwise the time comes
 * from the quote itself and the history views are hidden.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.QuoteHistoryItem;
import com.peltevex.goods.goods.model.item.QuoteItem;

public class OrderQuoteBinder extends BaseItemBinder<QuoteItem> {

    public OrderQuoteBinder() {
        super(R.layout.item_quote_order);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, QuoteItem item) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // The same default avatar serves as both the loading image and the error image, so a
        // missing or failed URL looks the same as one still loading.
        ILoader.Options options = ILoader.Options.circleOptions();
        options.loadingResId = R.mipmap.ic_default_avatar;
        options.loadErrorResId = R.mipmap.ic_default_avatar;
        LoaderManager.getLoader().loadNet(ivAvatar, item.getUser_icon_url(), options);
        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.tv_price, "报价：" + item.getTransport_cost() + "元");

        TextView tvSuccess = holder.getView(R.id.tv_success);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);

        if (item.isOffer()) {
            tvSuccess.setVisibility(View.VISIBLE);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.common_222222));
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_222222));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_66));
        } else {
            tvSuccess.setVisibility(View.GONE);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_color_94));
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_94));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_94));
        }

        long offer_time;
        // When history exists, the time shown comes from the first history entry rather than from
        // the quote's own offer_time.
        if (ListUtils.isNotEmpty(item.getOffer_for_goods_list())) {
            offer_time = StringUtils.getLongToString(item.getOffer_for_goods_list().get(0).getOffer_time());
            showHistory(holder, item);
        } else {
            offer_time = StringUtils.getLongToString(item.getOffer_time());
            // Both the toggle group and the list are hidden here. A recycled holder that last
            // showed a quote with history would otherwise keep showing that history.
            holder.getView(R.id.group_history).setVisibility(View.GONE);
            holder.getView(R.id.rc_history).setVisibility(View.GONE);
        }
        // Whichever source supplied offer_time, it is shown as year-month-day hour:minute:second.
        holder.setText(R.id.tv_time, TimeUtils.getFormatDate(offer_time, "yyyy-MM-dd HH:mm:ss"));
    }

    private void showHistory(BaseViewHolderMulti holder, QuoteItem item) {
        TextView tvHistory = holder.getView(R.id.tv_history);
        ImageView ivHistory = holder.getView(R.id.iv_history_quote);
        RecyclerView rcHistory = holder.getView(R.id.rc_history);

        // The expand state lives in the TextView's tag: "0" means collapsed and "1" means
        // expanded. It is reset on every bind, so a recycled holder always starts collapsed with
        // the down arrow.
        tvHistory.setTag("0");
        rcHistory.setVisibility(View.GONE);
        ivHistory.setImageResource(R.mipmap.ic_arrow_down_gray);
        tvHistory.setOnClickListener(v -> {
            if (v.getTag().equals("0")) {
                v.setTag("1");
                rcHistory.setVisibility(View.VISIBLE);
                ivHistory.setImageResource(R.mipmap.ic_arrow_top_gray);
            } else {
                v.setTag("0");
                rcHistory.setVisibility(View.GONE);
                ivHistory.setImageResource(R.mipmap.ic_arrow_down_gray);
            }
        });

        // Each bind builds a new layout manager and adapter, so each holder's nested list holds
        // only the current quote's history entries.
        rcHistory.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(QuoteHistoryItem.class, new QuoteHistoryBinder());
        rcHistory.setAdapter(adapter);
        adapter.setItems(item.getOffer_for_goods_list());

        Group group_history = holder.getView(R.id.group_history);
        // The toggle group appears only with more than one history entry. With exactly one entry
        // the group stays hidden and the nested list stays collapsed, so that entry only supplies
        // the time.
        if (item.getOffer_for_goods_list().size() > 1) {
            group_history.setVisibility(View.VISIBLE);
        } else {
            group_history.setVisibility(View.GONE);
        }
    }
}
