/*
 * Fills the one order-detail list row from the OrderDetailResponse held by an OrderDetailItem.
 * bindView reads that response, wires the expandable section headers, sets the status labels and
 * click targets, and then hands the trucker, money, goods, receipt, route and goods-value sections
 * to private helpers that each take the same holder and response. Screen jumps go through
 * RouterManager with a path string and an extra object, and phone calls go through
 * SystemUtils.call with mContext. The order status arrives as a string and is turned into a
 * number, and comparisons against 5, 6 and 7 choose the labels, the routes and which views are
 * visible.
 */
package com.peltevex.goods.order.ui.binder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnofen.common.common.car.extra.CarLocationExtra;
import com.belnofen.common.common.goods.model.extra.ChildOrderExtra;
import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.bean.ReceiptBean;
import com.belnofen.common.common.order.model.extra.GoodsInfoExtra;
import com.belnofen.common.common.order.model.extra.GoodsValueExtra;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.common.order.model.item.OrderDetailItem;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.statehandle.FeightStateHandle;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.manager.imagepreview.ImagePreviewInfo;
import com.belnofen.common.manager.imagepreview.ImagePreviewManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

import java.util.ArrayList;

/**
 * 运单详情条目
 */
public class OrderDetailBinder extends BaseItemBinder<OrderDetailItem> {
    /**
     * Binds rows to the item_order_detail layout, and every view id looked up below is read from
     * that layout.
     */
    public OrderDetailBinder() {
        super(R.layout.item_order_detail);
    }

    /**
     * Draws one row from top to bottom: the sub-order link, the expand toggles, the receipt and
     * insurance labels, the driver block and the evaluation row, then the helper sections, then
     * the customer block, whose texts the sub-order check at the end may overwrite. Nothing is
     * stored on the binder between binds.
     */
    @Override
    protected void bindView(BaseViewHolderMulti holder, OrderDetailItem item) {
        OrderDetailResponse orderDetailResponse = item.getOrderDetailResponse();
        // With no response the bind stops here, before any view is touched, so a recycled row
        // keeps the texts and listeners from its previous bind.
        if (orderDetailResponse == null) return;
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            // The listener reads the trucker info from the item when tapped, not when bound. A
            // missing trucker makes the tap do nothing, and otherwise the trucker id opens the
            // person center.
            if (item.getOrderDetailResponse().getTrucker_info() != null) {
                RouterManager.getInstance().go("/common/user/personCenter", new DefaultExtra(item.getOrderDetailResponse().getTrucker_info().getId()));
            }
        });
        // data and orderDetailResponse point at the same response object, and the code below uses
        // both names.
        OrderDetailResponse data = item.getOrderDetailResponse();
        LinearLayout ll_money_detail = holder.getView(R.id.ll_money_detail);
        LinearLayout ll_goods_detail = holder.getView(R.id.ll_goods_detail);
        RelativeLayout rl_driver_info = holder.getView(R.id.rl_driver_info);
        LinearLayout ll_receipt = holder.getView(R.id.ll_receipt);
        LinearLayout ll_receipt_info = holder.getView(R.id.ll_receipt_info);
        LinearLayout llOrderRelation = holder.getView(R.id.llOrderRelation);
        TextView tvOrderRelationNum = holder.getView(R.id.tvOrderRelationNum);

        ImageView iv_money_arrow = holder.getView(R.id.iv_money_arrow);
        ImageView iv_goods_arrow = holder.getView(R.id.iv_goods_arrow);
        LinearLayout llProject = holder.getView(R.id.ll_project);
        ConstraintLayout clClient = holder.getView(R.id.cl_client);
        ImageView iv_project_arrow = holder.getView(R.id.iv_project_arrow);
        // A sub-order count above zero shows the related-orders link with the count as text, for
        // example 3 shows "3". A count of zero or less hides the link and attaches no listener.
        if(data.getSubOrderNum()>0){
            llOrderRelation.setVisibility(View.VISIBLE);
            tvOrderRelationNum.setText(data.getSubOrderNum()+"");
            llOrderRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read through StringUtils.getDoubleToString. At 5 or above the
                    // child list opens with the two-argument extra. Below 5 it passes a third
                    // argument of true, and both extras carry the sub-order count and the group
                    // id.
                    if (StringUtils.getDoubleToString(item.getOrderDetailResponse().getOrder_status())>=5){
                        ChildOrderExtra childOrderExtra=new ChildOrderExtra(data.getSubOrderNum(),data.getOrderGroupId());
                        RouterManager.getInstance().go("/common/order/childGoodsList",childOrderExtra);
                    }else {
                        ChildOrderExtra childOrderExtra=new ChildOrderExtra(data.getSubOrderNum(),data.getOrderGroupId(),true);
                        RouterManager.getInstance().go("/common/order/childGoodsList",childOrderExtra);
                    }
                }
            });
        }else{
            llOrderRelation.setVisibility(View.GONE);
        }
        //费用展开
        holder.getView(R.id.ll_money).setOnClickListener(v -> {
            // isShown is true only when the panel and all its ancestors are visible. So while an
            // ancestor is hidden, a tap makes the panel visible instead of hiding it. A collapsed
            // panel gets the gray right arrow and an expanded one gets the small down arrow.
            if (ll_money_detail.isShown()) {
                ll_money_detail.setVisibility(View.GONE);
                iv_money_arrow.setImageResource(R.mipmap.ic_arrow_right_gray);
            } else {
                ll_money_detail.setVisibility(View.VISIBLE);
                iv_money_arrow.setImageResource(R.mipmap.ic_arrow_down_gray_small);
            }
        });
        //货物信息
        holder.getView(R.id.ll_goods).setOnClickListener(v -> {
            // Same toggle as the money section, applied to the goods detail panel and its arrow.
            if (ll_goods_detail.isShown()) {
                ll_goods_detail.setVisibility(View.GONE);
                iv_goods_arrow.setImageResource(R.mipmap.ic_arrow_right_gray);
            } else {
                ll_goods_detail.setVisibility(View.VISIBLE);
                iv_goods_arrow.setImageResource(R.mipmap.ic_arrow_down_gray_small);
            }
        });
        //客户信息展开
         holder.getView(R.id.ll_project).setOnClickListener(v -> {
            // Same toggle for the customer panel. The ll_project header it hangs on is itself
            // shown or hidden later by the confirmation check.
            if (clClient.isShown()) {
                clClient.setVisibility(View.GONE);
                iv_project_arrow.setImageResource(R.mipmap.ic_arrow_right_gray);
            } else {
                clClient.setVisibility(View.VISIBLE);
                iv_project_arrow.setImageResource(R.mipmap.ic_arrow_down_gray_small);
            }
        });
        //回单查看
        holder.getView(R.id.ll_receipt).setOnClickListener(v -> {
            // With at least one receipt, the upload screen opens with the order id, the receipt
            // list, the receipt requirement and the paper acceptance status from the response.
            // With no receipts the tap only shows a long "not uploaded yet" toast.
            if (ListUtils.isNotEmpty(data.getReceipt_list())){
                int paper_accept_status;
                if (ListUtils.isNotEmpty(data.getReceipt_list())){
                     paper_accept_status=1;
                }else{
                    paper_accept_status=2;
                }
                ReceiptExtra ReceiptExtra=new
                        ReceiptExtra(data.getOrder_id(),data.getReceipt_list(),data.getReceipt_require(),data.getPaper_accept_status(),paper_accept_status);
                RouterManager.getInstance().go("/common/goods/uploadReceipt",ReceiptExtra);
            }else {
                Toaster.showLongToast("暂未上传");
            }

        });


        // 保险
        TextView tvGuaranteeServiceStatus=holder.getView(R.id.tvllGuaranteeServiceStatus);
        // The guarantee label reads "purchased" in the yellow colour only when the insurance
        // object exists and its pay status is 2. A missing object or any other pay status shows
        // "not purchased" in the dark text colour.
        if (item.getOrderDetailResponse().getBusiInsurance()!=null){
            if (item.getOrderDetailResponse().getBusiInsurance().getPayStatus()==2){
                tvGuaranteeServiceStatus.setText("已购买");
                tvGuaranteeServiceStatus.setTextColor(mContext.getResources().getColor(R.color.yellow_F59A23));
                // The click to the purchased-service page is attached only in the paid case, and
                // the insurance object itself is passed as the route extra.
                holder.getView(R.id.llGuaranteeService).setOnClickListener(v -> {
                    RouterManager.getInstance().go("/common/order/guaranteeServicePurchased",item.getOrderDetailResponse().getBusiInsurance());
                });
            }else {
                tvGuaranteeServiceStatus.setText("未购买");
                tvGuaranteeServiceStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_black_33));
            }
        }else {
            tvGuaranteeServiceStatus.setText("未购买");
            tvGuaranteeServiceStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_black_33));
        }
        // 货物照片
        holder.getView(R.id.ll_goods_info).setOnClickListener(v -> RouterManager.getInstance().go("/common/order/getGoodsInfo", new GoodsInfoExtra(1, orderDetailResponse.getOrder_id())));

        // 车辆信息
        if (data.getDriver_info() != null && StringUtils.isNotBlank(data.getDriver_info().getName())) {
            // The driver block shows only when driver info exists and its name is not blank.
            // setCar is called only in that case.
            rl_driver_info.setVisibility(View.VISIBLE);
            setCar(holder, orderDetailResponse);
        } else {
            rl_driver_info.setVisibility(View.GONE);
        }
        // 回单信息
        if (ListUtils.isNotEmpty(data.getReceipt_list())){
            // The receipt label depends only on whether the receipt list is non-empty, not on how
            // many receipts it holds.
            holder.setText(R.id.tv_show_text,"已上传");
        }else {
            holder.setText(R.id.tv_show_text,"未上传");
        }

        // Only the exact status string "7" shows the evaluation row. The star text is set only
        // when the star level parses above zero, for example "4" shows "4星". Otherwise the text
        // view keeps its layout or earlier value.
        if(item.getOrderDetailResponse().getOrder_status().equals("7")){
            holder.getView(R.id.ll_evaluation).setVisibility(View.VISIBLE);
            if (StringUtils.getIntToString(item.getOrderDetailResponse().getStar_level())>0){
                holder.setText(R.id.tv_evaluation,item.getOrderDetailResponse().getStar_level()+"星");
                // 已评价过运单  展示运单
            }
        }else {
            holder.getView(R.id.ll_evaluation).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_evaluation).setOnClickListener(v -> {
            // The evaluation row's click is attached whatever the status. With a star level above
            // zero it opens the read-only evaluation page, and otherwise the edit page. Both are
            // keyed by order id and read from the item at tap time.
            if (StringUtils.getIntToString(item.getOrderDetailResponse().getStar_level())>0) {
                RouterManager.getInstance().go("/common/order/showEvaluation", new DefaultExtra(item.getOrderDetailResponse().getOrder_id()));
            }else {
                RouterManager.getInstance().go("/common/order/editEvaluation", new DefaultExtra(item.getOrderDetailResponse().getOrder_id()));

            }
        });

        //货主信息
        setCarOwner(holder, orderDetailResponse.getTrucker_info());
        //费用详情
        setMoney(holder, orderDetailResponse);
        //货物信息
        setGoods(holder, orderDetailResponse);
        //回单信息
        setReceipt(holder, orderDetailResponse);
        //路程设置
        setRoute(holder, orderDetailResponse);
        //运单保价
        setGoodsValue(holder, orderDetailResponse);
        //客户详情
        if (CMemoryData.getUserState().getIsconfirm()){
            // The customer block shows only when the in-memory user state reports isconfirm as
            // true. It then fills the project, client and customer number from the response.
            llProject.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_project, item.getOrderDetailResponse().getProject_name());
            holder.setText(R.id.tv_client, item.getOrderDetailResponse().getCustomer_name());
            holder.setText(R.id.tv_no, item.getOrderDetailResponse().getCustomer_no());
        }else{
            llProject.setVisibility(View.GONE);
        }
        // For grouped orders with sub-orders, an empty project or customer name is replaced with
        // the "multiple projects" or "multiple customers" placeholder. This runs after the block
        // above, so it overwrites the empty texts written there, and it writes even when that
        // block is hidden.
        if (data.getSubOrderNum()>0){

            if (TextUtils.isEmpty(item.getOrderDetailResponse().getProject_name())) {
                holder.setText(R.id.tv_project,"多项目");
            }
            if (TextUtils.isEmpty(item.getOrderDetailResponse().getCustomer_name())) {
                holder.setText(R.id.tv_client,"多客户");
            }
        }

        // The other-remark text is written last, into tv_goods_info.
        holder.setText(R.id.tv_goods_info,item.getOrderDetailResponse().getOther_remark());
    }


    /**
     * Fills the trucker header. The avatar is loaded from the icon url as a circle, with the car
     * avatar drawable as both the loading and the error image. The name is shown, and the deal
     * count follows the "成交量：" label. With null info nothing here is set or wired.
     */
    private void setCarOwner(BaseViewHolderMulti holder, OrderUserInfoBean userInfo) {
        if (userInfo != null) {
            ImageView iv_avatar = holder.getView(R.id.iv_avatar);
            ILoader.Options options = ILoader.Options.circleOptions();
            options.loadingResId = R.mipmap.ic_car_avatar;
            options.loadErrorResId = R.mipmap.ic_car_avatar;
            LoaderManager.getLoader().loadNet(iv_avatar, userInfo.getIcon_url(), options);
            holder.setText(R.id.tv_name, userInfo.getName());
            holder.setText(R.id.tv_order_num, "成交量：" + userInfo.getUser_make_a_bargain_sum());
            // The call button dials the trucker's mobile through SystemUtils.call, using mContext.
            holder.getView(R.id.tv_btn_call).setOnClickListener(v -> {
                SystemUtils.call(mContext, userInfo.getMobile());
            });
        }
    }

    /**
     * Writes the driver name and plate number. It also wires two buttons: tv_switch_driver dials
     * the driver, and tv_switch_car opens the car location screen. The null check repeats the one
     * bindView already made before calling here.
     */
    private void setCar(BaseViewHolderMulti holder, OrderDetailResponse orderDetailResponse) {
        OrderUserInfoBean driverInfo = orderDetailResponse.getDriver_info();
        if (driverInfo != null) {
            holder.setText(R.id.tv_driver_name, driverInfo.getName());
            holder.setText(R.id.tv_car_plant, driverInfo.getLicense_plate_number());
            // A status that parses above 6 hides the location button.
            if (StringUtils.getIntToString(orderDetailResponse.getOrder_status())>6){
                holder.getView(R.id.tv_switch_car).setVisibility(View.GONE);
            }
            holder.getView(R.id.tv_switch_driver).setOnClickListener(v -> SystemUtils.call(mContext, driverInfo.getMobile()));
            holder.getView(R.id.tv_switch_car).setOnClickListener(v->{
                // The location screen opens only when both latitude and longitude are non-blank.
                // The address detail and the phone go into the extra with them, and otherwise a
                // tap does nothing.
                if(StringUtils.isNotBlank(driverInfo.getLatitude()) && StringUtils.isNotBlank(driverInfo.getLongitude())){
                    CarLocationExtra extra = new CarLocationExtra(driverInfo.getLatitude() , driverInfo.getLongitude());
                    extra.setAddress(driverInfo.getDetail());
                    extra.setPhone(driverInfo.getMobile());
                    RouterManager.getInstance().go("/common/car/carLocation", extra);
                }
            });
        }
    }

    /**
     * Does nothing when the response has no freight info. The deposit, monthly and other-cost rows
     * go through FeightStateHandle.setFreightState with a row, an amount view, an optional status
     * view, an int status and a double amount. The pickup, gas-card, unload and receipt rows go
     * through setPrices with the raw strings.
     */
    private void setMoney(BaseViewHolderMulti holder, OrderDetailResponse orderDetailResponse) {
        FreightInfoBean freightInfoBean = orderDetailResponse.getFreight();
        if (freightInfoBean != null) {
            holder.setText(R.id.tv_other_money_name, freightInfoBean.getOther_cost_name());
            // The total transport cost shows with a 元 suffix, for example "1200" becomes "1200元".
            // An empty string shows "0元".
            holder.setText(R.id.tv_all_money, !StringUtils.isEmpty(freightInfoBean.getTransport_cost()) ? freightInfoBean.getTransport_cost() + "元" : "0元");
            LinearLayout llDeposit = holder.getView(R.id.ll_money_deposit);
            LinearLayout llMonth1 = holder.getView(R.id.ll_money_1);
            LinearLayout llMonth2 = holder.getView(R.id.ll_money_2);
            LinearLayout llMonth3 = holder.getView(R.id.ll_money_3);
            LinearLayout llMonth4 = holder.getView(R.id.ll_money_4);
            LinearLayout llMonth5 = holder.getView(R.id.ll_money_5);
            LinearLayout llMonth6 = holder.getView(R.id.ll_money_6);
            TextView hostDeposit = holder.getView(R.id.tv_host_deposit);
            TextView host1 = holder.getView(R.id.tv_host_1);
            TextView host2 = holder.getView(R.id.tv_host_2);
            TextView host3 = holder.getView(R.id.tv_host_3);
            TextView host6 = holder.getView(R.id.tv_host_6);
            TextView tvDeposit = holder.getView(R.id.tv_money_deposit);
            TextView tvMoney1 = holder.getView(R.id.tv_money_1);
            TextView tvMoney2 = holder.getView(R.id.tv_money_2);
            TextView tvMoney3 = holder.getView(R.id.tv_money_3);
            TextView tvMoney4 = holder.getView(R.id.tv_money_4);
            TextView tvMoney5 = holder.getView(R.id.tv_money_5);
            TextView tvMoney6 = holder.getView(R.id.tv_money_6);
            FeightStateHandle.setFreightState(llDeposit, tvDeposit, hostDeposit, StringUtils.getIntToString(freightInfoBean.getDeposit_status_value()), StringUtils.getDoubleToString(freightInfoBean.getDeposit_cost()), mContext);
            // This runs after setFreightState, so any text that call put into hostDeposit is
            // replaced here. A status above 5 shows "arrived", and anything else shows "arrives
            // after pickup".
            if (StringUtils.getIntToString(orderDetailResponse.getOrder_status()) > 5) {
                hostDeposit.setText("已到账");
            } else {
                hostDeposit.setText("提货后到账");
            }
            // The monthly row has no status view. Its status and amount are parsed from the
            // freight strings before the call.
            FeightStateHandle.setFreightState(llMonth4, tvMoney4, null, StringUtils.getIntToString(freightInfoBean.getMonth_status()), StringUtils.getDoubleToString(freightInfoBean.getMonth_cost()), mContext);
            // The other-cost row always passes status 0 and no status view. Only its amount comes
            // from the data.
            FeightStateHandle.setFreightState(llMonth5, tvMoney5, null, 0, StringUtils.getDoubleToString(freightInfoBean.getOther_cost()), mContext);
            setPrices(tvMoney1, freightInfoBean.getPickup_cost(), host1, freightInfoBean.getPickup_status());
            // The gas-card prepayment gets no status view, so setPrices only writes its amount,
            // and the next line hides its status text.
            setPrices(tvMoney2, freightInfoBean.getPrepayment_of_gasoline_card(), null, "0");
            host2.setVisibility(View.GONE);
            // The unload and receipt rows, like the pickup row above, pass their status strings
            // for setPrices to turn into labels.
            setPrices(tvMoney3, freightInfoBean.getUnload_cost(), host3, freightInfoBean.getUnload_status());
            setPrices(tvMoney6, freightInfoBean.getReceipt_cost(), host6, freightInfoBean.getReceipt_status());
        }
    }

    /**
     * 设置收发货方
     *
     * @param holder        holder
     * @param orderResponse orderResponse
     */
    private void setGoods(BaseViewHolderMulti holder, OrderDetailResponse orderResponse) {
        if (orderResponse != null) {
            // The sender and receiver names come from the sender() and receiver() helpers on their
            // info beans. They are concatenated with an empty string so that setText receives a
            // String.
            holder.setText(R.id.tv_order_no, orderResponse.getOrder_no());
            holder.setText(R.id.tv_sender_user, orderResponse.getSender_info().sender() + "");
            holder.setText(R.id.tv_sender_address, orderResponse.getSender_info().getAddress() + "");
            holder.setText(R.id.tv_receive_user, orderResponse.getReceiver_info().receiver() + "");
            holder.setText(R.id.tv_receive_address, orderResponse.getReceiver_info().getAddress() + "");

            // Each call icon is shown and dials only when its mobile is not blank, and a blank
            // mobile hides the icon. The listener reads the mobile again from the response at tap
            // time.
            if (StringUtils.isNotBlank(orderResponse.getSender_info().getSender_mobile())) {
                holder.getView(R.id.iv_call_sender).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_call_sender).setOnClickListener(v -> {
                    SystemUtils.call(mContext, orderResponse.getSender_info().getSender_mobile());
                });
            } else {
                holder.getView(R.id.iv_call_sender).setVisibility(View.GONE);
            }

            if (StringUtils.isNotBlank(orderResponse.getReceiver_info().getReceiver_mobile())) {
                holder.getView(R.id.iv_call_receive).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_call_receive).setOnClickListener(v -> {
                    SystemUtils.call(mContext, orderResponse.getReceiver_info().getReceiver_mobile());
                });

            } else {
                holder.getView(R.id.iv_call_receive).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads at most the first two receipt images into the two thumbnails, and later receipts are
     * not shown. A tap on a thumbnail opens the image previewer for that receipt's url. The cast
     * requires mContext to be a BaseActivity.
     */
    private void setReceipt(BaseViewHolderMulti holder, OrderDetailResponse orderResponse) {
        ImageView iv1 = holder.getView(R.id.iv_image_show_1);
        ImageView iv2 = holder.getView(R.id.iv_image_show_2);
        ArrayList<ReceiptBean> receiptList;
        if(ListUtils.isNotEmpty(orderResponse.getReceipt_list())){
            receiptList = orderResponse.getReceipt_list();
            // With exactly one receipt only the first thumbnail is loaded and wired, and the
            // second is left as it was.
            if (receiptList.size() > 0) {
                LoaderManager.getLoader().loadNet(iv1, receiptList.get(0).getReceipt_url());
                iv1.setOnClickListener(v -> {
                    ImagePreviewInfo imagePreviewInfo = new ImagePreviewInfo();
                    Rect vRect = new Rect();
                    // The visible rectangle is measured at tap time, so the preview bounds match
                    // where the thumbnail is on screen when tapped.
                    iv1.getGlobalVisibleRect(vRect);
                    imagePreviewInfo.setBounds(vRect);
                    imagePreviewInfo.setPath(receiptList.get(0).getReceipt_url());
                    ImagePreviewManager.getPreviewer().preview((BaseActivity) mContext, imagePreviewInfo);
                });
            }
            if (receiptList.size() > 1) {
                LoaderManager.getLoader().loadNet(iv2, receiptList.get(1).getReceipt_url());
                iv2.setOnClickListener(v -> {
                    ImagePreviewInfo imagePreviewInfo = new ImagePreviewInfo();
                    Rect vRect = new Rect();
                    iv2.getGlobalVisibleRect(vRect);
                    imagePreviewInfo.setBounds(vRect);
                    imagePreviewInfo.setPath(receiptList.get(1).getReceipt_url());
                    ImagePreviewManager.getPreviewer().preview((BaseActivity) mContext, imagePreviewInfo);
                });
            }
        }

    }

    /**
     * Picks one of three route states from the parsed status. Status 6 shows the progress bar and
     * the remaining distance. 7 or above hides the bar, shows the end line and the arrival text.
     * Any other value hides both and shows the full distance with the "not started" text.
     */
    private void setRoute(BaseViewHolderMulti holder, OrderDetailResponse orderResponse) {
        View vLineStar = holder.getView(R.id.v_line_star);
        View vLineEnd = holder.getView(R.id.v_line_end);
        SeekBar sbRoute = holder.getView(R.id.sb_route);
        TextView tvTransportState = holder.getView(R.id.tv_transport_state);
        TextView tvShowRoute = holder.getView(R.id.tv_show_route);
        TextView tvDistance = holder.getView(R.id.tv_distance);

        if (StringUtils.getIntToString(orderResponse.getOrder_status()) == 6) {
            vLineEnd.setVisibility(View.GONE);
            sbRoute.setVisibility(View.VISIBLE);
            tvTransportState.setText("运输中");
            tvDistance.setText("距离目的地" + orderResponse.getResidue_distance() + "公里");
            // Progress is the share of the route already covered: (1 - remaining / total) * 100,
            // cast to int. For example, a total of 200 with 50 remaining gives 75. A total of zero
            // or less gives 0, which avoids the division.
            sbRoute.setProgress(StringUtils.getDoubleToString(orderResponse.getDistance()) > 0 ? (int) ((1 - StringUtils.getDoubleToString(orderResponse.getResidue_distance()) / StringUtils.getDoubleToString(orderResponse.getDistance())) * 100) : 0);//总的距离 减去剩余距离 等于已经跑了的距离
        } else if (StringUtils.getIntToString(orderResponse.getOrder_status()) >= 7) {
            vLineEnd.setVisibility(View.VISIBLE);
            sbRoute.setVisibility(View.GONE);
            tvTransportState.setText("签收");
            tvDistance.setText("到达目的地");
        } else {
            vLineEnd.setVisibility(View.GONE);
            sbRoute.setVisibility(View.GONE);
            tvTransportState.setText("行程未开始");
            // Before transit the label shows the whole route distance string as given, for example
            // "距离目的地120公里".
            tvDistance.setText("距离目的地" + orderResponse.getDistance() + "公里");
        }
        tvShowRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route link opens the track screen by order number only from status 6 up.
                // Below that it shows a "no track yet" toast.
                if(StringUtils.getIntToString(orderResponse.getOrder_status()) >= 6){
                    RouterManager.getInstance().go("/activity/order/showRoute" ,new DefaultExtra(orderResponse.getOrder_no()));
                }else{
                    Toaster.showLongToast("运单当前没有运输轨迹");
                }

            }
        });

    }

    /**
     * The goods-value block shows only when the response's insurance status is true. A tap opens
     * the goods-value page with the goods value, the policy number and the policy value.
     */
    private void setGoodsValue(BaseViewHolderMulti holder, OrderDetailResponse orderResponse) {
        ConstraintLayout clGoodsValue = holder.getView(R.id.cl_goods_value);
        if (orderResponse.getInsurance_status()) {
            clGoodsValue.setVisibility(View.VISIBLE);
            clGoodsValue.setOnClickListener(v -> {
                RouterManager.getInstance().go("/common/order/goodsValue", new GoodsValueExtra(orderResponse.getGoods_value(), orderResponse.getPolicy_no(), orderResponse.getPolicy_value()));
            });
        } else {
            clGoodsValue.setVisibility(View.GONE);
        }
    }


    /**
     * Always writes the amount string as given. When a status view is passed, the statuses "0" to
     * "6" map in order to unpaid, applied, rejected, paid, refunded, written off and no payment
     * needed. Any other status, including null, leaves the status view's text unchanged, because
     * the comparisons call equals on the literal.
     */
    private void setPrices(TextView tvMoney, String price, TextView tvMoneyHost, String status) {
        tvMoney.setText(price);
        if (tvMoneyHost != null) {
            if ("0".equals(status)) {
                tvMoneyHost.setText("未支付");
            } else if ("1".equals(status)) {
                tvMoneyHost.setText("已申请");
            } else if ("2".equals(status)) {
                tvMoneyHost.setText("已驳回");
            } else if ("3".equals(status)) {
                tvMoneyHost.setText("已支付");
            } else if ("4".equals(status)) {
                tvMoneyHost.setText("已退款");
            } else if ("5".equals(status)) {
                tvMoneyHost.setText("已核销");
            } else if ("6".equals(status)) {
                tvMoneyHost.setText("无需支付");
            }
        }
    }


}
