/*
 * Runs ZIP downloads as background jobs. A client posts a list of document ids to start a job,
 * polls its status, downloads the result once the job is done, and may then delete the job. All
 * job state lives in DownloadService and is looked up by job id; this controller only checks
 * readiness and writes the file to the response.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job.JobDescriptor;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job.JobState;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.DownloadService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@Hidden
@RestController
@RequestMapping("/api/v2/downloads")
@Slf4j
public class DownloadController {

	/**
	 * Holds all job state and does the zipping. It is injected through the constructor.
	 */
	private final DownloadService downloadService;

	public DownloadController(@Autowired DownloadService downloadService) {
		this.downloadService = downloadService;
	}

	/**
	 * Answers at once with whatever the service returns for the new job. The ZIP is built later,
	 * so the client must poll for its status.
	 */
	@PostMapping(value = "/jobs", consumes = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.ACCEPTED)
	public ResponseEntity<?> startJob(@RequestBody List<String> docIds) {
		return downloadService.startDownloadJob(docIds);
	}

	/**
	 * The polling endpoint. A client calls it until the state allows the download.
	 */
	@GetMapping("/jobs/{jobId}/status")
	public ResponseEntity<?> getJobStatus(@PathVariable String jobId) {
		return downloadService.getJobStatus(jobId);
	}

	/**
	 * Streams the finished ZIP directly to the servlet response.
	 */
	@GetMapping(value = "/jobs/{jobId}/download", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public void download(@PathVariable String jobId, HttpServletResponse response) throws IOException {
		JobDescriptor d = downloadService.getJobDescriptor(jobId);
		// Any state other than DONE fails with 409 and code JOB_NOT_READY. This happens before a
		// header is written, so the client gets a proper error response instead of a partial file.
		if (d.getState() != JobState.DONE) {
			throw new EcoDMSRestExceptionV2(HttpStatus.CONFLICT, "JOB_NOT_READY", "Job is not finished");
		}
		// Headers must be set before streamResult writes, since the response commits once data is
		// sent.
		response.setStatus(HttpStatus.OK.value());
		response.setContentType(MediaType.APPLICATION_OCTET_STREAM_VALUE);
		// The download name is the file name recorded in the job.
		response.setHeader("Content-Disposition", "attachment; filename=\"" + d.getFileName() + "\"");
		response.setHeader("X-Job-Id", d.getJobId());
		// The length is sent only when it is known to be positive. With zero or a negative value
		// the header is omitted and the body is sent without a declared length.
		if (d.getZipSize() > 0)
			response.setHeader("Content-Length", String.valueOf(d.getZipSize()));

		// Copies the job's stored result for this id into the response stream.
		downloadService.streamResult(jobId, response.getOutputStream());
		response.flushBuffer();
	}

	/**
	 * Removes the job, so its id can no longer be used to download the result.
	 */
	@DeleteMapping("/jobs/{jobId}")
	public ResponseEntity<?> deleteJob(@PathVariable String jobId) {
		return downloadService.deleteJob(jobId);
	}
}
