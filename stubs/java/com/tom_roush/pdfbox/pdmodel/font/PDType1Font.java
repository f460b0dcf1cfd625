// Stand-in for PdfBox-Android's PDType1Font, wrapping Apache PDFBox's standard fonts.
package com.tom_roush.pdfbox.pdmodel.font;

public class PDType1Font extends PDFont {
    /**
     * Only two of the fourteen standard fonts exist here.
     */
    public static final PDType1Font HELVETICA = new PDType1Font(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA);
    public static final PDType1Font HELVETICA_BOLD = new PDType1Font(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA_BOLD);

    private PDType1Font(org.apache.pdfbox.pdmodel.font.PDType1Font font) {
        super(font);
    }
}
