// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.ecohelper;

/** Helpers of the client library. */
public final class EcoHelper {

    private EcoHelper() {
    }

    /** The field separator of the server's raw records. */
    public static String getByteOrderMark() {
        return "\uFEFF";
    }
}
