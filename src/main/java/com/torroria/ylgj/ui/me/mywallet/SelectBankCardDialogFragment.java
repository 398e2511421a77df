/*
 * Shows a full-screen list of the current user's bank cards followed by an "add card" row, and
 * reports the chosen card through an Apollo event. afterCreate sets up the toolbar, state layout
 * and list first, then initData fetches the cards and moves the CapaLayout between loading,
 * content and error; tapping the error view fetches again. The card id given to newInstance marks
 * the matching row as checked. Picking a card emits "select_bank_card" with its entity and
 * dismisses the dialog, while picking the add row opens AddCardDialogFragment as a child dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SelectBankCardDialogFragment extends BaseFullDialogFragment {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.picturesDisplay)
    LinearLayout picturesDisplay;
    /**
     * Created along with the fragment, so initRecyclerView only attaches it; every successful load
     * replaces its whole list through setNewData.
     */
    Adapter mAdapter = new Adapter();
    /**
     * Values written to BankCardEntity.isCheck; PITCH_ON marks the card whose id came in through
     * newInstance.
     */
    public static final boolean PITCH_ON = true;
    public static final boolean UNSELECTED = false;

    /**
     * The id is stored under "bankCardId" and read back for each card in onNext; a null or empty
     * id leaves every row unchecked.
     */
    public static SelectBankCardDialogFragment newInstance(String bankCardId) {
        Bundle args = new Bundle();
        args.putString("bankCardId", bankCardId);
        SelectBankCardDialogFragment dialogFragment = new SelectBankCardDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // initData runs last because its callbacks use the state layout and adapter that the
        // earlier steps configure.
        init();
        initToolbar();
        initStateLayout();
        initRecyclerView();
        initData();
    }

    private void init() {
        picturesDisplay.setVisibility(View.VISIBLE);
    }

    private void initStateLayout() {
        // Retry path: initData first puts the layout back into its loading state and then requests
        // the list again.
        stateLayout.getErrorView().setOnClickListener(v -> {
            initData();
        });
    }

    private void initData() {
        stateLayout.toLoad();
        // Requests the card list for the logged-in user id; each callback below switches the state
        // layout.
        bind(getDataLayer().getFreightDataSource().getBankCardList(ConfigUser.getInstance().getUserId()))
                .subscribe(new Observer<BankCardListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BankCardListResult bankCardListResult) {
                        // A state of 0 counts as success; any other state shows the error view, as
                        // onError does, so the retry tap covers both cases.
                        if (bankCardListResult.getState() == 0) {
                            List<BankCardListResult.DataBean> data = bankCardListResult.getData();
                            ArrayList<BankCardEntity> items = new ArrayList<>();
                            // Content is shown even when the list is null or empty, and in that
                            // case the list holds only the add row.
                            stateLayout.toContent();
                            if (data != null && data.size() > 0) {
                                for (BankCardListResult.DataBean bean : data) {
                                    BankCardEntity e = new BankCardEntity();
                                    e.bankCardName = bean.getBankName();
                                    e.cardNumber = bean.getCardNo();
                                    e.type = BankCardEntity.TYPE_BANK_CARD;
                                    //非空判断
                                    String bankCardId = getArguments().getString("bankCardId");
                                    // With an empty id, isCheck keeps its default false. Otherwise
                                    // each card is compared to it: with id "7", only the card
                                    // whose getId() is "7" gets PITCH_ON.
                                    if (!TextUtils.isEmpty(bankCardId)) {
                                        if (bean.getId().equals(bankCardId)) {
                                            e.isCheck = PITCH_ON;
                                        } else {
                                            e.isCheck = UNSELECTED;
                                        }
                                    }
                                    e.bankCardID = bean.getId();
                                    items.add(e);
                                }
                                // Both branches end with the add row, so the list always has at
                                // least one item and the add row is always last.
                                BankCardEntity e = new BankCardEntity();
                                e.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                items.add(e);
                                mAdapter.setNewData(items);
                            } else {
                                BankCardEntity e = new BankCardEntity();
                                e.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                items.add(e);
                                mAdapter.setNewData(items);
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
        toolbar.backMode(this, "选择银行卡");
    }

    private void initRecyclerView() {
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                handleItemClick(adapter, position)
        );
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        // The position indexes the adapter's data directly. The item type picks the action, and an
        // item of any other type does nothing.
        BankCardEntity entity = (BankCardEntity) adapter.getData().get(position);
        if (entity.getItemType() == BankCardEntity.TYPE_BANK_CARD) {
            // Listeners get the whole entity, including bankCardID, name and card number, and the
            // picker closes right after.
            Apollo.emit("select_bank_card", entity);
            dismiss();
        } else if (entity.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            AddCardDialogFragment dialogFragment = new AddCardDialogFragment();
            // Shown with the child fragment manager, so the add dialog is nested inside this one.
            dialogFragment.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Apollo calls this when the "bank_card_add_clos" event is emitted, and it closes the picker.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    /**
     * Maps each item type to its row layout; convert only fills in card rows.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {
        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.TYPE_BANK_CARD, R.layout.item_select_bank_card);
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            // The add row is bound by its layout alone. A card row gets the check or no-check icon
            // from isCheck and a label such as "Name(1234)" for name "Name" and number "1234".
            if (item.getItemType() == BankCardEntity.TYPE_BANK_CARD) {
                if (item.isCheck) {
                    helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_check));
                } else {
                    helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_no_check));
                }
                helper.setText(R.id.tv_bank_card_name, item.bankCardName + "(" + item.cardNumber + ")");
            }
        }
    }

    /**
     * Row model for the adapter. The type defaults to TYPE_OPENED, which has no layout registered,
     * and initData sets the type of every item it builds.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_BANK_CARD = 0;
        static final int TYPE_ADD_BANK_CARD = 1;
        static final int TYPE_OPENED = 2;
        public int type = TYPE_OPENED;
        public String bankCardName;
        public String cardNumber;
        public String bankCardID;
        public boolean isCheck;

        @Override
        public int getItemType() {
            return type;
        }
    }
}
