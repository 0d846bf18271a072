/*
 * Lombok @Data holder that pairs a username with a full name.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import lombok.Data;

@Data
public class UserInformation {
    private String username;
    private String fullName;
}
