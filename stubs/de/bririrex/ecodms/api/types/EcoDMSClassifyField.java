// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** Metadata of a classify attribute. */
@Data
public class EcoDMSClassifyField {
    private String fieldID;
    private String fieldName;
    private String fieldValue;
    private String fieldType;
    private String classificationContent;
}
