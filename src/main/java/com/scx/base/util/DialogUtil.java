package com.scx.base.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

/**
 * The app's standard dialogs. The message dialogs have two actions, the left one (index 0,
 * "取消" unless named) and the right one (index 1, "确定" unless named); the listener is told
 * which was tapped and closes the dialog itself.
 */
public class DialogUtil {

    private DialogUtil() {
    }

    /** A dialog with a message and 取消 / 确定. */
    public static TorroRiaDialog showDialogTitle(Context context, String message,
                                                 TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, "取消", "确定", TorroRiaDialogAction.COLOR_NORMAL, true, true, listener);
    }

    /** A dialog with a title, a message and 取消 / 确定. */
    public static TorroRiaDialog showDialogTitle(Context context, String title, String message,
                                                 TorroRiaDialogAction.ActionListener listener) {
        return show(context, title, message, "取消", "确定", TorroRiaDialogAction.COLOR_NORMAL, true, true, listener);
    }

    /** A dialog with a message and the two named actions. */
    public static TorroRiaDialog showDialogTitle(Context context, String message, String left, String right,
                                                 TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, left, right, TorroRiaDialogAction.COLOR_NORMAL, true, true, listener);
    }

    /** As above with a title; the extra argument picks the highlighted action and is not shown differently. */
    public static TorroRiaDialog showDialogTitle(Context context, String title, String message, String left,
                                                 String right, int highlight,
                                                 TorroRiaDialogAction.ActionListener listener) {
        return show(context, title, message, left, right, TorroRiaDialogAction.COLOR_NORMAL, true, true, listener);
    }

    /** A dialog with a title, a message, the two named actions and whether it may be cancelled. */
    public static TorroRiaDialog showDialog(Context context, String title, String message, String left, String right,
                                            boolean cancelable, boolean canceledOnTouchOutside,
                                            TorroRiaDialogAction.ActionListener listener) {
        return show(context, title, message, left, right, TorroRiaDialogAction.COLOR_NORMAL, cancelable,
                canceledOnTouchOutside, listener);
    }

    /** As above; the extra argument picks the highlighted action and is not shown differently. */
    public static TorroRiaDialog showDialog(Context context, String title, String message, String left, String right,
                                            boolean cancelable, boolean canceledOnTouchOutside, int highlight,
                                            TorroRiaDialogAction.ActionListener listener) {
        return showDialog(context, title, message, left, right, cancelable, canceledOnTouchOutside, listener);
    }

    /** A dialog with a message and 取消 and a red action, for something that cannot be undone. */
    public static TorroRiaDialog showDialogRedTextTitle(Context context, String message, String right,
                                                        TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, "取消", right, TorroRiaDialogAction.COLOR_NEGATIVE, true, true, listener);
    }

    public static TorroRiaDialog showDialogRedTextTitle(Context context, String message, String left, String right,
                                                        TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, left, right, TorroRiaDialogAction.COLOR_NEGATIVE, true, true, listener);
    }

    public static TorroRiaDialog showDialogRedTextTitle(Context context, String message, String right,
                                                        boolean cancelable, boolean canceledOnTouchOutside,
                                                        TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, "取消", right, TorroRiaDialogAction.COLOR_NEGATIVE, cancelable,
                canceledOnTouchOutside, listener);
    }

    /** A dialog with only a message and 取消 / 确定. */
    public static TorroRiaDialog showDialogNoTitle(Context context, String message,
                                                   TorroRiaDialogAction.ActionListener listener) {
        return show(context, null, message, "取消", "确定", TorroRiaDialogAction.COLOR_NORMAL, true, true, listener);
    }

    /** A dialog asking for a line of text; the caller adds the actions and shows it. */
    public static TorroRiaDialog.EditTextDialogBuilder showEditDialog(Context context, String title, String hint,
                                                                     int inputType) {
        return new TorroRiaDialog.EditTextDialogBuilder(context)
                .setTitle(title)
                .setPlaceholder(hint)
                .setInputType(inputType);
    }

    /** A list of choices; the listener gets the chosen index. */
    public static AlertDialog showMenuDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        return showMenuDialog(context, null, items, listener);
    }

    public static AlertDialog showMenuDialog(Context context, String title, String[] items,
                                             DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(items, listener);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** Told which row of a bottom list was tapped; the list closes itself. */
    public interface OnSheetItemClickListener {
        void onClick(Dialog dialog, View itemView, int position, String tag);
    }

    /** A list of choices sliding up from the bottom, under a title. */
    public static Dialog showListDialogBottom(Context context, String title, final String[] items,
                                              final OnSheetItemClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        TextView head = new TextView(context);
        head.setText(title);
        head.setGravity(Gravity.CENTER);
        head.setTextColor(Color.parseColor("#999999"));
        head.setPadding(pad, pad, pad, pad);
        list.addView(head);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            final TextView row = new TextView(context);
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.parseColor("#333333"));
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, row, position, items[position]);
                    }
                }
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static TorroRiaDialog show(Context context, String title, final String message, String left, String right,
                                       int rightColor, boolean cancelable, boolean canceledOnTouchOutside,
                                       TorroRiaDialogAction.ActionListener listener) {
        return new MessageBuilder(context, message)
                .setTitle(title)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .addAction(left, Color.parseColor("#999999"), listener)
                .addAction(right, rightColor, listener)
                .show();
    }

    private static class MessageBuilder extends TorroRiaDialogBuilder<MessageBuilder> {
        private final String mMessage;

        MessageBuilder(Context context, String message) {
            super(context);
            mMessage = message;
        }

        @Override
        protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
            TextView text = new TextView(context);
            text.setText(mMessage);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.parseColor("#333333"));
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            text.setPadding(0, pad, 0, pad * 2);
            parent.addView(text);
        }
    }
}
