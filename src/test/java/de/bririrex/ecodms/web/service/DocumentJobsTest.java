/*
 * Exercises the archive's document endpoints in pairs: first a v1 path under the admin session,
 * then the matching v2 path under adminV2, which wraps results in data and reports failures as
 * error.code. Most tests upload a fresh PDF with the inherited upload helper and act on the
 * returned document id, so they do not rely on each other's documents. Where a test later finds
 * its document by search, a random UUID fragment in the text or comment keeps the match to that
 * document alone. One test lowers the monthly API connect limit on the shared server object, a
 * change that later requests in the same server also see.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.bririrex.ecodms.standin.StandInServer;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Documents in the archive, v1 and v2. */
class DocumentJobsTest extends JobTestBase {


    /**
     * Sets the JSON content type and body and attaches the v1 admin session; callers pass the bare
     * builder, as in json(post("/api/classifyDocument"), body).
     */
    private MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body).session(admin);
    }

    /**
     * The body sets both docId and clDocId to the document id, which is what a document's first
     * classification carries. Revision and comment are inserted without escaping, so they must
     * hold no quote characters.
     */
    private String classification(long docId, String revision, String comment) {
        return String.format("{\"docId\":%d,\"clDocId\":%d,\"classifyAttributes\":{\"docart\":\"39\",\"defdate\":\"\",\"revision\":\"%s\","
                + "\"folder\":\"1.1\",\"cdate\":\"\",\"bemerkung\":\"%s\",\"status\":\"1\"},\"readRoles\":[\"Accounting\"]}",
                docId, docId, revision, comment);
    }

    @Test
    void apiStatisticsCountUploadsForAdminsOnly() throws Exception {
        String before = mvc.perform(get("/api/apiStatistics").session(admin)).andReturn().getResponse().getContentAsString();
        // The regex keeps only the digits of the quoted uploadCount: for {"uploadCount":"12",...}
        // the whole string becomes "12". This works only while the JSON is on one line, since "."
        // does not match line breaks.
        int uploads = Integer.parseInt(before.replaceAll(".*\"uploadCount\":\"(\\d+)\".*", "$1"));
        upload(admin, "count.pdf", pdf("count"));
        // v1 reports the count as a string and v2 as a number, hence String.valueOf in one check
        // and the bare int in the other.
        mvc.perform(get("/api/apiStatistics").session(admin)).andExpect(jsonPath("$.uploadCount").value(String.valueOf(uploads + 1)));
        mvc.perform(get("/api/v2/system/statistics").session(adminV2)).andExpect(jsonPath("$.data.uploadCount").value(uploads + 1));
        // A user without the admin role gets 404 here, not 403.
        mvc.perform(get("/api/apiStatistics").session(v1Login("anna", "anna123"))).andExpect(status().isNotFound());
    }

    @Test
    void usedUpApiConnectsRefuseUploadsAndDownloads() throws Exception {
        long docId = upload(admin, "connects.pdf", pdf("connects"));
        String stats = mvc.perform(get("/api/apiStatistics").session(admin)).andReturn().getResponse().getContentAsString();
        // The connects used so far are uploads plus downloads: with uploadCount "5" and
        // downloadCount "3", used is 8.
        int used = Integer.parseInt(stats.replaceAll(".*\"uploadCount\":\"(\\d+)\".*", "$1"))
                + Integer.parseInt(stats.replaceAll(".*\"downloadCount\":\"(\\d+)\".*", "$1"));
        // Setting the limit to exactly the number already used leaves no connect free, so the next
        // upload and download must both be refused.
        StandInServer.get().setApiConnects(used);
        mvc.perform(multipart("/api/uploadFile/true").file(file("file", "refused.pdf", pdf("refused"))).session(admin))
                .andExpect(status().isNotFound()).andExpect(status().reason(containsString("The API connects of this month are used up.")));
        // A v2 download of a document that exists is refused with 404 once the connects are spent.
        mvc.perform(get("/api/v2/documents/" + docId).session(adminV2)).andExpect(status().isNotFound());
        String after = mvc.perform(get("/api/apiStatistics").session(admin)).andExpect(jsonPath("$.maxCount").value(String.valueOf(used)))
                .andReturn().getResponse().getContentAsString();
        // Both replies are compared with their maxCount field removed, which shows the refused
        // calls raised no counter.
        assertEquals(stats.replaceAll("\"maxCount\":\"\\d+\"", ""), after.replaceAll("\"maxCount\":\"\\d+\"", ""));
    }

    @Test
    void uploadWithAndWithoutDisplayPdf() throws Exception {
        // A text original is accepted when a display PDF comes in the separate pdfFile part.
        mvc.perform(multipart("/api/uploadFileWithPdf/false").file(file("file", "note.txt", "plain".getBytes()))
                .file(file("pdfFile", "note.pdf", pdf("note"))).session(admin)).andExpect(status().isCreated());
        mvc.perform(multipart("/api/v2/documents/upload").file(file("file", "v2.pdf", pdf("v2 upload"))).session(adminV2))
                .andExpect(status().isCreated()).andExpect(jsonPath("$.message").value("File uploaded successfully."));
    }

    @Test
    void fileAndPdfOfTheSameNameStayApart() throws Exception {
        byte[] original = pdf("original");
        byte[] display = pdf("display");
        // The v1 upload replies with the bare document id, which is parsed directly.
        long v1 = Long.parseLong(mvc.perform(multipart("/api/uploadFileWithPdf/true").file(file("file", "scan.pdf", original))
                .file(file("pdfFile", "scan.pdf", display)).session(admin)).andReturn().getResponse().getContentAsString());
        // The download must return the original and not the display PDF, although both parts are
        // named scan.pdf.
        mvc.perform(get("/api/document/" + v1).session(admin)).andExpect(content().bytes(original));
        // The v2 reply is JSON, and the regex pulls the number after "data": {"data":57,...} gives
        // "57".
        String v2 = mvc.perform(multipart("/api/v2/documents/upload/pdf").file(file("file", "scan.pdf", original)).file(file("pdfFile", "scan.pdf", display))
                .param("versionControl", "true").session(adminV2)).andReturn().getResponse().getContentAsString().replaceAll(".*\"data\":(\\d+).*", "$1");
        mvc.perform(get("/api/v2/documents/" + v2).session(adminV2)).andExpect(content().bytes(original));
        // A random suffix makes this content differ from every earlier upload, so the new version
        // cannot be mistaken for existing content.
        byte[] next = pdf("next " + UUID.randomUUID());
        mvc.perform(multipart("/api/addVersionWithPdfToDocument/" + v1 + "/false").file(file("file", "scan.pdf", next))
                .file(file("pdfFile", "scan.pdf", display)).session(admin)).andExpect(status().isCreated());
        // After a version is added, the plain download returns the newest original.
        mvc.perform(get("/api/document/" + v1).session(admin)).andExpect(content().bytes(next));
        mvc.perform(multipart("/api/v2/documents/" + v2 + "/versions/pdf").file(file("file", "scan.pdf", next)).file(file("pdfFile", "scan.pdf", display))
                .param("checkDuplicates", "false").session(adminV2)).andExpect(status().isCreated());
        mvc.perform(get("/api/v2/documents/" + v2).session(adminV2)).andExpect(content().bytes(next));
    }

    @Test
    void duplicatesAreFoundAndStopAV2Upload() throws Exception {
        byte[] content = pdf("duplicate " + UUID.randomUUID());
        long docId = upload(admin, "dup.pdf", content);
        // Uploading the identical bytes again reports the first document as a duplicate with match
        // value 100.0.
        mvc.perform(multipart("/api/checkDuplicates").file(file("file", "dup.pdf", content)).session(admin))
                .andExpect(jsonPath("$.duplicates[0].docId").value(docId)).andExpect(jsonPath("$.duplicates[0].matchValue").value(100.0));
        // With checkDuplicates=true, a v2 upload of known content is refused with 409 instead of
        // being stored.
        mvc.perform(multipart("/api/v2/documents/upload").file(file("file", "dup.pdf", content)).param("checkDuplicates", "true")
                .session(adminV2)).andExpect(status().isConflict());
        // The same check with a trailing path segment of 101 is expected to give 404.
        mvc.perform(multipart("/api/checkDuplicates/101").file(file("file", "dup.pdf", content)).session(admin))
                .andExpect(status().isNotFound());
    }

    @Test
    void downloadByIdClassificationAndVersion() throws Exception {
        byte[] first = pdf("first");
        byte[] second = pdf("second");
        long docId = upload(admin, "my invoice.pdf", first);
        // The trailing false leaves this version open; the reply is not checked.
        mvc.perform(multipart("/api/addVersionToDocument/" + docId + "/false").file(file("file", "v2.pdf", second)).session(admin));
        // Without a version in the path, the newest version is sent, named by the document id
        // joined to its uploaded name, e.g. 42_v2.pdf.
        mvc.perform(get("/api/document/" + docId).session(admin)).andExpect(content().bytes(second))
                .andExpect(header().string("Content-Disposition", "attachment; filename=" + docId + "_v2.pdf"));
        // The second segment is the classification id, which equals docId for the first
        // classification.
        mvc.perform(get("/api/document/" + docId + "/" + docId).session(admin)).andExpect(content().bytes(second));
        // An older version also gets its number in the name, and spaces become underscores: for
        // docId 42, "my invoice.pdf" turns into 42_1_my_invoice.pdf.
        mvc.perform(get("/api/document/" + docId + "/version/1").session(admin)).andExpect(content().bytes(first))
                .andExpect(header().string("Content-Disposition", "attachment; filename=" + docId + "_1_my_invoice.pdf"));
        mvc.perform(get("/api/document/" + docId + "/" + docId + "/version/2").session(admin)).andExpect(content().bytes(second));
        mvc.perform(get("/api/v2/documents/" + docId + "/versions/1").session(adminV2)).andExpect(content().bytes(first));
    }

    @Test
    void unknownDocumentOrVersionIsNotFound() throws Exception {
        long docId = upload(admin, "one.pdf", pdf("one"));
        // v1 reports unknown ids in the status reason, while v2 uses separate codes for a missing
        // document and a missing version.
        mvc.perform(get("/api/document/99999").session(admin)).andExpect(status().reason(containsString("Unable to find document with docid = 99999!!")));
        mvc.perform(get("/api/document/" + docId + "/version/7").session(admin)).andExpect(status().reason(containsString("version 7 for docId")));
        mvc.perform(get("/api/v2/documents/" + docId + "/versions/7").session(adminV2)).andExpect(jsonPath("$.error.code").value("VERSION_NOT_FOUND"));
        mvc.perform(get("/api/v2/documents/99999").session(adminV2)).andExpect(jsonPath("$.error.code").value("DOCUMENT_NOT_FOUND"));
    }

    @Test
    void versionsAreAddedUntilTheDocumentIsFixed() throws Exception {
        long docId = upload(admin, "contract.pdf", pdf("contract"));
        // The trailing true fixes the new version, after which neither API accepts another
        // version.
        mvc.perform(multipart("/api/addVersionWithPdfToDocument/" + docId + "/true").file(file("file", "c.txt", "text".getBytes()))
                .file(file("pdfFile", "c.pdf", pdf("contract v2"))).session(admin)).andExpect(status().isCreated());
        mvc.perform(multipart("/api/addVersionToDocument/" + docId + "/false").file(file("file", "c3.pdf", pdf("v3"))).session(admin))
                .andExpect(status().reason(containsString("abgeschlossen")));
        mvc.perform(multipart("/api/v2/documents/" + docId + "/versions").file(file("file", "c4.pdf", pdf("v4 " + UUID.randomUUID())))
                .session(adminV2)).andExpect(jsonPath("$.error.code").value("CANNOT_ADD_VERSION"));
    }

    @Test
    void versionsAreListed() throws Exception {
        long docId = upload(admin, "list.pdf", pdf("list"));
        mvc.perform(multipart("/api/addVersionToDocument/" + docId + "/true").file(file("file", "list2.pdf", pdf("list 2"))).session(admin));
        // Two versions exist, the second fixed by the true flag above; fixUser holds the user name
        // of the session that fixed it.
        mvc.perform(get("/api/document/" + docId + "/readDocumentVersions").session(admin)).andExpect(jsonPath("$", hasSize(2)))
                .andExpect(jsonPath("$[1].file").value("list2.pdf")).andExpect(jsonPath("$[1].fixed").value(true))
                .andExpect(jsonPath("$[1].fixUser").value("ecodms"));
        mvc.perform(get("/api/v2/documents/" + docId + "/versions").session(adminV2)).andExpect(jsonPath("$.data", hasSize(2)));
    }

    @Test
    void thumbnailsArePageImages() throws Exception {
        long docId = upload(admin, "thumb.pdf", pdf("page one", "page two"));
        // Page numbers here start at 1, so page 2 of a two-page PDF is valid and comes back as a
        // JPEG.
        mvc.perform(get("/api/thumbnail/" + docId + "/page/2/height/300").session(admin))
                .andExpect(header().string("Content-Type", "image/jpeg"));
        // Heights above 1080 are refused, and 2000 is over that limit.
        mvc.perform(get("/api/thumbnail/" + docId + "/page/1/height/2000").session(admin))
                .andExpect(status().reason(containsString("Preview height is limited to 1080 pixels.")));
        // Page 3 of a two-page document does not exist.
        mvc.perform(get("/api/v2/documents/" + docId + "/thumbnails/pages/3/height/100").session(adminV2))
                .andExpect(jsonPath("$.error.code").value("PAGE_NOT_FOUND"));
    }

    @Test
    void pageCountAndPageBox() throws Exception {
        long docId = upload(admin, "pages.pdf", pdf("1", "2", "3"));
        mvc.perform(get("/api/v2/documents/" + docId + "/pagecount").session(adminV2)).andExpect(jsonPath("$.data").value(3));
        // This endpoint accepts page index 0 and reports the box in points: 612 by 792 points is
        // 8.5 by 11 inches at 72 points per inch.
        mvc.perform(get("/api/v2/documents/" + docId + "/pages/0/pagebox").session(adminV2))
                .andExpect(jsonPath("$.data.widthPts").value(612.0)).andExpect(jsonPath("$.data.heightPts").value(792.0));
    }

    @Test
    void documentInfoShowsTheFirstClassification() throws Exception {
        long docId = upload(admin, "info.pdf", pdf("info"));
        // The first classification has clDocId equal to docId, and its docid attribute joins both
        // with "#" (42 gives "42#42"). The uploaded file name ends up in bemerkung.
        mvc.perform(get("/api/documentInfo/" + docId).session(admin)).andExpect(jsonPath("$[0].clDocId").value(docId))
                .andExpect(jsonPath("$[0].classifyAttributes.docid").value(docId + "#" + docId))
                .andExpect(jsonPath("$[0].classifyAttributes.bemerkung").value("info.pdf"))
                .andExpect(jsonPath("$[0].editRoles[0]").value("r_ecodms"));
        mvc.perform(get("/api/v2/documents/" + docId + "/classifications").session(adminV2)).andExpect(jsonPath("$.data", hasSize(1)));
    }

    @Test
    void userWithoutTheDocumentsRolesSeesNothing() throws Exception {
        long docId = upload(admin, "private.pdf", pdf("private"));
        MockHttpSession tom = v1Login("tom", "tom123");
        // Without the document's roles, v1 documentInfo names the refused id and the download
        // answers 404.
        mvc.perform(get("/api/documentInfo/" + docId).session(tom))
                .andExpect(status().reason(containsString("User does not have required permission to see document [" + docId + "]")));
        mvc.perform(get("/api/document/" + docId).session(tom)).andExpect(status().isNotFound());
    }

    @Test
    void classifyChecksTheRevision() throws Exception {
        long docId = upload(admin, "classify.pdf", pdf("classify"));
        // A successful classify replies with the docId and raises the sent revision 1.0 to 1.1.
        // For folder "1.1", mainfolder is set to "1".
        mvc.perform(json(post("/api/classifyDocument"), classification(docId, "1.0", "classified"))).andExpect(content().string(String.valueOf(docId)));
        mvc.perform(get("/api/documentInfo/" + docId).session(admin)).andExpect(jsonPath("$[0].classifyAttributes.revision").value("1.1"))
                .andExpect(jsonPath("$[0].classifyAttributes.mainfolder").value("1"));
        // Sending the old revision 1.0 again is refused because the document changed since that
        // revision, so a client must send the current one.
        mvc.perform(json(post("/api/classifyDocument"), classification(docId, "1.0", "stale")))
                .andExpect(status().reason("Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!"));
        // With the current revision 1.1, the v2 classify succeeds with 201.
        mvc.perform(post("/api/v2/documents/classify").contentType(MediaType.APPLICATION_JSON).content(classification(docId, "1.1", "v2"))
                .session(adminV2)).andExpect(status().isCreated());
    }

    @Test
    void additionalClassificationIsAdded() throws Exception {
        long docId = upload(admin, "multi.pdf", pdf("multi"));
        // Removing the clDocId field (",\"clDocId\":42" for docId 42) turns the body into a
        // request for a new classification, and the reply is its clDocId.
        String second = mvc.perform(json(post("/api/createNewClassify"), classification(docId, "", "second").replace(",\"clDocId\":" + docId, "")))
                .andReturn().getResponse().getContentAsString();
        // The new classification comes second and keeps the Accounting read role from the body.
        mvc.perform(get("/api/documentInfo/" + docId).session(admin)).andExpect(jsonPath("$", hasSize(2)))
                .andExpect(jsonPath("$[1].clDocId").value(Long.parseLong(second))).andExpect(jsonPath("$[1].readRoles[0]").value("Accounting"));
    }

    @Test
    void linksAreAddedReadAndRemoved() throws Exception {
        long a = upload(admin, "a.pdf", pdf("a"));
        long b = upload(admin, "b.pdf", pdf("b"));
        // The link list is a JSON array of document ids, and the reply is the literal true.
        mvc.perform(json(post("/api/document/" + a + "/linkToDocuments"), "[" + b + "]")).andExpect(content().string("true"));
        mvc.perform(get("/api/document/" + a + "/readLinkedDocuments").session(admin)).andExpect(jsonPath("$[0]").value(b));
        mvc.perform(get("/api/v2/documents/" + a + "/linked").session(adminV2)).andExpect(jsonPath("$.data[0]").value(b));
        mvc.perform(json(post("/api/document/" + a + "/removeDocumentLink"), "[" + b + "]")).andExpect(content().string("true"));
        // After the only link is removed, the list is empty.
        mvc.perform(get("/api/document/" + a + "/readLinkedDocuments").session(admin)).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void removingLinkToUnknownIdIsRefused() throws Exception {
        long a = upload(admin, "unknown.pdf", pdf("unknown"));
        // Removing a link to an id that does not exist is refused with 404, and the reason lists
        // the unknown ids in brackets.
        mvc.perform(json(post("/api/document/" + a + "/removeDocumentLink"), "[999999]"))
                .andExpect(status().isNotFound()).andExpect(status().reason(containsString("[999999]")));
    }

    @Test
    void classificationIsNotLinkedToItself() throws Exception {
        long a = upload(admin, "self.pdf", pdf("self"));
        // A document may not link to itself; v2 applies the same check through PUT on links.
        mvc.perform(json(post("/api/document/" + a + "/linkToDocuments"), "[" + a + "]"))
                .andExpect(status().reason("Error: A document classification must not be linked to itself."));
        mvc.perform(put("/api/v2/documents/" + a + "/links").contentType(MediaType.APPLICATION_JSON).content("[" + a + "]").session(adminV2))
                .andExpect(jsonPath("$.error.code").value("CANNOT_LINK_DOCUMENT_WITH_ITSELF"));
    }

    @Test
    void trashAndRestore() throws Exception {
        // A random comment tied to this one document lets the bemerkung filter find only it.
        String comment = "trash" + UUID.randomUUID().toString().substring(0, 8);
        long docId = upload(admin, "trash.pdf", pdf("trash"));
        mvc.perform(json(post("/api/classifyDocument"), classification(docId, "1.0", comment)));
        String filter = "[{\"classifyAttribut\":\"bemerkung\",\"searchValue\":\"" + comment + "\",\"searchOperator\":\"=\"}]";
        mvc.perform(get("/api/document/" + docId + "/moveToTrash").session(admin)).andExpect(content().string("true"));
        // Trashed documents drop out of the plain search but are returned by the extended search
        // with trashedDocuments=true.
        mvc.perform(json(post("/api/searchDocuments"), filter)).andExpect(jsonPath("$", hasSize(0)));
        mvc.perform(json(post("/api/searchDocumentsExt?trashedDocuments=true"), filter)).andExpect(jsonPath("$[0].docId").value(docId));
        // After the restore, plain search finds the document again; the v2 delete at the end then
        // removes it.
        mvc.perform(put("/api/v2/documents/" + docId + "/restore").session(adminV2)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(json(post("/api/searchDocuments"), filter)).andExpect(jsonPath("$[0].docId").value(docId));
        mvc.perform(delete("/api/v2/documents/" + docId).session(adminV2)).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void searchFindsByAttributeAndFullText() throws Exception {
        String word = "zebra" + UUID.randomUUID().toString().substring(0, 6);
        long a = upload(admin, "s1.pdf", pdf("Olivia Thompson " + word));
        long b = upload(admin, "s2.pdf", pdf("Someone else " + word));
        // Only the first text holds the name, so the query with a single-character wildcard and a
        // trailing tilde must still match it and return that document alone.
        mvc.perform(json(post("/api/searchDocuments"), "[{\"classifyAttribut\":\"fulltext\",\"searchValue\":\"Ol?via Thomson~ " + word
                + "\",\"searchOperator\":\"=\"}]")).andExpect(jsonPath("$", hasSize(1))).andExpect(jsonPath("$[0].docId").value(a));
        // The minus term excludes the first document, and readRoles=false returns entries with an
        // empty editRoles list.
        mvc.perform(json(post("/api/searchDocumentsExt?readRoles=false"), "[{\"classifyAttribut\":\"fulltext-ext\",\"searchValue\":\""
                + word + " -olivia\",\"searchOperator\":\"=\"}]")).andExpect(jsonPath("$[0].docId").value(b))
                .andExpect(jsonPath("$[0].editRoles", hasSize(0)));
        // Both documents contain the word and have docid >= a, so the ascending sort puts a before
        // b.
        mvc.perform(json(post("/api/searchDocumentsExtv2"), "{\"filter\":[{\"classifyAttribut\":\"fulltext\",\"searchValue\":\""
                + word + "\",\"searchOperator\":\"=\"},{\"classifyAttribut\":\"docid\",\"searchValue\":\"" + a + "\",\"searchOperator\":\">=\"}],"
                + "\"sortOrder\":[{\"classifyAttribut\":\"docid\",\"sortDirection\":\"asc\"}]}"))
                .andExpect(jsonPath("$", hasSize(2))).andExpect(jsonPath("$[0].docId").value(a)).andExpect(jsonPath("$[1].docId").value(b));
        String filter = "[{\"classifyAttribut\":\"fulltext\",\"searchValue\":\"" + word + "\",\"searchOperator\":\"=\"}]";
        // With no sort order given, the test expects the later upload b first.
        mvc.perform(post("/api/v2/search/").contentType(MediaType.APPLICATION_JSON).content(filter).session(adminV2))
                .andExpect(jsonPath("$.data[0].docId").value(b));
        // maxDocumentCount caps the result at one entry although two documents match.
        mvc.perform(post("/api/v2/search/advanced").param("maxDocumentCount", "1").contentType(MediaType.APPLICATION_JSON).content(filter)
                .session(adminV2)).andExpect(jsonPath("$.data", hasSize(1)));
        mvc.perform(post("/api/v2/search/advanced/v2").contentType(MediaType.APPLICATION_JSON).session(adminV2)
                .content("{\"filter\":" + filter + ",\"sortOrder\":[{\"classifyAttribut\":\"docid\",\"sortDirection\":\"asc\"}]}"))
                .andExpect(jsonPath("$.data[0].docId").value(a));
    }

    @Test
    void searchRejectsBadFilters() throws Exception {
        // An empty filter list is refused with the null message on both versions.
        mvc.perform(json(post("/api/searchDocuments"), "[]")).andExpect(status().reason(containsString("List of search filters must not be null")));
        mvc.perform(post("/api/v2/search/").contentType(MediaType.APPLICATION_JSON).content("[]").session(adminV2))
                .andExpect(jsonPath("$.error.detail").value("List of search filters must not be null"));
        mvc.perform(json(post("/api/searchDocuments"), "[{\"classifyAttribut\":\"dyn_invalid\",\"searchValue\":\"x\",\"searchOperator\":\"=\"}]"))
                .andExpect(status().reason(containsString("Given classify field [dyn_invalid] does not exist")));
        mvc.perform(json(post("/api/searchDocuments"), "[{\"classifyAttribut\":\"docid\",\"searchValue\":\"1\",\"searchOperator\":\"$\"}]"))
                .andExpect(status().reason(containsString("Unknown search operator '$' for classify attribute [docid].")));
        // A day-month-year date with dashes is not an accepted format for cdate.
        mvc.perform(json(post("/api/searchDocuments"), "[{\"classifyAttribut\":\"cdate\",\"searchValue\":\"01-01-2000\",\"searchOperator\":\"<\"}]"))
                .andExpect(status().reason(containsString("Unknown date format '01-01-2000' for [cdate]")));
        // 1001 is one above the maximum of 1000 results.
        mvc.perform(json(post("/api/searchDocumentsExt?maxDocumentCount=1001"), "[{\"classifyAttribut\":\"docid\",\"searchValue\":\"1\",\"searchOperator\":\"=\"}]"))
                .andExpect(status().reason(containsString("Max result count is 1000")));
    }

    @Test
    void barcodesAreRead() throws Exception {
        // The second argument becomes page two. The reply is expected to report page 1 for the
        // code found, and barcodeData must equal the expected encoded string exactly.
        long docId = upload(admin, "qr.pdf", pdf("no code", "QR:ecoDMS:invoiceexample"));
        mvc.perform(get("/api/document/" + docId + "/readBarcodes").session(admin)).andExpect(jsonPath("$.barcodeCount").value(1))
                .andExpect(jsonPath("$.barcodes[0].page").value(1)).andExpect(jsonPath("$.barcodes[0].type").value("QRCode"))
                .andExpect(jsonPath("$.barcodes[0].barcodeData").value("ZWNvRE1TOmludm9pY2VleGFtcGxl"));
        mvc.perform(get("/api/v2/documents/" + docId + "/barcodes").session(adminV2)).andExpect(jsonPath("$.data.barcodeCount").value(1));
    }
}
