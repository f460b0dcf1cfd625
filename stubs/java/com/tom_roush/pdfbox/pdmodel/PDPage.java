// Stand-in for PdfBox-Android's PDPage, wrapping Apache PDFBox's.
package com.tom_roush.pdfbox.pdmodel;

public class PDPage {
    final org.apache.pdfbox.pdmodel.PDPage page;

    PDPage(org.apache.pdfbox.pdmodel.PDPage page) {
        this.page = page;
    }
}
