/*
 * Requests contact permissions, then passes the result of ContactModel.getPhoneContacts to the
 * list view. isFirst makes only the first denial show a toast and open system settings. Any later
 * denial still tries to read the contacts, and if that read throws, the same permission prompt
 * appears. The permission subscription disposes itself after its single result or error.
 */
package com.peltevex.goods.car.presenter;

import android.Manifest;
import android.content.Context;

import com.belnofen.common.model.http.RxHelper;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.PermissionsUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltevex.goods.car.model.ContactModel;

import io.reactivex.disposables.Disposable;

public class ContactPresenter extends BaseApiPresenter<IListView, ContactModel> {

    /**
     * Starts true and flips to false on the first denial; this class never resets it.
     */
    private boolean isFirst = true;
    Disposable mDisposable;

    public ContactPresenter(IListView view, Context context) {
        super(view, context, new ContactModel((BaseActivity) context));
    }

    public void getContacts() {
        if (mView != null) {
            try {
                // Any exception from the read is caught and shown as the permission prompt, so a
                // read failure for any reason looks like a missing permission.
                mView.loadSuccess(mModel.getPhoneContacts(mContext));
            } catch (Exception e) {
                e.printStackTrace();
                Toaster.showLongToast("请开启通讯录权限");
            }
        }
    }

    public void getContactPermissions() {
        //获取通讯录权限
        new RxPermissions(mActivity).request(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_CONTACTS)
                .compose(RxHelper.rxSchedulerHelper())
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(aBoolean -> {
                    //获取通讯录
                    if (aBoolean) {
                        getContacts();
                    } else {
                        if (isFirst) {
                            isFirst = false;
                            Toaster.showLongToast("请开启通讯录权限");
                            PermissionsUtils.goToSyetemSetting(mActivity);
                        } else {
                            getContacts();
                        }
                    }
                    // RxPermissions.request emits one combined boolean for all three permissions,
                    // true only if all are granted. The subscription is disposed once that value
                    // is handled.
                    mDisposable.dispose();
                }, throwable -> {
                    Toaster.showLongToast(throwable.getMessage());
                    mDisposable.dispose();
                });
    }

}
