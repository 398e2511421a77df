package cn.torroria.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.hzd.server.BackendServer;

import cn.torroria.wallet.ui.WalletMainActivity;

import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * What the wallet tests share: the server stand-in (started once per JVM on hzd.server.url), a new
 * shipper signed in for each test, the server calls that prepare a wallet (certification, a card
 * bound by SMS, money recharged by SMS, a pay password, an order whose freight is due), the wallet opened from the
 * Mine tab and an order from the orders tab, and
 * waiting on the main looper for the app's answer.
 */
public final class WalletTestServer {

    private static final AtomicInteger TELS = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static boolean sRouterReady;

    public final BackendServer server;
    public final String userId;
    public final String tel;

    private WalletTestServer(BackendServer server, String userId, String tel) {
        this.server = server;
        this.userId = userId;
        this.tel = tel;
    }

    /** Starts the server if needed, signs a new shipper up and stores it as the signed-in user. */
    public static WalletTestServer signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!sRouterReady) {
            ARouter.init(app);
            sRouterReady = true;
        }
        BackendServer server = BackendServer.ensureStarted();
        String tel = newTel();
        post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\"}");
        JsonObject login = post("fbz/fbzInfo/v1/loginByVcode",
                "{\"tel\":\"" + tel + "\",\"vcode\":\"" + server.lastCode(tel) + "\"}");
        String userId = login.getAsJsonObject("data").get("id").getAsString();
        signIn(userId);
        return new WalletTestServer(server, userId, tel);
    }

    /** The wallet of a shipper signed in by other means (e.g. ModulesServer). */
    public static WalletTestServer of(String userId) throws Exception {
        return new WalletTestServer(BackendServer.ensureStarted(), userId, null);
    }

    /** Stores the user id as the signed-in person (a private shipper), where the login writes it. */
    public static void signIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("fbzId", userId).putString("userType", "1").commit();
    }

    public static String newTel() {
        return String.format("139%08d", TELS.incrementAndGet() % 100000000);
    }

    /** Certifies the shipper as a private person (state "2"), which the wallet's entry asks for. */
    public void certify() throws Exception {
        JsonObject o = post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + userId
                + "\",\"fbzType\":\"1\",\"approvePerRequestDTO\":{\"name\":\"王五\",\"idCard\":\"110101199001011234\"}}");
        assertEquals(o.toString(), 0, o.get("state").getAsInt());
    }

    /** Opens the wallet as the user does, from Mine → 我的支付, once it has shown its balance. */
    public static WalletMainActivity openWallet() throws InterruptedException {
        MainFragmentActivity main = Screens.mine();
        until("the user", () -> Screens.find(main.getWindow().getDecorView(), "个人货主") != null);
        Screens.tap(main, "我的支付");
        WalletMainActivity wallet = Screens.next(WalletMainActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_money_integer);
        until("the balance", () -> balance.getText().toString().startsWith("¥"));
        return wallet;
    }

    /**
     * An order whose freight is due: published to a driver at the price, to be paid after delivery,
     * and delivered; returns its freight number.
     */
    public String dueOrder(String price) throws Exception {
        String reqId = post("requirement/publishReq", "{\"fbzId\":\"" + userId + "\",\"startAddress\":\"北京市\","
                + "\"arriveAddress\":\"天津市\",\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"goodsNumCube\":\"0\","
                + "\"priceType\":\"2\",\"price\":\"" + price + "\",\"cyzId\":\"20001\"}").getAsJsonObject("data").get("id").getAsString();
        String freightNum = ModulesServer.orderOf(reqId);
        call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null);
        return freightNum;
    }

    /** Opens the order from the main screen's orders tab, as the user does. */
    public static OrderDetailActivity openOrder(String freightNum) throws InterruptedException {
        MainFragmentActivity main = Screens.main();
        main.findViewById(R.id.rb_find_car).performClick();
        Screens.idle();
        until("the order", () -> Screens.find(main.getWindow().getDecorView(), "运单号:  " + freightNum) != null);
        Screens.tap(main, "运单号:  " + freightNum);
        return Screens.next(OrderDetailActivity.class);
    }

    /** Whether the server holds the order's freight as paid. */
    public static boolean paid(String freightNum) throws Exception {
        return "2".equals(call("GET", "order/orderFreight/queryFreightDetail?freightNum=" + freightNum, null)
                .getAsJsonObject("data").getAsJsonObject("orderFreight").get("settlePayState").getAsString());
    }

    /** Sets the wallet's first pay password. */
    public void setPayPassword(String password) throws Exception {
        String data = "{\"userId\":\"" + userId + "\",\"password\":\"" + password + "\",\"appType\":\"1\"}";
        JsonObject o = call("GET", "pay/wallet/api/v1/setPayPassword?data=" + URLEncoder.encode(data, "UTF-8"), null);
        assertEquals(o.toString(), 0, o.get("state").getAsInt());
    }

    /** Binds a card whose bank-reserved phone gets the SMS codes; returns the card number. */
    public String bindCard(String cardTel) throws Exception {
        String bankNo = "62220" + cardTel.substring(1) + "0";
        post("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + cardTel + "\"}");
        JsonObject o = post("ylh-api/wallet/b1validateBankInfo", "{\"userId\":\"" + userId + "\",\"name\":\"张三\",\"tel\":\""
                + cardTel + "\",\"bankNo\":\"" + bankNo + "\",\"isOrg\":\"1\",\"verifyCode\":\"" + server.lastCode(cardTel) + "\"}");
        assertEquals(o.toString(), 0, o.get("state").getAsInt());
        return bankNo;
    }

    /** Recharges the wallet from the bound card, confirmed with the code sent to the card's phone. */
    public void recharge(String bankNo, String cardTel, String amount) throws Exception {
        JsonObject code = post("ssd-comm/cpcn/cargo/chargeGetCode", "{\"userId\":\"" + userId + "\",\"accountNumber\":\""
                + bankNo + "\",\"amount\":\"" + amount + "\"}");
        assertEquals(code.toString(), 0, code.get("state").getAsInt());
        String paymentNo = code.getAsJsonObject("data").get("paymentNo").getAsString();
        JsonObject done = post("ssd-comm/cpcn/cargo/chargeConfirm", "{\"userId\":\"" + userId + "\",\"paymentNo\":\""
                + paymentNo + "\",\"verifyCode\":\"" + server.lastCode(cardTel) + "\"}");
        assertEquals(done.toString(), 0, done.get("state").getAsInt());
    }

    /** The wallet's balance as the server keeps it. */
    public String balance() throws Exception {
        JsonObject o = call("GET", "pay/wallet/api/v1/queryWalletInfo?userId=" + userId + "&appType=1&walletType=1", null);
        return o.getAsJsonObject("data").get("amount").getAsString();
    }

    /** The bound cards as the server keeps them. */
    public int cardCount() throws Exception {
        JsonObject o = call("GET", "pay/wallet/api/v1/getBankList?userId=" + userId + "&userType=1&appType=1", null);
        return o.getAsJsonArray("data").size();
    }

    public static JsonObject post(String path, String json) throws Exception {
        return call("POST", path, json);
    }

    private static JsonObject call(String method, String path, String json) throws Exception {
        return ModulesServer.call(method, path, json);
    }

    /** Runs the main looper until the condition holds (the app answers on it). */
    public static void until(String what, BooleanSupplier condition) {
        ModulesServer.until(what, condition);
    }
}
