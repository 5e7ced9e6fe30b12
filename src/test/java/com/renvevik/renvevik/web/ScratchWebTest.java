package com.renvevik.renvevik.web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScratchWebTest {
    @BeforeClass
    public static void backend() { AppRun.backend(); }

    @Before
    public void reset() { AppRun.resetBackend(); MyFirebaseMessagingService.listeners = null; }

    static void dump(File f, String ind) {
        System.out.println(ind + f.getName() + (f.isFile() ? " " + f.length() : ""));
        File[] k = f.listFiles();
        if (k != null) for (File c : k) dump(c, ind + "  ");
    }

    @Test
    public void express() throws Exception {
        AppRun.signIn("seed-token-approved");
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.waitUntil("settle", () -> true);
        main.findViewById(R.id.fantasyFragExpressBtn).performClick();
        WebViewActivity web = AppRun.next(main, WebViewActivity.class);
        WebView wv = web.findViewById(R.id.webViewActWebView);
        System.out.println("title " + ((TextView) web.findViewById(R.id.webViewActTitle)).getText() + " url " + shadowOf(wv).getLastLoadedUrl()
           + " pb " + web.findViewById(R.id.loaderFrameLayout).getVisibility());
        main.findViewById(R.id.bottomBarProfileTab).performClick();
        AppRun.waitUntil("settle", () -> true);
        main.findViewById(R.id.headerViewSettingsBtn).performClick();
        AppRun.waitUntil("settle", () -> true);
        System.out.println("fragment " + main.getSupportFragmentManager().findFragmentById(R.id.mainContainer));
        main.findViewById(R.id.settingsFragTermsOfUse).performClick();
        WebViewActivity pdf = AppRun.next(main, WebViewActivity.class);
        AppRun.waitUntil("pdf", () -> pdf.findViewById(R.id.loaderFrameLayout).getVisibility() == View.GONE);
        System.out.println("pdf toast " + ShadowToast.getTextOfLatestToast() + " pdfview " + pdf.findViewById(R.id.webViewActPdfView).getVisibility()
            + " title " + ((TextView) pdf.findViewById(R.id.webViewActTitle)).getText());
        dump(RuntimeEnvironment.getApplication().getCacheDir(), "");
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        bad.putExtra("pdf", true); bad.putExtra("url", AppRun.backend() + "files/missing.pdf");
        WebViewActivity fail = Robolectric.buildActivity(WebViewActivity.class, bad).setup().get();
        AppRun.waitUntil("fail", () -> fail.findViewById(R.id.loaderFrameLayout).getVisibility() == View.GONE);
        System.out.println("fail toast " + ShadowToast.getTextOfLatestToast() + " pdfview " + fail.findViewById(R.id.webViewActPdfView).getVisibility());
    }
}
