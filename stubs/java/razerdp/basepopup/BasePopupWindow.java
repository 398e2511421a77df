package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup): a popup whose content the subclass
 * makes in onCreateContentView (usually through createPopupById). showPopupWindow() shows it in the
 * middle of the screen over a dimmed backdrop that closes it when tapped; showPopupWindow(anchor)
 * shows it under the anchor view.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mBackdrop;
    private final PopupWindow mPopupWindow;
    private int mBackgroundColor = 0x88000000;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mBackdrop = new FrameLayout(context);
        mBackdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView.setClickable(true);
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The popup's content view. */
    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /** The colour of the backdrop behind a centred popup. */
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /** Whether the popup may cover the status bar as well. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    /** Shows the content in the middle of the screen over the backdrop. */
    public void showPopupWindow() {
        detachContent();
        mBackdrop.setBackgroundColor(mBackgroundColor);
        ViewGroup.LayoutParams given = mContentView.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mBackdrop.addView(mContentView, lp);
        mPopupWindow.setContentView(mBackdrop);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(anchorOfScreen(), Gravity.CENTER, 0, 0);
    }

    /** Shows the content under the anchor view. */
    public void showPopupWindow(View anchor) {
        detachContent();
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void detachContent() {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    private View anchorOfScreen() {
        if (mContext instanceof Activity) {
            return ((Activity) mContext).getWindow().getDecorView();
        }
        throw new IllegalStateException("a centred popup needs an activity");
    }
}
