package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job.Job;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job.JobDescriptor;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job.JobState;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.PreDestroy;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Builds zips of documents in the background. Jobs live only in memory, so they are lost on
 * restart; leftover files are removed by DownloadCleanup.
 */
@Service
public class DownloadService {

    /**
     * A finished job untouched for more than 3600 s is removed. The sweep runs every 60,000 ms.
     */
    private static final long TTL_SECONDS = 60 * 60;
    private static final long CLEANUP_INTERVAL_MILLIS = 60 * 1000;
    private final EcoDMSAuthService ecoDMSAuthService;
    /**
     * At most two jobs build at once; further jobs wait in the executor queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final ConcurrentMap<String, Job> jobs = new ConcurrentHashMap<>();

    public DownloadService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    /**
     * Every ID is parsed before a job exists, so one bad ID rejects the whole request. Duplicate
     * IDs are kept, and each becomes its own zip entry.
     */
    public ResponseEntity<?> startDownloadJob(List<String> docIds) {
        if (docIds == null || docIds.isEmpty()) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "docIds cannot be null or empty");
        }
        List<Long> parsed = new ArrayList<>(docIds.size());
        for (String s : docIds) {
            try {
                parsed.add(Long.parseLong(s));
            } catch (NumberFormatException e) {
                throw new EcoDMSRestExceptionV2(
                        HttpStatus.BAD_REQUEST,
                        "INVALID_DOC_ID",
                        String.format("Invalid docId: %s", s));
            }
        }
        String jobId = UUID.randomUUID().toString();
        // The name shown to clients; the zip on disk has a separate temp name.
        String fileName = "ecodms-documents-" + jobId + ".zip";
        Job job = new Job(
                jobId,
                parsed,
                JobState.PENDING,
                0,
                parsed.size(),
                Date.from(Instant.now()),
                null,
                null,
                fileName,
                null,
                System.currentTimeMillis(),
                new AtomicInteger(0));
        // Registered before submission, so status calls find the job even before a worker picks it
        // up.
        jobs.put(jobId, job);

        // Captured on the request thread, because these thread-local contexts do not reach the
        // pool thread on their own.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        RequestAttributes attrs = RequestContextHolder.getRequestAttributes();

        executor.submit(() -> {
            // Installed in the worker and cleared in finally, so a reused pool thread never
            // carries this user into the next job.
            RequestContextHolder.setRequestAttributes(attrs, true);
            SecurityContext ctx = SecurityContextHolder.createEmptyContext();
            ctx.setAuthentication(auth);
            SecurityContextHolder.setContext(ctx);
            try {
                runJob(job);
            } finally {
                SecurityContextHolder.clearContext();
                RequestContextHolder.resetRequestAttributes();
            }
        });

        JobDescriptor dto = toDescriptor(job);
        SuccessResponse<JobDescriptor> response =
                SuccessResponse.of(HttpStatus.ACCEPTED.value(), "Download job started.", dto);

        return ResponseEntity.status(HttpStatus.ACCEPTED).body(response);
    }

    public ResponseEntity<?> getJobStatus(String jobId) {
        Job job = jobs.get(jobId);
        if (job == null) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.NOT_FOUND,
                    "JOB_NOT_FOUND",
                    String.format("Job %s not found", jobId));
        }
        // Every status read pushes back cleanup by refreshing lastAccessed.
        job.setLastAccessed(System.currentTimeMillis());
        JobDescriptor dto = toDescriptor(job);

        SuccessResponse<JobDescriptor> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Download job status.", dto);
        return ResponseEntity.ok(response);
    }

    public JobDescriptor getJobDescriptor(String jobId) {
        Job job = jobs.get(jobId);
        if (job == null) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.NOT_FOUND,
                    "JOB_NOT_FOUND",
                    String.format("Job %s not found", jobId));
        }
        job.setLastAccessed(System.currentTimeMillis());
        return toDescriptor(job);
    }

    public void streamResult(String jobId, OutputStream out) {
        Job job = jobs.get(jobId);
        if (job == null) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.NOT_FOUND,
                    "JOB_NOT_FOUND",
                    String.format("Job %s not found", jobId));
        }
        // Only a DONE job whose file still exists can be streamed; anything else gets 409.
        if (job.getState() != JobState.DONE
                || job.getZipFile() == null
                || !job.getZipFile().exists()) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.CONFLICT,
                    "JOB_NOT_READY",
                    "Job is not finished");
        }

        // Raised before the file is opened and lowered in finally, so deleteJob and cleanup skip
        // the job while a stream is open, even if copying fails.
        job.getActiveDownloads().incrementAndGet();
        job.setLastAccessed(System.currentTimeMillis());
        try (InputStream in = Files.newInputStream(job.getZipFile().toPath())) {
            IOUtils.copy(in, out);
        } catch (IOException e) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.INTERNAL_SERVER_ERROR,
                    "STREAM_ERROR",
                    e.getMessage());
        } finally {
            job.getActiveDownloads().decrementAndGet();
            job.setLastAccessed(System.currentTimeMillis());
        }
    }

    /**
     * Any exception marks the job FAILED and deletes the partial zip. The zip file is set on the
     * job only after close, so clients never see a half-written file.
     */
    private void runJob(Job job) {
        File tmpZip = null;
        ZipOutputStream zip = null;
        Set<String> usedNames = new HashSet<>();
        try {
            job.setState(JobState.RUNNING);
            tmpZip = Files.createTempFile("download_job_", ".zip").toFile();
            zip =
                    new ZipOutputStream(
                            new BufferedOutputStream(Files.newOutputStream(tmpZip.toPath())));

            for (Long id : job.getDocIds()) {
                writeDocumentEntry(zip, id, usedNames);
                job.setProcessed(job.getProcessed() + 1);
                job.setLastAccessed(System.currentTimeMillis());
                zip.flush();
            }

            // finish writes the zip's central directory; without it the file cannot be read.
            zip.finish();
            zip.close();

            job.setZipFile(tmpZip);
            job.setFinishedAt(Date.from(Instant.now()));
            job.setState(JobState.DONE);
            job.setLastAccessed(System.currentTimeMillis());
        } catch (Exception e) {
            job.setErrorMessage(e.getMessage());
            job.setState(JobState.FAILED);
            job.setFinishedAt(Date.from(Instant.now()));
            safeClose(zip);
            FileUtils.deleteQuietly(tmpZip);
            job.setLastAccessed(System.currentTimeMillis());
        }
    }

    private void writeDocumentEntry(ZipOutputStream zip, Long docId, Set<String> usedNames)
            throws IOException, EcoDMSException {
        EcoDocFile df =
                ecoDMSAuthService.executeWithApiHandler(api -> api.download(docId, -1L));
        String base = df.getDocumentName();
        if (base == null || base.isEmpty()) {
            base = "document_" + docId;
        }
        // Path separators, characters such as : * ? " < > |, and line breaks or tabs become "_".
        // Example: "a/b:c" becomes "a_b_c".
        base = base.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_");
        ZipEntry entry = new ZipEntry(uniqueName(usedNames, base, docId));
        zip.putNextEntry(entry);
        try (FileInputStream fis = new FileInputStream(df.getDocumentFile())) {
            IOUtils.copy(fis, zip);
        } finally {
            // Runs even if copying fails, so the next putNextEntry starts cleanly. The downloaded
            // temp file is deleted either way.
            zip.closeEntry();
            if (df.getDocumentFile() != null) {
                df.getDocumentFile().delete();
            }
        }
    }

    /** The name itself while unused, else the name with "_" + docId (and a counter) appended; adds it to the used names. */
    static String uniqueName(Set<String> usedNames, String base, Object docId) {
        String name = base;
        // Example: with "a" already used and docId 7, this gives "a_7"; if that is taken too,
        // "a_7_2".
        for (int n = 1; !usedNames.add(name); n++) {
            name = base + "_" + docId + (n > 1 ? "_" + n : "");
        }
        return name;
    }

    private void safeClose(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * The reported size is 0 until the zip exists on disk.
     */
    private JobDescriptor toDescriptor(Job job) {
        long size =
                (job.getZipFile() != null && job.getZipFile().exists())
                        ? job.getZipFile().length()
                        : 0L;
        return new JobDescriptor(
                job.getId(),
                job.getState(),
                job.getProcessed(),
                job.getTotal(),
                job.getCreatedAt(),
                job.getFinishedAt(),
                size,
                job.getFileName(),
                job.getErrorMessage());
    }

    public ResponseEntity<?> deleteJob(String jobId) {
        Job job = jobs.get(jobId);
        if (job == null) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.NOT_FOUND,
                    "JOB_NOT_FOUND",
                    String.format("Job %s not found", jobId));
        }
        // A job can be deleted only when no stream is open and it is DONE or FAILED.
        if (job.getActiveDownloads() != null && job.getActiveDownloads().get() > 0) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.CONFLICT,
                    "JOB_IN_USE",
                    "Job is currently being downloaded");
        }
        if (job.getState() == JobState.RUNNING || job.getState() == JobState.PENDING) {
            throw new EcoDMSRestExceptionV2(
                    HttpStatus.CONFLICT,
                    "JOB_RUNNING",
                    "Job is still running");
        }
        if (job.getZipFile() != null) {
            FileUtils.deleteQuietly(job.getZipFile());
        }
        jobs.remove(jobId);

        SuccessResponse<Void> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Job deleted.", null);
        return ResponseEntity.ok(response);
    }

    @PreDestroy
    public void shutdown() {
        // Interrupts jobs that are still building and does not wait for them to stop.
        executor.shutdownNow();
    }

    /**
     * fixedDelay means each sweep starts 60 s after the previous one finished.
     */
    @Scheduled(fixedDelay = CLEANUP_INTERVAL_MILLIS)
    public void cleanup() {
        long now = System.currentTimeMillis();
        long ttlMs = TTL_SECONDS * 1000;
        Iterator<Map.Entry<String, Job>> it = jobs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Job> e = it.next();
            Job j = e.getValue();
            boolean terminal = j.getState() == JobState.DONE || j.getState() == JobState.FAILED;
            // A null counter counts as busy, so such a job is never swept.
            boolean idle = j.getActiveDownloads() != null && j.getActiveDownloads().get() == 0;
            // Example: last access at 1,000,000 ms and now 4,600,001 ms gives a difference of
            // 3,600,001 ms, which is over the TTL.
            boolean expired = now - j.getLastAccessed() > ttlMs;
            if (terminal && idle && expired) {
                if (j.getZipFile() != null) {
                    FileUtils.deleteQuietly(j.getZipFile());
                }
                it.remove();
            }
        }
    }
}
