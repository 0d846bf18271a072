/*
 * Lombok data holder for one job: its id and state, progress as processed out of total, start and
 * finish times, zip size, file name and error message.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data.job;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class JobDescriptor {
    private String jobId;
    private JobState state;
    private int processed;
    private int total;
    private Date createdAt;
    private Date finishedAt;
    private long zipSize;
    private String fileName;
    private String errorMessage;
}
