/*
 * Checks the metadata endpoints of both API versions: document types and their field rules,
 * statuses, classify attributes, folders, folder roles, templates and template recognition. Most
 * tests send a request through a v1 path with the admin session and through a /api/v2 path with
 * adminV2. v1 answers come as bare JSON, plain text or an HTTP reason, while v2 wraps results in
 * data and failures in error.code. Folder tests create folders through createFolder, then use the
 * returned oId to nest, edit or restrict them and read the result back.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Document types, statuses, attributes, folders and templates. */
class MetadataJobsTest extends JobTestBase {


    /**
     * Only for v1 calls: the admin session is fixed here, so v2 requests are built inline with
     * adminV2.
     */
    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).contentType(MediaType.APPLICATION_JSON).content(body).session(admin);
    }

    private String createFolder(String url, String name) throws Exception {
        // The reply body is the new folder's oId as plain text, which callers reuse as a parent id
        // or an edit target.
        return mvc.perform(json(url, "{\"mainFolder\":true,\"foldername\":\"" + name + "\",\"externalKey\":\"K\",\"buzzwords\":\"b\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    @Test
    void documentTypesAndTheirRules() throws Exception {
        // A JsonPath filter yields a list, and value() unwraps it only when exactly one entry
        // matches. So two types with id 39 would fail just as a missing one would.
        mvc.perform(get("/api/types").session(admin)).andExpect(jsonPath("$[?(@.id == 39)].name").value("Incoming invoice"));
        // Position matters: the field at index 1 of type 39's rules must be bemerkung and
        // mandatory.
        mvc.perform(get("/api/typeClassifications/39").session(admin)).andExpect(jsonPath("$[1].fieldId").value("bemerkung"))
                .andExpect(jsonPath("$[1].mandatory").value(true));
        // An unknown type id answers with an empty array rather than an error.
        mvc.perform(get("/api/typeClassifications/12345").session(admin)).andExpect(content().json("[]"));
        mvc.perform(get("/api/v2/types").session(adminV2)).andExpect(jsonPath("$.data[?(@.id == 41)].name").value("Contract"));
        mvc.perform(get("/api/v2/types/39").session(adminV2)).andExpect(jsonPath("$.data[2].fieldId").value("cdate"));
    }

    @Test
    void statusesAreListed() throws Exception {
        mvc.perform(get("/api/status").session(admin)).andExpect(jsonPath("$", hasSize(3))).andExpect(jsonPath("$[1].name").value("Resubmission"));
        mvc.perform(get("/api/v2/statuses").session(adminV2)).andExpect(jsonPath("$.data[2].name").value("Done"));
    }

    @Test
    void classifyAttributesPlainAndWithDetails() throws Exception {
        mvc.perform(get("/api/classifyAttributes").session(admin)).andExpect(jsonPath("$.bemerkung").value("Comment"));
        // The detail form is keyed by field id and spells its own property fieldID, so both the
        // map key and that property are checked.
        mvc.perform(get("/api/classifyAttributes/detailInformation").session(admin))
                .andExpect(jsonPath("$.cdate.fieldType").value("eco_DateField")).andExpect(jsonPath("$.cdate.fieldID").value("cdate"));
        mvc.perform(get("/api/v2/attributes").session(adminV2)).andExpect(jsonPath("$.data.status").value("Status"));
        mvc.perform(get("/api/v2/attributes/details").session(adminV2)).andExpect(jsonPath("$.data.folder.fieldType").value("eco_ComboBox"));
    }

    @Test
    void foldersAreListedByTheirRoles() throws Exception {
        // The record string of the folder at index 2 is compared whole. Its fields are separated
        // by U+FEFF, include one empty field and end with a separator.
        mvc.perform(get("/api/folders").session(admin)).andExpect(jsonPath("$[0].oId").value("1"))
                .andExpect(jsonPath("$[2].dataString").value("2\uFEFFFinance\uFEFFM\uFEFF4711\uFEFF0\uFEFF\uFEFFU\uFEFFTax, Money\uFEFF"));
        mvc.perform(get("/api/folders").session(v1Login("tom", "tom123"))).andExpect(jsonPath("$[*].oId", not(hasItem("2"))));
        // oIds are dotted paths, so index 1 of the v2 list is 1.1.
        mvc.perform(get("/api/v2/folders").session(adminV2)).andExpect(jsonPath("$.data[1].oId").value("1.1"));
    }

    @Test
    void foldersAreCreatedAtTopLevelAndUnderAParent() throws Exception {
        String top = createFolder("/api/createFolder", "Projects");
        String sub = createFolder("/api/createFolder/parent/" + top, "Alpha");
        String subSub = createFolder("/api/createFolder/parent/" + sub, "Beta");
        // Projects is new, so Alpha is its first child and Beta is Alpha's first child. If
        // Projects gets oId 7, Alpha is 7.1 and Beta is 7.1.1.
        assertEquals(top + ".1.1", subSub);
        mvc.perform(get("/api/folders").session(admin)).andExpect(jsonPath("$[*].oId", hasItem(sub)));
        // A parent id that does not exist is refused with a reason naming that id.
        mvc.perform(json("/api/createFolder/parent/300", "{\"foldername\":\"x\"}"))
                .andExpect(status().reason("Unable to find folder with parent folder id = 300"));
        // The v2 reply is 201 with {"data":"<oId>"}, and the regex keeps only the dotted id. A
        // body without that pattern is returned unchanged, so the hasItem check below fails.
        String v2Top = mvc.perform(post("/api/v2/folders").contentType(MediaType.APPLICATION_JSON).content("{\"foldername\":\"V2\"}").session(adminV2))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString().replaceAll(".*\"data\":\"([0-9.]+)\".*", "$1");
        // Beta has no children yet, so Gamma gets subSub plus ".1".
        mvc.perform(post("/api/v2/folders/parent/" + subSub).contentType(MediaType.APPLICATION_JSON).content("{\"foldername\":\"Gamma\"}")
                .session(adminV2)).andExpect(jsonPath("$.data").value(subSub + ".1"));
        mvc.perform(get("/api/v2/folders").session(adminV2)).andExpect(jsonPath("$.data[*].oId", hasItem(v2Top)));
    }

    @Test
    void folderIsEdited() throws Exception {
        String oId = createFolder("/api/createFolder", "Old name");
        mvc.perform(json("/api/editFolder", "{\"oId\":\"" + oId + "\",\"mainFolder\":true,\"foldername\":\"New name\",\"externalKey\":\"\",\"buzzwords\":\"\"}"))
                .andExpect(content().string("true"));
        // oIds are strings, so the filter quotes the value. Reading back through v1 after each
        // edit shows that both versions change the same folder.
        mvc.perform(get("/api/folders").session(admin)).andExpect(jsonPath("$[?(@.oId == '" + oId + "')].foldername").value("New name"));
        mvc.perform(json("/api/editFolder", "{\"oId\":\"999\",\"foldername\":\"x\"}")).andExpect(status().reason("Folder not found."));
        mvc.perform(put("/api/v2/folders").contentType(MediaType.APPLICATION_JSON).session(adminV2)
                .content("{\"oId\":\"" + oId + "\",\"mainFolder\":true,\"foldername\":\"V2 name\"}")).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/api/folders").session(admin)).andExpect(jsonPath("$[?(@.oId == '" + oId + "')].foldername").value("V2 name"));
    }

    @Test
    void folderRolesAreSetAndRead() throws Exception {
        String oId = createFolder("/api/createFolder", "Secret");
        mvc.perform(json("/api/setFolderRoles/" + oId, "[\"Management\"]")).andExpect(content().string("true"));
        mvc.perform(get("/api/folderRoles/" + oId).session(admin)).andExpect(jsonPath("$[0]").value("Management"));
        // Reading the roles of an unknown folder fails with a reason; v1 messages are matched by
        // substring.
        mvc.perform(get("/api/folderRoles/999").session(admin)).andExpect(status().reason(containsString("Folder [999] was not found!")));
        mvc.perform(put("/api/v2/folders/" + oId + "/roles").contentType(MediaType.APPLICATION_JSON).content("[\"Accounting\"]").session(adminV2))
                .andExpect(jsonPath("$.data").value(true));
        // The v2 read-back must show Accounting first.
        mvc.perform(get("/api/v2/folders/" + oId + "/roles").session(adminV2)).andExpect(jsonPath("$.data[0]").value("Accounting"));
        mvc.perform(get("/api/v2/folders/999/roles").session(adminV2)).andExpect(jsonPath("$.error.code").value("FOLDER_NOT_FOUND"));
    }

    @Test
    void folderRolesNeedAnAdminAndKnownRoles() throws Exception {
        // The reason names each unknown role, here r_none.
        mvc.perform(json("/api/setFolderRoles/1", "[\"r_none\"]")).andExpect(status().reason(containsString("The following roles were not found: r_none")));
        // anna gets a fresh login, and the expected text must match the server's message character
        // for character.
        mvc.perform(post("/api/setFolderRoles/1").contentType(MediaType.APPLICATION_JSON).content("[]").session(v1Login("anna", "anna123")))
                .andExpect(status().reason(containsString("User is not permitted to exceute the action!")));
        mvc.perform(json("/api/setFolderRoles/999", "[]")).andExpect(status().reason(containsString("Folder [999] was not found!")));
    }

    @Test
    void templatesAreListed() throws Exception {
        // Index 0 of the v1 list is Invoice, and the v2 list must hold exactly two templates.
        mvc.perform(get("/api/getTemplates").session(admin)).andExpect(jsonPath("$[0].name").value("Invoice"));
        mvc.perform(get("/api/v2/templates").session(adminV2)).andExpect(jsonPath("$.data", hasSize(2)));
    }

    @Test
    void templatesForAFileAreTheOnesItsTextHolds() throws Exception {
        // The page text mentions Contract, and exactly one template, Contract, must be offered.
        // This endpoint answers 201 Created.
        mvc.perform(multipart("/api/getTemplateForFile").file(file("file", "x.pdf", pdf("Contract about a car"))).session(admin))
                .andExpect(status().isCreated()).andExpect(jsonPath("$", hasSize(1))).andExpect(jsonPath("$[0].name").value("Contract"));
    }

    @Test
    void recognitionProposesClassificationsForFileDocumentAndInbox() throws Exception {
        byte[] invoice = pdf("Invoice 4711");
        // Recognition reads the part named multipartFile, not file. For a file not stored yet
        // clDocId is -1, and docart comes back as the string "39".
        mvc.perform(multipart("/api/getClassificationWithTemplateRecognition").file(file("multipartFile", "i.pdf", invoice)).session(admin))
                .andExpect(jsonPath("$.Invoice.clDocId").value(-1)).andExpect(jsonPath("$.Invoice.classifyAttributes.docart").value("39"));
        long docId = upload(admin, "i.pdf", invoice);
        // The same bytes, once stored as a document, are recognised by docId and versionId alone,
        // without a file part.
        mvc.perform(multipart("/api/getClassificationWithTemplateRecognition").param("docId", String.valueOf(docId)).param("versionId", "1")
                .session(admin)).andExpect(jsonPath("$.Invoice.docId").value(-1));
        // The random UUID makes the name unique, so the temp-folder check below can only match
        // this test's file.
        String name = "inbox-" + UUID.randomUUID() + ".pdf";
        long inboxId = Long.parseLong(mvc.perform(multipart("/api/uploadFileToInbox").file(file("file", name, invoice)).session(admin))
                .andReturn().getResponse().getContentAsString());
        mvc.perform(get("/api/v2/inbox/documents/" + inboxId + "/template").session(adminV2)).andExpect(jsonPath("$.data.Invoice").exists());
        // the inbox document fetched for the recognition does not stay in the temp folder
        assertEquals(0, new File(System.getProperty("java.io.tmpdir")).list((dir, file) -> file.endsWith("_" + name)).length);
    }

    @Test
    void recognitionNeedsFileOrDocIdAndMayFindNothing() throws Exception {
        // When no template matches, the result is an empty object, not an error.
        mvc.perform(multipart("/api/getClassificationWithTemplateRecognition").file(file("multipartFile", "n.pdf", pdf("nothing here")))
                .session(admin)).andExpect(content().json("{}"));
        // Sending neither a file nor a docId is refused, and so is sending both below.
        mvc.perform(multipart("/api/getClassificationWithTemplateRecognition").session(admin))
                .andExpect(status().reason(containsString("docid or file required")));
        mvc.perform(multipart("/api/getClassificationWithTemplateRecognition").file(file("multipartFile", "n.pdf", pdf("x")))
                .param("docId", "1").session(admin)).andExpect(status().reason(containsString("please define file OR docid")));
    }

    @Test
    void namedTemplateGivesItsClassification() throws Exception {
        // A named template classifies any file, here one whose text is just "any"; Contract gives
        // docart 41.
        mvc.perform(multipart("/api/getClassificationForTemplate").file(file("multipartFile", "c.pdf", pdf("any")))
                .param("templateName", "Contract").session(admin)).andExpect(jsonPath("$.Contract.classifyAttributes.docart").value("41"));
        mvc.perform(multipart("/api/getClassificationForTemplate").file(file("multipartFile", "c.pdf", pdf("any")))
                .param("templateName", "Unknown").session(admin)).andExpect(status().reason(containsString("Template [Unknown] was not found!")));
    }
}
