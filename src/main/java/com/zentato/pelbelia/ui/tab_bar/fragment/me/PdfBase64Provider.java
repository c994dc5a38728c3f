/*
 * Holds one Base64 string fixed at construction and returns it to page JavaScript through its
 * annotated getter.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.webkit.JavascriptInterface;

public class PdfBase64Provider {
    private String pdfBase64;
    public PdfBase64Provider(String pdfBase64) {
        this.pdfBase64 = pdfBase64;
    }
    @JavascriptInterface
    public String getPdfBase64() {
        return pdfBase64;
    }
}
