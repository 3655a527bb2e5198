/*
 * Serves the main screen: company status, quitting a company, opening wallet accounts and
 * uploading a head picture, each by creating a fresh model for the activity and passing the
 * caller's listener through. The upload runs in order. uploadImageFile scales a copy of the image
 * on a worker thread and uploadImage sends it. Once progress reaches 1.0, updateHeadPic saves the
 * returned URL and posts a PicUploadEvent with the outcome.
 */
package com.peltevex.goods.main.presenter;

import android.content.Context;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.main.model.response.CompanyStatusResponse;
import com.belnofen.common.common.main.presenter.BaseMainPresenter;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.param.OpenWalletAccountParam;
import com.belnofen.common.common.user.model.response.PicResponse;
import com.belnofen.common.common.user.ui.view.UpdateView;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.manager.imageupload.UploaderManager;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.model.event.PicUploadEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.Toaster;
import com.peltevex.goods.main.model.MainModel;
import com.peltevex.goods.user.model.param.QuitCompanyParam;

import java.io.File;
import java.io.FileNotFoundException;

public class MainPresenter extends BaseMainPresenter {

    public MainPresenter(UpdateView mView, Context mContext) {
        super(mView, mContext);
    }

  public void openWalletAccount(OpenWalletAccountParam param, ObserverOnNextListener<DefaultResponse> listener) {
    new UserModel(mActivity).openWalletAccount(param, listener);
  }

  public void openPAWalletAccount(ObserverOnNextListener<DefaultResponse> listener) {
    new UserModel(mActivity).openPAWalletAccount(listener);
  }

  public void getCompanyStatus(ObserverOnNextListener<CompanyStatusResponse> listener) {
    new MainModel(mActivity).getCompanyStatus(listener);
  }

  public void quitCompany(String id, ObserverOnNextListener<DefaultResponse> listener) {
    // The name is fully qualified because this is the app's own UserModel, which shares its simple
    // name with the imported common UserModel.
    new com.peltevex.goods.user.model.UserModel(mActivity).quitCompany(new QuitCompanyParam(id), listener);
  }

  public void uploadImageFile(String key, final String path) {
    ThreadPoolManager.newInstance().addExecuteTask(
      () -> {
        // A millisecond timestamp names the copy in the external cache directory, so uploads
        // started in different milliseconds write different files.
        String newPath = mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        ImageFactory imageFactory = new ImageFactory();
        try {
          // 640 and 720 are passed as the size arguments for the scaled copy written to newPath.
          // If the source file is not found, the trace is printed and nothing is uploaded.
          imageFactory.ratio(ImageFactory.rotateBitmap(path), 640f, 720f, newPath);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          return;
        }
        // This point is reached only when the scaled copy was written; the upload is started from
        // this worker thread.
        File file = new File(newPath);
        uploadImage(key, file);
      }
    );
  }

  private void uploadImage(String key, File file) {
    // The progress callback receives the uploaded URL; the second callback always answers false.
    UploaderManager.getUploader(mContext).uploadSingle(
      file,
      key,
      (cur_url, progress, server_code) -> {
        // only once the upload has fully completed
        if(mActivity != null && !(mView == null) && progress == 1.0){
          updateHeadPic(cur_url);
        }
      },
      () -> {
        return false;
      }
    );
  }

  public void updateHeadPic(String headUrl) {
    new UserModel(mActivity).updateHeadPic(headUrl, new ObserverOnNextListener<PicResponse>() {
      @Override
      public void onNext(PicResponse res) {
        // Success posts the server's head URL with true; failure posts the placeholder "key" with
        // false and shows the error message, so subscribers learn the result either way.
        BusManager.getBus().post(new PicUploadEvent(res.getHeadUrl(), true));
      }

        @Override
      public void onError(String code, String msg) {
        BusManager.getBus().post(new PicUploadEvent("key", false));
        Toaster.showShortToast(msg);
      }
    });
  }
}
