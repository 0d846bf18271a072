/*
 * JSON error body made of a meta part and an error detail (code, title, status, detail, path).
 * Meta sets its timestamp to the current time when it is constructed.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.response;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ErrorResponse {
    private Meta meta;
    private ErrorDetail error;

    @Data
    public static class Meta {
        private Date timestamp = new Date();
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ErrorDetail {
        private String code;
        private String title;
        private int status;
        private String detail;
        private String path;
    }
}
