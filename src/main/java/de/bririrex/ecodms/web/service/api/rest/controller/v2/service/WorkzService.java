/*
 * Handles open acknowledgement and approval jobs through EcoDMSAuthService: it lists them as
 * WorkzJob views and carries out approve, reject and acknowledge actions. Each action first
 * reloads all open jobs in one handler call to find the job by id and check its type. It then
 * converts any stamp rotation from degrees to radians and performs the action in a second handler
 * call. A missing job and a job of the wrong type both end in 404.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprJob;
import de.bririrex.ecodms.api.types.ackappr.EcoDmsAckApprStampCoordinates;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.ApprovalRequest;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.RejectApprovalRequest;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.WorkzJob;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class WorkzService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public WorkzService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> getWorkzJobs() throws EcoDMSException {
        List<EcoDmsAckApprJob> ecoDmsJobs = ecoDMSAuthService.executeWithApiHandler(
                api -> api.getConnectionManager().getClassifyClient().getOpenAcknowledgementApprovalJobs()
        );

        // Maps each server job one to one into a WorkzJob, keeping the server's order.
        List<WorkzJob> workzJobs = ecoDmsJobs.stream()
                .map(this::convertToWorkzJob)
                .collect(Collectors.toList());

        return ResponseEntity.ok(SuccessResponse.of(HttpStatus.OK.value(), "Workz jobs retrieved.", workzJobs));
    }

    public ResponseEntity<?> approveWorkzApproval(String jobId, ApprovalRequest req) throws EcoDMSException {
        final EcoDmsAckApprJob job = findJob(jobId, req.getStampCoordinates());
        // Only a job whose type is exactly "APPROVAL" is approved; anything else gives 404
        // APPROVAL_NOT_FOUND naming the requested id.
        if (job != null && job.getType().equals("APPROVAL")) {
            final EcoDmsAckApprStampCoordinates coords = req.getStampCoordinates();
            // Changes the request's coordinates object in place, so the client receives the
            // rotation in radians. Null coordinates are passed on as null.
            if (coords != null) coords.setRotation(degreesToRadians(coords.getRotation()));

            SuccessResponse<Boolean> result = ecoDMSAuthService.executeWithApiHandler(api -> {
                api.getConnectionManager().getClassifyClient()
                        .approveApprovalJob(job, coords, req.getStampData());
                return SuccessResponse.of(HttpStatus.OK.value(), "Approval approved", true);
            });

            return ResponseEntity.ok(result);
        } else {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "APPROVAL_NOT_FOUND",
                    String.format("Approval %s was not found!", jobId));
        }
    }

    /**
     * Uses the same lookup, type check and rotation handling as approveWorkzApproval, and also
     * passes the request's reject reason to the server.
     */
    public ResponseEntity<?> rejectWorkzApproval(String jobId, RejectApprovalRequest req) throws EcoDMSException {
        final EcoDmsAckApprJob job = findJob(jobId, req.getStampCoordinates());
        if (job != null && job.getType().equals("APPROVAL")) {
            final EcoDmsAckApprStampCoordinates coords = req.getStampCoordinates();
            if (coords != null) coords.setRotation(degreesToRadians(coords.getRotation()));

            SuccessResponse<Boolean> result = ecoDMSAuthService.executeWithApiHandler(api -> {
                api.getConnectionManager().getClassifyClient()
                        .rejectApprovalJob(job, coords, req.getStampData(), req.getRejectReason());
                return SuccessResponse.of(HttpStatus.OK.value(), "Approval rejected", true);
            });

            return ResponseEntity.ok(result);
        } else {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "APPROVAL_NOT_FOUND",
                    String.format("Approval %s was not found!", jobId));
        }
    }

    public ResponseEntity<?> acknowledgeAcknowledgement(String jobId, ApprovalRequest req) throws EcoDMSException {
        final EcoDmsAckApprJob job = findJob(jobId, req.getStampCoordinates());
        // Requires type "ACKNOWLEDGEMENT"; an approval job with this id is reported as 404
        // ACKNOWLEDGEMENT_NOT_FOUND, the same as a missing one.
        if (job != null && job.getType().equals("ACKNOWLEDGEMENT")) {
            final EcoDmsAckApprStampCoordinates coords = req.getStampCoordinates();
            if (coords != null) coords.setRotation(degreesToRadians(coords.getRotation()));

            SuccessResponse<Boolean> result = ecoDMSAuthService.executeWithApiHandler(api -> {
                api.getConnectionManager().getClassifyClient()
                        .acknowledgeAcknowledgementJob(job, coords, req.getStampData());
                return SuccessResponse.of(HttpStatus.OK.value(), "Job acknowledged", true);
            });

            return ResponseEntity.ok(result);
        } else {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "ACKNOWLEDGEMENT_NOT_FOUND",
                    String.format("Acknowledgement %s was not found!", jobId));
        }
    }

    /**
     * Loads all open jobs and returns the first whose id equals jobId, or null if none does.
     */
    private EcoDmsAckApprJob findJob(String jobId, EcoDmsAckApprStampCoordinates coords) throws EcoDMSException {
        List<EcoDmsAckApprJob> jobs = ecoDMSAuthService.executeWithApiHandler(
                api -> api.getConnectionManager().getClassifyClient().getOpenAcknowledgementApprovalJobs()
        );
        return jobs.stream().filter(j -> jobId.equals(j.getId())).findFirst().orElse(null);
    }

    /**
     * Multiplies by pi over 180 in float; for example, 90 gives about 1.5708 and 180 about 3.1416.
     */
    private float degreesToRadians(float degrees) {
        return degrees * (float) Math.PI / 180.0f;
    }

    /**
     * Copies the job fields into the REST view. The server's docs_id becomes clDocId, while docId
     * keeps its name.
     */
    private WorkzJob convertToWorkzJob(EcoDmsAckApprJob job) {
        WorkzJob w = new WorkzJob();
        w.setId(job.getId());
        w.setClDocId(job.getDocs_id());
        w.setDocId(job.getDocId());
        w.setRoleId(job.getRoleId());
        w.setType(job.getType());
        w.setDocumentVersion(job.getDocumentVersion());
        w.setTaskNameForOverview(job.getTaskNameForOverview());
        w.setAssignmentType(job.getAssignmentType());
        w.setCreatedBy(job.getCreatedBy());
        w.setLastChangedBy(job.getLastChangedBy());
        w.setLastChangedAt(job.getLastChangedAt());
        w.setCreatedAt(job.getCreatedAt());
        return w;
    }

}
