/*
 * Drives the blacklist screen: it checks a typed or contact-picked mobile number, looks up that
 * user and shows the match as a one-row list. Adding someone blacklists them by user id and closes
 * the activity, and deleting refreshes the list whatever the outcome. To pick a contact,
 * getContactPermissions asks for contact permissions and then selectContact opens the system
 * picker with AddBlackListActivity.CONTACT_CODE. The activity's onActivityResult then passes the
 * returned Intent to getContacts, which gives back a bare phone number.
 */
package com.peltevex.goods.car.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.config.CMemoryData;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltevex.goods.car.model.GoodBlickListModel;
import com.peltevex.goods.car.model.item.QueryBlackListBeans;
import com.peltevex.goods.car.ui.AddBlackListActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GoodBlackListPresenter extends BaseApiPresenter<IListView, GoodBlickListModel> {
    /**
     * Only the first denial sends the user to system settings; later denials open the picker
     * anyway.
     */
    private boolean isFirst = true;
    /**
     * Holds the permission subscription so that each result handler can dispose it after one
     * emission.
     */
    Disposable mDisposable;

    public GoodBlackListPresenter(IListView iListView, Context context) {
        super(iListView, context, new GoodBlickListModel((BaseActivity) context));
    }


    public void addBlackList(String id) {
        mModel.addBlackList(id, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                // Only a successful reply shows the toast and closes the activity.
                if (response != null && response.isSuccess())   {
                    Toaster.showShortToast("添加成功");
                    // Finishing closes the add screen, so success needs no list refresh.
                    getActivity().finish();
                }
            }

            @Override
            public void onError(String errorNo, String msg) {
                Toaster.showShortToast("" + msg);
            }
        });
    }


    public void getBlackList() {
        mModel.getBlackList(new ObserverOnNextListener<QueryBlackListBeans>() {
            @Override
            public void onNext(QueryBlackListBeans queryBlackListBeans) {
                if (mView!=null)    {
                    mView.loadSuccess(queryBlackListBeans.getItems());
                }
            }

            @Override
            public void onError(String errorNo, String msg) {
                Toaster.showShortToast("" + msg);
            }
        });
    }

    public void deleteBlackList(String black_user_id) {
        mModel.deleteBlackList(black_user_id, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                if (response != null && response.isSuccess())   {
                    Toaster.showShortToast("移除成功!");
                }
                // The list is refreshed even when removal was not reported as a success, so it
                // always shows the server's current state.
                if (mView!=null)    {
                    mView.refresh();
                }
            }

            @Override
            public void onError(String errorNo, String msg) {
                Toaster.showShortToast("" + msg);
            }
        });
    }


    /**
     * 选择车主
     */
    public void selectCarOwnerInfos(String mobile) {

        // The checks run in order: a blank number returns silently, a badly formed one shows a
        // toast, and the user's own number shows a dialog. None of these cases sends a request.
        if (StringUtils.isBlank(mobile)) {
            return;
        }

        if(!ApplyUtils.validateMobile(mobile)){
            Toaster.showLongToast("请输入正确的手机号");
            return;
        }

        if(mobile.equals(CMemoryData.getUserMobile())){
            AutoDialogHelper.showContentOneBtn(mActivity, "不能添加自己为黑名单");
            return;
        }

        // The name lookup reply does not carry the mobile, so it is copied in before the reply is
        // wrapped in a one-element list for the view's loadSuccess.
        new UserModel(mActivity).getUserName(mobile, (response -> {
            if (response!=null) {
                response.setMobile(mobile);
                ArrayList<UserNameResponse> all = new ArrayList<>();
                all.add(response);
                mView.loadSuccess(all);
            }
        }));
    }

    /**
     * 获取所选联系人的手机号
     */
    public String getContacts(Intent data) {
        // Returns "" when there is no Intent or no contact Uri. Otherwise it reads the contact's
        // name, has-phone flag and id, and when the flag is "1" it queries the phone table for
        // that contact id. Spaces and hyphens are stripped from the result, so "123-456 789"
        // becomes "123456789".
        if (data == null)
            return "";

        if (data.getData() == null) {
            return "";
        }
        Uri contactData = data.getData();

        String name = "";
        String num = "";

        Cursor cursor = mActivity.getContentResolver()
                .query(contactData, null, null, null, null);
        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME));
            String hasPhone = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String id = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts._ID));
            // The condition is true exactly when the has-phone column equals "1", ignoring case.
            if (Boolean.parseBoolean((hasPhone.equalsIgnoreCase("1")) ? "true" : "false")) {
                Cursor phones = mActivity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                                + id,
                        null,
                        null);
                // When a contact has several numbers, each one overwrites the last, so the number
                // returned is the last row.
                while (phones.moveToNext()) {
                    num = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
        }
        cursor.close();
        Logger.d("选择联系人 " + name + " " + num);
        num = num.replaceAll(" ", "").replaceAll("-", "");
        return num;
    }

    /**
     * 获取选择联系人的权限
     */
    public void getContactPermissions() {
        // RxPermissions emits a single true only when all three permissions are granted; the
        // result is observed through the shared scheduler helper.
        new RxPermissions(mActivity)
                .request(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_CONTACTS)
                .compose(RxHelper.rxSchedulerHelper())
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(aBoolean -> {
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
                    // The subscription is disposed after the first result, so each tap starts a
                    // new request.
                    mDisposable.dispose();

                }, throwable -> {
                    Toaster.showLongToast(throwable.getMessage());
                    mDisposable.dispose();
                });


    }

    private void selectContact() {
        Intent it = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picker result comes back to the activity's onActivityResult, which must match this
        // request code.
        mActivity.startActivityForResult(it, AddBlackListActivity.CONTACT_CODE);
    }
}
