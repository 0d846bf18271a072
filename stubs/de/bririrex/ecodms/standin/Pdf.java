// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

/** Page work of the stand-in server: PDFs with PDFBox (an image is a single page), barcodes with ZXing. */
final class Pdf {

    static final Set<String> IMAGES = Set.of("png", "jpg", "jpeg", "bmp", "tif", "tiff", "gif");

    private Pdf() {
    }

    static String type(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }

    static boolean renderable(String type) {
        return "pdf".equals(type) || IMAGES.contains(type);
    }

    static int pageCount(byte[] data, String type) throws IOException {
        if (!"pdf".equals(type)) {
            return IMAGES.contains(type) ? 1 : 0;
        }
        try (PDDocument doc = PDDocument.load(data)) {
            return doc.getNumberOfPages();
        }
    }

    /** The PDF with the page (0-based) turned by the degrees. */
    static byte[] rotate(byte[] pdf, int page, int degrees) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            PDPage p = doc.getPage(page);
            p.setRotation(((p.getRotation() + degrees) % 360 + 360) % 360);
            return save(doc);
        }
    }

    static byte[] removePage(byte[] pdf, int page) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            doc.removePage(page);
            return save(doc);
        }
    }

    private static byte[] save(PDDocument doc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out);
        return out.toByteArray();
    }

    /** Page (0-based) as an RGB image. */
    static BufferedImage render(byte[] data, String type, int page, float dpi) throws IOException {
        if (!"pdf".equals(type)) {
            return rgb(ImageIO.read(new ByteArrayInputStream(data)), 1f);
        }
        try (PDDocument doc = PDDocument.load(data)) {
            return new PDFRenderer(doc).renderImageWithDPI(page, dpi);
        }
    }

    /** The image scaled to the height, as JPEG. */
    static byte[] jpeg(BufferedImage image, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb(image, (float) height / image.getHeight()), "jpg", out);
        return out.toByteArray();
    }

    private static BufferedImage rgb(BufferedImage image, float scale) {
        int w = Math.max(1, Math.round(image.getWidth() * scale));
        int h = Math.max(1, Math.round(image.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, java.awt.Color.WHITE, null);
        g.dispose();
        return out;
    }

    static String text(byte[] data, String type) throws IOException {
        if ("txt".equals(type)) {
            return new String(data, StandardCharsets.UTF_8);
        }
        if (!"pdf".equals(type)) {
            return "";
        }
        try (PDDocument doc = PDDocument.load(data)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    /** All barcodes of all pages; page numbers 0-based, content Base64. */
    static List<EcoDMSBarcodeSearchResult.Barcode> barcodes(byte[] data, String type) throws IOException {
        List<EcoDMSBarcodeSearchResult.Barcode> found = new ArrayList<>();
        GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
        for (int page = 0; page < pageCount(data, type); page++) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new BufferedImageLuminanceSource(render(data, type, page, 200))));
            try {
                for (Result r : reader.decodeMultiple(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE))) {
                    String code = Base64.getEncoder().encodeToString(r.getText().getBytes(StandardCharsets.UTF_8));
                    found.add(new EcoDMSBarcodeSearchResult.Barcode(page, typeName(r.getBarcodeFormat().name()), code));
                }
            } catch (NotFoundException e) {
                // no barcode on this page
            }
        }
        return found;
    }

    private static String typeName(String format) {
        switch (format) {
        case "QR_CODE":
            return "QRCode";
        case "DATA_MATRIX":
            return "DMTX";
        default:
            return format.replace("_", "");
        }
    }
}
