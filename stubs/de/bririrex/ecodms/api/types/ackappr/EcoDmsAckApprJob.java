// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types.ackappr;

import java.sql.Timestamp;

import lombok.Data;

/** An open Workz approval or acknowledgement job. */
@Data
public class EcoDmsAckApprJob {
    private String id;
    private String docs_id;
    private String docId;
    private String roleId;
    private String type;
    private String documentVersion;
    private String taskNameForOverview;
    private String assignmentType;
    private String createdBy;
    private String lastChangedBy;
    private Timestamp lastChangedAt;
    private Timestamp createdAt;
}
