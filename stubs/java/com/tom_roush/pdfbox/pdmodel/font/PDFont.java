// Stand-in for PdfBox-Android's PDFont, wrapping Apache PDFBox's.
package com.tom_roush.pdfbox.pdmodel.font;

public class PDFont {
    private final org.apache.pdfbox.pdmodel.font.PDFont font;

    PDFont(org.apache.pdfbox.pdmodel.font.PDFont font) {
        this.font = font;
    }

    public org.apache.pdfbox.pdmodel.font.PDFont apache() {
        return font;
    }
}
