/*
 * Renders freight entries as list rows, using the same recycle-or-inflate pattern as the other
 * list adapters here. A Holder looks up nine TextViews once per inflated row and keeps itself in
 * the row's tag. bindData then copies one Freight's fields into those views, adding the unit to
 * the weight figures and turning the two person counts into text.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.entity.Freight;

public class InsuranceGoodsAdapter extends BaseListAdapter {

    public InsuranceGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_insurance_goods, null);
            holder = new Holder(convertView);
        } else {
            holder = (Holder) convertView.getTag();
            if (holder == null) {
                convertView = mInflater.inflate(R.layout.item_insurance_goods, null);
                holder = new Holder(convertView);
            }
        }
        // Items must be Freight objects; any other type makes this cast fail.
        Freight freight = (Freight) getItem(position);
        holder.bindData(freight);

        return convertView;
    }

    private class Holder {
        /**
         * One field per displayed value. They are looked up only once, in the constructor, and
         * then reused for every bind.
         */
        private TextView time, name,
                sureNum, totalNum,
                price, startAddr,
                endAddr, surePersonNum,
                totalPersonNum;

        public Holder(View view) {
            time = (TextView) view.findViewById(R.id._tv_deliverytime);
            name = (TextView) view.findViewById(R.id._tv_sourcetype);
            sureNum = (TextView) view.findViewById(R.id.finishWeight);
            totalNum = (TextView) view.findViewById(R.id._tv_weight);
            price = (TextView) view.findViewById(R.id._tv_price_discusspersonally);
            startAddr = (TextView) view.findViewById(R.id._tv_depature);
            endAddr = (TextView) view.findViewById(R.id._tv_dest);
            totalPersonNum = (TextView) view.findViewById(R.id._tv_quality);
            surePersonNum = (TextView) view.findViewById(R.id._tv_confirmNum);

            view.setTag(this);
        }

        public void bindData(Freight freight) {
            time.setText(freight.getTime());
            name.setText(freight.getName());
            // The confirmed amount is joined to the unit with no separator, so an amount of 5 with
            // unit "t" shows as "5t".
            sureNum.setText(freight.getSureNum() + freight.getUnit());
            // The total gets the "共" prefix before the amount and unit, so 20 with unit "t" shows
            // as "共20t".
            totalNum.setText("共" + freight.getTotalNum() + freight.getUnit());
            price.setText(freight.getPrice());
            startAddr.setText(freight.getStartAddr());
            endAddr.setText(freight.getEndAddr());
            // String.valueOf makes sure the counts are shown as text, because TextView.setText
            // with an int argument looks the value up as a string resource id.
            totalPersonNum.setText(String.valueOf(freight.getTotalPersonNum()));
            surePersonNum.setText(String.valueOf(freight.getSurePersonNum()));
        }
    }
}
