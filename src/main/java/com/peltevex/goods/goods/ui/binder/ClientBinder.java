/*
 * Shows a client's code and customer name. A tap on the row hands the bound ClientItem to the
 * check listener, which may be null.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.ClientItem;

public class ClientBinder extends BaseItemBinder<ClientItem> {

    private ClientCheckListener clientCheckListener;

    public ClientBinder(ClientCheckListener clientCheckListener) {
        super(R.layout.item_client);
        this.clientCheckListener = clientCheckListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, ClientItem item) {

        holder.getView(R.id.cl_client).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientCheckListener != null) {
                    clientCheckListener.onCheck(item);
                }
            }
        });
        // Concatenating with "" turns any value into a String for setText. A null getter result
        // therefore shows as the text "null" instead of failing.
        holder.setText(R.id.tv_no, item.getClient_code() + "");
        holder.setText(R.id.tv_name, item.getCustomer_name() + "");
    }

    public interface ClientCheckListener {
        void onCheck(ClientItem clientItem);
    }
}
