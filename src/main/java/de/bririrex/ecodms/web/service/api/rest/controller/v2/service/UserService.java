/*
 * Reads the user name and full name from the classify client inside one EcoDMSAuthService handler
 * call and returns them in a 200 success response.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoClassifyClient;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.UserInformation;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class UserService {
    private final EcoDMSAuthService ecoDMSAuthService;

    public ResponseEntity<?> getUserInformation() throws EcoDMSException {
        // The lambda's UserInformation is what executeWithApiHandler hands back. An
        // EcoDMSException from that call leaves getUserInformation unchanged, as its throws clause
        // allows.
        UserInformation userInformation = ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
            UserInformation retval = new UserInformation();
            EcoClassifyClient client = apiHandler.getConnectionManager().getClassifyClient();
            retval.setUsername(client.getUsername());
            retval.setFullName(client.getFullUserName());
            return retval;
        });
        SuccessResponse<UserInformation> response = SuccessResponse.of(HttpStatus.OK.value(), "Information about logged in user", userInformation);
        return ResponseEntity.ok(response);
    }
}
