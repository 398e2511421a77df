/*
 * Starts the backend, opens the main screen on a first start so the consent dialog appears, and
 * clicks the first clickable span in the dialog's text. The page that link starts loads a URL in
 * its WebView. The test downloads that URL and checks the page's title and script, then the back
 * arrow must finish the page.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.view.dialog.AgreeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Scanner;

/**
 * A web page of the app: on the first start the privacy consent links the service agreement,
 * which opens titled with the server's page and closes again with its back arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAgreementActivityTest {

    @Test
    public void theConsentsLinkShowsTheServersAgreement() throws Exception {
        // The agreement page's URL is fetched over the network later, so the server must be
        // running first.
        BackendServer.ensureStarted();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Idling the main looper lets the consent dialog fragment attach before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper();
        AgreeDialogFragment consent = (AgreeDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AgreeDialogFragment.TAG);
        TextView des = consent.getDialog().findViewById(R.id.act_agree_des);
        Spanned text = (Spanned) des.getText();
        // Clearing earlier starts leaves the agreement page as the next recorded started activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The first clickable span in the description is the agreement link; clicking it starts
        // the page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(des);

        ServiceAgreementActivity page = Screens.next(ServiceAgreementActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id._wv)).getLastLoadedUrl();
        // A Scanner with the \A delimiter reads the whole stream as one token, which is the full
        // page.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<title>用户协议</title>") && html.contains("function addtext("));

        page.findViewById(R.id.auseragreement_image_back).performClick();
        // The back arrow finishes the page rather than navigating inside the WebView.
        assertTrue(page.isFinishing());
    }
}
