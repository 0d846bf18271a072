/*
 * Exposes one GET endpoint on /api/v2/user that returns whatever response
 * UserService.getUserInformation builds, status included. Any EcoDMSException is left to Spring's
 * exception handling.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.UserService;

import io.swagger.v3.oas.annotations.Hidden;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/api/v2/user")
@RequiredArgsConstructor
@Hidden
public class UserController {

    /**
     * The field must stay final, or Lombok leaves it out of the generated constructor and it is
     * never set.
     */
    private final UserService userService;

    /**
     * @return 200 - OK
     * 500 - failed to get user information
     * @throws EcoDMSException
     */
    @GetMapping
    public ResponseEntity<?> getUserInformation() throws EcoDMSException {
        return this.userService.getUserInformation();
    }
}
