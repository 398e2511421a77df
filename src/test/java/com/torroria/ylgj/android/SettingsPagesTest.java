package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.MineTab;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, reached from the Mine tab's 设置: every row carries its word, and a row's tap does its
 * job (意见反馈 opens the feedback form, whose fields and buttons carry their words too).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    @Test
    public void theRowsCarryTheirWordsAndFeedbackOpensTheForm() throws Exception {
        ModulesServer.signedIn();
        Intent next = MineTab.tap(MineTab.open().findViewById(R.id.iv_setting));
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

        next = MineTab.tap(settings.findViewById(R.id._li_feedback));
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
