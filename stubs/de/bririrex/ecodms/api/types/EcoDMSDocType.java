// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** A document type with its retention period. */
@Data
public class EcoDMSDocType {
    private long id;
    private String name;
    private Frist frist = new Frist();

    /** Retention period. */
    @Data
    public static class Frist {
        private int jahre;
        private int monate;
        private int tage;
        private String type = "P";
    }
}
