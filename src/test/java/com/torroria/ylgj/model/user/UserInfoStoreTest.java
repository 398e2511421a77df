package com.torroria.ylgj.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's record as the main screen keeps it: each load of the user's details
 * (fbzInfo/v1/getBaseInfo) is stored with saveUnique(), which replaces the one stored before, and
 * getModelFirst() reads back the latest.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoStoreTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachLoadOfTheDetailsReplacesTheStoredUser() {
        assertNull(new UserInfoResultBean.DataBean().getModelFirst());

        assertTrue(details("20001", "张三物流", "1").getData().saveUnique());
        assertTrue(details("20002", "李四货运", "2").getData().saveUnique());

        UserInfoResultBean.DataBean stored = (UserInfoResultBean.DataBean) new UserInfoResultBean.DataBean().getModelFirst();
        assertEquals("20002", stored.getFbzId());
        assertEquals("李四货运", stored.getName());
        assertEquals("2", stored.getState());
        assertEquals("13800000002", stored.getTel());
        assertEquals("INV20002", stored.getInviteCode());
        assertEquals("only one user is kept", 1, LitePal.deleteAll(UserInfoResultBean.DataBean.class));
    }

    private static UserInfoResultBean details(String fbzId, String name, String state) {
        return new Gson().fromJson("{\"state\":\"0\",\"data\":{\"id\":\"" + fbzId + "\",\"fbzId\":\"" + fbzId
                + "\",\"name\":\"" + name + "\",\"fbzType\":\"0\",\"state\":\"" + state + "\",\"tel\":\"1380000000"
                + fbzId.charAt(4) + "\",\"inviteCode\":\"INV" + fbzId + "\"}}", UserInfoResultBean.class);
    }
}
