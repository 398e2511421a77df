/*
 * Shows a grid of caller-supplied options, with the entry equal to checkType drawn in the
 * highlighted theme style. Tapping a cell reports that string to the CallBack set through
 * setCallBack. The dialog stays open after a tap, so closing it or showing a new selection is up
 * to the caller. It uses the same layouts as CarTypeDialog.
 */
package com.torroria.ylgj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torroria.hzd.R;

public class CarLengthDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context context;
    private String[] typeAry;
    private GridView gridView;
    private String checkType;
    private CallBack callBack;

    /**
     * checkType may match no entry, or be null, in which case no cell is highlighted. The typeAry
     * array is used directly rather than copied.
     */
    public CarLengthDialog(Context context, String checkType,String[] typeAry) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.checkType = checkType;
        this.typeAry = typeAry;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_car_type, null);
        setContentView(view);

        gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new TypeAdapter());
        gridView.setOnItemClickListener(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into typeAry because getItemId returns the position
        // unchanged. A tap is dropped when no callback is set.
        if (callBack != null) callBack.carType(typeAry[position]);
    }

    private class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The number of cells equals the array length; an empty array shows an empty grid.
            return typeAry.length;
        }

        @Override
        public Object getItem(int position) {
            return typeAry[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycled cells carry their Holder as a tag, so the lookup by id happens only when a
            // cell is first inflated.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_car_type, null);
                holder.btn = convertView.findViewById(R.id.btn);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.btn.setText(typeAry[position]);
            // The comparison is called on the array entry, so a null entry would throw here. A
            // null checkType just means this branch is never taken.
            if (typeAry[position].equals(checkType)) {
                holder.btn.setBackgroundResource(R.drawable.shape_whiteb_themel_radius);
                holder.btn.setTextColor(context.getResources().getColor(R.color.cl_font_bg1));
            } else {
                // Both branches set the background and the text color, so a recycled cell never
                // keeps the highlight from an earlier position.
                holder.btn.setBackgroundResource(R.drawable.shape_whiteb_grayl_radius);
                holder.btn.setTextColor(context.getResources().getColor(R.color.cl_black));
            }
            return convertView;
        }

        private class Holder {
            private TextView btn;
        }
    }

    public interface CallBack {
        void carType(String type);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
