// Stand-in for PdfBox-Android's PDDocument, wrapping Apache PDFBox's.
package com.tom_roush.pdfbox.pdmodel;

import java.io.IOException;
import java.io.InputStream;

public class PDDocument {
    private final org.apache.pdfbox.pdmodel.PDDocument doc;

    private PDDocument(org.apache.pdfbox.pdmodel.PDDocument doc) {
        this.doc = doc;
    }

    public static PDDocument load(InputStream input) throws IOException {
        return new PDDocument(org.apache.pdfbox.pdmodel.PDDocument.load(input));
    }

    public PDPage getPage(int pageIndex) {
        return new PDPage(doc.getPage(pageIndex));
    }

    public void save(String fileName) throws IOException {
        doc.save(fileName);
    }

    public void close() throws IOException {
        doc.close();
    }

    /**
     * Not part of the library; lets the other stubs reach the wrapped Apache document.
     */
    public org.apache.pdfbox.pdmodel.PDDocument apache() {
        return doc;
    }
}
