/*
 * Generic JSON success envelope. The of factory sets status, message and data, while links always
 * starts as a new Links whose self is null.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.response;

import lombok.Data;

@Data
public class SuccessResponse<T> {
    private int status;
    private String message;
    private T data;
    private Links links = new Links();

    public static <T> SuccessResponse<T> of(int status, String message, T data) {
        SuccessResponse<T> response = new SuccessResponse<>();
        response.setStatus(status);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    @Data
    public static class Links {
        private String self;
    }
}
