// Stand-in for the AndroidPdfViewer library's OnLoadCompleteListener
// (com.github.barteksc:android-pdf-viewer, not served by any registry here).
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once a document has loaded. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
