/*
 * Unchecked exception that carries an HTTP status, an error code and a message. The message is
 * also passed to super, so getMessage returns it. The v2 services throw it from inside the lambdas
 * they hand to executeWithApiHandler.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.exception;

import org.springframework.http.HttpStatus;

import lombok.Getter;

@Getter
public class EcoDMSRestExceptionV2 extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private final HttpStatus status;
    private final String errorCode;
    private final String errorMessage;

    public EcoDMSRestExceptionV2(HttpStatus status, String errorCode, String errorMessage) {
        super(errorMessage);
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
