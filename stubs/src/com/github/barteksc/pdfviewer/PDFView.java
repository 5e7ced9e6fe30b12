// Stand-in for the AndroidPdfViewer library's PDFView (com.github.barteksc:android-pdf-viewer, not
// served by any registry here). No renderer: it checks the file and counts its pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one line of text about the loaded document ("PDF: N pages") instead of its pages. A file
 * that starts with "%PDF" loads, and its page count is the number of "/Type /Page" objects (at
 * least 1); anything else reaches the error listener.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?!s)");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    private void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** Reads the whole file; counts its pages when it is a PDF, otherwise throws. */
    static int countPages(File file) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        String content = new String(data, StandardCharsets.ISO_8859_1);
        if (!content.startsWith("%PDF")) {
            throw new IOException("File is not a PDF: " + file.getName());
        }
        int pages = 0;
        Matcher m = PAGE_OBJECT.matcher(content);
        while (m.find()) pages++;
        return Math.max(1, pages);
    }

    /** Collects the listeners for one document; {@link #load()} reads it and reports. */
    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            int pages;
            try {
                pages = countPages(file);
            } catch (IOException e) {
                setText("PDF: " + e.getMessage());
                if (onErrorListener != null) onErrorListener.onError(e);
                return;
            }
            setText("PDF: " + pages + (pages == 1 ? " page" : " pages"));
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
        }
    }
}
