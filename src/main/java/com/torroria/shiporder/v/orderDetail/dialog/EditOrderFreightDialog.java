/*
 * Shows a bottom sheet where the user enters a reduced freight amount and a reason, and may attach
 * up to three photos. Tapping a photo slot records its position in index and opens a
 * camera-or-gallery menu through PictureSelector. The hosting Activity receives the picker result
 * and is expected to pass the paths back through setImage, which fills picList and refreshes the
 * slots. On confirm, save checks the amount against limits from orderDetailResult, requires a
 * reason, dismisses the sheet and hands the amount, picList and reason to
 * EditOrderFreightListener.
 */
package com.torroria.shiporder.v.orderDetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scx.base.util.DialogUtil;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailResult;
import com.torroria.ylgj.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EditOrderFreightDialog extends QMUIBottomSheet implements View.OnClickListener {

    private ImageView ivClose;
    private EditText etFreight;
    private EditText etRemark;
    private ImageView ivPic1;
    private ImageView ivPic2;
    private ImageView ivPic3;
    private TextView tvSure;
    /**
     * Holds the chosen image paths in slot order (position 0 is shown in ivPic1). It is built by
     * setImage and passed as is to onEdit.
     */
    List<String> picList;
    private EditOrderFreightListener mEditOrderFreightListener;
    /**
     * The slot last tapped, from 0 to 2. It is set before the picker opens so that a single
     * returned photo can replace the image in that slot.
     */
    private int index = 0;
    boolean hasMaxCheck = false;
    private String path;
    private Context mContext;
    private OrderDetailResult orderDetailResult;

    public EditOrderFreightDialog(Context context, OrderDetailResult orderDetailResult) {
        super(context);
        mContext = context;
        this.orderDetailResult = orderDetailResult;
        initView();
    }

    private void initView() {
        setContentView(R.layout.so_dialog_edit_order_freight);
        TextView tvFreightHint = (TextView) findViewById(R.id.tv_freight_hint);
        picList = new ArrayList<>();

        ivPic1 = (ImageView) findViewById(R.id.ivPic1);
        ivPic2 = (ImageView) findViewById(R.id.ivPic2);
        ivPic3 = (ImageView) findViewById(R.id.ivPic3);
        ivClose = (ImageView) findViewById(R.id.ivClose);


        tvSure = (TextView) findViewById(R.id.tvSure);
        etFreight = (EditText) findViewById(R.id.et_freight);
        etRemark = (EditText) findViewById(R.id.et_remark);
        ivClose.setOnClickListener(this);
        ivPic1.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);
        tvSure.setOnClickListener(this);


        // Reads the order's freight on construction, so orderDetailResult must already hold data
        // and freight details.
        tvFreightHint.setText("该订单当前运费为:" + orderDetailResult.getData().getOrderFreight().getPayTotal() + "元");


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {

            dismiss();

        } else if (id == R.id.ivPic1) {

            index = 0;
            showMenuDialog();

        } else if (id == R.id.ivPic2) {

            index = 1;
            showMenuDialog();

        } else if (id == R.id.ivPic3) {
            index = 2;
            showMenuDialog();

        } else if (id == R.id.tvSure) {
            save();

        }
    }

    /**
     * Validates in this order: amount present, the price-type limits, then the reason. Each
     * failure shows a toast and returns with the sheet still open.
     */
    private void save() {
        String special = etFreight.getText().toString().trim();

        if (TextUtils.isEmpty(special)) {
            ToastUtils.show("输入修改运费");
            return;
        }

        BigDecimal bigDecimal;
        // Only the price types "0", "1" and "2" get range checks. Any other value skips straight
        // to the reason check.
        switch (orderDetailResult.getData().getOrderFreight().getPriceType()) {
            case "0":
            case "2":
                if (!isNumber(special)) {
                    ToastUtils.show("输入修改运费");
                    return;
                }
                // Example: with payTotal "500", the inputs "0.5" and "500" are rejected and
                // "499.9" passes. An accepted value is at least 1 and strictly below payTotal.
                if (Float.parseFloat(special) < 1) {
                    ToastUtil.show("修改后的价格不能小于1元");
                    return;
                }
                //判断修改的价格不能大于原价格
                if (Float.parseFloat(special) >= Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal())) {
                    ToastUtil.show("修改后的价格不能大于运费");
                    return;
                }
                break;
            case "1":
                if (!isNumber(special)) {
                    ToastUtils.show("输入修改运费");
                    return;
                }
                // The prepayment is percent × total. Example: percent "0.3" and total "1000" give
                // prepayAmount 300, so the input must be above 300.
                bigDecimal = new BigDecimal(Double.parseDouble(orderDetailResult.getData().getRequirement().getPercent()));
                float percentage = bigDecimal.multiply(new BigDecimal(100)).floatValue();
                bigDecimal = bigDecimal.multiply(new BigDecimal(Double.parseDouble(orderDetailResult.getData().getOrderFreight().getTotal())));
                float prepayAmount = bigDecimal.floatValue();
                float maxFreight;
                // The upper limit is the first ofc entry's changeAmount when that entry's
                // checkState is 1. Otherwise, or when the list is empty or null, the limit is
                // payTotal. Example: with a limit of 900, "300" and "900" fail and "899" passes.
                if (orderDetailResult.getData().getOfcList() != null && orderDetailResult.getData().getOfcList().size() > 0) {
                    if (orderDetailResult.getData().getOfcList().get(0).getCheckState() == 1) {
                        maxFreight = Float.parseFloat(orderDetailResult.getData().getOfcList().get(0).getChangeAmount());
                    } else {
                        maxFreight = Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal());
                    }
                } else {
                    maxFreight = Float.parseFloat(orderDetailResult.getData().getOrderFreight().getPayTotal());
                }
                //判断修改的价格不能小于预付款
                if (Float.parseFloat(special) <= prepayAmount) {
                    ToastUtil.show("修改后的价格不能小于预付款");
                    return;
                }
                //判断修改的价格不能大于原价格
                if (Float.parseFloat(special) >= maxFreight) {
                    ToastUtil.show("修改后的价格不能大于运费");
                    return;
                }
                break;
        }

        // The reason is required for every price type and is checked only after the amount passes.
        String reason = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show("输入修改运费理由");
            return;
        }


        // The sheet closes even when no listener is set, in which case the edit is simply dropped.
        dismiss();
        if (mEditOrderFreightListener != null) {
            mEditOrderFreightListener.onEdit(special, picList, reason);
        }
    }


    /**
     * Returns true for any text Float.parseFloat accepts, such as "12.5" or "1e2", and false for
     * text like "abc".
     */
    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A single photo replaces the entry at index when that slot already exists, and is otherwise
     * appended. Example: with one stored path and a tap on ivPic3 (index 2), the photo is appended
     * at position 1 and shown in ivPic2. Several photos are all appended.
     */
    public void setImage(List<String> photos) {
        if (photos.size() == 1) {
            if (picList.size() != 0) {
                if (picList.size() > index) {
                    picList.set(index, photos.get(0));
                } else {
                    picList.add(photos.get(0));
                }

            } else {
                picList.add(photos.get(0));
            }

        } else {
            picList.addAll(photos);
        }
        // Loads each stored path into its slot and puts the add-photo background on the next empty
        // slot. Sizes 0 or above 3 leave the views unchanged.
        if (picList.size() == 1) {

            final RequestOptions options =
                    new RequestOptions().centerCrop().placeholder(com.scx.base.R.color.c_CCCCCC)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            ivPic2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.c_bg_select_order_pic));

        } else if (picList.size() == 2) {
            final RequestOptions options =
                    new RequestOptions().centerCrop().placeholder(com.scx.base.R.color.c_CCCCCC)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            Glide.with(mContext).load(picList.get(1)).apply(options).into(ivPic2);
            ivPic3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.c_bg_select_order_pic));

        } else if (picList.size() == 3) {
            final RequestOptions options =
                    new RequestOptions().centerCrop().placeholder(com.scx.base.R.color.c_CCCCCC)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(picList.get(0)).apply(options).into(ivPic1);
            Glide.with(mContext).load(picList.get(1)).apply(options).into(ivPic2);
            Glide.with(mContext).load(picList.get(2)).apply(options).into(ivPic3);

        }
    }


    /**
     * 弹出"图片获取方式"的Dialog
     */
    protected void showMenuDialog() {
        // Option 0 opens the camera with request code 909 and option 1 opens the gallery with
        // request code 188. These codes are what the hosting Activity receives with the result.
        // Nothing opens unless mContext is an Activity.
        DialogUtil.showMenuDialog(getContext(),
                new String[]{"拍照", "从相册中选取"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                if (mContext instanceof Activity)
                                    PictureSelector.create((Activity) mContext).openCamera(PictureMimeType.ofImage())
                                            .scaleEnabled(true).showCropFrame(true)
                                            .enableCrop(false).imageSpanCount(3).forResult(909);
                                break;

                            case 1:
                                if (mContext instanceof Activity)
                                    PictureSelector.create((Activity) mContext).openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(3 - picList.size())
                                            .minSelectNum(1)
                                            .scaleEnabled(true).showCropFrame(true)
                                            .enableCrop(false)
                                            .imageSpanCount(3)
                                            .forResult(188);
                                break;
                        }
                        dialogInterface.dismiss();
                    }
                });
    }

    public void setEditOrderFreightListener(EditOrderFreightListener listener) {
        mEditOrderFreightListener = listener;
    }

    public interface EditOrderFreightListener {
        void onEdit(String decimal, List<String> pics, String reason);
    }
}
