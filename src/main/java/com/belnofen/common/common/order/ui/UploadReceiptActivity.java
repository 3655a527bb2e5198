/*
 * Lets a user attach up to two receipt photos and submit them, or view a receipt's existing
 * images. initView picks the mode from the intent extra: when it carries URLs, the add group is
 * hidden and the URLs are loaded into the show views. In add mode, add1 or add2 records the target
 * slot in curImg and starts the chooser's photograph flow. onActivityResult then reads the cropped
 * file path, loads it into that slot and records it in paths through setPath. The delete handlers
 * reset a slot and drop its entry, the title bar's right text hands paths to the presenter, and
 * startUpload and finishUpload lock and unlock that right text around an upload.
 */
package com.belnofen.common.common.order.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.R;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.common.order.presenter.UploadReceiptPresenter;
import com.belnofen.common.common.user.ui.view.UploadView;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.manager.imagepreview.ImagePreviewInfo;
import com.belnofen.common.manager.imagepreview.ImagePreviewManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.widget.MyTitleBar;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/common/goods/uploadReceipt")
public class UploadReceiptActivity extends BaseActivity<UploadReceiptPresenter> implements UploadView {

    @Override
    protected void initPresenter() {
        mPresenter = new UploadReceiptPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_receipt;
    }

    @BindView(R.id.ll_add_img_1)
    LinearLayout llAddImg1;
    @BindView(R.id.iv_image_1)
    ImageView ivImage1;
    @BindView(R.id.iv_delete_1)
    ImageView ivDelete1;
    @BindView(R.id.rl_img_1)
    RelativeLayout rlImg1;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_add_img_2)
    LinearLayout llAddImg2;
    @BindView(R.id.iv_image_2)
    ImageView ivImage2;
    @BindView(R.id.iv_delete_2)
    ImageView ivDelete2;
    @BindView(R.id.rl_img_2)
    RelativeLayout rlImg2;

    @BindView(R.id.ll_add_group)
    LinearLayout llAddGroup;
    @BindView(R.id.ll_show_group)
    LinearLayout llShowGroup;
    @BindView(R.id.iv_image_show_1)
    ImageView ivImageShow1;
    @BindView(R.id.iv_image_show_2)
    ImageView ivImageShow2;

    /**
     * Image view that the next chooser result is loaded into; set by add1 or add2 and read in
     * setPath to tell which slot was filled.
     */
    private ImageView curImg;
    /**
     * Local file paths in slot order, not pick order. Slot 1's path, when present, is always at
     * index 0.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Intent extra; null, or holding no URLs, means add mode, otherwise view mode.
     */
    private ReceiptExtra receiptExtra;
    public LoadingDialog uploadLoading;

    @Override
    protected void initTitle() {
        super.initTitle();
        this.getMyTitleBar().setTitleText("上传回单").setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setRightTextColor(getResources().getColor(R.color.root_green))
                .setRightText("提交");
    }

    @Override
    public void initView() {
        super.initView();
        uploadLoading = new LoadingDialog(this);

        // A missing extra leaves receiptExtra null, which keeps the page in add mode.
        receiptExtra = (ReceiptExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());

        if(receiptExtra != null && ListUtils.isNotEmpty(receiptExtra.getUrls())){
            this.getMyTitleBar().setTitleText("查看回单").setMode(MyTitleBar.Mode.BACK_TITLE);
            llAddGroup.setVisibility(View.GONE);
            llShowGroup.setVisibility(View.VISIBLE);
            showNetImage(receiptExtra.getUrls().get(0).getReceipt_url(), ivImageShow1);
            // The second show view is filled only when there are exactly two URLs, so with three
            // or more only the first is shown.
            if(receiptExtra.getUrls().size() == 2){
                showNetImage(receiptExtra.getUrls().get(1).getReceipt_url(), ivImageShow2);
            }
        }
    }

    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        // Sends paths in slot order. An empty list is passed through as is.
        mPresenter.upload(paths);
    }

    @OnClick(R.id.ll_add_img_1)
    public void add1(){
        // curImg must be set before the chooser starts, since the result handler has no other way
        // to know which slot the picture belongs to.
        curImg = ivImage1;
        ChooseManager.getChooser().photograph(this);
    }

    @OnClick(R.id.ll_add_img_2)
    public void add2() {
        curImg = ivImage2;
        ChooseManager.getChooser().photograph(this);

    }

    @OnClick(R.id.iv_delete_1)
    public void deleteImg1(View view){
        // Removes slot 1's path, which is always kept at index 0.
        ivImage1.setVisibility(View.GONE);
        ivDelete1.setVisibility(View.GONE);
        llAddImg1.setVisibility(View.VISIBLE);
        if(paths.size() > 0)
            paths.remove(0);

        if(paths.size() == 2 && rlImg2.isShown()){
            rlImg1.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_delete_2)
    public void deleteImg2(View view){
        ivImage2.setVisibility(View.GONE);
        ivDelete2.setVisibility(View.GONE);
        llAddImg2.setVisibility(View.VISIBLE);
        // With two entries slot 2's path is at index 1; the single-entry branch treats slot 2's
        // path as the only one, at index 0. Example: [a, b] becomes [a], and [b] becomes [].
        if (paths.size() > 1){
            paths.remove(1);
        }else if(paths.size() == 1){
            paths.remove(0);
        }

        if(paths.size() == 2 && rlImg1.isShown()){
            rlImg2.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a preview of the tapped image, passing its on-screen bounds from getGlobalVisibleRect
     * and the path chosen by getPath.
     */
    public void showImg(View view){
        ImagePreviewInfo info = new ImagePreviewInfo();
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        info.setBounds(rect);
        info.setPath(getPath(view));
        ImagePreviewManager.getPreviewer().preview(this, info);
    }

    /**
     * Maps a tapped view to the local path or remote URL it shows, relying on the slot order in
     * paths: for slot 2, [a, b] gives b, and [b] with slot 1 empty also gives b, at index 0.
     * Returns an empty string for any other view.
     */
    private String getPath(View view){
        if(view.getId() == R.id.iv_image_1){
            return paths.get(0);
        }else if(view.getId() == R.id.iv_image_2){
            if(paths.size() == 2)
                return paths.get(1);
            else
                return paths.get(0);
        }else if(view.getId() == R.id.iv_image_show_1){
            return receiptExtra.getUrls().get(0).getReceipt_url();
        }else if(view.getId() == R.id.iv_image_show_2){
            // With only one URL this branch returns the first URL again.
            if(receiptExtra.getUrls().size() == 2)
                return receiptExtra.getUrls().get(1).getReceipt_url();
            else
                return receiptExtra.getUrls().get(0).getReceipt_url();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data change nothing.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        // The chooser result carries the file path under the crop_image key; a blank value is
        // ignored.
        String dataString = data.getStringExtra("crop_image");
        if (StringUtils.isNotBlank(dataString)) {
            showImage(dataString);
        }
    }

    private void showImage(String dataString) {
        // Corner radius of 2 dp converted to pixels for this screen.
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2));
        LoaderManager.getLoader().loadFile(curImg, new File(dataString), options);
        // The path is recorded after the load call, and curImg decides which slot it goes to.
        setPath(dataString);
    }

    private void  setPath(String path){
        int id = curImg.getId();
        if(id == R.id.iv_image_1){
            // Inserts at the front on every pick, so picking again into a filled slot adds another entry.
            paths.add(0, path);
            // Filling slot 1 reveals slot 2's container so a second photo can be added; the slot 2
            // branch does the same for slot 1.
            if(!rlImg2.isShown()){
                rlImg2.setVisibility(View.VISIBLE);
            }
            // The isShown checks mean a repeat pick into a visible slot only replaces the image,
            // leaving the add and delete views as they are.
            if(!ivImage1.isShown()){
                ivImage1.setVisibility(View.VISIBLE);
                ivDelete1.setVisibility(View.VISIBLE);
                llAddImg1.setVisibility(View.GONE);
            }
        }else if(id == R.id.iv_image_2){
            // Appending keeps slot 2 after slot 1's entry: picking slot 2 then slot 1 gives [b]
            // and then [a, b].
            paths.add(path);
            if(!rlImg1.isShown()){
                rlImg1.setVisibility(View.VISIBLE);
            }
            if(!ivImage2.isShown()){
                ivImage2.setVisibility(View.VISIBLE);
                ivDelete2.setVisibility(View.VISIBLE);
                llAddImg2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startUpload() {
        // The null check covers a call before initView has created the dialog.
        if (uploadLoading != null)
            uploadLoading.show();

        // Disabling the right text and greying it blocks a second submit while the upload runs;
        // finishUpload restores both.
        getMyTitleBar().getmTvRight().setEnabled(false);
        getMyTitleBar().setRightTextColor(getResources().getColor(R.color.text_color_94));
    }

    @Override
    public void finishUpload() {
        if (uploadLoading != null)
            uploadLoading.dismiss();

        getMyTitleBar().getmTvRight().setEnabled(true);
        getMyTitleBar().setRightTextColor(getResources().getColor(R.color.root_green));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (uploadLoading != null && uploadLoading.isShowing())
            uploadLoading.dismiss();
    }

    /**
     * Same rounded corners as showImage, but loaded from a URL for view mode.
     */
    private void showNetImage(String path, ImageView image) {
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2));
        LoaderManager.getLoader().loadNet(image, path, options);
    }
}
