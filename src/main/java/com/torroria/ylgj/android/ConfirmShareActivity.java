/*
 * Builds a share page for the id passed as the "CYZ_ID" extra. On create it asks MobLink for a mob
 * id tied to a "/carDetails" scene carrying that id. When the share button is tapped it builds a
 * link from the base URL and the id, adds the mob id if one has arrived, and opens a OnekeyShare
 * panel. The mob id comes back asynchronously, so a tap before onResult produces a link without
 * it.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.torroria.common.router.PathConstants;
import com.torroria.hzd.R;

import config.FlavorConfig;

import java.util.HashMap;

@Route(path = "/app/share/share_path")
public class ConfirmShareActivity extends com.torroria.ylgj.android.base.BaseActivity implements PathConstants {
    @BindView(R.id.st_toolbar)
    SimpleToolBar stToolbar;
    @BindView(R.id.bt_share)
    Button btShare;

    @Autowired(name = "CYZ_ID")
    String cyzId;
    String mobID;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        Intent intent = getIntent();
        // The driver comes under "CYZ_ID", the key the route (AppShareRoute) hands him under.
        cyzId = intent.getStringExtra("CYZ_ID");
        createMobLink(cyzId);

    }

    private void createMobLink(String cycId) {
        HashMap<String, Object> param = new HashMap<>();
        // The id travels in the scene params under "cyzId", alongside the "/carDetails" path.
        param.put("cyzId", cycId);
        Scene scene = new Scene();
        scene.path = "/carDetails";
        scene.params = param;
        MobLink.getMobID(scene, new ActionListener<String>() {
            @Override
            public void onResult(String s) {
                // Set only on success; after onError mobID stays null and showShare leaves out the
                // mobid parameter.
                mobID = s;
                LogUtils.i("mobId==" + s);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e("getMobID==" + throwable.getMessage());
            }
        });

    }

    private void initToolbar() {
        stToolbar.backMode(this, "将运力管家分享给好友");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_confirm_share;
    }

    @Override
    protected String getPageName() {
        return "分享页面";
    }

    @OnClick(R.id.bt_share)
    public void onViewClicked() {
        showShare();
    }

    private void showShare() {
        String url;
        url = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/shareRegister/carDetails.html?cyzId=" + cyzId;
        // For cyzId "42" and mobID "abc" the link becomes BASE_URL_COMMON +
        // "ylh-api/page/shareRegister/carDetails.html?cyzId=42&mobid=abc"; with no mob id it ends
        // at "cyzId=42".
        if (!TextUtils.isEmpty(mobID)) {
            url += ("&mobid=" + mobID);
        }
        LogUtils.i("分享链接地址==" + url);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("运力管家");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("我在示例运力管家里发现海量的车源，一键发货0使用费。安卓手机下载网址：" + url);
        // imageUrl是图片的网络路径
        oks.setImageUrl(
                "https://share-assets.example/wxshare_ylgj.png");
        // The same link is used as the title link, the page URL, the site URL, and inside the
        // text.
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite("示例货运云商");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        oks.show(this);
    }
}
