/*
 * Builds the form for releasing, editing, re-releasing or ordering a goods listing, and passes the
 * collected data to GoodsPresenter. initTitle reads the GoodsParamsExtra launch argument and picks
 * the mode. initView then wires inputs, validators and dialogs for that mode. initData loads
 * existing goods, applies defaults or copies a batch parameter, then requests the goods-value cap,
 * whose answer in turn requests the guarantee-service config. Sub-pages and event-bus events write
 * their choices into shared fields, and submit assembles those fields, runs checkData and calls
 * the presenter.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.method.NumberKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.car.event.SelectorDriverCarEvent;
import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.car.fragment.SheetSelectorFragmentDialog;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.peltevex.goods.goods.ui.binder.UnitBinder;
import com.belnofen.common.common.order.model.bean.RemarkBean;
import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.DataFormatFactory;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialog;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.pop.CitySelectPopupWindow;
import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.AddressExtra;
import com.peltevex.goods.goods.model.extra.ClientExtra;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.model.extra.OtherInfoExtra;
import com.peltevex.goods.goods.model.extra.ProjectExtra;
import com.peltevex.goods.goods.model.item.ClientItem;
import com.peltevex.goods.goods.model.item.DependencyItem;
import com.peltevex.goods.goods.model.item.ProjectItem;
import com.peltevex.goods.goods.model.response.GoodsInfoResponse;
import com.peltevex.goods.goods.model.response.InsuranceServicesResponse;
import com.peltevex.goods.goods.presenter.GoodsPresenter;
import com.peltevex.goods.goods.ui.dialog.DependencyDialog;
import com.peltevex.goods.goods.ui.dialog.FreightNewDialog;
import com.peltevex.goods.goods.ui.dialog.PickAndArriveTimeDialog;
import com.peltevex.goods.goods.ui.dialog.PickUpTimeDialog;
import com.peltevex.goods.goods.ui.view.ReleaseGoodsView;
import com.peltevex.wallet.library.app.definition.JConsumer;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Registered under this router path. It implements ReleaseGoodsView so the presenter can fill data
 * and toggle upload state, and OnBinderItemClickListener so UnitBinder can report unit picks.
 */
@Route(path = "/activity/goods/releaseGoods")
public class ReleaseGoodsActivity extends BaseActivity<GoodsPresenter> implements ReleaseGoodsView,OnBinderItemClickListener<OptionItem> {
    /**
     * Result codes that sub-pages return. onActivityResult branches on them; PAY_TYPE_RESULT_CODE
     * and FREIGHT_RESULT_CODE are accepted but lead to no action.
     */
    public static final int CONTACT_RESULT_CODE = 111;
    public static final int OTHER_RESULT_CODE = 222;
    public static final int PAY_TYPE_RESULT_CODE = 333;
    public static final int FREIGHT_RESULT_CODE = 444;
    public static final int PROJECT_RESULT_CODE = 556;
    public static final int CLIENT_RESULT_CODE = 666;

    /**
     * Label above the quantity inputs; it becomes the goods-quantity text only for confirmed users
     * in initView.
     */
    @BindView(R.id.tv_num_text)
    TextView tvNumText;
    @BindView(R.id.il_21)
    InputLayout il21;
    @BindView(R.id.il_22)
    InputLayout il22;
    @BindView(R.id.il_12)
    InputLayout il12;
    @BindView(R.id.il_guarantee)
    InputLayout ilGuarantee;
    @BindView(R.id.il_11)
    InputLayout il11;
    /**
     * Whether the user agreed to the guarantee service. It is set from the guarantee page result
     * (code 667) or from loaded goods whose isBuyInsurance is "1", and is read by submit and
     * checkCoverage.
     */
    private boolean isBuyService;

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rc_unit)
    RecyclerView rcUnit;
    @BindView(R.id.ilVolume)
    InputLayout ilVolume;

    @BindView(R.id.rl_start_city)
    RelativeLayout rlStartCity;
    @BindView(R.id.tv_start_hint)
    TextView tvStartHint;
    @BindView(R.id.tv_start_city)
    TextView tvStartCity;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.ilSend)
    InputLayout ilSend;
    @BindView(R.id.rl_end_city)
    RelativeLayout rlEndCity;
    @BindView(R.id.tv_end_hint)
    TextView tvEndHint;
    @BindView(R.id.tv_end_city)
    TextView tvEndCity;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.ilReceive)
    InputLayout ilReceive;
    @BindView(R.id.il_1)
    InputLayout il1;
    @BindView(R.id.il_3)
    InputLayout il3;
    @BindView(R.id.il_4)
    InputLayout il4;

    @BindView(R.id.il_5)
    InputLayout il5;
    @BindView(R.id.il_6)
    InputLayout il6;
    @BindView(R.id.il_7)
    InputLayout il7;

    @BindView(R.id.il_10)
    InputLayout il10;
    @BindView(R.id.il_8)
    InputLayout il8;
    @BindView(R.id.il_9)
    InputLayout il9;
    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;
    @BindView(R.id.cb_contact)
    CheckBox cbContact;
    @BindView(R.id.tv_btn_start_contact)
    TextView tvBtnStartContact;
    @BindView(R.id.tv_start_contact)
    TextView tvStartContact;
    @BindView(R.id.tv_start_contact_phone)
    TextView tvStartContactPhone;
    @BindView(R.id.tv_btn_end_contact)
    TextView tvBtnEndContact;
    @BindView(R.id.tv_end_contact)
    TextView tvEndContact;
    @BindView(R.id.tv_end_contact_phone)
    TextView tvEndContactPhone;
    @BindView(R.id.et_fixed)
    ClearEditView etFixed;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.ll_range)
    LinearLayout llRange;
    @BindView(R.id.switch_car)
    Switch switchRange;
    @BindView(R.id.iv_green)
    ImageView ivGreen;
    @BindView(R.id.iv_yellow)
    ImageView ivYellow;
    /**
     * Sender and receiver contact state. onActivityResult treats a returned ContactExtra with
     * selectType 1 as the sender and any other as the receiver, and replaces the whole object.
     */
    private ContactExtra startExtra = new ContactExtra(1);
    private ContactExtra endExtra = new ContactExtra(2);
    /**
     * Vehicle requirement picker state. It is created in initView, replaced by the selector page
     * result, and il1 shows its getMultipeDisplay text.
     */
    private TypeAndLengthExtra typeAndLengthExtra;

    /**
     * Blocking dialog shown between startUpload and finishUpload.
     */
    private LoadingDialog uploadLoading;
    private PickUpTimeDialog pickUpTimeDialog;
    /**
     * Two instances of one dialog class: one for the latest pick-up time (il21) and one for the
     * latest arrival time (il22).
     */
    private PickAndArriveTimeDialog pickUpLastedTimeDialog,sendlastedTimeDialog;
    private FreightNewDialog freightDialog;
    /**
     * Defaults used when nothing overrides them: pay type code "3", pick-up time code "3" shown as
     * 随到随走, business type "1" and tax code "2". setGoodsInfo and setBatchGoodsInfo replace them
     * from loaded data.
     */
    private OptionItem payTypeItem = new OptionItem("3", "混合付", true);
    private OptionItem pickUpTimeItem = new OptionItem("3", "随到随走");
    private OptionItem businessType = new OptionItem("1", "干线普货运输");
    private OptionItem tax = new OptionItem("2", "不含税", "0", "tax");
    /**
     * Latest pick-up and arrival choices start empty. A dialog only replaces them when a
     * second-level item is picked, and loaded goods only set their other field.
     */
    private OptionItem pickUpLastedTimeItem = new OptionItem("", "");
    private OptionItem sendTimeLastedItem = new OptionItem("", "");
    /**
     * The chosen project and client, sent as res_project_id and res_customer_id on submit.
     * Choosing a project also sets the client, and choosing a client clears the project.
     */
    private ProjectItem projectItem;
    private ClientItem clientItem;
    /**
     * Packaging, goods type, load type, business type, invoice and remarks, edited on the
     * other-info page; goodsName mirrors its goods type name.
     */
    private OtherInfoExtra otherInfoExtra = new OtherInfoExtra();
    /**
     * Freight breakdown. It starts in ADD_MONEY mode and is replaced by whatever FreightNewDialog
     * reports.
     */
    private FreightNewExtra freightExtra= new FreightNewExtra(FreightNewExtra.ADD_MONEY);
    private GoodsParamsExtra goodsExtra;
    /**
     * True for intoType 1 and 2. initView then hides the latest pick-up and arrival rows.
     */
    private boolean typeUI = false;
    /**
     * Single parameter object reused for every submit. whcd is written into it early by the
     * dependency dialog or by loaded data, and the rest is filled in submit.
     */
    private ReleaseGoodsParam releaseGoodsParam = new ReleaseGoodsParam();

    /**
     * Created lazily by setDependency after the first dependency list request and kept for later
     * taps.
     */
    private DependencyDialog dependencyDialog;
    /**
     * Truck id and display text from the car selector event, sent as truck_id and truck_text.
     */
    private String curCarId;
    /**
     * Dependency remark from loaded goods, passed to DependencyDialog as the current value.
     */
    private String dependencyValue = null;
    /**
     * Goods type name sent as goods_name. It is refreshed whenever otherInfoExtra changes.
     */
    private String goodsName;
    private boolean isShowFreight = false;
    private boolean isCarCaptain;
    /**
     * Set once checkMaxLimit shows the cap dialog. getConfig and the data fillers then skip
     * checkCoverage, so the cap and coverage dialogs do not both appear.
     */
    private boolean isShowDialog;
    /**
     * goodsValue and goodsWight hold the last text accepted by the two-decimal checks.
     * cargoValueStart and cargoValueEnd are the guarantee bounds converted to 万 with one decimal.
     */
    private String goodsValue,cargoValueStart,cargoValueEnd,goodsWight;
    /**
     * Goods-value cap in 万 with two decimals. It stays null until the presenter answers, and every
     * cap check is skipped while it is null.
     */
    private BigDecimal maxGoodsValue;

    /**
     * carInfo is the display text of the chosen truck. minFee and rate come from the guarantee
     * config; while rate is empty the service fee is "0.00".
     */
    private String carInfo;
    private String minFee;
    private String rate;
    /**
     * While false, the il11 watcher skips the cap dialog. The fillers set it to false around
     * programmatic il11 writes and then run checkMaxLimit once themselves.
     */
    private boolean isInit = true;
    /**
     * Passes this activity to the presenter twice, presumably once as its context and once as its
     * ReleaseGoodsView callback target.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new GoodsPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // A missing launch extra becomes a plain release with intoType 0.
        goodsExtra = (GoodsParamsExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (goodsExtra == null) {
            goodsExtra = new GoodsParamsExtra(0);
        }
        // Title by intoType: 1 and 2 show the order title and turn on typeUI, 3 shows update and
        // 10 shows re-release. Any other value shows release; for example, intoType 4 gets the
        // release title even though initData loads existing goods for it.
        int titleId = R.string.release_goods;
        if (goodsExtra.getIntoType() == 1 || goodsExtra.getIntoType() == 2) {
            titleId = R.string.order_goods;
            typeUI = true;
        } else if (goodsExtra.getIntoType() == 3) {
            titleId = R.string.update_goods;
        } else if (goodsExtra.getIntoType() == 10) {
            titleId = R.string.re_release_goods;
        }
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(titleId);

        // The user counts as a car captain when the car item reports "2", otherwise the extra's
        // own flag decides. The flag selects the FreightNewDialog variant in initView.
        if (goodsExtra.getCarItem() != null && "2".equals(goodsExtra.getCarItem().getIsCarCaptain())) {
            isCarCaptain = true;
        } else {
            isCarCaptain = goodsExtra.isCarLeaderIn();
        }
    }

    @Override
    public void initView() {
        // Reads goodsExtra and typeUI, so initTitle must already have run.
        super.initView();
        // Builds the unit list first so tvUnit taps and onItemClick have a populated, hidden list
        // to toggle.
        initUnit();

        uploadLoading = new LoadingDialog(this);

        //默认监听
        switchRange.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked means a quantity range: the min/max pair is shown and min gets focus.
            // Unchecked shows the single fixed field. submit reads the same switch to choose which
            // field fills quantity_max.
            if (isChecked) {
                llRange.setVisibility(View.VISIBLE);
                etFixed.setVisibility(View.GONE);
                etMin.requestFocus();
            } else {
                llRange.setVisibility(View.GONE);
                etFixed.setVisibility(View.VISIBLE);
                etFixed.requestFocus();
            }
        });

        pickUpTimeDialog = new PickUpTimeDialog(this);
        // With a second-level pick, the row shows both names and the second item is stored;
        // otherwise only the first item is shown and stored.
        pickUpTimeDialog.setListener((item, secondItem) -> {
            if (secondItem != null) {
                il4.setText(item.getName() + " " + secondItem.getName());
                pickUpTimeItem = secondItem;

            } else {
                il4.setText(item.getName());
                pickUpTimeItem = item;
            }
        });

        // Order modes have no latest pick-up or arrival rows.
        if (typeUI) {
            il21.setVisibility(View.GONE);
            il22.setVisibility(View.GONE);
        }

        il21.setNameMaxLines(1);
        pickUpLastedTimeDialog = new PickAndArriveTimeDialog(ReleaseGoodsActivity.this);
        // Only a pick with a second level is stored; a first-level-only pick changes nothing.
        pickUpLastedTimeDialog.setListener((item, secondItem) -> {
            if (secondItem != null) {
                il21.setText(item.getName() + " " + secondItem.getName());
                pickUpLastedTimeItem = secondItem;

            }
        });

        il22.setNameMaxLines(1);
        sendlastedTimeDialog = new PickAndArriveTimeDialog(ReleaseGoodsActivity.this);
        sendlastedTimeDialog.setListener((item, secondItem) -> {
            if (secondItem != null) {
                il22.setText(item.getName() + " " + secondItem.getName());
                sendTimeLastedItem = secondItem;

            }
        });

        // Car captains get the dialog built with the extra true flag; everyone else gets the
        // default constructor.
        if (isCarCaptain){
            freightDialog = new FreightNewDialog(this,true);
        }else {
            freightDialog = new FreightNewDialog(this);
        }

        // Replaces freightExtra with the dialog's result and shows the total followed by 元.
        freightDialog.setFreightListener(freightNewExtra -> {
            freightExtra=freightNewExtra;
                    il3.setText(freightExtra.getAllMoney()+"元");
        });

        // Multiple selection is enabled on the vehicle picker, which opens from il1 unless a truck
        // sheet is used instead.
        typeAndLengthExtra = new TypeAndLengthExtra(2, true);
        typeAndLengthExtra.setTitle("车辆要求");
        typeAndLengthExtra.setMultiple(true, 5, 5);

        // The source number accepts only ASCII letters and digits, up to 50 characters.
        il6.getEditView().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_CLASS_TEXT);
        il6.getEditView().setKeyListener(DigitsKeyListener
                .getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        il6.setMaxEditLength(50);

        // In batch mode the dependency row il7 is hidden.
        if (goodsExtra.isBatch()) {

            il7.setVisibility(View.GONE);
        }
        if (goodsExtra != null) {
            // In order modes il1 becomes a vehicle-info picker. When a car item came with the
            // launch, its length and type are preselected with whole item "0" and their display
            // text is shown.
            if (goodsExtra.getIntoType()==2|| goodsExtra.getIntoType() == 1 ) {
                il1.setName("车辆信息");
                il1.setHint("请选择载货车辆");
                if (goodsExtra.getCarItem() != null) {
                    typeAndLengthExtra.setMultipleLength(mPresenter.getLengthItem(goodsExtra.getCarItem().getVehicle_length()));
                    typeAndLengthExtra.setWholeItem(mPresenter.getWhole("0"));
                    typeAndLengthExtra.setMultipleType(mPresenter.getTypeItem(goodsExtra.getCarItem().getVehicle_type()));
                    il1.setText(typeAndLengthExtra.getMultipeDisplay());
                }
            }

            // The freight row exists only for intoType 1 and 2, matching the guard in il3.
            if (goodsExtra.getIntoType() == 1 || goodsExtra.getIntoType() == 2) {
                il3.setVisibility(View.VISIBLE);
            } else {
                il3.setVisibility(View.GONE);
            }
        }
       // API 21 and up style the switch with drawables; older versions show the text labels
       // instead.
       if (Build.VERSION.SDK_INT >= 21) {
            switchRange.setThumbResource(R.drawable.selector_range_o_state);
            switchRange.setTrackResource(R.drawable.selector_range_state);
        } else {
            switchRange.setTextOn("范围");
            switchRange.setTextOff("固定");
        }
        // Customer number: letters and digits only, up to 50 characters. The getInputType override
        // keeps a text keyboard so letters can be typed.
        il10.setMaxEditLength(50);
        ClearEditView editView = il10.getEditView();
        editView.setInputType(InputType.TYPE_CLASS_TEXT);
        editView.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
            }
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

        // Confirmed users see project, client, customer-number and weight rows and the
        // goods-quantity labels. checkData demands those fields only for such users.
        if (CMemoryData.getUserState().getIsconfirm()){
            il8.setVisibility(View.VISIBLE);
            il9.setVisibility(View.VISIBLE);
            il10.setVisibility(View.VISIBLE);
            tvStartHint.setText("请输入发货信息");
            tvEndHint.setText("请输入收货信息");
            il12.setVisibility(View.VISIBLE);
            tvNumText.setText("货物数量");
            tvUnit.setText("件");
        }else {
            il8.setVisibility(View.GONE);
            il9.setVisibility(View.GONE);
            il10.setVisibility(View.GONE);
            il12.setVisibility(View.GONE);
        }
        // Installs the goods-value and weight validators described below.
        initGoodsValue();
        initGoodsWight();

        // Volume accepts only digits and dots; checkData requires it to parse above 0.
        ilVolume.getEditView().setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return(new char[]{'1','2','3','4','5','6','7','8','9','0','.'});
            }
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        // The guarantee row starts as 未购买 (not bought) in dark text. onActivityResult and
        // setGoodsInfo switch it to the bought state.
        ilGuarantee.getTvCenter().setTextColor(getResources().getColor(R.color.text_color_black_33));
        ilGuarantee.getTvCenter().setText("未购买");
        // Adds the trimming watcher with up to three decimals and no callback, to the fixed
        // quantity field and again to the weight field.
        afterTextChanged(etFixed, null,3);
        afterTextChanged(il12.getEditView(), null,3);

    }

    /**
     * Weight input. The later DigitsKeyListener(false, true) replaces the NumberKeyListener and
     * accepts unsigned decimals. The watcher trims to three decimals and writes "33" back whenever
     * StringUtils.compare(s, "33") holds, with a toast saying weight cannot exceed 33 tonnes.
     */
    private void initGoodsWight() {
            il12.getEditView().setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return(new char[]{'1','2','3','4','5','6','7','8','9','0','.'});
                }
                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
        il12.getEditView().setKeyListener(new DigitsKeyListener(false, true));
        afterTextChanged(il12.getEditView(),  s -> {
            if (!StringUtils.isEmpty(s)) {
                if (StringUtils.compare(s,"33")){
                    Toaster.showLongToast("货物重量不能超过33吨");
                    il12.getEditView().setText("33");
                }
            }
        },3);
    }

    /**
     * Guarantee fee: il11 in 万 times 10000 times rate, floored at minFee and rounded up to two
     * decimals. Example: il11 "12.34" and rate "0.00031" give 38.254. With minFee "30" the result
     * is "38.26"; with minFee "50" it returns "50" unchanged. il11 must hold a parseable number
     * whenever rate is set.
     */
    private String getGuaranteeServiceFee() {
        if (!TextUtils.isEmpty(rate)) {
            BigDecimal serviceFeeB = new BigDecimal(10000).multiply(new BigDecimal(il11.getText())).multiply(new BigDecimal(rate));
            if (serviceFeeB.compareTo(new BigDecimal(minFee)) == -1) {
                return minFee;
            } else {
                return serviceFeeB.setScale(2, BigDecimal.ROUND_UP).toString();
            }

        }
        return "0.00";
    }

    /**
     * 货物重量校验
     * @param s
     */
    private void setOnGoodsWeightChange(CharSequence s) {
        // Accepts the text only if it has at most two digits after the dot; the substring includes
        // the dot, so a length above 3 means three or more decimals. Example: "1.234" gives
        // ".234", which is rejected, and the last accepted text is restored with the cursor at the
        // end. A leading dot (posDot 0) is not examined.
        if (StringUtils.isNotBlank(s.toString())) {
            int posDot = s.toString().indexOf(".");
            boolean isTwice = true;
            if (posDot > 0) {
                String subStr = s.toString().substring(posDot);
                if (StringUtils.isNotBlank(subStr) && subStr.length() > 3) {
                    isTwice = false;
                    Toaster.showLongToast("货物重量最多输入两位小数");
                }
            }
            if (isTwice) {
                goodsWight = s.toString();
            } else {
                if (!goodsWight.equals(".")) {
                    il12.getEditView().setText(goodsWight);
                    il12.setFouceEnd();
                }
            }
        }
    }

    /**
     * 单车货值输入框，校验两位小数
     */
    private void initGoodsValue() {
        // Goods value in 万. The final DigitsKeyListener(false, true) accepts unsigned decimals and
        // overrides both the NumberKeyListener and the numeric input type set here.
        il11.getEditView().setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return(new char[]{'1','2','3','4','5','6','7','8','9','0','.'});
            }
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        // A question-mark icon is put on the label, and tapping the label opens the policy
        // explanation dialog.
        il11.setNameWidth(90);
        il11.getTvRight().setTextColor(getResources().getColor(R.color.root_red));
        il11.getEditView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_doubt);
        setDrawableRight(il11.getTvName(), drawableRight, 0);
        il11.getTvName().setOnClickListener(v -> {
            showGoodsValueDialog();
        });
        il11.getEditView().setKeyListener(new DigitsKeyListener(false, true));

        // Keeps at most two decimals. When the cap is known and isInit is true, a value the
        // comparison puts above the cap opens a one-button dialog, and confirming it clears the
        // field.
        afterTextChangedTwoDecimal(il11.getEditView(),  s -> {
            if (!StringUtils.isEmpty(s)) {
                // isInit false suppresses the dialog during programmatic fills, and a null cap
                // means the presenter has not answered yet.
                if (isInit && maxGoodsValue!=null) {
                    if (StringUtils.compare(s, maxGoodsValue.toString())) {
                            AutoDialog dialog =
                                    AutoDialogHelper.showContentOneBtn(getContext(), "您的货值超出平台要求货值范围" + maxGoodsValue.toString() + "万，请调整");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                                @Override
                                public void onClick() {
                                    il11.setText("");
                                    dialog.dismiss();
                                }
                            });
                    }
                }
            }
        });
    }
    /**
     * Checks the current goods value against the guarantee bounds. It runs only when a value
     * exists, the service is bought, both bounds are known and the guarantee row is visible. If
     * the StringUtils comparisons place the value outside cargoValueStart~cargoValueEnd, a dialog
     * appears and confirming it clears il11.
     */
    private void checkCoverage() {
        String s=il11.getText();
        if (!StringUtils.isEmpty(s)  ) {
            if (isBuyService && !TextUtils.isEmpty(cargoValueStart) && !TextUtils.isEmpty(cargoValueEnd)) {
                if (ilGuarantee.getVisibility() == View.VISIBLE) {
                    if (StringUtils.compareEB(cargoValueStart, s) || StringUtils.compare(s, cargoValueEnd)) {
                        AutoDialog dialog =
                                AutoDialogHelper.showContentOneBtn(getContext(), "您的货值超出平台保障服务货值要求" + cargoValueStart + "~" + cargoValueEnd + "万，请修改货值，或联系平台客服处理。");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                            @Override
                            public void onClick() {
                                il11.setText("");
                                dialog.dismiss();
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Shows the cap dialog when the value exceeds maxGoodsValue and records that in isShowDialog,
     * so callers can skip the coverage dialog. Confirming clears il11.
     */
    private void checkMaxLimit() {
        String s=il11.getText();
        if (!StringUtils.isEmpty(s))  {
                if (maxGoodsValue!=null && StringUtils.compare(s,maxGoodsValue.toString())) {
                            isShowDialog=true;
                            AutoDialog dialog =
                                    AutoDialogHelper.showContentOneBtn(getContext(),"您的货值超出平台要求货值范围"+maxGoodsValue.toString()+"万，请调整");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                                @Override
                                public void onClick() {
                                    il11.setText("");
                                    dialog.dismiss();
                                }
                            });
                }
            }
        }

    /**
     * 对文本输入框内容改变时，进行监听
     *
     * @param editText 输入框
     * @param consumer 完成监听后的处理
     */
    public static void afterTextChangedTwoDecimal(EditText editText, JConsumer<String> consumer) {
        // Each setText inside onTextChanged fires this same watcher again with the corrected text,
        // which then passes unchanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works on the field's current text rather than s, so later checks see the text
                // from before any correction made in this call.
                String temp = editText.getText().toString();
                if (temp.contains(".")) {
                    // Cuts to two decimals. Example: "12.345" has three characters after the dot
                    // at index 2, so it becomes "12.34" with the cursor at the end.
                    if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                        s = temp.subSequence(0, temp.indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.".
                if (temp.trim().substring(0).equals(".")) {
                    s = "0" + temp;
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                // A leading zero may only be followed by a dot. "05" becomes "0" through the
                // length-2 branch, "012" becomes "0" through the length-3 branch, and "0.5" stays.
                if (temp.startsWith("0") && temp.trim().length() > 1) {
                    if (temp.length() >= 3) {
                        if (!temp.substring(1, 2).equals(".")) {
                            editText.setText(temp.subSequence(0, 1));
                            editText.setSelection(1);
                            return;
                        }
                    } else {
                        if (temp.length() == 2 && !temp.contains(".")) {
                            editText.setText("0");
                            editText.setSelection(1);
                            return;
                        }
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                // A lone dot never reaches the consumer; every other text, including the empty
                // string, does.
                if (s.toString().length()==1&&s.toString().equals(".")){
                    return;
                }
                consumer.accept(s.toString());
            }
        });
    }

    /**
     * 对文本输入框内容改变时，进行监听
     *
     * @param editText 输入框
     * @param dotNums  小数部分长度
     * @param consumer 完成监听后的处理
     */
    public static void afterTextChanged(EditText editText, JConsumer<String> consumer, int dotNums) {
        // Trims input to dotNums decimals and accepts at most one run of dots. Corrections are
        // written back with the cursor at the end, and the result reaches the optional consumer.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.contains(".")) {
                    // Example with dotNums 3: "2.12345" is cut at index of dot plus 4, giving
                    // "2.123".
                    if (temp.length() - 1 - temp.toString().indexOf(".") > dotNums) {
                        s = s.toString().subSequence(0, temp.toString().indexOf(".") + dotNums + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                // A leading zero followed by anything but a dot is cut to "0", whatever the
                // length; for example, "07" becomes "0".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }

                }
                // Two adjacent dots collapse. For "3..", the first dot is at 1 and the last at 2,
                // they differ by 1, and the text becomes "3.".
                String tempResult = s.toString().trim();
                if (tempResult.length() > 2){
                    int second = tempResult.indexOf(".");
                    int lastIndex = tempResult.lastIndexOf(".");
                    if ((lastIndex - second) == 1){
                        editText.setText(s.subSequence(0, lastIndex));
                        editText.setSelection(lastIndex);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1 && s.toString().equals(".")) {
                    return;
                }
                // A null consumer is allowed; the watcher then only corrects the text.
                if (consumer != null) {
                    consumer.accept(s.toString());
                }
            }
        });
    }

    /**
     * 货值校验
     * @param s
     */
    private void setOnGoodsValueChange(CharSequence s) {
        // Same two-decimal rule as the weight check, for il11, with the goods-value toast.
        // Rejected input restores goodsValue unless that stored text is ".".
        if (StringUtils.isNotBlank(s.toString())) {
            int posDot = s.toString().indexOf(".");
            boolean isTwice = true;
            if (posDot > 0) {
                String subStr = s.toString().substring(posDot);
                if (StringUtils.isNotBlank(subStr) && subStr.length() > 3) {
                    isTwice = false;
                    Toaster.showLongToast("单车货值最多输入两位小数");
                }
            }
            if (isTwice) {
                goodsValue = s.toString();
            } else {
                if (!goodsValue.equals(".")) {
                    il11.getEditView().setText(goodsValue);
                    il11.setFouceEnd();
                }
            }
        }
    }



    /**
     * 弹出保单弹窗
     */
    private void showGoodsValueDialog() {
        // Explanation dialog for the goods value. A clickable span and a colour span cover
        // characters 34 to 46 of the sentence, and the click calls SystemUtils.call.
        AutoDialog knowDialog = AutoDialogHelper.getContentOneBtn(this, "", "我知道了", null);
        knowDialog.setTitle("说明");
        TextView textContent = knowDialog.getContentTv();
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("保单信息将在运单提交后自动生成，对保险有任何疑问，请联系平台客服。 400-555-0100");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SystemUtils.call(ReleaseGoodsActivity.this, "400 555 0100");
            }
        }, 34, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The builder is set again after the colour span is added, so the TextView shows both
        // spans.
        textContent.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00BC8D")), 34,
                46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textContent.setText(spannableStringBuilder);
        knowDialog.toggleShow();
    }

    @Override
    public void initData() {
        super.initData();
        if (goodsExtra == null) {
            finishPage();
        }
        // intoType 3, 4 and 10 load existing goods through the presenter, which answers in
        // setGoodsInfo; every other mode applies defaults right away.
        if (goodsExtra.getIntoType() == 3 || goodsExtra.getIntoType() == 4||goodsExtra.getIntoType() == 10) {
            mPresenter.getGoodsInfo();
        } else {
            setDefault();
        }
        // A batch parameter is copied onto the form after either path.
        if (goodsExtra.getParam() != null) {
            setBatchGoodsInfo(goodsExtra.getParam());
        }
        // The cap answer arrives in getMaxGoodsValueLimit, which then requests the guarantee
        // config.
        mPresenter.getMaxGoodsValueLimit();

    }

    /**
     * 默认PickUpTime和OtherInfo
     */
    private void setDefault() {
        // Shows the text that matches the default pickUpTimeItem and takes goodsName and il5's
        // text from the default otherInfoExtra.
        il4.setText("随到随走");
        goodsName = otherInfoExtra.getGoodsType().getName();
        il5.setText(otherInfoExtra.getDisplayText());

    }

    /**
     * Requests the guarantee config. Any code other than "1" hides the guarantee row, and submit
     * then sends isBuyInsurance "0" whatever isBuyService holds.
     */
    private void getConfig() {
        mPresenter.findCompanyInsuranceConfig(new ObserverOnNextListener<InsuranceServicesResponse>() {
            @Override
            public void onNext(InsuranceServicesResponse response) {
                if (!response.getCode().equals("1")) {
                    ilGuarantee.setVisibility(View.GONE);
                } else {
                    ilGuarantee.setVisibility(View.VISIBLE);
                    rate = response.getRate();
                    minFee = response.getMinFee();
                    // Converts the bounds to 万 with one decimal, for example 50000 to "5.0" and
                    // 3000000 to "300.0". Dividing by 10000 always terminates, so the BigDecimal
                    // divide cannot throw.
                    cargoValueStart = new BigDecimal(response.getCargoValueStart()).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                    cargoValueEnd = new BigDecimal(response.getCargoValueEnd()).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                    // The coverage check is skipped when the cap dialog is already up.
                    if (!isShowDialog) {  // 未弹出货值上限提示时才校验保障服务货值范围
                        checkCoverage();
                    }

                }
            }

            @Override
            public void onError(String code, String msg) {
                // On error only a toast appears; the row keeps its previous visibility and the
                // bounds stay unset.
                Toaster.showShortToast(msg);
            }
        });
    }

    /**
     * Horizontal unit list, hidden until tvUnit is tapped; item taps arrive in onItemClick.
     */
    private void initUnit() {
        rcUnit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(OptionItem.class, new UnitBinder(this));
        rcUnit.setAdapter(adapter);
        rcUnit.setVisibility(View.GONE);
        adapter.setItems(getUnit());
    }


    private ArrayList<OptionItem> getUnit() {
        ArrayList<OptionItem> list = new ArrayList<>();
        // Parses eight unit names from inline JSON into OptionItems.
        DataFormatFactory.putDataIntoMemoryList(list, "[" +
                "  {" +
                "    \"name\": \"个\"" +
                "  }," +
                "  {" +
                "    \"name\": \"件\"" +
                "  }," +
                "  {" +
                "    \"name\": \"箱\"" +
                "  }," +
                "  {" +
                "    \"name\": \"台\"" +
                "  }," +
                "  {" +
                "    \"name\": \"车\"" +
                "  }," +
                "  {" +
                "    \"name\": \"捆\"" +
                "  }," +
                "  {" +
                "    \"name\": \"笼\"" +
                "  }," +
                "  {" +
                "    \"name\": \"桶\"" +
                "  }" +
                "]");
        // Only "件" is marked checked, which matches the "件" label that initView sets for confirmed
        // users.
        for (OptionItem item:list) {
            if(item.getName().equals("件")){
                item.setCheck(true);
            }else {
                item.setCheck(false);
            }
        }
        return list;
    }

    /**
     * The first tap requests the dependency list, and the presenter's setDependency builds and
     * shows the dialog; later taps reuse that dialog.
     */
    public void onDependency(View view) {
        if (dependencyDialog == null) {
            mPresenter.dependencyList();
        } else {
            dependencyDialog.show();
        }
    }

    /**
     * Opens the contact-edit page for the sender with AddressExtra(4, 1), prefilled with the
     * sender item once an area is known. The result returns as CONTACT_RESULT_CODE.
     */
    public void startCity(View view) {
        AddressExtra ae = new AddressExtra(4, 1);
        if (startExtra != null && startExtra.getAreaInfo() != null) {
            ae.setItem(startExtra.getSenderAddressItem());
        }

        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
    }

    /**
     * 发货人联系方式
     *
     * @param view
     */
    public void onSend(View view) {
        // Same route and arguments as startCity.
        AddressExtra ae = new AddressExtra(4, 1);
        if (startExtra != null && startExtra.getAreaInfo() != null) {
            ae.setItem(startExtra.getSenderAddressItem());
        }

        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
    }

    /**
     * 收货人联系方式
     *
     * @param view
     */
    public void onReceive(View view) {
        // Receiver counterpart, using AddressExtra(3, 2) and the receiver item.
        AddressExtra ae = new AddressExtra(3, 2);
        if (endExtra != null && endExtra.getAreaInfo() != null) {
            ae.setItem(endExtra.getReceiverAddressItem());
        }
        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
    }

    /**
     * Same route and arguments as onReceive.
     */
    public void endCity(View view) {
        AddressExtra ae = new AddressExtra(3, 2);
        if (endExtra != null && endExtra.getAreaInfo() != null) {
            ae.setItem(endExtra.getReceiverAddressItem());
        }
        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
    }

    /**
     * The row that opened the city popup, so onEvent knows which side an AreaSelectedData event
     * belongs to.
     */
    private View cityView;

    /**
     * Stores the row before showing the popup, since the result comes back later as an event.
     */
    private void selectCity(View view) {
        cityView = view;
        CitySelectPopupWindow citySelectPopupWindow = new CitySelectPopupWindow();
        citySelectPopupWindow.showCitySelectPopupWindow(this, getMyTitleBar(), false, false, false);
    }

    @Subscribe
    public void onEvent(AreaSelectedData event) {
        AreaInfo areaInfo = event.getAreaInfo();
        // Events are ignored when no row was stored or that row is not on screen.
        if (cityView == null) {
            return;
        }
        if (!cityView.isShown()) {
            return;
        }
        if (areaInfo != null) {
            // A new receiver city blanks the receiver's name, phone and address so they must be
            // entered again.
            if (cityView.getId() == R.id.rl_end_city) {
                tvEndContact.setText("");
                tvEndContact.setHint("录入地址薄信息，可更快成交");
                setEndCity(areaInfo);
                endExtra.setName("");
                endExtra.setPhone("");
                endExtra.setAddress("");
            } else if (cityView.getId() == R.id.rl_start_city) {
                // A new sender city resets the sender to the logged-in user's mobile and name and
                // clears the address.
                tvStartContact.setText("");
                tvStartContact.setHint("录入地址薄信息，可更快成交");
                setStartCity(areaInfo);
                startExtra.setPhone(CMemoryData.getUserMobile());
                startExtra.setName(CMemoryData.getUserInfo().getUser_name());
                startExtra.setAddress("");
            }
        }
    }

    /**
     * Stores the area, shows the full city name, and clears the detail address text. Callers that
     * have an address set it after this call.
     */
    private void setStartCity(AreaInfo areaInfo) {
        if (areaInfo==null){
            return;
        }
        startExtra.setAreaInfo(areaInfo);
        if (!tvStartCity.isShown()) {
            tvStartCity.setVisibility(View.VISIBLE);
        }
        tvStartHint.setVisibility(View.GONE);


        tvStartCity.setText(areaInfo.getFullCityName());
        tvStartAddress.setText("");

        // Geocodes the sender address within its city asynchronously. A match writes its adcode
        // onto the sender area, and a failure leaves the adcode as it was.
        LocationUtils.geocodeSearch(this, startExtra.getSender().getAddress(), startExtra.getSender().getDe_city(), new LocationUtils.onGeocodeSearchedListener() {
            @Override
            public void onGeocodeSearched(GeocodeAddress address) {
                startExtra.getAreaInfo().setAdCode(address.getAdcode());

            }

            @Override
            public void onGeocodeSearchedFail() {

            }
        });

    }


    /**
     * Receiver counterpart of setStartCity, with extra logging of the address, city and returned
     * adcode.
     */
    private void setEndCity(AreaInfo areaInfo) {
        if (areaInfo == null){
            return;
        }
        endExtra.setAreaInfo(areaInfo);
        if (!tvEndCity.isShown()) {
            tvEndCity.setVisibility(View.VISIBLE);
        }
        tvEndHint.setVisibility(View.GONE);
        tvEndAddress.setText("");
        tvEndCity.setText(areaInfo.getFullCityName());
        Logger.e("setEndCity",endExtra.getReceiver().getAddress());
        Logger.e("setEndCity",endExtra.getReceiver().getDesc_city());
        LocationUtils.geocodeSearch(this, endExtra.getReceiver().getAddress(), endExtra.getReceiver().getDesc_city(), new LocationUtils.onGeocodeSearchedListener() {
            @Override
            public void onGeocodeSearched(GeocodeAddress address) {
                endExtra.getAreaInfo().setAdCode(address.getAdcode());
               Logger.e("setEndCity",address.getAdcode());
            }

            @Override
            public void onGeocodeSearchedFail() {

            }
        });
    }

    /**
     * Same last-city adcode on both areas gives code "2" (城市配送), otherwise code "1" (干线普货运输), and
     * the result is written into otherInfoExtra. Nothing happens when contactExtra or its area is
     * missing; areaInfo itself must be non-null.
     */
    private void handleBusinessType(ContactExtra contactExtra, AreaInfo areaInfo) {
        if (contactExtra != null && contactExtra.getAreaInfo() != null) {
            if (areaInfo.getLastCityItem().getAdcode().equals(contactExtra.getAreaInfo().getLastCityItem().getAdcode())) {
                businessType = new OptionItem("2", "城市配送");
            } else {
                businessType = new OptionItem("1", "干线普货运输");
            }
           otherInfoExtra.setBusinessType(businessType);
        }
    }

    /**
     * 选择发货联系人
     *
     * @param view
     */
    public void startContact(View view) {
        // Opens the address book with the sender state; the pick returns as CONTACT_RESULT_CODE
        // with selectType 1.
        RouterManager.getInstance().goForResult(this, "/activity/goods/addressList", startExtra);
    }

    /**
     * 选择收货联系人
     *
     * @param view
     */
    public void endContact(View view) {
        // Opens the address book with the receiver state; its selectType routes the result to the
        // receiver side.
        RouterManager.getInstance().goForResult(this, "/activity/goods/addressList", endExtra);
    }

    /**
     * Receives the truck chosen in the car sheet. The id and text are kept for submit, and events
     * are ignored when il1 is not on screen.
     */
    @Subscribe
    public void onSelectorDirver(SelectorDriverCarEvent event) {
        if (event == null) {
            return;
        }
        if (!il1.isShown()) {
            return;
        }
        il1.setText(event.getText());
        curCarId = event.getId();
        carInfo = event.getText();
    }

    public void il1(View view) {
        // In intoType 2 the car sheet opens only when no truck id came with the launch, so a
        // preset truck cannot be changed. Other modes open the type-and-length selector, whose
        // result returns with RESULT_REQUEST_CODE_DEFAULT.
        if (goodsExtra != null && goodsExtra.getIntoType() == 2) {
            if (StringUtils.isBlank(goodsExtra.getTruckId())) {
                SheetSelectorFragmentDialog.getInstance("car", "车辆信息", "", false).show(getSupportFragmentManager(), "car");
            }

        } else {

            RouterManager.getInstance().goForResult(this, "/common/selectTypeLength", typeAndLengthExtra);
        }
    }

    /**
     * 运费
     *
     * @param view
     */
    public void il3(View view) {
        if (goodsExtra != null && (goodsExtra.getIntoType() == 1 || goodsExtra.getIntoType() == 2)) {
            // Passes the current breakdown in before showing. setTextChange runs after show.
            if (freightDialog!=null&&!freightDialog.isShowing()) {
                freightDialog.setFreightNewExtra(freightExtra);
                freightDialog.show();
            freightDialog.setTextChange();
            }
        }
    }


    /**
     * Opens the pick-up time dialog unless it is already showing.
     */
    public void il4(View view) {
        if (pickUpTimeDialog != null && !pickUpTimeDialog.isShowing()) {
            pickUpTimeDialog.show();
        }
    }

    /**
     * 最晚提货时间
     *
     * @param view
     */
    public void il21(View view) {
        // The title is set after show on the shared dialog class.
        if (pickUpLastedTimeDialog != null && !pickUpLastedTimeDialog.isShowing()) {
            pickUpLastedTimeDialog.show();
            pickUpLastedTimeDialog.setTitleContent("最晚提货时间");
        }
    }

    /**
     * 最晚到货时间
     *
     * @param view
     */
    public void il22(View view) {
        // Same pattern as il21, for the arrival dialog.
        if (sendlastedTimeDialog != null && !sendlastedTimeDialog.isShowing()) {
            sendlastedTimeDialog.show();
            sendlastedTimeDialog.setTitleContent("最晚到货时间");
        }
    }

    /**
     * Opens the other-info page with the current state; the result returns as OTHER_RESULT_CODE.
     */
    public void il5(View view) {
        RouterManager.getInstance().goForResult(this, "/activity/goods/otherInfo", otherInfoExtra);
    }

    /**
     * The guarantee page needs a goods value. It receives the value and the current choice, and
     * its answer returns with result code 667.
     */
    public void ilGuarantee(View view) {
        if (!TextUtils.isEmpty(il11.getText())) {
            DefaultExtra defaultExtra = new DefaultExtra(il11.getText());
            defaultExtra.setBool(isBuyService);
            RouterManager.getInstance().goForResult(this, "/activity/goods/order/guaranteeService", defaultExtra);
        }else {
            Toaster.showShortToast("请先填写货物价值");
        }
    }

    public void il8(View view) {

        // Passes the chosen client's id, or an empty string when none is chosen, to the project
        // list.
        String customerId="";
        if (clientItem!=null){
             customerId=clientItem.getCustomer_id();
        }
        RouterManager.getInstance().goForResult(this, "/activity/goods/projectList", new DefaultExtra(customerId));
    }

    /**
     * The client pick returns as CLIENT_RESULT_CODE.
     */
    public void il9(View view) {
        RouterManager.getInstance().goForResult(this, "/activity/goods/clientList");
    }

    public void submit(View view) {
        // Repeated taps within the ClickUtils window are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        releaseGoodsParam.setQuantity_type(switchRange.isChecked());
        // In range mode quantity_max comes from etMax; otherwise it comes from the fixed field.
        // quantity_min is always read from etMin.
        releaseGoodsParam.setQuantity_max(switchRange.isChecked() ? etMax.getText().toString() : etFixed.getText().toString());
        releaseGoodsParam.setQuantity_min(etMin.getText().toString());
        releaseGoodsParam.setUnit(tvUnit.getText().toString());
        releaseGoodsParam.setTruck_id(curCarId);
        releaseGoodsParam.setTruck_text(carInfo);
        releaseGoodsParam.setSource_no(il6.getText());
        releaseGoodsParam.setPick_time_text(pickUpTimeItem.getName());
        releaseGoodsParam.setBusiness_type(businessType.getName());
        // tax starts non-null but is replaced from loaded data.
        if (tax != null) {
            releaseGoodsParam.setTax(tax.getTax());
        }
        if (clientItem != null) {
            releaseGoodsParam.setRes_customer_id(clientItem.getCustomer_id());
        }
        if (projectItem != null) {
            releaseGoodsParam.setRes_project_id(projectItem.getProject_id());
        }
        releaseGoodsParam.setCustomer_no(il10.getText());

            releaseGoodsParam.setGoods_value(il11.getText());
                // With the service bought and the row visible, a goods value outside the guarantee
                // bounds blocks the submit before checkData runs.
                if (!isBuyService || ilGuarantee.getVisibility() != View.VISIBLE) {
                } else {
                    if (StringUtils.compareEB(cargoValueStart, il11.getText()) ||
                            StringUtils.compare(il11.getText(), cargoValueEnd)) {
                        AutoDialogHelper.showContentOneBtn(getContext(), "您的货值超出平台保障服务货值要求" + cargoValueStart +
                                "~" + cargoValueEnd + "万，请修改货值，或联系平台客服处理。");
                        return;
                    }
                }


        // Sent as typed; checkData validates them afterwards.
        releaseGoodsParam.setGoods_weight(il12.getText());
        releaseGoodsParam.setGoods_volume(ilVolume.getText());
        releaseGoodsParam.setGoods_name(goodsName);
        // Insurance is flagged "1" with the computed fee only when the service is bought and the
        // row is visible; otherwise it is "0".
        if (!isBuyService || ilGuarantee.getVisibility() != View.VISIBLE) {
            releaseGoodsParam.setIsBuyInsurance("0");
        } else {
            releaseGoodsParam.setIsBuyInsurance("1");
            releaseGoodsParam.setInsuranceAmount(getGuaranteeServiceFee());
        }
        if (isBuyService&&ilGuarantee.getVisibility() == View.VISIBLE) {
            // With insurance, validation and release run only after the user confirms the fee
            // deduction; cancelling does nothing. Without insurance they run at once.
            AutoDialogHelper.showContent(getContext(), "提示", "您已选择购买保障服务，平台将进行保障服务费扣款，请确认！", "取消", "确认", () -> {


            }, () -> {
                if (!checkData(releaseGoodsParam, startExtra, endExtra, typeAndLengthExtra)) {
                    return;
                }
                mPresenter.releaseGoods(releaseGoodsParam, startExtra, endExtra, typeAndLengthExtra, payTypeItem, pickUpTimeItem
                        , pickUpLastedTimeItem, sendTimeLastedItem, otherInfoExtra, freightExtra);
            });
        }else {
            if (!checkData(releaseGoodsParam, startExtra, endExtra, typeAndLengthExtra)) {
                return;
            }
            mPresenter.releaseGoods(releaseGoodsParam, startExtra, endExtra, typeAndLengthExtra, payTypeItem, pickUpTimeItem
                    , pickUpLastedTimeItem, sendTimeLastedItem, otherInfoExtra, freightExtra);

        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing its toast and returning
     * false. A blank contact person also reopens the contact-edit page for that side. The
     * navigation reads startExtra and endExtra, not sc and ec.
     */
    private boolean checkData(ReleaseGoodsParam purpose, ContactExtra sc, ContactExtra ec,
                              TypeAndLengthExtra tc) {
        double maxQuantity = StringUtils.getDoubleToString(purpose.getQuantity_max());
        double minQuantity=StringUtils.getDoubleToString(purpose.getQuantity_min());
        // The sender area and its last city are required, and then the sender name, phone and
        // contact person.
        if (sc.getAreaInfo() == null || sc.getAreaInfo().getLastCityItem() == null) {
            Toaster.showLongToast("请选择发货地");
            return false;
        } else {
            if (StringUtils.isBlank(sc.getName())) {
                Toaster.showLongToast("请输入发货人姓名");
                return false;
            }
            if (StringUtils.isBlank(sc.getPhone())) {
                Toaster.showLongToast("请输入发货人手机号");
                return false;
            }
            if (StringUtils.isBlank(sc.getContacter())) {
                Toaster.showLongToast("请输入发货联系人");
                AddressExtra ae = new AddressExtra(4, 1);
                if (startExtra != null && startExtra.getAreaInfo() != null) {
                    ae.setItem(startExtra.getSenderAddressItem());
                }
                RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
                return false;
            } else if (ec.getAreaInfo() == null || ec.getAreaInfo().getLastCityItem() == null) {
                Toaster.showLongToast("请选择收货地");
                return false;
            } else {
                if (CMemoryData.getUserState().getIsconfirm()&&StringUtils.isBlank(ec.getName())) {
                    Toaster.showLongToast("请输入收货人姓名");
                    return false;
                }
                if (CMemoryData.getUserState().getIsconfirm()&&StringUtils.isBlank(ec.getPhone())) {
                    Toaster.showLongToast("请输入收货人手机号");
                    return false;
                }
                if (StringUtils.isBlank(ec.getContacter())) {
                    Toaster.showLongToast("请输入收货联系人");
                    AddressExtra ae = new AddressExtra(3, 2);
                    if (endExtra != null && endExtra.getAreaInfo() != null) {
                        ae.setItem(endExtra.getReceiverAddressItem());
                    }
                    RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", ae);
                    return false;
                } else if (CMemoryData.getUserState().getIsconfirm()&&StringUtils.isEmpty(purpose.getRes_customer_id())) {
                    Toaster.showLongToast("请选择客户");
                    return false;
                } else if ( CMemoryData.getUserState().getIsconfirm()&&StringUtils.isEmpty(purpose.getRes_project_id())) {
                    Toaster.showLongToast("请选择项目");
                    return false;
                } else {
                    // Either a vehicle requirement or a chosen truck id satisfies this check.
                    if (StringUtils.isBlank(tc.getMultipeDisplay()) && StringUtils.isBlank(purpose.getTruck_id())) {
                        Toaster.showLongToast("请选择车辆要求");
                        return false;
                    }
                    // quantity_type "0" (fixed) needs a nonzero max; "1" (range) needs both values
                    // nonzero.
                    if ((purpose.getQuantity_type().equals("0") && maxQuantity == 0) ||
                            (purpose.getQuantity_type().equals("1") &&
                                    (maxQuantity==0 || minQuantity==0))) {
                        Toaster.showLongToast("请输入货物数量");
                        return false;
                    }

                    // Example: a range of min 5 and max 3 fails here.
                    if (purpose.getQuantity_type().equals("1")) {
                        if (maxQuantity < minQuantity) {
                            Toaster.showLongToast("最大值必须大于最小值");
                            return false;
                        }
                    }
                    // Limit applied to max only; in range mode max is already at least min.
                    if (maxQuantity > 9999.99) {
                        Toaster.showLongToast("您输入的货物信息超出最大值999.99");
                        return false;
                    }
                    // Weight is required, and must be nonzero, only for confirmed users. Volume
                    // must be positive for everyone.
                    if (CMemoryData.getUserState().getIsconfirm() && StringUtils.isBlank(purpose.getGoods_weight())) {
                        Toaster.showLongToast("请输入货物重量");
                        return false;
                    }
                    if (CMemoryData.getUserState().getIsconfirm() && StringUtils.getDoubleToString(purpose.getGoods_weight()) == 0) {
                        Toaster.showLongToast("请输入正确的货物重量");
                        return false;
                    }
                    if (StringUtils.getDoubleToString(purpose.getGoods_volume()) <= 0) {
                        Toaster.showLongToast("请输入货物体积");
                        return false;
                    }

                    // Goods value in 万 must be present, nonzero and at most 30; for example,
                    // "30.01" is rejected.
                    if (StringUtils.isBlank(purpose.getGoods_value())) {
                        Toaster.showLongToast("请输入单车货值");
                        return false;
                    }
                    if (StringUtils.getDoubleToString(purpose.getGoods_value()) == 0) {
                        Toaster.showLongToast("请输入正确的单车货值");
                        return false;
                    }
                    if (StringUtils.getDoubleToString(purpose.getGoods_value()) >30 ) {
                        Toaster.showLongToast("货值大于30万，请联系客服");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void unitClick(View view) {
        setUnit();
    }

    /**
     * Toggles the unit list and flips the arrow icon, with 5dp padding between label and icon.
     */
    private void setUnit() {
        if (rcUnit.isShown()) {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_arrow_down_gray);
            setDrawableRight(tvUnit, drawableRight, 5);
            rcUnit.setVisibility(View.GONE);
        } else {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_arrow_top_gray);
            setDrawableRight(tvUnit, drawableRight, 5);
            rcUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置图片
     *
     * @param tv
     * @param drawable
     * @param dp
     */
    private void setDrawableRight(TextView tv, Drawable drawable, int dp) {
        // Replaces all compound drawables with a single right-hand one, with the gap converted
        // from dp to pixels.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tv.setCompoundDrawablePadding(DensityUtil.dp2px(this, dp));// 设置图片和text之间的间距
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These three result codes are handled before the data null check; the 667 branch reads
        // data directly.
        if (resultCode==RouterManager.RESULT_REQUEST_CODE_CLOSE){
            finishPage();
            return;
        }
        // Result code 56 triggers submitOrderRequest(true) and nothing else.
        if (resultCode==56){
            mPresenter.submitOrderRequest(true);
            return;
        }
        // The guarantee page returns the choice in a DefaultExtra boolean, and the row text and
        // colour follow it.
        if (resultCode==667){
            DefaultExtra defaultExtra=(DefaultExtra)data.getSerializableExtra(DefaultExtra.getExtraName());
            isBuyService = defaultExtra.isBool();
            if (isBuyService){
                ilGuarantee.getTvCenter().setText("已同意购买");
                ilGuarantee.getTvCenter().setTextColor(getResources().getColor(R.color.yellow_F59A23));
            }else {
                ilGuarantee.getTvCenter().setText("未购买");
                ilGuarantee.getTvCenter().setTextColor(getResources().getColor(R.color.text_color_black_33));

            }
            return;
        }

        if (data != null) {
            // The vehicle requirement selector returns a new TypeAndLengthExtra; il1 updates only
            // when it is non-null.
            if (resultCode == RouterManager.RESULT_REQUEST_CODE_DEFAULT) {
                typeAndLengthExtra = (TypeAndLengthExtra) data.getSerializableExtra(BaseExtra.getExtraName());
                if (typeAndLengthExtra != null) {
                    il1.setText(typeAndLengthExtra.getMultipeDisplay());
                }
            } else if (resultCode == CONTACT_RESULT_CODE) {
                ContactExtra contactExtra = (ContactExtra) data.getSerializableExtra(BaseExtra.getExtraName());
                if (contactExtra != null) {
                    // setStartCity and setEndCity clear the address text, so the address is set
                    // again after the call.
                    if (contactExtra.getSelectType() == 1) {
                        startExtra = contactExtra;
                        tvStartContact.setText(startExtra.getContacter());
                        tvStartContactPhone.setText(startExtra.getPhone());
                        setStartCity(startExtra.getAreaInfo());
                        tvStartAddress.setText(startExtra.getAddress());
                        ilSend.setText(startExtra.getName());
                    } else {
                        endExtra = contactExtra;
                        tvEndContact.setText(endExtra.getContacter());
                        tvEndContactPhone.setText(endExtra.getPhone());
                        setEndCity(endExtra.getAreaInfo());
                        tvEndAddress.setText(endExtra.getAddress());
                        ilReceive.setText(contactExtra.getName());
                    }
                }
            } else if (resultCode == OTHER_RESULT_CODE) {
                // The other-info page returns a replacement object; il5 and goodsName refresh from
                // it.
                otherInfoExtra = (OtherInfoExtra) data.getSerializableExtra(BaseExtra.getExtraName());
                if (otherInfoExtra != null) {
                    il5.setText(otherInfoExtra.getDisplayText());
                    goodsName = otherInfoExtra.getGoodsType().getName();
                }

            } else if (resultCode == PAY_TYPE_RESULT_CODE || resultCode == FREIGHT_RESULT_CODE) {

            } else if (resultCode == PROJECT_RESULT_CODE) {
                // A project also sets the client from the project's customer fields, so the two
                // stay paired for submit.
                ProjectExtra projectExtra = (ProjectExtra) data.getSerializableExtra(BaseExtra.getExtraName());
                if (projectExtra != null) {
                    projectItem = projectExtra.getProjectItem();
                    il8.setText(projectItem.getProject_name());
                    if (projectItem!=null){
                        clientItem = new ClientItem();
                        clientItem.setCustomer_id(projectItem.getCustomer_id());
                        clientItem.setCustomer_name(projectItem.getCustomer_name());
                        il9.setText(clientItem.getCustomer_name());
                    }

                }
            } else if (resultCode == CLIENT_RESULT_CODE) {
                // A new client clears the project, so a project under another client is not sent.
                ClientExtra clientExtra = (ClientExtra) data.getSerializableExtra(BaseExtra.getExtraName());
                if (clientExtra != null) {
                    clientItem = clientExtra.getClientItem();
                    il9.setText(clientItem.getCustomer_name());
                    il8.setText("");
                    projectItem=null;
                }
            }
        }
    }

    /**
     * The unit list is visible when a unit is tapped, so setUnit hides it again.
     */
    @Override
    public void onItemClick(View v, int position, OptionItem item) {
        tvUnit.setText(item.getName());
        setUnit();
    }


    /**
     * Dismisses any dialog still showing and clears the persisted select id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pickUpTimeDialog != null && pickUpTimeDialog.isShowing()) {
            pickUpTimeDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (uploadLoading != null && uploadLoading.isShowing()) {
            uploadLoading.dismiss();
        }

        if (freightDialog != null && freightDialog.isShowing()) {
            freightDialog.dismiss();
        }
        if (dependencyDialog != null && dependencyDialog.isShowing()) {
            dependencyDialog.dismiss();
        }
        CPersisData.setSelectId("");
    }

    /**
     * Disables the submit button while uploading, so a second release cannot start until
     * finishUpload.
     */
    @Override
    public void startUpload() {
        if (uploadLoading != null) {
            uploadLoading.show();
        }
        tvBtnSubmit.setEnabled(false);
        tvBtnSubmit.setText(getString(R.string.uploading));
    }

    /**
     * Restores the submit button and hides the loading dialog.
     */
    @Override
    public void finishUpload() {
        if (uploadLoading != null) {
            uploadLoading.dismiss();
        }
        tvBtnSubmit.setEnabled(true);
        tvBtnSubmit.setText(getString(R.string.submit));
    }

    @Override
    public void getWalletState(WalletStateResponse walletStateResponse) {
    }

    @Override
    public void setGoodsInfo(GoodsInfoResponse info) {
        //赋值并显示数据
        Logger.d("设置信息 "+info.toString());
        // The sender goes in before setStartCity, because the area read next comes from that
        // sender.
        startExtra.setSender(info.getSender());

        startExtra.setContacter(info.getSender().getSenderContacter());
        setStartCity(startExtra.getAreaInfo());
        tvStartContact.setText(info.getSender().getSenderContacter());
        tvStartContactPhone.setText(startExtra.getPhone());
        ilSend.setText(startExtra.getName());
        tvStartAddress.setText(startExtra.getAddress());
        endExtra.setReceiver(info.getReceiver());
        endExtra.setContacter(info.getReceiver().getReceiverContacter());
        setEndCity(endExtra.getAreaInfo());
        tvEndContact.setText(info.getReceiver().getReceiverContacter());
        tvEndContactPhone.setText(endExtra.getPhone());
        ilReceive.setText(endExtra.getName());
        tvEndAddress.setText(endExtra.getAddress());
        // Rebuilds the vehicle requirement from the truck length and type lists and the carpool
        // flag.
        typeAndLengthExtra.setMultipleLength(mPresenter.getLengthItems(info.getTruck_length_list()));
        typeAndLengthExtra.setWholeItem(mPresenter.getWhole(info.getIs_carpool()));
        typeAndLengthExtra.setMultipleType(mPresenter.getTypeItems(info.getTruck_type_list()));
        il1.setText(typeAndLengthExtra.getMultipeDisplay());

        // Quantity type "0" restores the fixed field; any other value restores the range pair and
        // turns the switch on.
        if (info.getQuantity_type().equals("0")) {
            etFixed.setText(info.getQuantity_max()+"");
            llRange.setVisibility(View.GONE);
            etFixed.setVisibility(View.VISIBLE);
            switchRange.setChecked(false);
            etFixed.requestFocus();
        } else {
            etMin.setText(info.getQuantity_min());
            etMax.setText(info.getQuantity_max());
            llRange.setVisibility(View.VISIBLE);
            etFixed.setVisibility(View.GONE);
            switchRange.setChecked(true);
            etMin.requestFocus();
        }

        tvUnit.setText(info.getUnit());
        payTypeItem = mPresenter.getPayType(info.getPay_style());
        pickUpTimeItem = mPresenter.getPickTime(info.getPick_time_type(), info.getPick_time());
        // A blank pick-up time falls back to 随到随走 with code "3". A re-release (intoType 10) also
        // resets to that default but leaves the row text empty.
        if (StringUtils.isNotBlank(pickUpTimeItem.getName())) {
            if (goodsExtra!=null&&goodsExtra.getIntoType() == 10) {
                il4.setText("");
                pickUpTimeItem = new OptionItem("3", "随到随走");
            } else {
                il4.setText(pickUpTimeItem.getName());
            }
        } else {
            il4.setText("随到随走");
            pickUpTimeItem.setCode("3");
        }
        // Only switches the guarantee state on; any other value leaves the current state.
        if (StringUtils.isNotBlank(info.getIsBuyInsurance())&& info.getIsBuyInsurance().equals("1")){
            isBuyService=true;
            ilGuarantee.getTvCenter().setText("已同意购买");
            ilGuarantee.getTvCenter().setTextColor(getResources().getColor(R.color.yellow_F59A23));
        }

        // A re-release clears the latest pick-up and arrival times so new ones must be chosen;
        // other modes keep non-blank stored values.
        if (goodsExtra!=null&&goodsExtra.getIntoType() == 10) {
            pickUpLastedTimeItem.setOther("");
            sendTimeLastedItem.setOther("");
        } else {
            if (StringUtils.isNotBlank(info.getLast_pick_time())) {
                pickUpLastedTimeItem.setOther(info.getLast_pick_time());
            }
            if (StringUtils.isNotBlank(info.getGoods_arrive_time())) {
                sendTimeLastedItem.setOther(info.getGoods_arrive_time());
            }
        }

        if (goodsExtra!=null&&goodsExtra.getIntoType() == 10) {
            il21.setText("");
            il22.setText("");
        } else {
            il21.setText(mPresenter.getLastedTimeAndArriveTime(info.getLast_pick_time()));
            il22.setText(mPresenter.getLastedTimeAndArriveTime(info.getGoods_arrive_time()));
        }
        // Rebuilds other-info fields from the response codes.
        otherInfoExtra.setPackageType(new OptionItem(info.getPack_way()));
        otherInfoExtra.setGoodsType(new OptionItem(info.getCargo_type()));
        goodsName = otherInfoExtra.getGoodsType().getName();
        otherInfoExtra.setLoadType(new OptionItem(info.getLoad_wype()));
        businessType = new OptionItem(info.getBusiness_type());
        otherInfoExtra.setBusinessType(businessType);
        otherInfoExtra.setInvoiceType(mPresenter.getInvoiceTime(info.getReceipt_way()));
        // Remark type "1" supplies the image url and key, type "0" the text remark; other types
        // are ignored.
        for (RemarkBean p : info.getRemark_list()) {
            if (p.getRemark_type().equals("1")) {
                otherInfoExtra.setImgPath(p.getRemark_img_url());
                otherInfoExtra.setImgPathKey(p.getRemark_img_key());
                continue;
            }
            if (p.getRemark_type().equals("0")) {
                otherInfoExtra.setRemark(p.getRemark());
            }
        }
        il5.setText(otherInfoExtra.getDisplayText());
        tax = info.getTax().getOptionItem();
        il6.setText(info.getSource_no());
        // The dependency remark becomes the dialog's preselection and il7's text, and whcd goes
        // straight into the param.
        if (info.getSecret() != null) {
            dependencyValue = info.getSecret().getWhcd_remark();
            il7.setText(info.getSecret().getWhcd_remark());
            releaseGoodsParam.setWhcd(info.getSecret().getWhcd());
        }
        il8.setText(info.getProject_name());
        il9.setText(info.getCustomer_name());
        il10.setText(info.getCustomer_no());
        // Project and client items are rebuilt only from non-blank ids, so submit sends them and
        // checkData's client and project checks pass.
        if (StringUtils.isNotBlank(info.getProject_id())) {
            projectItem=new ProjectItem();
            projectItem.setProject_name(info.getProject_name());
            projectItem.setProject_id(info.getProject_id());
        }
        if (StringUtils.isNotBlank(info.getCustomer_id())) {
            clientItem=new ClientItem();
            clientItem.setCustomer_name(info.getCustomer_name());
            clientItem.setCustomer_id(info.getCustomer_id());
        }
        // Fills value, weight and volume with the cap dialog suppressed, then runs the cap check
        // and, if that showed nothing, the coverage check.
        isInit=false;
        il11.setText(info.getGoods_value());

        il12.setText(info.getGoods_weight());
        ilVolume.setText(info.getGoods_volume());
        isInit=true;
        checkMaxLimit();
        if (!isShowDialog) {  // 未弹出货值上限提示时才校验保障服务货值范围
            checkCoverage();
        }

    }

    @Override
    public void setDependency(ArrayList<DependencyItem> data) {
        // Called by the presenter after dependencyList. A pick writes whcd into the param, shows
        // the remark in il7 and closes the dialog.
        dependencyDialog = new DependencyDialog(this, data, new OnBinderItemClickListener<DependencyItem>() {
            @Override
            public void onItemClick(View v, int position, DependencyItem item) {
                releaseGoodsParam.setWhcd(item.getWhcd());
                il7.setText(item.getWhcd_remark());
                dependencyDialog.dismiss();
            }
        }, dependencyValue);
        dependencyDialog.show();
    }

    @Override
    public void getMaxGoodsValueLimit(double data) {
            // Converts the cap to 万 with two decimals; for example, 300000 becomes 30.00.
            maxGoodsValue=new BigDecimal(data).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP);
            checkMaxLimit();
            // The guarantee config is requested only after the cap arrives, so the coverage check
            // can see isShowDialog.
            getConfig();
    }

    /**
     * Fills the form from a batch parameter. Contacts show as name plus phone, il7 shows the raw
     * whcd, and the remark image path comes from the parameter.
     */
    private void setBatchGoodsInfo(ReleaseGoodsParam releaseGoodsParam) {
        startExtra.setSender(releaseGoodsParam.getSender());
        setStartCity(startExtra.getAreaInfo());
        tvStartContact.setText(startExtra.getName()+" "+startExtra.getPhone());
        tvStartAddress.setText(startExtra.getAddress());

        endExtra.setReceiver(releaseGoodsParam.getReceiver());
        setEndCity(endExtra.getAreaInfo());
        tvEndContact.setText(endExtra.getName()+" "+endExtra.getPhone());
        tvEndAddress.setText(endExtra.getAddress());

        typeAndLengthExtra.setMultipleLength(mPresenter.getLengthItems(releaseGoodsParam.getTruck_length_list()));
        typeAndLengthExtra.setWholeItem(mPresenter.getWhole(releaseGoodsParam.getIs_carpool()));
        typeAndLengthExtra.setMultipleType(mPresenter.getTypeItems(releaseGoodsParam.getTruck_type_list()));
        il1.setText(typeAndLengthExtra.getMultipeDisplay());

        // Quantity type "0" restores the fixed field; any other value restores the range pair.
        if (releaseGoodsParam.getQuantity_type().equals("0")) {
            etFixed.setText(releaseGoodsParam.getQuantity_max()+"");
            llRange.setVisibility(View.GONE);
            etFixed.setVisibility(View.VISIBLE);
            switchRange.setChecked(false);
        } else {
            etMin.setText(releaseGoodsParam.getQuantity_min());
            etMax.setText(releaseGoodsParam.getQuantity_max());
            llRange.setVisibility(View.VISIBLE);
            etFixed.setVisibility(View.GONE);
            switchRange.setChecked(true);
        }
        tvUnit.setText(releaseGoodsParam.getUnit());

        payTypeItem = mPresenter.getPayType(releaseGoodsParam.getPay_style());
        pickUpTimeItem = mPresenter.getPickTime(releaseGoodsParam.getPick_time_type(), releaseGoodsParam.getPick_time());
        // A blank pick-up time falls back to 随到随走 with code "3".
        if (StringUtils.isNotBlank(pickUpTimeItem.getName())) {
                il4.setText(pickUpTimeItem.getName());
        } else {
            il4.setText("随到随走");
            pickUpTimeItem.setCode("3");
        }
        otherInfoExtra.setPackageType(new OptionItem(releaseGoodsParam.getPack_way()));
        otherInfoExtra.setGoodsType(new OptionItem(releaseGoodsParam.getCargo_type()));
        goodsName = otherInfoExtra.getGoodsType().getName();
        otherInfoExtra.setLoadType(new OptionItem(releaseGoodsParam.getLoad_wype()));
        otherInfoExtra.setInvoiceType(mPresenter.getInvoiceTime(releaseGoodsParam.getReceipt_way()));
        for (RemarkBean p : releaseGoodsParam.getRemark_list()) {
            if (p.getRemark_type().equals("1")) {
                otherInfoExtra.setImgPath(releaseGoodsParam.getRemarkPath());
                otherInfoExtra.setImgPathKey(p.getRemark_img_key());
                continue;
            }
            if (p.getRemark_type().equals("0")) {
                otherInfoExtra.setRemark(p.getRemark());
            }
        }
        il5.setText(otherInfoExtra.getDisplayText());

        il6.setText(releaseGoodsParam.getSource_no());
        // The tax item is taken from the parameter, and its whcd is copied into this activity's
        // own param.
        tax = releaseGoodsParam.getTax().getOptionItem();
        il7.setText(releaseGoodsParam.getWhcd());
        this.releaseGoodsParam.setWhcd(releaseGoodsParam.getWhcd());
        // Value and weight are written with the cap dialog suppressed, then the cap and coverage
        // checks run explicitly.
        isInit=false;
        il11.setText(releaseGoodsParam.getGoods_value());
        il12.setText(releaseGoodsParam.getGoods_weight());
        isInit=true;
        checkMaxLimit();
        if (!isShowDialog) {  // 未弹出货值上限提示时才校验保障服务货值范围
            checkCoverage();
        }
    }

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_goods;
    }
}
