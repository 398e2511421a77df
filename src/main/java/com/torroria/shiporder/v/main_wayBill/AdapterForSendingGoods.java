/*
 * Builds each row of the in-progress goods list and decides which action buttons the row shows,
 * based on its goods type and settlement state. convert first resets the optional views and then
 * takes one of two branches. Whole-vehicle (DZ) rows show dispatched, taken and settled vehicle
 * counts, plus the total freight and an invoice or tax button once fully settled.
 * Less-than-truckload rows show view and quote counts, a designated-driver button and a share
 * button. Clicks either call the presenter to cancel or open the driver, invoice, pay or share
 * screens, and getFriendlyTimeSpanByNow turns the creation time into a relative label.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.router.ShareRoute;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.publish.PublishCyzRouterPath;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.WayBillListModel;

import java.util.Calendar;
import java.util.Locale;

// 发货中
public class AdapterForSendingGoods extends CommonAdapter<WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {
    AdapterForSendingGoods(Context mContext, WayBillListContract.V v, WayBillListContract.P p) {
        super(mContext, R.layout.so_item_s_sending_goods, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // Binding stops when the view, presenter or host activity is missing, because the cancel
        // and share handlers use them without checking again.
        if (item == null || getV() == null || getP() == null || getV().getHostActivity() == null) {
            return;
        }
        helper.setText(R.id.tvStartCity, new SpanUtils()
                .append("" + item.getStartAddress())
                .append(!StringUtil.isEmpty(item.getStartDistrict()) ? " " + item.getStartDistrict() : "")
                .create());
        helper.setText(R.id.tvEndCity, new SpanUtils()
                .append("" + item.getArriveAddress())
                .append(!StringUtil.isEmpty(item.getArriveDistrict()) ? " " + item.getArriveDistrict() : "")
                .create());
        // The relative label is computed at bind time, so it only changes when the row is rebound.
        helper.setText(R.id.tvTime, getFriendlyTimeSpanByNow(item.getCreateDate2()));



        helper.setGone(R.id.tvDzGoodsFlag, item.isDZGoods());
        // 设置描述详情
        helper.setText(R.id.tvDescription, new SpanUtils()
                .append(item.getCarLenghtDes()).append(" ")
                .append("" + item.getCarType()).append(" ")
                .append(item.getGoodsWeightDes())
                .append(item.isDZGoods() ? "车" : item.getGoodsWeightUnit()).append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                .append("" + item.getGoodsName()).append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                .append(item.getPriceDes())
                .create());
        // 指定司机 / 补缴税金 / 立即开票
        QMUIRoundButton btnPrimary1 = helper.getView(R.id.btnPrimary1);
        ViewUtil.setGone(btnPrimary1, !item.isDZGoods());
        // 结算总费用金额（整车）
        helper.setGone(R.id.tvDZAllMoney, false);
        // These optional views are hidden before branching because row holders are recycled;
        // without this, a row could keep the total, the tag or the second button from an item
        // bound earlier.
        helper.setGone(R.id.btnGray1, false);
        helper.setGone(R.id.btnPrimary2, false);
        if (item.isDZGoods()) { // 整车
            // For DZ rows, weight holds the number of vehicles and is cast to int for display. For
            // example, weight 3.0 with bidCount 2 shows 发车：3车 and 已接单：2车.
            SpanUtils s = new SpanUtils()
                    .append("发车：").append("" + (int) item.getWeight()).append("车")
                    .append("\t\t\t")
                    .append("已接单：").append("" + item.getBidCount()).append("车");
            // The settled-count line is added only once every vehicle is taken; the int bidCount
            // is compared with the double weight, so 3 matches 3.0.
            if (item.getBidCount() == item.getWeight()) {
                s.append("\n已结算：").append(item.getSettOrderNums() + "车");
            }
            helper.setText(R.id.tvScanAndContractCount, s.create());
            // The cancel button shows only while bidCount is 0.
            helper.setGone(R.id.btnGray, item.getBidCount() == 0);
            if (item.getWeight() == item.getSettOrderNums()) { // 发车数 == 结算数
                // 显示总费用
                helper.setGone(R.id.tvDZAllMoney, true);
                helper.setText(R.id.tvDZAllMoney, new SpanUtils()
                        .append("运费已全部结清：").append(item.getSettleFreight())
                        .setForegroundColor(ColorUtils.string2Int("#FF4628"))
                        .create());
                ViewUtil.setGone(btnPrimary1, false);
                // btnPrimary1 was hidden just above, so any invoiceState other than "1" or "2"
                // leaves it hidden. Only "0" shows the btnGray1 tag in its place.
                switch (item.getInvoiceState()) {
                    case "1": // 补缴税金
                        ViewUtil.setGone(btnPrimary1, true);
                        btnPrimary1.setText(R.string.payment_of_taxes);
                        break;
                    case "2": // 立即开票
                        ViewUtil.setGone(btnPrimary1, true);
                        btnPrimary1.setText(R.string.apply_invoice_right_now);
                        break;
                    case "0": // 隐藏按钮 显示标签
                        ViewUtil.setGone(btnPrimary1, false);
                        helper.setGone(R.id.btnGray1, true);
                        break;
                    case "3": break;
                }
            } else { // 未全部结算
                helper.setGone(R.id.tvDZAllMoney, false);
                helper.setGone(R.id.btnPrimary2, true);
                ViewUtil.setGone(btnPrimary1, false);
            }
        } else { // 零担
            // Less-than-truckload rows show the browse count and the bid count, each tinted in the
            // base primary colour.
            helper.setText(R.id.tvScanAndContractCount, new SpanUtils()
                    .append("已查看")
                    .append("" + item.getBrowseCount()).setForegroundColor(ColorUtils.getColor(com.scx.base.R.color.colorPrimary))
                    .append("次")
                    .append(" ")
                    .append("" + item.getBidCount()).setForegroundColor(ColorUtils.getColor(com.scx.base.R.color.colorPrimary))
                    .append("人已报价")
                    .create());
            helper.setGone(R.id.btnGray, item.getBidCount() == 0);
            // The designated-driver button's visibility flag is true only when confirmCyzCnt is 0.
            ViewUtil.setGone(btnPrimary1, item.getConfirmCyzCnt() == 0 ? true : false);
            btnPrimary1.setText(R.string.designated_driver);
            helper.setGone(R.id.btnPrimary2, true);
            // For these rows btnPrimary2 always shows and carries the share text.
            helper.setText(R.id.btnPrimary2,R.string.share_to_wechat);
        }
        // 取消发布
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DialogUtil.showDialogRedTextTitle(getV().getHostActivity()
                        , "是否需要取消该条货源的发布？"
                        , "删除"
                        , new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (index == 1) {
                                    // Only the dialog action at index 1 cancels. The position is
                                    // taken when the dialog action runs, so it matches the row's
                                    // current place in the list.
                                    getP().cancelRequirement(helper.getAdapterPosition(), item.getId());
                                }
                            }
                        });
            }
        });
        // 补交税金等按钮事件
        btnPrimary1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // The action is chosen from the button's displayed text. These literals must
                // therefore match the text of designated_driver, apply_invoice_right_now and
                // payment_of_taxes, and any other text does nothing.
                if ("指定司机".equals(textView.getText().toString())) {
                    SRouter.nav(new PublishCyzRouterPath(item.getId()));
                } else if ("立即开票".equals(textView.getText().toString())) {
                    SRouter.nav(new AppInvoiceRoute(false, "0", true,
                            item.getId(), 3));
                } else if ("补缴税金".equals(textView.getText().toString())) {
                    // The amount charged is item.getAllTax(). The three pay methods named in the
                    // setters are switched off, and the pay screen opens with a bottom animation.
                    SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                            .setOrderId(item.getId())
                            .setMoney(item.getAllTax())
                            .setGoodsDescription("批量支付税金")
                            .setPayTypeStr("YLGJ_PAY_BATCH_SHUI_JIN_FOR_DZ_GOODS")
                            .setPayFrom(PayFrom.APP)
                            .setSupportAliPay(false)
                            .setSupportWeChatPay(false)
                            .setSupportBankCardPay(false)));
                }
            }
        });
        helper.setOnClickListener(R.id.btnPrimary2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen opens with a fade and receives the mode, id, goods name, both
                // addresses, the weight text joined to its unit, and two share-way constants.
                SRouter.navFadeAni(getV().getHostActivity(), ShareRoute.shareSourceGoods(new ShareRoute.Param(
                        "SHARE_MODE_SOURCE_GOODS",
                        item.getId(),
                        item.getGoodsName(),
                        item.getStartAddress(),
                        item.getArriveAddress(),
                        item.getGoodsWeightDes() + item.getGoodsWeightUnit(),
                        "SHARE_WAY_WE_CHAT_FRIENDS",
                        "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE"
                )));
            }
        });
    }

    @Override
    public void loadData(int page) {
        // The base adapter handles the page first, and then the presenter fetches it.
        super.loadData(page);
        if (getP() != null) {
            getP().getData(page);
        }
    }


    /******* 用于展示发货时间是多久之前 *********/
    public static String getFriendlyTimeSpanByNow(long timeStampSpan){
        long rightNow = System.currentTimeMillis();
        // 1秒以内显示刚刚
        // 60秒以内显示多少秒前
        // 60分以内显示多少分钟前
        // 同一天显示今天
        // 前一天显示昨天
        // 更早显示年-月-日
        long timeSpanLong = rightNow - timeStampSpan;
        String timeSpanStr = "刚刚";
        // A creation time in the future gives a negative span and also lands here as 刚刚.
        if (timeSpanLong < 1000) { // 1s
            timeSpanStr = "刚刚";
        } else if (timeSpanLong < 60000) { // 60s
            long timeSpan = timeSpanLong / 1000;
            timeSpanStr = String.format(Locale.getDefault(), "%d秒前", timeSpan);
        } else if (timeSpanLong < 60 * 60000) { // 60min
            // Integer division truncates, so 90 000 ms gives 1 and the label 1分钟前, and 59 999 ms
            // in the branch above gives 59秒前.
            long timeSpan = timeSpanLong / 60000;
            timeSpanStr = String.format(Locale.getDefault(), "%d分钟前", timeSpan);
        } else {
            // Past one hour, the label depends on the calendar day rather than elapsed time, so an
            // entry two hours old that was created before midnight reads 昨天.
            long zeroTimeStamp = getWeeOfToday();
            if (timeStampSpan >= zeroTimeStamp) {
                // %tR formats the millis as 24-hour hours:minutes in the default time zone, for
                // example 今天09:30.
                timeSpanStr = String.format("今天%tR", timeStampSpan);
            } else if (timeStampSpan >= zeroTimeStamp - 24 * 60 * 60 * 1000) {
                // Yesterday is the 86 400 000 ms before today's midnight; that product still fits
                // in an int.
                timeSpanStr = String.format("昨天%tR", timeStampSpan);
            } else {
                // %tF prints the date as year-month-day separated by hyphens.
                timeSpanStr = String.format("%tF", timeStampSpan);
            }
        }

        return timeSpanStr;
    }

    /**
     * Returns today's local midnight by clearing every field below the hour on a Calendar for the
     * default zone and locale.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

}
