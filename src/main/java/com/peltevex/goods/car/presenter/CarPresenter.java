/*
 * Presenter for adding or removing a single vehicle as a familiar car. onCreate reads a CarExtra
 * from the launching intent. The add and delete calls send that extra's item id through CarModel,
 * and on success they show a toast and notify the FamiliarView. Both calls do nothing unless
 * onCreate found a CarExtra, so onCreate must run before them.
 */
package com.peltevex.goods.car.presenter;

import android.content.Context;

import com.belnofen.common.common.user.model.extra.CarExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.CarModel;
import com.peltevex.goods.car.ui.view.FamiliarView;

public class CarPresenter extends BaseApiPresenter<FamiliarView, CarModel> {

    private CarExtra carExtra;

    public CarPresenter(FamiliarView view, Context context) {
        super(view, context, new CarModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instanceof is false for null, so a missing extra or one of another type leaves carExtra
        // null.
        if (mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName()) instanceof CarExtra) {
            carExtra = (CarExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());

        }
    }

    /**
     * 添加熟车
     */
    public void addFamiliarCar(){
        if(carExtra != null){
            // Nothing is shown unless the response reports success and the view is still attached;
            // this is the same rule as in the delete call below.
            mModel.addFamiliarCar(carExtra.getItem().getId(), response -> {
                    if(response.isSuccess() && mView != null){
                        Toaster.showLongToast(R.string.familiar_add_success);
                        mView.addFamiliarSuccess();
                    }
            });
        }
    }

    /**
     * 删除熟车
     */
    public void deleteFamiliarCar(){
        if(carExtra != null){
            mModel.deleteFamiliarCar(carExtra.getItem().getId(), response -> {
                if(response.isSuccess() && mView != null){
                    Toaster.showLongToast(R.string.familiar_delete_success);
                    mView.deleteFamiliarSuccess();
                }
            });
        }
    }

}
