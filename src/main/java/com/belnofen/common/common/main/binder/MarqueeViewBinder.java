/*
 * Turns a NoticeListItem into the list of content strings the MarqueeView scrolls, and maps a
 * tapped position back to the NoticeBean at the same index. That mapping holds because texts are
 * added in list order.
 */
package com.belnofen.common.common.main.binder;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.common.main.model.item.NoticeListItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.widget.MarqueeView;

import java.util.ArrayList;

/**
 * Notice row: the notices' contents scroll in a MarqueeView; a tap reports the notice shown.
 */
public class MarqueeViewBinder extends BaseItemBinder<NoticeListItem> {

    /**
     * Called without a null check on every tap, so the constructor must be given one.
     */
    private final NoticeListener listener;

    public MarqueeViewBinder(NoticeListener listener) {
        super(R.layout.item_home_notice);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull NoticeListItem item) {
        MarqueeView marqueeView = holder.getView(R.id.marquee_view);
        ArrayList<String> texts = new ArrayList<>();
        for (NoticeBean bean : item.getList()) {
            texts.add(bean.getContent());
        }
        // position indexes item.getList() directly, so the texts and the notice list must keep the
        // same length and order.
        marqueeView.setOnItemClickListener((position, textView) -> listener.onNoticeClick(item.getList().get(position)));
        marqueeView.startWithList(texts, 1);
    }

    public interface NoticeListener {
        void onNoticeClick(NoticeBean noticeBean);
    }
}
