package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.UserRolesService;

import io.swagger.v3.oas.annotations.Hidden;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Role and user lookups under /api/v2. Each method returns UserRolesService's response as is.
 */
@Slf4j
@RestController
@RequestMapping("/api/v2")
@Hidden
public class UserRolesController {

    private UserRolesService userRolesService;

    public UserRolesController(@Autowired UserRolesService userRolesService) {
        this.userRolesService = userRolesService;
    }

    /**
     * This method is specific to the ecoDMS java interface.
     * It simply returns a list of users that are assigned to the given role.
     * If no users are assigned to this role the users list will be empty.
     * This list does not contain the users in the simple sense, but UserRole classes that correspond to the given option.
     *
     * @param roleName the ecoDMS role to return users for
     * @return a list of users contained in the given role
     * @throws EcoDMSRestException
     */
    @GetMapping("/roles/{roleName}/users")
    public ResponseEntity<?> getUsersForRole(@PathVariable String roleName) throws EcoDMSRestException {
        // roleName is a single path segment, so a name containing a slash would split into more
        // segments and not match this mapping.
        return this.userRolesService.getUsersForRole(roleName);
    }

    /**
     * @return 200 - OK
     * 500 - An error has occurred
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/users/roles")
    public ResponseEntity<?> getUserRoles() throws EcoDMSException, EcoDMSRestException {
        // /users/roles has one segment fewer than /users/{userName}/roles, so the two mappings
        // never compete. This holds even for a user named roles, whose path is /users/roles/roles.
        return this.userRolesService.getUserRoles();
    }

    /**
     * @return 200 - OK
     * 500 - An error has occurred
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/roles")
    public ResponseEntity<?> getRoles() throws EcoDMSException, EcoDMSRestException {
        return this.userRolesService.getRoles();
    }

    /**
     * @param userName the user name to return roles for
     * @return a list of names of the roles the given user has been assigned to
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/users/{userName}/roles")
    public ResponseEntity<?> getRolesForUser(@PathVariable String userName) throws EcoDMSException, EcoDMSRestException {
        return this.userRolesService.getRolesForUser(userName);
    }
}
