/*
 * Edits a set of optional choices (goods, packing, loading, invoice and business type), a remark,
 * one photo and a refresh switch, and hands them back to the caller. Values arrive in an
 * OtherInfoExtra from the intent. setData copies them into the five OptionItem fields and the
 * inputs. Each il handler opens a picker dialog, and the dialog's listener writes the chosen item
 * back into its field and input. A photo comes back through onActivityResult and is shown by
 * setImage. submit packs every current value into the extra and returns it with
 * ReleaseGoodsActivity.OTHER_RESULT_CODE.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.manager.imagepreview.ImagePreviewInfo;
import com.belnofen.common.manager.imagepreview.ImagePreviewManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.dict.CommonDataDict;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.widget.BigEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.SwitchView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.OtherInfoExtra;
import com.peltevex.goods.goods.ui.dialog.InvoiceTypeDialog;
import com.peltevex.goods.goods.ui.dialog.OtherInfoDialog;

import java.util.ArrayList;

@Route(path = "/activity/goods/otherInfo")
public class OtherInfoActivity extends BaseActivity {

    @BindView(R.id.il_1)
    InputLayout il1;
    @BindView(R.id.il_2)
    InputLayout il2;
    @BindView(R.id.il_3)
    InputLayout il3;
    @BindView(R.id.il_4)
    InputLayout il4;
    @BindView(R.id.il_5)
    InputLayout il5;
    @BindView(R.id.et_remark)
    BigEditView etRemark;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_add_img)
    LinearLayout llAddImg;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    @BindView(R.id.sv_refresh)
    SwitchView svRefresh;

    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;

    /**
     * Holds what the caller sent, and submit fills it and sends it back. Values this screen never
     * sets, such as the image key, pass through unchanged unless deleteImg clears the key.
     */
    private OtherInfoExtra otherInfoExtra;
    private OtherInfoDialog goodsTypeDialog;
    private OtherInfoDialog packageDialog;
    private OtherInfoDialog loadTypeDialog;
    private InvoiceTypeDialog invoiceTypeDialog;
    private OtherInfoDialog businessTypeDialog;

    /**
     * Current choice for each picker; null means nothing chosen, and submit copies nulls into the
     * extra as they are.
     */
    private OptionItem goodsType;
    private OptionItem packageType;
    private OptionItem loadType;
    private OptionItem invoiceType;
    private OptionItem businessType;

    /**
     * Path of the shown photo: whatever the extra carried, or a local path recorded by setImage;
     * null after deleteImg.
     */
    private String imgPath;



    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText(R.string.other_info);
    }

    @Override
    public void initData() {
        super.initData();
        // The extra may be absent; setData then leaves everything empty, and submit creates a new
        // extra.
        otherInfoExtra = (OtherInfoExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        setData();
    }

    private void setData() {
        // Only non-null choices overwrite a field and its input, so a missing choice leaves the
        // input as the layout made it.
        if(otherInfoExtra!=null){
            if(otherInfoExtra.getGoodsType()!=null){
                goodsType =otherInfoExtra.getGoodsType();
                il1.setText(goodsType.getName());
            }
            if(otherInfoExtra.getPackageType()!=null){
                packageType = otherInfoExtra.getPackageType();
                il2.setText(packageType.getName());
            }
            if(otherInfoExtra.getLoadType()!=null){
                loadType = otherInfoExtra.getLoadType();
                il3.setText(loadType.getName());
            }
            if(otherInfoExtra.getInvoiceType()!=null){
                invoiceType = otherInfoExtra.getInvoiceType();
                il4.setText(invoiceType.getName());
            }
            if(otherInfoExtra.getBusinessType()!=null){
                businessType = otherInfoExtra.getBusinessType();
                il5.setText(businessType.getName());
            }
            // The remark is set even when it is null, which leaves the text empty.
            etRemark.getEditText().setText(otherInfoExtra.getRemark());

            // imgPath is set here before setImage because setImage records the path only for
            // non-http paths.
            if(StringUtils.isNotBlank(otherInfoExtra.getImgPath())){
                imgPath = otherInfoExtra.getImgPath();
                setImage(otherInfoExtra.getImgPath());
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Each picker gets the current choice as its selection and a listener that stores the pick
        // and shows its name in the matching input.
        goodsTypeDialog = new OtherInfoDialog(this,1, CommonDataDict.getGoodsTypeList());
        goodsTypeDialog.setOptionItem(goodsType);
        goodsTypeDialog.setListener(optionItem -> {
            goodsType = optionItem;
            il1.setText(optionItem.getName());
        });

        packageDialog = new OtherInfoDialog(this,2, CommonDataDict.getPackingTypeList());
        packageDialog.setOptionItem(packageType);
        packageDialog.setListener(optionItem -> {
            packageType = optionItem;
            il2.setText(optionItem.getName());
        });

        loadTypeDialog = new OtherInfoDialog(this,3, CommonDataDict.getLoadTypeList());
        loadTypeDialog.setOptionItem(loadType);
        loadTypeDialog.setListener(optionItem -> {
            loadType = optionItem;
            il3.setText(optionItem.getName());
        });

        // The invoice picker gets no selection here; il4 hands it one through setItem each time it
        // opens.
        invoiceTypeDialog = new InvoiceTypeDialog(this);
        invoiceTypeDialog.setListener(optionItem -> {
            invoiceType = optionItem;
            il4.setText(optionItem.getName());
        });

        businessTypeDialog = new OtherInfoDialog(this,4, CommonDataDict.getBusinessTypeList());
        businessTypeDialog.setOptionItem(businessType);
        businessTypeDialog.setListener(optionItem -> {
            businessType = optionItem;
            il5.setText(optionItem.getName());
        });

        //是否有过认证
        if (CMemoryData.getUserState().getIsconfirm()) {//之前有过认证
            il5.setVisibility(View.VISIBLE);
        }else {
            il5.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only dialogs that are still showing are dismissed and set to null.
        if(goodsTypeDialog!=null && goodsTypeDialog.isShowing()){
            goodsTypeDialog.dismiss();
            goodsTypeDialog = null;
        }
        if(packageDialog!=null && packageDialog.isShowing()){
            packageDialog.dismiss();
            packageDialog = null;
        }
        if(loadTypeDialog!=null && loadTypeDialog.isShowing()){
            loadTypeDialog.dismiss();
            loadTypeDialog = null;
        }
        if(invoiceTypeDialog!=null && invoiceTypeDialog.isShowing()){
            invoiceTypeDialog.dismiss();
            invoiceTypeDialog = null;
        }
        if(businessTypeDialog!=null && businessTypeDialog.isShowing()){
            businessTypeDialog.dismiss();
            businessTypeDialog = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_info;
    }

    /**
     * There is no presenter: all state lives in this screen and goes back through the result
     * intent.
     */
    @Override
    protected void initPresenter() {

    }

    public void il1(View view) {
        // The current choice is set again before show so the dialog matches picks made since it
        // was built; the isShowing check stops a second show on repeated taps.
        if(goodsTypeDialog!=null && !goodsTypeDialog.isShowing()){
            goodsTypeDialog.setOptionItem(goodsType);
            goodsTypeDialog.show();
        }
    }

    public void il2(View view) {
        if(packageDialog!=null && !packageDialog.isShowing()){
            packageDialog.setOptionItem(packageType);
            packageDialog.show();
        }
    }

    public void il3(View view) {
        if(loadTypeDialog!=null && !loadTypeDialog.isShowing()){
            loadTypeDialog.setOptionItem(loadType);
            loadTypeDialog.show();
        }
    }

    public void il4(View view) {
        if(invoiceTypeDialog!=null && !invoiceTypeDialog.isShowing()){
            invoiceTypeDialog.setItem(invoiceType);
            invoiceTypeDialog.show();
        }
    }

    public void il5(View view) {
        if(businessTypeDialog!=null && !businessTypeDialog.isShowing()){
            businessTypeDialog.setOptionItem(businessType);
            businessTypeDialog.show();
        }
    }

    /**
     * The picked file comes back through onActivityResult.
     */
    public void chooseImg(View view) {
        //选择照片
        ChooseManager.getChooser().chooseSingle(this);
    }

    /**
     * Returns the photo area to its add state and drops both the path and the caller's image key,
     * so submit sends a null image path.
     */
    public void deleteImg(View view) {
        ivImage.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        llAddImg.setVisibility(View.VISIBLE);
        imgPath=null;
        if(otherInfoExtra!=null&& StringUtils.isNotBlank(otherInfoExtra.getImgPathKey() )){
            otherInfoExtra.setImgPathKey(null);
        }

    }

    /**
     * The preview receives the thumbnail's on-screen rectangle together with the current imgPath.
     */
    public void showImg(View view) {
        ImagePreviewInfo info = new ImagePreviewInfo();
        //获取组件的位置
        Rect rect = new Rect();
        ivImage.getGlobalVisibleRect(rect);
        info.setBounds(rect);
        info.setPath(imgPath);
        ImagePreviewManager.getPreviewer().preview(this, info);
    }

    public void submit(View view) {
        // A new extra is built when none came in, so the result always carries an OtherInfoExtra.
        if (otherInfoExtra == null) {
            otherInfoExtra = new OtherInfoExtra();
        }
        otherInfoExtra.setGoodsType(goodsType);
        otherInfoExtra.setBusinessType(businessType);
        otherInfoExtra.setPackageType(packageType);
        otherInfoExtra.setInvoiceType(invoiceType);
        otherInfoExtra.setLoadType(loadType);
        otherInfoExtra.setRemark(etRemark.getText());
        otherInfoExtra.setImgPath(imgPath);
        // The switch's isOpened state becomes the refresh flag.
        otherInfoExtra.setRefresh(svRefresh.isOpened());
        Intent intent = new Intent();
        intent.putExtra(BaseExtra.getExtraName(), otherInfoExtra);
        // The caller receives this custom result code rather than RESULT_OK, and it identifies
        // this result.
        setResult(ReleaseGoodsActivity.OTHER_RESULT_CODE, intent);
        finishPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted if the result is OK and carries data. Only the first path
        // of the EXTRA_RESULT_SELECTION list is used, and an empty or missing list changes
        // nothing.
        if(data !=null && resultCode == RESULT_OK){
            ArrayList<String> paths = data
                    .getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if(ListUtils.isNotEmpty(paths)){
                setImage(paths.get(0));
            }

        }
    }


    private void setImage(String path) {
        // isShown is false while the image is hidden, so the first image replaces the add button
        // with the image and delete icon; later images keep that layout.
        if(!ivImage.isShown()){
            ivImage.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            llAddImg.setVisibility(View.GONE);
        }
        // A blank path still reveals the image area but loads nothing into it.
        if(StringUtils.isNotBlank(path)){
            ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this,2.0F));
            options.isCenterCrop();
            // Paths starting with http, https included, load from the network and leave imgPath
            // unchanged. Other paths are local files: ImageFactory.rotateBitmap turns them into a
            // bitmap, and the path is recorded as imgPath.
            if(path.startsWith("http")){
                LoaderManager.getLoader().loadNet(ivImage, path, options);
            }else{
                LoaderManager.getLoader().loadBitmap(ivImage, ImageFactory.rotateBitmap(path), options);
                imgPath = path;
            }
        }
    }




}
