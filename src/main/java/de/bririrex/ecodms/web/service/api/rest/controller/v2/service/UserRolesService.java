/*
 * Answers v2 user and role queries through executeWithApiHandler and wraps each resulting list in
 * a 200 SuccessResponse. The two lookups by name first check that the role or user exists and
 * otherwise throw a 404 EcoDMSRestExceptionV2 built by notFound. getUsersForRole alone turns an
 * EcoDMSException into the checked EcoDMSRestException; the other methods pass it on unchanged.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class UserRolesService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public UserRolesService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> getUsersForRole(String roleName) throws EcoDMSRestException {
        try {
            List<String> users = ecoDMSAuthService.<List<String>>executeWithApiHandler(apiHandler -> {
                // The role is checked as a one-element list, and any non-empty result from
                // getNonExistingRoles means it does not exist.
                if (!apiHandler.getNonExistingRoles(List.of(roleName)).isEmpty()) {
                    throw notFound("ROLE", "Role", roleName);
                }
                return apiHandler.getUsersForRole(roleName);
            });
            SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Users for role retrieved.", users);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            // Only EcoDMSException is wrapped. The EcoDMSRestExceptionV2 thrown inside the lambda
            // is unchecked and not an EcoDMSException, so it passes through with its 404.
            throw new EcoDMSRestException(e);
        }
    }

    public ResponseEntity<?> getUserRoles() throws EcoDMSException, EcoDMSRestException {
        List<String> roles = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getUserRoles);
        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "User roles retrieved.", roles);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getRoles() throws EcoDMSException, EcoDMSRestException {
        List<String> roles = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getAllRoles);
        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Roles retrieved.", roles);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getRolesForUser(String userName) throws EcoDMSException, EcoDMSRestException {
        List<String> roles = ecoDMSAuthService.<List<String>>executeWithApiHandler(apiHandler -> {
            // An unknown user fails with USER_NOT_FOUND before any roles are read.
            if (!apiHandler.isUserExisting(userName)) {
                throw notFound("USER", "User", userName);
            }
            return apiHandler.getRolesForUser(userName);
        });
        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Roles for user retrieved.", roles);
        return ResponseEntity.ok(response);
    }

    /**
     * For example, notFound("ROLE", "Role", "r_none") yields code ROLE_NOT_FOUND and the message
     * "Role r_none was not found!".
     */
    private static EcoDMSRestExceptionV2 notFound(String code, String name, String value) {
        return new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, String.format("%s_NOT_FOUND", code),
                String.format("%s %s was not found!", name, value));
    }
}
