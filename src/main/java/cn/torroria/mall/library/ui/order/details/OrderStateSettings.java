package cn.torroria.mall.library.ui.order.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.util.AuthUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The mall's dialogs, which the app borrows: a loading dialog, a two-button question, and the link
 * from a screen to a shop's chat ({@code get().with(context).linkShop(chatData)}).
 */
public class OrderStateSettings {

    private static final OrderStateSettings INSTANCE = new OrderStateSettings();

    private OrderStateSettings() {
    }

    public static OrderStateSettings get() {
        return INSTANCE;
    }

    /**
     * The screen the next call acts from. The chat opens through the app's own screens, so the
     * context is not kept.
     */
    public OrderStateSettings with(Context context) {
        return this;
    }

    /**
     * Opens the chat with the shop through the app; a user who is not signed in is sent to the
     * login page first.
     */
    public void linkShop(ChatData chatData) {
        if (chatData == null || TextUtils.isEmpty(chatData.getImAccount())) {
            return;
        }
        if (AuthUtil.checkLogin()) {
            AuthUtil.getAuthProvider().chatMessage(chatData);
        }
    }

    /** An indeterminate progress dialog saying 加载中...; the caller shows and dismisses it. */
    public static MaterialDialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "加载中...");
    }

    /** A spinning wait with its own text (the sign-in's "正在登录..."). */
    public static MaterialDialog createLoadingDialog(Context context, String text) {
        return new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .build();
    }

    /**
     * A question with a positive button and, when negativeText is not null, a negative one. The
     * callback hears which button closed it: 1 the positive, 0 the negative. The caller shows it.
     */
    public static MaterialDialog createDialog(Context context, String title, String content, String negativeText,
                                              String positiveText, final DialogCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) {
                            callback.onPositive(dialog, 1);
                        }
                    }
                });
        if (negativeText != null) {
            builder.negativeText(negativeText)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (callback != null) {
                                callback.onPositive(dialog, 0);
                            }
                        }
                    });
        }
        return builder.build();
    }

    /** The same question with the plain 确认 / 取消 buttons. */
    public static MaterialDialog createDialog(Context context, String title, String content, DialogCallback callback) {
        return createDialog(context, title, content, "取消", "确认", callback);
    }

    /** Hears the button that closed a {@link #createDialog} dialog: 1 positive, 0 negative. */
    public interface DialogCallback {
        void onPositive(@NonNull MaterialDialog dialog, int which);
    }
}
