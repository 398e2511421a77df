/*
 * Shows the signed-in user's invite code from a user-info request and offers two actions on it:
 * copying it to the clipboard and opening the invite card screen. Both actions read mCode, which
 * stays empty until a successful answer fills it, so they do nothing before then or after a failed
 * load. Without a user id the screen calls login instead of loading.
 */
package com.torroria.ylgj.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.new_ylgj.share.InvateCodePageActivity;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 我的邀请码 from the settings: the signed-in user's invite code, read from the server, which can
 * be copied or opened as the invite card.
 */
public class InvitationCodeActivity extends BaseActivity {

    private TextView mTvCode;
    /**
     * Starts as an empty string, so the empty checks hold before the load. A null invite code from
     * the server is also caught, since TextUtils.isEmpty treats null as empty.
     */
    private String mCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "我的邀请码");
        mTvCode = findViewById(R.id.tv_invitation_code);
        findViewById(R.id.tv_copy_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a tap before the load, or after a failure, copies nothing and shows
                // no toast.
                if (TextUtils.isEmpty(mCode)) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("inviteCode", mCode));
                Toast.makeText(InvitationCodeActivity.this, "邀请码已复制", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.tv_invite_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mCode)) {
                    return;
                }
                Intent intent = new Intent(InvitationCodeActivity.this, InvateCodePageActivity.class);
                // The code is passed under the extra key "invatecode", so the receiving screen has
                // to read exactly that key.
                intent.putExtra("invatecode", mCode);
                startActivity(intent);
            }
        });
        load();
    }

    private void load() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            // No request is made here; what follows is left to login.
            login();
            return;
        }
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getUserinfo(userId))
                .subscribe(new SimpleNextObserver<UserInfoResultBean>() {
                    @Override
                    public void onNext(UserInfoResultBean bean) {
                        hideLoadingDialog();
                        // Here the state is a string compared with "0". A failure or missing data
                        // leaves the code blank with no message.
                        if ("0".equals(bean.getState()) && bean.getData() != null) {
                            mCode = bean.getData().getInviteCode();
                            mTvCode.setText(mCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }
}
