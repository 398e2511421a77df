/*
 * A FrameLayout that builds its own children in code: a left text, a centred title, a hidden
 * search field over the title, and a row holding the right-child text followed by the right text.
 * The fluent setters return this so calls can be chained. All four texts forward taps to one
 * listener, read at tap time. backMode installs a listener whose left tap closes the given host
 * and replaces any listener set earlier, so a later setListener drops the back behaviour.
 */
package cn.torroria.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain title bar: a text on the left (the back arrow in back mode), a centred title and two
 * texts on the right, each of which may carry an icon. Taps go to an {@link OnClickListener}.
 */
public class SimpleToolBar extends FrameLayout {

    /**
     * Bar height in dp; every text is given this height.
     */
    private static final int HEIGHT_DP = 48;
    private static final int PRIMARY_COLOR = Color.parseColor("#fc8038");

    private final TextView mTvLeft;
    private final TextView mTvCenter;
    private final TextView mTvRight;
    private final TextView mTvRightChild;
    private final EditText mEtCenter;
    private OnClickListener mListener;

    public SimpleToolBar(Context context) {
        this(context, null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(HEIGHT_DP));
        // A background from the layout is kept; the orange default is applied only when none is
        // set.
        if (getBackground() == null) {
            setBackgroundColor(PRIMARY_COLOR);
        }
        // The title is 17 sp and the side texts 15 sp.
        mTvLeft = text(context, 15);
        mTvCenter = text(context, 17);
        mTvRight = text(context, 15);
        mTvRightChild = text(context, 15);
        addView(mTvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP), Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mTvCenter, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP), Gravity.CENTER));
        mEtCenter = new EditText(context);
        mEtCenter.setSingleLine(true);
        mEtCenter.setBackgroundColor(Color.WHITE);
        mEtCenter.setVisibility(GONE);
        // The search field stays clear of the left text (56 dp) and the right texts (64 dp).
        LayoutParams etParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(36), Gravity.CENTER);
        etParams.leftMargin = dp(56);
        etParams.rightMargin = dp(64);
        addView(mEtCenter, etParams);
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        // Added first, so the right-child text sits to the left of the right text.
        right.addView(mTvRightChild, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        right.addView(mTvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP)));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP), Gravity.END | Gravity.CENTER_VERTICAL));
        // Each text's click goes to the listener current at tap time; with none set, the tap does
        // nothing.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvLeftClick(mTvLeft);
                }
            }
        });
        mTvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvCenterClick(mTvCenter);
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvRightClick(mTvRight);
                }
            }
        });
        mTvRightChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvRightChildClick(mTvRightChild);
                }
            }
        });
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine(true);
        // One line, cut with an ellipsis at the end when too long.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        int pad = dp(12);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates: 48 dp at density 2.75 is 132 px, and 12 dp at
        // density 1.5 is 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Shows the title with a back arrow that closes the host: an activity is finished, a dialog
     * fragment dismissed, another fragment pressed back on.
     */
    public SimpleToolBar backMode(final Object host, String title) {
        showBackIcon();
        centerText(title);
        // Replaces any listener; only the left tap is handled, and SimpleClickListener ignores the
        // others.
        setListener(new SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView view) {
                close(host);
            }
        });
        return this;
    }

    /** Back mode with the given background colour. */
    public SimpleToolBar backMode(Object host, String title, int backgroundColor) {
        // Sets the colour first; back mode itself does not touch the background.
        setBackgroundColor(backgroundColor);
        return backMode(host, title);
    }

    /** Back mode for the tool bar with the given id in the activity's layout. */
    public static SimpleToolBar backMode(Activity activity, int toolbarId, String title) {
        SimpleToolBar toolBar = activity.findViewById(toolbarId);
        // Returns null and sets nothing when the activity has no view with that id.
        if (toolBar != null) {
            toolBar.backMode(activity, title);
        }
        return toolBar;
    }

    private static void close(Object host) {
        // Both DialogFragment kinds are checked before Fragment, so a support dialog fragment is
        // dismissed instead of sending back to its activity. A fragment without an activity, or
        // any other host, is left as it is.
        if (host instanceof Activity) {
            ((Activity) host).finish();
        } else if (host instanceof DialogFragment) {
            ((DialogFragment) host).dismiss();
        } else if (host instanceof android.app.DialogFragment) {
            ((android.app.DialogFragment) host).dismiss();
        } else if (host instanceof Fragment && ((Fragment) host).getActivity() != null) {
            ((Fragment) host).getActivity().onBackPressed();
        }
    }

    /** Shows the back arrow on the left. */
    public SimpleToolBar showBackIcon() {
        // The arrow is a Unicode character, not an icon; an icon set by leftIcon stays beside it.
        mTvLeft.setText("\u2190");
        return this;
    }

    public SimpleToolBar leftIcon(int drawableRes) {
        // Drops the text so that only the icon shows at the left.
        mTvLeft.setText(null);
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    /** Replaces the title with a search field (getEtCenter()), with a back arrow. */
    public SimpleToolBar inputMode() {
        showBackIcon();
        // Hides the title and shows the search field in its place; the title keeps its text.
        mTvCenter.setVisibility(GONE);
        mEtCenter.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Read the search text here once inputMode has shown the field.
     */
    public EditText getEtCenter() {
        return mEtCenter;
    }

    public SimpleToolBar centerText(String text) {
        mTvCenter.setText(text);
        return this;
    }

    public SimpleToolBar rightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    /** The text left of the right text. */
    public SimpleToolBar rightChildText(String text) {
        mTvRightChild.setText(text);
        return this;
    }

    public SimpleToolBar rightIcon(int drawableRes) {
        // The icon goes before any right text, which is kept.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public void setListener(OnClickListener listener) {
        // Holds one listener at a time; a new one replaces the one backMode set.
        mListener = listener;
    }

    public TextView getTvLeft() {
        return mTvLeft;
    }

    public TextView getTvCenter() {
        return mTvCenter;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public TextView getTvRightChild() {
        return mTvRightChild;
    }

    /** Taps on the bar's texts. */
    public interface OnClickListener {
        void onTvLeftClick(TextView view);

        void onTvCenterClick(TextView view);

        void onTvRightChildClick(TextView view);

        void onTvRightClick(TextView view);
    }

    /** An OnClickListener that ignores every tap it does not override. */
    public abstract static class SimpleClickListener implements OnClickListener {
        @Override
        public void onTvLeftClick(TextView view) {
        }

        @Override
        public void onTvCenterClick(TextView view) {
        }

        @Override
        public void onTvRightChildClick(TextView view) {
        }

        @Override
        public void onTvRightClick(TextView view) {
        }
    }
}
