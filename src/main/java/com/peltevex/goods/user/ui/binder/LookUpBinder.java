/*
 * Binds invoice-title rows into item_look_up. Delete opens a confirmation dialog, and edit opens
 * the add-invoice route with a LookUpExtra. The first row's name is set in two steps: plain text
 * at once, then a posted runnable swaps in a spanned copy ending in a marker image.
 */
package com.peltevex.goods.user.ui.binder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.extra.LookUpExtra;
import com.peltevex.goods.user.model.item.LookUpItem;

public class LookUpBinder extends BaseItemBinder<LookUpItem> {

    public LookUpBinder() {
        super(R.layout.item_look_up);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, LookUpItem item) {
        TextView tvName = holder.getView(R.id.tv_company_name);

        // Only the row at adapter position 0 gets the fixed sample name with the default marker;
        // a recycled row at another position is emptied.
        if(holder.getAdapterPosition() == 0) {
            setDefault(tvName, "示例商贸集团示例商贸集团  ");
        } else {
            tvName.setText("");
        }
        holder.getView(R.id.tv_delete).setOnClickListener((view) -> delete());
        holder.getView(R.id.tv_edit).setOnClickListener((view) -> RouterManager.getInstance().go("/activity/user/addInvoice", new LookUpExtra(2)));
    }

    private void setDefault(TextView textView, final String str) {
        textView.setText(str);
        // The span is built later on the view's message queue, so until it runs the row shows the
        // plain text set above.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // The added space gives the ImageSpan a character to replace, so the name stays
                // readable. For the sample string, 12 characters plus two spaces plus this one
                // give length 15, and the image covers only index 14.
                SpannableString spanStr = new SpannableString( str + " ");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_look_up_default);

                // Without explicit bounds the drawable would have empty bounds, and the span would
                // draw nothing.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // The image's bottom sits on the text baseline.
                spanStr.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), spanStr.length() - 1, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                textView.setText(spanStr);
            }
        });
    }

    private void delete() {
        AutoDialogHelper.showContent(mContext, "删除后将看不到该发票抬头，您确定要删除吗？", () -> {

        });
    }
}
