/*
 * Pairs stamp coordinates with a stamp data string; Lombok @Data generates accessors and equality.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprStampCoordinates;

import lombok.Data;

@Data
public class ApprovalRequest {
    private EcoDmsAckApprStampCoordinates stampCoordinates;
    private String stampData;
}
