/*
 * Exercises three groups of v2 endpoints. Workz jobs are listed and closed by approving, rejecting
 * or acknowledging. Public shares under /api/v2/internal are read and downloaded without any
 * session, and stored documents are downloaded as a ZIP either at once or by a background job. ZIP
 * replies are checked through entries, which yields entry names in archive order, so an equality
 * check also checks order. Download jobs are started, polled with awaitJob until a wanted state or
 * a time limit, then downloaded and deleted.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/** Workz jobs, document shares and ZIP downloads. */
class WorkzShareZipJobsTest extends JobTestBase {

    private static List<String> entries(byte[] zip) throws IOException {
        List<String> names = new ArrayList<>();
        // Only the names are read, in archive order. Bytes that are not a ZIP, such as a JSON
        // error body, give an empty list, which then fails the comparison.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        return names;
    }

    /** Polls the job's status until it has the state or 5 s passed; returns the last state. */
    private String awaitJob(MockHttpSession session, String jobId, String state) throws Exception {
        String current = "";
        // There are at most 50 polls, each after a 100 ms sleep, so about 5 s in all plus request
        // time.
        for (int i = 0; i < 50 && !current.equals(state); i++) {
            Thread.sleep(100);
            // The regex keeps only the upper-case state. A body without that pattern is returned
            // whole, never equals the wanted state, and so polling goes on.
            current = mvc.perform(get("/api/v2/downloads/jobs/" + jobId + "/status").session(session)).andReturn().getResponse()
                    .getContentAsString().replaceAll(".*\"state\":\"([A-Z]+)\".*", "$1");
        }
        // Returning the last state instead of failing lets the caller's assertEquals show the
        // state actually reached.
        return current;
    }

    private ResultActions workz(MockHttpSession session, String path, String body) throws Exception {
        return mvc.perform(post("/api/v2/workz/" + path).contentType(MediaType.APPLICATION_JSON).content(body).session(session));
    }

    @Test
    void workzJobsOfTheUsersRolesAreListed() throws Exception {
        // Jobs are filtered per user: admin sees 1004 but not 1001.
        mvc.perform(get("/api/v2/workz/jobs").session(adminV2)).andExpect(jsonPath("$.data[*].id", hasItem("1004")))
                .andExpect(jsonPath("$.data[*].id", not(hasItem("1001"))));
        // tom gets a separate v2 login, and none of tom's jobs may belong to role r_ecodms.
        mvc.perform(get("/api/v2/workz/jobs").session(v2Login("tom", "tom123", ""))).andExpect(jsonPath("$.data[*].roleId", not(hasItem("r_ecodms"))));
    }

    @Test
    void approvalsAreApprovedOrRejected() throws Exception {
        workz(adminV2, "approvals/1002/approve", "{\"stampCoordinates\":{\"rotation\":90},\"stampData\":\"OK\"}").andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/api/v2/workz/jobs").session(adminV2)).andExpect(jsonPath("$.data[*].id", not(hasItem("1002"))));
        MockHttpSession anna = v2Login("anna", "anna123", "");
        // Rejecting answers with a message rather than data, and 1001 then leaves anna's list.
        workz(anna, "approvals/1001/reject", "{\"stampData\":\"NO\",\"rejectReason\":\"Wrong amount\"}").andExpect(jsonPath("$.message").value("Approval rejected"));
        mvc.perform(get("/api/v2/workz/jobs").session(anna)).andExpect(jsonPath("$.data[*].id", not(hasItem("1001"))));
    }

    @Test
    void acknowledgementIsAcknowledged() throws Exception {
        workz(adminV2, "acknowledgement/1003", "{\"stampData\":\"seen\"}").andExpect(jsonPath("$.message").value("Job acknowledged"));
        // Once admin acknowledges job 1003, it is gone from anna's list as well.
        mvc.perform(get("/api/v2/workz/jobs").session(v2Login("anna", "anna123", ""))).andExpect(jsonPath("$.data[*].id", not(hasItem("1003"))));
    }

    @Test
    void onlyOpenJobsOfTheRightTypeAreClosed() throws Exception {
        // 1004 is open yet refused, so approving needs a job of the approval type; 9999 does not
        // exist at all.
        workz(adminV2, "approvals/9999/approve", "{}").andExpect(jsonPath("$.error.code").value("APPROVAL_NOT_FOUND"));
        workz(adminV2, "approvals/1004/approve", "{}").andExpect(jsonPath("$.error.code").value("APPROVAL_NOT_FOUND"));
        workz(adminV2, "acknowledgement/1004x", "{}").andExpect(jsonPath("$.error.code").value("ACKNOWLEDGEMENT_NOT_FOUND"));
        mvc.perform(get("/api/v2/workz/jobs").session(adminV2)).andExpect(jsonPath("$.data[*].id", hasItem("1004")));
    }

    @Test
    void shareIsReadAndDownloadedWithoutLogin() throws Exception {
        // No session is attached, so shares are read by name alone. The password field comes as
        // the string "false".
        mvc.perform(get("/api/v2/internal/welcome")).andExpect(jsonPath("$.data.docIds[1]").value("2"))
                .andExpect(jsonPath("$.data.password").value("false")).andExpect(jsonPath("$.data.shareName").value("Welcome documents"));
        byte[] zip = mvc.perform(get("/api/v2/internal/welcome/download")).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertEquals(List.of("welcome.txt", "invoice-2026-001.txt"), entries(zip));
        // The password goes as a query parameter, and this share holds one document.
        zip = mvc.perform(get("/api/v2/internal/secret/download").param("password", "secret")).andReturn().getResponse().getContentAsByteArray();
        assertEquals(List.of("invoice-2026-001.txt"), entries(zip));
        zip = mvc.perform(get("/api/v2/internal/notes/download")).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // Two documents are named notes.txt, so the second entry gets the suffix "_2" and both fit
        // in one archive.
        assertEquals(List.of("notes.txt", "notes.txt_2"), entries(zip));
    }

    @Test
    void shareNeedsItsPasswordAndValidity() throws Exception {
        // Failures differ by cause: an unknown share gives AUTH, a missing password
        // PASSWORD_REQUIRED, a wrong password 403 and an expired share 401.
        mvc.perform(get("/api/v2/internal/nothing")).andExpect(jsonPath("$.error.code").value("AUTH"));
        mvc.perform(get("/api/v2/internal/secret/download")).andExpect(jsonPath("$.error.code").value("PASSWORD_REQUIRED"));
        mvc.perform(get("/api/v2/internal/secret/download").param("password", "wrong")).andExpect(status().isForbidden());
        mvc.perform(get("/api/v2/internal/expired")).andExpect(status().isUnauthorized());
        // The once share serves one download, and the second call is refused with AUTH.
        mvc.perform(get("/api/v2/internal/once/download")).andExpect(status().isOk());
        mvc.perform(get("/api/v2/internal/once/download")).andExpect(jsonPath("$.error.code").value("AUTH"));
    }

    @Test
    void documentsAreDownloadedAsOneZipAtOnceAndAsAJob() throws Exception {
        long a = upload(admin, "zip a.pdf", pdf("a"));
        long b = upload(admin, "zip b.pdf", pdf("b"));
        String ids = "[\"" + a + "\",\"" + b + "\"]";
        byte[] zip = mvc.perform(post("/api/v2/documents/download-zip").contentType(MediaType.APPLICATION_JSON).content(ids).session(adminV2))
                .andReturn().getResponse().getContentAsByteArray();
        // Each entry is named docId, underscore, file name, in request order; for a = 12 the first
        // is "12_zip a.pdf".
        assertEquals(List.of(a + "_zip a.pdf", b + "_zip b.pdf"), entries(zip));

        // The job endpoint answers 202 Accepted with a jobId, which the regex cuts out.
        String jobId = mvc.perform(post("/api/v2/downloads/jobs").contentType(MediaType.APPLICATION_JSON).content(ids).session(adminV2))
                .andExpect(status().isAccepted()).andReturn().getResponse().getContentAsString().replaceAll(".*\"jobId\":\"([^\"]+)\".*", "$1");
        assertEquals("DONE", awaitJob(adminV2, jobId, "DONE"));
        // The job's archive must hold the same entries as the direct download.
        zip = mvc.perform(get("/api/v2/downloads/jobs/" + jobId + "/download").session(adminV2)).andReturn().getResponse().getContentAsByteArray();
        assertEquals(List.of(a + "_zip a.pdf", b + "_zip b.pdf"), entries(zip));
        mvc.perform(delete("/api/v2/downloads/jobs/" + jobId).session(adminV2)).andExpect(jsonPath("$.message").value("Job deleted."));
        mvc.perform(get("/api/v2/downloads/jobs/" + jobId + "/status").session(adminV2)).andExpect(jsonPath("$.error.code").value("JOB_NOT_FOUND"));
    }

    @Test
    void failedJobIsNotDownloaded() throws Exception {
        // The id list is well formed but 99999 is not stored. A job id still comes back, and the
        // job ends FAILED.
        String jobId = mvc.perform(post("/api/v2/downloads/jobs").contentType(MediaType.APPLICATION_JSON).content("[\"99999\"]").session(adminV2))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"jobId\":\"([^\"]+)\".*", "$1");
        assertEquals("FAILED", awaitJob(adminV2, jobId, "FAILED"));
        // A failed job has no archive, so downloading it reports JOB_NOT_READY.
        mvc.perform(get("/api/v2/downloads/jobs/" + jobId + "/download").session(adminV2)).andExpect(jsonPath("$.error.code").value("JOB_NOT_READY"));
        // An id that is not a number is refused with INVALID_DOC_ID.
        mvc.perform(post("/api/v2/downloads/jobs").contentType(MediaType.APPLICATION_JSON).content("[\"abc\"]").session(adminV2))
                .andExpect(jsonPath("$.error.code").value("INVALID_DOC_ID"));
    }
}
