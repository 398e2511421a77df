/*
 * Modal two-button dialog whose presses on cancle or agreen are passed to a listener set with
 * setOnClickListener. It cannot be closed by touching outside or by the back key. It never
 * dismisses itself, so the listener has to close it.
 */
package com.torroria.ylgj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.torroria.hzd.R;

public class CancleBxDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickListener onClickListener;
    private Button cancleBtn,agreenBtn;

    public CancleBxDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init(){
        View view= View.inflate(context, R.layout.dialog_cancle_bx,null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        cancleBtn=view.findViewById(R.id.cancle);
        agreenBtn=view.findViewById(R.id.agreen);

        cancleBtn.setOnClickListener(this);
        agreenBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                // A press made before setOnClickListener is called is ignored, and the dialog
                // stays open.
                if(onClickListener!=null) onClickListener.cancle();
                break;
            case R.id.agreen:
                if(onClickListener!=null) onClickListener.agreen();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns both buttons into no-ops.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void cancle();
        void agreen();
    }
}
