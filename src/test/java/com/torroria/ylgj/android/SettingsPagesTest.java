package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings, reached from the Mine tab's 设置: every row carries its word, and a row's tap does its
 * job (意见反馈 opens the feedback form, whose fields and buttons carry their words too).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        ModulesServer.signedIn();
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
    }

    @Test
    public void theRowsCarryTheirWordsAndFeedbackOpensTheForm() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag(MineFragment2.TAG).getView()
                .findViewById(R.id.iv_setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();

        int[] rows = {R.id._li_checkUpdate, R.id._li_logout, R.id.rl_about_we, R.id._li_modify_pwd,
                R.id._li_invitation_code, R.id._li_privacy_policy, R.id._li_feedback, R.id.rl_edit_pay_password,
                R.id.rl_report_complaints, R.id.rl_complaint_feedback, R.id.rl_business_consulting,
                R.id.rl_edit_phone, R.id.swt_voice};
        String[] words = {"检查更新", "退出登录", "关于我们", "修改密码", "我的邀请码", "隐私政策", "意见反馈",
                "修改支付密码", "投诉举报", "举报反馈", "业务咨询", "修改手机号", "语音播报"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(words[i], Words.of(settings.findViewById(rows[i])));
        }
        assertEquals("正式版 1.0.0", Words.of(settings.findViewById(R.id._tv_versionname)));

        settings.findViewById(R.id._li_feedback).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        assertEquals("请至少输入5个字符", Words.of(feedback.findViewById(R.id._et_feedback)));
        assertEquals("联系方式", Words.of(feedback.findViewById(R.id.afee_edit_contact)));
        assertEquals("提交", Words.of(feedback.findViewById(R.id._bt_submit)));
        // The first picture slot shows where to add a picture; its 删除 shows once a picture is in.
        assertNotNull(((ImageView) feedback.findViewById(R.id.afee_imag1)).getDrawable());
        assertEquals(View.INVISIBLE, feedback.findViewById(R.id.afee_imagbutton_1).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.afee_lin_image).getVisibility());
    }
}
