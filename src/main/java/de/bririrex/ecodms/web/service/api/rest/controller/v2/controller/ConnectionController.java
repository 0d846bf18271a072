/*
 * Handles the v2 connect, session check and disconnect endpoints. Each one delegates to
 * ConnectionService and returns that service's ResponseEntity unchanged. The only logic here
 * decides whether the login with MFA passes an app key: the key is read from the request's
 * cookies, and it is passed on only when two named cookies carry the same value.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.ConnectionService;

import io.swagger.v3.oas.annotations.Hidden;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Hidden
@RestController
@RequestMapping("/api/v2")
@Slf4j
public class ConnectionController {

    /**
     * Does all the connection work. It is injected once through the constructor and shared by
     * every request.
     */
    private final ConnectionService connectionService;

    public ConnectionController(@Autowired ConnectionService connectionService) {
        this.connectionService = connectionService;
    }

    /**
     * Forwards the credentials, API key and archive name as request parameters. All three
     * parameters are required, so Spring rejects the request if any is missing.
     */
    @PostMapping("/connect/{archiveName}")
    public ResponseEntity<?> connectWithMfa(
        HttpServletResponse response, HttpServletRequest request, @PathVariable(name = "archiveName") String archiveName,
        @RequestParam(name = "user") String user, @RequestParam(name = "pass") String pass,
        @RequestParam(name = "apiKey") String apiKey
    ) throws EcoDMSException, EcoDMSRestException {
        // getCookieValue returns null when the cookie is absent, so both values may be null here.
        String appKey = getCookieValue(request, "ECODMSAPP");
        String webAppSessionId = getCookieValue(request, "JSESSIONECODMSWEBAPP");
        // The app key is used only when both cookies exist and are equal. For example,
        // ECODMSAPP=abc with JSESSIONECODMSWEBAPP=abc passes "abc". The null check keeps equals
        // from being called on a missing cookie.
        if (appKey != null && appKey.equals(webAppSessionId)) {
            return connectionService.connectWithMfa(archiveName, user, pass, apiKey, appKey);
        } else {
            // A missing cookie or two different values both fall back to a null app key.
            return connectionService.connectWithMfa(archiveName, user, pass, apiKey, null);
        }
    }

    /**
     * This variant takes only the archive name and leaves all credential handling to the service.
     */
    @GetMapping("/connect/{archiveName}")
    public ResponseEntity<?> connect(@PathVariable(name = "archiveName") String archiveName)
            throws EcoDMSException, EcoDMSRestException {
        return connectionService.connect(archiveName);
    }

    /**
     * Calls no service and always answers 200 with payload true. The self link is then added by
     * SelfLinkAdvice.
     */
    @GetMapping("/session")
    public ResponseEntity<?> checkSession() {
        SuccessResponse<Boolean> response = SuccessResponse.of(HttpStatus.OK.value(), "You are connected to ecoDMS!", true);
        return ResponseEntity.ok(response);
    }

    /**
     * The raw request and response are handed over, so the service itself can read or clear
     * cookies and session state.
     */
    @GetMapping("/disconnect")
    public ResponseEntity<?> disconnect(HttpServletRequest request, HttpServletResponse response) throws Exception {
        return connectionService.disconnect(request, response);
    }

    /**
     * Returns the value of the first cookie whose name matches exactly, with case counted. It
     * returns null when the request has no cookies at all, since getCookies then returns null, or
     * when no cookie has that name.
     */
    public String getCookieValue(HttpServletRequest request, String name) {
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (cookie.getName().compareTo(name) == 0) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

}
