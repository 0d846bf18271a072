// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types.ackappr;

import lombok.Data;

/** Where and how a Workz stamp is placed. */
@Data
public class EcoDmsAckApprStampCoordinates {
    private float rotation;
}
