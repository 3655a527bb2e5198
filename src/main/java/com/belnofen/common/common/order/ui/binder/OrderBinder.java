/*
 * Binds an OrderItem to the item_order row layout and picks the layout branch by the role in
 * CMemoryData. A driver gets setDriverView. Every other role gets setCarAndGoodsView, which shows
 * fee or quoting state, labels the buttons through OrderListBtnHandle and routes taps back through
 * it. Tapping the row calls toDetail, which looks up an order id before choosing a detail screen.
 * Listeners come from the setters and are read at tap time, so they can be set after binding.
 */
package com.belnofen.common.common.order.ui.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.order.model.BaseOrderModel;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.item.OrderItem;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.common.order.statehandle.OrderCarListClickListener;
import com.belnofen.common.common.order.statehandle.OrderGoodsListClickListener;
import com.belnofen.common.common.order.statehandle.OrderListBtnHandle;
import com.belnofen.common.common.order.statehandle.TaskListBtnHandle;
import com.belnofen.common.common.order.statehandle.TaskListClickListener;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

public class OrderBinder extends BaseItemBinder<OrderItem> {

  private TaskListClickListener listener;
  private OrderGoodsListClickListener goodsListClickListener;
  private OrderCarListClickListener carListClickListener;

  public OrderBinder() {
    super(R.layout.item_order);
  }

  @Override
  protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull OrderItem item) {
      // The time text is set after either branch, so every role gets it, though the goods owner
      // branch makes the view INVISIBLE.
      if (CMemoryData.isDriver()) {
      setDriverView(holder, item);
    } else {
      setCarAndGoodsView(holder, item);
    }
    holder.setText(R.id.tv_time_order, TimeUtils.displayTime(item.getUpdate_time()));
      // A row with a blank goods id is bound but opens no detail.
      if (StringUtils.isBlank(item.getGoods_id())) {
          // Runs after setCarAndGoodsView has attached toDetail, so it removes that handler.
          holder.getView(R.id.ll_order).setOnClickListener(null);
      }
  }


  private void setCarAndGoodsView(BaseViewHolderMulti holder, OrderItem item) {
     // True while the goods are still looking for a carrier. Goods "4" with order "5" gives true,
     // and any item with order "2" gives false. For example, goods "1" with order "2" takes the
     // fee branch and shows 待承接 or 待成交.
     boolean isFind = (item.getGoods_status().equals("1")
              || item.getGoods_status().equals("4")
              || item.getOrder_status().equals("1")
              || item.getOrder_status().equals("3"))
              && !item.getOrder_status().equals("2");
    holder.getView(R.id.ll_order).setOnClickListener(v -> toDetail(item));

    //0 出发地 1目的地 2时间
    if (CMemoryData.isCar()){ //车主需要展示区域
      // The car owner reads cities from sender_info and receiver_info, so both must be non-null.
      holder.setText(R.id.tv_city_start, item.getSender_info().getDe_city());
      holder.setText(R.id.tv_city_end, item.getReceiver_info().getDesc_city());
    }else{
      holder.setText(R.id.tv_city_start, item.getDepart_city());
      holder.setText(R.id.tv_city_end, item.getDestination_city());
      holder.getView(R.id.tv_time_order).setVisibility(View.INVISIBLE);
      holder.getView(R.id.v_line).setVisibility(View.GONE);
    }

    holder.setText(R.id.tv_time, item.getPick_time());

    //3 费用
    if (isFind) {
      holder.getView(R.id.tv_goods_fee).setVisibility(View.VISIBLE);
      holder.getView(R.id.ll_order_fee).setVisibility(View.GONE);

      holder.setText(R.id.tv_goods_fee, item.getPay_style()); //承运方式文案
      //6 状态
      TextView tv = holder.getView(R.id.tv_state);
      tv.setBackgroundResource(R.drawable.shape_bg_green_state);
      // isFind guarantees one of these tests matches. The first test wins, so goods "4" with order
      // "3" shows 报价中.
      if (item.getGoods_status().equals("1") || item.getOrder_status().equals("3")) {
        holder.setText(R.id.tv_state, "报价中");
      } else if (item.getGoods_status().equals("4") || item.getOrder_status().equals("1")) {
        holder.setText(R.id.tv_state, "待指派");
      }
    } else { //已成交或完成显示运费
      setOrderState(holder, item);
      holder.getView(R.id.tv_goods_fee).setVisibility(View.GONE);
      holder.getView(R.id.ll_order_fee).setVisibility(View.VISIBLE);
      holder.getView(R.id.tv_hosting).setVisibility(View.VISIBLE);
      holder.setText(R.id.tv_hosting, item.getIs_freight_fee_managed());

      // With no freight the fee views are cleared.
      if (item.getFreight() != null) {
        holder.setText(R.id.tv_order_fee, "￥" + item.getFreight().getTransport_cost());
        //订金
        if (StringUtils.getDoubleToString(item.getFreight().getDeposit_cost())==0){
          holder.getView(R.id.ll_deposit).setVisibility(View.GONE);
        }else {
          holder.getView(R.id.ll_deposit).setVisibility(View.VISIBLE);
          holder.setText(R.id.tv_order_deposit, "￥" + item.getFreight().getDeposit_cost());
        }

      } else {
        holder.setText(R.id.tv_order_fee, "");
        holder.getView(R.id.ll_deposit).setVisibility(View.GONE);
      }
    }
    //8 按钮
    TextView btnLeft = holder.getView(R.id.tv_btn_1);
    TextView btnRight = holder.getView(R.id.tv_btn_2);
    if (CMemoryData.isCar()) {
      OrderListBtnHandle.carOwnerBtn(item, btnLeft, btnRight);
      // A car owner sees no buttons when the row has a named driver whose id differs from the
      // current user's id. getUserInfo must be non-null here.
      if (item.getDriver_info() != null && StringUtils.isNotBlank(item.getDriver_info().getName()) && !CMemoryData.getUserInfo().getUser_id().equals(item.getDriver_info().getId())) {
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
      }
    } else {
      OrderListBtnHandle.goodsOwnerBtn(item, btnLeft, btnRight);
    }
    // Role and listener are checked at tap time. If the matching listener is null, the tap does
    // nothing.
    btnLeft.setOnClickListener(v -> {
      if (CMemoryData.isCar()) {
        if (carListClickListener != null) {
          OrderListBtnHandle.setCarBtnLeftClick(item, carListClickListener);
        }
      }
      if (CMemoryData.isGoods()) {
        if (goodsListClickListener != null) {
          OrderListBtnHandle.setGoodsBtnleftClick(item, goodsListClickListener);
        }
      }


    });
    btnRight.setOnClickListener(v -> {
      if (CMemoryData.isCar()) {
        if (carListClickListener != null) {
          OrderListBtnHandle.setCarBtnRightClick(item, carListClickListener);
        }
      }
      if (CMemoryData.isGoods()) {
        if (goodsListClickListener != null) {
          OrderListBtnHandle.setGoodsBtnRightClick(item, goodsListClickListener);
        }
      }

    });
  }

  private void setOrderState(BaseViewHolderMulti holder, OrderItem item) {
    String state = "";
    // -1 marks no match. Statuses with no label for the current role, such as "1" for a car owner,
    // or "0", leave tv_state as it was.
    int bgRes = -1;
    switch (item.getOrder_status()) {
      case "2":
        if (CMemoryData.isCar()) {
          state = "待承接";
        } else {
          state = "待成交";
        }
        bgRes = R.drawable.shape_bg_red_state;
        break;
      case "1":
        if (CMemoryData.isGoods()) {
          state = "待指派";
          bgRes = R.drawable.shape_bg_green_state;
        }
        break;
      case "4":
        if (CMemoryData.isCar()) {
          state = "待提货";
          bgRes = R.drawable.shape_bg_yellow_state;
        } else {
          state = "待支付";
          bgRes = R.drawable.shape_bg_red_state;
        }
        break;
      case "5":
        state = "待提货";
        bgRes = R.drawable.shape_bg_yellow_state;
        break;
      case "3":
        if (CMemoryData.isGoods()) {
          state = "报价中";
          bgRes = R.drawable.shape_bg_green_state;
        }
        break;
      case "6":
        state = "待签收";
        bgRes = R.drawable.shape_bg_yellow_state;
        break;
      case "7":
        state = "已签收";
        bgRes = R.drawable.shape_bg_gray_state;
        break;
    }

    if (bgRes != -1) {
      holder.setText(R.id.tv_state, state);
      holder.getView(R.id.tv_state).setBackgroundResource(bgRes);
    }
  }

  /**
   * 司机任务列表
   */
  private void setDriverView(BaseViewHolderMulti holder, OrderItem item) {
    //0 出发地 1目的地 2时间
    holder.setText(R.id.tv_city_start, item.getSender_info().getDe_city());
    // trucker_info, sender_info and receiver_info must be non-null. tv_time and tv_goods_fee are
    // reused for the dispatcher name and for the plate plus pick time.
    holder.setText(R.id.tv_city_end, item.getReceiver_info().getDesc_city());
    //3 车主/车辆
    holder.setText(R.id.tv_time, "派车方：" + item.getTrucker_info().getName());
    holder.setText(R.id.tv_goods_fee, "载货车辆：" + item.getLicense_plate_number() + " " + item.getPick_time());
    //6 状态
    setDriverState(holder, item);
    //8 按钮
    TextView btnLeft = holder.getView(R.id.tv_btn_1);
    TextView btnRight = holder.getView(R.id.tv_btn_2);
    TaskListBtnHandle.carOwnerBtn(item, btnLeft, btnRight);

    btnLeft.setOnClickListener(v -> {
      // Passes the driver listener unchecked. TaskListBtnHandle calls it for statuses "2" and "4"
      // to "6", so it must be set before such taps.
      TaskListBtnHandle.setCarBtnLeftClick(item, this.listener);
    });
    btnRight.setOnClickListener(v -> {
      TaskListBtnHandle.setCarBtnRightClick(item, this.listener);
    });
  }

  private void setDriverState(BaseViewHolderMulti holder, OrderItem item) {
    String state = "";
    int bgRes = -1;
    switch (item.getOrder_status()) {
      case "4":
      case "5":
        state = "待提货";
        bgRes = R.drawable.shape_bg_yellow_state;
        break;
      case "6":
        state = "待签收";
        bgRes = R.drawable.shape_bg_yellow_state;
        break;
      case "7":
        state = "已签收";
        bgRes = R.drawable.shape_bg_gray_state;
        break;
      // Any other status, such as "2", is shown as 待提货.
      default:
        state = "待提货";
        bgRes = R.drawable.shape_bg_yellow_state;
        break;
    }
    if (bgRes != -1) {
      holder.setText(R.id.tv_state, state);
      holder.getView(R.id.tv_state).setBackgroundResource(bgRes);
    }
  }


  public void setListener(TaskListClickListener listener) {
    this.listener = listener;
  }

  public OrderGoodsListClickListener getGoodsListClickListener() {
    return goodsListClickListener;
  }

  public void setGoodsListClickListener(OrderGoodsListClickListener goodsListClickListener) {
    this.goodsListClickListener = goodsListClickListener;
  }


  public OrderCarListClickListener getCarListClickListener() {
    return carListClickListener;
  }

  public void setCarListClickListener(OrderCarListClickListener carListClickListener) {
    this.carListClickListener = carListClickListener;
  }

  /**
   * mContext must be a BaseActivity for the cast. The lookup is asynchronous, so navigation
   * happens in the callback.
   */
  private void toDetail(OrderItem orderItem) {
    //有订单号跳转订单详情，否则跳转货源详情
    new BaseOrderModel((BaseActivity) mContext).getOrderId(orderItem.getGoods_id(), (OrderIdResponse orderIdResponse) -> {
      if (StringUtils.isNotBlank(orderIdResponse.getOrder_id())) {
        RouterManager.getInstance().go("/activity/order/orderDetail", new OrderDetailExtra(orderIdResponse.getOrder_id(), ""));
      } else {
        RouterManager.getInstance().go("/activity/goods/goodsDetail", new OrderDetailExtra(orderItem.getGoods_id(), orderItem.getGoods_version()));
      }
    });
  }
}
