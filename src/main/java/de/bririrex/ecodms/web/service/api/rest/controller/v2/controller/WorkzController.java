/*
 * Routes /api/v2/workz requests to WorkzService. The requests cover listing jobs, rejecting or
 * approving an approval, and acknowledging an acknowledgement. Each action is addressed by the
 * jobId path segment, with its JSON body deserialized into a request object. The controller keeps
 * no state of its own beyond the injected service, and it returns the service's responses
 * unchanged.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.ApprovalRequest;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.RejectApprovalRequest;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.WorkzService;

import io.swagger.v3.oas.annotations.Hidden;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/api/v2/workz")
@Hidden
public class WorkzController {

    private final WorkzService workzService;

    public WorkzController(@Autowired WorkzService workzService) {
        this.workzService = workzService;
    }

    @GetMapping("/jobs")
    public ResponseEntity<?> getWorkzJobs() throws EcoDMSException {
        return workzService.getWorkzJobs();
    }

    /**
     * Rejection takes a RejectApprovalRequest body, while approval and acknowledgement both take
     * ApprovalRequest.
     */
    @PostMapping("/approvals/{jobId}/reject")
    public ResponseEntity<?> rejectApproval(@PathVariable String jobId, @RequestBody RejectApprovalRequest rejectApprovalRequest) throws EcoDMSException {
        return workzService.rejectWorkzApproval(jobId, rejectApprovalRequest);
    }

    @PostMapping("/approvals/{jobId}/approve")
    public ResponseEntity<?> approveApproval(@PathVariable String jobId, @RequestBody ApprovalRequest approvalRequest) throws EcoDMSException {
        return workzService.approveWorkzApproval(jobId, approvalRequest);
    }

    /**
     * Unlike the approval routes, this path has no trailing action segment after jobId.
     */
    @PostMapping("/acknowledgement/{jobId}")
    public ResponseEntity<?> acknowledgeAcknowledgement(@PathVariable String jobId, @RequestBody ApprovalRequest approvalRequest) throws EcoDMSException {
        return workzService.acknowledgeAcknowledgement(jobId, approvalRequest);
    }

}
