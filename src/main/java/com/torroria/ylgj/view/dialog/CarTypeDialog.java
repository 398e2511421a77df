/*
 * Presents the given type names as a grid and marks the currently selected one, checkType, with
 * the theme-bordered style. Selecting a cell passes its string to the CallBack registered through
 * setCallBack. The dialog is not dismissed on selection. It reuses dialog_car_type and
 * item_car_type, the same layouts CarLengthDialog uses.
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

public class CarTypeDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context context;
    private String[] typeAry;
    private GridView gridView;
    private String checkType;
    private CallBack callBack;

    /**
     * Stores the caller's array itself; changing its contents later affects what the adapter shows
     * once the grid redraws.
     */
    public CarTypeDialog(Context context,String checkType, String[] typeAry) {
        super(context, R.style.MyDialog);
        this.typeAry = typeAry;
        this.context = context;
        this.checkType = checkType;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_car_type, null);
        setContentView(view);

        gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new TypeAdapter());
        gridView.setOnItemClickListener(this);
        setCanceledOnTouchOutside(true);
        // Tapping outside or pressing back closes the dialog without calling the callback.
        setCancelable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used directly as the array index. The selection is reported only
        // when a callback is set, and the dialog stays visible either way.
        if(callBack!=null) callBack.carType(typeAry[position]);
    }

    public interface CallBack{
        void carType(String type);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            // A new cell is inflated only when there is none to recycle; otherwise the cached
            // Holder avoids another findViewById.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_car_type, null);
                holder.btn = convertView.findViewById(R.id.btn);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.btn.setText(typeAry[position]);
            // Only an exact string match is highlighted. For example, with checkType "厢式" only the
            // cell whose text is exactly "厢式" gets the theme style.
            if(typeAry[position].equals(checkType)){
                holder.btn.setBackgroundResource(R.drawable.shape_whiteb_themel_radius);
                holder.btn.setTextColor(context.getResources().getColor(R.color.cl_font_bg1));
            }else{
                // The non-selected style is set explicitly so a reused view does not keep the
                // highlight from another row.
                holder.btn.setBackgroundResource(R.drawable.shape_whiteb_grayl_radius);
                holder.btn.setTextColor(context.getResources().getColor(R.color.cl_black));
            }
            return convertView;
        }

        private class Holder {
            private TextView btn;
        }
    }
}
