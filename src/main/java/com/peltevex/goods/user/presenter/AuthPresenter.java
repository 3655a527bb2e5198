/*
 * Runs a goods owner's identity verification. submitGoodsAuth checks the company form and builds a
 * GoodsOwnerAuthBean. It then compresses and uploads each local photo one at a time on a pool
 * thread, writes each returned key into the bean, and submits the bean once the queue is empty.
 * Real-name checks go through the WbCloudFaceVerifySdk face scan, and the server's result code
 * picks the path. Vehicle-owner ID photos are uploaded into the long-lived goodsOwnerAuthParam,
 * and OCR is requested once both keys exist. Results reach the view, a toast, or the BusManager
 * event bus.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.bean.FaceResponse;
import com.belnofen.common.common.user.model.bean.GoodsOwnerAuthBean;
import com.belnofen.common.common.user.model.bean.PersonBean;
import com.belnofen.common.common.user.model.bean.ResponOcrIdCardBean;
import com.belnofen.common.common.user.model.bean.UploadBean;
import com.belnofen.common.common.user.model.param.IDcardParam;
import com.belnofen.common.common.user.presenter.BaseAuthPresenter;
import com.belnofen.common.common.user.ui.view.AuthInfoView;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.manager.imageupload.UploaderManager;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.qiniu.android.storage.UpCancellationSignal;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.UserModel;
import com.peltevex.goods.user.model.param.AuthExpiryGoodsParam;
import com.peltevex.goods.user.model.param.GetGoodIdCardInfoEvent;
import com.peltevex.goods.user.model.param.GoodsOcrInfoRespone;
import com.peltevex.goods.user.model.param.GoodsOwnerAuthParam;
import com.peltevex.goods.user.model.param.ResponSelectRecordGoodsBean;
import com.peltevex.goods.user.model.param.SelectRecordInfoGoodsEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Description:货主用户提交身份认证
 */
public class AuthPresenter extends BaseAuthPresenter<UserModel> {

    /**
     * Built by submitGoodsAuth and filled with image keys by the upload callbacks; submit reads
     * it. A new submitGoodsAuth call replaces it.
     */
    private GoodsOwnerAuthBean bean;
    /**
     * Shared with the Qiniu cancellation signal of every goods upload. It is set true when an
     * upload fails and reset to false when a new batch starts, so an old failure cannot cancel a
     * fresh batch.
     */
    private boolean isCancel = false;
    /**
     * When non-null and isBool() is true, a successful real-name check also routes to the second
     * goods-owner step before the page closes.
     */
    private DefaultExtra defaultExtra;
    /**
     * Server token from faceidInit, stored before the result code is checked. It is attached to
     * personBean only after a successful face scan.
     */
    private String token;
    /**
     * Created once for the presenter's life. A front key uploaded earlier stays here until the
     * back key arrives, and the reverse.
     */
    private GoodsOwnerAuthParam goodsOwnerAuthParam = new GoodsOwnerAuthParam();

    /**
     * The context is cast to BaseActivity for the model, so passing any other Context throws
     * ClassCastException.
     */
    public AuthPresenter(AuthInfoView view, Context context) {
        super(view, context, new UserModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
            super.onCreate();
            // getSerializableExtra returns null when the extra is absent, which leaves
            // defaultExtra null and turns off the second-step routing.
            defaultExtra = (DefaultExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }



    /**
     * Entry for the goods-owner form. It validates, fills the bean from the form, and sorts photo
     * paths into already-uploaded remote ones (keys reused) and local ones (queued for upload).
     * commit_type is copied into the bean as text.
     */
    public void submitGoodsAuth(AreaInfo info, String companyAddressDetail, String licensePath,
                                String idCardPath, String idCardHandPath, String idCardFacePath,
                                String companyName,String xinyongNo, int commit_type) {

        if(!checkGoodsAuth( info, licensePath, idCardPath,  idCardHandPath,
                 idCardFacePath,  companyName,xinyongNo,commit_type)){
            // checkGoodsAuth has already shown the reason as a toast.
            return;
        }
        bean = new GoodsOwnerAuthBean();
        bean.setCompany_name(companyName);
        bean.setRevenue_no(xinyongNo);
        // info is non-null here because checkGoodsAuth rejects null.
        bean.setCompany_address_code(info.getLastCityId());        //区域编码
        bean.setCompany_detailed_address(companyAddressDetail);   //公司地址
        bean.setLatitude(info.getLastCityItem().getLatitude());
        bean.setLongitude(info.getLastCityItem().getLongitude());
        // The int becomes text, for example 1 becomes "1".
        bean.setCommit_type(commit_type + "");
        // Clearing both lists drops leftovers from an earlier aborted batch, so those images are
        // not uploaded again.
        uploadPath.clear();
        uploadUrl.clear();

        if (StringUtils.isNotBlank(licensePath))
            uploadPath.add(new UploadBean(licensePath, "4"));//营业执照
        if (StringUtils.isNotBlank(idCardPath))
            uploadPath.add(new UploadBean(idCardPath, "5"));//身份证正面及人像面
        if (StringUtils.isNotBlank(idCardHandPath))
            uploadPath.add(new UploadBean(idCardHandPath, "6"));//含本人手持身份证照
        if (StringUtils.isNotBlank(idCardFacePath))
            uploadPath.add(new UploadBean(idCardFacePath, "7"));//含本人手持身份证及营业执照原件照
        // A path starting with "http" counts as already uploaded, and its key is copied from
        // authInfoResponse, which must already be loaded. Example: a remote licence URL plus a
        // local ID-card file sets the business key from the earlier record and queues only the
        // type "5" file.
        for (int i = 0; i < uploadPath.size(); i++) {//是否是网络图片
            if (uploadPath.get(i).getPath().startsWith("http")) {
                if (uploadPath.get(i).getType().equals("7")) {
                    bean.setShipper_title_img_key(authInfoResponse.getGetApproveOwner().getShipper_title_img_key());
                } else if (uploadPath.get(i).getType().equals("4")) {//营业执照
                    bean.setShipper_business_img_key(authInfoResponse.getGetApproveOwner().getShipper_business_img_key());
                } else if (uploadPath.get(i).getType().equals("6")) {
                    bean.setShipper_card_img_key(authInfoResponse.getGetApproveOwner().getShipper_card_img_key());
                } else if (uploadPath.get(i).getType().equals("5")) {
                    bean.setShipper_certificate_img_key(authInfoResponse.getGetApproveOwner().getShipper_certificate_img_key());
                }
            } else {
                uploadUrl.add(uploadPath.get(i));
            }
        }

        // Only the first queued image is started here. Each later one is chained from the upload
        // callback once the previous one finishes.
        if (ListUtils.isNotEmpty(uploadUrl)) {
            isCancel = false;
            mView.startUpload();
            getImageFileGoods(uploadUrl.get(0).getType(), uploadUrl.get(0).getPath());
        } else {
             submit(bean);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. commit_type 1 also requires
     * company name, credit code and licence. Every type needs an area and at least one photo.
     * Example: commit_type 0 with an area and only idCardPath returns true.
     */
    private boolean  checkGoodsAuth(AreaInfo info, String licensePath, String idCardPath, String idCardHandPath,
                                       String idCardFacePath, String companyName,String xinyongNo, int commit_type){

        if(commit_type ==1){ //提交认证，营业执照，公司名称必填
            if (StringUtils.isBlank(companyName)) {
                Toaster.showLongToast("请输入企业名称");
                return false;
            }
            if (StringUtils.isBlank(xinyongNo)) {
                Toaster.showLongToast("请输入统一社会信用代码");
                return false;
            }
            if (StringUtils.isBlank(licensePath)) {
                Toaster.showLongToast("请上传营业执照");
                return false;
            }
        }

        if (info == null) {
            Toaster.showLongToast("请选择公司所在地区");
            return false;
        }
        if (StringUtils.isBlank(licensePath) && StringUtils.isBlank(idCardPath)
                && StringUtils.isBlank(idCardHandPath) && StringUtils.isBlank(idCardFacePath)) {
            Toaster.showLongToast("请至少选择一种图片拍照上传");
            return false;
        }
        return true;
    }


    private void submit(GoodsOwnerAuthBean bean) {
        // GPS data is attached only when it has been collected. Without it the bean is sent
        // without it.
        if (uploadGpsParam != null)
            bean.setGps_info(uploadGpsParam);
        mModel.goodsOwnerAuth(bean, (response -> {
            // The response can arrive after the view is detached, so the success toast and page
            // close run only while mView exists.
            if (mView != null) {
                Toaster.showLongToast("身份认证提交成功");
                ((AuthInfoView)mView).finishPage();
            }
        }));
    }


    /**
     * Puts GPS data on the given person, then starts the server-side face-check setup with that
     * person's name and ID number.
     */
    @Override
    public void toNext(PersonBean personBean) {
        if (uploadGpsParam != null) {
            personBean.setGps_info(uploadGpsParam);
        }
        faceidInit(personBean.getName(),personBean.getIdcard_no());
    }


    /**
     * Uses the common-package UserModel, not mModel, to request face-check credentials. Code "1"
     * launches the SDK scan with the returned appId, orderNo, sign, faceId, nonce, userId and
     * licence. Code "2" submits realAuth with personBean directly, with no scan. Any other code
     * shows the server message.
     */
    public void faceidInit(String fullName, String idNumber) {

        new com.belnofen.common.common.user.model.UserModel(mActivity).faceidInit(fullName,idNumber,"1", new ObserverOnNextListener<FaceResponse>() {
            @Override
            public void onNext(FaceResponse faceResponse) {
                token = faceResponse.getToken();
                if(faceResponse.getCode().equals("1")) {
                    openCloudFaceService(FaceVerifyStatus.Mode.GRADE,faceResponse.getAppId(),faceResponse.getOrderNo(),faceResponse.getSign(),faceResponse.getFaceId(),
                            faceResponse.getNonce(),faceResponse.getUserId(),faceResponse.getKeyLicence());
                }else if (faceResponse.getCode().equals("2")){
                     mModel.realAuth(personBean, (response -> {
                        Toaster.showLongToast("实名认证提交成功");
                        if (mView != null) {
                            // This routing and close logic is repeated in the scan success path of
                            // openCloudFaceService, so both paths end the same way.
                            if(defaultExtra!= null && defaultExtra.isBool()){ //从货主认证去人脸识别，第2步需要做提交认证
                                RouterManager.getInstance().go("/activity/user/authGoodsOwner2");
                            }
                            ((AuthInfoView)mView).finishPage();
                        }
                    }));
                }else {
                    Toaster.showShortToast(faceResponse.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Network or server errors only toast. token and the page are left as they are.
                Toaster.showShortToast(message);
            }
        });
    }


    /**
     * Builds the SDK input bundle and calls initSdk. Only after onLoginSuccess does the scan
     * start, and onFinish then submits realAuth on success or logs and toasts on failure. The
     * SDK's own success and fail pages are switched off, so all result handling happens here.
     * Comparison is set to "idCard".
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode mode, String appId, String orderNo, String sign, String faceid, String nonce, String customerid, String keyLicence) {
        // TAG is the shared log tag, reassigned here so that logs from both SDK callbacks carry
        // this method's name.
        TAG= "openCloudFaceService";
        Bundle blackBundle = new Bundle();
        // Argument order follows WbCloudFaceVerifySdk.InputData: faceId, orderNo, appId, a version
        // string, nonce, userId, sign, mode, licence.
        blackBundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceid, orderNo, appId,
                "1.0.0", nonce, customerid, sign, mode, keyLicence));
        blackBundle.putBoolean("showSuccessPage", false);
        blackBundle.putBoolean("showFailPage", false);
        blackBundle.putString("colorMode", "black");
        blackBundle.putBoolean("videoUpload", true);

        blackBundle.putBoolean("enableCloseEyes", false);
        blackBundle.putBoolean("playVoice", false);
        blackBundle.putString("compareType", "idCard");
        blackBundle.putBoolean("isEnableLog", true);


        // initSdk reports login asynchronously. The scan is started only inside onLoginSuccess,
        // because the SDK must be logged in first.
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, blackBundle, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(mContext, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {

                        if (result != null) {
                            if (result.isSuccess()) {//刷脸成功后提交认证
                                // Attaching the faceidInit token lets the real-name submission
                                // refer to this scan.
                                personBean.setFaceidToken(token);
                                mModel.realAuth(personBean, (response -> {
                                    Toaster.showLongToast("实名认证提交成功");
                                    if (mView != null) {
                                        if(defaultExtra!= null && defaultExtra.isBool()){ //从货主认证去人脸识别，第2步需要做提交认证
                                            RouterManager.getInstance().go("/activity/user/authGoodsOwner2");
                                        }
                                        ((AuthInfoView)mView).finishPage();
                                    }
                                }));
                            }else {
                                // A failed result normally carries an error. When it does not,
                                // only a log line is written and the user gets no message.
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Logger.d(TAG, "人脸识别失败！"
                                            + "domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason="+ error.getReason());
                                    // Failures from the compare server also log liveRate and
                                    // similarity, which is where a face match was attempted and
                                    // scored.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")){
                                        Logger.d(TAG,"对比失败，liveRate="+result.getLiveRate()
                                                +"; similarity="+ result.getSimilarity());

                                    }
                                    boolean ret = false;
                                    if (false) {
                                        ret = true;
                                    }
                                    if (!ret) {
                                        Toast.makeText(mContext, "人脸识别失败!", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Logger.e(TAG,"sdk返回error为空！");
                                }

                            }
                        } else {

                            // A null result is only logged, and the page stays open.
                            Logger.e(TAG,"sdk返回结果为空！");
                        }
                        if(!"idCard".equals("idCard")) {
                            Logger.d(TAG,"更新userId");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // 授权失败逻辑处理
                Log.i(TAG, "onLoginFailed!");
                // The error's domain decides the message. Parameter errors say the input was
                // wrong, and every other domain reports a generic SDK login failure, each followed
                // by the SDK's description.
                if (error!=null) {
                    Log.d(TAG, "登录失败！"
                            +"domain=" + error.getDomain()
                            +" ;code= " + error.getCode()
                            +" ;desc=" + error.getDesc()
                            +";reason="+ error.getReason());

                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        // 传入参数有误
                        Toast.makeText(mContext, "传入参数有误！"+error.getDesc(), Toast.LENGTH_SHORT).show();

                    }
                    else {
                        Toast.makeText(mContext, "登录人脸识别sdk失败！"+error.getDesc(), Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Log.e(TAG,"sdk返回error为空！");
                }
            }
        });
    }


    @Override
    public void checkIdCard(String realNo) {
        // If the server returns a non-blank idCardMsg, the ID number is already bound and a dialog
        // shows it with the bound mobile number. Otherwise realImg continues the flow. A null
        // response does nothing.
        mModel.checkIdcard(new IDcardParam(realNo), (respon -> {
            if (respon != null) {
                if (StringUtils.isNotBlank(respon.getIdCardMsg())){
                    AutoDialogHelper.showContentOneBtn(mActivity, "身份证" +respon.getIdCardMsg()+ "已被绑定,绑定手机号：" +respon.getMobileMsg());
                }else {
                    realImg();
                }
            }
        }));
    }


     /**
     * 异步上传  货主上传图片
     */
    public void uploadImageGoods(final String type, File file) {

        // The callback can report progress several times. percent 1.0 means done, and a blank key
        // with percent -1 means failure. On success the key goes into the bean slot for its type.
        // The head of uploadUrl is then removed, and the next item starts or, if the queue is
        // empty, the bean is submitted. View calls are posted with runOnUiThread.
        UploaderManager.getUploader(mContext).uploadSingle(file, type, (key, percent, type1) -> {
            if (mActivity != null && mView != null) {
                if (percent == 1.0) {
                    //上传成功（1.0表示成功）
                    if (type1.equals("7")) {
                        bean.setShipper_title_img_key(key);
                    } else if (type1.equals("4")) {//营业执照
                        bean.setShipper_business_img_key(key);
                    } else if (type1.equals("6")) {
                        bean.setShipper_card_img_key(key);
                    } else if (type1.equals("5")) {//身份证正面及人像面
                        bean.setShipper_certificate_img_key(key);
                    }
                    // The head of uploadUrl is always the file just sent, because
                    // getImageFileGoods is only ever called with uploadUrl.get(0).
                    if (ListUtils.isNotEmpty(uploadUrl)) {
                        uploadUrl.remove(0);
                    }
                    // Example: with types "4" and "5" queued, finishing "4" leaves ["5"], which
                    // starts next. Finishing "5" empties the list, which closes the progress view
                    // and submits.
                    if (ListUtils.isNotEmpty(uploadUrl)) {//判断是否都上传完成(否则接着上传)
                        getImageFileGoods(uploadUrl.get(0).getType(), uploadUrl.get(0).getPath());
                    } else {//最后提交
                        mActivity.runOnUiThread(() -> ((AuthInfoView)mView).finishUpload());
                        submit(bean);
                    }
                } else {
                    // A failure clears both queues and sets isCancel, so the signal reports
                    // cancellation and no submit happens for this batch.
                    if (StringUtils.isBlank(key) && percent == -1) {
                        isCancel = true;
                        uploadPath.clear();
                        uploadUrl.clear();
                        mActivity.runOnUiThread(() -> {
                            ((AuthInfoView)mView).finishUpload();
                            AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                        });
                    }
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Qiniu polls this during the upload. It returns the shared flag, so setting
                // isCancel stops the current transfer.
                return isCancel;
            }
        });
    }

    /**
     * 货主 获取图片
     */
    private void getImageFileGoods(final String type, final String paths) {
        // A blank path returns without compressing or uploading, so the chain does not advance
        // from this item.
        if (StringUtils.isBlank(paths)) return;
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            // The compressed copy goes into the external cache dir with a millisecond-time name,
            // so successive uploads do not overwrite each other.
            String outPathnamePhoto = mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            ImageFactory imageFactory = new ImageFactory();
            try {
                // Rotates the source bitmap, then scales it against the 640 by 720 bounds and
                // writes the result to outPathnamePhoto.
                imageFactory.ratio(ImageFactory.rotateBitmap(paths), 640f, 720f, outPathnamePhoto);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                uploadPath.clear();
                uploadUrl.clear();
                if (mActivity != null && mView != null) {
                    mActivity.runOnUiThread(() -> {
                        ((AuthInfoView)mView).finishUpload();
                        AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                    });
                }
                return;
            }
            // The upload starts from the pool thread, and its callback continues the chain.
            uploadImageGoods(type, new File(outPathnamePhoto));
        });

    }

    /**
     * 货主提交在线车主身份证信息
     */
    public void submitCarIdCard(String idCardPathFort,String type) {
        // Uploads one vehicle-owner ID photo on a pool thread. A type of "1" stores the front key
        // and "2" stores the back key in goodsOwnerAuthParam, and each success tries OCR.
        // Compression failure is only printed, and the upload is still attempted with the output
        // path.
        ArrayList<UploadBean> uploadBeans = new ArrayList<>();
        final ArrayList<UploadBean> beans = new ArrayList<>();
        uploadBeans.add(new UploadBean(idCardPathFort,type));
        beans.add(uploadBeans.get(0));
        // Always true here, because exactly one item was added just above.
        if (ListUtils.isNotEmpty(beans)) {
            ThreadPoolManager.newInstance().addExecuteTask(() -> {
                String outPathnameFort = mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                ImageFactory imageFactory = new ImageFactory();
                try {
                    imageFactory.ratio(ImageFactory.rotateBitmap(beans.get(0).getPath()), 640f, 720f, outPathnameFort);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                UploaderManager.getUploader(mContext).uploadSingle(new File(outPathnameFort), beans.get(0).getType(), (key, percent, type1) -> {
                    if (mActivity != null && mView != null) {
                        if (percent == 1.0) {
                            if (type1.equals("1")) { //车主身份证正面
                                goodsOwnerAuthParam.setImage_idcard_fort_key(key);
                                // OCR is tried after each side, but imageKeyToGetOcrCarIdCard
                                // returns early until both keys exist. Example: uploading the
                                // front first returns early, and uploading the back afterwards
                                // sends the request.
                                imageKeyToGetOcrCarIdCard();
                            }else if (type1.equals("2")) { //车主身份证反面
                                goodsOwnerAuthParam.setImage_idcard_oppsite_key(key);
                                imageKeyToGetOcrCarIdCard();
                            }
                            // The local lists are cleared on any completion. They are only read
                            // inside this task, so clearing them has no effect on other uploads.
                            uploadBeans.clear();
                            beans.clear();
                        } else {
                            if (StringUtils.isBlank(key) && percent == -1) {
                                uploadBeans.clear();
                                beans.clear();
                                mActivity.runOnUiThread(() -> {
                                    AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                                });
                            }
                        }
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false; //无法取消上传
                    }
                });
            });
        }
    }


    /**
     * Optional listener. When set, it receives the ocrSign of each non-null OCR response from
     * imageKeyToGetOcrCarIdCard.
     */
    private OcrSignListener ocrSignListener;

    public void setOcrSignListener(OcrSignListener ocrSignListener) {
        this.ocrSignListener = ocrSignListener;
    }

    public interface OcrSignListener{
        void getOcrSign(String ocrSign );
    }

    /**
     *   找车    货主关键key获取车主身份证信息
     */
    private void imageKeyToGetOcrCarIdCard() {
        // Both front and back keys are required. The request is skipped until the second side has
        // uploaded.
        if (StringUtils.isEmpty(goodsOwnerAuthParam.getImage_idcard_fort_key()) || StringUtils.isEmpty(goodsOwnerAuthParam.getImage_idcard_oppsite_key())){
            return;
        }
        mModel.carGetOcrIdCardInfo(goodsOwnerAuthParam, new ObserverOnNextListener<GoodsOcrInfoRespone>() {

            @Override
            public void onNext(GoodsOcrInfoRespone ocrInfoRespone) {
                // The sign is passed on before the fields are checked, so the listener gets it
                // even when recognition returned no name or number.
                if (ocrSignListener!= null && ocrInfoRespone != null){
                    ocrSignListener.getOcrSign(ocrInfoRespone.getOcrSign()); //获取签名值
                }
                if (ocrInfoRespone != null) {
                    // When both name and ID number are empty a failure toast is shown, but the
                    // event below is still posted with the empty values.
                    if (StringUtils.isEmpty(ocrInfoRespone.getName()) && StringUtils.isEmpty(ocrInfoRespone.getIdcard())){
                        showCarIdCardDialog();
                    }

                    // Subscribers receive name, ID number, validity dates, address, sex and issuer
                    // through the event bus.
                    GetGoodIdCardInfoEvent infoEvent = new GetGoodIdCardInfoEvent(ocrInfoRespone.getName(), ocrInfoRespone.getIdcard(),ocrInfoRespone.getStart_date(), ocrInfoRespone.getEnd_date());
                    infoEvent.setAddress(ocrInfoRespone.getAddress());
                    infoEvent.setSex(ocrInfoRespone.getSex());
                    infoEvent.setIssue(ocrInfoRespone.getIssue());
                    BusManager.getBus().post(infoEvent);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Any OCR request error shows the same re-upload toast, as long as the activity
                // exists.
                if (mActivity != null){
                   showCarIdCardDialog();
                }

            }
        });
    }


    /**
     *   找货  获取车主身份证信息
     */
    private void imageKeyToGetOcrCarIdCardNew() {
        // Same preconditions as imageKeyToGetOcrCarIdCard, but it uses the separate face and back
        // OCR response.
        if (StringUtils.isEmpty(goodsOwnerAuthParam.getImage_idcard_fort_key()) || StringUtils.isEmpty(goodsOwnerAuthParam.getImage_idcard_oppsite_key())){
            return;
        }
        mModel.getOcrIdCardInfoNew(goodsOwnerAuthParam, new ObserverOnNextListener<ResponOcrIdCardBean>() {
            @Override
            public void onNext(ResponOcrIdCardBean ocrIdCardBean) {
                if (ocrIdCardBean != null) {
                    // Both sides missing shows the failure toast. Both present with a non-empty
                    // number posts the name, number and back-side dates. Exactly one side present
                    // does nothing.
                    if (ocrIdCardBean.getOcrIdCardFace() == null && ocrIdCardBean.getOcrIdCardBack() == null ) {
                        showCarIdCardDialog();
                    }else if (ocrIdCardBean.getOcrIdCardFace() != null && ocrIdCardBean.getOcrIdCardBack() !=null ){
                        if (!StringUtils.isEmpty(ocrIdCardBean.getOcrIdCardFace().getNum())) {
                            GetGoodIdCardInfoEvent infoEvent = new GetGoodIdCardInfoEvent( ocrIdCardBean.getOcrIdCardFace().getName(),
                                    ocrIdCardBean.getOcrIdCardFace().getNum(), ocrIdCardBean.getOcrIdCardBack().getStart_date(), ocrIdCardBean.getOcrIdCardBack().getEnd_date());
                            BusManager.getBus().post(infoEvent);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mActivity != null){
                    showCarIdCardDialog();
                }

            }
        });
    }

    /**
     * 提交身份证有效期
     */
    public void submitExpiry(String faceImageKey,String backImageKey,String idCardDateStart,String idCardDateEnd) {

        // Sends the two ID-card image keys with the validity start and end strings as given,
        // without checking format or order.
        AuthExpiryGoodsParam authExpiryGoodsParam = new AuthExpiryGoodsParam();
        authExpiryGoodsParam.setIdCard_face_image_key(faceImageKey);
        authExpiryGoodsParam.setIdCard_back_image_key(backImageKey);
        authExpiryGoodsParam.setDateBegin(idCardDateStart);
        authExpiryGoodsParam.setDateEnd(idCardDateEnd);

        mModel.submitIdCardExpiry(authExpiryGoodsParam, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse authIdCardResponse) {
                // On success the user is told to wait for review and the page closes.
                Toaster.showShortToast("提交成功，请等待审核");
                mView.finishPage();
            }

            @Override
            public void onError(String code, String message) {
                Toaster.showShortToast(""+message);
            }
        });
    }


    public void showCarIdCardDialog() {
        // Posted to the UI thread because the OCR callbacks call it as well. It restyles the
        // default toast to be centred, on a translucent background, with white 14sp text. This
        // relies on the toast view being a LinearLayout whose first child is a TextView.
        mActivity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(mActivity, "    图片校验失败,   \n    请重新上传清晰的 身份证正面图!   ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.getView().setBackgroundResource(R.color.transparent_70);
            LinearLayout toastView = (LinearLayout) toast.getView();
            TextView msg = (TextView) toastView.getChildAt(0);
            msg.setTextColor(mActivity.getResources().getColor(R.color.white));
            msg.setTextSize(14);
            toast.show();
        });
    }

    /**
     * 查询身份证备案信息
     */
    public void selectExpiry() {

        // The response body is passed unchanged inside a SelectRecordInfoGoodsEvent. Bus
        // subscribers decide how to show it, and errors only toast.
        mModel.selectIdRecordInfo(new ObserverOnNextListener<ResponSelectRecordGoodsBean>(){

            @Override
            public void onNext(ResponSelectRecordGoodsBean responseBody) {
                BusManager.getBus().post(new SelectRecordInfoGoodsEvent(responseBody));
            }

            @Override
            public void onError(String code, String message) {
                Toaster.showShortToast(""+message);
            }
        });


    }

    /**
     * Returns the live instance, so callers see keys set later by the car ID uploads.
     */
    public GoodsOwnerAuthParam getParamKey() {
        return goodsOwnerAuthParam;
    }
}
