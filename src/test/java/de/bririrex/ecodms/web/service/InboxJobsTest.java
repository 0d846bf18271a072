/*
 * Exercises the inbox endpoints of v1 and v2, where uploaded PDFs wait with read rights until they
 * are classified, moved into an archive or deleted. The toInbox helper uploads through v1 under
 * the admin session and returns the new inbox id. Each test then uses that id for paging,
 * rotation, locking, classifying or archiving calls on either API. v1 failures are checked through
 * status reasons and v2 failures through error.code. The archiving test uploads a fresh entry for
 * each move.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/** The inbox, v1 and v2. */
class InboxJobsTest extends JobTestBase {


    /**
     * Each role is sent as a repeated rights parameter. The reply must be 201, and its body is the
     * inbox id.
     */
    private long toInbox(byte[] pdf, String... rights) throws Exception {
        MockMultipartHttpServletRequestBuilder upload = multipart("/api/uploadFileToInbox").file(file("file", "scan.pdf", pdf));
        for (String right : rights) {
            upload.param("rights", right);
        }
        // With no rights passed, the entry gets the server's default rights, which rightsAreRead
        // shows as r_ecodms.
        return Long.parseLong(mvc.perform(upload.session(admin)).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
    }

    private String classification(long inboxId, String comment, String readRole) {
        // clDocId -1 marks an entry not yet classified. editRoles is fixed to r_ecodms, so passing
        // r_ecodms as readRole yields a duplicate role.
        return String.format("{\"docId\":%d,\"clDocId\":-1,\"classifyAttributes\":{\"docart\":\"39\",\"defdate\":\"\",\"folder\":\"1.1\","
                + "\"cdate\":\"\",\"bemerkung\":\"%s\",\"status\":\"1\"},\"editRoles\":[\"r_ecodms\"],\"readRoles\":[\"%s\"]}", inboxId, comment, readRole);
    }

    @Test
    void uploadWithAndWithoutRights() throws Exception {
        long withRights = toInbox(pdf("scan"), "Accounting");
        mvc.perform(get("/api/getInboxDocumentRights/" + withRights).session(admin)).andExpect(jsonPath("$[0]").value("Accounting"));
        mvc.perform(multipart("/api/v2/inbox/documents/upload").file(file("file", "scan.pdf", pdf("v2 scan"))).session(adminV2))
                .andExpect(status().isCreated()).andExpect(jsonPath("$.message").value("File uploaded to inbox."));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void rejectedUploadsAreRefusedAndDoNotExhaustThePool() throws Exception {
        // Ten non-PDF uploads are refused in a row, and the valid upload at the end must still
        // succeed within the 60-second timeout.
        for (int i = 0; i < 10; i++) {
            mvc.perform(multipart("/api/uploadFileToInbox").file(file("file", "note.txt", "text".getBytes())).session(admin))
                    .andExpect(status().reason("Only PDF Format allowed."));
        }
        // An empty PDF part is refused as missing content, not as a wrong format.
        mvc.perform(multipart("/api/uploadFileToInbox").file(file("file", "empty.pdf", new byte[0])).session(admin))
                .andExpect(status().reason("Nothing to write to upload file!! MulitpartFile is NULL!!"));
        mvc.perform(multipart("/api/v2/inbox/documents/upload").file(file("file", "note.txt", "text".getBytes())).session(adminV2))
                .andExpect(jsonPath("$.error.code").value("WRONG_FILE_FORMAT"));
        mvc.perform(multipart("/api/v2/inbox/documents/upload").file(file("file", "empty.pdf", new byte[0])).session(adminV2))
                .andExpect(jsonPath("$.error.code").value("MISSING_REQUIRED_FIELD"));
        toInbox(pdf("still works"));
    }

    @Test
    void unknownRightsAreRefused() throws Exception {
        // A role that does not exist is refused on both versions, and v1 lists the unknown names.
        mvc.perform(multipart("/api/uploadFileToInbox").file(file("file", "scan.pdf", pdf("x"))).param("rights", "r_none").session(admin))
                .andExpect(status().reason(containsString("The following roles were not found: r_none")));
        mvc.perform(multipart("/api/v2/inbox/documents/upload").file(file("file", "scan.pdf", pdf("x"))).param("rights", "r_none")
                .session(adminV2)).andExpect(jsonPath("$.error.code").value("ROLE_NOT_FOUND"));
    }

    @Test
    void inboxListsItsDocumentsToThoseWithRights() throws Exception {
        long id = toInbox(pdf("list"));
        // v2 lists inbox ids as strings, so the id is compared as String.valueOf(id).
        mvc.perform(get("/api/v2/inbox/documents").session(adminV2)).andExpect(jsonPath("$.data", hasItem(String.valueOf(id))));
        // Uploaded with default rights only, the entry stays hidden from this user.
        mvc.perform(get("/api/v2/inbox/documents").session(v2Login("anna", "anna123", "")))
                .andExpect(jsonPath("$.data", not(hasItem(String.valueOf(id)))));
    }

    @Test
    void inboxDocumentIsDownloaded() throws Exception {
        byte[] pdf = pdf("download");
        long id = toInbox(pdf);
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/download").session(adminV2)).andExpect(content().bytes(pdf));
        mvc.perform(get("/api/v2/inbox/documents/99999/download").session(adminV2)).andExpect(jsonPath("$.error.code").value("INBOX_DOCUMENT_NOT_FOUND"));
    }

    @Test
    void pageCountAndThumbnail() throws Exception {
        long id = toInbox(pdf("one", "two"));
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/pagecount").session(adminV2)).andExpect(jsonPath("$.data").value(2));
        // Thumbnails take a 1-based page and a scale factor, so page 3 of two pages is missing.
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/thumbnails/pages/2/factor/2").session(adminV2))
                .andExpect(header().string("Content-Type", "image/jpeg"));
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/thumbnails/pages/3/factor/2").session(adminV2))
                .andExpect(jsonPath("$.error.code").value("PAGE_NOT_FOUND"));
        mvc.perform(get("/api/v2/inbox/documents/99999/pagecount").session(adminV2)).andExpect(jsonPath("$.error.code").value("INBOX_DOCUMENT_NOT_FOUND"));
    }

    @Test
    void pageIsRotated() throws Exception {
        long id = toInbox(pdf("rotate"));
        byte[] before = mvc.perform(get("/api/v2/inbox/documents/" + id + "/thumbnails/pages/1/factor/1").session(adminV2))
                .andReturn().getResponse().getContentAsByteArray();
        mvc.perform(post("/api/v2/inbox/documents/" + id + "/pages/1/rotate/90").session(adminV2)).andExpect(status().isOk());
        byte[] after = mvc.perform(get("/api/v2/inbox/documents/" + id + "/thumbnails/pages/1/factor/1").session(adminV2))
                .andReturn().getResponse().getContentAsByteArray();
        // A 90-degree turn swaps the sides, so the old width must equal the new height: a 612 by
        // 792 render becomes 792 by 612.
        assertEquals(ImageIO.read(new ByteArrayInputStream(before)).getWidth(), ImageIO.read(new ByteArrayInputStream(after)).getHeight());
    }

    @Test
    void pageIsDeleted() throws Exception {
        long id = toInbox(pdf("keep", "drop"));
        // Deleting page 2 of two leaves one page, and page 5 does not exist.
        mvc.perform(delete("/api/v2/inbox/documents/" + id + "/pages/2").session(adminV2)).andExpect(status().isOk());
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/pagecount").session(adminV2)).andExpect(jsonPath("$.data").value(1));
        mvc.perform(delete("/api/v2/inbox/documents/" + id + "/pages/5").session(adminV2)).andExpect(jsonPath("$.error.code").value("PAGE_NOT_FOUND"));
    }

    @Test
    void pageZeroIsNotDeleted() throws Exception {
        long id = toInbox(pdf("only"));
        // Page 0 is no valid page number, so the call must fail with a detail and leave the count
        // at 1.
        mvc.perform(delete("/api/v2/inbox/documents/" + id + "/pages/0").session(adminV2)).andExpect(jsonPath("$.error.detail").exists());
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/pagecount").session(adminV2)).andExpect(jsonPath("$.data").value(1));
    }

    @Test
    void documentIsDeleted() throws Exception {
        long id = toInbox(pdf("delete"));
        mvc.perform(delete("/api/v2/inbox/documents/" + id).session(adminV2)).andExpect(status().isOk());
        // After deletion, the download answers 404.
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/download").session(adminV2)).andExpect(status().isNotFound());
    }

    @Test
    void unclassifiedDocumentHasOneEntryWithoutClDocId() throws Exception {
        long id = toInbox(pdf("classifications"));
        // An unclassified entry still lists one classification, with clDocId -1 and docid "id#-1",
        // e.g. "7#-1" for id 7.
        mvc.perform(get("/api/getInboxClassifications/" + id).session(admin)).andExpect(jsonPath("$[0].clDocId").value(-1))
                .andExpect(jsonPath("$[0].classifyAttributes.docid").value(id + "#-1"));
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/classifications").session(adminV2)).andExpect(jsonPath("$.data[0].docId").value(id));
    }

    @Test
    void rightsAreRead() throws Exception {
        long id = toInbox(pdf("rights"));
        // Uploaded without rights, the entry reports r_ecodms as its first right.
        mvc.perform(get("/api/v2/inbox/documents/" + id).session(adminV2)).andExpect(jsonPath("$.data[0]").value("r_ecodms"));
        mvc.perform(get("/api/getInboxDocumentRights/99999").session(admin)).andExpect(status().reason(containsString("Document not found")));
    }

    @Test
    void classifyArchivesTheDocument() throws Exception {
        String comment = "inbox" + UUID.randomUUID().toString().substring(0, 8);
        byte[] pdf = pdf("to archive");
        long id = toInbox(pdf);
        // v1 classify replies with the new clDocId as plain text.
        String clDocId = mvc.perform(post("/api/classifyInboxDocument").contentType(MediaType.APPLICATION_JSON)
                .content(classification(id, comment, "Accounting")).session(admin)).andReturn().getResponse().getContentAsString();
        // The random comment finds the archived document, and the non-greedy regex takes the first
        // docId in the reply.
        String docId = mvc.perform(post("/api/searchDocuments").contentType(MediaType.APPLICATION_JSON).session(admin)
                .content("[{\"classifyAttribut\":\"bemerkung\",\"searchValue\":\"" + comment + "\",\"searchOperator\":\"=\"}]"))
                .andExpect(jsonPath("$[0].clDocId").value(Long.parseLong(clDocId))).andReturn().getResponse().getContentAsString()
                .replaceAll(".*?\"docId\":(\\d+).*", "$1");
        mvc.perform(get("/api/document/" + docId).session(admin)).andExpect(content().bytes(pdf));
        // Classifying the same inbox id again through v2 adds a second classification, which is
        // then listed at index 1.
        mvc.perform(post("/api/v2/inbox/documents/classify").contentType(MediaType.APPLICATION_JSON)
                .content(classification(id, comment + "b", "ecoSIMSUSER")).session(adminV2)).andExpect(jsonPath("$.message").value("Document classified."));
        mvc.perform(get("/api/getInboxClassifications/" + id).session(admin)).andExpect(jsonPath("$[1].classifyAttributes.bemerkung").value(comment + "b"));
    }

    @Test
    void classificationRulesAreChecked() throws Exception {
        long id = toInbox(pdf("rules"));
        // An empty bemerkung is refused as a missing mandatory field.
        mvc.perform(post("/api/classifyInboxDocument").contentType(MediaType.APPLICATION_JSON).content(classification(id, "", "Accounting"))
                .session(admin)).andExpect(status().reason("Missing mandatory field: bemerkung"));
        // The read role r_ecodms repeats the edit role fixed by classification(), and that is
        // refused.
        mvc.perform(post("/api/classifyInboxDocument").contentType(MediaType.APPLICATION_JSON).content(classification(id, "x", "r_ecodms"))
                .session(admin)).andExpect(status().reason("Duplicate role in edit and read roles: [r_ecodms]"));
        mvc.perform(post("/api/v2/inbox/documents/classify").contentType(MediaType.APPLICATION_JSON).content(classification(99999, "x", "Accounting"))
                .session(adminV2)).andExpect(jsonPath("$.error.code").value("INBOX_DOCUMENT_NOT_FOUND"));
    }

    @Test
    void moveToTheArchiveWithoutClassifying() throws Exception {
        byte[] pdf = pdf("move");
        // A move without classifying replies with the archived docId, and the stored bytes are the
        // uploaded PDF.
        String docId = mvc.perform(get("/api/moveInboxFileToArchive/" + toInbox(pdf)).session(admin)).andReturn().getResponse().getContentAsString();
        mvc.perform(get("/api/document/" + docId).session(admin)).andExpect(content().bytes(pdf));
        // The extra path segment 2 sends this copy to archive 2, and each move takes a fresh inbox
        // entry.
        String inOther = mvc.perform(get("/api/moveInboxFileToArchive/" + toInbox(pdf) + "/2").session(admin)).andReturn().getResponse().getContentAsString();
        mvc.perform(get("/api/v2/inbox/documents/" + toInbox(pdf) + "/archive/1").session(adminV2)).andExpect(jsonPath("$.data").isNumber());
        // The session is switched to archive 2 so that documentInfo can find inOther, whose
        // archiveName then reads "2".
        mvc.perform(get("/api/connect/2").session(admin));
        mvc.perform(get("/api/documentInfo/" + inOther).session(admin)).andExpect(jsonPath("$[0].archiveName").value("2"));
    }

    @Test
    void lockKeepsOthersOut() throws Exception {
        // Both rights are given so that the second user can see the entry and so run into the
        // lock.
        long id = toInbox(pdf("lock"), "r_ecodms", "Accounting");
        MockHttpSession anna = v2Login("anna", "anna123", "");
        mvc.perform(post("/api/v2/inbox/documents/" + id + "/lock").session(adminV2)).andExpect(content().string("true"));
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/locked").session(anna)).andExpect(jsonPath("$.lockedBy").value("ecodms"));
        // While the admin holds the lock, the other user can neither lock nor archive the entry.
        mvc.perform(post("/api/v2/inbox/documents/" + id + "/lock").session(anna)).andExpect(jsonPath("$.error.code").value("DOCUMENT_ALREADY_LOCKED"));
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/archive/1").session(anna)).andExpect(jsonPath("$.error.code").value("DOCUMENT_LOCKED"));
        mvc.perform(post("/api/v2/inbox/documents/" + id + "/unlock").session(adminV2)).andExpect(content().string("true"));
        // After the unlock, the entry reports locked as false.
        mvc.perform(get("/api/v2/inbox/documents/" + id + "/locked").session(anna)).andExpect(jsonPath("$.locked").value(false));
    }
}
