/*
 * Collects a freight-posting form and publishes it to the server, with optional invoice and cargo
 * insurance. onViewCreated wires every view, then prefills the departure from the cached device
 * location and the consigner from a profile request. Taps reach the single onClick, which opens
 * region, address, date, vehicle and card-type pickers, each writing its choice back into String
 * fields. A publish button sets _fbfw, then checkPage0 copies the visible inputs into those same
 * fields and validates them before submit posts them. On success submit stores the returned id,
 * uploads the chosen pictures through OSS and calls submitMsg with the same fields, so checkPage0
 * must run before either post.
 */
package com.torroria.ylgj.android.publish.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.wallet.R;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.aliyun.OssService;
import com.torroria.ylgj.aliyun.STSGetter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.InvoiceManagementActivity;
import com.torroria.ylgj.android.PoiKeywordSearchActivity;
import com.torroria.ylgj.android.bx.BxDetailActivity;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.view.dialog.BxCardTypeDialog;
import com.torroria.ylgj.view.dialog.CancleBxDialog;
import com.torroria.ylgj.view.dialog.CarLengthDialog;
import com.torroria.ylgj.view.dialog.CarTypeDialog;
import com.torroria.ylgj.widget.picselect.PicSelect;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Implementing Constants lets names such as VIEW_BASEINFO, _PUBLISH_REQUIREMENT, BX_RATE and STS
 * be used unqualified. Every view registered with setOnClickListener(this) ends up in the one
 * onClick switch at the bottom of the class.
 */
public class PublishGoodsSourceFragment extends BaseFragment
        implements View.OnClickListener, Constants {
    public static final String TAG = "PublishGoodsSourceFragment";
    @BindView(R.id.toolbar)
    SimpleToolBar mSimpleToolBar;
    /**
     * Holds only the departure city name, not the full text shown in tvDepaTure; it is the city
     * passed to the POI search for the load address and is sent as startAddress.
     */
    String _depature;
    /**
     * Province and district of the destination, written together with _dest by the unload region
     * picker and by request code 3 in onActivityResult.
     */
    String _arrive_province;
    String _arrive_district;
    /**
     * Destination city only; onClick refuses to open the unload-address search until it is
     * non-empty, and it is sent as arriveAddress.
     */
    String _dest;
    /**
     * Set to "0", "1" or "2" by whichever publish button was tapped, just before validation, and
     * sent as publishScope.
     */
    String _fbfw;
    /**
     * The four consigner and consignee values are copied from their EditTexts by checkPage0 and
     * are not updated as the user types.
     */
    String consignerName;
    String consinagerPhone;
    String consigneeName;
    String _consigneephone;
    /**
     * Zero-padded yyyy-MM-dd string written only by the date picker callback; it stays null until
     * a date is picked, which checkPage0 rejects.
     */
    String delivertime;
    String loadAddress;
    String unLoadAddress;
    String _start_province;
    String _start_district;

    /**
     * Raw text of etArriveTimeLimit; checkPage0 parses it with Integer.parseInt and requires at
     * least 1.
     */
    String arriveTimeLimit;
    /**
     * Coordinate text whose form depends on where it came from: "(lng,lat)" from the device
     * location, "(center)" from the region picker, or the raw "LNL" extra from the POI search.
     */
    String loadAddressLatitude;
    String unLoadAddressLatitude;
    /**
     * Copied from the tvVehicleType text in checkPage0 and sent as carType.
     */
    String _vehicletype;//车型
    TextView tvVehicleType;
    String _capacity;
    /**
     * Copied from tvCarLength in checkPage0 and sent as carLength.
     */
    String _length;  //车长
    TextView tvCarLength;

    /**
     * Full displayed departure and destination texts; they are used only for the emptiness checks
     * in checkPage0, while the city-only fields are what gets posted.
     */
    String _depatures;
    String _dests;

    View mParent;
    /**
     * The three publish buttons sit in separate rows, and initPage0 shows either the Cyz row or
     * the platform and team rows depending on strCyzId.
     */
    Button publiccyzBtn;
    View llPublicCyz;
    Button publishplatformBtn;
    View llPublishplatform;
    Button publishmyteamBtn;
    View llPublishmyteam;
    /**
     * Read from the hosting activity's intent extra "cyzId"; it decides which publish row is
     * visible and is sent as cyzId.
     */
    String strCyzId;
    String _volume;
    String _pricetype;
    String _paytype;
    String _price;
    String _sourcename;
    String _sourcedescribe;//货源描述
    String _sourceweight;
    String _sourcevolume;
    /**
     * Last value accepted by the length-limiting watchers on unit price, total price, arrival
     * limit and weight; when an edit goes past a limit, the edited field is reset to this value.
     * One field serves all four inputs.
     */
    String mstrCarWid;
    EditText etSourceName;
    EditText etSourceWeight;
    RadioGroup radioPriceGroup;
    /**
     * "0" or "1", following checkboxInvoice; onActivityResult code 4 resets it to "0" when the
     * invoice screen does not return result code 1.
     */
    String isNeedInvoice;
    /**
     * Starts at "0" in initPage0; submit puts it under "insurance" and then overwrites that key
     * from isTb, while submitMsg sends this value unchanged.
     */
    String isNeedSurance;  //保险
    String isNeedUnload;

    TextView tvDepaTure;
    TextView tvDest;
    /**
     * Unit selector: "0" by default and after btnTone is tapped, "1" after btnVol. It chooses
     * between tvDunPrice and tvFangPrice for unit pricing and is sent as reqType.
     */
    String stridx = "0";
    String _beizhu;
    TextView tvDeliveryDate;
    EditText etConsignerName;
    EditText etConsignerPhone;
    EditText etConsigneeName;
    EditText etConsigneePhone;
    EditText etArriveTimeLimit;
    TextView tvLoadAddress;
    TextView tvUnloadAddress;
    View liCarLength;
    View liVehicleType;
    EditText etUnitPrice;
    EditText etPrice;
    EditText etRemark;
    ImageView _ivsourcepic;
    ImageView _ivsourcepic2;
    View liPrice;
    View liDeliveryDate;
    TextView btnTone;
    TextView btnVol;
    TextView tvDunPrice;
    TextView tvFangPrice;
    CheckBox checkboxInvoice;
    /**
     * Inflated root of the form; every init method looks up its views through this field.
     */
    private View layout;
    private View activityRootView;
    /**
     * Stays null until the first successful car-length fetch; while it is null, a tap on the
     * car-length row fetches the list instead of opening the dialog.
     */
    String[] carLengthArray;
    private CarLengthDialog carLengthDialog;
    /**
     * Raw server lists kept after each fetch; only the string arrays built from them are handed to
     * the dialogs.
     */
    JSONList carLengthSet;
    private String[] carTypeArray;
    JSONList carTypeSet;
    private CarTypeDialog carTypeDialog;
    /**
     * Built once in onViewCreated and used by picUpload after a successful publish.
     */
    private OssService ossService;
    /**
     * Id returned by the publish request; submitMsg sends it as "id", so it must be set before
     * submitMsg runs.
     */
    private String mReqId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        layout = inflater.inflate(com.torroria.hzd.R.layout.act_publishrequire, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initBxViews must fill the insurance fields before initBxEvents
        // attaches listeners to them, and initPage0 needs strCyzId to pick the visible publish
        // row. The profile request writes into etConsignerName, so it must follow initPage0.
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initBxViews();
        initBxEvents();
        activityRootView = layout.findViewById(com.torroria.hzd.R.id.root_layout);

        // Must be read before initPage0, which chooses the visible publish buttons from it.
        strCyzId = getActivity().getIntent().getStringExtra("cyzId");
        initPage0();
        getUserNameFromServer();
        mParent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

        //阿里云平台
        ossService = initOSS("https://oss-cn-beijing.aliyuncs.com", "torroria");

        // Runs last because it writes tvDepaTure, whose watcher from initPage0 clears
        // tvLoadAddress; by then both views exist.
        initDefaultLoadAddress();
    }

    /**
     * Prefills the departure from the last location cached in App and returns silently when there
     * is none. Only the display text and the province, city and district fields change; the
     * load-address detail is left empty.
     */
    private void initDefaultLoadAddress() {
        final AMapLocation location = App.Companion.getInstance().getLocation();
        if (location == null) return;
        String province = location.getProvince();
        // A missing city or district becomes "" so that the set and the join below never hold
        // null.
        String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        String area = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
        // A LinkedHashSet keeps the province, city, district order but drops repeats. When
        // province and city are both "P" and the district is "D", the text becomes "PD" rather
        // than "PPD"; empty parts add nothing to the joined text.
        LinkedHashSet<String> strings = new LinkedHashSet<>();
        strings.add(province);
        strings.add(city);
        strings.add(area);
        // Setting this text fires the tvDepaTure watcher, which clears tvLoadAddress.
        tvDepaTure.setText(TextUtils.join("", strings));
        _depature = city;
        _start_province = province;
        _start_district = area;
        // Longitude comes first inside the parentheses, for example "(116.3,39.9)" for longitude
        // 116.3 and latitude 39.9.
        loadAddressLatitude = "(" + location.getLongitude() + "," + location.getLatitude() + ")";
    }

    /**
     * 保险相关控件
     */
    private CheckBox isTb;
    /**
     * Shows the premium computed by tbTotlePriceWatcher with a "¥" prefix, which submit strips
     * before sending.
     */
    private TextView tbPrice;
    private TextView tbDetail;
    /**
     * Holds the insured-person inputs; it is shown when isTb is checked and can also be folded by
     * showBtn.
     */
    private LinearLayout tb_data_container;
    /**
     * Created afresh whenever none is showing; the guard in onClick prevents a second copy while
     * one is open.
     */
    private BxCardTypeDialog bxCardTypeDialog;
    /**
     * The text holds the chosen card-type name and the tag holds the code sent as
     * insurantCardType; both are set only by the card-type dialog callback.
     */
    private TextView cardType;
    private ImageView showBtn;
    private EditText tbTotlePrice;
    private EditText tbCardNum;
    private EditText tbUserName;
    private EditText tbUserPhone;

    /**
     * Only looks views up, so it must run before initBxEvents, which attaches listeners to them.
     */
    private void initBxViews() {
        isTb = layout.findViewById(com.torroria.hzd.R.id.isTb);
        showBtn = layout.findViewById(com.torroria.hzd.R.id.showBtn);
        tb_data_container = layout.findViewById(com.torroria.hzd.R.id.tb_data_container);//投保信息控件容器
        tbDetail = layout.findViewById(com.torroria.hzd.R.id.tbDetail);//投保详情
        cardType = layout.findViewById(com.torroria.hzd.R.id.tbCardType);//证件类型
        tbUserName = layout.findViewById(com.torroria.hzd.R.id.tbUserName);//姓名
        tbUserPhone = layout.findViewById(com.torroria.hzd.R.id.tbUserPhone);//手机号
        tbTotlePrice = layout.findViewById(com.torroria.hzd.R.id.tbTotlePrice);//保额
        tbPrice = layout.findViewById(com.torroria.hzd.R.id.tbPrice);//保费
        tbCardNum = layout.findViewById(com.torroria.hzd.R.id.tbCardNum);//证件号码
    }

    /**
     * Null whenever no cancel-insurance confirmation is open; both dialog buttons reset it so that
     * the next uncheck builds a new dialog.
     */
    private CancleBxDialog cancleBxDialog;

    /**
     * Checking isTb shows the insurance inputs. Unchecking opens a confirmation and hides them;
     * "agreen" checks the box again, which re-enters this listener with b true and shows the
     * inputs, while "cancle" leaves insurance off.
     */
    private void initBxEvents() {
        isTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    tb_data_container.setVisibility(View.VISIBLE);
                    showBtn.setVisibility(View.VISIBLE);
                } else {
                    // While a confirmation is already showing, a further uncheck opens nothing and
                    // also does not hide the inputs.
                    if (cancleBxDialog == null || !cancleBxDialog.isShowing()) {
                        cancleBxDialog = new CancleBxDialog(getActivity());
                        cancleBxDialog.show();
                        cancleBxDialog.setOnClickListener(new CancleBxDialog.OnClickListener() {
                            @Override
                            public void cancle() {
                                cancleBxDialog.dismiss();
                                cancleBxDialog = null;
                            }

                            @Override
                            public void agreen() {
                                cancleBxDialog.dismiss();
                                cancleBxDialog = null;
                                // Re-checking goes through the true branch of this same listener,
                                // so no second dialog is created.
                                isTb.setChecked(true);
                            }
                        });
                        // The inputs are hidden as soon as the dialog opens, before the user
                        // answers it.
                        tb_data_container.setVisibility(View.GONE);
                        showBtn.setVisibility(View.GONE);
                    }
                }
            }
        });

        // These three views are handled by the showBtn, tbDetail and tbCardType cases of onClick.
        showBtn.setOnClickListener(this);
        tbDetail.setOnClickListener(this);
        cardType.setOnClickListener(this);

        //投保时[保额]输入金额自动计算[保费]显示
        tbTotlePrice.addTextChangedListener(tbTotlePriceWatcher);
    }

    /**
     * Sets the toolbar texts; the right action opens another app by its package name, and the left
     * action steps back between pages.
     */
    private void initToolbar() {
        mSimpleToolBar.getTvCenter().setText("发布");
        mSimpleToolBar.getTvRight().setText("同城发货");
        mSimpleToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getActivity().getPackageManager();
                Intent launchIntentForPackage = packageManager
                        .getLaunchIntentForPackage("cn.torroria.cityfreight");
                // getLaunchIntentForPackage returns null when that package is not installed, and
                // the code then falls back to opening a download page with ACTION_VIEW.
                if (launchIntentForPackage != null) {
                    startActivity(launchIntentForPackage);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri
                            .parse("http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        mSimpleToolBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page, from 1 to 0 or from 2 to 1, by swapping which page view is
                // visible; curPage 0 has no case, so the tap does nothing there.
                switch (curPage) {
                    case 1:
                        svPage1.setVisibility(View.GONE);
                        svPage0.setVisibility(View.VISIBLE);
                        curPage = 0;
                        break;
                    case 2:
                        svPage2.setVisibility(View.GONE);
                        svPage1.setVisibility(View.VISIBLE);
                        curPage = 1;
                        break;
                }
            }
        });
    }

    /**
     * Prefills the consigner name and phone, and does nothing without a logged-in user id. A
     * failed request is ignored, leaving both fields for the user to fill in.
     */
    private void getUserNameFromServer() {
        String strusrid = ConfigUser.getInstance().getUserId();
        if (strusrid == null) return;
        String param = "?fbzId=" + strusrid;
        jsonRequest(
                0,
                VIEW_BASEINFO + param,
                null, "data",
                new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object result) {
                        // The response is an org.json.JSONObject; its "fbzInfo" value is itself
                        // JSON text and is parsed a second time below.
                        JSON json = new JSON((org.json.JSONObject) result);
                        String state = json.getString("state");
                        // When state is "1" the callback returns before touching either field.
                        if (state.equals("1"))
                            return;
                        String fbzinfo = json.getString("fbzInfo");
                        JSON info = new JSON(fbzinfo);
                        String type = info.getString("type");
                        // Type "0" takes businessName and any other type takes name; a value that
                        // CharacterCheck.isNull flags leaves the field unchanged.
                        if ("0".equals(type)) {
                            if (!CharacterCheck.isNull(info.getString("businessName")))
                                etConsignerName.setText(info.getString("businessName"));
                        } else {
                            if (!CharacterCheck.isNull(info.getString("name")))
                                etConsignerName.setText(info.getString("name"));
                        }
                        // The phone comes from the telephone stored in App, not from this
                        // response, and it is written whenever the state check above passes.
                        etConsignerPhone.setText(((App) getActivity().getApplication()).getTelephone());
                    }

                    @Override
                    public void onRequestFailed(int code, String msg) {

                    }
                }
        );
    }

    /**
     * Finds every form view, attaches the watchers, filters and listeners, and sets the defaults
     * for _pricetype, isNeedInvoice and isNeedSurance. It reads strCyzId, so onViewCreated calls
     * it after that extra is read.
     */
    private void initPage0() {
        etSourceName = layout.findViewById(com.torroria.hzd.R.id._et_sourcename);
        etSourceWeight = layout.findViewById(com.torroria.hzd.R.id._et_sourceweight);
        // Weight gets both the weightTotal watcher, which caps its length, and lengthFilter, which
        // controls leading characters and decimals while typing.
        etSourceWeight.addTextChangedListener(weightTotal);    //实时监听货物重量
        etSourceWeight.setFilters(new InputFilter[]{lengthFilter});
        checkboxInvoice = layout.findViewById(com.torroria.hzd.R.id.checkboxInvoice);

        tvDepaTure = layout.findViewById(com.torroria.hzd.R.id._tv_depature);
        // A changed departure region clears the load address, because that address was searched
        // within the previous city.
        tvDepaTure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvLoadAddress is assigned further down in this method; the watcher only reads it
                // when the text changes, which happens after that assignment.
                tvLoadAddress.setText("");
            }
        });
        tvDest = layout.findViewById(com.torroria.hzd.R.id._tv_dest);
        // The destination watcher clears the unload address for the same reason.
        tvDest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvUnloadAddress.setText("");
            }
        });
        tvLoadAddress = layout.findViewById(com.torroria.hzd.R.id._tv_loadaddress);
        tvUnloadAddress = layout.findViewById(com.torroria.hzd.R.id._tv_unloadaddress);

        tvDeliveryDate = layout.findViewById(com.torroria.hzd.R.id._tv_deliverydate);
        etArriveTimeLimit = layout.findViewById(com.torroria.hzd.R.id._et_arrivetimelimit);
        // reachTime limits the arrival time to two integer digits and DECIMAL_DIGITS decimals.
        etArriveTimeLimit.addTextChangedListener(reachTime);
        liPrice = layout.findViewById(com.torroria.hzd.R.id._li_price);
        etUnitPrice = layout.findViewById(com.torroria.hzd.R.id._et_danjia);
        etUnitPrice.setFilters(new InputFilter[]{lengthFilter});
        //编辑框监听价格输入
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = etUnitPrice.getText().toString().trim();
                if ("0".equals(str) || "0.0".equals(str)) {
                    Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
                    // setText re-enters this watcher with "", where every branch passes and
                    // mstrCarWid becomes "".
                    etUnitPrice.setText("");
                }

                // indexOf greater than 0 means a dot after at least one digit; a leading dot is
                // turned into "0." by lengthFilter before it gets here.
                if (s.toString().indexOf(".") > 0) {
                    String strintegerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String strdecimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    // For example "1234567.5" has 7 integer digits and is rolled back, while
                    // "123456.25" is accepted and stored in mstrCarWid.
                    if (strintegerPart.length() > 6 || strdecimalPart.length() > 2) {
                        etUnitPrice.setText(mstrCarWid);
                        etUnitPrice.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                } else {
                    // With no dot the limit is 6 characters, so "1234567" is rolled back to the
                    // previous accepted text.
                    if (s.length() > 6) {
                        etUnitPrice.setText(mstrCarWid);
                        etUnitPrice.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                }

                if (!"".equals(str)) {
                    // Example: "0.5" passes the length caps but is below 1, so it is cleared with
                    // a toast.
                    if (Double.valueOf(str) < 1) {
                        Toast.makeText(getActivity(), "价格不能小于1", Toast.LENGTH_SHORT).show();
                        etUnitPrice.setText("");
                    }
                }
            }
        });
        // The total-price field follows the same zero, length and minimum rules as the unit-price
        // field.
        etPrice = layout.findViewById(com.torroria.hzd.R.id._et_price);
        etPrice.setFilters(new InputFilter[]{lengthFilter});
        //编辑框监听价格输入
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etPrice.getText().toString().trim();
                if ("0".equals(str) || "0.0".equals(str)) {
                    Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
                    etPrice.setText("");
                }

                // Same 6-digit integer and 2-digit decimal caps as the unit price, and they share
                // mstrCarWid as the rollback value.
                if (s.toString().indexOf(".") > 0) {
                    String strintegerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String strdecimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    if (strintegerPart.length() > 6 || strdecimalPart.length() > 2) {
                        etPrice.setText(mstrCarWid);
                        etPrice.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                } else {
                    if (s.length() > 6) {
                        etPrice.setText(mstrCarWid);
                        etPrice.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                }

                if (!"".equals(str)) {
                    if (Double.valueOf(str) < 1) {
                        Toast.makeText(getActivity(), "价格不能小于1", Toast.LENGTH_SHORT).show();
                        etPrice.setText("");
                    }
                }
            }
        });

        tvDunPrice = layout.findViewById(com.torroria.hzd.R.id.tv_dunprice);
        tvFangPrice = layout.findViewById(com.torroria.hzd.R.id.tv_fangprice);
        etConsignerName = layout.findViewById(com.torroria.hzd.R.id._et_consignername);
        etConsignerPhone = layout.findViewById(com.torroria.hzd.R.id._et_consignerphone);
        etConsigneeName = layout.findViewById(com.torroria.hzd.R.id._et_consigneename);
        etConsigneePhone = layout.findViewById(com.torroria.hzd.R.id._et_consigneephone);
        etRemark = layout.findViewById(com.torroria.hzd.R.id._et_beizhu);

        liDeliveryDate = layout.findViewById(com.torroria.hzd.R.id._li_deliverydate);
        tvVehicleType = layout.findViewById(com.torroria.hzd.R.id._tv_vehicletype);
        tvCarLength = layout.findViewById(com.torroria.hzd.R.id._tv_carlength);
        liVehicleType = layout.findViewById(com.torroria.hzd.R.id._li_vehicletype);
        llPublicCyz = layout.findViewById(com.torroria.hzd.R.id._ll_publicCyz);
        llPublishplatform = layout.findViewById(com.torroria.hzd.R.id._ll_publishplatform);
        llPublishmyteam = layout.findViewById(com.torroria.hzd.R.id._ll_publishmyteam);

        radioPriceGroup = layout.findViewById(com.torroria.hzd.R.id.radioPriceGroup);
        publishplatformBtn = layout.findViewById(com.torroria.hzd.R.id._bt_publishplatform);
        publishmyteamBtn = layout.findViewById(com.torroria.hzd.R.id._bt_publishmyteam);
        publiccyzBtn = layout.findViewById(com.torroria.hzd.R.id._bt_publishCyz);
        publishmyteamBtn.setOnClickListener(this);
        publishplatformBtn.setOnClickListener(this);
        publiccyzBtn.setOnClickListener(this);
        _ivsourcepic = layout.findViewById(com.torroria.hzd.R.id._ivsourcepic);
        _ivsourcepic2 = layout.findViewById(com.torroria.hzd.R.id._ivsourcepic2);

        liCarLength = layout.findViewById(com.torroria.hzd.R.id._li_carlength);
        btnTone = layout.findViewById(com.torroria.hzd.R.id._btn_tone);
        // Selects unit "0" and only restyles the two buttons; which price label is shown changes
        // only the next time the price radio option changes.
        btnTone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                stridx = "0";
                btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_unselected);
                btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_selected);
                btnVol.setTextColor(Color.rgb(197, 197, 197));
                btnTone.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
            }
        });
        btnVol = layout.findViewById(com.torroria.hzd.R.id._btn_vol);
        // Selects unit "1" with the mirrored styling.
        btnVol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                stridx = "1";
                btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_selected);
                btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_unselected);
                btnVol.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
                btnTone.setTextColor(Color.rgb(197, 197, 197));
            }
        });
        // Starts at "1", the same value rb_discuss sets, so checkPage0 asks for no price until
        // another option is chosen.
        _pricetype = "1";
        //价格类型的单选按钮
        radioPriceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The discuss option hides the price row with INVISIBLE, which keeps its space in
                // the layout.
                if (checkedId == com.torroria.hzd.R.id.rb_discuss) {
                    liPrice.setVisibility(View.INVISIBLE);
                    _pricetype = "1";
                }
                // The fixed-total option ("0") shows etPrice, and checkPage0 later reads _price
                // from it.
                if (checkedId == com.torroria.hzd.R.id.rb_price) {
                    liPrice.setVisibility(View.VISIBLE);
                    layout.findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.VISIBLE);
                    etUnitPrice.setVisibility(View.GONE);
                    tvDunPrice.setVisibility(View.GONE);
                    tvFangPrice.setVisibility(View.GONE);
                    _pricetype = "0";
                }
                // The per-unit option ("2") shows etUnitPrice and picks the price label from
                // stridx as it is at this moment.
                if (checkedId == com.torroria.hzd.R.id.rb_each) {
                    _pricetype = "2";
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                    etUnitPrice.setVisibility(View.VISIBLE);
                    layout.findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.GONE);
                    if (stridx == "0") {
                        tvDunPrice.setVisibility(View.VISIBLE);
                        tvFangPrice.setVisibility(View.GONE);
                    }
                    if (stridx == "1") {
                        tvDunPrice.setVisibility(View.GONE);
                        tvFangPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        liPrice = layout.findViewById(com.torroria.hzd.R.id._li_price);

        // These views all go to the shared onClick switch.
        tvDepaTure.setOnClickListener(this);
        tvLoadAddress.setOnClickListener(this);
        tvUnloadAddress.setOnClickListener(this);
        tvDest.setOnClickListener(this);
        tvVehicleType.setOnClickListener(this);
        tvDeliveryDate.setOnClickListener(this);
        liDeliveryDate.setOnClickListener(this);
        liVehicleType.setOnClickListener(this);
        _ivsourcepic.setOnClickListener(this);
        _ivsourcepic2.setOnClickListener(this);

        liCarLength.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);

        // Defaults to "0" before the checkbox listener exists, so a form that never touches the
        // box sends "0".
        isNeedInvoice = "0";
        checkboxInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box immediately starts the invoice check, which opens the invoice
                // management screen; its result comes back as request code 4.
                if (isChecked) {
                    isNeedInvoice = "1";
                    checkInvoice();
                } else
                    isNeedInvoice = "0";
            }
        });
        // 保险
        isNeedSurance="0";
        // When CharacterCheck.isNull flags strCyzId, the platform and team buttons are shown;
        // otherwise only the Cyz publish button is.
        if (CharacterCheck.isNull(strCyzId)) {
            llPublicCyz.setVisibility(View.GONE);
            llPublishmyteam.setVisibility(View.VISIBLE);
            llPublishplatform.setVisibility(View.VISIBLE);
        } else {
            llPublicCyz.setVisibility(View.VISIBLE);
            llPublishmyteam.setVisibility(View.GONE);
            llPublishplatform.setVisibility(View.GONE);
        }
    }
    /**
     * 开票检查
     */
    private void checkInvoice(){

        // Needs a user id, otherwise nothing happens. On success it always opens
        // InvoiceManagementActivity with request code 4, adding flag "1" only when state is "0";
        // on failure nothing happens and the box stays checked with isNeedInvoice "1".
        String fbzId=ConfigUser.getInstance().getUserId();
        if(fbzId==null)return;
        String param="?fbzId="+fbzId;
        jsonRequest(0, GETINVOICE + param, null, "InvoiceInfo",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object result) {
                        JSON resultJSON=new JSON((org.json.JSONObject)result);
                        if(resultJSON.getString("state").equals("0"))
                        {
                            Intent intent=new Intent(getActivity().getApplicationContext(),InvoiceManagementActivity.class);
                            intent.putExtra("flag","1");
                            startActivityForResult(intent, 4);
                        }else
                        {
                            Intent intent=new Intent(getActivity().getApplicationContext(),InvoiceManagementActivity.class);
                            startActivityForResult(intent, 4);
                        }
                    }

                    @Override
                    public void onRequestFailed(int code, String data) {

                    }
                });
    }

    /**
     * Returns at once if the dialog is already open, which stops repeated taps from stacking
     * dialogs.
     */
    private void openCarLengthDialog(String[] carLengthArray) {

        if (carLengthDialog != null && carLengthDialog.isShowing()) {
            return;
        }
        // The current tvCarLength text is passed in as the preselected value.
        carLengthDialog = new CarLengthDialog(getActivity(), tvCarLength.getText().toString(), carLengthArray);
        android.view.Window window = carLengthDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.torroria.hzd.R.style.mystyle); // 添加动画
        carLengthDialog.show();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // 设置窗口宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        // The sheet spans the full display width; its height is 70% of the display height, so a
        // 1920-pixel-high display gives 1344 pixels.
        wl.width = defaultDisplay.getWidth();
        // 设置窗口高度为屏幕高度的70%
        wl.height = (int) (defaultDisplay.getHeight() * 0.7);
        window.setAttributes(wl);
        // The chosen value goes straight into tvCarLength, and the dialog is dropped so the next
        // tap builds a new one.
        carLengthDialog.setCallBack(new CarLengthDialog.CallBack() {
            @Override
            public void carType(String cartype) {
                tvCarLength.setText(cartype);
                carLengthDialog.dismiss();
                carLengthDialog = null;
            }
        });
    }

    /**
     * Same bottom-sheet construction as the car-length dialog, writing into tvVehicleType instead.
     */
    private void showCarTypeDialog(String[] carTypeArray) {
        if (carTypeDialog != null && carTypeDialog.isShowing()) {
            return;
        }
        carTypeDialog = new CarTypeDialog(getActivity(), tvVehicleType.getText().toString(), carTypeArray);
        android.view.Window window = carTypeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.torroria.hzd.R.style.mystyle); // 添加动画
        carTypeDialog.show();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // 设置窗口宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = defaultDisplay.getWidth();
        // 设置窗口高度为屏幕高度的70%
        wl.height = (int) (defaultDisplay.getHeight() * 0.7);
        window.setAttributes(wl);
        carTypeDialog.setCallBack(new CarTypeDialog.CallBack() {
            @Override
            public void carType(String cartype) {
                tvVehicleType.setText(cartype);
                carTypeDialog.dismiss();
                carTypeDialog = null;
            }
        });
    }

    /**
     * Read by reachTime and by lengthFilter; in lengthFilter it stops typing once one decimal
     * digit exists, which applies to price and weight fields as well.
     */
    private final static int DECIMAL_DIGITS = 1; // 小数点后的位数
    /**
     * Limits etArriveTimeLimit to two integer digits and DECIMAL_DIGITS decimals, rolling back to
     * mstrCarWid when exceeded.
     */
    TextWatcher reachTime = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A lone "." or "0" is cleared outright, so the field cannot start with them.
            if (".".equals(s.toString()) || "0".equals(s.toString())) {
                s.clear();
            } else {
                if (s.toString().indexOf(".") > 0) {
                    String strintegerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String strdecimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    // Example: "99.5" is accepted, while "99.55" or "100.5" rolls back to the
                    // previous accepted text.
                    if (strintegerPart.length() > 2 || strdecimalPart.length() > DECIMAL_DIGITS) {
                        etArriveTimeLimit.setText(mstrCarWid);
                        etArriveTimeLimit.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                } else {
                    // Without a dot the value may have at most two characters, so "100" rolls back
                    // to "10" if that was the last accepted text.
                    if (s.length() > 2) {
                        etArriveTimeLimit.setText(mstrCarWid);
                        etArriveTimeLimit.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                }
            }
        }
    };

    /**
     * Same 6-digit integer and 2-digit decimal caps as the price watchers, applied to
     * etSourceWeight.
     */
    TextWatcher weightTotal = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            {
                if (s.toString().indexOf(".") > 0) {
                    String strintegerPart = s.toString().substring(0, s.toString().indexOf("."));
                    String strdecimalPart = s.toString().substring(s.toString().indexOf(".") + 1, s.length());
                    if (strintegerPart.length() > 6 || strdecimalPart.length() > 2) {
                        etSourceWeight.setText(mstrCarWid);
                        etSourceWeight.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                } else {
                    if (s.length() > 6) {
                        etSourceWeight.setText(mstrCarWid);
                        etSourceWeight.setSelection(mstrCarWid.length());
                    } else
                        mstrCarWid = s.toString();
                }

            }
        }
    };

    /**
     * Rewrites a first "." or "0" into "0." and rejects further typing once one decimal digit
     * exists; returning null accepts the input unchanged. Example: with dest "" and source "5" the
     * input is accepted, and with dest "5.2" and source "1" it is rejected.
     */
    InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && ".".equals(source)) {//第一个字符是.
                return "0" + ".";
            }
            if (dest.length() == 0 && "0".equals(source)) {//第一个字符是0
                return "0" + ".";
            }
            String dValue = dest.toString();
            // The dot is escaped because split takes a regular expression; an unescaped "." would
            // match every character.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Once the part after the dot has DECIMAL_DIGITS characters, any new character is
                // rejected wherever the cursor is.
                if (dotValue.length() == DECIMAL_DIGITS) {
                    return "";
                }
            }
            return null;
        }
    };

    @SuppressLint("NewApi")
    private void showPickerPopup(final TextView dateTv) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                        // DatePickerDialog months are 0-based; month index 2 with day 5 shows
                        // "-3-5" in the view and gives "-03-05" in delivertime.
                        month = month + 1;
                        String strTime = year + "-" + month + "-" + day;
                        dateTv.setText(strTime);
                        String mm = "";
                        String dd = "";
                        mm = month < 10 ? ("0" + month) : (month + "");
                        dd = day < 10 ? ("0" + day) : (day + "");
                        delivertime = year + "-" + mm + "-" + dd;
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // The picker is shown through the activity's framework FragmentManager with an empty tag.
        datePicker.show(getActivity().getFragmentManager(), "");
    }

    // 判断日期是否早于当前时间的前一天
    private boolean CompareDate(String now) {

        // Returns true when the parsed date is earlier than exactly 24 hours before now. At 10:00
        // on day D the cutoff is 10:00 on D-1, so midnight of D-1 returns true and is rejected,
        // while midnight of D passes.
        Date d1 = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d2 = null;
        try {
            d2 = formatter.parse(now);
        } catch (ParseException e){
            e.printStackTrace();
        }

        if (d2.before(new Date(d1.getTime() - 24 * 60 * 60 * 1000)))
            return true;
        else
            return false;

    }

    /**
     * Copies every input into its String field, then checks them in a fixed order; the first
     * failure shows a toast and returns false. submit and submitMsg read those fields, so this
     * must return true before either is called.
     */
    private boolean checkPage0() {
        _depatures = tvDepaTure.getText().toString();
        _dests = tvDest.getText().toString();
        loadAddress = tvLoadAddress.getText().toString();
        unLoadAddress = tvUnloadAddress.getText().toString();
        _length = tvCarLength.getText().toString();

        _sourceweight = etSourceWeight.getText().toString();
        _beizhu = etRemark.getText().toString();
        arriveTimeLimit = etArriveTimeLimit.getText().toString();
        consignerName = etConsignerName.getText().toString();
        consinagerPhone = etConsignerPhone.getText().toString();
        consigneeName = etConsigneeName.getText().toString();
        _consigneephone = etConsigneePhone.getText().toString();
        _sourcename = etSourceName.getText().toString();
        _vehicletype = tvVehicleType.getText().toString();
        _length = tvCarLength.getText().toString();

        if (CharacterCheck.isNull(_vehicletype)) {
            Toast.makeText(getActivity(), "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_length)) {
            Toast.makeText(getActivity(), "请选择车长", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_depatures)) {
            Toast.makeText(getActivity(), "请填写出发地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_dests)) {
            Toast.makeText(getActivity(), "请填写到达地", Toast.LENGTH_SHORT).show();
            return false;
        }
        // delivertime is set only by the date picker, so typing cannot satisfy this check.
        if (CharacterCheck.isNull(delivertime)) {
            Toast.makeText(getActivity(), "请填写发货时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(arriveTimeLimit)) {
            Toast.makeText(getActivity(), "请填写货物到达时限", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Parsed as an integer; reachTime keeps the text to at most two integer digits.
        if (Integer.parseInt(arriveTimeLimit) < 1) {
            Toast.makeText(getActivity(), "货物到达时限至少为1天", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Uses CompareDate, so a delivery date of today passes and yesterday fails.
        if (CompareDate(delivertime)) {
            Toast.makeText(getActivity(), "提示：装货日期必须晚于发布日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(consignerName)) {
            Toast.makeText(getActivity(), "请填写发货人", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A phone number must satisfy CharacterCheck.isPhone and also be exactly 11 characters
        // long.
        if (!CharacterCheck.isPhone(consinagerPhone) || (consinagerPhone.length() != 11)) {
            Toast.makeText(getActivity(), "请正确填写发货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CharacterCheck.isPhone(_consigneephone) || (_consigneephone.length() != 11)) {
            Toast.makeText(getActivity(), "请正确填写收货人手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(_sourceweight)) {
            Toast.makeText(getActivity(), "请填写货物的重量", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The weight must parse to at least 1; "0.5" is rejected with a toast.
        if (Double.parseDouble(_sourceweight) < 1) {
            Toast.makeText(getActivity(), "货物的重量不能小于1", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(_sourcename)) {
            Toast.makeText(getActivity(), "请填写货物的名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        // _price is read from etPrice for a fixed total ("0") and from etUnitPrice for a per-unit
        // price ("2"); either one must be non-empty.
        if ("0".equals(_pricetype)) {
            _price = etPrice.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(getActivity(), "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if ("2".equals(_pricetype)) {
            _price = etUnitPrice.getText().toString();
            if (CharacterCheck.isNull(_price)) {
                Toast.makeText(getActivity(), "总价需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // A literal "0" in either price field fails, whichever price type is selected.
        if ("0".equals(etPrice.getText().toString()) || "0".equals(etUnitPrice.getText().toString())) {
            Toast.makeText(getActivity(), "价格不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }
        //投保检查
        if (isTb.isChecked()) {
            // With insurance checked, the name, phone, card type, card number and amount are
            // required in that order.
            if (StringUtil.isEmpty(tbUserName.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbUserPhone.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人电话", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(cardType.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请选择被投保人证件类型", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbCardNum.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入被投保人证件号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The insured amount must be at least 500; 499.99 fails with a toast.
            if (Double.parseDouble(tbTotlePrice.getText().toString().trim()) < 500) {
                Toast.makeText(getActivity(), "保险金额不得小于500元", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtil.isEmpty(tbTotlePrice.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请输入保险金额", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * The object key is reqId followed by flag, so reqId "57" with flag "img" gives "57img"; flag
     * and reqId also go into the metadata passed to ossService.asyncPutImage together with
     * UPLOAD_REQPIC. The return value is true in every case.
     */
    private boolean picUpload(String reqId, String urlfrom, String flag) {
        LoadJSON json = new LoadJSON();
        json.put("flag", flag);
        json.put("reqId", reqId);

        String Url = reqId + flag;
        ossService.asyncPutImage(Url, urlfrom, json, UPLOAD_REQPIC);

        return true;
    }

    private void sourcepicUpload(String reqId) {
        // PicSelect.getPath reads back the file path that PicSelect.execute recorded for this
        // ImageView; without one the method returns without uploading.
        String strfrom = PicSelect.getPath(_ivsourcepic);
        if (CharacterCheck.isNull(strfrom))
            return;
        picUpload(reqId, strfrom, "img");
        picUpload(reqId, strfrom, "img");
    }

    private void sourcepicUpload2(String reqId) {
        // The second picture uses the "img2" flag, so its key is reqId followed by "img2".
        String strfrom = PicSelect.getPath(_ivsourcepic2);
        if (CharacterCheck.isNull(strfrom))
            return;
        picUpload(reqId, strfrom, "img2");
        picUpload(reqId, strfrom, "img2");
    }

    /**
     * Builds the request body from the fields checkPage0 filled, shows a progress dialog and posts
     * it. On state "0" it keeps reqId, uploads any chosen pictures, shows the server message and
     * calls submitMsg; any other state or a failed request shows a warning instead.
     */
    private void submit(String fbzId) {
        LoadJSON map = new LoadJSON();
        map.put("fbzId", fbzId);
        map.put("startAddress", _depature);
        map.put("arriveAddress", _dest);
        map.put("startProvince", _start_province);
        map.put("startDistrict", _start_district);
        map.put("arriveProvince", _arrive_province);
        map.put("arriveDistrict", _arrive_district);
        map.put("startAddressDetail", loadAddress);
        map.put("startLatitude", loadAddressLatitude);
        map.put("arriveAddressDetail", unLoadAddress);
        map.put("arriveLatitude", unLoadAddressLatitude);
        map.put("deliverTime", delivertime);
        map.put("arriveLimit", arriveTimeLimit);
        map.put("deliverUsername", consignerName);
        map.put("deliverPhone", consinagerPhone);
        map.put("arriveUsername", consigneeName);
        map.put("arrivePhone", _consigneephone);
        map.put("carType", _vehicletype);
        map.put("carLoad", _capacity);
        map.put("carVolume", _volume);
        map.put("priceType", _pricetype);
        map.put("payType", _paytype);
        map.put("price", _price);
        map.put("goodsName", _sourcename);
        map.put("goodsRemark", _sourcedescribe);
        map.put("weight", _sourceweight);
        map.put("volume", _sourcevolume);
        map.put("remark", _beizhu);
        map.put("carLength", _length);
        map.put("publishScope", _fbfw);
        map.put("isNeedInvoice", isNeedInvoice);
        map.put("insurance", isNeedSurance);
        map.put("isNeedUnload", isNeedUnload);
        map.put("reqType", stridx);
        map.put("cyzId", strCyzId);
        // The insurance key put above is replaced here: "1" with the insured details when isTb is
        // checked, otherwise "0".
        if (isTb.isChecked()) {
            map.put("insurance", "1");
            map.put("amount", tbTotlePrice.getText().toString().trim());
            map.put("rate", BX_RATE + "");//费率
            // tbPrice holds "¥" plus the amount, and the prefix is removed so that only the number
            // is sent.
            map.put("premium", tbPrice.getText().toString().trim().replace("¥", ""));
            map.put("insurantName", tbUserName.getText().toString().trim());
            map.put("insurantTel", tbUserPhone.getText().toString().trim());
            // The tag is set only by the card-type dialog; checkPage0 requires the card-type text,
            // which that same callback writes.
            map.put("insurantCardType", cardType.getTag().toString());
            map.put("insurantCardId", tbCardNum.getText().toString().trim());
        } else {
            map.put("insurance", "0");
        }
        // Kept in a field so that every callback branch can cancel the same progress dialog.
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在发布...");
        pDialog.show();
        jsonRequest(1, _PUBLISH_REQUIREMENT, map.getJSON(), "publish_requirement",
                new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object result) {
                        JSON json = new JSON((org.json.JSONObject) result);
                        if ("0".equals(json.getString("state"))) {
                            String reqId = json.getString("reqId");
                            // Stored before submitMsg runs, since that method sends it as "id".
                            mReqId = reqId;
                            String path = PicSelect.getPath(_ivsourcepic);
                            if (!CharacterCheck.isNull(path)) {
                                sourcepicUpload(reqId);
                            }
                            String path1 = PicSelect.getPath(_ivsourcepic2);
                            if (!CharacterCheck.isNull(path1)) {
                                sourcepicUpload2(reqId);
                            }
                            pDialog.cancel();
                            final SweetAlertDialog sad = new SweetAlertDialog(getActivity(),
                                    SweetAlertDialog.SUCCESS_TYPE);
                            sad.setTitleText(json.getString("message"));
                            sad.show();
                            sad.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sSweetAlertDialog) {
                                    sad.cancel();
                                }
                            });
                            // Called only after a successful publish, and the publish flow does
                            // not wait for its result.
                            submitMsg();
                        } else {
                            pDialog.cancel();
                            SweetAlertDialog dlg = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                            dlg.setTitleText(json.getString("message")).show();
                        }

                    }

                    @Override
                    public void onRequestFailed(int code, String msg) {
                        pDialog.cancel();
                        SweetAlertDialog dlg = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                        dlg.setTitleText(msg).show();

                    }
                }
        );
    }
    /**
     * Posts the same fields to _PUBLISH_REQMSG with mReqId added as "id"; unlike submit,
     * "insurance" stays at isNeedSurance. Both outcomes are ignored.
     */
    private void submitMsg() {

        String fbzId = ConfigUser.getInstance().getUserId();
        LoadJSON map = new LoadJSON();
        map.put("fbzId", fbzId);
        map.put("startAddress", _depature);
        map.put("arriveAddress", _dest);
        map.put("startProvince", _start_province);
        map.put("startDistrict", _start_district);
        map.put("arriveProvince", _arrive_province);
        map.put("arriveDistrict", _arrive_district);
        map.put("startAddressDetail", loadAddress);
        map.put("startLatitude", loadAddressLatitude);
        map.put("arriveAddressDetail", unLoadAddress);
        map.put("arriveLatitude", unLoadAddressLatitude);
        map.put("deliverTime", delivertime);
        map.put("arriveLimit", arriveTimeLimit);
        map.put("deliverUsername", consignerName);
        map.put("deliverPhone", consinagerPhone);
        map.put("arriveUsername", consigneeName);
        map.put("arrivePhone", _consigneephone);
        map.put("carType", _vehicletype);
        map.put("carLoad", _capacity);
        map.put("carVolume", _volume);
        map.put("priceType", _pricetype);
        map.put("payType", _paytype);
        map.put("price", _price);
        map.put("goodsName", _sourcename);
        map.put("goodsRemark", _sourcedescribe);
        map.put("weight", _sourceweight);
        map.put("volume", _sourcevolume);
        map.put("remark", _beizhu);
        map.put("carLength", _length);
        map.put("publishScope", _fbfw);
        map.put("isNeedInvoice", isNeedInvoice);
        map.put("insurance", isNeedSurance);
        map.put("isNeedUnload", isNeedUnload);
        map.put("reqType", stridx);
        map.put("cyzId", strCyzId);
        map.put("id", mReqId);
        jsonRequest(1, _PUBLISH_REQMSG, map.getJSON(), "publish_requirement",
                new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object result) {

                    }

                    @Override
                    public void onRequestFailed(int code, String msg) {

                    }
                }
        );
    }
    public final String LOAD_ADDRESS = "PUBLISH_GOODS_SOURCE_FRAGMENT_LOAD_ADDRESS";
    public final String UNLOAD_ADDRESS = "PUBLISH_GOODS_SOURCE_FRAGMENT_UNLOAD_ADDRESS";

    /**
     * Request codes 0 and 1 come from the POI searches started in onClick, and 4 from the invoice
     * screen. For codes 0 to 3 only a null data Intent is skipped; resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The returned "ADDRESS" is shown and "LNL" is stored; the pair "0.000000,0.000000" is
            // treated as a failed lookup, so the text is cleared and the user is asked to enter it
            // again.
            case 0: {//装货地址
                if (data == null) break;
                Bundle bd = data.getExtras();
                tvLoadAddress.setText(bd.getString("ADDRESS"));
                loadAddressLatitude = bd.getString("LNL");
                if ("0.000000,0.000000".equals(loadAddressLatitude)) {
                    Toast.makeText(getActivity(), "请重新输入详细地址", Toast.LENGTH_SHORT).show();
                    tvLoadAddress.setText("");
                }
                break;
            }
            // Mirrors case 0 for the unload address and unLoadAddressLatitude.
            case 1: //卸货地址
                if (data == null) break;
                Bundle bd = data.getExtras();
                tvUnloadAddress.setText(bd.getString("ADDRESS"));
                unLoadAddressLatitude = bd.getString("LNL");
                if ("0.000000,0.000000".equals(unLoadAddressLatitude)) {
                    Toast.makeText(getActivity(), "请重新输入详细地址", Toast.LENGTH_SHORT).show();
                    tvUnloadAddress.setText("");
                }
                break;
            // Writes the concatenated region text and splits the province, city and district into
            // their fields; setting tvDepaTure also clears the load address through its watcher.
            case 2: { //城市选择页面返回
                if (data == null) break;
                Bundle bd1 = data.getExtras();
                tvDepaTure.setText(bd1.getString("province") + bd1.getString("city") + bd1.getString("district"));
                _start_province = bd1.getString("province");
                _depature = bd1.getString("city");
                _start_district = bd1.getString("district");
                break;
            }
            case 3: { //城市选择页面返回
                if (data == null) break;
                Bundle bd1 = data.getExtras();
                tvDest.setText(bd1.getString("province") + bd1.getString("city") + bd1.getString("district"));
                _arrive_province = bd1.getString("province");
                _dest = bd1.getString("city");
                _arrive_district = bd1.getString("district");
                break;
            }
            // Only resultCode 1 keeps the invoice request; any other code resets isNeedInvoice and
            // unchecks the box, and unchecking also sets "0" through the checkbox listener.
            case 4: {
                //开票返回
                if(resultCode!=1){
                    isNeedInvoice="0";
                    checkboxInvoice.setChecked(false);
                }
            }
        }
    }

    /**
     * Handles the departure region picked in the dialog opened with LOAD_ADDRESS. The display text
     * joins every picked name, and the coordinates use the city center, replaced by the district
     * center when a district was chosen.
     */
    @Receive(LOAD_ADDRESS)
    public void onLoadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        tvDepaTure.setText(TextUtils.join("", result.getNames()));
        _start_province = result.getProvinceName();
        _depature = result.getCityName();
        _start_district = result.getDistrictName();
        loadAddressLatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            loadAddressLatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    /**
     * The destination counterpart, fed by the UNLOAD_ADDRESS picker.
     */
    @Receive(UNLOAD_ADDRESS)
    public void onUnloadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        tvDest.setText(TextUtils.join("", result.getNames()));
        _arrive_province = result.getProvinceName();
        _dest = result.getCityName();
        _arrive_district = result.getDistrictName();
        unLoadAddressLatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            unLoadAddressLatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    /**
     * Reassigned on every broadcast call.
     */
    Intent intent;
    /**
     * Page index read by the toolbar back action.
     */
    int curPage = 0;
    View svPage0;
    View svPage1;
    View svPage2;

    /**
     * Single click handler for every view registered with this.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case com.torroria.hzd.R.id._li_carlength:
            case com.torroria.hzd.R.id._tv_carlength: {
                // Hides the soft keyboard before a picker dialog opens.
                closeInput();
                // The first tap only starts the fetch, and the fetch callback opens the dialog;
                // later taps reuse the cached array, and a failed fetch leaves it null, so the
                // next tap tries again.
                if (carLengthArray == null) {
                    getCarLengthArray();
                    break;
                }
                openCarLengthDialog(carLengthArray);
                break;
            }
            case com.torroria.hzd.R.id._li_deliverydate:
            case com.torroria.hzd.R.id._tv_deliverydate: {
                closeInput();
                showPickerPopup(tvDeliveryDate);
                break;
            }
            case com.torroria.hzd.R.id._li_vehicletype:
            case com.torroria.hzd.R.id._tv_vehicletypepic:
            case com.torroria.hzd.R.id._tv_vehicletype: {
                closeInput();
                if (carTypeArray == null) {
                    getCarTypeArray();
                    break;
                }
                showCarTypeDialog(carTypeArray);
                break;
            }
            // The publish scope is set first; the local broadcast goes out on every tap, before
            // validation, and submit runs only when checkPage0 passes and a user id exists.
            case com.torroria.hzd.R.id._bt_publishplatform: {
                _fbfw = "0";
                broadcast();
                if (checkPage0()) {
                    String strusrid = ConfigUser.getInstance().getUserId();
                    if (strusrid == null) break;
                    submit(strusrid);
                }
                break;
            }
            case com.torroria.hzd.R.id._bt_publishmyteam: {
                _fbfw = "1";
                broadcast();
                if (checkPage0()) {
                    String strusrid = ConfigUser.getInstance().getUserId();
                    if (strusrid == null) break;
                    submit(strusrid);

                }
                break;
            }
            case com.torroria.hzd.R.id._bt_publishCyz: {
                _fbfw = "2";
                broadcast();
                if (checkPage0()) {
                    String strusrid = ConfigUser.getInstance().getUserId();
                    if (strusrid == null) break;
                    submit(strusrid);
                }
                break;
            }
            // PicSelect.execute takes the tapped ImageView, and getPath later reads the chosen
            // file back from that same view.
            case com.torroria.hzd.R.id._ivsourcepic:
            case com.torroria.hzd.R.id._ivsourcepic2:
                PicSelect.execute(getActivity().getApplicationContext(), (ImageView) v);
                break;
            // The POI search needs the departure city first; flag true marks a load-address
            // search, and request code 0 routes the result to case 0 of onActivityResult.
            case com.torroria.hzd.R.id._tv_loadaddress: {
                String depature = _depature;
                if (depature == null || "".equals(depature)) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请先选择出发地").show();
                    break;
                }
                Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                intent.putExtra("flag", true);
                intent.putExtra("city", depature);
                startActivityForResult(intent, 0);
                break;
            }
            // The destination counterpart: flag false and request code 1.
            case com.torroria.hzd.R.id._tv_unloadaddress: {
                String dest = _dest;
                if (dest == null || "".equals(dest)) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请先选择目的地").show();
                    break;
                }
                Intent intent = new Intent(getActivity(), PoiKeywordSearchActivity.class);
                intent.putExtra("city", dest);
                intent.putExtra("flag", false);
                startActivityForResult(intent, 1);
                break;
            }
            // The region picker is a child fragment, and its result returns through the
            // LOAD_ADDRESS receiver rather than onActivityResult.
            case com.torroria.hzd.R.id._tv_depature: {
                RegionPickerDialogFragment.newInstance(LOAD_ADDRESS)
                        .show(getChildFragmentManager());
                break;
            }
            case com.torroria.hzd.R.id._tv_dest: {
                RegionPickerDialogFragment.newInstance(UNLOAD_ADDRESS)
                        .show(getChildFragmentManager());
                break;
            }
            // Folds or unfolds the insurance inputs and swaps the arrow icon to match.
            case com.torroria.hzd.R.id.showBtn://展开投保界面
                if (tb_data_container.getVisibility() == View.GONE) {
                    tb_data_container.setVisibility(View.VISIBLE);
                    showBtn.setImageResource(com.torroria.hzd.R.drawable.bx_open);
                } else {
                    tb_data_container.setVisibility(View.GONE);
                    showBtn.setImageResource(com.torroria.hzd.R.drawable.bx_folding);
                }
                break;
            case com.torroria.hzd.R.id.tbDetail://投保详情
                startActivity(new Intent(getActivity(), BxDetailActivity.class));
                break;
            case com.torroria.hzd.R.id.tbCardType:
                // A new dialog is built only when none is showing; the chosen name becomes the
                // text and the code becomes the tag of cardType.
                if (bxCardTypeDialog == null || !bxCardTypeDialog.isShowing()) {
                    bxCardTypeDialog = new BxCardTypeDialog(getActivity());
                    bxCardTypeDialog.setOnTypeClick(new BxCardTypeDialog.OnTypeClick() {
                        @Override
                        public void onClick(String cardTypeTag, String cardTypeName) {
                            cardType.setText(cardTypeName);
                            cardType.setTag(cardTypeTag);
                        }
                    });
                    bxCardTypeDialog.show();
                }
                break;
        }
    }

    /**
     * Sends a local-only broadcast with this fixed action; receivers are registered elsewhere with
     * LocalBroadcastManager.
     */
    public void broadcast(){
        intent=new Intent("android.intent.action.CART_BROADCAST");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Fetches the vehicle-type list, collects each entry's "value" in order and opens the dialog
     * with it. On failure an error dialog appears and carTypeArray stays null.
     */
    public void getCarTypeArray() {
        jsonRequest(0, _CARTYPE, null, "carType", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((org.json.JSONObject) result);
                carTypeSet = new JSONList(json.getString("carTypeList"));
                int length = carTypeSet.length();
                carTypeArray = new String[length];
                for (int i = 0; i < length; i++) {
                    carTypeArray[i] = carTypeSet.getObject(i).getString("value");
                }
                showCarTypeDialog(carTypeArray);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("加载错误，请稍后再试").show();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected String getPageName() {
        return "发货Fragment";
    }

    /**
     * Takes each entry's "value" but skips the entry at index 0, so a list of 5 entries gives an
     * array of 4 holding entries 1 to 4.
     */
    public void getCarLengthArray() {
        jsonRequest(0, _CARLENGTH, null, "carLength", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((org.json.JSONObject) result);
                carLengthSet = new JSONList(json.getString("carLengthList"));
                int length = carLengthSet.length();
                carLengthArray = new String[length - 1];
                for (int i = 1; i < length; i++) {
                    carLengthArray[i - 1] = carLengthSet.getObject(i).getString("value");
                }
                openCarLengthDialog(carLengthArray);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("加载错误，请稍后再试").show();
            }
        });
    }

    /**
     * When Constants.STS is empty the no-argument STSGetter is used, otherwise one built with that
     * server. The client gets 15-second connection and socket timeouts, up to 5 concurrent
     * requests and 2 retries on error.
     */
    public OssService initOSS(String endpoint, String bucket) {
        String stsServer = Constants.STS;
        STSGetter stsGetter;
        if ("".equals(stsServer))
            stsGetter = new STSGetter();
        else
            stsGetter = new STSGetter(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient client = new OSSClient(getActivity().getApplicationContext(), endpoint, stsGetter, conf);
        return new OssService(client, bucket);
    }

    protected void closeInput() {
        // The keyboard is hidden only when the activity window already has a decor view.
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

    }

    /**
     * Created anew by each submit and cancelled in every branch of its callback.
     */
    SweetAlertDialog pDialog = null;

    /**
     * 投保时[保额]输入金额自动计算[保费]显示
     */
    private TextWatcher tbTotlePriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The premium is the amount times 0.0003, formatted by StringUtil.to2Double: 500 gives
            // 0.15 and 10000 gives 3.0 before formatting. An empty amount clears tbPrice.
            String chargeMoney = s.toString().trim();
            if (StringUtil.isEmpty(chargeMoney)) {
                tbPrice.setText("");
            } else {
                try {
                    double calMoney = Double.parseDouble(chargeMoney);
                    String resultMoney = StringUtil.to2Double(calMoney * 0.0003);
                    String priceStr = "¥" + resultMoney;
                    tbPrice.setText(priceStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "投保金额格式错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
