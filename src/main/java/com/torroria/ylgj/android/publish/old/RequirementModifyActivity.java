/*
 * Edits an already published freight requirement: the screen loads one record by the "reqId"
 * extra, fills a publish form with it, lets the user change places, vehicle, date, price mode and
 * invoice choice, then validates and posts the whole record back. Control runs onCreate →
 * initPage0 (find views, wire listeners) → getData (request) → loadData (record into views and
 * fields). Taps land in onClick, the pickers, the Apollo receivers and onActivityResult, all of
 * which write into one shared set of string fields. A publish button sets the scope, checkPage0
 * re-reads the views into those fields, and submit sends them.
 */
package com.torroria.ylgj.android.publish.old;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.wallet.R;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.InvoiceManagementActivity;
import com.torroria.ylgj.android.PoiKeywordSearchActivity;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.view.dialog.CarLengthDialog;
import com.torroria.ylgj.view.dialog.CarTypeDialog;
import com.torroria.ylgj.widget.MPopup;
import com.torroria.ylgj.widget.picselect.PicSelect;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Acts as the one click listener for the publish buttons, pictures and picker fields registered in
 * initPage0; onClick tells them apart by view id.
 */
public class RequirementModifyActivity extends BaseActivity implements View.OnClickListener, Constants {
    public final String LOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_LOAD_ADDRESS";
    public final String UNLOAD_ADDRESS = "REQUIREMENT_MODIFY_ACTIVITY_UNLOAD_ADDRESS";
    /**
     * Form state that submit sends. stridx is the reqType, "0" for weight and "1" for volume, and
     * fbfw is set by whichever publish button was tapped. depature and dest hold only the city
     * names from the record or region picker. depatures and dests hold the full displayed text and
     * serve only the emptiness checks in checkPage0. loadaddresslatitude and unLoadAddressLatitude
     * hold coordinate text from the record, the keyword search result or a region center.
     */
    String stridx, fbfw/*发布范围*/, depatures, isNeedInsurance,
            loadaddress, dests/*目的地*/, capaCity, volume, arriveProvince,
            dest, depature /*出发地*/, strCyzId,
            arriveDistrict, unloadaddress, sourceName, sourceVolume, sourceWeight, isNeedInvoice,
            startProvince, startDistrict, sourceDescribe, price, deliverTime, payType, priceType,
            reqId, consignerName, consinagerPhone, consigneeName, consigneePhone, length/*车长*/,
            vehicleType/*车型*/, carLoad, arriveTimeLimit, loadaddresslatitude, unLoadAddressLatitude;
    PickerPopupViewHolder mPickerPopupViewHolder;
    /**
     * Root view of the content layout, set at the end of onCreate and passed to MPopup as the
     * parent of the grid popup.
     */
    View mParent;
    TextView tvDeliveryTime, btnVol, btnTone,
            tvDunprice, tvFangPrice, tvDepature, tvDest, tvDeliveryDate, tvVehicleType, tvCarLength, tvLoadAddress, tvUnloadAddress;
    EditText etSourceName, etSourceWeight, etArriveTimeLimit, etPrice,
            etUnitPrice, etConsignerName, etConsignerPhone, etConsigneeName, etConsigneePhone;
    View liDeliveryDate, liVehicleType, llPublicCyz, liCarLength, liPrice, llPublishmyteam, llPublishplatform;
    CheckBox checkboxInvoice;
    RadioGroup radioPriceGroup;
    Button btPublishplatfor, btPublishMyteam, btPublicCyz;
    ImageView ivsourcepic, ivsourcepic2;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * Car length choices without the first server entry. This is null until getCarLengthArray
     * succeeds, and onClick uses the null to decide whether to fetch the list or just show the
     * dialog.
     */
    String[] carLengthArray;
    private String[] carTypeArray;
    private CarLengthDialog carLengthDialog;
    private CarTypeDialog carTypeDialog;
    /**
     * The loaded requirement, null until getData succeeds. loadData, submit and the picture taps
     * all return or do nothing while it is null, and submit takes the record "id" from it.
     */
    JSON mRequireData;
    /**
     * Raw server lists behind carTypeArray and carLengthArray, replaced on each successful fetch.
     */
    JSONList carTypeSet, carLengthSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.hzd.R.layout.act_publishrequire);
        ButterKnife.bind(this);
        toolbar.backMode(this, "修改需求");
        // Used only to build the detail query; the id that submit sends comes from the loaded
        // record instead.
        reqId = getIntent().getStringExtra("reqId");
        // Must be read before initPage0, which shows only the circle publish row when this id is
        // present and the platform and team rows otherwise.
        strCyzId = getIntent().getStringExtra("cyzId");
        // Views have to be found before getData runs, since its success path calls loadData, which
        // writes into them.
        initPage0();
        // Default result code 0; only a confirmed successful submit replaces it with 1.
        setResult(0);
        getData();
        mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Progress dialog shared by getData and submit; each callback cancels whichever dialog the
     * most recent of them stored here.
     */
    SweetAlertDialog pDialog = null;

    /**
     * Fetches the record. It shows a cancelable progress dialog, then requests REQ_DETAIL with the
     * id as a query, e.g. reqId "42" gives REQ_DETAIL + "?reqId=42". A state of "0" means success:
     * the "req" value, itself JSON text, is parsed into mRequireData and loadData fills the form.
     * Any other state shows the server "message" in a warning dialog, and a request failure shows
     * errMsg in an error dialog. In both of those cases mRequireData stays null and the form keeps
     * its defaults.
     */
    private void getData() {

        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在加载...");
        pDialog.setCancelable(true);
        pDialog.show();
        String reqParam = "?reqId=" + this.reqId;
        jsonRequest(0, REQ_DETAIL + reqParam, null, "reqDetail", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object retval) {
                JSONObject obj = (JSONObject) retval;
                JSON json = new JSON(obj);
                // The server reports success or failure in the "state" field, with "0" as success.
                String state = json.getString("state");
                if (state.equals("0")) {
                    pDialog.cancel();
                    String req = json.getString("req");
                    mRequireData = new JSON(req);
                    loadData();
                } else {
                    pDialog.cancel();
                    SweetAlertDialog pDialog = new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText(json.getString("message")).show();
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                pDialog.cancel();
                SweetAlertDialog pDialog = new SweetAlertDialog(RequirementModifyActivity.this, SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText(errMsg).show();
            }
        });

    }

    /**
     * Loads each given URL into its image view with Glide. A URL that CharacterCheck.isNull
     * reports as missing is skipped, so that view keeps its current picture.
     */
    private void initImageView(ImageView imageView2, ImageView imageView3, String url2, String url3) {
        if (CharacterCheck.isNull(url2) == false)
            Glide.with(this).load(url2).into(imageView2); // Uri of the picture
        if (CharacterCheck.isNull(url3) == false)
            Glide.with(this).load(url3).into(imageView3); // Uri of the picture

    }

    /**
     * Copies the record into the form and into the fields that submit reads, so a save without
     * edits sends the loaded values back. Returns at once when no record is loaded.
     */
    private void loadData() {
        if (mRequireData == null)
            return;
        etSourceName.setText(mRequireData.getString("goodsName"));
        etSourceWeight.setText(mRequireData.getString("weight"));
        String reqType = mRequireData.getString("reqType");
        // "0" selects the weight unit and "1" the volume unit, styled the same way as the two unit
        // tap listeners in initPage0. Any other value leaves stridx and both buttons untouched.
        if ("0".equals(reqType)) {
            stridx = "0";
            btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_unselected);
            btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_selected);
            // Grey text with rgb 197,197,197 marks the unselected unit, and white marks the
            // selected one.
            btnVol.setTextColor(Color.rgb(197, 197, 197));
            btnTone.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
        } else if ("1".equals(reqType)) {
            stridx = "1";
            btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_selected);
            btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_unselected);
            btnVol.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
            btnTone.setTextColor(Color.rgb(197, 197, 197));
        }

        tvVehicleType.setText(mRequireData.getString("carType"));
        tvCarLength.setText(mRequireData.getString("carLength"));
        tvDeliveryDate.setText(mRequireData.getString("deliverTime"));
        etArriveTimeLimit.setText(mRequireData.getString("arriveLimit"));
        etConsignerName.setText(mRequireData.getString("deliverUsername"));
        etConsignerPhone.setText(mRequireData.getString("deliverPhone"));
        etConsigneeName.setText(mRequireData.getString("arriveUsername"));
        etConsigneePhone.setText(mRequireData.getString("arrivePhone"));
        // The text views show the stored addresses. The same values go into depature and dest,
        // which submit sends as startAddress and arriveAddress until a region picker replaces
        // them.
        tvDepature.setText(mRequireData.getString("startAddress"));
        tvDest.setText(mRequireData.getString("arriveAddress"));
        depature = mRequireData.getString("startAddress");
        startProvince = mRequireData.getString("startProvince");
        startDistrict = mRequireData.getString("startDistrict");
        dest = mRequireData.getString("arriveAddress");
        arriveProvince = mRequireData.getString("arriveProvince");
        arriveDistrict = mRequireData.getString("arriveDistrict");
        // These values have no input view on this form, so they are kept from the record and
        // submit returns them unchanged.
        capaCity = mRequireData.getString("carLoad");
        volume = mRequireData.getString("carVolume");
        payType = mRequireData.getString("payType");
        sourceDescribe = mRequireData.getString("goodsRemark");
        sourceVolume = mRequireData.getString("volume");
        String s = mRequireData.getString("startAddressDetail");
        // Detail addresses are set only when present, so an empty value leaves the layout text in
        // place.
        if (!TextUtils.isEmpty(s))
            tvLoadAddress.setText(s);
        String t = mRequireData.getString("arriveAddressDetail");
        if (!TextUtils.isEmpty(t))
            tvUnloadAddress.setText(t);

        // Only "0" unchecks the box; any other value, null included, checks it. If this changes
        // the box state, the listener from initPage0 runs, so checking it sets isNeedInvoice to
        // "1" and calls checkInvoice.
        if ("0".equals(mRequireData.getString("isNeedInvoice"))) {
            checkboxInvoice.setChecked(false);
        } else {
            checkboxInvoice.setChecked(true);
        }
        loadaddresslatitude = mRequireData.getString("startLatitude");
        unLoadAddressLatitude = mRequireData.getString("arriveLatitude");
        // In priceType, "0" is a total price, "1" is negotiable and "2" is a unit price. Each
        // branch below sets the radio buttons and the price row as the radio group listener in
        // initPage0 does, and puts the price into etPrice or etUnitPrice. A value outside these
        // three is kept, and the views are not changed.
        priceType = mRequireData.getString("priceType");
        if ("0".equals(mRequireData.getString("priceType"))) {
            radioPriceGroup = (RadioGroup) findViewById(com.torroria.hzd.R.id.radioPriceGroup);
            RadioButton btn;
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_each);
            btn.setChecked(false);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_price);
            btn.setChecked(true);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_discuss);
            btn.setChecked(false);
            liPrice.setVisibility(View.VISIBLE);
            findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.VISIBLE);
            tvDunprice.setVisibility(View.GONE);
            tvFangPrice.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            etUnitPrice.setVisibility(View.GONE);
            etPrice.setText(mRequireData.getString("price"));
            priceType = "0";
        }
        if ("1".equals(mRequireData.getString("priceType"))) {
            // INVISIBLE rather than GONE keeps the space of the price row, so the layout below
            // does not shift.
            liPrice.setVisibility(View.INVISIBLE);
            radioPriceGroup = (RadioGroup) findViewById(com.torroria.hzd.R.id.radioPriceGroup);
            RadioButton btn;
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_each);
            btn.setChecked(false);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_discuss);
            btn.setChecked(true);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_price);
            btn.setChecked(false);
            priceType = "1";
        }
        if ("2".equals(mRequireData.getString("priceType"))) {
            priceType = "2";
            liPrice.setVisibility(View.VISIBLE);
            etPrice.setVisibility(View.GONE);
            etUnitPrice.setVisibility(View.VISIBLE);
            etUnitPrice.setText(mRequireData.getString("price"));
            radioPriceGroup = (RadioGroup) findViewById(com.torroria.hzd.R.id.radioPriceGroup);
            RadioButton btn;
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_each);
            btn.setChecked(true);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_discuss);
            btn.setChecked(false);
            btn = (RadioButton) findViewById(com.torroria.hzd.R.id.rb_price);
            btn.setChecked(false);
            findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.GONE);
            // The unit label follows the reqType chosen above: tvDunprice for weight "0",
            // tvFangPrice for volume "1".
            if (stridx == "0") {
                tvDunprice.setVisibility(View.VISIBLE);
                tvFangPrice.setVisibility(View.GONE);
            }
            if (stridx == "1") {
                tvDunprice.setVisibility(View.GONE);
                tvFangPrice.setVisibility(View.VISIBLE);
            }
        }

        // Pictures are loaded only when the record has a URL; otherwise the layout image stays.
        String img = mRequireData.getString("img");
        if (CharacterCheck.isNull(img) == false) {
            ivsourcepic = (ImageView) findViewById(com.torroria.hzd.R.id._ivsourcepic);
            Glide.with(this).load(img).into(ivsourcepic)
            ; // Uri of the picture
        }

        String img2 = mRequireData.getString("img2");
        if (CharacterCheck.isNull(img2) == false) {
            ivsourcepic2 = (ImageView) findViewById(com.torroria.hzd.R.id._ivsourcepic2);
            Glide.with(this).load(img2).into(ivsourcepic2)
            ; // Uri of the picture


        }
    }

    /**
     * 初始化供应信息
     */
    private void initPage0() {
        // The bx_content section of the shared publish layout is hidden on this screen.
        LinearLayout bxcontent = (LinearLayout) findViewById(com.torroria.hzd.R.id.bx_content);
        bxcontent.setVisibility(View.GONE);
        etSourceName = (EditText) findViewById(com.torroria.hzd.R.id._et_sourcename);
        etSourceWeight = (EditText) findViewById(com.torroria.hzd.R.id._et_sourceweight);
        checkboxInvoice = (CheckBox) findViewById(com.torroria.hzd.R.id.checkboxInvoice);
        tvDepature = (TextView) findViewById(com.torroria.hzd.R.id._tv_depature);
        tvDest = (TextView) findViewById(com.torroria.hzd.R.id._tv_dest);
        tvLoadAddress = (TextView) findViewById(com.torroria.hzd.R.id._tv_loadaddress);
        tvUnloadAddress = (TextView) findViewById(com.torroria.hzd.R.id._tv_unloadaddress);
        tvDeliveryDate = (TextView) findViewById(com.torroria.hzd.R.id._tv_deliverydate);
        etArriveTimeLimit = (EditText) findViewById(com.torroria.hzd.R.id._et_arrivetimelimit);
        liPrice = findViewById(com.torroria.hzd.R.id._li_price);
        etPrice = (EditText) findViewById(com.torroria.hzd.R.id._et_price);
        etUnitPrice = (EditText) findViewById(com.torroria.hzd.R.id._et_danjia);
        tvDunprice = (TextView) findViewById(com.torroria.hzd.R.id.tv_dunprice);
        tvFangPrice = (TextView) findViewById(com.torroria.hzd.R.id.tv_fangprice);
        etConsignerName = (EditText) findViewById(com.torroria.hzd.R.id._et_consignername);
        etConsignerPhone = (EditText) findViewById(com.torroria.hzd.R.id._et_consignerphone);
        etConsigneeName = (EditText) findViewById(com.torroria.hzd.R.id._et_consigneename);
        etConsigneePhone = (EditText) findViewById(com.torroria.hzd.R.id._et_consigneephone);
        liDeliveryDate = findViewById(com.torroria.hzd.R.id._li_deliverydate);
        tvVehicleType = (TextView) findViewById(com.torroria.hzd.R.id._tv_vehicletype);

        llPublicCyz = findViewById(com.torroria.hzd.R.id._ll_publicCyz);
        llPublishplatform = findViewById(com.torroria.hzd.R.id._ll_publishplatform);
        llPublishmyteam = findViewById(com.torroria.hzd.R.id._ll_publishmyteam);

        tvCarLength = (TextView) findViewById(com.torroria.hzd.R.id._tv_carlength);
        liVehicleType = findViewById(com.torroria.hzd.R.id._li_vehicletype);
        radioPriceGroup = (RadioGroup) findViewById(com.torroria.hzd.R.id.radioPriceGroup);
        btPublishplatfor = (Button) findViewById(com.torroria.hzd.R.id._bt_publishplatform);
        btPublishMyteam = (Button) findViewById(com.torroria.hzd.R.id._bt_publishmyteam);
        btPublicCyz = (Button) findViewById(com.torroria.hzd.R.id._bt_publishCyz);
        btPublishMyteam.setOnClickListener(this);
        btPublishplatfor.setOnClickListener(this);
        btPublicCyz.setOnClickListener(this);
        radioPriceGroup = (RadioGroup) findViewById(com.torroria.hzd.R.id.radioPriceGroup);

        ivsourcepic = (ImageView) findViewById(com.torroria.hzd.R.id._ivsourcepic);
        ivsourcepic2 = (ImageView) findViewById(com.torroria.hzd.R.id._ivsourcepic2);
        liCarLength = findViewById(com.torroria.hzd.R.id._li_carlength);
        // Starts as "1", negotiable, until the loaded record or a radio choice replaces it.
        priceType = "1";
        // Maps the checked radio id to priceType and shows the matching input. rb_discuss hides
        // the price row, rb_price shows the total price box and its label, and rb_each shows the
        // unit price box with a unit label. The unit label is picked from stridx at the moment
        // rb_each is checked; tapping the weight or volume button later does not change it.
        radioPriceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == com.torroria.hzd.R.id.rb_discuss) {
                    liPrice.setVisibility(View.INVISIBLE);
                    priceType = "1";
                }
                if (i == com.torroria.hzd.R.id.rb_price) {
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.VISIBLE);
                    etUnitPrice.setVisibility(View.GONE);
                    findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.VISIBLE);
                    tvDunprice.setVisibility(View.GONE);
                    tvFangPrice.setVisibility(View.GONE);
                    priceType = "0";
                }
                if (i == com.torroria.hzd.R.id.rb_each) {
                    priceType = "2";
                    liPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                    etUnitPrice.setVisibility(View.VISIBLE);
                    findViewById(com.torroria.hzd.R.id.tv_totalprice).setVisibility(View.GONE);
                    if (stridx == "0") {
                        tvDunprice.setVisibility(View.VISIBLE);
                        tvFangPrice.setVisibility(View.GONE);
                    }
                    if (stridx == "1") {
                        tvDunprice.setVisibility(View.GONE);
                        tvFangPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        liPrice = findViewById(com.torroria.hzd.R.id._li_price);
        // All these views route their taps to onClick, where the picture views act only once a
        // record is loaded.
        tvDepature.setOnClickListener(this);
        tvLoadAddress.setOnClickListener(this);
        tvUnloadAddress.setOnClickListener(this);
        tvDest.setOnClickListener(this);
        tvVehicleType.setOnClickListener(this);
        tvDeliveryDate.setOnClickListener(this);
        liDeliveryDate.setOnClickListener(this);
        liVehicleType.setOnClickListener(this);
        ivsourcepic.setOnClickListener(this);
        ivsourcepic2.setOnClickListener(this);
        liCarLength.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        // Default "0" until the box is checked.
        isNeedInvoice = "0";
        // Checking the box sets "1" and calls checkInvoice, which opens the invoice screen with
        // request code 4. onActivityResult then unchecks the box and resets the flag to "0" unless
        // that screen returns result code 1.
        checkboxInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    isNeedInvoice = "1";
                    checkInvoice();
                } else {
                    isNeedInvoice = "0";
                }
            }
        });
        // This is the only assignment of isNeedInsurance, so submit sends "0" as the insurance
        // flag.
        isNeedInsurance = "0";

        // Tone selects weight, "0". The listener refers to btnVol, which is assigned a few lines
        // below. That works because a tap can only arrive after initPage0 has returned.
        btnTone = (TextView) findViewById(com.torroria.hzd.R.id._btn_tone);
        btnTone.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                stridx = "0";
                btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_unselected);
                btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_selected);
                btnVol.setTextColor(Color.rgb(197, 197, 197));
                btnTone.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
            }
        });
        // Vol selects volume, "1", with the selected and unselected styling swapped relative to
        // the tone button.
        btnVol = (TextView) findViewById(com.torroria.hzd.R.id._btn_vol);
        btnVol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stridx = "1";
                btnVol.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_right_selected);
                btnTone.setBackgroundResource(com.torroria.hzd.R.drawable.issue_unit_left_unselected);
                btnVol.setTextColor(getResources().getColor(com.torroria.hzd.R.color.bg_white));
                btnTone.setTextColor(Color.rgb(197, 197, 197));
            }
        });

        // A circle id from the intent leaves only the circle publish row visible; without it the
        // platform and team rows are shown. Because onClick sets fbfw per button, this decides
        // which scope values can be sent.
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
     * Runs when the invoice box is checked, and returns quietly if no user id is stored. Otherwise
     * it asks GETINVOICE for the user's invoice info. State "0" opens InvoiceManagementActivity
     * with flag "1", and any other state opens it without the flag, both under request code 4. A
     * request failure does nothing, so the box stays checked and isNeedInvoice stays "1".
     */
    private void checkInvoice() {
        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null)
            return;
        String reqParam = "?fbzId=" + userId;
        jsonRequest(0, GETINVOICE + reqParam, null, "InvoiceInfo", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object retval) {
                JSONObject obj = (JSONObject) retval;
                JSON json = new JSON(obj);
                String state = json.getString("state");
                if (state.equals("0")) {
                    Intent intent = new Intent(RequirementModifyActivity.this, InvoiceManagementActivity.class);
                    intent.putExtra("flag", "1");
                    RequirementModifyActivity.this.startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(RequirementModifyActivity.this, InvoiceManagementActivity.class);
                    RequirementModifyActivity.this.startActivityForResult(intent, 4);
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Shows content as a three-column grid in a popup below the anchor v, with title above it. The
     * y offset is the anchor's top in the window plus its measured height plus the m_4 dimension;
     * e.g. a top of 300 px, a height of 120 px and an m_4 of 8 px give 428.
     */
    private void showVehicleRequireSelect(View v, TextView dest, String title, String[] content) {
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return content.length;
            }

            @Override
            public Object getItem(int position1) {
                return content[position1];
            }

            @Override
            public long getItemId(int position1) {
                return position1;
            }

            @Override
            public View getView(int position1, View convertView, ViewGroup parent) {
                // Inflates a row only when no recycled view is passed in, and sets its text on
                // every call.
                if (convertView == null)
                    convertView = LayoutInflater.from(getApplicationContext()).inflate(com.torroria.hzd.R.layout.ig_popup_adapterview, null);
                TextView tv = (TextView) convertView.findViewById(com.torroria.hzd.R.id._tv);
                tv.setText(content[position1]);
                return convertView;
            }
        };
        View view = LayoutInflater.from(this).inflate(com.torroria.hzd.R.layout.popup_adapterview, null);
        TextView tv_title = (TextView) view.findViewById(com.torroria.hzd.R.id._tv);
        tv_title.setText(title);
        GridView gv = (GridView) view.findViewById(com.torroria.hzd.R.id._gv);
        gv.setVisibility(View.VISIBLE);
        gv.setNumColumns(3);
        gv.setAdapter(adapter);
        int[] pos = new int[2];
        // pos receives the anchor's x and y in the window; only y is used.
        v.getLocationInWindow(pos);
        float y = pos[1] + v.getMeasuredHeight() + getResources().getDimensionPixelSize(com.torroria.hzd.R.dimen.m_4);
        MPopup.showAdapterViewPopup(this, mParent, view, -1, -2, 0, y, new MPopup.AdapterViewCallback() {

            @Override
            public AdapterView getAdapterView() {
                return gv;
            }

            // Picking an item writes the value into dest and also into vehicleType or length,
            // chosen by the id of dest. For any other id only the text changes.
            @Override
            public void onItemClicked(View parent, int position) {
                String value = content[position];
                dest.setText(value);
                int id = dest.getId();
                if (id == com.torroria.hzd.R.id._tv_vehicletype) {
                    vehicleType = value;
                } else if (id == com.torroria.hzd.R.id._tv_carlength) {
                    length = value;
                }

            }
        });
    }

    /**
     * Opens a date dialog that starts at today. monthOfYear arrives 0-based, so 1 is added. The
     * displayed text is unpadded, while deliverTime, which submit sends, is zero-padded; e.g.
     * monthOfYear 2 and day 5 show "year-3-5" and store "year-03-05".
     */
    private void showPickerPopup(View anchor, TextView dateTv) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String month;
                        String day;
                        // A monthOfYear below 9 gives a month number below 10 after adding 1,
                        // which needs a leading zero; 9 becomes "10".
                        if (monthOfYear < 9) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }

                        // 显示不补零，提交的日期补零
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        dateTv.setText(date);
                        // Once deliverTime is set, checkPage0 no longer reads the date back from
                        // dateTv.
                        deliverTime = year + "-" + month + "-" + day;
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getFragmentManager(), "");

    }

    /**
     * 验证供应信息
     *
     * @return 是否验证通过
     */
    private boolean checkPage0() {
        // Copies every view into its field, then checks the fields in a fixed order. At the first
        // failure it shows a toast and returns false. The order is goods name, weight, price for
        // priced modes, departure, destination, vehicle type, car length, consignor name, both
        // phones, delivery date. vehicleType and length come from the text views here, so whatever
        // those views show is what gets sent.
        depatures = tvDepature.getText().toString(); // 出发地
        dests = tvDest.getText().toString(); // 目的地
        loadaddress = tvLoadAddress.getText().toString(); // 装货地点
        unloadaddress = tvUnloadAddress.getText().toString(); // 卸货地点
        length = tvCarLength.getText().toString();// 车长
        sourceWeight = etSourceWeight.getText().toString();// 货物重量
        arriveTimeLimit = etArriveTimeLimit.getText().toString();// 时效
        consignerName = etConsignerName.getText().toString();// 发货人
        consinagerPhone = etConsignerPhone.getText().toString();// 发货人手机
        consigneeName = etConsigneeName.getText().toString();// 收货人
        consigneePhone = etConsigneePhone.getText().toString();// 收货人手机
        sourceName = etSourceName.getText().toString();// 货物名称
        vehicleType = tvVehicleType.getText().toString();
        length = tvCarLength.getText().toString();
        depatures = tvDepature.getText().toString(); // 出发地
        dests = tvDest.getText().toString(); // 目的地
        loadaddress = tvLoadAddress.getText().toString(); // 装货地点
        unloadaddress = tvUnloadAddress.getText().toString(); // 卸货地点
        // A date chosen in the picker is kept in its padded form. Only when none was chosen is the
        // shown text, such as the loaded deliverTime, used.
        if (CharacterCheck.isNull(deliverTime))
            deliverTime = tvDeliveryDate.getText().toString();// 发货日期
        arriveTimeLimit = etArriveTimeLimit.getText().toString();// 时效
        consignerName = etConsignerName.getText().toString();// 发货人
        consigneeName = etConsigneeName.getText().toString();// 收货人
        sourceWeight = etSourceWeight.getText().toString();// 货物重量
        sourceName = etSourceName.getText().toString();// 货物名称

        if (CharacterCheck.isNull(sourceName)) {
            Toast.makeText(this, "请填写货物的名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(sourceWeight)) {
            Toast.makeText(this, "请填写货物的重量", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Price is read from the box matching priceType. For "1" it is not read, so price keeps
        // whatever an earlier call stored, or null.
        if ("0".equals(priceType)) {
            price = etPrice.getText().toString();// 价格
            if (CharacterCheck.isNull(price)) {
                Toast.makeText(this, "需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if ("2".equals(priceType)) {
            price = etUnitPrice.getText().toString();// 价格
            if (CharacterCheck.isNull(price)) {
                Toast.makeText(this, "需要准确价格", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (CharacterCheck.isNull(depatures)) {
            Toast.makeText(this, "请填写出发地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(dests)) {
            Toast.makeText(this, "请填写到达地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(vehicleType)) {
            Toast.makeText(this, "请选择车型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(length)) {
            Toast.makeText(this, "请选择车长", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(consignerName)) {
            Toast.makeText(this, "请填写发货人", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Both phone numbers must be exactly 11 characters long; only the length is checked, not
        // that the characters are digits.
        if (CharacterCheck.isNull(consinagerPhone) || consinagerPhone.length() != 11) {
            Toast.makeText(this, "请填写发货人11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (CharacterCheck.isNull(consigneePhone) || consigneePhone.length() != 11) {
            Toast.makeText(this, "请填写收货人11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CharacterCheck.isNull(deliverTime)) {
            Toast.makeText(this, "请填写发货时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the whole requirement to MODIFY_REQ under the id of the loaded record. Nothing is sent
     * before mRequireData is loaded. startAddress and arriveAddress carry the city names set by the
     * region pickers.
     */
    private void submit(String userId) {
        String url = MODIFY_REQ;

        if (mRequireData == null)
            return;
        LoadJSON json = new LoadJSON();
        // The id from the loaded record identifies which requirement is modified.
        json.put("id", mRequireData.getString("id"));
        json.put("fbzId", userId);
        // Only city names are sent here; the combined province, city and district text shown in
        // tvDepature and tvDest is not.
        json.put("startAddress", depature);// 出发地
        json.put("arriveAddress", dest);// 到达地
        json.put("startProvince", startProvince);
        json.put("startDistrict", startDistrict);
        json.put("arriveProvince", arriveProvince);
        json.put("arriveDistrict", arriveDistrict);
        json.put("startAddressDetail", loadaddress);// 装货地
        json.put("startLatitude", loadaddresslatitude);
        json.put("arriveAddressDetail", unloadaddress);// 卸货地
        json.put("arriveLatitude", unLoadAddressLatitude);
        json.put("deliverTime", deliverTime);// 发货时间
        json.put("arriveLimit", arriveTimeLimit);// 用时时间
        json.put("deliverUsername", consignerName);// 发货人姓名
        json.put("deliverPhone", consinagerPhone);// 发货人电话
        json.put("arriveUsername", consigneeName);// 收货人姓名
        json.put("arrivePhone", consigneePhone);// 收货人电话
        json.put("carType", vehicleType);// 车型
        json.put("carLoad", capaCity);// 载重
        json.put("carVolume", volume);// 容积
        json.put("priceType", priceType);// 价格类型0价格 1电议 2单价
        json.put("payType", payType);// 付款方式
        json.put("price", price);// 价格
        json.put("goodsName", sourceName);// 货物名称
        json.put("goodsRemark", sourceDescribe);// 货物描述
        json.put("weight", sourceWeight);// 重量
        json.put("volume", sourceVolume);// 体积
        json.put("carLength", length);// 车长
        // Each publish button sets fbfw just before calling submit, so the value reflects the
        // button that was tapped.
        json.put("publishScope", fbfw);// 发布范围 0平台1车队2车友圈
        json.put("isNeedInvoice", isNeedInvoice);// 是否需要发票
        json.put("insurance", isNeedInsurance);// 是否需要保险
        json.put("reqType", stridx);// 0重量 1体积
        json.put("cyzId", strCyzId);// 车友圈id
        // Stored in the shared field so the callbacks below can cancel it.
        pDialog = new SweetAlertDialog(this,
                SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在发布...");
        pDialog.show();
        jsonRequest(1, url, json.getJSON(), "modifyReq", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object retval) {
                JSONObject obj = (JSONObject) retval;
                JSON json = new JSON(obj);
                String state = json.getString("state");
                // On state "0" the success dialog shows the server message. The activity finishes
                // with result code 1 only after the user taps confirm.
                if ("0".equals(state)) {
                    String reqId = json.getString("reqId");
                    pDialog.cancel();

                    SweetAlertDialog sd = new SweetAlertDialog(RequirementModifyActivity.this,
                            SweetAlertDialog.SUCCESS_TYPE);
                    sd.setTitleText(json.getString("message")).show();

                    sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            setResult(1);
                            finish();
                        }
                    });
                } else {
                    // Any other state or a request failure cancels the progress dialog and shows
                    // the message. The form stays as it is for another try.
                    pDialog.cancel();
                    SweetAlertDialog sd = new SweetAlertDialog(RequirementModifyActivity.this,
                            SweetAlertDialog.WARNING_TYPE);
                    sd.setTitleText(json.getString("message")).show();
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                pDialog.cancel();
                SweetAlertDialog sd = new SweetAlertDialog(RequirementModifyActivity.this,
                        SweetAlertDialog.ERROR_TYPE);
                sd.setTitleText(errMsg).show();
            }

        });
    }

    /**
     * 回调函数
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results by request code. Codes 0 and 1 come from the keyword search started for
        // the load and unload address, and code 4 from the invoice screen opened by checkInvoice.
        // Codes 0 to 3 use the returned extras whenever data is present, without checking
        // resultCode.
        Bundle resultBundle;
        switch (requestCode) {
            case 0:
                if (data != null) {
                    resultBundle = data.getExtras();
                    // "ADDRESS" is the detail address to display, and "LNL" is the coordinate text
                    // that submit sends as startLatitude.
                    tvLoadAddress.setText(resultBundle.getString("ADDRESS"));
                    loadaddresslatitude = resultBundle.getString("LNL");
                }
                break;
            case 1:
                if (data != null) {
                    resultBundle = data.getExtras();
                    tvUnloadAddress.setText(resultBundle.getString("ADDRESS"));
                    unLoadAddressLatitude = resultBundle.getString("LNL");
                }
                break;
            case 2:
                if (data != null) {
                    resultBundle = data.getExtras();
                    // Shows province, city and district joined with no separator, but stores them
                    // apart, with the city in depature.
                    tvDepature.setText(resultBundle.getString("province")
                            + resultBundle.getString("city")
                            + resultBundle.getString("district"));
                    startProvince = resultBundle.getString("province");
                    depature = resultBundle.getString("city");
                    startDistrict = resultBundle.getString("district");
                }
                break;
            case 3:
                if (data != null) {
                    resultBundle = data.getExtras();
                    tvDest.setText(resultBundle.getString("province")
                            + resultBundle.getString("city")
                            + resultBundle.getString("district"));
                    // Mirrors case 2 for the destination: the city goes into dest and the other
                    // parts into the arrive fields.
                    arriveProvince = resultBundle.getString("province");
                    dest = resultBundle.getString("city");
                    arriveDistrict = resultBundle.getString("district");

                }
                break;
            case 4:
                // Only result code 1 keeps the invoice box checked. Anything else, such as a
                // cancel, unchecks it and resets isNeedInvoice to "0".
                if (resultCode == 1) {

                } else {
                    isNeedInvoice = "0";
                    checkboxInvoice.setChecked(false);

                }
                break;
            default:
                break;
        }

    }

    /**
     * Receives the departure region picked in the dialog opened with LOAD_ADDRESS. The names are
     * joined with no separator for display, and the parts are stored apart. The coordinate starts
     * as the city center in parentheses and is replaced by the district center when a district was
     * picked. A later load address search result replaces this coordinate again.
     */
    @Receive(LOAD_ADDRESS)
    public void onLoadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        String addressName = TextUtils.join("", result.getNames());
        tvDepature.setText(addressName);
        startProvince = result.getProvinceName();
        depature = result.getCityName();
        startDistrict = result.getDistrictName();
        loadaddresslatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            loadaddresslatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    /**
     * Same as onLoadAddressPicked for the destination picker opened with UNLOAD_ADDRESS, filling
     * the arrive fields, dest and unLoadAddressLatitude.
     */
    @Receive(UNLOAD_ADDRESS)
    public void onUnloadAddressPicked(RegionPickerDialogFragment.RegionResult result) {
        String addressName = TextUtils.join("", result.getNames());
        tvDest.setText(addressName);
        arriveProvince = result.getProvinceName();
        dest = result.getCityName();
        arriveDistrict = result.getDistrictName();
        unLoadAddressLatitude = "(" + result.getCity().getCenter() + ")";
        if (result.getDistrict() != null) {
            unLoadAddressLatitude = "(" + result.getDistrict().getCenter() + ")";
        }
    }

    /**
     * Page name, the same text as the toolbar title set in onCreate.
     */
    @NonNull
    @Override
    protected String getPageName() {
        return "修改需求";
    }

    /**
     * The three publish buttons set the scope fbfw to "0" for platform, "1" for team or "2" for
     * circle, then validate and submit with the stored user id. A validation failure or a missing
     * user id ends the tap with no request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torroria.hzd.R.id._bt_publishplatform:
                // 发布到平台
                fbfw = "0";
                if (checkPage0() == true) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case com.torroria.hzd.R.id._bt_publishmyteam:
                // 发布到车队
                fbfw = "1";
                if (checkPage0() == true) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case com.torroria.hzd.R.id._bt_publishCyz:
                fbfw = "2";
                // 发布到车友圈
                if (checkPage0() == true) {
                    String userId = ConfigUser.getInstance().getUserId();
                    if (userId == null)
                        return;
                    submit(userId);
                }
                break;
            case com.torroria.hzd.R.id._ivsourcepic2:
                // Uploads the picked image against the current requirement id under the given
                // field name. A tap before mRequireData is loaded does nothing.
                if (mRequireData != null)
                    PicSelect.execute(getApplicationContext(), (ImageView) v, mRequireData.getString("id"), "img2");
                break;
            case com.torroria.hzd.R.id._ivsourcepic:
                if (mRequireData != null)
                    PicSelect.execute(getApplicationContext(), (ImageView) v, mRequireData.getString("id"), "img");
                break;
            // Hides the keyboard, then either fetches the type list on the first tap, where the
            // fetch opens the dialog itself, or shows the cached list.
            case com.torroria.hzd.R.id._tv_vehicletype:
            case com.torroria.hzd.R.id._tv_vehicletypepic:
            case com.torroria.hzd.R.id._li_vehicletype:
                closeInput();
                if (carTypeArray == null) {
                    getCarTypeArray();
                } else {
                    showCarTypeDialog(carTypeArray);
                }
                break;
            case com.torroria.hzd.R.id._tv_carlength:
            case com.torroria.hzd.R.id._li_carlength:
                closeInput();
                if (carLengthArray == null) {
                    getCarLengthArray();
                } else {
                    openCarLengthDialog(carLengthArray);
                }
                break;
            case com.torroria.hzd.R.id._tv_deliverydate:
            case com.torroria.hzd.R.id._li_deliverydate:
                // The picker writes its result into tvDeliveryDate and deliverTime.
                showPickerPopup(v, tvDeliveryDate);
                break;
            case com.torroria.hzd.R.id._tv_depature:
                // Opening the region picker clears the detailed load address, which was tied to
                // the old departure. The new pick arrives later in onLoadAddressPicked.
                RegionPickerDialogFragment.newInstance(LOAD_ADDRESS).show(getSupportFragmentManager());
                tvLoadAddress.setText("");
                break;
            case com.torroria.hzd.R.id._tv_dest:
                RegionPickerDialogFragment.newInstance(UNLOAD_ADDRESS).show(getSupportFragmentManager());
                tvUnloadAddress.setText("");
                break;
            // The load address search is limited to the departure city. Request code 0 and flag
            // true are matched by case 0 in onActivityResult. An empty city shows a warning
            // instead.
            case com.torroria.hzd.R.id._tv_loadaddress:// 装货地点
                String city = depature;
                if ("".equals(city)) {
                    SweetAlertDialog sd = new SweetAlertDialog(this,
                            SweetAlertDialog.WARNING_TYPE);
                    sd.setTitleText("请先选择出发地").show();
                } else {
                    Intent _s = new Intent(this, PoiKeywordSearchActivity.class);
                    _s.putExtra("flag", true);
                    _s.putExtra("city", city);
                    startActivityForResult(_s, 0);
                }
                break;
            // Same as the load address search, using the destination city, flag false and request
            // code 1.
            case com.torroria.hzd.R.id._tv_unloadaddress:// 卸货地点
                String dest2 = dest;
                if ("".equals(dest2)) {
                    SweetAlertDialog sd = new SweetAlertDialog(this,
                            SweetAlertDialog.WARNING_TYPE);
                    sd.setTitleText("请先选择目的地").show();
                } else {
                    Intent _s = new Intent(this, PoiKeywordSearchActivity.class);
                    _s.putExtra("city", dest2);
                    _s.putExtra("flag", false);
                    startActivityForResult(_s, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the type list: each "value" of carTypeList goes into carTypeArray in server order,
     * which caches it for later taps, and then the dialog opens. On failure an error dialog is
     * shown and the array stays null, so the next tap fetches again.
     */
    public void getCarTypeArray() {
        jsonRequest(0, _CARTYPE, null, "carType", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object retval) {
                JSONObject obj = (JSONObject) retval;
                JSON json = new JSON(obj);

                String carTypeStr = json.getString("carTypeList");

                carTypeSet = new JSONList(carTypeStr);
                int size = carTypeSet.length();
                carTypeArray = new String[size];
                for (int i = 0; i < size; i++) {
                    JSON json2 = carTypeSet.getObject(i);
                    String value = json2.getString("value");
                    carTypeArray[i] = value;
                }

                showCarTypeDialog(carTypeArray);
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                SweetAlertDialog sd = new SweetAlertDialog(RequirementModifyActivity.this,
                        SweetAlertDialog.ERROR_TYPE);
                sd.setTitleText("加载错误，请稍后再试").show();
            }

        });
    }

    /**
     * Opens a new dialog only when none is showing, so repeated taps do not stack dialogs. It
     * starts from the current text, sits at the bottom, and spans the screen width and 70% of the
     * screen height; e.g. a screen 1920 px tall gives 1344 px. A pick writes only into
     * tvVehicleType, which checkPage0 later copies into vehicleType, then the dialog is dismissed
     * and the reference cleared.
     */
    private void showCarTypeDialog(String[] ct) {
        if (carTypeDialog == null || !carTypeDialog.isShowing()) {
            carTypeDialog = new CarTypeDialog(this, tvVehicleType.getText()
                    .toString(), ct);
            Window dialogWindow = carTypeDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(com.torroria.hzd.R.style.mystyle); // 添加动画
            carTypeDialog.show();
            // 获取屏幕尺寸
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = d.getWidth();
            p.height = (int) (d.getHeight() * 0.7);
            dialogWindow.setAttributes(p);
            carTypeDialog.setCallBack(new CarTypeDialog.CallBack() {
                @Override
                public void carType(String carType) {
                    tvVehicleType.setText(carType);
                    carTypeDialog.dismiss();
                    carTypeDialog = null;
                }
            });
        }
    }

    /**
     * Same flow as getCarTypeArray for car lengths, except the first list entry is skipped. For
     * example, a list of 5 entries gives an array of 4, filled from indices 1 to 4, each shifted
     * down by one.
     */
    public void getCarLengthArray() {
        jsonRequest(0, _CARLENGTH, null, "carLength", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object retval) {
                JSONObject obj = (JSONObject) retval;
                JSON json = new JSON(obj);
                String tempCarLength = json.getString("carLengthList");

                carLengthSet = new JSONList(tempCarLength);
                int size = carLengthSet.length();
                // 跳过列表的第一项
                carLengthArray = new String[size - 1];
                for (int i = 1; i < size; i++) {
                    JSON json2 = carLengthSet.getObject(i);
                    String value = json2.getString("value");
                    carLengthArray[i - 1] = value;
                }
                openCarLengthDialog(carLengthArray);
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                SweetAlertDialog sd = new SweetAlertDialog(RequirementModifyActivity.this,
                        SweetAlertDialog.ERROR_TYPE);
                sd.setTitleText("加载错误，请稍后再试").show();
            }

        });

    }

    /**
     * Works like showCarTypeDialog for car length. The callback, named carType by CarLengthDialog,
     * writes the chosen length into tvCarLength, which checkPage0 copies into length.
     */
    private void openCarLengthDialog(String[] cl) {
        if (carLengthDialog == null || !carLengthDialog.isShowing()) {
            carLengthDialog = new CarLengthDialog(this, tvCarLength.getText()
                    .toString(), cl);
            Window dialogWindow = carLengthDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(com.torroria.hzd.R.style.mystyle); // 添加动画
            carLengthDialog.show();
            // 获取屏幕尺寸
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = d.getWidth();
            p.height = (int) (d.getHeight() * 0.7);
            dialogWindow.setAttributes(p);
            carLengthDialog.setCallBack(new CarLengthDialog.CallBack() {
                @Override
                public void carType(String carType) {
                    tvCarLength.setText(carType);
                    carLengthDialog.dismiss();
                    carLengthDialog = null;
                }
            });
        }
    }

    // 关闭输入法
    protected void closeInput() {
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Holds a width, a height and an x position; mPickerPopupViewHolder is the only field of this
     * type here.
     */
    static class PickerPopupViewHolder {
        int width, height;
        float x;
    }
}
