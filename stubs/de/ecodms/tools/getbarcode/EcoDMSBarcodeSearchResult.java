// Stand-in for the ecoDMS barcode tools (not the real product): see README, "stubs/".
package de.ecodms.tools.getbarcode;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Barcodes found in a document. */
@Data
public class EcoDMSBarcodeSearchResult {
    private int barcodeCount;
    private List<Barcode> barcodes = new ArrayList<>();

    /** One barcode: page (0-based), type and Base64 of its content. */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Barcode {
        private int page;
        private String type;
        private String barcodeData;
    }
}
