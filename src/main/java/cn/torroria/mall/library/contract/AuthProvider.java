package cn.torroria.mall.library.contract;

import android.app.Activity;

import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

import io.reactivex.Observable;

/**
 * What the app tells and does for the mall: who is signed in, the login page, sharing, paying,
 * chatting with a shop, and the other pages of the app the mall sends the user to. The app hands
 * one in through {@code MallConfig.Builder.auth}.
 */
public interface AuthProvider {

    String getUserId();

    Boolean isLogin();

    /** The mall's back button was tapped. */
    void backButton();

    void showLoginPage();

    void showShare(String goodsAmount, String goodsName);

    void weChatPay(String info);

    /** Starts a WeChat payment with the prepay data the mall server signed. */
    void weChatPay(WechatPayData data);

    void cardPay(String bankCardId, String totalAmount);

    /** Opens a chat with the shop. */
    void chatMessage(ChatData chatData);

    void showChatList();

    void showOilCardMainPage();

    void startMallHome();

    MallLocation getLoaction();

    String getAppType();

    String getTelephone();

    MallUserInfo.Builder getUserInfo();

    void goToIdentify();

    boolean showBankCardPayWayOfNormalGoods();

    void addBankCard(Activity activity);

    /** Unread chat message counts, as the app learns them. */
    Observable<Integer> getChatMessageCountObservable();
}
