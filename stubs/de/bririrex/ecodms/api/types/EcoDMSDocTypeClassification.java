// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** Rule of a document type for one classify attribute. */
@Data
public class EcoDMSDocTypeClassification {
    private long docTypeId;
    private int index;
    private String fieldId;
    private boolean hidden;
    private boolean mandatory;
}
