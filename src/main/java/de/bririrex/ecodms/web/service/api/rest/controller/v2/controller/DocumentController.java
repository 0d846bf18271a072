/*
 * Maps the /api/v2/documents endpoints for uploading, versioning, classifying, linking, trashing
 * and downloading documents. Each handler forwards its path variables, request parameters,
 * multipart files or JSON body to DocumentService and returns that service's response unchanged.
 * The one exception is the ZIP download, which writes the response itself. Several paths share the
 * shape /{id}/{something}. Spring resolves these by preferring the pattern with more literal
 * segments, so /5/versions reaches readDocumentVersions and not getDocumentWithClassification.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.DocumentService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;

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
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Hidden
@RestController
@RequestMapping("/api/v2/documents")
@Slf4j
public class DocumentController {

    /**
     * The single collaborator. It is injected through the constructor and does all the document
     * work.
     */
    private final DocumentService documentService;

    public DocumentController(@Autowired DocumentService documentService) {
        this.documentService = documentService;
    }

    /**
     * Uploads a document together with a separate PDF rendition. Both multipart parts are
     * required. Version control and the duplicate check are off unless the request asks for them.
     */
    @PostMapping(value = "/upload/pdf", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<?> uploadFileWithPdf(
        @RequestParam("file") MultipartFile multipartFile, @RequestParam("pdfFile") MultipartFile pdfFile,
        @RequestParam(name = "versionControl", defaultValue = "false") boolean versionControl,
        @RequestParam(name = "checkDuplicates", defaultValue = "false") boolean checkDuplicates
    )
            throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.uploadFileWithPdf(multipartFile, pdfFile, versionControl, checkDuplicates);
    }

    /**
     * The same upload as the PDF variant, but with the original file only. Its flags also default
     * to false.
     */
    @PostMapping(value = "/upload", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<?> uploadFile(
        @RequestParam("file") MultipartFile multipartFile,
        @RequestParam(name = "versionControl", defaultValue = "false") boolean versionControl,
        @RequestParam(name = "checkDuplicates", defaultValue = "false") boolean checkDuplicates
    ) throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.uploadFile(multipartFile, versionControl, checkDuplicates);
    }

    /**
     * Returns a thumbnail for the current document at the given page and pixel height.
     */
    @GetMapping("/{docId}/thumbnails/pages/{page}/height/{height}")
    public ResponseEntity<?> getThumbnail(
        @PathVariable long docId, @PathVariable Integer page, @PathVariable Integer height
    ) throws EcoDMSException, EcoDMSRestException {
        return documentService.getThumbnail(docId, page, height);
    }

    /**
     * Overloads the handler above for one stored version. The version path variable is bound by
     * name, so its place in the parameter list does not matter.
     */
    @GetMapping("/{docId}/versions/{version}/thumbnails/pages/{page}/height/{height}")
    public ResponseEntity<?> getThumbnail(
        @PathVariable long docId, @PathVariable Integer page, @PathVariable Integer height,
        @PathVariable Integer version
    ) throws EcoDMSException, EcoDMSRestException {
        return documentService.getThumbnail(docId, page, height, version);
    }

    /**
     * GET /templates/5 comes here and not to /{docId}/{clDocId}, because this pattern starts with
     * a literal segment.
     */
    @GetMapping("/templates/{docId}")
    public ResponseEntity<?> getTemplatesForDocId(@PathVariable long docId) throws EcoDMSException {
        return documentService.getTemplateForDocument(docId);
    }

    /**
     * Finds templates for an uploaded file rather than a stored one, through the file overload of
     * the same service method.
     */
    @PostMapping(value = "/templates", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.ACCEPTED)
    public ResponseEntity<?> getTemplatesForFile(@RequestParam("file") MultipartFile multipartFile)
            throws EcoDMSException {
        return documentService.getTemplateForDocument(multipartFile);
    }

    /**
     * Applies a named template to a document that is already stored.
     */
    @GetMapping("/{docId}/templates/classification")
    public ResponseEntity<?> classifyExistingWithTemplate(
        @PathVariable Long docId, @RequestParam("templateName") String templateName
    ) throws EcoDMSException {
        // Exactly one of the two Optionals is filled. An empty file with a present docId tells the
        // service to classify the stored document.
        return documentService.getClassificationForTemplate(templateName, Optional.empty(), Optional.of(docId));
    }

    /**
     * Returns the page box of one page of the document.
     */
    @GetMapping("/{docId}/pages/{page}/pagebox")
    public ResponseEntity<?> getDocumentPagebox(@PathVariable Long docId, @PathVariable int page) {
        return documentService.getDocumentPageBox(docId, page);
    }

    /**
     * The counterpart of classifyExistingWithTemplate for a newly uploaded file. The template name
     * comes from the path here, not from a query parameter.
     */
    @PostMapping(value = "/templates/{templateName}/classification", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.ACCEPTED)
    public ResponseEntity<?> classifyFileWithTemplate(
        @PathVariable String templateName, @RequestParam("file") MultipartFile file
    ) throws EcoDMSException {
        // Here the file is present and the docId is empty, the reverse of the stored-document
        // call.
        return documentService.getClassificationForTemplate(templateName, Optional.of(file), Optional.empty());
    }

    @RequestMapping(value = "/classification", method = RequestMethod.POST)
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<?> createNewClassify(@RequestBody EcoDMSDocumentInformation documentInformation) {
        return documentService.createNewClassification(documentInformation);
    }

    /**
     * Adds a version that carries its own PDF rendition. Unlike the initial upload, the duplicate
     * check defaults to true here, and fixed defaults to false.
     */
    @PostMapping(value = "/{docId}/versions/pdf", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<?> addVersionWithPdfToDocument(
        @PathVariable("docId") Long docId, @RequestParam("file") MultipartFile multipartFile,
        @RequestParam("pdfFile") MultipartFile pdfFile,
        @RequestParam(name = "fixed", defaultValue = "false") boolean fixed,
        @RequestParam(name = "checkDuplicates", defaultValue = "true") boolean checkDuplicates
    )
            throws EcoDMSRestException, EcoDMSException, IOException {
        return documentService.addVersionWithPdfToDocument(multipartFile, pdfFile, docId, fixed, checkDuplicates);
    }

    /**
     * Adds a version from the original file alone, with the same defaults as the PDF variant.
     */
    @PostMapping(value = "/{docId}/versions", consumes = "multipart/form-data")
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<?> addVersionToDocument(
        @PathVariable("docId") Long docId, @RequestParam("file") MultipartFile multipartFile,
        @RequestParam(name = "fixed", defaultValue = "false") boolean fixed,
        @RequestParam(name = "checkDuplicates", defaultValue = "true") boolean checkDuplicates
    )
            throws EcoDMSRestException, EcoDMSException, IOException {
        return documentService.addVersionToDocument(multipartFile, docId, fixed, checkDuplicates);
    }

    /**
     * Returns the raw document bytes wrapped in an HttpEntity, so the service sets the headers and
     * content type.
     */
    @GetMapping("/{docId}")
    public HttpEntity<byte[]> getDocument(@PathVariable Long docId) throws EcoDMSRestException {
        return documentService.getDocument(docId);
    }

    /**
     * Streams a ZIP of the listed document ids straight to the servlet response instead of
     * returning an entity.
     */
    @PostMapping(value = "/download-zip", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    public void downloadZip(@RequestBody List<String> docIds, HttpServletResponse response) throws IOException {
        // Status, type and headers must be set before anything is written, because once the output
        // stream commits the response they can no longer change.
        response.setStatus(HttpStatus.OK.value());
        response.setContentType("application/zip");
        // Sends both a plain filename and the RFC 5987 filename* form, so clients that read either
        // parameter save the file as ecodms-documents.zip.
        response.setHeader("Content-Disposition", "attachment; filename=\"ecodms-documents.zip\"; " + "filename*=UTF-8''ecodms-documents.zip");
        // No Content-Length is set, because the archive size is unknown until streaming ends.
        documentService.streamZipTo(response.getOutputStream(), docIds);
        // Commits whatever is still buffered once the service has finished writing.
        response.flushBuffer();
    }

    /**
     * Fetches the document bytes as seen through a given classification.
     */
    @GetMapping("/{docId}/{clDocId}")
    public HttpEntity<byte[]> getDocumentWithClassification(
        @PathVariable Long docId, @PathVariable Long clDocId
    ) throws EcoDMSException, EcoDMSRestException {
        return documentService.getDocumentWithClassification(docId, clDocId);
    }

    /**
     * Like getDocumentWithClassification, but for one stored version.
     */
    @GetMapping("/{docId}/{clDocId}/versions/{version}")
    public HttpEntity<byte[]> getDocumentVersionWithClassification(
        @PathVariable Long docId, @PathVariable Long clDocId,
        @PathVariable Long version
    ) throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.getDocumentVersionWithClassification(docId, clDocId, version);
    }

    /**
     * Returns the bytes of one version without naming a classification.
     */
    @GetMapping("/{docId}/versions/{version}")
    public HttpEntity<byte[]> getDocumentVersion(
        @PathVariable Long docId,
        @PathVariable Long version
    ) throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.getDocumentVersion(docId, version);
    }

    /**
     * Lists a document's versions. The literal "versions" outranks {clDocId} in the two-variable
     * GET pattern.
     */
    @GetMapping("/{docId}/versions")
    public ResponseEntity<?> readDocumentVersions(@PathVariable Long docId)
            throws EcoDMSException, EcoDMSRestException {
        return documentService.readDocumentVersions(docId);
    }

    /**
     * Returns the barcodes the service reads from the document.
     */
    @GetMapping("/{docId}/barcodes")
    public ResponseEntity<?> readDocumentBarcodes(@PathVariable Long docId) {
        return documentService.readDocumentBarcodes(docId);
    }

    /**
     * Returns every classification attached to the document.
     */
    @GetMapping("/{docId}/classifications")
    public ResponseEntity<?> getClassifications(@PathVariable Long docId) throws EcoDMSRestException {
        return documentService.getClassifications(docId);
    }

    /**
     * Returns the document's page count.
     */
    @GetMapping("/{docId}/pagecount")
    public ResponseEntity<?> getDocumentPageCount(@PathVariable long docId) {
        return documentService.getDocumentPageCount(docId);
    }

    /**
     * Restores a trashed document through PUT. This is the reverse of moveDocumentToTrash.
     */
    @PutMapping("/{clDocId}/restore")
    public ResponseEntity<?> removeFromTrash(@PathVariable Long clDocId) throws EcoDMSException, EcoDMSRestException {
        return documentService.removeFromTrash(clDocId);
    }

    /**
     * Reads the documents linked to the given classification.
     */
    @GetMapping("/{clDocId}/linked")
    public ResponseEntity<?> readLinkedDocuments(@PathVariable Long clDocId) throws EcoDMSException, EcoDMSRestException
    {
        return documentService.readLinkedDocuments(clDocId);
    }

    /**
     * Updates a classification from the posted document information. The initial classification
     * goes through createNewClassify instead.
     */
    @PostMapping("/classify")
    public ResponseEntity<?> classifyDocument(@RequestBody EcoDMSDocumentInformation ecoDocInfo)
            throws EcoDMSException, EcoDMSRestException {
        return documentService.classifyDocument(ecoDocInfo);
    }

    /**
     * Runs a duplicate check on an uploaded file, with the match limit taken from the path.
     */
    @PostMapping(value = "/check-duplicates/{maxMatchValue}", consumes = "multipart/form-data")
    public ResponseEntity<?> checkDuplicatesWithMaxMatchValue(
        @RequestParam("file") MultipartFile multipartFile,
        @PathVariable("maxMatchValue") Integer maxMatchValue
    ) throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.checkDuplicatesWithMaxMatchValue(multipartFile, maxMatchValue);
    }

    /**
     * The same check, with the service choosing the match limit.
     */
    @PostMapping(value = "/check-duplicates", consumes = "multipart/form-data")
    public ResponseEntity<?> checkDuplicates(@RequestParam("file") MultipartFile multipartFile)
            throws EcoDMSException, EcoDMSRestException, IOException {
        return documentService.checkDuplicates(multipartFile);
    }

    /**
     * A DELETE here moves the document to the trash rather than removing it, and removeFromTrash
     * undoes it.
     */
    @DeleteMapping("/{clDocId}")
    public ResponseEntity<?> moveDocumentToTrash(@PathVariable Long clDocId)
            throws EcoDMSException, EcoDMSRestException {
        return documentService.moveDocumentToTrash(clDocId);
    }

    /**
     * This DELETE carries a JSON body: the ids of the linked documents to unlink.
     */
    @DeleteMapping("/{clDocId}/links")
    public ResponseEntity<?> removeDocumentLink(
        @PathVariable Long clDocId, @RequestBody List<Long> linkedDocumentIds
    ) throws EcoDMSException, EcoDMSRestException {
        return documentService.removeDocumentLink(clDocId, linkedDocumentIds);
    }

    /**
     * Adds links from the classification to each posted document id.
     */
    @PutMapping("/{clDocId}/links")
    public ResponseEntity<?> addDocumentLinks(@PathVariable Long clDocId, @RequestBody List<Long> linkedDocumentIds) {
        return documentService.addDocumentLinks(clDocId, linkedDocumentIds);
    }
}
