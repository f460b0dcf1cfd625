// Stand-in for PdfBox-Android's PDImageXObject, wrapping Apache PDFBox's.
package com.tom_roush.pdfbox.pdmodel.graphics.image;

public class PDImageXObject {
    private final org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject image;

    PDImageXObject(org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject image) {
        this.image = image;
    }

    /**
     * Not in the library; exposes the wrapped Apache image.
     */
    public org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject apache() {
        return image;
    }
}
