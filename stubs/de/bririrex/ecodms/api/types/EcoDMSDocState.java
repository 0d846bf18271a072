// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** A document status. */
@Data
public class EcoDMSDocState {
    private long id;
    private String name;
}
