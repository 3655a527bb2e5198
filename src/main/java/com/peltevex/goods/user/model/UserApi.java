/*
 * Retrofit declaration of the user, identity-card, company and invoice endpoints, each returning
 * an RxJava Observable. Every call posts one CommonParam body and receives a CommonResponse
 * wrapping its typed result. The string constants are identifiers that UserModel passes to
 * getParams; each one equals the last two segments of a matching @POST path joined by a dot, so a
 * new endpoint needs both a constant and a route kept in step.
 */
package com.peltevex.goods.user.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.system.mobel.response.VerifyResponse;
import com.belnofen.common.common.user.model.bean.ResponOcrIdCardBean;
import com.belnofen.common.common.user.model.response.IDcardRespon;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;
import com.peltevex.goods.user.model.param.GoodsOcrInfoRespone;
import com.peltevex.goods.user.model.param.ResponSelectRecordGoodsBean;
import com.peltevex.goods.user.model.response.CompanyInfoResponse;
import com.peltevex.goods.user.model.response.InvoiceListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL of the instance
 * in use; identity and company routes go to cuser-server, invoice routes to corder-server.
 */
public interface UserApi {
    /**
     * 货主端认证
     */
    String GOODS_OWNER_AUTH = "userapprovev150.approvecompany";
    /**
     * 自然人实名认证
     */
    String REAL_AUTH = "userapprovev150.approveauthv150";
    /**
     * 自然人实名认证链接
     */
    String AUTH_URL = "userapprovev153.getpersonverifyurl";

    /**
     * 申请电子发票
     */
    String APPLY_INVOICE = "invoiceinfo.createall";
    /**
     * 未开票列表
     */
    String UN_BILLED_LIST = "invoiceinfo.didnotmakeoutaninvoice";
    /**
     * 已开票列表
     */
    String BILLED_LIST = "invoiceinfo.hasmakeoutaninvoice";
    /**
     * 修改公司状态
     */
    String COMPANY_INVITE = "goodsownerconfirm.updateconfirmstatus";
    /**
     * 注销公司
     */
    String QUIT_COMPANY = "goodsownerconfirm.quitCompanyOwner";
    /**
     * 获取公司信息
     */
    String COMPANY_INFO = "thirdpartycompany.getthirdpartycompany";

    /**
     * 身份证到期重新认证
     */
    String IDCARD_EXPIRY = "userapprovev188.idCardAlteration";

    /**
     * 货主端检查是否到期
     */
    String CHECK_IDCARD = "userapprovev11.checkidcardisbind";
    /**
     * 获取OCR身份证信息
     */
    String CAR_OCR_ID_CARD_INFO ="userapprovev150.getuserocrinfo";

    /**
     * Identifier for getOcrIdCardInfoNew; it sits under the v188 path, while CAR_OCR_ID_CARD_INFO
     * is the v150 lookup with a different response type.
     */
    String OCR_ID_CARD_CHECK_NEW ="userapprovev188.getuserocrinfov188";

    /**
     * 身份证修改记录 货主端
     */
    String SELECT_ID_RECORDINFO_GOOOD = "userapprovev188.idCardAlterationInfo";

    /**
     * 货主端认证
     */

    @POST("ycp/cuser-server/userapprovev150/approvecompany")
    Observable<CommonResponse<DefaultResponse>> goodsOwnerAuth(@Body CommonParam param);

    /**
     * Paired with REAL_AUTH; returns the same DefaultResponse as the owner authentication above.
     */
    @POST("ycp/cuser-server/userapprovev150/approveauthv150")
    Observable<CommonResponse<DefaultResponse>> realAuth(@Body CommonParam param);

    /**
     * Returns a VerifyResponse rather than DefaultResponse; UserModel sends it a body with no
     * payload.
     */
    @POST("ycp/cuser-server/userapprovev153/getpersonverifyurl")
    Observable<CommonResponse<VerifyResponse>> getAuthUrl(@Body CommonParam param);

    /**
     * Paired with CHECK_IDCARD, the v11 identifier; the body carries an IDcardParam from
     * UserModel.
     */
    @POST("ycp/cuser-server/userapprovev11/checkidcardisbind")
    Observable<CommonResponse<IDcardRespon>> checkIdcard(@Body CommonParam param);


    /**
     * 申请电子发票
     */

    @POST("ycp/corder-server/invoiceinfo/createall")
    Observable<CommonResponse<DefaultResponse>> applyInvoice(@Body CommonParam param);

    /**
     * 未开票列表
     */

    @POST("ycp/corder-server/invoiceinfo/didnotmakeoutaninvoice")
    Observable<CommonResponse<InvoiceListResponse>> unBilledList(@Body CommonParam param);

    /**
     * 已开票列表
     */

    @POST("ycp/corder-server/invoiceinfo/hasmakeoutaninvoice")
    Observable<CommonResponse<InvoiceListResponse>> billedList(@Body CommonParam param);

    /**
     * 邀请公司
     */
    @POST("ycp/cuser-server/goodsownerconfirm/updateconfirmstatus")
    Observable<CommonResponse<DefaultResponse>> companyInvite(@Body CommonParam param);

    /**
     * 注销公司
     */
    @POST("ycp/cuser-server/goodsownerconfirm/quitCompanyOwner")
    Observable<CommonResponse<DefaultResponse>> quitCompany(@Body CommonParam param);

    /**
     * 获取公司信息
     */
    @POST("ycp/cuser-server/thirdpartycompany/getthirdpartycompany")
    Observable<CommonResponse<CompanyInfoResponse>> getCompanyInfo(@Body CommonParam param);

    /**
     * 货主端 请求OCR
     */
    @POST("ycp/cuser-server/userapprovev150/getuserocrinfo")
    Observable<CommonResponse<GoodsOcrInfoRespone>> carGetOcrIdCardInfo(@Body CommonParam param);

    /**
     * Returns ResponOcrIdCardBean, whereas the v150 carGetOcrIdCardInfo above returns
     * GoodsOcrInfoRespone.
     */
    @POST("ycp/cuser-server/userapprovev188/getuserocrinfov188")
    Observable<CommonResponse<ResponOcrIdCardBean>> getOcrIdCardInfoNew(@Body CommonParam param);
    /**
     * 身份证到期重新认证 货主端
     */
    @POST("ycp/cuser-server/userapprovev188/idCardAlteration")
    Observable<CommonResponse<DefaultResponse>> submitIdCardExpiry(@Body CommonParam param);

    /**
     * 身份证修改记录 货主端
     */
    @POST("ycp/cuser-server/userapprovev188/idCardAlterationInfo")
    Observable<CommonResponse<ResponSelectRecordGoodsBean>> selectIdRecordInfo(@Body CommonParam param);


}
