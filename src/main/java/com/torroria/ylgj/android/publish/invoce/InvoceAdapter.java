/*
 * Renders invoice-list rows in the summary form of the shared item layout, hiding its route-detail
 * block and its selection checkbox. Each row shows the tax rate, amount, tax and creation time.
 * The row's invoiceTheWay then picks the footer: "1" gives a link to a preview or open-folder
 * menu, and any other value shows a courier number or self-pickup info chosen by sendType. The
 * type set through setType only decides whether that link is visible, so set it before rows bind.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.common.router.PdfDetaiRouter;
import com.torroria.hzd.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class InvoceAdapter extends BaseQuickAdapter<InvoceListResult.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Keeps at least two and at most three decimals: 6 gives "6.00", and 6.125 stays "6.125".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00#");

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Value "2" hides the link row on rows whose invoiceTheWay is "1"; null or any other value
     * shows it.
     */
    private String type;
    /**
     * Used for the menu dialog and for launching the file picker.
     */
    private Context context;

    public InvoceAdapter(Context context, @Nullable List<InvoceListResult.DataBean.RowsBean> data) {
        super(R.layout.item_invoce_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoceListResult.DataBean.RowsBean item) {
        // Views are recycled, so each branch sets visibility explicitly instead of relying on
        // layout defaults.
        helper.getView(R.id.ll_type1).setVisibility(View.GONE);
        helper.getView(R.id.ll_type2).setVisibility(View.VISIBLE);
        // A null or unparsable tax rate is shown as "0.00".
        helper.setText(R.id.tv_invoce_type, decimalFormat.format(stringToDouble(item.getTaxRate())) + "%增值税发票");
        helper.setText(R.id.tv_invoce_amount, item.getPayTotal() + "元");
        helper.setText(R.id.tv_tax_amount, item.getTax() + "元");
        helper.setText(R.id.tv_invoce_time, item.getCreateTime());
        helper.getView(R.id.cb_item_invoce).setVisibility(View.GONE);
        if ("1".equals(item.getInvoiceTheWay())) {
            if ("2".equals(type)) {
                helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_find_tax).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);
            // The listener is re-attached on each bind, so it captures this row's item and not one
            // from an earlier position.
            helper.getView(R.id.tv_invoce_find_tax).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showMenuDialog(context, new String[]{"预览发票", "下载发票"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Index 0 is the preview entry, which routes to the PDF page with the
                            // row's image URL. The other entry opens the local folder.
                            if (i == 0) {
                                SRouter.nav(new PdfDetaiRouter("查看发票", item.getElectronInvoiceImgUrl()));
                            } else {
                                openAssignFolder("/sdcard/pdf/freight/order/");
                            }
                        }
                    });
                }
            });
        } else {
            helper.getView(R.id.ll_find_tax).setVisibility(View.GONE);
            helper.setText(R.id.tv_invoce_post_number, item.getOddNum());
            // Send type 2 shows the self-pickup block and hides the number. Otherwise the number
            // row appears only when oddNum is non-empty.
            if (item.getSendType() == 2) {
                helper.getView(R.id.ll_self_pick).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_find_number_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_self_pick).setVisibility(View.GONE);
                helper.getView(R.id.ll_find_number_content).setVisibility(TextUtils.isEmpty(item.getOddNum()) ? View.GONE : View.VISIBLE);
            }
        }


    }

    /**
     * @param path 文件路径
     */
    private void openAssignFolder(String path) {
        File file = new File(path);
        // A missing folder returns without any feedback to the user.
        if (!file.exists()) {
            return;
        }

        Uri uri = Uri.fromFile(file);

        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed because the context need not be an Activity, and starting an activity from a
        // non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");

        // If no app handles the intent, the exception is only printed, so the tap does nothing
        // visible.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * Any parse failure, including null text, yields 0 instead of throwing; for example, "abc"
     * gives 0.0.
     */
    private double stringToDouble(String text) {
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }
}
