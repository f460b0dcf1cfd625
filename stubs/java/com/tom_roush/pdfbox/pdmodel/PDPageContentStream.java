// Stand-in for PdfBox-Android's PDPageContentStream, wrapping Apache PDFBox's.
package com.tom_roush.pdfbox.pdmodel;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;

public class PDPageContentStream {
    private final org.apache.pdfbox.pdmodel.PDPageContentStream cs;

    /**
     * Always passes resetContext true, which wraps existing content in save/restore before
     * appending; the library's four-argument constructor passes false.
     */
    public PDPageContentStream(PDDocument doc, PDPage page, boolean appendContent, boolean compress) throws IOException {
        cs = new org.apache.pdfbox.pdmodel.PDPageContentStream(doc.apache(), page.page,
                appendContent ? AppendMode.APPEND : AppendMode.OVERWRITE, compress, true);
    }

    public void drawImage(PDImageXObject image, float x, float y, float width, float height) throws IOException {
        cs.drawImage(image.apache(), x, y, width, height);
    }

    public void beginText() throws IOException {
        cs.beginText();
    }

    public void endText() throws IOException {
        cs.endText();
    }

    public void newLineAtOffset(float tx, float ty) throws IOException {
        cs.newLineAtOffset(tx, ty);
    }

    public void setFont(PDFont font, float fontSize) throws IOException {
        cs.setFont(font.apache(), fontSize);
    }

    public void setNonStrokingColor(float c, float m, float y, float k) throws IOException {
        cs.setNonStrokingColor(c, m, y, k);
    }

    public void showText(String text) throws IOException {
        cs.showText(text);
    }

    public void close() throws IOException {
        cs.close();
    }
}
