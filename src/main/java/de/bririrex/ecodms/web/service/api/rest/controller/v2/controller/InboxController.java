package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.InboxService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * REST endpoints for inbox documents, all below /api/v2/inbox/documents. Every method hands its
 * arguments to InboxService and returns that service's response unchanged, so status codes and
 * bodies are decided there, not here.
 */
@Slf4j
@Hidden
@RestController
@RequestMapping("/api/v2/inbox/documents")
public class InboxController {

    private InboxService inboxService;

    /**
     * This is the only constructor, so Spring injects the service through it; the field is
     * assigned only here.
     */
    public InboxController(@Autowired InboxService inboxService) {
        this.inboxService = inboxService;
    }

    /**
     * Removes the specified inbox document. If docId is not an inbox document this will fail
     *
     * @param docId the ID of the document
     * @return 200 - OK
     * 500 - document could not be removed
     * @throws EcoDMSException
     */
    @DeleteMapping("/{docId}")
    public ResponseEntity<?> removeInboxDocument(@PathVariable long docId) throws EcoDMSException {
        return this.inboxService.removeInboxDocument(docId);
    }

    /**
     * @param docId the ID of the existing document
     * @param page  the page which should get removed
     * @return 200 - OK. (If there is one page: Removes the document (use removeDocument then) and returns the deleted
     * page as a document.)
     * 500 - page could not be removed
     * @throws EcoDMSException
     */
    @DeleteMapping("/{docId}/pages/{page}")
    public ResponseEntity<?> removeInboxDocumentPage(@PathVariable long docId, @PathVariable int page) throws EcoDMSException {
        return this.inboxService.removeInboxDocumentPage(docId, page);
    }

    /**
     * @param docId the id of the inbox document that should be used
     * @return 200 - OK
     * 404 - inbox document not found
     */
    @GetMapping("/{docId}/pagecount")
    public ResponseEntity<?> getInboxDocumentPageCount(@PathVariable long docId) {
        return this.inboxService.getInboxDocumentPageCount(docId);
    }

    /**
     * @param docId   the existing document
     * @param page    the page of the document
     * @param factor  the zoom factor (a factor of 2 means 50% of the original size)
     * @return 200 - OK
     * 404 - not found
     * @throws EcoDMSException
     */
    @GetMapping("/{docId}/thumbnails/pages/{page}/factor/{factor}")
    public ResponseEntity<?> getInboxThumbnail(@PathVariable long docId, @PathVariable Integer page, @PathVariable Integer factor) throws EcoDMSException {
        // page and factor are boxed, but path variables are required by default, so they are never
        // null here. A non-numeric segment is rejected with 400 before the service is called.
        return this.inboxService.getInboxThumbnail(docId, page, factor);
    }

    /**
     * @param docId   the existing inbox document
     * @param page    the one based page number
     * @param degrees rotation in degrees
     * @return 200 - OK
     * 500 - error rotating inbox doc page
     * @throws EcoDMSException
     */
    @PostMapping("/{docId}/pages/{page}/rotate/{degrees}")
    public ResponseEntity<?> rotateInboxDocumentPage(@PathVariable long docId, @PathVariable int page, @PathVariable int degrees) throws EcoDMSException {
        return this.inboxService.rotateInboxDocumentPage(docId, page, degrees);
    }


    /**
     * Retrieves all documents that are currently located in the inbox
     *
     * @return 200 - OK
     * 404 - failed to get inbox
     * @throws EcoDMSException
     */
    @GetMapping
    public ResponseEntity<?> getInboxDocuments() throws EcoDMSException {
        return this.inboxService.getInboxDocuments();
    }

    /**
     * Downloads an inbox document.
     * @param docId the document to download
     * @return 200 - OK
     * 404 - document cannot be found/not in inbox
     * @throws EcoDMSRestException
     */
    @GetMapping("/{docId}/download")
    public HttpEntity<byte[]> downloadInboxDocument(@PathVariable long docId) throws EcoDMSRestException {
        // The whole document is returned as one byte array, so it is held in memory in full while
        // the response is written.
        return this.inboxService.getInboxDocument(docId);
    }

    /**
     * @param docId        the document id
     * @param templateName The name of the template to use for file classification
     * @return 200 - OK
     * 500 - failed to classify document
     * @throws EcoDMSException
     */
    @GetMapping("/{docId}/templates/classification")
    public ResponseEntity<?> classifyExistingWithTemplate(@PathVariable Long docId, @RequestParam("templateName") String templateName) throws EcoDMSException {
        // The service takes the template name first and the id second, the reverse of this
        // method's parameter order.
        return this.inboxService.getInboxClassificationForTemplate(templateName, docId);
    }

    /**
     * @param docId the document id
     * @return the template used for classification of this document
     */
    @GetMapping("/{docId}/template")
    public ResponseEntity<?> getTemplateForInboxDocument(@PathVariable Long docId) throws EcoDMSException {
        return this.inboxService.getTemplateForInboxDocument(docId);
    }

    /**
     * @param docId the document id
     * @return the document rights
     * @throws EcoDMSRestException and EcoDMSException
     */
    @GetMapping("/{docId}")
    public ResponseEntity<?> getInboxDocumentRights(@PathVariable Integer docId) throws EcoDMSException, EcoDMSRestException {
        // docId is an Integer here while most endpoints take a long, so ids above 2147483647 fail
        // conversion and get a 400 without reaching the service.
        return this.inboxService.getInboxDocumentRights(docId);
    }

    /**
     * Moves the inbox document to an archive.
     *
     * @param docId     the document id
     * @param archiveId the target archive; if absent the default archive is used
     */
    @GetMapping({"/{docId}/archive/{archiveId}", "/{docId}/archive"})
    public ResponseEntity<?> moveInboxDocumentToArchive(@PathVariable Long docId, @PathVariable(required = false) Integer archiveId) {
        // if there is an archive ID given, move the document to this archive. Otherwise use the default archive.
        if (archiveId != null) {
            // archiveId is null only when the shorter mapping without the archive segment matched.
            return this.inboxService.moveDocumentToArchive(docId, archiveId);
        } else {
            return this.inboxService.moveDocumentToArchive(docId, 1);
        }
    }

    /**
     * @param docId the document id
     * @return list of document classifications found for this document
     */
    @GetMapping("/{docId}/classifications")
    public ResponseEntity<?> getInboxDocumentClassifications(@PathVariable Integer docId) {
        return this.inboxService.getInboxDocumentClassifications(docId);
    }

    /**
     * @return the id of the newly created inbox document
     * 404 - failed to add doc to inbox
     * @throws EcoDMSRestException and IOException and EcoDMSException when there's an error thrown during upload
     */
    @PostMapping(value = "/upload", consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    @ResponseStatus(value = HttpStatus.CREATED)
    public ResponseEntity<?> uploadFileToInbox(
            @RequestParam("file") MultipartFile multipartFile,
            @RequestParam("rights") Optional<List<String>> rights
    ) throws EcoDMSRestException, EcoDMSException, IOException {
        // When the request has no rights parameter the Optional is empty; repeated rights
        // parameters arrive together as one list. The status of the returned ResponseEntity
        // overrides the CREATED set by @ResponseStatus.
        return this.inboxService.uploadFileToInbox(multipartFile, rights);
    }

    /**
     * Provides the inbox document and creates a document for the archive regarding the given document information.
     * The information must contain a valid document type and values for this document type.
     *
     * @param ecoDocInfo The document information which should be applied to the inbox document.
     *                   Must contain a document type and all values which are set to {@link de.bririrex.ecodms.api.types.ExtendedEcoDMSAttribute.Nature.Mandatory}
     * @return 200 document successful created
     * 500 could not create archive document for inbox document
     * @throws EcoDMSRestException
     * @throws EcoDMSException
     */
    @PostMapping("/classify")
    public ResponseEntity<?> classifyInboxDocument(@RequestBody EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSException, EcoDMSRestException {
        // There is no docId in the path; the service takes everything it needs from the request
        // body.
        return this.inboxService.classifyInboxDocument(ecoDocInfo);
    }

    @Hidden
    @PostMapping("/{docId}/lock")
    public ResponseEntity<?> lockInboxDocument(@PathVariable Long docId) {
        // Lock and unlock change state and are POST; the lock state is read back through GET
        // /{docId}/locked.
        return this.inboxService.lockInboxDocument(docId);
    }

    @Hidden
    @PostMapping("/{docId}/unlock")
    public ResponseEntity<?> unlockInboxDocument(@PathVariable Long docId) {
        return this.inboxService.unlockInboxDocument(docId);
    }

    @GetMapping("/{docId}/locked")
    public ResponseEntity<?> isDocumentLocked(@PathVariable Long docId) {
        return this.inboxService.isDocumentLocked(docId);
    }
}
