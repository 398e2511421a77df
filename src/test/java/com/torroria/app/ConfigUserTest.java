package com.torroria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.torroria.constants.app.AppType;

/**
 * The signed-in user as the app keeps it: what the login stores in the "Decoration" preferences,
 * and the user record the main screen stores each time it loads the user's details; signing out
 * forgets both.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigUserTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
    }

    @Test
    public void theUserIsReadAsTheLoginAndTheDetailsStoredItAndForgottenOnSignOut() {
        ConfigModuleCommon.User user = ConfigModuleCommon.getSUser();
        assertEquals("", user.getUserId());
        assertFalse(ConfigUser.getInstance().isLogin());

        // What the login code writes (BaseActivity.saveData).
        app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("telephone", "13800000001").putString("fbzId", "20001")
                .putString("userState", "0").putString("msgCnt", "3").putString("userType", "0")
                .putString("registerTime", "1600000000000").putString("token", "t0").apply();
        // What the main screen stores from fbz/fbzInfo/v1/getBaseInfo.
        UserInfoResultBean info = new Gson().fromJson("{\"state\":\"0\",\"data\":{\"id\":\"20001\","
                + "\"fbzId\":\"20001\",\"name\":\"张三物流\",\"photoUrl\":\"http://localhost/p.png\","
                + "\"fbzType\":\"0\",\"state\":\"2\",\"tel\":\"13800000001\"}}", UserInfoResultBean.class);
        assertTrue(info.getData().saveUnique());

        assertTrue(ConfigUser.getInstance().isLogin());
        assertEquals("20001", user.getUserId());
        assertEquals("13800000001", user.getMobilePhoneNumber());
        assertEquals(3, user.getUnReadMessageCount());
        assertEquals("a company", 0, user.getUserType());
        assertTrue(user.isBusiness());
        assertEquals("2", user.userStatus());
        assertTrue("certification passed", user.isAuthentication());
        assertEquals("张三物流", user.getUserName());
        assertEquals("http://localhost/p.png", user.getHeadPic());
        assertEquals("0", ConfigUser.getInstance().getUser().getFbzType());
        assertEquals(AppType.YLGJ.getAppType(), user.getAppType());

        user.loginOut();

        assertFalse(ConfigUser.getInstance().isLogin());
        assertEquals("", user.getUserId());
        assertEquals("", user.getUserName());
        assertFalse(user.isAuthentication());
    }
}
