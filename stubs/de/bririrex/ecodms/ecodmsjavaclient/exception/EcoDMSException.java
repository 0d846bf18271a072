// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.exception;

/** Error reported by the ecoDMS server or client library. */
public class EcoDMSException extends Exception {

    private static final long serialVersionUID = 1L;

    public EcoDMSException(String message) {
        super(message);
    }
}
