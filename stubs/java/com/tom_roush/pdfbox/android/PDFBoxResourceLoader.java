// Stand-in for PdfBox-Android's PDFBoxResourceLoader (Apache PDFBox loads its own resources).
package com.tom_roush.pdfbox.android;

import android.content.Context;

public class PDFBoxResourceLoader {
    private static Context context;

    public static void init(Context context) {
        PDFBoxResourceLoader.context = context.getApplicationContext();
    }
}
