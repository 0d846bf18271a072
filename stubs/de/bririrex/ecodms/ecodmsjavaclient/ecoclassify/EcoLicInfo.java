// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.ecoclassify;

import java.io.Serializable;
import java.util.Date;

/** Licence of the server. */
public class EcoLicInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String companyName;
    public String licenceNumber;
    public int maxUserCount;
    public Date validUntil;
}
