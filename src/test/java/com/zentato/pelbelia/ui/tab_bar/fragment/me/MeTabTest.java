/*
 * Runs the Me tab and its subpages against the cloud server StandIns starts, with a user signed in
 * before each test. One test raises the cloud's android_version so the app finds an update and
 * opens its download link. One sends feedback with two picked photos and checks what the cloud
 * received. One opens the user manual and checks that the PDF fetched from the cloud is cached and
 * handed to the bundled pdf.js viewer page.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.follow;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.meTab;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.shows;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.signedIn;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.start;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.tap;
import static com.zentato.pelbelia.ui.tab_bar.activity.AppSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.ui.tab_bar.activity.AppSteps;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.taotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandIns;
import standin.cloud.AccountApi;

/** The Me tab shows the saved user and finds a newer version; feedback reaches the cloud; the user manual. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(RuntimeEnvironment.getApplication());
        signedIn(standIns, "13900000003", null);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void profileAndANewerVersion() {
        // The version number feeds both the shown name "1.99" and the download path app-99.apk
        // checked below.
        standIns.cloud.values.put("android_version", 99);
        TabBarActivity tabs = start();
        // The tab bar's update mark appears once the version check answers, before the Me tab is
        // opened.
        assertTrue(waitFor(() -> tabs.findViewById(R.id.tvVersionUpdate).getVisibility() == View.VISIBLE));
        meTab(tabs);
        assertTrue(shows(tabs, "Robin"));
        assertTrue(shows(tabs, "13900000003"));
        assertTrue(waitFor(() -> shows(tabs, "New version")));

        tap(tabs, "Online update");
        Activity update = follow();
        assertTrue(shows(update, "1.99"));
        tap(update, "Update now");
        Intent download = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Update now hands the APK URL to the system as a VIEW intent, built from the cloud's base
        // URL.
        assertEquals(standIns.cloud.baseUrl() + "download/app-99.apk", download.getDataString());
    }

    @Test
    public void feedbackFromAbout() throws Exception {
        TabBarActivity tabs = start();
        meTab(tabs);
        tap(tabs, "Robin");
        Activity settings = follow();
        tap(settings, "About");
        Activity about = follow();
        tap(about, "Feedback");
        Activity feedback = follow();
        ((EditText) feedback.findViewById(R.id.et_topic_title)).setText("Slow upload");
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("Uploads stop at 50%");
        // two photos from the phone's picker, through the grid's add cell; it stays after them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        RecyclerView grid = feedback.findViewById(R.id.pic_rv);
        // Calling shows lays the page out, so the grid's children exist before the add cell is
        // clicked.
        assertTrue(shows(feedback, "Send")); // lays the grid out: its add cell is the first child
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        assertTrue(waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null));
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Two items in one ClipData stand for a multi-select result from ACTION_GET_CONTENT.
        picked.setClipData(ClipData.newRawUri("", photo(feedback, "a.jpg")));
        picked.getClipData().addItem(new ClipData.Item(photo(feedback, "b.jpg")));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        // Two photos plus the add cell give three children, with the add cell last at index 2.
        assertTrue(waitFor(() -> shows(feedback, "Send") && grid.getChildCount() == 3));
        assertEquals(feedback.getString(R.string.cut_video_upload_photo_btn), grid.getChildAt(2).findViewById(R.id.img).getContentDescription());
        tap(feedback, "Send");
        assertTrue(waitFor(() -> AccountApi.feedback(standIns.cloud).size() == 1));
        assertEquals("Slow upload", AccountApi.feedback(standIns.cloud).get(0).get("title"));
        // The feedback type reaches the cloud as the string "3".
        assertEquals("3", AccountApi.feedback(standIns.cloud).get(0).get("type"));
    }

    /**
     * Writes an 8×8 JPEG at quality 90 into the cache and returns its file URI for the picker
     * result.
     */
    private static Uri photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void theUserManualOpensTheViewerPageWithTheDownloadedPdf() throws Exception {
        TabBarActivity tabs = start();
        meTab(tabs);
        tap(tabs, "User manual");
        Activity manual = follow();
        WebView web = manual.findViewById(R.id.wv_content);
        ShadowWebView page = shadowOf(web);
        // The manual is shown by loading the bundled viewer page, which needs JavaScript on.
        assertTrue(waitFor(() -> "file:///android_asset/pdfjs/viewer.html".equals(page.getLastLoadedUrl())));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // the wait dialog covers the page until the WebView has loaded it
        assertTrue(shows(manual, "Please wait…"));
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand to
        // close the wait dialog.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(waitFor(() -> !shows(manual, "Please wait…")));

        // the manual came from the cloud stand-in (the English one's path), was cached, and went to the page
        byte[] handed = Base64.decode(((PdfBase64Provider) page.getJavascriptInterface("PdfBase64Provider")).getPdfBase64(), Base64.DEFAULT);
        assertTrue(new String(handed, StandardCharsets.ISO_8859_1).contains("(202505280954295861.pdf)"));
        // The same bytes must be cached as online_en.pdf in the cache directory.
        assertArrayEquals(Files.readAllBytes(new File(manual.getCacheDir(), "online_en.pdf").toPath()), handed);
        // the page and the pdf.js it draws with are in the app's assets
        for (String asset : new String[]{"viewer.html", "pdf.min.js", "pdf.worker.min.js"}) {
            // Reading one byte from each asset proves that it exists and is not empty.
            try (InputStream in = manual.getAssets().open("pdfjs/" + asset)) {
                assertTrue(in.read() >= 0);
            }
        }
    }
}
