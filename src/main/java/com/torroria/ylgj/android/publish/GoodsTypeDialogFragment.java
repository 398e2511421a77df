/*
 * Shows a full-screen dialog that lists the current user's goods types in a grid. The user can
 * pick one type, add a new one or delete a removable one, and the picked name is published through
 * Apollo under the tag given at creation. newInstance stores the tag and the name to pre-check;
 * afterCreate then reads them, sets up the views and loads the list. Each load turns server
 * entries into Item objects and records the item matching the checked name as mInitItem, which
 * both selection and deletion consult. A successful add or delete on the server triggers a fresh
 * load.
 */
package com.torroria.ylgj.android.publish;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.util.DialogUtil;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.GridItemDecoration;
import com.torroria.ylgj.model.AddGoodsTypeBody;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.GoodsTypeListResult;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsTypeDialogFragment extends BaseFullDialogFragment {
  /**
   * These are the argument keys written by newInstance and read back in receiveParams.
   */
  public static final String ARG_CHECKED_TYPE = "arg_checked_type";
  public static final String ARG_TAG = "arg_tag";
  /**
   * The adapter is created with the field, so it already exists when initRecyclerView attaches it
   * and when fetchContent replaces its data.
   */
  private Adapter mAdapter = new Adapter();
  /**
   * This list is only given to the adapter as its first data; every completed load replaces it
   * through setNewData.
   */
  private List<GoodsTypeDialogFragment.Item> mItems = new ArrayList<>();
  // 选中的类型
  String mCheckedType;
  @BindView(cn.torroria.wallet.R.id.toolbar)
  SimpleToolBar mToolbar;
  @BindView(com.torroria.hzd.R.id.rcv_car_type)
  RecyclerView mRcvCarType;
  // 回调 tag
  private String mTag;
  // 当前选中的Item
  private GoodsTypeDialogFragment.Item mInitItem;
  @BindView(com.torroria.hzd.R.id.state_layout)
  CapaLayout mCapaLayout;
  /**
   * Created in initProgress; submit checks whether it is showing to ignore a second add while one
   * is still pending.
   */
  private MaterialDialog mProgress;

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    init();
    fetchContent();
  }

  /**
   * Either argument may be null; a null checkedType matches no item, because String.equals(null)
   * is false, so nothing is pre-checked.
   */
  public static GoodsTypeDialogFragment newInstance(String tag, String checkedType) {

    Bundle args = new Bundle();
    args.putString(ARG_CHECKED_TYPE, checkedType);
    args.putString(ARG_TAG, tag);
    GoodsTypeDialogFragment fragment = new GoodsTypeDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * receiveParams comes first because the later steps and the first load depend on the tag and
   * checked type it reads.
   */
  private void init() {
    receiveParams();
    initToolbar();
    initProgress();
    initCapaLayout();
    initRecyclerView();
  }

  private void initCapaLayout() {
    // Tapping the error view retries the same load.
    mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fetchContent();
      }
    });
  }

  private void initProgress() {
    mProgress = OrderStateSettings.createLoadingDialog(getActivity());
  }

  private void receiveParams() {
    // Arguments are expected to be non-null, which holds only when the fragment comes from
    // newInstance; otherwise this throws NullPointerException.
    Bundle arguments = getArguments();
    mCheckedType = arguments.getString(ARG_CHECKED_TYPE);
    mTag = arguments.getString(ARG_TAG);
  }

  private void initToolbar() {
    mToolbar.backMode(this, "货物类型");
    mToolbar.rightText("添加类型");
    // The toolbar's right text opens the add-type input dialog.
    mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onAddClick();
      }
    });
  }

  private void initRecyclerView() {
    // The grid has four columns with 10dp spacing between cells.
    mRcvCarType.setLayoutManager(new GridLayoutManager(getContext(), 4));
    mRcvCarType.setAdapter(mAdapter);
    mRcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsTypeDialogFragment.Item item = (GoodsTypeDialogFragment.Item) adapter.getItem(position);
        if (item == null) {
          return;
        }
        // This keeps a single selection: the tapped item is checked and the previous mInitItem is
        // unchecked. For example, tapping B while A is recorded leaves only B checked.
        if (!item.checked) {
          item.checked = true;
        }
        if (mInitItem != null && mInitItem != item) {
          mInitItem.checked = false;
        }
        // 赋值当前被选中的Item
        mInitItem = item;
        adapter.notifyDataSetChanged();
        // Subscribers to mTag receive the chosen name, and the dialog closes right after.
        Apollo.emit(mTag, mInitItem.name);//发布通知
        dismiss();
      }
    });

    // Child clicks come only from iv_remove, which convert registers, so this path always means
    // delete.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsTypeDialogFragment.Item item = (GoodsTypeDialogFragment.Item) adapter.getItem(position);
        if (item == null) {
          return;
        }
        tryDeleteItem(item);
      }
    });

    // Gives the adapter its starting list before any load finishes.
    mAdapter.setNewData(mItems);
  }

  /**
   * 删除类型
   */
  private void tryDeleteItem(GoodsTypeDialogFragment.Item item) {
    OrderStateSettings.createDialog(getActivity(), "提示", "确定删除" + item.name + "?", null, "删除",
      new OrderStateSettings.DialogCallback() {
        @SuppressLint("CheckResult")
        @Override
        public void onPositive(@NonNull MaterialDialog dialog, int which) {
          // The delete request is sent only when the callback reports which equal to 1.
          if (which == 1) {
            bind(getDataLayer().getFreightDataSource().deleteGoodsType(String.valueOf(item.id))) //
              .subscribe(new Consumer<Entry>() {
                @Override
                public void accept(Entry entry) throws Exception {
                  // 删除的是当前选中的类型时通知清空
                  if (mInitItem != null && item.name.equals(mInitItem.name)) {
                    mInitItem.name = ""; // 删除的名字置空
                    Apollo.emit(mTag, mInitItem.name);// 发布通知
                  }
                  ToastUtils.showShort("删除成功");
                  // Reloads so the deleted type disappears from the grid and mInitItem is
                  // recalculated.
                  fetchContent();
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  // A failed delete only shows the error message; the list is left as it is.
                  ToastUtils.showShort(throwable.getMessage());
                }
              });
          }
        }
      }).show();
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
  }

  public void onAddClick() {
    // The text is read from the builder when confirm is pressed and passed as is to trySubmit, so
    // an empty entry is still sent.
    TorroRiaDialog.EditTextDialogBuilder builder = DialogUtil.showEditDialog(getActivity(), "新增货物类型", "请输入货物类型(4字以内)", 1);
    builder.addAction("取消", new TorroRiaDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
      }
    }).addAction("确定", new TorroRiaDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        trySubmit(builder.getInputText());
        dialog.dismiss();
      }
    }).create().show();
  }

  private void fetchContent() {
    // Shows the loading state while the request runs; the subscriber later switches it to content
    // or error.
    mCapaLayout.toLoad();
    bind(getDataLayer().getFreightDataSource().getGoodsTypeList(ConfigUser.getInstance().getUserId()))
      .map(new Function<GoodsTypeListResult, List<GoodsTypeListResult.DataBean>>() {
        @Override
        public List<GoodsTypeListResult.DataBean> apply(@NonNull GoodsTypeListResult goodsTypeListResult) throws Exception {
          return goodsTypeListResult.getData();
        }
      })
      .flatMapIterable(new Function<List<GoodsTypeListResult.DataBean>, Iterable<GoodsTypeDialogFragment.Item>>() {
        @Override
        public Iterable<GoodsTypeDialogFragment.Item> apply(@NonNull List<GoodsTypeListResult.DataBean> dataBeans) throws Exception {
          List<GoodsTypeDialogFragment.Item> items = new ArrayList<>();
          for (GoodsTypeListResult.DataBean dataBean : dataBeans) {
            GoodsTypeDialogFragment.Item item = new GoodsTypeDialogFragment.Item();
            item.id = dataBean.getId();
            item.name = dataBean.getTypeName();
            // Any nonzero custom value makes the item's remove icon visible.
            item.removable = dataBean.getCustom() == 0 ? false : true;
            // When no name matches, mInitItem keeps whatever value it had before this load.
            if (item.name.equals(mCheckedType)) {
              item.checked = true;
              mInitItem = item;
            }
            items.add(item);
          }
          return items;
        }
      })
      .toList()
      .toObservable()
      .subscribe(new Consumer<List<GoodsTypeDialogFragment.Item>>() {
        @Override
        public void accept(List<GoodsTypeDialogFragment.Item> list) throws Exception {
          mAdapter.setNewData(list);
          // The null check covers a response that arrives after the view fields were cleared by
          // unbinding.
          if (mCapaLayout != null) mCapaLayout.toContent();
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          if (mCapaLayout != null) mCapaLayout.toError();
        }
      });
  }

  private void trySubmit(String typeName) {
    submit(typeName);
  }

  private void submit(String typeName) {
    // Ignores a repeated confirm while an add is still in progress.
    if (mProgress.isShowing()) {
      return;
    }
    mProgress.show();
    AddGoodsTypeBody body = new AddGoodsTypeBody();
    // setFbzId receives the current user's id, the same id used to fetch the list.
    body.setFbzId(ConfigUser.getInstance().getUserId());
    body.setTypeName(typeName);
    bind(getDataLayer().getFreightDataSource().addGoodsType(body))
      .doOnNext(new Consumer<Entry>() {
        @Override
        public void accept(Entry entry) throws Exception {
          // A nonzero state counts as failure; throwing here sends the server's message to the
          // error consumer below.
          if (entry.getState() != 0) {
            throw new Exception(entry.getMessage());
          }
        }
      })
      .subscribe(new Consumer<Entry>() {
        @Override
        public void accept(Entry entry) throws Exception {
          // The reload starts before the progress dialog is dismissed, and the state layout then
          // shows its own loading view.
          fetchContent();
          ToastUtils.showShort("添加成功");
          mProgress.dismiss();
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // The progress dialog is dismissed on failure too, so a later submit is not blocked by
          // the isShowing check.
          mProgress.dismiss();
          ToastUtils.showShort(throwable.getMessage());
        }
      });
  }

  /**
   * Renders each Item as one grid cell from the item_car_requirement layout.
   */
  private class Adapter extends BaseQuickAdapter<GoodsTypeDialogFragment.Item, BaseViewHolder> {

    Adapter() {
      // Starts empty; real data arrives through setNewData in initRecyclerView and fetchContent.
      super(com.torroria.hzd.R.layout.item_car_requirement, Collections.<GoodsTypeDialogFragment.Item>emptyList());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeDialogFragment.Item item) {
      // Each cell's checkbox shows the name and checked state, and the remove icon is shown only
      // when removable is true.
      helper.setText(com.torroria.hzd.R.id.cb_item, item.name);
      helper.setChecked(com.torroria.hzd.R.id.cb_item, item.checked);
      helper.setVisible(com.torroria.hzd.R.id.iv_remove, item.removable);
      // Registering iv_remove sends its taps to the child click listener rather than the item
      // click listener.
      helper.addOnClickListener(com.torroria.hzd.R.id.iv_remove);
    }
  }

  /**
   * A mutable row model: checked changes on selection, and name is blanked on mInitItem when its
   * type is deleted.
   */
  class Item {
    int id;
    String name;
    boolean checked;
    boolean removable;
  }

  @Override
  protected int getLayoutId() {
    // Layout inflated by the base dialog fragment, which supplies the toolbar, grid and state
    // layout that the binder looks up.
    return com.torroria.hzd.R.layout.fragment_dialog_goods_type;
  }

  @Override
  protected String getPageName() {
    return "货物类型";
  }
}
