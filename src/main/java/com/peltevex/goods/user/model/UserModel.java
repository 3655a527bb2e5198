/*
 * Client-side gateway to UserApi: each method builds a request body with getParams from an
 * identifier constant and an optional payload, stores it in the shared mParam field, calls the
 * matching Retrofit method on mApiService and hands the Observable, with the caller's listener, to
 * a BaseModel helper. Two listener styles are used: ObserverOnResultListener through
 * handleOnResultObserver for the auth, ID-check, invoice, company-invite and company-info calls,
 * and ObserverOnNextListener through handleOnNextObserver for quitting a company, both OCR
 * lookups, ID-card renewal and alteration records. mParam is overwritten on every call, so it
 * holds only the latest body.
 */
package com.peltevex.goods.user.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.system.mobel.response.VerifyResponse;
import com.belnofen.common.common.user.model.bean.GoodsOwnerAuthBean;
import com.belnofen.common.common.user.model.bean.PersonBean;
import com.belnofen.common.common.user.model.bean.ResponOcrIdCardBean;
import com.belnofen.common.common.user.model.param.IDcardParam;
import com.belnofen.common.common.user.model.response.IDcardRespon;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.goods.model.param.PageParam;
import com.peltevex.goods.user.model.param.ApplyInvoiceParam;
import com.peltevex.goods.user.model.param.AuthExpiryGoodsParam;
import com.peltevex.goods.user.model.param.CompanyInviteParam;
import com.peltevex.goods.user.model.param.GoodsOcrInfoRespone;
import com.peltevex.goods.user.model.param.GoodsOwnerAuthParam;
import com.peltevex.goods.user.model.param.QuitCompanyParam;
import com.peltevex.goods.user.model.param.ResponSelectRecordGoodsBean;
import com.peltevex.goods.user.model.response.CompanyInfoResponse;
import com.peltevex.goods.user.model.response.InvoiceListResponse;

public class UserModel extends BaseModel<UserApi> {

    public UserModel(BaseActivity activity) {
        super(UserApi.class, activity);
    }

    /**
     * 货主端认证
     *
     * @param param
     */
    public void goodsOwnerAuth(GoodsOwnerAuthBean param, ObserverOnResultListener<DefaultResponse> listener) {
        // The bean becomes the payload under GOODS_OWNER_AUTH; the identifier must match the route
        // called next, or the body and path name different operations.
        mParam = getParams(UserApi.GOODS_OWNER_AUTH, param);
        handleOnResultObserver(mApiService.goodsOwnerAuth(mParam), listener);
    }

    /**
     * 自然人实名认证
     *
     * @param param
     * @param listener
     */
    public void realAuth(PersonBean param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(UserApi.REAL_AUTH, param);
        handleOnResultObserver(mApiService.realAuth(mParam), listener);
    }

    /**
     * 自然人实名认证链接
     *
     * @param listener
     */
    public void getAuthUrl(ObserverOnResultListener<VerifyResponse> listener) {
        // No payload: the one-argument getParams form carries only the identifier.
        mParam = getParams(UserApi.AUTH_URL);
        handleOnResultObserver(mApiService.getAuthUrl(mParam), listener);
    }

    /**
     * 检测身份证号是否失效
     *
     * @param param
     * @param listener
     */
    public void checkIdcard(IDcardParam param, ObserverOnResultListener<IDcardRespon> listener) {
        // The IDcardParam becomes the payload; the typed IDcardRespon reaches the listener through
        // the result-style handler.
        mParam = getParams(UserApi.CHECK_IDCARD, param);
        handleOnResultObserver(mApiService.checkIdcard(mParam), listener);
    }

    /**
     * 申请电子发票
     *
     * @param param
     * @param listener
     */
    public void applyInvoice(ApplyInvoiceParam param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(UserApi.APPLY_INVOICE, param);
        handleOnResultObserver(mApiService.applyInvoice(mParam), listener);
    }

    /**
     * 未开票列表
     *
     * @param param
     * @param listener
     */
    public void unBilledList(PageParam param, ObserverOnResultListener<InvoiceListResponse> listener) {
        // Both invoice lists share PageParam and InvoiceListResponse and differ only in identifier
        // and route, so paging fields are whatever PageParam carries.
        mParam = getParams(UserApi.UN_BILLED_LIST, param);
        handleOnResultObserver(mApiService.unBilledList(mParam), listener);
    }

    /**
     * 已开票列表
     *
     * @param param
     * @param listener
     */
    public void billedList(PageParam param, ObserverOnResultListener<InvoiceListResponse> listener) {
        mParam = getParams(UserApi.BILLED_LIST, param);
        handleOnResultObserver(mApiService.billedList(mParam), listener);
    }


    /**
     * 邀请公司修改状态
     *
     * @param param
     * @param listener
     */
    public void companyInvite(CompanyInviteParam param, ObserverOnResultListener<DefaultResponse> listener) {
        // Still result-style, unlike quitCompany just below, which switches to the on-next
        // handler.
        mParam = getParams(UserApi.COMPANY_INVITE, param);
        handleOnResultObserver(mApiService.companyInvite(mParam), listener);
    }

    /**
     * 注销公司
     *
     * @param param
     * @param listener
     */
    public void quitCompany(QuitCompanyParam param, ObserverOnNextListener<DefaultResponse> listener) {
        // From here to the end every call uses handleOnNextObserver with an
        // ObserverOnNextListener.
        mParam = getParams(UserApi.QUIT_COMPANY, param);
        handleOnNextObserver(mApiService.quitCompany(mParam), listener);
    }

    /**
     * 获取公司信息
     *
     * @param listener
     */
    public void getCompanyInfo(ObserverOnResultListener<CompanyInfoResponse> listener) {
        // Same identifier-only body as getAuthUrl.
        mParam = getParams(UserApi.COMPANY_INFO);
        handleOnResultObserver(mApiService.getCompanyInfo(mParam), listener);
    }

    /**
     * 货主端ocr请求
     * @param listener
     */
    public void carGetOcrIdCardInfo(GoodsOwnerAuthParam param, ObserverOnNextListener<GoodsOcrInfoRespone> listener) {
        // Takes the same GoodsOwnerAuthParam as getOcrIdCardInfoNew, but sends the v150 identifier
        // and yields GoodsOcrInfoRespone.
        mParam = getParams(UserApi.CAR_OCR_ID_CARD_INFO,param);
        handleOnNextObserver(mApiService.carGetOcrIdCardInfo(mParam), listener);
    }

    /**
     * 货主端ocr请求 新标准
     * @param listener
     */
    public void getOcrIdCardInfoNew(GoodsOwnerAuthParam param, ObserverOnNextListener<ResponOcrIdCardBean> listener) {
        // v188 identifier and ResponOcrIdCardBean result, otherwise built exactly like the call
        // above.
        mParam = getParams(UserApi.OCR_ID_CARD_CHECK_NEW,param);
        handleOnNextObserver(mApiService.getOcrIdCardInfoNew(mParam), listener);
    }
    /**
     * 身份证到期重新认证
     * @param listener
     */
    public void submitIdCardExpiry(AuthExpiryGoodsParam param, ObserverOnNextListener<DefaultResponse> listener) {
        // The AuthExpiryGoodsParam becomes the payload for the ID-card renewal route.
        mParam = getParams(UserApi.IDCARD_EXPIRY,param);
        handleOnNextObserver(mApiService.submitIdCardExpiry(mParam), listener);
    }
    /**
     * 身份证修改记录
     * @param listener
     */
    public void selectIdRecordInfo(ObserverOnNextListener<ResponSelectRecordGoodsBean> listener) {
        // Uses the two-argument getParams with an explicit null payload rather than the
        // one-argument form used by getAuthUrl and getCompanyInfo.
        mParam = getParams(UserApi.SELECT_ID_RECORDINFO_GOOOD,null);
        handleOnNextObserver(mApiService.selectIdRecordInfo(mParam), listener);
    }
}
