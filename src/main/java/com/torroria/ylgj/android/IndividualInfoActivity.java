/*
 * Lets a user view and edit personal details: name, ID number, front and back ID photos and
 * region. onCreate loads these from the server into mData and fills the form. The region is held
 * in provinceName, cityName and districtName. Those fields are set either by loadData or by the
 * region-picker event, and savePageContent validates them and posts them back. Apollo events drive
 * the region result and the loading dialog during image upload. Another Apollo event is sent when
 * the page is destroyed, and two more after a successful save.
 */
package com.torroria.ylgj.android;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.util.GlideUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class IndividualInfoActivity extends BaseActivity implements View.OnClickListener{

	View mParent;

	EditText tvName;
	EditText tvIdnum;
	ImageView ivIdpic;
	ImageView ivIdpicBackside;
	Button btSubmit;

	JSON mData;
	private MaterialDialog mDialog;
	String userState;
	private TextView mTvHomeLocation;
	private String provinceName;
	private String cityName;
	private String districtName;
	private TextView mTvServicePhone;

	/**
	 * Order matters: getData shows mDialog, so initDialog comes first. initIdEditext uses tvIdnum,
	 * so initContentLayout must run before it.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_individualinfo);
		initDialog();
		initContentLayout();
		initIdEditext();
		getData();
		initToolbar();
	}

	private void initDialog() {
		mDialog = OrderStateSettings.createLoadingDialog(this);
	}

	private void initIdEditext() {
		// 失去焦点时提示身份证号码格式
		tvIdnum.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			// The toast appears every time the field loses focus, whatever its content.
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					ToastUtil.show(getBaseContext(),"请输入正确的身份证号码!");
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Emitted on every destroy, whether or not the save succeeded.
		Apollo.emit("close_start_attestation_dialog");
		super.onDestroy();
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void initToolbar() {
		SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "个人信息");
		SimpleToolBar mSimpleToolBar = (SimpleToolBar) findViewById(cn.torroria.wallet.R.id.toolbar);
	}

	private void initContentLayout(){
		mParent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

		tvName = (EditText) findViewById(R.id._tv_name);
		tvIdnum = (EditText) findViewById(R.id._tv_idnum);
		ivIdpic = (ImageView) findViewById(R.id._iv_idpic);
		ivIdpic.setScaleType(ImageView.ScaleType.FIT_XY);
		ivIdpicBackside = (ImageView) findViewById(R.id._iv_idpic_backside);
		ivIdpicBackside.setScaleType(ImageView.ScaleType.FIT_XY);
		btSubmit = (Button) findViewById(R.id._bt_submit);

		mTvHomeLocation = (TextView) findViewById(R.id.tv_home_location); // 所在地
		mTvServicePhone = (TextView) findViewById(R.id.tv_service_phone); // 客服电话

		ivIdpic.setOnClickListener(this);
		ivIdpicBackside.setOnClickListener(this);
		btSubmit.setOnClickListener(this);
		mTvHomeLocation.setOnClickListener(this);
		// tw1 strips blocked punctuation from the name as it is typed.
		tvName.addTextChangedListener(tw1);
		mTvServicePhone.setOnClickListener(this);
	}

	private void getData(){
		String userId = ConfigUser.getInstance().getUserId();

		// With no logged-in user, no request is sent and the dialog is never shown.
		if(userId==null)
			return;

		String urlParam = "?fbzId="+userId;
		mDialog.show();
		jsonRequest(0, VIEW_BASEINFO+urlParam, null, "data", new RequestCallback() {

			@Override
			public void onRequestSuccess(Object param) {
				JSON response = new JSON((JSONObject)param);
				// A state of "1" leaves the form as laid out; only the dialog is dismissed.
				if(response.getString("state").equals("1")){
					mDialog.dismiss();
					return;
				}
				mData = new JSON(response.getString("fbzInfo"));
				userState = mData.getString("state");
				App app = (App)getApplication();
				// The server's user state is cached on the App object for other screens.
				app.setUserState(userState);
				mDialog.dismiss();
				loadData();
			}

			@Override
			public void onRequestFailed(int errorCode, String message) {
				mDialog.dismiss();
			}
		});
	}

	private void loadData(){
		if(CharacterCheck.isNull(mData.getString("name")))
			tvName.setText("");
		else
			tvName.setText(mData.getString("name"));
		if(CharacterCheck.isNull(mData.getString("idCard")))
			tvIdnum.setText("");
		else
			tvIdnum.setText(mData.getString("idCard"));
		if(!CharacterCheck.isNull(mData.getString("idImage")))
			GlideUtil.loadImg(this, ivIdpic, mData.getString("idImage"));
		if(!CharacterCheck.isNull(mData.getString("idImgBackside")))
			GlideUtil.loadImg(this, ivIdpicBackside, mData.getString("idImgBackside"));
		provinceName = mData.getString("province");
		cityName = mData.getString("city");
		districtName = mData.getString("district");
		// The literal string "null" counts as no region, and the placeholder prompt is shown
		// instead.
		if(!TextUtils.isEmpty(provinceName) && !"null".equals(provinceName)) {
			// When province and city are the same string, the city is not repeated. For province
			// "P", city "P" and district "D", the text is "PD".
			if(provinceName.equals(cityName)){
				mTvHomeLocation.setText(provinceName+districtName);
			} else {
				mTvHomeLocation.setText(provinceName + cityName + districtName);
			}
		} else {
			mTvHomeLocation.setText("请选择所经营所属地");
		}
	}

	private void savePageContent(){
		// Shown first and cancelled before each early return, so no failed check leaves it on
		// screen.
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
		pDialog.setTitleText("正在保存...");
		pDialog.setCancelable(false);
		pDialog.show();

		String userId = ConfigUser.getInstance().getUserId();
		
		if(userId==null){
			pDialog.cancel();
			return;
		}

		String name = tvName.getText().toString();
		String idCard = tvIdnum.getText().toString();
		//正则验证身份证号码
		final String reg ="(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(idCard);
		if(m.matches()){

		}else {
			pDialog.cancel();
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("请输入正确的身份证号码")
					.show();
			return;
		}
		if(CharacterCheck.isNull(name)){
			pDialog.cancel();
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("个人姓名不能为空")
					.show();
			return;
		}
		if(CharacterCheck.isNull(idCard)){
			pDialog.cancel();
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("身份证号码不能为空")
					.show();
			return;
		}
		// The province comes from loadData or onCityPicked; without it the save is refused.
		if(TextUtils.isEmpty(provinceName) || "null".equals(provinceName)){
			pDialog.cancel();
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("请选择您所在地")
					.show();
			return;
		}


		LoadJSON p1 = new LoadJSON();
		p1.put("fbzId", userId);
		p1.put("name", name);
		p1.put("idCard", idCard);
		p1.put("fbzType", "1");
		p1.put("province", provinceName);
		p1.put("city", cityName);
		p1.put("district", districtName);
		jsonRequest(1, MODIFY_BASEINFO, p1.getJSON(),"modifyBaseInfo", new RequestCallback() {

			@Override
			public void onRequestSuccess(Object param) {
				pDialog.cancel();
				JSON response = new JSON((JSONObject)param);
				// A state of "0" means success. The user state becomes "2" and the type "1", and
				// dismissing the success dialog finishes the activity.
				if(response.getString("state").equals("0")){
					((App) getApplication()).setUserState( "2");
					((App)getApplication()).setUserType("1");
					SweetAlertDialog successDialog = new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
						.setTitleText(response.getString("message"));
					successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							finish();
						}
					});
					successDialog.show();
					Apollo.emit("COMPANY_DATA_COMPLETE");
					Apollo.emit("information_preservation_success");
				}else{
					((App)getApplication()).setUserState("0");
					((App)getApplication()).setUserType(null);
					new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(response.getString("message"))
							.show();
				}
			}

			@Override
			public void onRequestFailed(int errorCode, String message ) {
				pDialog.cancel();
				// Makes the submit button clickable again after a network failure.
				btSubmit.setClickable(true);
				new SweetAlertDialog(IndividualInfoActivity.this, SweetAlertDialog.ERROR_TYPE)
					.setTitleText(message)
						.show();
			}
		});

	}

	/**
	 * tmp holds the text before each change. afterTextChanged rebuilds the text without blocked
	 * characters and calls setText, which re-enters the watcher. For example, typing "b" after "a"
	 * sets "ab"; the nested pass sees "ab" equal to tmp and stops.
	 */
	TextWatcher tw1 = new TextWatcher() {
		String tmp = "";
		// Each character here is blocked on its own.
		String digits = "`-=[]\\;,./~!@#$%^&；。？，‘“”：*()_+}{:?&<>\"'";

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Keeps the cursor at the end, since setText in afterTextChanged would otherwise move
			// it.
			tvName.setSelection(s.length());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			tmp = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
			String str = s.toString();
			if (str.equals(tmp)){
				return;
			}
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < str.length(); i++) {
				// indexOf returns -1 only when the character is not in the blocked set, so such
				// characters are kept.
				if (-1 != digits.indexOf(str.charAt(i))) {
					continue;
				}
				sb.append(str.charAt(i));
			}
			tmp = sb.toString();
			tvName.setText(tmp);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// These two cases switch between the company and person containers by toggling their
			// visibility.
			case R.id._btn_left:
				findViewById(R.id.tx_company_info_container).setVisibility(View.GONE);
				findViewById(R.id.tx_person_info_container).setVisibility(View.VISIBLE);
				break;
			case R.id._btn_right:
				findViewById(R.id.tx_company_info_container).setVisibility(View.VISIBLE);
				findViewById(R.id.tx_person_info_container).setVisibility(View.GONE);
				break;
			case R.id._iv_idpic:
				// The key strings match the JSON fields that loadData reads for the two ID photos.
				PicSelect.execute(getApplicationContext(), (ImageView) v, "idImage");
				break;
			case R.id._iv_idpic_backside:
				PicSelect.execute(getApplicationContext(), (ImageView) v, "idImgBackside");
				break;
			case R.id._bt_submit:
				// A quick length check on the trimmed text; savePageContent still runs the full
				// pattern check.
				if (tvIdnum.getText().toString().trim().length()<15){
					Toast.makeText(this,"请输入正确的身份证号码!",Toast.LENGTH_LONG).show();
				}else{
					savePageContent();
				}
				break;
			case R.id.tv_home_location:  //个人所在地
				// The event name matches the @Receive on onCityPicked, which receives the chosen
				// region.
				RegionPickerDialogFragment.newInstance("PERSONAGE_REGION_PICKED").show(getSupportFragmentManager());
				break;
			case R.id.tv_service_phone:  //客服电话
				customerService(mTvServicePhone.getText().toString().trim());
				break;
		}
	}

	private void customerService(String phone) {
		OrderStateSettings.createDialog(this, "联系客服", "客服电话：400-000-0000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
			@Override
			public void onPositive(@NonNull MaterialDialog dialog, int which) {
				// Dials only when the callback reports which as 1.
				if (which == 1) {
					PhoneUtils.dial("400-000-0000");
				}
			}
		}).show();
	}

	@Receive("PERSONAGE_REGION_PICKED")
	public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
		// Overwrites the region fields that savePageContent validates and sends. A null province
		// takes the else branch and shows all three parts.
		this.provinceName = result.getProvinceName();
		cityName = result.getCityName();
		districtName = result.getDistrictName();
		// When province equals city, the city is not repeated.
		if(provinceName != null && provinceName.equals(cityName)){
			mTvHomeLocation.setText(provinceName + districtName);
		} else {
			mTvHomeLocation.setText(provinceName + cityName + districtName);
		}
	}


	/**
	 * Together with imageUploadComplete, this keeps the loading dialog up while PicSelect uploads
	 * an image.
	 */
	@Receive("image_start_upload")
	public void imageUploadStart() {
		mDialog.show();
	}

	@Receive("image_upload_complete")
	public void imageUploadComplete() {
		mDialog.dismiss();
	}

    @NonNull
    @Override
    protected String getPageName() {
        return "认证个人信息";
    }
}
