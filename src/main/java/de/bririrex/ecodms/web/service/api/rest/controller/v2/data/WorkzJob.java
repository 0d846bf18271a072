/*
 * Mutable job record of string identifiers, type, assignment, and creation and change fields;
 * @Data equality uses all twelve.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import java.sql.Timestamp;

import lombok.Data;

@Data
public class WorkzJob {
    private String id;
    private String clDocId;
    private String docId;
    private String roleId;
    private String type;
    private String documentVersion;
    private String taskNameForOverview;
    private String assignmentType;
    private String createdBy;
    private String lastChangedBy;
    /**
     * java.sql.Timestamp keeps nanosecond precision beyond java.util.Date.
     */
    private Timestamp lastChangedAt;
    private Timestamp createdAt;
}
