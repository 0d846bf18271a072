// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** Version of the ecoDMS server, e.g. 25.02.0. */
@Data
public class EcoDMSServerVersionInfo {
    private String version;
    private int major;
    private int minor;
    private int patchlevel;
}
