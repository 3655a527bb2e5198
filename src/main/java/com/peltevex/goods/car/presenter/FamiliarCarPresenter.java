/*
 * Drives the familiar-car list screen. It searches vehicles by phone number, and loads, adds and
 * deletes the user's familiar cars through CarModel, reporting to the IListView. It can fill the
 * phone number from the system contacts: getContactPermissions, then selectContact, then the
 * activity hands the picker's result Intent to getContacts. From a chosen car it either designates
 * an order or assigns goods through OrderModel, and on success it sets a close result and finishes
 * the page. publishOrderRuleCheck runs first for goods assignment and calls distribution either
 * directly or from a confirmation dialog.
 */
package com.peltevex.goods.car.presenter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belnofen.common.common.stateview.item.LoadEndItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.http.RxHelper;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.ApplyUtils;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.PermissionsUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.peltevex.goods.car.ui.AddFamiliarCarActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.CarModel;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.model.param.DistributionParam;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.param.OWTBActionParam;

import io.reactivex.disposables.Disposable;

public class FamiliarCarPresenter extends BaseApiPresenter<IListView, CarModel> {

    /**
     * Only the first permission denial sends the user to system settings; later denials go
     * straight to the picker.
     */
    private boolean isFirst = true;
    Disposable mDisposable;

    public FamiliarCarPresenter(IListView view, Context context) {
        super(view, context, new CarModel((BaseActivity) context));
    }

    /**
     * 根据手机号查车
     */
    public void getCarList(String phone) {
        // Checks run in order before any request. Blank input returns silently, an invalid number
        // gets a toast, and the user's own mobile gets a dialog.
        if (StringUtils.isBlank(phone)) return;
        if (!ApplyUtils.validateMobile(phone)) {
            Toaster.showLongToast("请输入正确的手机号");
            return;
        }
        if (phone.equals(CMemoryData.getUserMobile())){
            AutoDialogHelper.showContentOneBtn(mActivity, "不能添加自己为熟车");
            return;
        }
        // The view's page number is turned into text by concatenation, so page 2 is sent as "2".
        mModel.findCarByPhone(mView.getPage() + "", phone, new ObserverOnNextListener<CarListResponse>() {
            @Override
            public void onNext(CarListResponse response) {
                // A null response leaves the list untouched.
                if (response != null) {
                    mView.loadSuccess(response.getVehicleinfoList());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only these two codes open dialogs. Any other error shows the message as a toast,
                // and "" + msg turns a null message into the text "null".
                if (code.equals("1017")) {
                    //无注册过
                    AutoDialogHelper.showContentOneBtn(mActivity, "该手机号不是平台用户，已发起注册邀请，对方注册成功后会直接添加为熟车");
                } else if (code.equals("1025")) {
                    //没有车
                    AutoDialogHelper.showContentOneBtn(mActivity, "对方还没有车，已发起邀请，请耐心等待");
                } else {
                    Toaster.showLongToast("" + msg);
                }
            }
        });
    }

    public void addFamiliarCar(String id) {
        // On success this refreshes before the toast; delete below toasts first. No error branch
        // is given, so failures show nothing from here.
        mModel.addFamiliarCar(id, response -> {
            if (response.isSuccess() && mView != null) {
                mView.doRefresh();
                Toaster.showLongToast(R.string.familiar_add_success);
            }
        });
    }

    /**
     * 删除熟车
     */
    public void deleteFamiliarCar(String id) {
        mModel.deleteFamiliarCar(id, response -> {
            if (response.isSuccess() && mView != null) {
                Toaster.showLongToast(R.string.familiar_delete_success);
                mView.doRefresh();
            }
        });
    }

    /**
     * 获取车辆列表
     *
     * @param condition
     */
    public void getFamiliarCar(String condition) {
        if (mView != null) {
            // The view check is repeated inside onNext because the view may go away before the
            // reply arrives.
            mModel.getFamiliarCar(mView.getPage() + "", condition, new ObserverOnNextListener<CarListResponse>() {
                @Override
                public void onNext(CarListResponse response) {
                    if (mView != null) {
                        mView.loadSuccess(response.getVehicleknowellList());
                        // A page with 1 to 9 items is taken as the last page. For example, 7 items
                        // are loaded, then a LoadEndItem is appended and load-more is turned off.
                        // Exactly 10 items keep load-more on, and 0 items add no end marker.
                        if (response.getVehicleknowellList().size() > 0 && response.getVehicleknowellList().size() < 10) {
                            mView.addData(new LoadEndItem());
                            mView.getRefresh().setEnableLoadmore(false);
                        }
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // Errors go to the view as loadFail, with a null message becoming "null".
                    if (mView != null)
                        mView.loadFail("" + msg);
                }
            });
        }
    }

    /**
     * Resolves the contact Uri from the picker's result Intent to one phone number. It takes the
     * name and has-phone flag from the contact row, then queries the phone table by that contact's
     * id. It returns "" when the Intent or its Uri is null, or when no number is found. Spaces and
     * hyphens are stripped, so "123 456-7890" becomes "1234567890".
     */
    public String getContacts(Intent data) {
        String contactName = "";
        String contactMobile = "";
        //拿到联系人信息
        if (data == null) {
            return "";
        }
        if (data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        // 创建内容解析者
        ContentResolver contentResolver = mActivity.getContentResolver();
        Cursor cursor = contentResolver.query(uri,
                null, null, null, null);

        try {
        // The body always ends at break, so it runs at most once, on the first row; an empty
        // cursor skips it.
        while (cursor.moveToFirst()) {
            // 获取联系人姓名
            contactName = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String hasPhone = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String id = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));

            // The phone table is queried only when HAS_PHONE_NUMBER equals "1", ignoring case; the
            // parseBoolean round trip gives the same result as that test alone.
            if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
                    : "false")) {
                Cursor phones = mActivity.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                        + " = " + id, null, null);
                // Each row overwrites contactMobile, so with several numbers the last one read is
                // kept.
                while (phones.moveToNext()) {
                    contactMobile = phones.getString(phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            break;
        }
        } finally {
            cursor.close();
        }
        // contactName is used only in this log line; the caller receives only the number.
        Logger.d("选择联系人 " + contactName + " " + contactMobile);
        contactMobile = contactMobile.replaceAll(" ", "");
        contactMobile = contactMobile.replaceAll("-", "");
        return contactMobile;
    }

    /**
     * Same permission flow as the contact loader, but every path except the error path ends by
     * opening the contact picker.
     */
    public void getContactPermissions() {
        //获取通讯录权限
        new RxPermissions(mActivity).request(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_CONTACTS)
                .compose(RxHelper.rxSchedulerHelper())
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(aBoolean -> {
                    //获取通讯录
                    if (aBoolean) {
                        selectContact();
                    } else {
                        if (isFirst) {
                            isFirst = false;
                            Toaster.showLongToast("请开启通讯录权限");
                            PermissionsUtils.goToSyetemSetting(mActivity);
                        } else {
                            selectContact();
                        }
                    }
                    // The single permission result has been handled, so the subscription is
                    // disposed.
                    mDisposable.dispose();
                }, throwable -> {
                    Toaster.showLongToast(throwable.getMessage());
                    mDisposable.dispose();
                });
    }

    private void selectContact() {
        // The activity must match this request code in onActivityResult to hand the picked contact
        // to getContacts.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        mActivity.startActivityForResult(intent, AddFamiliarCarActivity.CONTACT_CODE);
    }

    /**
     * 指定订单
     */
    public void orderOwtb(CarItem carItem, String oid, String driveName) {
        // The car's vehicle owner id fills both the second and third constructor arguments, and
        // the car's id fills the fourth.
        if (mView != null) {
            new OrderModel(mActivity).owtbOrderDesignation(new OWTBActionParam(oid, carItem.getVehicle_owner_id(),
                    carItem.getVehicle_owner_id(), carItem.getId(), driveName), response -> {
                Toaster.showLongToast("下单成功");
                // The result is set before finishPage so that it is in place when the activity
                // closes.
                mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                mView.finishPage();
            });
        }
    }

    /**
     * Builds the goods-assignment body from the ids and from the FreightNewExtra's pay type and
     * money fields. A null extra returns without any request. Each amount becomes a String by
     * concatenation, so a double 1500.0 is sent as "1500.0".
     */
    public void distribution(String id, String truckId, String carId, FreightNewExtra extra) {
        if (extra == null) {
            return;
        }
        DistributionParam distributionParam = new DistributionParam();
        distributionParam.setCar_owner_id(carId);
        distributionParam.setGoods_id(id);
        distributionParam.setTruck_id(truckId);
        // getPayTypeItem() is dereferenced here, so the extra must already carry a pay type.
        distributionParam.setPay_style(extra.getPayTypeItem().getCode());
        distributionParam.setTransport_cost("" + extra.getAllMoney());
        distributionParam.setPrepayment_of_cash("" + extra.getMoney1());
        distributionParam.setPrepayment_of_gasoline_card("" + extra.getMoney2());
        distributionParam.setUnload_cost("" + extra.getMoney3());
        distributionParam.setReceipt_cost("" + extra.getMoney4());
        distributionParam.setGasoline_card_number(extra.getMoneyNo());
        //指派订单
        new OrderModel(mActivity).distribution(distributionParam, baseResponse -> {
            if (mView != null) {
                mView.showToast("指派成功");
                // As in orderOwtb, the close result is set before the page finishes.
                mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                mView.finishPage();
            }
        });
    }

    /**
     * Sends a compliance check with the user, goods, car owner and transport cost. A null extra
     * returns with no request.
     */
    public void publishOrderRuleCheck(String id, String truckId, String carId, String vehicleId, FreightNewExtra extra) {
        if (extra == null) {
            return;
        }
        DistributionParam distributionParam = new DistributionParam();
        distributionParam.setUserId(CMemoryData.getUserInfo().getUser_id());
        distributionParam.setGoods_id(id);
        distributionParam.setCar_owner_id(carId);
        // The truck_id field gets vehicleId here; truckId is only passed on to distribution, which
        // puts it in the same field.
        distributionParam.setTruck_id(vehicleId);
        distributionParam.setTransport_cost("" + extra.getAllMoney());


        new OrderModel(mActivity).publishOrderRuleCheck(distributionParam, baseResponse -> {
            // A null data object stops here with no assignment. Code "2" shows a dialog with the
            // business message (or the fallback text), and distribution runs from that dialog's
            // callback. Any other code assigns at once.
            if (baseResponse.getData() != null) {
                if (baseResponse.getData().getCode().equals("2")) {
                    AutoDialogHelper.showContent(mContext, baseResponse.getError() != null ? baseResponse.getError().getBusiness_msg() : "合规性校验失败", () -> {
                        distribution(id, truckId, carId, extra);
                    });
                } else {
                    distribution(id, truckId, carId, extra);
                }
            }
        });
    }
}
