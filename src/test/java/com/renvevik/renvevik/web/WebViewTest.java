/*
 * Tests WebViewActivity opened from the fantasy screen's express button, from the terms entry in
 * settings, and directly through open() with url, title and pdf extras. Web pages go through
 * Robolectric's WebView shadow, whose history and client callbacks the tests drive by hand. PDF
 * links are expected to download into a RenveVik folder in the app cache and show in the PDF view
 * with the web view hidden, or to show a toast when the download fails. A page's file request
 * should open an image picker and receive a copy of the chosen picture inside the app's files
 * directory. Loading state is read from the progress bar through loading().
 */
package com.renvevik.renvevik.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.AppTestBase;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The in-app browser: pages with a title, Back through them, PDF documents, and page uploads. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends AppTestBase {

    @Test
    public void aLinkOpensWithItsTitleAndBackWalksThePagesBack() {
        MainActivity main = main();
        // The express button is expected to open the backend's eventer/express page with the
        // member's phone as a query parameter and EXPRESS as the title.
        AppRun.tap(main, R.id.fantasyFragExpressBtn);
        WebViewActivity web = AppRun.next(main, WebViewActivity.class);
        WebView page = web.findViewById(R.id.webViewActWebView);
        String express = AppRun.backend() + "eventer/express?phone=0500000001";
        assertEquals("EXPRESS", AppRun.text(web, R.id.webViewActTitle));
        assertEquals(express, shadowOf(page).getLastLoadedUrl());
        // The progress bar shows from the load until the client reports onPageFinished.
        assertTrue(loading(web));

        // The page loads, then the member follows a link on it (the web view loads it itself).
        shadowOf(page).pushEntryToHistory(express);
        // Calling the activity's WebViewClient directly reports the page as finished, which should
        // hide the progress bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, express);
        assertFalse(loading(web));
        // A second history entry models a link followed inside the page, added without going
        // through the activity.
        shadowOf(page).pushEntryToHistory(AppRun.backend() + "eventer/tables");

        // With two entries, Back steps back in the web view's history and keeps the activity open;
        // with one entry left, Back finishes the activity.
        AppRun.tap(web, R.id.webViewActBackBtn);
        assertEquals(express, page.getUrl());
        assertFalse(web.isFinishing());
        AppRun.tap(web, R.id.webViewActBackBtn);
        assertTrue(web.isFinishing());
    }

    @Test
    public void theTermsInSettingsOpenAsAPdfDownloadedIntoTheCache() throws Exception {
        MainActivity main = main();
        // Profile tab, then the header's settings button, then the terms entry: the path a member
        // takes to reach the terms.
        AppRun.tap(main, R.id.bottomBarProfileTab);
        AppRun.tap(main, R.id.headerViewSettingsBtn);
        AppRun.awaitScreen(main, SettingsFragment.class);
        AppRun.tap(main, R.id.settingsFragTermsOfUse);
        WebViewActivity pdf = AppRun.next(main, WebViewActivity.class);
        // The wait ends when the progress bar hides, which marks the end of the download.
        AppRun.waitUntil("the document", () -> !loading(pdf));

        assertEquals("תנאי שימוש", AppRun.text(pdf, R.id.webViewActTitle));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.webViewActPdfView).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.webViewActWebView).getVisibility());
        // No toast at all shows the download did not take the failure path.
        assertNull(ShadowToast.getLatestToast());
        // listFiles returns null when the folder does not exist, hence the not-null check before
        // the length.
        File[] cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "RenveVik").listFiles();
        assertNotNull("a RenveVik folder in the cache", cached);
        assertEquals(1, cached.length);
        // The single cached file must match stubs/files/terms.pdf byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/terms.pdf")), Files.readAllBytes(cached[0].toPath()));
    }

    @Test
    public void aPdfThatCannotBeDownloadedShowsTheToast() {
        // Opened directly with a pdf extra and a files/ URL whose download the test expects to
        // fail.
        WebViewActivity pdf = open(new Intent().putExtra("pdf", true).putExtra("title", "תנאי שימוש")
                .putExtra("url", AppRun.backend() + "files/missing.pdf"));
        AppRun.waitUntil("the download to fail", () -> !loading(pdf));

        assertEquals("Error downloading file", ShadowToast.getTextOfLatestToast());
        // After the failure, the PDF view stays hidden.
        assertEquals(View.GONE, pdf.findViewById(R.id.webViewActPdfView).getVisibility());
    }

    @Test
    public void aPageAskingForAFileGetsThePictureChosenInThePicker() throws Exception {
        WebViewActivity web = open(new Intent().putExtra("title", "Friday Night Techno")
                .putExtra("url", AppRun.backend() + "eventer/events/1"));
        WebView page = web.findViewById(R.id.webViewActWebView);
        // A one-element array lets the lambda store the URIs it receives, since a Java lambda can
        // capture only effectively final locals.
        Uri[][] handedBack = new Uri[1][];
        ValueCallback<Uri[]> upload = uris -> handedBack[0] = uris;
        // onShowFileChooser must return true, meaning the activity keeps the callback to answer
        // later; the chooser params are passed as null.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, upload, null));

        // The activity is expected to wrap a GET_CONTENT intent for images in a chooser, started
        // for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        File picture = AppRun.picture(web, "event_1.png");
        // receiveResult delivers RESULT_OK with the picked file's URI to the activity, as if the
        // picker had returned it.
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(1, handedBack[0].length);
        File sent = new File(handedBack[0][0].getPath());
        // The URI given to the page must point into the app's files directory rather than at the
        // picked file, and the byte comparison proves it is a copy.
        assertTrue(sent.getPath().startsWith(web.getFilesDir().getPath()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(sent.toPath()));
    }

    private static MainActivity main() {
        return AppRun.launchMain("seed-token-approved", FantasyFragment.class);
    }

    /**
     * Builds WebViewActivity straight from the given extras and runs Robolectric's full setup, so
     * it is resumed and visible when returned.
     */
    private static WebViewActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Whether the activity's progress bar is showing. */
    private static boolean loading(Activity web) {
        // Reads the visibility of loaderFrameLayout inside the progress bar view.
        return web.findViewById(R.id.webViewActProgressBar).findViewById(R.id.loaderFrameLayout).getVisibility() == View.VISIBLE;
    }
}
