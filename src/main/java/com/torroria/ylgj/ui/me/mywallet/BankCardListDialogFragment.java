/*
 * Full-screen dialog that lists the user's bank cards, followed by one add-card row. afterCreate
 * prepares the toolbar, loading dialog, state layout and list, and loads data last. initData
 * fetches the cards, rebuilds the list and records in doYouHaveABankCard whether any card came
 * back. An add-card tap then opens AddCardDialogFragment directly. With no cards yet, it first
 * asks the server about the wallet password and opens either password setup or identity
 * verification. Two received events close the dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.ui.threePartiesPay.IdentityVerificationNewFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BankCardListDialogFragment extends BaseFullDialogFragment {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;

    /**
     * Created once with the fragment and refilled by setNewData on each load, so the list view
     * keeps the same adapter across retries.
     */
    Adapter mAdapter = new Adapter();
    /**
     * Set on each successful load and false until the first one, so an add-card tap before then
     * takes the password-status path.
     */
    boolean doYouHaveABankCard = false;
    public static final boolean PITCH_ON = true;
    public static final boolean UNSELECTED = false;

    /**
     * These are the values of the reply's verification state: 0 leads to password setup, 1 to
     * identity verification, and anything else to an error toast.
     */
    public static final int INEXISTENCE_WALLET_PASSWORD = 0;
    public static final int EXIST_WALLET_PASSWORD = 1;


    /**
     * type picks the row layout. Only TYPE_BANK_CARD and TYPE_ADD_BANK_CARD have layouts registered
     * in Adapter, and TYPE_OPENED is just the field's default.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_BANK_CARD = 0;
        static final int TYPE_ADD_BANK_CARD = 1;
        static final int TYPE_OPENED = 2;

        public String bankCardName;
        public String bankCardID;
        public int cardType;
        /**
         * cardNo and cardNumber are both set from the server's card number, and the row shows
         * cardNo.
         */
        public String cardNo;
        public String cardLogImg;
        public String cardNumber;
        public boolean isCheck;
        public int type = TYPE_OPENED;

        /**
         * BaseMultiItemQuickAdapter uses this value to pick the row layout registered for it.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    @Override
    public void afterCreate(Bundle onSavedInstanceState) {
        initToolbar();
        initDialog();
        initStateLayout();
        initRecyclerView();
        // Runs after the list is wired to its adapter, so the result shows as soon as it arrives.
        initData();

    }

    /**
     * Shown only while the password-status request is pending.
     */
    private MaterialDialog mDialog;

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }


    private void initStateLayout() {
        // Tapping the error view reruns the whole load, including the switch back to the loading
        // view.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void initData() {
        // The loading view replaces any error view from a previous attempt until the reply
        // arrives.
        stateLayout.toLoad();
        bind(getDataLayer().getFreightDataSource().getBankCardList(ConfigUser.getInstance().getUserId()))
                .subscribe(new io.reactivex.Observer<BankCardListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankCardListResult result) {
                        // Only state 0 counts as success; any other state, like a request error,
                        // shows the error view so the user can retry.
                        if (result.getState() == 0) {
                            List<BankCardListResult.DataBean> dataArray = result.getData();
                            // For example, two cards from the server give three rows: the two
                            // cards, then the add-card row. A null or empty list gives the
                            // add-card row alone.
                            if (dataArray != null && dataArray.size() > 0) {
                                stateLayout.toContent();
                                doYouHaveABankCard = true;
                                List<BankCardEntity> d = new ArrayList<>();
                                for (BankCardListResult.DataBean dataItem : dataArray) {
                                    BankCardEntity i = new BankCardEntity();
                                    i.bankCardName = dataItem.getBankName();
                                    i.cardNumber = dataItem.getCardNo();
                                    // Cards from the server are shown with the TYPE_BANK_CARD layout.
                                    i.type = BankCardEntity.TYPE_BANK_CARD;
                                    i.bankCardID = dataItem.getId();
                                    i.cardNo = dataItem.getCardNo();
                                    i.cardType = dataItem.getCardType();
                                    i.cardLogImg = dataItem.getCardLogImg();
                                    d.add(i);
                                }
                                // The add-card row is appended after the loop, so it sits below
                                // every card.
                                BankCardEntity r = new BankCardEntity();
                                r.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                d.add(r);
                                // setNewData replaces the whole list, so a retry never duplicates
                                // rows.
                                mAdapter.setNewData(d);
                            } else {
                                // 没有银行卡的数据
                                stateLayout.toContent();
                                // Cleared here as well, so a reload that finds no cards sends
                                // add-card taps back through the password-status check.
                                doYouHaveABankCard = false;
                                List<BankCardEntity> d = new ArrayList<>();
                                BankCardEntity r = new BankCardEntity();
                                r.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                d.add(r);
                                mAdapter.setNewData(d);
                            }

                        } else {
                            stateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initToolbar() {
        toolbar.backMode(this, "银行卡");
    }

    private void initRecyclerView() {
        // Each tap reaches handleItemClick with the adapter position of the tapped row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, position);
            }
        });
        RecyclerView rv = recyclerview;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
    }

    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        // The cast holds because the adapter is typed to BankCardEntity rows.
        BankCardEntity item = (BankCardEntity) adapter.getData().get(position);
        // Card rows have no action here; only the add-card row starts a flow.
        if (item.getItemType() == BankCardEntity.TYPE_BANK_CARD) {

        } else if (item.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            //还没有银行卡时先查询支付密码状态，否则直接添加银行卡
            if (!doYouHaveABankCard) {
                checkPaymentCodeExist();
            } else {
                //添加银行卡的信息界面
                new AddCardDialogFragment().show(getChildFragmentManager(), null);
            }

        }
    }

    /**
     * Maps each entity type to its row layout. convert fills only card rows, because the add-card
     * row carries no data.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {
        public Adapter() {
            super(new ArrayList<BankCardEntity>());
            addItemType(BankCardEntity.TYPE_BANK_CARD, R.layout.w_item_wallet_list_bank_card);
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_list_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            if (item.getItemType() == BankCardEntity.TYPE_BANK_CARD) {
                helper.setText(R.id.bankCardNumber, item.cardNo);
                // Glide loads the bank logo into the row's image view using this fragment's
                // context.
                Glide.with(BankCardListDialogFragment.this.getContext()).load(item.cardLogImg).into((ImageView) helper.getView(R.id.img_bankCard));

                // cardType 1 or 2 picks the label. Any other value sets nothing, so a recycled row
                // keeps whatever label its layout or previous binding left.
                if (item.cardType == 1) {
                    helper.setText(R.id.tv_typeOfBankCard, "借记卡");
                } else if (item.cardType == 2) {
                    helper.setText(R.id.tv_typeOfBankCard, "信用卡");
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
    }


    //查询支付密码状态

    private void checkPaymentCodeExist() {

        // Without a user id no request is sent; a toast is shown and login() is called instead.
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
        } else {
            // The loading dialog stays up until the reply or the error arrives, and both handlers
            // dismiss it.
            mDialog.show();
            UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
            body.setAppType(1);
            body.setUserId(userId);
            bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(body))
                    .subscribe(new Observer<UserPayPasswordStatusResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserPayPasswordStatusResult result) {

                            // An outer state of 0 means the request succeeded, and only then is
                            // the verification state read; otherwise the server's message is
                            // shown.
                            int state = result.getState();
                            mDialog.dismiss();
                            if (state == 0) {
                                switch (result.getVerificationState()) {
                                    case INEXISTENCE_WALLET_PASSWORD:
                                        //首先添加支付密码
                                        SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null).show(getChildFragmentManager(), null);
                                        break;
                                    case EXIST_WALLET_PASSWORD:
                                        //跳转身份验证界面
                                        IdentityVerificationNewFragment.newInstance("through_the_purse_passInto").show(getChildFragmentManager(), null);
                                        break;
                                    // A verification state other than 0 or 1 gets the same toast
                                    // as a request error.
                                    default:
                                        ToastUtil.show("请检查您的网络!");
                                        break;
                                }

                            } else {
                                ToastUtil.show(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDialog.dismiss();
                            ToastUtil.show("请检查您的网络!");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Closes this dialog when an event with this tag is received; AddCardDialogFragment listens
     * for the same tag.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    /**
     * A write_off_completion event also closes this dialog.
     */
    @Receive("write_off_completion")
    public void closeAllFragment() {
        dismiss();
    }

}
