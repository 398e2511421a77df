/*
 * Full-screen notice about cardholder details whose text depends on a mode string that newInstance
 * stores under the key "isGetCard". In GET mode it says only the current holder's cards can be
 * bound, and it shows the change-name button together with the view bound as views. In NOT mode it
 * only advises matching details and hides both. "Got it" closes the notice, and change-name opens
 * the wallet cancellation dialog and then closes this one.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

/*
持卡人信息提示框
* */
public class CardHolderMessageDialog extends BaseFullDialogFragment {
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_konw)
    TextView tvKonw;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_backgroud)
    RelativeLayout rlBackgroud;
    /**
     * The two accepted values for newInstance; any other value, or null, leaves the layout's
     * default text and visibility untouched.
     */
    public static final String CARD_HOLDER_MESSAGE_GET = "card_holder_message_get";
    public static final String CARD_HOLDER_MESSAGE_NOT = "card_holder_message_not";

    @Override
    public void afterCreate(Bundle savedState) {
        initDate();

    }

    /**
     * 初始化
     *
     * @param string CARD_HOLDER_MESSAGE_GET 或 CARD_HOLDER_MESSAGE_NOT
     */
    public static CardHolderMessageDialog newInstance(String string) {
        Bundle args = new Bundle();
        // The dialog must be created through this method, because initDate reads this argument and
        // would fail without an arguments bundle.
        args.putString("isGetCard", string);
        CardHolderMessageDialog fragment = new CardHolderMessageDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cardholder_information_get;
    }

    @OnClick({R.id.tv_konw, R.id.tv_change_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_konw:
                dismiss();
                break;
            case R.id.tv_change_name:
                // The new dialog is shown before dismiss, while this fragment is still attached
                // and its fragment manager can be reached.
                new CancellationPurseDialogFragment().show(getFragmentManager(),null);
                dismiss();
                break;
        }
    }

    private void initDate() {
        // Alpha runs from 0 to 255, so 200 makes the background about 78 percent opaque.
        rlBackgroud.getBackground().setAlpha(200);
        String string = getArguments().getString("isGetCard");
        // The two checks are independent, and equals on the constant also copes with a null
        // argument.
        if (CARD_HOLDER_MESSAGE_GET.equals(string)) {
            tvMessage.setText("为了您的资金安全，只能绑定当前持卡人的银行卡，如需绑定其他人的银行卡，请更换实名信息");
            tvChangeName.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
        }
        if (CARD_HOLDER_MESSAGE_NOT.equals(string)) {
            tvMessage.setText("为了您的资金安全，在绑定银行卡时，持卡人信息最好与认证时身份信息一致");
            tvChangeName.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
        }
    }
}
