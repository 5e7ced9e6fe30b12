/*
 * Shows either a web page in a WebView or a PDF in a PDFView, chosen by the "pdf", "url" and
 * "title" intent extras that onCreate reads before initUi runs. For a PDF, DownloadTask fetches
 * the URL on a background thread into a cache file named from the current time, then hands that
 * file to the PDF viewer on the UI thread. Otherwise the page is loaded with JavaScript and DOM
 * storage on, and the progress bar shown at start is hidden when the page finishes or the PDF
 * loads or fails. File inputs in the page go through an image chooser whose result comes back in
 * onActivityResult to a stored callback. Back steps through WebView history before closing.
 */
package com.renvevik.renvevik.ui.activities.web_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import org.apache.http.util.ByteArrayBuffer;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.webViewActWebView)               WebView webView;
    @BindView(R.id.webViewActPdfView)               PDFView pdfView;
    @BindView(R.id.webViewActTitle)                 TextView titleTextView;
    @BindView(R.id.webViewActProgressBar)           RenveVikProgressBar progressBar;

    private final String googleDocsPrefix = "https://drive.google.renvevik/viewerng/viewer?embedded=true&url=";
    private String url;
    private String title;
    private boolean isPdf;
    /**
     * Set in initUi just before the download starts; DownloadTask reads it on its background
     * thread to build the cache path, so it must be assigned before execute.
     */
    private String fileName;

    @OnClick (R.id.webViewActBackBtn) void onBackBtnClick() {onBackPressed();}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Fields are only set when an extra is present, so missing extras leave isPdf false
            // and url and title null.
            boolean isPdf = extras.getBoolean("pdf", false);
            if(isPdf)
                this.isPdf = true;
            String url = extras.getString("url");
            if(url != null)
                this.url = url;
            String title = extras.getString("title");
            if(title != null)
                this.title = title;
        }
        // Runs after setContentView because the binding inside initUi looks the views up in the
        // inflated layout.
        initUi();
    }

    /**
     * init UI
     */
    private void initUi() {
        // Must come first: every later line in this method uses the bound view fields.
        ButterKnife.bind(this);
        progressBar.setBackground(true);
        progressBar.show();
        if (isPdf) {
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            progressBar.show();
            DownloadTask downloadTask = new DownloadTask();
            // Milliseconds since the epoch, so a value such as 123456 gives the cache file
            // RenveVik/123456.pdf; since each launch gets a new name, the exists check in
            // doInBackground only matches a file with that same timestamp.
            fileName = String.valueOf(new Date().getTime());
            downloadTask.execute(url);
        }
        else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // File URLs stay blocked even though JavaScript is enabled.
            webSettings.setAllowFileAccess(false);
            webView.setWebChromeClient(new WebChromeClient() {
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Kept until onActivityResult answers it; each stored callback gets exactly
                    // one value there, null included.
                    uploadMessageAboveL = filePathCallback;
                    new WebViewHelper().openImageChooserActivity(WebViewActivity.this, FILE_CHOOSER_RESULT_CODE);
                    // Returning true tells the WebView the chooser is handled here, which is why
                    // the stored callback must later receive a value.
                    return true;
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources; the version
                // check is needed because this setting only exists from Lollipop on.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);

            webView.setWebViewClient(new WebViewClientActivity());
            String finalUrl = url;
            webView.loadUrl(finalUrl);
            Log.d("wowWewViewAct", "starting webView for: " + finalUrl);
        }
        // A null or empty title leaves the layout's own text in the title view.
        if (title != null && ! title.isEmpty()) {
            titleTextView.setText(title);
        }
    }

    /**
     * show terms of service window
     */
    public static void startTermsOfServiceWindow(Context context, String url) {
        // Opens the viewer in PDF mode with a fixed title; the context must be an Activity or the
        // cast below throws ClassCastException.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("pdf", true);
        intent.putExtra("title", "תנאי שימוש");
        ((Activity) context).startActivity(intent);
    }
    /**
     * start with url
     */
    public static void startWithUrl(Context context, String title, String url) {
        // No "pdf" extra is set, so the activity takes its WebView path for this URL.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * WebViewClient for custom loadings:
     */
    private class WebViewClientActivity extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself, so navigation stays inside
            // this screen.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("wow", "page is started");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors are only logged; the progress bar is left to onPageFinished.
            Log.d("wow", "error loading url");
        }

        public void onPageFinished(WebView view, String url) {
            // The only place the WebView path hides the progress bar shown in initUi.
            progressBar.hide();
        }
    }

    /**
     * AsyncTask for downloading PDF file and then showing it using PDFviewer lib
     */
    private class DownloadTask extends AsyncTask<String, Void, File> {
        /**
         * Holds the file last handed to onPostExecute.
         */
        private File pdfFile;
        @Override
        protected File doInBackground(String... strings) {
            // Runs off the UI thread: if a file for fileName is already cached it is returned
            // without network access, otherwise DownloadFile fetches strings[0].
            File cacheDir = new File(getBaseContext().getCacheDir().getPath());
            File docFile = new File(cacheDir+ "/" + "RenveVik" + "/"+ fileName + ".pdf");
            if(! docFile.exists()) {
                String fileUrl = strings[0];
                Log.d("wow", "pdf downloading...");
                return DownloadFile(fileUrl, "RenveVik" + "/", fileName + ".pdf");
            } else {
                Log.d("wow", "pdf exists");
                return docFile;
            }
        }

        /**
         * Runs on the UI thread with doInBackground's result; null means the download failed, so
         * the PDF view is hidden and a toast shown instead.
         */
        protected void onPostExecute(final File pdfFile)
        {
            if (pdfFile != null) {
                this.pdfFile = pdfFile;
                // Both the error and load-complete listeners hide the progress bar, so it goes
                // away whichever way rendering ends.
                pdfView.fromFile(this.pdfFile)
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                progressBar.hide();
                                Log.d("PDFPDF", String.valueOf(t.getMessage()));
                            }
                        })
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                progressBar.hide();
                                Log.d("PDFPDF", "OK");
                            }
                        }).load();
            } else {
                Toast.makeText(WebViewActivity.this, "Error downloading file", Toast.LENGTH_SHORT).show();
                pdfView.setVisibility(View.GONE);
                progressBar.hide();
            }
        }

        /**
         * download file into the given directory under the cache directory
         * @return the downloaded file, or null on failure
         */
        public File DownloadFile(String fileUrl, String directory, String fileName) {
            // Reads the whole response into memory one byte at a time, letting the buffer grow
            // past its initial 20000 bytes, then writes it in one call; any IOException, a
            // malformed URL included, is printed and the method returns null.
            try {
                File rootDir = new File(getBaseContext().getCacheDir().getPath() + "/" + directory);
                if(!rootDir.exists()) {
                    // If the folder cannot be created, the FileOutputStream below throws and the
                    // method returns null.
                    rootDir.mkdirs();
                }

                URL url = new URL(fileUrl);
                File file = new File(rootDir, fileName);
                URLConnection ucon = url.openConnection();
                InputStream inputStream = ucon.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(20000);

                int current = 0;
                try {
                    while((current = bufferedInputStream.read()) != -1) {
                        byteArrayBuffer.append((byte) current);
                    }
                } finally {
                    bufferedInputStream.close();
                }

                // The file is only created once the whole response has been read, so a failed read
                // leaves no partial file behind for the exists check.
                FileOutputStream fileOutput = new FileOutputStream(file);
                try {
                    fileOutput.write(byteArrayBuffer.toByteArray());
                    fileOutput.flush();
                } finally {
                    fileOutput.close();
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }



    // Back pressed goes back in the web view, or closes this activity
    @Override
    public void onBackPressed() {
        // In PDF mode the WebView is hidden and has no history, so back closes the activity.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    //File Chooser
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Pending WebView file-chooser callback, set by onShowFileChooser and set back to null after
     * each reply.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no callback waiting, are ignored.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            // A cancelled chooser or a result without a data URI still answers with null, so the
            // page's file input is released.
            if (data == null || data.getDataString() == null){
                Log.d("", "(data == null || data.getDataString() == null){");
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
                return;
            }
            // WebViewHelper turns the chooser result into the URI array the WebView callback
            // expects.
            Uri[] uris = new WebViewHelper().uploadMessageAboveLPicked(data, getApplicationContext());
            uploadMessageAboveL.onReceiveValue(uris);
            uploadMessageAboveL = null;
        }
    }
}
