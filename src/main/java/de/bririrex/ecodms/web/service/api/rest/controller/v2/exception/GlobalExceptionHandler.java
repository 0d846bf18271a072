/*
 * Turns exceptions thrown from the v2 REST controllers into ErrorResponse bodies with a matching
 * HTTP status. Spring picks the handler whose declared exception type is closest to the thrown
 * one, so the three specific handlers win and handleGenericException receives only what none of
 * them match. Each handler fills an ErrorDetail with an error code, the status reason phrase, the
 * numeric status, a message and the request URI, and wraps it with a fresh Meta.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.exception;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.ErrorResponse;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@Slf4j
@ControllerAdvice(basePackages = "de.bririrex.ecodms.web.service.api.rest.controller.v2")
public class GlobalExceptionHandler {

    /**
     * Client-library failures always map to 500 with code ECO_DMS_ERROR, and the exception message
     * is passed through as is.
     */
    @ExceptionHandler(EcoDMSException.class)
    public ResponseEntity<ErrorResponse> handleEcoDMSException(EcoDMSException ex, HttpServletRequest req) {
        // Logged with the stack trace before the response is built; the V2 handler below does not
        // log.
        log.error(ex.getMessage(), ex);
        HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
        ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                "ECO_DMS_ERROR",
                status.getReasonPhrase(),
                status.value(),
                ex.getMessage(),
                req.getRequestURI());
        return ResponseEntity.status(status).body(new ErrorResponse(new ErrorResponse.Meta(), detail));
    }

    /**
     * Same shape as the handler above and also a 500; only the error code differs.
     */
    @ExceptionHandler(EcoDMSRestException.class)
    public ResponseEntity<ErrorResponse> handleEcoDMSRestException(EcoDMSRestException ex, HttpServletRequest req) {
        log.error(ex.getMessage(), ex);
        HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
        ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                "ECO_DMS_REST_ERROR",
                status.getReasonPhrase(),
                status.value(),
                ex.getMessage(),
                req.getRequestURI());
        return ResponseEntity.status(status).body(new ErrorResponse(new ErrorResponse.Meta(), detail));
    }

    /**
     * The exception carries its own status, code and message, so the thrower decides the response;
     * ConnectionService, for example, passes BAD_REQUEST and code "400", which yields a 400
     * response whose detail code is "400".
     */
    @ExceptionHandler(EcoDMSRestExceptionV2.class)
    public ResponseEntity<ErrorResponse> handleEcoDMSApiException(EcoDMSRestExceptionV2 ex, HttpServletRequest req) {
        HttpStatus status = ex.getStatus();
        ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                ex.getErrorCode(),
                status.getReasonPhrase(),
                status.value(),
                ex.getErrorMessage(),
                req.getRequestURI());
        return new ResponseEntity<>(new ErrorResponse(new ErrorResponse.Meta(), detail), status);
    }

    /**
     * Fallback for everything else; the branches below choose 400, 401 or 500.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<ErrorResponse> handleGenericException(Exception ex, HttpServletRequest req) {
        log.error(ex.getMessage(), ex);
        // A null message becomes an empty string, so the contains test cannot throw and the detail
        // message is never null.
        String defaultMessage = ex.getMessage() != null ? ex.getMessage() : "";
        // Matched on message text, not type: a message such as "Failed to convert value of type
        // 'java.lang.String' ..." gives 400 FAILED_TO_CONVERT. This test runs first, so it wins
        // even for a BadCredentialsException carrying that text.
        if (defaultMessage.contains("Failed to convert value of type")) {
            HttpStatus status = HttpStatus.BAD_REQUEST;
            ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                    "FAILED_TO_CONVERT",
                    status.getReasonPhrase(),
                    status.value(),
                    defaultMessage,
                    req.getRequestURI());
            return ResponseEntity.status(status).body(new ErrorResponse(new ErrorResponse.Meta(), detail));
        } else if (ex instanceof BadCredentialsException) {
            // Failed credential checks arrive here as plain exceptions and are reported as 401.
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                    "UNATURHORIZED",
                    status.getReasonPhrase(),
                    status.value(),
                    defaultMessage,
                    req.getRequestURI());
            return ResponseEntity.status(status).body(new ErrorResponse(new ErrorResponse.Meta(), detail));
        } else {
            // Anything unmatched is reported as 500 with code GENERIC_ERROR.
            HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
            ErrorResponse.ErrorDetail detail = new ErrorResponse.ErrorDetail(
                    "GENERIC_ERROR",
                    status.getReasonPhrase(),
                    status.value(),
                    defaultMessage,
                    req.getRequestURI());
            return ResponseEntity.status(status).body(new ErrorResponse(new ErrorResponse.Meta(), detail));
        }
    }
}
