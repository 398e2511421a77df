/*
 * Builds a bottom sheet that lists share targets in a four-column grid and hands a tapped target,
 * as a ShareE, to a subclass hook. Construction runs in a fixed order: the host is taken from the
 * context, the layout is inflated, the list is built from the host view's share-way strings, and
 * only then does the subclass init() run. Subclasses start the share through a ShareSDK platform
 * and register this dialog as its PlatformActionListener, so success, error and cancel all end
 * here with a toast and dismiss().
 */
package com.torroria.new_ylgj.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.util.CheckUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.app.ConfigImageLoader;
import com.torroria.hzd.R;
import com.torroria.ylgj.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模块名：  ShareBaseDialog
 * 类的功能描述:   分享弹框的基类，预留初始化方法
 */
public abstract class ShareBaseDialog extends QMUIBottomSheet implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, PlatformActionListener {


    /**
     * Null unless the constructing context is a FragmentActivitySVP; every host lookup below goes
     * through it and yields null without it.
     */
    protected FragmentActivitySVP<ShareMainContract.V, ShareMainContract.P> mFragmentActivitySVP;
    private TextView tvTitle, btnCancel;
    private RecyclerView rv;
    private CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter;
    private List<ShareE> mData;

    public ShareBaseDialog(@NonNull Context context) {
        super(context);
        // Must run before initThis(), because building the default list reads the host view.
        if (context instanceof FragmentActivitySVP) {
            mFragmentActivitySVP = (FragmentActivitySVP) context;
        }
         // Runs inside the super constructor, so subclass init() executes before the subclass
         // constructor body; fields that a subclass assigns after super(context), such as a path
         // or URL, are still null inside init().
         initThis();
    }

    private void initThis() {
        setContentView(R.layout.dialog_share_main);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        rv = (RecyclerView) findViewById(R.id.rv);
        btnCancel.setOnClickListener(this);
        // initRv() comes before init() so subclasses can already reach the adapter and data when
        // init() runs.
        initRv();
        init();
    }

    private void initRv() {
        mData = createDefaultShareData();
        adapter = new CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P>(getContext(), R.layout.item_share_main_dialog, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ShareE item) {
                ImageView iv = helper.getView(R.id.iv);
                // A remote icon URL wins; the resource id is used only when the URL is empty.
                if (!StringUtil.isEmpty(item.getIconUrl())) {
                    ConfigImageLoader.getInstance().loadImg(iv, item.getIconUrl(), helper.getAdapterPosition());
                } else {
                    iv.setImageResource(item.getIconResId());
                }
                helper.setText(R.id.tv, item.getText());
                // setGone takes a visibility flag here, so the brief line shows only when
                // non-empty; a null brief becomes the text "null" below but stays hidden.
                helper.setGone(R.id.tvBrief, !StringUtil.isEmpty(item.getBrief()));
                helper.setText(R.id.tvBrief, "" + item.getBrief());
            }
        };
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener(this);
        // Four columns: the five targets of SHARE_WAY_ALL fill one row of four and a second row of
        // one.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                clickCancel();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed in by the click, while the subclass receives
        // this dialog's own adapter.
        if (this.adapter != null) {
            ShareE item = (ShareE) adapter.getItem(position);
            onItemClick(this.adapter, view, item, position);
        }
    }

    /**
     * The toast goes through the host view, so the three share callbacks rely on the dialog having
     * been built from a FragmentActivitySVP; each closes the sheet afterwards.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        getHostView().showToast("分享成功");
        dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The int is the action code the platform passes back, shown together with the throwable's
        // message.
        getHostView().showToast("分享出错 code：" + i + " " + throwable.getMessage());
        dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        getHostView().showToast("取消分享");
        dismiss();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public RecyclerView getRv() {
        return rv;
    }

    public CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> getAdapter() {
        return adapter;
    }

    @SuppressLint("SetTextI18n")
    public void setTitle(String title) {
        // Concatenation turns a null title into the text "null" rather than clearing the view.
        tvTitle.setText("" + title);
    }

    @SuppressLint("SetTextI18n")
    public void setCancelButtonText(String txt) {
        btnCancel.setText("" + txt);
    }

    public List<ShareE> getData() {
        return mData;
    }

    public void setData(List<ShareE> data) {
        // Keeps mData and the adapter on the same list, so getData() returns what is shown.
        mData = data;
        adapter.setNewData(data);
    }
    //点击取消按钮的钩子方法
    public void clickCancel() {
        dismiss();
    }

    //生成默认的分享列表数据
    protected List<ShareE> createDefaultShareData() {
        List<ShareE> data = new ArrayList<>();
        // Without a host or with an empty share-way list, the sheet opens with no items.
        if (getHostView() != null && !CheckUtil.checkListIsEmpty(getHostView().getShareWayList())) {

            // Entries are appended in the host's order and duplicates are not merged:
            // ["SHARE_WAY_ALL", "SHARE_WAY_QQ_ZONE"] gives six items with QQ空间 twice. Unknown
            // strings add nothing.
            for (String shareWay : getHostView().getShareWayList()) {
                switch (shareWay) {

                    case "SHARE_WAY_ALL"://全部分享方式
                        data.add(new ShareE(R.mipmap.ic_share_wx_friend, "微信好友", null, "SHARE_WAY_WE_CHAT_FRIENDS"));    // 微信好友
                        data.add(new ShareE(R.mipmap.ic_share_wx_friend_circle, "微信朋友圈", null, "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE")); // 微信朋友圈
                        data.add(new ShareE(R.mipmap.ic_share_qq, "QQ", null, "SHARE_WAY_QQ_FRIENDS"));    // QQ好友
                        data.add(new ShareE(R.mipmap.ic_share_qq_zone, "QQ空间", null, "SHARE_WAY_QQ_ZONE"));  // QQ空间
                        data.add(new ShareE(R.mipmap.ic_share_sina_weibo, "新浪微博", null, "SHARE_WAY_SINA_WEIBO")); // 新浪微博
                        break;
                    case "SHARE_WAY_WE_CHAT_FRIENDS":
                        data.add(new ShareE(R.mipmap.ic_share_wx_friend, "微信好友", null, "SHARE_WAY_WE_CHAT_FRIENDS"));    // 微信好友
                        break;
                    case "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE": // 微信朋友圈
                        data.add(new ShareE(R.mipmap.ic_share_wx_friend_circle, "微信朋友圈", null, "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE"));
                        break;
                    case "SHARE_WAY_QQ_FRIENDS":
                        data.add(new ShareE(R.mipmap.ic_share_qq, "QQ", null, "SHARE_WAY_QQ_FRIENDS"));    // QQ好友
                        break;
                    case "SHARE_WAY_QQ_ZONE":
                        data.add(new ShareE(R.mipmap.ic_share_qq_zone, "QQ空间", null, "SHARE_WAY_QQ_ZONE"));  // QQ空间
                        break;
                    case "SHARE_WAY_SINA_WEIBO":
                        data.add(new ShareE(R.mipmap.ic_share_sina_weibo, "新浪微博", null, "SHARE_WAY_SINA_WEIBO")); // 新浪微博
                        break;
                }
            }

        }
        return data;
    }

    /**
     * Both lookups return null when the dialog was not built from a FragmentActivitySVP.
     */
    protected ShareMainContract.V getHostView() {
        return mFragmentActivitySVP != null ? mFragmentActivitySVP.getHostView() : null;
    }

    protected ShareMainContract.P getHostPresenter() {
        return mFragmentActivitySVP != null ? mFragmentActivitySVP.getHostPresenter() : null;
    }


    /**
     * 建议在里面完善 Title 和 Item 布局子控件的显示部分
     */
    protected abstract void init();

    /**
     * Receives the clicked ShareE; the implementations here return early when it is null.
     */
    protected abstract void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE item, int position);


}
