package com.torroria.usercenter.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import config.FlavorConfig;

/**
 * Asking for a sign-in code: the request goes to the server encrypted, the server's answer reaches
 * the caller whether it agreed or refused, and a server that can't be reached is shown as a
 * network problem.
 */
@RunWith(RobolectricTestRunner.class)
public class UserApiControllerTest {

    private BackendServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.ensureStarted();
        baseUrl = FlavorConfig.BASE_URL;
    }

    @After
    public void tearDown() {
        FlavorConfig.BASE_URL = baseUrl;
    }

    private static VeriCodeReq codeFor(String tel) {
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        req.setPassword("");
        req.setAppType(1);
        req.setUserType(1);
        return req;
    }

    private static VeriCodeResult ask(VeriCodeReq req) throws Exception {
        final AtomicReference<VeriCodeResult> answer = new AtomicReference<>();
        new UserApiController().veriyCode(req, new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                answer.set(result);
            }
        });
        Await.until(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void theServerReadsTheEncryptedRequestAndItsAnswersReachTheCaller() throws Exception {
        String tel = "13900000" + (100 + (int) (System.nanoTime() % 900));

        VeriCodeResult sent = ask(codeFor(tel));
        assertTrue(sent.getMessage(), sent.status());
        assertEquals("a new number signs up", 1, sent.getData().getHasRegisterd());
        assertNotNull("the server decrypted the number and issued its code", server.lastCode(tel));

        VeriCodeResult refused = ask(codeFor("12345"));
        assertFalse(refused.status());
        assertEquals("请输入正确的手机号码", refused.getMessage());
    }

    @Test
    public void anUnreachableServerIsShownAsANetworkProblem() throws Exception {
        FlavorConfig.BASE_URL = "http://localhost:1/";
        final AtomicReference<Object> answer = new AtomicReference<>();
        new UserApiController().veriyCode(codeFor("13900000001"), new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                answer.set(result);
            }
        });
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertNull(answer.get());
    }
}
