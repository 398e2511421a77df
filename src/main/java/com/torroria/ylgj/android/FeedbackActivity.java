/*
 * Runs a feedback form where the user types up to 140 characters, may add contact details and may
 * attach up to four pictures in numbered slots. The toolbar title comes from the "type" intent
 * extra. Tapping a slot's ImageView registers imageClickCallBack with PicSelectStub under that
 * slot number and then starts PicSelect. The callback reaches initLoadimage, which shows the
 * slot's delete button, reveals the next slot, keeps the slot's bitmap in bitmaps and rebuilds
 * imgPath. Delete buttons post codes 3 to 6 to handler, which shifts pictures left, and the submit
 * button runs rsSubmit, which checks the text and sends a FeedBackReq through the data layer.
 */
package com.torroria.ylgj.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.feedBack.FeedBackReq;
import com.torroria.ylgj.model.feedBack.FeedBackResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;
import com.torroria.ylgj.widget.picselect.PicSelectStub;

import org.json.JSONObject;

/**
 * Each slot n (1 to 4) is made of afeeImagN (the picture, also the tap target), afeeImagButtonN
 * (its delete button) and afeeRelativeN (its container). A slot counts as filled only while its
 * delete button is VISIBLE, and handler tests exactly that.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText afeeEditContact;
    private TextView afeeTvA, afeeTvB, afeeTvC, afeeTvHint;
    private ImageView afeeImag1, afeeImag2, afeeImag3, afeeImag4;
    private RelativeLayout afeeRelative1, afeeRelative2, afeeRelative3, afeeRelative4;
    private LinearLayout afeeLinImage;
    private Button afeeImagButton1, afeeImagButton2, afeeImagButton3, afeeImagButton4;
    private String userId;
    private String imgUrl1, imgUrl2, imgUrl3, imgUrl4, imgPath;
    /**
     * Index n-1 holds slot n's current bitmap. After a delete it holds the placeholder's bitmap,
     * so the shifts in handler can copy a neighbour's entry without null checks once the slot has
     * been used.
     */
    private Bitmap[] bitmaps;

    private EditText etFeedBack;
    private Button btSubmit;
    private TextView afeeTvTextNum;

    /**
     * Replaced in initToolbar by the "type" intent extra, so this default only matters before that
     * call.
     */
    private int type = 1;//1-意见反馈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afeedback);
        initToolbar();
        // Must exist before any click, because initLoadimage and every delete case in handler
        // index into it.
        bitmaps = new Bitmap[4];
        //初始化
        imgUrl1 = null;
        imgUrl2 = null;
        imgUrl3 = null;
        imgUrl4 = null;
        imgPath = null;
        // This user id goes into the image URLs built by initLoadimage. rsSubmit reads the id
        // again at send time.
        ConfigUser instance = ConfigUser.getInstance();
        userId = instance.getUserId();//获取USERID
        afeeTvA = (TextView) findViewById(R.id.afee_tv_a);
        afeeTvB = (TextView) findViewById(R.id.afee_tv_b);
        afeeTvC = (TextView) findViewById(R.id.afee_tv_c);
        afeeTvHint = (TextView) findViewById(R.id.afee_tv_hint);
        afeeEditContact = (EditText) findViewById(R.id.afee_edit_contact);

        afeeImag1 = (ImageView) findViewById(R.id.afee_imag1);
        afeeImag2 = (ImageView) findViewById(R.id.afee_imag2);
        afeeImag3 = (ImageView) findViewById(R.id.afee_imag3);
        afeeImag4 = (ImageView) findViewById(R.id.afee_imag4);

        afeeLinImage = (LinearLayout) findViewById(R.id.afee_lin_image);

        afeeRelative1 = (RelativeLayout) findViewById(R.id.afee_relative_1);
        afeeRelative2 = (RelativeLayout) findViewById(R.id.afee_relative_2);
        afeeRelative3 = (RelativeLayout) findViewById(R.id.afee_relative_3);
        afeeRelative4 = (RelativeLayout) findViewById(R.id.afee_relative_4);

        afeeImagButton1 = (Button) findViewById(R.id.afee_imagbutton_1);
        afeeImagButton2 = (Button) findViewById(R.id.afee_imagbutton_2);
        afeeImagButton3 = (Button) findViewById(R.id.afee_imagbutton_3);
        afeeImagButton4 = (Button) findViewById(R.id.afee_imagbutton_4);

        // The delete buttons and the picture views all share onClick, which tells them apart by
        // view id.
        afeeImagButton1.setOnClickListener(this);
        afeeImagButton2.setOnClickListener(this);
        afeeImagButton3.setOnClickListener(this);
        afeeImagButton4.setOnClickListener(this);

        afeeImag1.setOnClickListener(this);
        afeeImag2.setOnClickListener(this);
        afeeImag3.setOnClickListener(this);
        afeeImag4.setOnClickListener(this);

        etFeedBack = (EditText) findViewById(R.id._et_feedback);
        btSubmit = (Button) findViewById(R.id._bt_submit);
        afeeTvTextNum = (TextView) findViewById(R.id.afee_tv_textnum);

        // Installs the 140-character limit and counter on the feedback text before the submit
        // button becomes active.
        initSet();
        btSubmit.setOnClickListener(this);
    }

    /**
     * Called through imageClickCallBack with the slot number as text, "1" to "4". Any other value
     * matches no branch and changes nothing. Each branch reads the bitmap back from the ImageView,
     * so the picker must have placed a BitmapDrawable on it already, or the cast throws
     * ClassCastException.
     */
    public void initLoadimage(String index) {
        if ("1".equals(index)) {
            afeeImagButton1.setVisibility(View.VISIBLE);
            // Filling slot 1 swaps the empty-state hint for the row of image slots.
            afeeTvHint.setVisibility(View.GONE);
            afeeLinImage.setVisibility(View.VISIBLE);
            // For example, userId "42" and index "1" give the prefix followed by
            // "42backIdImageFeed1".
            imgUrl1 = "http://images.example/" + userId + "backIdImageFeed" + index;
            Bitmap bitmap1 = ((BitmapDrawable) afeeImag1.getDrawable()).getBitmap();
            bitmaps[0] = bitmap1;
            // imgPath always lists the URLs from slot 1 up to the filled slot, joined by commas.
            // If an earlier slot's URL is still null, string concatenation writes "null" in its
            // place.
            imgPath = imgUrl1;
        }
        if ("2".equals(index)) {
            afeeImagButton2.setVisibility(View.VISIBLE);
            // Filling slot 2 shows its label and the slot-3 container, so the next empty slot
            // appears. Slot 3 does the same for slot 4, and slot 4 reveals nothing further.
            afeeTvB.setVisibility(View.VISIBLE);
            afeeRelative3.setVisibility(View.VISIBLE);
            imgUrl2 = "http://images.example/" + userId + "backIdImageFeed" + index;

            Bitmap bitmap2 = ((BitmapDrawable) afeeImag2.getDrawable()).getBitmap();
            bitmaps[1] = bitmap2;
            imgPath = imgUrl1 + "," + imgUrl2;
        }
        if ("3".equals(index)) {
            afeeImagButton3.setVisibility(View.VISIBLE);
            afeeTvC.setVisibility(View.VISIBLE);
            afeeRelative4.setVisibility(View.VISIBLE);
            imgUrl3 = "http://images.example/" + userId + "backIdImageFeed" + index;

            Bitmap bitmap3 = ((BitmapDrawable) afeeImag3.getDrawable()).getBitmap();
            bitmaps[2] = bitmap3;
            imgPath = imgUrl1 + "," + imgUrl2 + "," + imgUrl3;
        }
        if ("4".equals(index)) {
            afeeImagButton4.setVisibility(View.VISIBLE);
            imgUrl4 = "http://images.example/" + userId + "backIdImageFeed" + index;

            Bitmap bitmap4 = ((BitmapDrawable) afeeImag4.getDrawable()).getBitmap();
            bitmaps[3] = bitmap4;
            imgPath = imgUrl1 + "," + imgUrl2 + "," + imgUrl3 + "," + imgUrl4;
        }
    }

    /**
     * The maximum length of the feedback text. The counter text in afterTextChanged writes 140
     * literally, not this field.
     */
    private int intTotal = 140;

    private void initSet() {

        etFeedBack.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the new text so afterTextChanged can test its length.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left. For example, 130 characters show "10/140", and a
                // 141st character briefly shows "-1/140" before it is removed.
                int i = intTotal - s.length();
                afeeTvTextNum.setText(i + "/" + 140);
                selectionStart = etFeedBack.getSelectionStart();
                selectionEnd = etFeedBack.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted. For example,
                // typing a 141st character at the end gives cursor 141, which deletes range 140 to
                // 141 and then sets the cursor to 140.
                if (wordNum.length() > intTotal) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // Setting the text moves the cursor, so it is put back where the removed
                    // text started.
                    etFeedBack.setText(s);
                    etFeedBack.setSelection(tempSelection);
                }
            }
        });
    }

    private void initToolbar() {
        // A missing extra gives 1. A value outside 1 to 4 matches no case, and the toolbar is left
        // without a back-mode title.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "提交建议");
                break;
            case 2:
                SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "投诉举报");
                break;
            case 3:
                SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "举报反馈");
                break;
            case 4:
                SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "业务咨询");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the progress and result dialogs of submit and by handler.
     */
    SweetAlertDialog pProgressDialog = null;
    SweetAlertDialog pStateDialog = null;

    private void showProgressDialog(String text) {
        // Not cancelable, so the user can't dismiss it while a request is running. Only
        // dismissProgressDialog closes it.
        pProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pProgressDialog.setCancelable(false);
        pProgressDialog.setTitleText(text);
        pProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Guards the case where no progress dialog was ever created.
        if (pProgressDialog != null)
            pProgressDialog.cancel();
    }

    /**
     * goback makes the confirm button close the whole screen after closing the dialog. Both
     * outcomes in handler pass true, so the screen closes after success and after failure.
     */
    private void showStateDialog(String text, boolean success, final boolean goback) {
        int iType = success ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE;
        pStateDialog = new SweetAlertDialog(this, iType);
        pStateDialog.setTitleText(text);
        pStateDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.cancel();
                if (goback) {
                    FeedbackActivity.this.finish();
                }
            }
        });
        pStateDialog.show();
    }

    /**
     * Codes 1 and 2 report the outcome of submit. Codes 3, 4, 5 and 6 delete slots 3, 4, 1 and 2.
     * Created with no Looper, it binds to the thread that builds the activity, so handleMessage
     * runs its UI work there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    dismissProgressDialog();
                    showStateDialog("提交成功", true, true);
                    break;
                case 2:
                    dismissProgressDialog();
                    showStateDialog("提交失败，请稍后再试", false, true);
                    break;
                case 3:
                    // Deleting slot 3 with slot 4 filled moves picture 4 into slot 3 and resets
                    // slot 4. With slot 4 empty, slot 3 is reset and the empty slot-4 container is
                    // hidden.
                    if (afeeImagButton3.getVisibility() == View.VISIBLE) {
                        if (afeeImagButton4.getVisibility() == View.VISIBLE) {
                            // The placeholder is set first so the next read of the drawable stores
                            // the placeholder bitmap in bitmaps[3].
                            afeeImag4.setImageResource(R.drawable.add_image);
                            // Copied before bitmaps[3] is overwritten, or picture 4 would be lost.
                            bitmaps[2] = bitmaps[3];
                            bitmaps[3] = ((BitmapDrawable) afeeImag4.getDrawable()).getBitmap();
                            afeeImag3.setImageBitmap(bitmaps[2]);
                            afeeImagButton4.setVisibility(View.INVISIBLE);
                        } else {
                            afeeImag3.setImageResource(R.drawable.add_image);
                            afeeImagButton3.setVisibility(View.INVISIBLE);
                            afeeRelative4.setVisibility(View.INVISIBLE);
                        }

                    }
                    break;
                case 4:
                    // Slot 4 has nothing after it, so it is only reset and its delete button
                    // hidden.
                    if (afeeImagButton4.getVisibility() == View.VISIBLE) {
                        afeeImag4.setImageResource(R.drawable.add_image);
                        bitmaps[3] = ((BitmapDrawable) afeeImag4.getDrawable()).getBitmap();
                        afeeImagButton4.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 5:
                    // Deleting slot 1 finds the last filled slot k by testing buttons 2, 3 and 4
                    // in turn. Every picture after slot 1 moves one slot left, then slot k is
                    // reset. For example, with slots 1 to 3 filled, pictures 2 and 3 move to slots
                    // 1 and 2, slot 3 shows the placeholder, and the slot-4 container is hidden.
                    if (afeeImagButton1.getVisibility() == View.VISIBLE) {
                        if (afeeImagButton2.getVisibility() == View.VISIBLE) {
                            if (afeeImagButton3.getVisibility() == View.VISIBLE) {
                                if (afeeImagButton4.getVisibility() == View.VISIBLE) {
                                    afeeImag4.setImageResource(R.drawable.add_image);
                                    // Entries are copied from front to back so each one is read
                                    // before it is overwritten.
                                    bitmaps[0] = bitmaps[1];
                                    bitmaps[1] = bitmaps[2];
                                    bitmaps[2] = bitmaps[3];
									bitmaps[3] = ((BitmapDrawable) afeeImag4.getDrawable()).getBitmap();
                                    afeeImag1.setImageBitmap(bitmaps[0]);
                                    afeeImag2.setImageBitmap(bitmaps[1]);
                                    afeeImag3.setImageBitmap(bitmaps[2]);
                                    afeeImagButton4.setVisibility(View.INVISIBLE);
                                } else {
                                    afeeImag3.setImageResource(R.drawable.add_image);
                                    bitmaps[0] = bitmaps[1];
                                    bitmaps[1] = bitmaps[2];
									bitmaps[2] = ((BitmapDrawable) afeeImag3.getDrawable()).getBitmap();
                                    afeeImag1.setImageBitmap(bitmaps[0]);
                                    afeeImag2.setImageBitmap(bitmaps[1]);
                                    afeeImagButton3.setVisibility(View.INVISIBLE);
                                    afeeRelative4.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                afeeImag2.setImageResource(R.drawable.add_image);
                                bitmaps[0] = bitmaps[1];
                                bitmaps[1] = ((BitmapDrawable) afeeImag2.getDrawable()).getBitmap();
                                afeeImag1.setImageBitmap(bitmaps[0]);
                                afeeImagButton2.setVisibility(View.INVISIBLE);
                                afeeRelative3.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Only slot 1 was filled, so the screen goes back to the hint with the
                            // image row hidden.
                            afeeImag1.setImageResource(R.drawable.add_image);
							bitmaps[0] = ((BitmapDrawable) afeeImag1.getDrawable()).getBitmap();
                            afeeImagButton1.setVisibility(View.INVISIBLE);
                            afeeTvHint.setVisibility(View.VISIBLE);
                            afeeLinImage.setVisibility(View.GONE);
                        }

                    }
                    break;
                case 6:
                    // Same shift as code 5, starting at slot 2. The last filled slot is reset and
                    // the container after it is hidden.
                    if (afeeImagButton2.getVisibility() == View.VISIBLE) {
                        if (afeeImagButton3.getVisibility() == View.VISIBLE) {
                            if (afeeImagButton4.getVisibility() == View.VISIBLE) {
                                afeeImag4.setImageResource(R.drawable.add_image);
                                bitmaps[1] = bitmaps[2];
                                bitmaps[2] = bitmaps[3];
								bitmaps[3] = ((BitmapDrawable) afeeImag4.getDrawable()).getBitmap();
                                afeeImag2.setImageBitmap(bitmaps[1]);
                                afeeImag3.setImageBitmap(bitmaps[2]);
                                afeeImagButton4.setVisibility(View.INVISIBLE);
                            } else {
                                afeeImag3.setImageResource(R.drawable.add_image);
                                bitmaps[1] = bitmaps[2];
								bitmaps[2] = ((BitmapDrawable) afeeImag3.getDrawable()).getBitmap();
                                afeeImag2.setImageBitmap(bitmaps[1]);
                                afeeImagButton3.setVisibility(View.INVISIBLE);
                                afeeRelative4.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            afeeImag2.setImageResource(R.drawable.add_image);
							bitmaps[1] = ((BitmapDrawable) afeeImag2.getDrawable()).getBitmap();
                            afeeImagButton2.setVisibility(View.INVISIBLE);
                            afeeRelative3.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void rsSubmit() {
        // Counts the raw length, spaces included. For example, "abcd" is rejected and "abcde"
        // passes.
        if (etFeedBack.getText().toString().length() < 5) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("请至少输入" + 5 + "个字符").show();
            return;
        }
        String userId = ConfigUser.getInstance().getUserId();
        FeedBackReq feedBackReq = new FeedBackReq();
        feedBackReq.setContact(afeeEditContact.getText().toString());
        feedBackReq.setContent(etFeedBack.getText().toString());
        feedBackReq.setUserId(userId);
        // This path sends user type "1". The JSON path in submit sends "0".
        feedBackReq.setUserType("1");
        showLoadingDialog("");
        // The request carries only contact, content, user id and user type. The loading dialog
        // opened just above is closed on both onNext and onError.
        bind(getDataLayer().getFreightDataSource().userFeedBackMsgInfo(feedBackReq)).subscribe(new SimpleNextObserver<FeedBackResult>() {

            @Override
            public void onNext(FeedBackResult t) {
                hideLoadingDialog();
                // The server message is shown as a toast whenever a result arrives. The screen
                // closes only when the result reports success.
                if (t != null) {
                    ToastUtil.show(t.getMessage());
                    if (t.isSuccess()) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });


    }

    /**
     * Sends the same form as a JSON body through jsonRequest. The outcome is not handled here: it
     * is posted to handler as code 1 or 2, which closes the progress dialog and shows the result.
     */
    private void submit() {
        if (etFeedBack.getText().toString().length() < 5) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("请至少输入" + 5 + "个字符").show();
            return;
        }
        String userId = ConfigUser.getInstance().getUserId();
        LoadJSON loadJSON = new LoadJSON();
        loadJSON.put("userId", userId);
        loadJSON.put("userType", "0");
        loadJSON.put("content", etFeedBack.getText().toString());
        loadJSON.put("contact", afeeEditContact.getText().toString());
        showProgressDialog("正在提交...");

        jsonRequest(
                1,
                FEEDBACK,
                loadJSON.getJSON(),
                "feedback",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object result) {
                        Message msg = null;
                        JSON loadJson = new JSON((JSONObject) result);
                        // A "state" of "0" counts as success. Any other value is treated as a
                        // failure, like a failed request.
                        if (loadJson.getString("state").equals("0")) {
                            msg = handler.obtainMessage();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        } else {
                            msg = handler.obtainMessage();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onRequestFailed(int errorCode, String msg) {
                        // A transport failure gets the same "submit failed" dialog as a rejected
                        // request, and errorCode and msg are not used.
                        Message msgError = handler.obtainMessage();
                        msgError.what = 2;
                        handler.sendMessage(msgError);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Delete buttons map to handler codes: button 1 to 5, button 2 to 6, button 3 to 3 and
        // button 4 to 4.
        Message msgto = null;
        switch (v.getId()) {
            case R.id._bt_submit:
                rsSubmit();
                break;
            case R.id.afee_imagbutton_1:
                msgto = handler.obtainMessage();
                msgto.what = 5;
                handler.sendMessage(msgto);
                break;
            case R.id.afee_imagbutton_2:
                msgto = handler.obtainMessage();
                msgto.what = 6;
                handler.sendMessage(msgto);
                break;
            case R.id.afee_imagbutton_3:
                msgto = handler.obtainMessage();
                msgto.what = 3;
                handler.sendMessage(msgto);
                break;
            case R.id.afee_imagbutton_4:
                msgto = handler.obtainMessage();
                msgto.what = 4;
                handler.sendMessage(msgto);
                break;
            case R.id.afee_imag1:
                // The callback is registered under the slot number before the picker starts, so
                // the picked image comes back to initLoadimage with that same number.
                PicSelectStub.stub(imageClickCallBack, "1");
                PicSelect.backexecute(getApplicationContext(), (ImageView) v, "backIdImageFeed", "1");
                break;
            case R.id.afee_imag2:
                PicSelectStub.stub(imageClickCallBack, "2");
                PicSelect.backexecute(getApplicationContext(), (ImageView) v, "backIdImageFeed", "2");
                break;
            case R.id.afee_imag3:
                PicSelectStub.stub(imageClickCallBack, "3");
                PicSelect.backexecute(getApplicationContext(), (ImageView) v, "backIdImageFeed", "3");
                break;
            case R.id.afee_imag4:
                PicSelectStub.stub(imageClickCallBack, "4");
                PicSelect.backexecute(getApplicationContext(), (ImageView) v, "backIdImageFeed", "4");
                break;
        }
    }

    //拍照或选取图片后的回调
    private PicSelectStub.ImageClickCallBack imageClickCallBack = new PicSelectStub.ImageClickCallBack() {
        @Override
        public void onImageClickCallBack(String data) {
            initLoadimage(data);
        }
    };

    /**
     * The page name reported to the base activity.
     */
    @NonNull
    @Override
    protected String getPageName() {
        return "意见反馈";
    }
}
