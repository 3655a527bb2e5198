/*
 * Turns a filled-in goods form into a ReleaseGoodsParam and sends it down one of several submit
 * paths, chosen by the entry mode that onCreate reads. releaseGoods fills and checks the param. It
 * then either compresses and uploads a remark image first or goes straight to location. The
 * location callback, with or without a fix, calls submitOrder, which hands the param back to the
 * caller in batch mode or dispatches through hostSubmit and submitOrderRequest to the matching
 * GoodsModel call. param, goodsParamsExtra, otherInfoExtra and isCancel are shared across these
 * asynchronous steps, so onCreate must run before releaseGoods; the remaining public helpers turn
 * stored codes and ids back into option and type/length items for filling the form.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.car.item.TypeAndLengthItem;
import com.belnofen.common.common.goods.model.extra.ContractExtra;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.common.goods.model.response.ContractResponse;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.imageupload.UploaderManager;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.bean.TruckLengthInfo;
import com.belnofen.common.model.resource.bean.TruckTypeInfo;
import com.belnofen.common.model.resource.bean.TypeAndLengthDad;
import com.belnofen.common.model.resource.dict.CommonDataDict;
import com.belnofen.common.model.resource.dict.TruckDataDict;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.qiniu.android.storage.UpCancellationSignal;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.model.extra.OtherInfoExtra;
import com.peltevex.goods.goods.model.item.ReleaseGoodsItem;
import com.peltevex.goods.goods.model.response.MaxGoodsvlaueLimitResponse;
import com.peltevex.goods.goods.ui.view.ReleaseGoodsView;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Implements the location listener so that the end of locating, whether it yields a fix or a
 * permission failure, is what triggers submission.
 */
public class GoodsPresenter extends BaseApiPresenter<ReleaseGoodsView, GoodsModel> implements LocationUtils.OnLocationListener {

    public WalletStateResponse walletStateResponse;
    /**
     * Entry arguments. In the shown code intoType 1 places an owner order on the carried car item,
     * 2 places a car-owner order with id as the driver, 3 and 10 update the goods with that id,
     * and any other value releases new goods.
     */
    private GoodsParamsExtra goodsParamsExtra;
    /**
     * Set only when a remark image is about to be uploaded, so the upload callback can write the
     * uploaded url back into it.
     */
    private OtherInfoExtra otherInfoExtra;

    /**
     * The request being built and later sent. hostSubmit swaps it for goodsParamsExtra.getParam()
     * when the extra carries one.
     */
    private ReleaseGoodsParam param;

    public GoodsPresenter(ReleaseGoodsView view, Context context) {
        // The context is cast to BaseActivity for the model, so passing any other Context type
        // throws ClassCastException.
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取传递参数, id 为修改时的id, isBatch 是否批量, intoType 入口类型
        goodsParamsExtra = (GoodsParamsExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        // Falling back to a mode-0 extra keeps every later getIntoType and isBatch call from
        // hitting null when the screen was opened without arguments.
        if (goodsParamsExtra == null) {
            goodsParamsExtra = new GoodsParamsExtra(0);
        }
    }

    /**
     * 发货提交
     *
     * @param param
     * @param senderExtra
     * @param receiverExtra
     * @param typeAndLengthExtra
     * @param payStyleItem
     * @param pickTimeItem
     * @param lastPickTimeItem
     * @param arriveTimeItem
     * @param otherInfoExtra
     * @param freightExtra
     */
    public void releaseGoods(ReleaseGoodsParam param, ContactExtra senderExtra, ContactExtra receiverExtra,
                             TypeAndLengthExtra typeAndLengthExtra, OptionItem payStyleItem, OptionItem pickTimeItem,
                             OptionItem lastPickTimeItem, OptionItem arriveTimeItem,
                             OtherInfoExtra otherInfoExtra, FreightNewExtra freightExtra) {
        // Stored at once so the field refers to the same object the later steps modify.
        this.param = param;
        // Starts as the raw text; the branch below may prefix a date, and the result is both
        // parsed to millis and stored as display text.
        String pickTime = pickTimeItem.getOther();

        // 提货时间
        if (StringUtils.isNotBlank(pickTimeItem.getOther())) {
            // Code "1", or a bare five-character time such as "08:30", is rewritten to code "0",
            // with today's "yyyy-MM-dd " prefixed unless a loaded code "1" already holds its date.
            // timeCheck below reads the rewritten code, so these cases get the full three-way time
            // comparison.
            if (pickTimeItem.getCode().equals("1") || pickTimeItem.getOther().trim().length() == 5) {
                pickTimeItem.setCode("0"); // 按指定时间(0)传递, 时间前补上当天日期
                pickTime = (pickTimeItem.getOther().trim().length() <= 5 ? TimeUtils.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd ") : "") + pickTimeItem.getOther().trim();
            }
            // pick_time is kept as epoch millis in a string, which timeCheck parses back with
            // Long.parseLong under code "0".
            param.setPick_time("" + TimeUtils.getMillis(pickTime, "yyyy-MM-dd HH:mm"));
            param.setPick_time_text(pickTime);
        }

        // 付款方式
        param.setPay_style(payStyleItem.getCode());

        // 提货方式
        param.setPick_time_type(pickTimeItem.getCode());

        // Last pick and arrival times are stored as entered text, not millis. Blank values leave
        // whatever the param already held.
        if (StringUtils.isNotBlank(lastPickTimeItem.getOther())) {
            param.setLast_pick_time(lastPickTimeItem.getOther());
        }
        if (StringUtils.isNotBlank(arriveTimeItem.getOther())) {
            param.setGoods_arrive_time(arriveTimeItem.getOther());
        }

        // 时间校验
        if (!timeCheck(param.getPick_time(), pickTimeItem.getCode(), lastPickTimeItem.getOther(), arriveTimeItem.getOther())) {
            return;
        }

        // 发货人信息
        param.setSender(senderExtra.getSender());
        // 收货人信息
        param.setReceiver(receiverExtra.getReceiver());
        // 发货人、收货人之间距离
        param.setDistance("" + LocationUtils.getDistance(new LatLng(StringUtils.getDoubleToString(param.getSender().getDepart_lat()), StringUtils.getDoubleToString(param.getSender().getDepart_lng())),
                new LatLng(StringUtils.getDoubleToString(param.getReceiver().getDestination_lat()), StringUtils.getDoubleToString(param.getReceiver().getDestination_lng()))));

        // 整车/零担 (none when the own-car mode, intoType 2, picked its car from the sheet)
        if (typeAndLengthExtra.getWholeItem() != null) {
            param.setIs_carpool(typeAndLengthExtra.getWholeItem().getTypeAndLengthDad().getId());
        }

        // 车辆长度; a picked car (truck_id) stands for the car requirement, as in the form's check
        if (StringUtils.isBlank(param.getTruck_id()) && typeAndLengthExtra.getLengthIds() != null && typeAndLengthExtra.getLengthIds().size() == 1 && "".equals(typeAndLengthExtra.getLengthIds().get(0))) {
            Toaster.showLongToast("请选择车辆要求");
            return;
        } else {
            param.setTruck_length_list(typeAndLengthExtra.getLengthIds());
        }
        // 车辆类型
        if (StringUtils.isBlank(param.getTruck_id()) && typeAndLengthExtra.getTypeIds() != null && typeAndLengthExtra.getTypeIds().size() == 1 && "".equals(typeAndLengthExtra.getTypeIds().get(0))) {
            Toaster.showLongToast("请选择车辆要求");
            return;
        } else {
            param.setTruck_type_list(typeAndLengthExtra.getTypeIds());
        }
        // 其他信息
        param.setCargo_type(otherInfoExtra.getGoodsType().getName()); // 货物类型
        param.setBusiness_type(otherInfoExtra.getBusinessType().getName()); // 业务类型
        param.setPack_way(otherInfoExtra.getPackageType().getName()); // 包装方式
        param.setLoad_wype(otherInfoExtra.getLoadType().getName()); // 装货方式
        param.setReceipt_way(otherInfoExtra.getInvoiceType().getCode()); // 回单方式
        param.setFlush_num(otherInfoExtra.getRefreshNum()); // 刷新次数
        param.setRemark_list(otherInfoExtra.getRemarks()); // 备注信息

        // 根据是货主还是车主, 对参数进行加工
        if (goodsParamsExtra.getIntoType() == 1) {
            if (!checkOrderData(param, freightExtra)) {
                return;
            }
        } else if (goodsParamsExtra.getIntoType() == 2) {
            if (!checkOrderOwnerData(param, freightExtra)) {
                return;
            }
        } else if (goodsParamsExtra.getIntoType() == 3) {
            // 修改
            param.setGoods_id(goodsParamsExtra.getId());
        } else if (goodsParamsExtra.getIntoType() == 10) {
            param.setGoods_id(goodsParamsExtra.getId());
        }

        this.param = param;
        this.param.getSender().setDepart_lat(senderExtra.getSender().getDepart_lat());
        this.param.getSender().setDepart_lng(senderExtra.getSender().getDepart_lng());

        this.param.getReceiver().setDestination_lat(receiverExtra.getReceiver().getDestination_lat());
        this.param.getReceiver().setDestination_lng(receiverExtra.getReceiver().getDestination_lng());

        // An image path without an upload key means the image is still local, so it is uploaded
        // first and location starts from the upload callback; otherwise location starts now. Both
        // routes reach submitOrder through the location callbacks.
        if (StringUtils.isNotBlank(otherInfoExtra.getImgPath()) && StringUtils.isBlank(otherInfoExtra.getImgPathKey())) {
            mView.startUpload();
            this.otherInfoExtra = otherInfoExtra;
            // remarkPath keeps the local path, while otherInfoExtra's image path is overwritten
            // with the uploaded url once the upload finishes.
            this.param.setRemarkPath(otherInfoExtra.getImgPath());
            // The type string is passed unchanged through getImageFile to uploadSingle.
            getImageFile("25", otherInfoExtra.getImgPath());
        } else {
            // 开始定位
            LocationUtils.location(mContext, this);
        }
    }

    /**
     * 提货方式时间校验
     * @param pickTime 提货时间
     * @param pickTimeType 提货方式
     * @param lastPickTime 最晚提货时间
     * @param arriveTime 最晚到货时间
     * @return
     */
    private boolean timeCheck(String pickTime, String pickTimeType, String lastPickTime, String arriveTime) {
        // Under pick code "0", the pick time may equal but not pass the last pick time, and both
        // the last pick time and the pick time must be strictly before arrival. Other codes only
        // check last pick against arrival, and a blank code passes. Example: last pick 18:00 with
        // arrival 18:00 on the same day is rejected, while pick 09:00 with last pick 09:00 is
        // accepted. Each check is skipped when either of its strings is empty.
        try {
            if (StringUtils.isNotBlank(pickTimeType)) {
                if (pickTimeType.equals("0")) {
                    // pickTime here is the millis string from the param, while the other two are
                    // parsed from formatted text.
                    Timestamp currentNow = new Timestamp(Long.parseLong(pickTime));
                    Timestamp currentpickTime = new Timestamp(TimeUtils.getMillis(lastPickTime, "yyyy-MM-dd HH:mm"));
                    Timestamp currentarriveTime = new Timestamp(TimeUtils.getMillis(arriveTime, "yyyy-MM-dd HH:mm"));
                    //提货时间 > 最晚提货时间
                    if (!StringUtils.isEmpty(lastPickTime) && !StringUtils.isEmpty(pickTime) && !currentNow.before(currentpickTime) && !currentNow.equals(currentpickTime)) {
                        Toaster.showLongToast("提货时间 要小于 最晚提货时间");
                        return false;
                    }
                    //最晚提货时间 > 最晚到货时间
                    if (!StringUtils.isEmpty(lastPickTime) && !StringUtils.isEmpty(arriveTime) && !currentpickTime.before(currentarriveTime)) {
                        Toaster.showLongToast("最晚提货时间 要小于 最晚到货时间");
                        return false;
                    }
                    //提货时间 > 最晚到货时间
                    if (!StringUtils.isEmpty(pickTime) && !StringUtils.isEmpty(arriveTime) && !currentNow.before(currentarriveTime)) {
                        Toaster.showLongToast("提货时间 要小于 最晚到货时间");
                        return false;
                    }
                } else {
                    // Without a fixed pick time there is no pick millis to parse, so only the
                    // last-pick/arrival order is checked.
                    Timestamp currentpickTime = new Timestamp(TimeUtils.getMillis(lastPickTime, "yyyy-MM-dd HH:mm"));
                    Timestamp currentarriveTime = new Timestamp(TimeUtils.getMillis(arriveTime, "yyyy-MM-dd HH:mm"));
                    //最晚提货时间 > 最晚到货时间
                    if (!StringUtils.isEmpty(lastPickTime) && !StringUtils.isEmpty(arriveTime) && !currentpickTime.before(currentarriveTime)) {
                        Toaster.showLongToast("最晚到货时间 要大于 最晚提货时间");
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // 批量发货
        if (goodsParamsExtra.isBatch()) {
            param.setIs_freight_trust("1");
            Intent intent = new Intent();
            intent.putExtra(BaseExtra.getExtraName(), new ReleaseGoodsItem(param));
            // When mActivity is null, no result is delivered and nothing is finished.
            if (mActivity != null) {
                mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_DEFAULT, intent);
                mActivity.finish();
            }
        } else {
            if (goodsParamsExtra.getIntoType() == 2) {
                hostSubmit(false);
            } else {
                if (goodsParamsExtra.getIntoType() == 1) {
                    submitOrderRequest(false);
                } else {
                    hostSubmit(false);
                }

            }
        }
    }

    /**
     * Public entry that sets the freight-trust flag and sends the param to the call for the
     * current mode. Mode 1 still routes through submitOrderRequest(false), and so to the contract
     * page.
     */
    public void hostSubmit(boolean isFreightTrust) {
        if (goodsParamsExtra != null) {
            // A param carried in the entry extra takes precedence over the one releaseGoods built.
            if (goodsParamsExtra.getParam() != null ) {
                param = goodsParamsExtra.getParam();
            }
        }


        if (isFreightTrust) {
            param.setIs_freight_trust("1");
        } else {
            param.setIs_freight_trust("0");
        }

        if (goodsParamsExtra.getIntoType() == 1) {
            submitOrderRequest(false);
        } else if (goodsParamsExtra.getIntoType() == 2) {
            submitOwnerOrder(param);
        } else if(goodsParamsExtra.getIntoType() == 3 || goodsParamsExtra.getIntoType() == 10
                ){
            submitUpdate(param);
        }else if (goodsParamsExtra.getIntoType() == 4) {
            submit();
        }else{
            submit();
        }
    }

    private void submit() {
        mModel.releaseGoods(param, response -> {
            // Only a successful response with a live view toasts, sets the close result and
            // finishes; a failed response leaves the screen open.
            if (response.isSuccess() && mView != null) {
                Toaster.showLongToast("发货成功");
                mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                mView.finishPage();
            }
        });
    }

    private void submitUpdate(ReleaseGoodsParam param) {
        mModel.updateGoods(param, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                if (response.isSuccess() && mView != null) {
                    Toaster.showLongToast("修改成功");
                    mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // For error codes E_GOODS_93, E_GOODS_99 and E_GOODS_25 the page is also closed.
                // The server message is toasted for every error, with a trailing space appended.
                if(mView != null&&(code.equals("E_GOODS_93")||code.equals("E_GOODS_99")||code.equals("E_GOODS_25")
                       )){
                    mView.finishPage();
                }
                Toaster.showLongToast(msg+" ");
            }
        });
    }

    /**
     * 货主下单
     *
     * @param isAgreed 为 true 时校验并下单, 否则先去交易协议页面
     */
    public void submitOrderRequest(boolean isAgreed) {
        // Two phases: false builds a contract from the param and opens the protocol page for a
        // result, while true runs the compliance check and places the order.
        if (!isAgreed) {
            // 去到交易协议页面
            ContractExtra contractExtra = new ContractExtra(getContractInfo(param),false);
            contractExtra.setGoodsOwner(true);
            contractExtra.getResponse().setGoodsName(param.getGoods_name());
            contractExtra.getResponse().setGoodsValue(param.getGoods_value());
            RouterManager.getInstance().goForResult(mActivity, "/common/goods/dealProtocol", contractExtra);
        } else {
            // The logged-in user's id is attached only in the agreed phase, right before the
            // compliance check.
            param.setUserId(CMemoryData.getUserInfo().getUser_id());
            mModel.orderGoodsCheckRules(param,
                    response -> {
                        if (response != null) {
                            // A check result with data code "2" makes the order wait until the
                            // user confirms a dialog. The dialog shows the business message, or a
                            // default text when no error is attached. Any other code, or missing
                            // data, orders at once, and a null response places no order.
                            if (response.getData() != null && response.getData().getCode().equals("2")) {
                                AutoDialogHelper.showContent(mContext, response.getError() != null ? response.getError().getBusiness_msg() : "合规性校验失败",
                                        () -> {
                                            mModel.orderGoods(param, response1 -> {
                                                mView.finishPage();
                                                Toaster.showLongToast("下单成功");
                                            });
                                        });
                            } else {
                                mModel.orderGoods(param, response1 -> {
                                    mView.finishPage();
                                    Toaster.showLongToast("下单成功");
                                });
                            }
                        }
                    });
        }
    }


    /**
     * 车主下单
     *
     * @param param
     */
    private void submitOwnerOrder(ReleaseGoodsParam param) {
        // On the model's callback, the screen is closed with the close result and success is
        // toasted.
        mModel.orderOwnerGoods(param, response -> {
            mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
            mView.finishPage();
            Toaster.showLongToast("下单成功");
        });
    }

    /*************************************************   计算距离  *************************************************/


    private float getDistance(ContactExtra departExtra, ContactExtra destExtra) {
        // Measures between the coordinates of the last city item in each contact's area info, not
        // the exact addresses.
        return LocationUtils.getDistance(new LatLng(departExtra.getAreaInfo().getLastCityItem().getLatitudeDouble(), departExtra.getAreaInfo().getLastCityItem().getLongitudeDouble()), new LatLng(destExtra.getAreaInfo().getLastCityItem().getLatitudeDouble(), destExtra.getAreaInfo().getLastCityItem().getLongitudeDouble()));
    }

    private float getDistance(LatLng departLng, LatLng destLng) {
        return LocationUtils.getDistance(departLng, destLng);
    }

    /********************************************** 货主  自主下单  *********************************************/

    /**
     * 货主 下单 参数赋值
     */
    private boolean checkOrderData(ReleaseGoodsParam param, FreightNewExtra freightExtra) {
        // Both freight checks reject a missing freight extra and a total of zero, each with its
        // own toast.
        if (freightExtra == null) {
            Toaster.showLongToast("请输入运费信息");
            return false;
        }
        if (freightExtra.getAllMoney() == 0) {
            Toaster.showLongToast("请输入运费金额");
            return false;
        }

        if (goodsParamsExtra == null) {
            Toaster.showLongToast("参数错误");
            return false;
        }
        // The car owner and truck come from the car item carried in the entry extra, so mode 1
        // needs one. This is also where truck_id gets set for this mode.
        param.setCar_owner_id(goodsParamsExtra.getCarItem().getVehicle_owner_id());
        param.setTruck_id(goodsParamsExtra.getCarItem().getId());
        param.setTransport_cost("" + freightExtra.getAllMoney());
        param.setPay_info(freightExtra.getPayInfo());
        return true;
    }

    /**
     * 车主 下单 参数赋值
     *
     * @param param
     * @return
     */
    private boolean checkOrderOwnerData(ReleaseGoodsParam param, FreightNewExtra freightExtra) {
        if (freightExtra == null) {
            Toaster.showLongToast("请输入运费信息");
            return false;
        }
        if (freightExtra.getAllMoney() == 0) {
            Toaster.showLongToast("请输入运费金额");
            return false;
        }
        // In car-owner mode the extra's id becomes the driver id, and the logged-in user is the
        // car owner.
        param.setDriver_id(goodsParamsExtra.getId());
        param.setCar_owner_id(CMemoryData.getUserInfo().getUser_id());

        param.setTransport_cost("" + freightExtra.getAllMoney());
        param.setPay_info(freightExtra.getPayInfo());
        return true;
    }

    /**
     * Shared between one upload's progress callback and its cancellation signal. The failure
     * branch sets it so the uploader stops, and getImageFile clears it for each new attempt.
     */
    private boolean isCancel = false;

    /**
     * 获取压缩图片
     *
     * @param type
     * @param path
     */
    private void getImageFile(String type, String path) {
        isCancel = false;
        // 压缩图片
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            // Runs on a pool thread. The compressed copy goes to the external cache directory
            // under a name made from the current millis, so the source image is left untouched.
            final String uploadImgPath = mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            ImageFactory imageFactory = new ImageFactory();
            try {
                Bitmap bitmap = ImageFactory.rotateBitmap(path);
                // ratio receives the rotated bitmap, the values 640 and 720, and uploadImgPath as
                // the output file.
                imageFactory.ratio(bitmap, 640.0F, 720.0F, uploadImgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The upload is started even when compression threw, using the same target path.
            uploadImage(type, new File(uploadImgPath));
        });
    }


    /**
     * 上传图片
     *
     * @param type
     * @param file
     */
    private void uploadImage(String type, File file) {
        // The callback ignores intermediate progress: percent 1 marks completion, and percent -1
        // with a blank url marks failure.
        UploaderManager.getUploader(mContext).uploadSingle(file, type, (url, percent, key) -> {
            if (mActivity != null && mView != null) {
                if (percent == 1) {
                    // 上传完成, 记录图片地址后定位并提交
                    otherInfoExtra.setImgPath(url);
                    // Remarks are read again after the image path changes, and replace the list
                    // set in releaseGoods.
                    param.setRemark_list(otherInfoExtra.getRemarks());
                    // finishUpload is posted to the UI thread, while location is started directly
                    // from the callback.
                    mActivity.runOnUiThread(() -> mView.finishUpload());
                    LocationUtils.location(mContext, GoodsPresenter.this);
                } else if (StringUtils.isBlank(url) && percent == -1.0) {
                    isCancel = true;//如果判断此方法返回true，那么七牛会停止当前的上传任务
                    //对图片上传异常的处理
                    mActivity.runOnUiThread(() -> {
                        mView.finishUpload();
                        AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                    });
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancel;
            }
        });
    }

    /*************************************************   车辆类型/等级  *************************************************/

    /**
     * 转化成车辆类型/等级数据
     *
     * @return
     */
    public TypeAndLengthExtra getOrderTypeAndLengExtra(CarItem carItem, TypeAndLengthExtra typeAndLengthExtra) {
        // Fills the type and length form from a chosen car. With no car the extra comes back
        // unchanged; otherwise whole-vehicle, the car's type and its length are set as single
        // selected entries.
        if (carItem == null) {
            return typeAndLengthExtra;
        }
        typeAndLengthExtra.setWholeItem(getWhole("0"));// 默认为整车, 配置id为0
        typeAndLengthExtra.setMultipleType(getTypeItem(carItem.getVehicle_type()));
        typeAndLengthExtra.setMultipleLength(getLengthItem(carItem.getVehicle_length()));

        return typeAndLengthExtra;
    }

    /**
     * 获取整零信息
     *
     * @param id
     */
    public TypeAndLengthItem getWhole(String id) {
        // The display name is 整车 for "0" and 零担 for any other non-blank id, and a blank id leaves
        // it unset. Item type 3 marks the whole/part entry, as 1 and 2 mark the type and length
        // items below.
        TypeAndLengthDad typeAndLengthDad = new TypeAndLengthDad();
        typeAndLengthDad.setId("0");
        typeAndLengthDad.setSelected(true);
        if (StringUtils.isNotBlank(id)) {
            if (id.equals("0")) {
                typeAndLengthDad.setDisplayName("整车");
            } else {
                typeAndLengthDad.setDisplayName("零担");
            }
        }
        TypeAndLengthItem typeAndLengthItem = new TypeAndLengthItem(typeAndLengthDad);
        typeAndLengthItem.setType(3);
        return typeAndLengthItem;
    }

    /**
     * 获取typeItem
     *
     * @param id
     * @return
     */
    public ArrayList<TypeAndLengthItem> getTypeItem(String id) {
        // Looks the id up in TruckDataDict and wraps it as one selected item of type 1 in a new
        // list.
        TruckTypeInfo typeInfo = TruckDataDict.getTruckTypeById(id);
        TypeAndLengthItem typeItem = new TypeAndLengthItem(typeInfo);
        typeItem.setType(1);
        typeItem.getTypeAndLengthDad().setSelected(true);
        Logger.d("TypeAndLengthItem type " + typeItem.toString());
        ArrayList<TypeAndLengthItem> list = new ArrayList<>();
        list.add(typeItem);
        return list;
    }

    /**
     * 获取LengthItem
     *
     * @param id
     * @return
     */
    public ArrayList<TypeAndLengthItem> getLengthItem(String id) {
        // Same as getTypeItem, but for lengths, with item type 2.
        TruckLengthInfo lengthInfo = TruckDataDict.getTruckLengthById(id);
        TypeAndLengthItem lengthItem = new TypeAndLengthItem(lengthInfo);
        lengthItem.setType(2);
        lengthItem.getTypeAndLengthDad().setSelected(true);
        Logger.d("TypeAndLengthItem length " + lengthItem.toString());
        ArrayList<TypeAndLengthItem> list = new ArrayList<>();
        list.add(lengthItem);
        return list;
    }

    /**
     * 转换LengthItem列表
     *
     * @param lengthIds
     * @return
     */
    public ArrayList<TypeAndLengthItem> getLengthItems(ArrayList<String> lengthIds) {
        ArrayList<TypeAndLengthItem> list = new ArrayList<>();

        // Yields one item per id in order, so duplicate ids give duplicate items; a null list
        // throws.
        for (String id : lengthIds) {
            list.addAll(getLengthItem(id));
        }

        return list;
    }

    /**
     * 转化TypeItem列表
     *
     * @param typeIds
     * @return
     */
    public ArrayList<TypeAndLengthItem> getTypeItems(ArrayList<String> typeIds) {
        ArrayList<TypeAndLengthItem> list = new ArrayList<>();

        for (String id : typeIds) {
            list.addAll(getTypeItem(id));
        }
        return list;
    }


    /*************************************************   付款方式  *************************************************/

    /**
     * 获取付款方式
     *
     * @param payCode
     * @return
     */
    public OptionItem getPayType(String payCode) {
        // Falls back to code "3" 混合付 when no dictionary entry matches, including for a null code.
        // If several entries share the code, the last one wins.
        OptionItem optionItem = new OptionItem("3", "混合付");

        for (OptionItem item : CommonDataDict.getsPayType()) {
            if (item.getCode().equals(payCode)) {
                optionItem = item;
            }
        }
        return optionItem;
    }

    /*************************************************   提货方式  *************************************************/

    /**
     * 提货方式
     *
     * @param timeCode
     * @return
     */
    public OptionItem getPickTime(String timeCode, String pickTime) {
        // Rebuilds the pick-time option from a stored code and millis. "0" and "1" get full
        // "yyyy-MM-dd HH:mm" text in other and a "MM月dd日 HH:mm" label, "2" and "3" get fixed
        // labels, and "5" is shown as code "3". Any other code keeps its code with no name or
        // time.
        OptionItem optionItem = new OptionItem();
        optionItem.setCode(timeCode);
        if (timeCode.equals("0") || timeCode.equals("1")) {
            // Because other holds a full date here, releaseGoods later sees more than five
            // characters and does not prefix today's date.
            optionItem.setOther(TimeUtils.getFormatDate(StringUtils.getLongToString(pickTime), "yyyy-MM-dd HH:mm"));
            optionItem.setName(TimeUtils.getFormatDate(StringUtils.getLongToString(pickTime), "MM月dd日 HH:mm"));
        } else if (timeCode.equals("2")) {
            optionItem.setName("今定明装");
        } else if (timeCode.equals("3")) {
            optionItem.setName("随到随走 ");
        } else if (timeCode.equals("5")) {
            optionItem.setCode("3");
            optionItem.setName("随到随走 ");
        }
        return optionItem;
    }

    /**
     * 获取时间
     *
     * @param timeStr
     * @return
     */
    public String getLastedTimeAndArriveTime(String timeStr) {
        String time = "";
        try {
            // Converts "yyyy-MM-dd HH:mm" text to "MM月dd日 HH:mm"; any parse failure returns the
            // empty string.
            time = TimeUtils.getFormatDate(TimeUtils.getMillis(timeStr, "yyyy-MM-dd HH:mm"), "MM月dd日 HH:mm");
        } catch (Exception e) {
        }

        return time;
    }

    /*************************************************   发票方式  *************************************************/


    public OptionItem getInvoiceTime(String timeCode) {
        OptionItem optionItem = new OptionItem();
        optionItem.setCode(timeCode);
        optionItem.setName(getReceiptText(timeCode));
        return optionItem;
    }

    public String getReceiptText(String timeCode) {
        // Blank codes and any code other than "0", "1" and "2" fall back to paper receipt, so "7"
        // gives 纸质回单.
        String name = "纸质回单";
        if (StringUtils.isBlank(timeCode)) {
            return name;
        }

        switch (timeCode) {
            case "0":
                name = "纸质回单";
                break;
            case "1":
                name = "电子回单";
                break;
            case "2":
                name = "纸质回单+电子回单";
                break;
            default:
                break;
        }

        return name;
    }

    public void getGoodsInfo() {
        // Loads the goods named by the entry extra's id, which modes 3 and 10 also send as
        // goods_id, and passes the response straight to the view.
        mModel.getGoodsInfo(goodsParamsExtra.getId(), response -> {
            mView.setGoodsInfo(response);
        });
    }

    public void findCompanyInsuranceConfig(ObserverOnNextListener listener) {
        // Passes the caller's listener straight to the model.
        mModel.findCompanyInsuranceConfig(listener);
    }

    /**
     * 获取交易协议内容
     * @param param
     */
    private ContractResponse getContractInfo(ReleaseGoodsParam param) {

        ContractResponse contractResponse = new ContractResponse();
        // Without the param, the entry extra or its car item, an empty ContractResponse is
        // returned.
        if (param != null && goodsParamsExtra != null && goodsParamsExtra.getCarItem() != null) {
            // 生效时间
            contractResponse.setTake_effect_time(System.currentTimeMillis() + "");
            // 发货人信息
            contractResponse.setSender_name(param.getSender().getSender_name());
            contractResponse.setSender_mobile(param.getSender().getSender_mobile());
            contractResponse.setDepart_city(param.getSender().getDe_city());
            contractResponse.setDepart_detail(param.getSender().getAddress());
            // 收货人信息
            contractResponse.setReceiver_name(param.getReceiver().getReceiver_name());
            contractResponse.setReceiver_mobile(param.getReceiver().getReceiver_mobile());
            contractResponse.setDestination_city(param.getReceiver().getDesc_city());
            contractResponse.setDestination_detail(param.getReceiver().getAddress());

            // 车辆信息
            contractResponse.setTruck_length(goodsParamsExtra.getCarItem().getVehicle_lengthdisplay());
            contractResponse.setTruck_type(goodsParamsExtra.getCarItem().getVehicle_typedisplay());
            contractResponse.setTrucker_license_plate_number(goodsParamsExtra.getCarItem().getPlate_number());
            // 货物信息
            if (StringUtils.isNotBlank(param.getQuantity_min())) {
                // A quantity range reads "min~max", so min 10 and max 20 give "10~20"; without a
                // min only the max is used.
                contractResponse.setQuantity(param.getQuantity_min() + "~" + param.getQuantity_max());
            } else {
                contractResponse.setQuantity(param.getQuantity_max());
            }
            contractResponse.setUnit(param.getUnit());

            // 运费信息
            param.getPay_info().setDeal(contractResponse);

            // 货主信息
            contractResponse.setOwner_name(CMemoryData.getUserInfo().getUser_name());

            // 车主信息
            contractResponse.setTrucker_name(goodsParamsExtra.getCarItem().getVehicle_ownername());
            contractResponse.setTrucker_mobile(goodsParamsExtra.getCarItem().getVehicle_ownermobile());

            // 司机信息
            if (StringUtils.isNotBlank(goodsParamsExtra.getCarItem().getDefault_drivername())) {
                contractResponse.setDriver_name(goodsParamsExtra.getCarItem().getDefault_drivername());
                contractResponse.setDriver_mobile(goodsParamsExtra.getCarItem().getDefault_drivermobile());
            } else {
                contractResponse.setDriver_name(goodsParamsExtra.getCarItem().getVehicle_ownername());
                contractResponse.setDriver_mobile(goodsParamsExtra.getCarItem().getVehicle_ownermobile());
            }
        }

        return contractResponse;
    }

    /*************************************************  定位  *************************************************/
    @Override
    public void onLocated(AMapLocation location) {
        // Attaches the located position to the param before submitting.
        param.setGps_info(new GpsInfoBean(location));
        // 提交订单
        submitOrder();
    }

    @Override
    public void onLocationPermissionfaild() {
        // Without permission the order is still submitted, just with no new GPS info attached.
        submitOrder();
    }

    public void dependencyList() {
        mModel.owtbDependencyList(response -> {
            // Dependencies reach the view only when both the response and the view are present.
            if (response != null && mView != null) {
                mView.setDependency(response.getIdentifiers());
            }
        });
    }

    public void getMaxGoodsValueLimit(){
        mModel.getMaxGoodsValueLimit(new ObserverOnNextListener<MaxGoodsvlaueLimitResponse>() {
            @Override
            public void onNext(MaxGoodsvlaueLimitResponse response) {
                if(mView!=null){
                    mView.getMaxGoodsValueLimit(response.getMaxGoodsValueLimit());
                }

            }

            @Override
            public void onError(String errCode, String errMsg) {
                // The error is toasted only while the view is still attached.
                if(mView!=null){
                    Toaster.showShortToast(errMsg);
                }
            }
        });
    }

}
