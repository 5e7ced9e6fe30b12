// Stand-in for the AndroidPdfViewer library's OnErrorListener
// (com.github.barteksc:android-pdf-viewer, not served by any registry here).
package com.github.barteksc.pdfviewer.listener;

/** Told why a document could not be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
