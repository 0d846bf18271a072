package de.bririrex.ecodms.web.service.api.rest.controller;

/**
 * Error of a v1 REST call; answered with HTTP 404 and its message.
 */
public class EcoDMSRestException extends Exception {

    private static final long serialVersionUID = 1L;

    public EcoDMSRestException(String message) {
        super(message);
    }

    /**
     * The message becomes cause.toString(), i.e. the cause's class name followed by its message.
     */
    public EcoDMSRestException(Throwable cause) {
        super(cause);
    }
}
