/*
 * Opens and closes a user's session against an ecoDMS archive and reports the outcome as a
 * SuccessResponse. connectWithMfa authenticates user and password together with an MFA key and
 * optional app key, stores the result in the thread's security context and then hands over to
 * connect. connect obtains an API handle through EcoDMSAuthService, selects the archive and
 * records it on the session's security token. disconnect first tears down the local Spring
 * Security session and then asks the server to end the login. Both return their API handle to the
 * auth service in a finally block and signal failure with an EcoDMSRestExceptionV2 of status 400.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSAuthentication;
import de.bririrex.ecodms.web.service.api.rest.security.IsAppGrantedAuthority;
import de.bririrex.ecodms.web.service.api.rest.security.MFAGrantedAuthority;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ConnectionService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public ConnectionService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> connectWithMfa(String archiveName, String user, String pass, String apiKey, String appKey)
            throws EcoDMSRestException, EcoDMSException {

        // The apiKey is always attached as an MFA authority; the app authority is added only when
        // appKey is non-null, so a null appKey simply omits it.
        List<GrantedAuthority> authorities = new ArrayList<>();
        authorities.add(new MFAGrantedAuthority(apiKey));

        if (appKey != null) {
            authorities.add(new IsAppGrantedAuthority(appKey));
        }

        // Credentials and authorities go through the provider held by the auth service, and
        // whatever it returns becomes the current authentication.
        Authentication auth = ecoDMSAuthService.getAuthenticationProvider()
                .authenticate(new UsernamePasswordAuthenticationToken(user, pass, authorities));

        // Set before connect runs, so the calls that follow happen under the new authentication on
        // this thread.
        SecurityContextHolder.getContext().setAuthentication(auth);

        return connect(archiveName);
    }

    public ResponseEntity<?> connect(String archiveName) throws EcoDMSRestException, EcoDMSException {
        // Declared outside the try so the finally block can release it; it is still null if
        // logincheck throws.
        EcoDMSMiniApi apiHandler = null;
        try {
            apiHandler = ecoDMSAuthService.logincheck(archiveName);

            // A false return means the server did not select the archive; the client then sees
            // status 400 with code "400".
            if (!apiHandler.setCurrentArchive(archiveName)) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Failed to set current archive.");
            }

            // Reached only after the server accepted the archive, so the token never records an
            // archive that failed to select.
            ecoDMSAuthService.getSecurityToken().setSelectedArchive(archiveName);
            apiHandler.resetCachedData();

            String message = String.format("Login for user %s successful, selected Archive %s.",
                    ecoDMSAuthService.getSecurityToken().getName(),
                    archiveName);
            log.debug(message);
            SuccessResponse<String> response = SuccessResponse.of(HttpStatus.OK.value(),
                    "Connected to ecoDMS Server.", message);

            return ResponseEntity.ok(response);
        } finally {
            // Runs on success and on every exception, including when apiHandler is still null.
            ecoDMSAuthService.releaseApiTarget(apiHandler);
        }
    }

    public ResponseEntity<?> disconnect(HttpServletRequest request, HttpServletResponse response) throws Exception {
        EcoDMSMiniApi apiHandler = null;
        try {
            // Stays empty when there is no token, which gives the message "Logoff for user
            // successful".
            String actUsername = "";
            SecurityContextLogoutHandler ctxLogOut = new SecurityContextLogoutHandler();
            EcoDMSAuthentication secToken = ecoDMSAuthService.getSecurityToken();
            boolean retval;

            if (secToken != null) {
                actUsername = secToken.getName();
                // Read before the logout steps below, so the server-side disconnect still uses the
                // ended session's credentials.
                String authToken = (String) secToken.getCredentials();

                // Clears the authentication and invalidates the HTTP session; the token is then
                // marked unauthenticated and the context cleared, so the local session ends even
                // if the server disconnect fails.
                ctxLogOut.setClearAuthentication(true);
                ctxLogOut.setInvalidateHttpSession(true);
                ctxLogOut.logout(request, response, secToken);
                secToken.setAuthenticated(false);
                SecurityContextHolder.clearContext();

                // A handle is taken straight from the pool and given the saved username and token
                // with an empty authority list, so the disconnect acts for the user just logged
                // out.
                apiHandler = (EcoDMSMiniApi) ecoDMSAuthService.getEcoapi_apiAccessPool().getTarget();
                apiHandler.setAuthToken(actUsername, authToken, new ArrayList<>());
                retval = apiHandler.disconnectFromEcoDMS();
            } else {
                // With no session token there is nothing to end, so the call counts as a success.
                retval = true;
            }

            // A server refusal becomes a 400, although the local session has already been cleared
            // by this point.
            if (!retval) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        String.format("Logoff for user %s failed", actUsername));
            }
            String messageString = String.format("Logoff for user %s successful", actUsername);
            log.info(messageString);
            SuccessResponse<String> httpResponse = SuccessResponse.of(HttpStatus.OK.value(),
                    "Disconnected from ecoDMS Server.", messageString);
            return ResponseEntity.ok(httpResponse);
        } finally {
            ecoDMSAuthService.releaseApiTarget(apiHandler);
        }
    }

}
