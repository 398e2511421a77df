/*
 * Lets the user pick a goods type from a hot grid or a history grid, enter a weight or volume for
 * it, and post the finished item on the event bus before closing. The screen has two panels: a
 * type panel with both grids and the add-type field, and a value panel. Picking an item switches
 * to the value panel, and back switches back before it finishes the screen. The presenter loads,
 * adds and deletes types and replies through getGoodsTypeListResult, addGoodsTypeResult and
 * delGoodsTypeResult. After each add or delete the list is reloaded. The chosen item lives in
 * mInitItem, which both grids and the confirm handler share.
 */
package com.torroria.publish.ui.select_goods_type;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.hzd.R;
import com.torroria.publish.R2;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.select_goods_type.adapter.GoodsTypeAdapter;
import com.torroria.publish.ui.select_goods_type.adapter.HistoryGoodsTypeAdapter;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mpublish/select/goods_type")
public class GoodsTypeSelectActivity extends BaseActivity<GoodsTypeContract.P>
    implements GoodsTypeContract.V {

  /**
   * The route's selection kind; it decides getDZType and is copied onto the chosen item.
   */
  @Autowired(name = "TYPE") String mSelectType;
  /**
   * May be null or empty, in which case the presenter uses the signed-in user's id.
   */
  @Autowired(name = "shipperId") String shipperId;
  /**
   * The item last picked in either grid; the confirm handler fills in its weight or volume and
   * posts it, so a pick must come first.
   */
  private GoodsTypeModel mInitItem;
  @BindView(R2.id.topBar) QMUITopBarLayout toolbar;
  @BindView(R2.id.etType) EditText etType;
  @BindView(R2.id.tvAdd) TextView tvAdd;
  @BindView(R2.id.rvHistory) RecyclerView rvHistory;
  @BindView(R2.id.rvHot) RecyclerView rvHot;
  @BindView(R2.id.tvHistory) TextView tvHistory;
  private GoodsTypeAdapter mAdapter;
  private HistoryGoodsTypeAdapter mHistoryGoodsTypeAdapter;
  /**
   * These lists are handed to the adapters once and then cleared and refilled in place, so
   * notifyDataSetChanged is enough to show new data.
   */
  private List<GoodsTypeModel> mItems = new ArrayList<>();
  private List<GoodsTypeModel> mHistoryItems = new ArrayList<>();
  @BindView(R2.id.ll_goods_type) LinearLayout mLlGoodsType;
  @BindView(R2.id.ll_goods_value) LinearLayout mLlGoodsValue;
  @BindView(R2.id.et_goods_weight) CustomEditText mEtGoodsWeight;
  @BindView(R2.id.et_goods_volume) CustomEditText mEtGoodsVolume;

  @Override protected int setLayoutResId() {
    return R.layout.publish_activity_goods_type;
  }

  @Override protected void initToolbar() {
    StatusBarUtil.immersive(getHostActivity());
    StatusBarUtil.setPaddingSmart(getHostActivity(),toolbar);
    toolbar.setTitle("货物类型");
    QMUIAlphaImageButton leftBackImageButton = toolbar.addLeftBackImageButton();
    leftBackImageButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        goBack();
      }
    });
  }

  @Override public void onBackPressed() {
    goBack();
  }

  /**
   * Back from the value panel returns to the type panel and hides the keyboard instead of leaving;
   * only back from the type panel finishes the screen.
   */
  private void goBack() {

    if (mLlGoodsValue.getVisibility() == View.VISIBLE) {
      mLlGoodsValue.setVisibility(View.GONE);
      mLlGoodsType.setVisibility(View.VISIBLE);
      closeInput();
    } else {
      finish();
    }
  }

  protected void closeInput() {
    if (getWindow().peekDecorView() != null) {
      KeyboardUtils.hideSoftInput(this);
    }
  }

  @Override protected void initView() {
    // The presenter must be set before getList, which skips the request while getP() is null.
    setP(new GoodsTypePresenter(this));

    initRecyclerView();
    getList();
    mEtGoodsWeight.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Limits the decimal part to two digits: typing 12.345 splits into 12 and 345 and is
      // rewritten as 12.34 with the caret at the end.
      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s = mEtGoodsWeight.getText().toString().trim();
        if (s.contains(".")) {
          String[] split = s.split("\\.");
          if (split.length > 1) {
            if (split[1].length() > 2) {
              // The watcher is detached while setText runs so the rewrite does not call this
              // method again.
              mEtGoodsWeight.removeTextChangedListener(this);
              String string = split[0] + "." + split[1].substring(0, 2);
              mEtGoodsWeight.setText(string);
              mEtGoodsWeight.setSelection(string.length());
              mEtGoodsWeight.addTextChangedListener(this);
            }
          }
        }

      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
    mEtGoodsVolume.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Same two-decimal limit as the weight field, e.g. 3.141 becomes 3.14.
      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s = mEtGoodsVolume.getText().toString().trim();
        if (s.contains(".")) {
          String[] split = s.split("\\.");
          if (split.length > 1) {
            if (split[1].length() > 2) {
              mEtGoodsVolume.removeTextChangedListener(this);
              String string = split[0] + "." + split[1].substring(0, 2);
              mEtGoodsVolume.setText(string);
              mEtGoodsVolume.setSelection(string.length());
              mEtGoodsVolume.addTextChangedListener(this);
            }
          }
        }
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override protected void onPause() {
    super.onPause();
    QMUIKeyboardHelper.hideKeyboard(toolbar);
  }

  private void initRecyclerView() {
    mAdapter = new GoodsTypeAdapter();
    mAdapter.setNewData(mItems);
    // Four cells per row, with 10 dp spacing from the decoration below.
    rvHot.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
    rvHot.setAdapter(mAdapter);
    rvHot.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10f)));
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        @SuppressWarnings("RedundantCast") GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
        if (item == null) {
          return;
        }
        // The clicked item is checked, and the previous pick is unchecked only when it is a
        // different object, so clicking the same item twice leaves it checked.
        if (!item.isChecked()) {
          item.setChecked(true);
        }
        if (mInitItem != null && mInitItem != item) {
          mInitItem.setChecked(false);
        }
        mInitItem = item;
        // The route's TYPE value travels with the item when it is later posted.
        mInitItem.setType(mSelectType);
        mLlGoodsValue.setVisibility(View.VISIBLE);
        mLlGoodsType.setVisibility(View.GONE);
      }
    });

    mHistoryGoodsTypeAdapter = new HistoryGoodsTypeAdapter();
    mHistoryGoodsTypeAdapter.setNewData(mHistoryItems);
    rvHistory.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
    rvHistory.setAdapter(mHistoryGoodsTypeAdapter);
    rvHistory.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10f)));
    mHistoryGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        @SuppressWarnings("RedundantCast") GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
        if (item == null) {
          return;
        }
        if (!item.isChecked()) {
          item.setChecked(true);
        }
        if (mInitItem != null && mInitItem != item) {
          mInitItem.setChecked(false);
        }
        mInitItem = item;
        // Redraws the history grid so the new and cleared check marks show.
        adapter.notifyDataSetChanged();
        mInitItem.setType(mSelectType);
        mLlGoodsValue.setVisibility(View.VISIBLE);
        mLlGoodsType.setVisibility(View.GONE);
      }
    });
    // A child-view click in a history cell asks to delete that type instead of selecting it.
    mHistoryGoodsTypeAdapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            @SuppressWarnings("RedundantCast") GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
            if (item == null) {
              return;
            }
            tryDeleteItem(item);
          }
        });
    mHistoryGoodsTypeAdapter.setNewData(mHistoryItems);
  }

  @Override public String getSelectType() {
    return mSelectType;
  }

  @Override public int getDZType() {
    // TAG_COMMODITIES_GOODS maps to 2 and anything else, null included, maps to 1; equals on the
    // literal avoids a null check.
    return "TAG_COMMODITIES_GOODS".equals(getSelectType()) ? 2 : 1;
  }

  // 获取货物列表结果
  @Override public void getGoodsTypeListResult(boolean success, GoodsTypeListResult goodsTypeList) {
    // Both lists are rebuilt from fresh models holding only id and name: hot entries fill the grid
    // list and add entries fill the history list, and a null section leaves its list empty.
    // mInitItem then no longer points at a listed object.
    if (success) {
      mItems.clear();
      mHistoryItems.clear();
      if (goodsTypeList.getData().getHot() != null) {
        for (GoodsTypeListResult.DataBean.HotBean b : goodsTypeList.getData().getHot()) {
          GoodsTypeModel goodsTypeModel = new GoodsTypeModel();
          goodsTypeModel.setId(b.getId());
          goodsTypeModel.setName(b.getGoodsType());
          mItems.add(goodsTypeModel);
        }
      }
      if (goodsTypeList.getData().getAdd() != null) {
        for (GoodsTypeListResult.DataBean.HotBean b : goodsTypeList.getData().getAdd()) {
          GoodsTypeModel goodsTypeModel = new GoodsTypeModel();
          goodsTypeModel.setId(b.getId());
          goodsTypeModel.setName(b.getGoodsType());
          mHistoryItems.add(goodsTypeModel);
        }
      }
      refView();
    }
  }

  private void refView() {
    mAdapter.notifyDataSetChanged();
    mHistoryGoodsTypeAdapter.notifyDataSetChanged();
    // The history header shows only when there are history entries; the grid's visibility is
    // VISIBLE in both branches.
    if (mHistoryItems.size() > 0) {
      rvHistory.setVisibility(View.VISIBLE);
      tvHistory.setVisibility(View.VISIBLE);
    } else {
      rvHistory.setVisibility(View.VISIBLE);
      tvHistory.setVisibility(View.GONE);
    }
  }

  // 添加货物类型的结果
  @Override public void addGoodsTypeResult(boolean success) {
    if (success) {
      // Clears the input, then reloads so the new type appears in the grids.
      etType.setText("");
      getList();
    }
  }

  //  监听 删除货物类型事件
  @Override public void delGoodsTypeResult(boolean success, GoodsTypeModel goodsType) {
    if (success) {
      // The deleted type is matched to the pick by name, not by object; on a match the pick's name
      // is blanked, and the pick is posted either way.
      if (mInitItem!=null){
        if (goodsType.getName().equals(mInitItem.getName())){
          mInitItem.setName("");
        }
        EventBusUtil.post(mInitItem);
      }
      showToast("删除成功");
      getList();
    }
  }

  @Override public String getInputType() {
    // Appending an empty string turns the Editable into a String.
    return etType.getText() + "";
  }

  private void getList() {
    // No request is made until the presenter is set.
    if (getP() != null) {
      getP().getGoodsTypeList(shipperId);
    }
  }

  @SuppressLint("DefaultLocale")
  @OnClick({ R2.id.tvAdd, R2.id.btn_confirm }) public void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.tvAdd) {
      if (getP() != null) {
        getP().addGoodsType(shipperId);
      }
    } else if (i == R.id.btn_confirm) {
      // type holds the weight text and parentId holds the volume text.
      String type = null;
      if (mEtGoodsWeight.getText() != null) {
        type = mEtGoodsWeight.getText().toString().trim();
      }

      String parentId = null;
      if (mEtGoodsVolume.getText() != null) {
        parentId = mEtGoodsVolume.getText().toString().trim();
      }
      // At least one of the two fields must be filled in.
      if (TextUtils.isEmpty(type) && TextUtils.isEmpty(parentId)) {
        ToastUtils.showShort("输入货物重量或者体积,至少一项");
        return;
      }
      boolean isRight = false;
      // Each value is kept only if it parses to a number above zero. For example, weight 0 with
      // volume 1.5 stores only the volume and still confirms. Text that does not parse counts as
      // 0.
      if (!TextUtils.isEmpty(type) && parseOrZero(type) > 0) {
        mInitItem.setWeight(type);
        isRight = true;
      }
      if (!TextUtils.isEmpty(parentId) && parseOrZero(parentId) > 0) {
        mInitItem.setVolume(parentId);
        isRight = true;
      }

      // The item is posted and the screen closed only when at least one value was accepted;
      // otherwise a toast is shown and the screen stays open.
      if (isRight) {
        EventBusUtil.post(mInitItem);
        finish();
      } else {
        ToastUtils.showShort("请输入正确货物重量或者体积数量");
      }
    }
  }

  /**
   * Returns 0 for text that is not a number, so the caller's greater-than-zero test rejects it.
   */
  private static double parseOrZero(String s) {
    try {
      return Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private void tryDeleteItem(GoodsTypeModel item) {
    DialogUtil.showDialogNoTitle(this, "确定删除" + item.getName() + "?",
        new TorroRiaDialogAction.ActionListener() {
          @Override public void onClick(QMUIDialog dialog, int which) {
            dialog.dismiss();
            // The dialog is dismissed for every button; button index 0 deletes nothing, and any
            // other index deletes the item.
            if (which != 0) {
              delGoodsType(item);
            }
          }
        });
  }

  private void delGoodsType(GoodsTypeModel item) {
    if (getP() != null) {
      getP().delGoodsType(item, shipperId);
    }
  }
}
