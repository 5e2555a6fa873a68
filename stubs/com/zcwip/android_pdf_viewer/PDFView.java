// Stand-in for android-pdf-viewer's PDFView (com.zcwip fork, not served on Maven Central): the PDF is a
// renderer, so nothing is drawn; load() reads the file on a background thread and reports its page count
// (page objects, also inside compressed object streams) to the listeners on the main thread. A missing
// file or one that is not a PDF goes to OnPageErrorListener (page 0), the only error listener the app sets.
package com.zcwip.android_pdf_viewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.zcwip.android_pdf_viewer.listener.OnLoadCompleteListener;
import com.zcwip.android_pdf_viewer.listener.OnPageChangeListener;
import com.zcwip.android_pdf_viewer.listener.OnPageErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Takes the page count from a text scan instead of from a PDF engine as the library does, and
 * keeps only that count as state.
 */
public class PDFView extends View {
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");
    /**
     * Matches /Type /Page but not /Type /Pages, so page-tree nodes are left out of the count.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private static byte[] read(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }

    static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF");
        }
        StringBuilder all = new StringBuilder(text);
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data, stream.end(), end - stream.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
                all.append(out.toString("ISO-8859-1"));
            } catch (DataFormatException e) {
                // not a Flate stream
            } finally {
                inflater.end();
            }
        }
        int pages = 0;
        Matcher page = PAGE.matcher(all);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("no pages found");
        }
        return pages;
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /**
         * The flag is ignored and nothing is drawn, where the library would render annotations.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        /**
         * Ignored, since no pages are laid out and there is no gap to apply.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        /** loadComplete(pages) then onPageChanged(0, pages); or onPageError(0, error). */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    int pages = countPages(read(file));
                    main.post(() -> {
                        pageCount = pages;
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.loadComplete(pages);
                        }
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageChanged(0, pages);
                        }
                    });
                } catch (IOException e) {
                    main.post(() -> {
                        if (onPageErrorListener != null) {
                            onPageErrorListener.onPageError(0, e);
                        }
                    });
                }
            }, "PDFView").start();
        }
    }
}
