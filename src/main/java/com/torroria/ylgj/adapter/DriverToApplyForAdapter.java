/*
 * Binds driver applications into item_driver_to_apply_for rows: photo, name, vehicle type, length
 * and load, verification label, route, and a count of years since registration. The agree, refuse
 * and whole-row views are registered as child click targets. The owner handles their clicks
 * through BaseQuickAdapter's child click listener, which receives the row position.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.DriverToApplyForPayload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DriverToApplyForAdapter extends BaseQuickAdapter<DriverToApplyForPayload.Convey,BaseViewHolder> {
    private Context context;

    public DriverToApplyForAdapter(@Nullable List<DriverToApplyForPayload.Convey> data,Context context) {
        super(R.layout.item_driver_to_apply_for , data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverToApplyForPayload.Convey item) {
        // Years are counted by calendar year only. For example, a registration dated three
        // calendar years back shows 3, however many months have passed. A registration in the
        // current year, or a later one, is clamped to 1.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        // getRegisterTime2 is read as epoch milliseconds.
        String  time = sdf.format(new Date(item.getRegisterTime2().longValue()));
        int parseInt = Integer.parseInt(sdf.format(new Date(System.currentTimeMillis())));
        int parseInt1 = Integer.parseInt(time);
        int vasue=parseInt- parseInt1 ;
        if(vasue<=0){vasue=1;}
        ImageView pic = helper.getView(R.id.item_driver_to_apply_for_headpic);
        Glide.with(mContext).load(item.getPhotoUrl()).into(pic);
        helper.setText(R.id.item_driver_to_apply_for_driver_name,item.getCyzName())
                .setText(R.id.item_driver_to_apply_for_car_type,""+item.getCarType()+"/")
                .setText(R.id.item_driver_to_apply_for_tv_authentication_label,item.getStateShow())
                .setText(R.id.item_driver_to_apply_for_tv_regtime,""+vasue+"年")

                .setText(R.id.item_driver_to_apply_for_car_long,"车长"+item.getVlength()+"米/")
                .setText(R.id.item_driver_to_apply_for_car_weight,"载重"+item.getCarLoad()+"吨");


                RatingBar ratingBar = helper.getView(R.id.item_driver_to_apply_for_rb_level);
                // The rating is fixed at 5 for every row and does not depend on the item.
                ratingBar.setRating(Float.valueOf("5"));

        // The route line must be non-null, because its start and arrive addresses are read
        // directly into "start--arrive".
        DriverToApplyForPayload.Convey.Line line = item.getLine();

        helper.setText(R.id.item_driver_to_apply_for_address,line.getStartAddress() +"--"+line.getArriveAddress());
         helper.addOnClickListener(R.id.btn_agree);
         helper.addOnClickListener(R.id.btn_refused);
         helper.addOnClickListener(R.id.item_driver_to_apply_for_parent);

    }
}
