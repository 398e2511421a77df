package cn.torroria.wallet.ui.pay_center.pay_way;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the pay-way list: the wallet balance, each bound bank card (or adding one), WeChat and
 * Alipay; the chosen row is ticked.
 */
public class PayCenterWayAdapter extends BaseQuickAdapter<PayCenterWayAdapter.Bean, BaseViewHolder> {

    private Bean mSelected;

    public PayCenterWayAdapter(List<Bean> data) {
        super(R.layout.pay_item_pay_way, data);
    }

    public void setSelected(Bean selected) {
        mSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        helper.setText(R.id.tv_pay_way_name, item.getName())
                .setText(R.id.tv_pay_way_desc, item.getDesc() == null ? "" : item.getDesc())
                .setChecked(R.id.cb_pay_way, item.sameAs(mSelected));
    }

    /**
     * One pay way. A bank-card way carries its card; the card-less bank way stands for adding a
     * card.
     */
    public static class Bean {
        private final PayWay payWay;
        private final String name;
        private String desc;
        private double serviceCharge;
        private BindBankCardModel.DataBean bankModel;

        public Bean(PayWay payWay, String name) {
            this.payWay = payWay;
            this.name = name;
        }

        public PayWay getPayWay() {
            return payWay;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public Bean setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /** The charge rate added to the money (0.006 is 0.6%), 0 for none. */
        public double getServiceCharge() {
            return serviceCharge;
        }

        public Bean setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
            return this;
        }

        public BindBankCardModel.DataBean getBankModel() {
            return bankModel;
        }

        public Bean setBankModel(BindBankCardModel.DataBean bankModel) {
            this.bankModel = bankModel;
            return this;
        }

        /** The same way and, for a card, the same card number. */
        boolean sameAs(Bean other) {
            if (other == null || other.payWay != payWay) {
                return false;
            }
            String mine = bankModel == null ? null : bankModel.getAccountNumber();
            String theirs = other.bankModel == null ? null : other.bankModel.getAccountNumber();
            return mine == null ? theirs == null : mine.equals(theirs);
        }
    }
}
