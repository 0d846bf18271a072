/*
 * Mutable record of one job over a list of document ids: its progress, timestamps, result zip and
 * error text. Lombok generates accessors, equality and both constructors.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Job {
    private String id;
    private List<Long> docIds;
    private JobState state;
    private int processed;
    private int total;
    private Date createdAt;
    private Date finishedAt;
    private File zipFile;
    private String fileName;
    private String errorMessage;
    private long lastAccessed;
    /**
     * Atomic counter, so concurrent updates don't lose increments.
     */
    private AtomicInteger activeDownloads;
}
