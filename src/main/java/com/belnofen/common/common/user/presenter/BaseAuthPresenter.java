/*
 * Drives submission of the real-name auth form. onCreate loads the stored auth info into the view.
 * submitPerson validates the inputs, builds a new PersonBean and queues the head, front and back
 * images, and realImg then separates remote images from local ones. Local images are compressed on
 * a pool thread and uploaded one at a time through uploadNext; each finished upload writes its key
 * into the bean through setImageKey. toNext gets the bean only once nothing is left to upload, and
 * any failure clears the queue and shows an error dialog instead.
 */
package com.belnofen.common.common.user.presenter;

import android.content.Context;

import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.bean.PersonBean;
import com.belnofen.common.common.user.model.bean.UploadBean;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.ui.view.AuthInfoView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.imageupload.UploaderManager;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Real-name auth: loads the stored auth info, checks the form, uploads the avatar and ID photos
 * one after another, then hands the filled PersonBean to toNext.
 */
public abstract class BaseAuthPresenter<M> extends BaseApiPresenter<AuthInfoView, M> {
    /**
     * These type codes tag each UploadBean so that setImageKey knows which PersonBean field
     * receives the returned key.
     */
    private static final String TYPE_FRONT = "1";
    private static final String TYPE_BACK = "2";
    private static final String TYPE_HEAD = "3";

    protected String TAG = "BaseAuthPresenter";
    /**
     * All three images of the current submission; rebuilt on each submitPerson.
     */
    protected ArrayList<UploadBean> uploadPath = new ArrayList<>();
    /**
     * Pending local uploads. The first entry is the one in flight and is removed only after it
     * succeeds.
     */
    protected ArrayList<UploadBean> uploadUrl = new ArrayList<>();
    protected AuthInfoResponse authInfoResponse;
    protected UploadGpsParam uploadGpsParam;
    /**
     * Created fresh by submitPerson, after which realImg and the upload callbacks write image keys
     * into it, so submitPerson must run before realImg.
     */
    protected PersonBean personBean;

    public BaseAuthPresenter(AuthInfoView view, Context context, M model) {
        super(view, context, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadGpsParam = CMemoryData.getLocationInfo();
        // The response may arrive after the view has gone, hence the null check before handing it
        // on.
        new UserModel(mActivity).getAuthInfo(response -> {
            authInfoResponse = response;
            if (mView != null) {
                mView.setAuthInfo(response);
            }
        });
    }

    public void submitPerson(String headPath, String idFrontPath, String idBackPath, String idNo, String name,
                             String startDate, String endDate, String ocrSign, String sex, String address, String issue) {
        // Checks run in the order head photo, ID photos, name, ID number; the first failure shows
        // a toast and returns before any bean is built.
        if (StringUtils.isBlank(headPath)) {
            Toaster.showShortToast("请上传本人头像照片");
            return;
        }
        if (StringUtils.isBlank(idFrontPath) || StringUtils.isBlank(idBackPath)) {
            Toaster.showShortToast("请上传身份证正反面照片");
            return;
        }
        if (StringUtils.isBlank(name)) {
            Toaster.showShortToast("请填写姓名");
            return;
        }
        if (StringUtils.isBlank(idNo)) {
            Toaster.showShortToast("请填写身份证号");
            return;
        }
        personBean = new PersonBean();
        personBean.setName(name);
        personBean.setIdcard_no(idNo);
        personBean.setStartDate(startDate);
        personBean.setEndDate(endDate);
        personBean.setOcrSign(ocrSign);
        personBean.setSex(sex);
        personBean.setAddress(address);
        personBean.setIssue(issue);
        // Clearing first keeps a resubmission from carrying over the previous images; the queue
        // order is head, front, back.
        uploadPath.clear();
        uploadPath.add(new UploadBean(headPath, TYPE_HEAD));
        uploadPath.add(new UploadBean(idFrontPath, TYPE_FRONT));
        uploadPath.add(new UploadBean(idBackPath, TYPE_BACK));
        checkIdCard(idNo);
    }

    /**
     * By default this does no check and goes straight to realImg without using idNo, so a subclass
     * can override it to verify the number first and then call realImg.
     */
    public void checkIdCard(String idNo) {
        realImg();
    }

    public abstract void toNext(PersonBean personBean);

    /**
     * Images already on the server (http) keep their address; local ones are uploaded in turn.
     */
    protected void realImg() {
        uploadUrl.clear();
        for (UploadBean bean : uploadPath) {
            // For a remote path, the path itself is stored as the image key and nothing is
            // uploaded.
            if (bean.getPath().startsWith("http")) {
                setImageKey(bean.getType(), bean.getPath());
            } else {
                uploadUrl.add(bean);
            }
        }
        // When every image is already remote, the upload view is skipped and toNext runs at once
        // on the calling thread.
        if (uploadUrl.isEmpty()) {
            toNext(personBean);
            return;
        }
        mView.startUpload();
        uploadNext();
    }

    private void uploadNext() {
        // Peeks instead of removing, so a failure can clear the whole queue and a success removes
        // the entry only after its key is stored.
        UploadBean bean = uploadUrl.get(0);
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            // The name comes from the current millisecond time, so each compressed copy gets its
            // own file in the external cache.
            String out = mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            try {
                // The image goes through rotateBitmap and then ratio with 640 and 720, and is
                // written to out; that copy is what gets uploaded, not the original path.
                new ImageFactory().ratio(ImageFactory.rotateBitmap(bean.getPath()), 640f, 720f, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Clearing the queue abandons the remaining images, so the user has to submit
                // again.
                uploadUrl.clear();
                if (mActivity != null && mView != null) {
                    mActivity.runOnUiThread(() -> {
                        mView.finishUpload();
                        AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                    });
                }
                return;
            }
            // The bean's type is passed into the upload, and the callback's type decides which
            // PersonBean field receives the key.
            UploaderManager.getUploader(mContext).uploadSingle(new File(out), bean.getType(), (key, percent, type) -> {
                if (mActivity == null || mView == null) {
                    return;
                }
                // 1.0 is handled as finished and -1 as failed; any other value is ignored.
                if (percent == 1.0) {
                    setImageKey(type, key);
                    uploadUrl.remove(0);
                    if (!uploadUrl.isEmpty()) {
                        // The next upload starts only after this one finishes, so at most one runs
                        // at a time; three local images give three chained calls.
                        uploadNext();
                    } else {
                        // runOnUiThread makes finishUpload and toNext run on the UI thread,
                        // whichever thread delivered the callback.
                        mActivity.runOnUiThread(() -> {
                            mView.finishUpload();
                            toNext(personBean);
                        });
                    }
                } else if (percent == -1) {
                    uploadUrl.clear();
                    mActivity.runOnUiThread(() -> {
                        mView.finishUpload();
                        AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                    });
                }
            }, () -> false);
        });
    }

    /**
     * Types other than "1", "2" and "3" match no branch and leave personBean unchanged.
     */
    private void setImageKey(String type, String key) {
        if (TYPE_HEAD.equals(type)) {
            personBean.setImage_icon_head_url(key);
        } else if (TYPE_FRONT.equals(type)) {
            personBean.setImage_idcard_fort_key(key);
        } else if (TYPE_BACK.equals(type)) {
            personBean.setImage_idcard_oppsite_key(key);
        }
    }
}
