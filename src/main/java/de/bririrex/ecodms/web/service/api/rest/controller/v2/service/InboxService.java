package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.LockStatusResponse;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Turns inbox operations on the server into HTTP responses. Server failures become
 * EcoDMSRestExceptionV2 with a status and an error code.
 */
@Service
@Slf4j
public class InboxService {

  private final EcoDMSAuthService ecoDMSAuthService;

  public InboxService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
    this.ecoDMSAuthService = ecoDMSAuthService;
  }

  /**
   * Remove a document from the inbox.
   * 
   * @param docId
   *          The ID of the inbox file.
   * @return A message that the file was removed.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> removeInboxDocument(
      long docId) throws EcoDMSException {
    // A false result is treated as the document not existing, and the caller gets a 404.
    Boolean success = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.deleteInboxDocument(docId));
    if (success) {
      SuccessResponse<String> response = SuccessResponse.of(HttpStatus.OK.value(), "Document deleted.",
          String.format("Document %s has been deleted from the inbox.", docId));
      return ResponseEntity.ok(response);
    } else {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }
  }

  /**
   * Remove a single page from an inbox document.
   * 
   * @param docId
   *          The ID of the inbox file.
   * @param page
   *          The page to remove.
   * @return A message that the page was removed.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> removeInboxDocumentPage(
      long docId,
      int page)
      throws EcoDMSException {
    // Check if document and page exist.
    checkPagecount(docId, page);

    // Runs only after checkPagecount has confirmed the document and page. A false result is still
    // reported as document not found.
    Boolean success = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.deleteInboxDocumentPage(docId, page));
    if (success) {
      SuccessResponse<String> response = SuccessResponse.of(HttpStatus.OK.value(), "Document page deleted.",
          String.format("Page %s of document %s has been deleted from the inbox.", page, docId));
      return ResponseEntity.ok(response);
    } else {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }
  }

  /**
   * Return the number of pages of an inbox document.
   * 
   * @param docId
   *          The ID of the inbox file.
   * @return The page count of the inbox file.
   */
  public ResponseEntity<?> getInboxDocumentPageCount(
      long docId) {
    try {
      int pageCount = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getInboxDocumentPagecount(docId));
      // The server signals an unknown document with a page count of -1 rather than an exception.
      if (pageCount == -1) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      } else {
        SuccessResponse<Integer> response = SuccessResponse.of(HttpStatus.OK.value(),
            "Page count retrieved.", pageCount);
        return ResponseEntity.ok(response);
      }
    } catch (EcoDMSException e) {
      // A server exception is reported as "no pages", which differs from the -1 case above.
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "PAGES_NOT_FOUND",
          String.format("Document %s has no pages", docId));
    }
  }

  /**
   * Retrieve thumbnail for a document page.
   * 
   * @param docId
   *          The ID of the inbox file.
   * @param pageNr
   *          The page.
   * @param factor
   *          The thumbnail factor.
   * @return The thumbnail image.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> getInboxThumbnail(
      long docId,
      Integer pageNr,
      Integer factor) throws EcoDMSException {
    // Check if document and page exist.
    checkPagecount(docId, pageNr);
    // Only a failed thumbnail fetch is mapped to 404 here; an EcoDMSException from the page check
    // above is thrown on unchanged.
    try {
      byte[] documentBody = ecoDMSAuthService
          .executeWithApiHandler(apiHandler -> apiHandler.getInboxDocumentThumbnail(docId, pageNr, factor));
      HttpHeaders headers = new HttpHeaders();
      headers.setContentType(new MediaType("image", "jpeg"));
      // The file name is built only from the numeric id and page, e.g. thumbnail_inbox_12_3.jpg.
      headers.set("Content-Disposition", "attachment; filename=thumbnail_inbox_" + docId + "_" + pageNr + ".jpg");
      headers.setContentLength(documentBody.length);
      return new ResponseEntity<>(documentBody, headers, HttpStatus.OK);
    } catch (EcoDMSException e) {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }
  }

  /**
   * Turns a document page.
   * 
   * @param docId
   *          The ID of the inbox file.
   * @param page
   *          The page to rotate.
   * @param degrees
   *          The rotation degrees.
   * @return A message that the page was rotated.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> rotateInboxDocumentPage(
      long docId,
      int page,
      int degrees) throws EcoDMSException {
    // Check if document and page exist.
    checkPagecount(docId, page);

    // Runs only after the page check. The degrees value is passed through without validation here.
    Boolean success = ecoDMSAuthService
        .executeWithApiHandler(apiHandler -> apiHandler.rotateInboxDocument(docId, page, degrees));
    if (success) {
      SuccessResponse<String> response = SuccessResponse.of(HttpStatus.OK.value(), "Document page rotated.",
          String.format("Page %s of document %s has been rotated by %s degrees.", page, docId, degrees));
      return ResponseEntity.ok(response);
    } else {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }

  }

  /**
   * Check the page count and throws an exception if the document or page does
   * not exist.
   * 
   * @param docId
   *          The inbox document id.
   * @param page
   *          The page number.
   */
  private void checkPagecount(long docId, int page) throws EcoDMSException {
    int pageCount = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getInboxDocumentPagecount(docId));
    if (pageCount == -1) {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }
    // Only pages above the count are rejected, so a page equal to the count passes. A count of -1
    // means the document itself is unknown and is caught first.
    if (pageCount < page) {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "PAGE_NOT_FOUND",
          String.format("Page %s was not found!", page));
    }
  }

  /**
   * Returns the document ids of all documents which are in the inbox.
   * 
   * @return The document ids of all documents which are in the inbox.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> getInboxDocuments() throws EcoDMSException {
    // The list is returned as the server gives it; an empty inbox gives an empty data field, not
    // an error.
    List<String> documents = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getInboxDocuments);
    SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Documents retrieved.",
        documents);
    return ResponseEntity.ok(response);
  }

  /**
   * Returns the roles which have read rights to the given inbox document.
   * 
   * @param docId
   *          the ID of the not classified inbox document.
   * @return A list of roles which have read rights to the given inbox document.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   * @throws EcoDMSRestException
   *           If the docId is null.
   */
  public ResponseEntity<?> getInboxDocumentRights(
      Integer docId) throws EcoDMSException, EcoDMSRestException {

    // A null id is rejected before any server call, with 400 instead of 404.
    if (docId == null) {
      throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
          "MISSING_REQUIRED_FIELD", "docId cannot be null!");
    } else {
      try {
        List<String> rights = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getInboxDocumentRights(docId));
        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Document rights retrieved.",
            rights);
        return ResponseEntity.ok(response);
      } catch (EcoDMSException e) {
        // Any server failure while reading the rights is reported as the document not being found.
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      }
    }
  }

  /**
   * Get a list with a document index data structure for the given inbox file.
   * 
   * @param docId
   *          the inbox document id.
   * @return The document index for the given file.
   * @throws EcoDMSRestExceptionV2
   *           If the docId is null.
   */
  public ResponseEntity<?> getInboxDocumentClassifications(
      Integer docId) {

    if (docId == null) {
      throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
          "MISSING_REQUIRED_FIELD", "docId cannot be null!");
    } else {
      try {
        List<EcoDMSDocumentInformation> classifications = ecoDMSAuthService
            .executeWithApiHandler(apiHandler -> apiHandler.getInboxClassifications(docId));
        SuccessResponse<List<EcoDMSDocumentInformation>> response = SuccessResponse.of(HttpStatus.OK.value(),
            "Document classifications retrieved.", classifications);
        return ResponseEntity.ok(response);
      } catch (EcoDMSException e) {
        // Any server failure while reading the classifications is reported as the document not
        // being found.
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      }
    }
  }

  /**
   * Upload a file to inbox
   * 
   * @param multipartFile
   *          PDF file to upload.
   * @param rights
   *          A list of predefined roles (must exist) that should have access on
   *          this document.
   * @return ID of inbox document.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   * @throws EcoDMSRestException
   *           If the multipartFile is <code>null</code>.
   * @throws IOException
   *           If problems with the multipartFile occur.
   */
  public ResponseEntity<?> uploadFileToInbox(
      MultipartFile multipartFile,
      Optional<List<String>> rights) throws EcoDMSException, EcoDMSRestException, IOException {
    // The handler comes from logincheck, not executeWithApiHandler, so this method must hand it
    // back itself in the finally block.
    EcoDMSMiniApi apiHandler = null;
    File uploadTempDir = null;
    try {
      apiHandler = ecoDMSAuthService.logincheck();
      if (multipartFile == null || multipartFile.isEmpty()) {
        throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
            "MISSING_REQUIRED_FIELD", "Multipart file cannot be null!");
      } else if (!MediaType.APPLICATION_PDF_VALUE.equalsIgnoreCase(multipartFile.getContentType())) {
        throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
            "WRONG_FILE_FORMAT", "Only PDF format allowed.");
      } else {
        uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();

        // getBytes loads the whole upload into memory just to log its size.
        log.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));

        File inputFile = multipartToFile(multipartFile, uploadTempDir);

        log.debug(String.format("ContentType: %s; original FileName: %s", multipartFile.getContentType(), inputFile.getName()));

        List<String> userRights = null;
        // Check if user roles are set and exist.
        if (rights.isPresent()) {
          try {
            apiHandler.checkRoles(rights.get());
          } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "ROLE_NOT_FOUND",
                String.format("Roles %s was not found!", rights.get()));
          }
          userRights = rights.get();
        }

        Long docID = apiHandler.uploadFileToInbox(inputFile, userRights);

        // The file is deleted here only on success; on failure the finally block removes it along
        // with its directory.
        FileUtils.deleteQuietly(inputFile);
        log.debug(String.format("Upload OK docid: %s", docID));
        SuccessResponse<Long> response = SuccessResponse.of(HttpStatus.CREATED.value(), "File uploaded to inbox.",
            docID);
        return ResponseEntity.status(HttpStatus.CREATED).body(response);
      }
    } finally {
      // This runs on every exit, including validation failures, and also removes the temporary
      // directory together with the written file.
      ecoDMSAuthService.releaseApiTarget(apiHandler);
      if (uploadTempDir != null) {
        FileUtils.deleteQuietly(uploadTempDir);
      }
    }
  }

  /**
   * Converts a MultipartFile to a File.
   * 
   * @param multipart
   *          MultipartFile input
   * @param tmpDir
   *          Directory the file is written to.
   * @return File for the multipart input.
   * @throws IllegalStateException
   *           Multipart related error
   * @throws IOException
   *           Read/Write Error
   */
  private File multipartToFile(MultipartFile multipart, File tmpDir) throws IllegalStateException, IOException {
    // Only the base name is used so the file stays inside tmpDir.
    String fileName = String.valueOf(FilenameUtils.getName(multipart.getOriginalFilename()));
    File tmpFile = new File(tmpDir + FileSystems.getDefault().getSeparator() + fileName);
    multipart.transferTo(tmpFile);
    return tmpFile;
  }

  /**
   * Finish document classification of an inbox document and move this document
   * out of inbox into the document archive.
   * 
   * @param ecoDocInfo
   *          A EcoDMSDocumentInformation object corresponding to a cabinet
   *          with field values for a single classified document.
   * @return The new document id.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   * @throws EcoDMSRestException
   *           If the ecoDocInfo contains roles that does not exist.
   */
  public ResponseEntity<?> classifyInboxDocument(EcoDMSDocumentInformation ecoDocInfo)
      throws EcoDMSException, EcoDMSRestException {

    try {
      return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
        // This null check runs inside the handler, so login happens before a null body is
        // rejected.
        if (ecoDocInfo == null) {
          throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, String.valueOf(HttpStatus.BAD_REQUEST.value()),
              "Unable to classify document. EcoDMSDocumentInformation is empty!");
        } else {
          // Both role lists are checked before the lock probe, so an unknown role fails without
          // touching the lock.
          apiHandler.checkRoles(ecoDocInfo.getEditRoles());
          apiHandler.checkRoles(ecoDocInfo.getReadRoles());
          // The lock is taken only to test that nobody else holds it: null means it was acquired,
          // anything else is the holder's name. It is released straight away, before classifying.
          String lockedBy = apiHandler.lockInboxDocument(ecoDocInfo.getDocId());
          if (lockedBy != null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.CONFLICT, "DOCUMENT_LOCKED",
                String.format("Inbox document %s is locked by %s", ecoDocInfo.getDocId(), lockedBy));
          } else {
            apiHandler.unlockInboxDocument(ecoDocInfo.getDocId(), false);
            // unlock document
            Long retval = apiHandler.classifyInboxDocument(ecoDocInfo, ecoDocInfo.getClDocId() != -1);
            SuccessResponse<Long> response = SuccessResponse.of(HttpStatus.OK.value(), "Document classified.",
                retval);
            return ResponseEntity.ok(response);
          }
        }
      });
    } catch (EcoDMSException e) {
      // The server's message text is the only way this tells a missing document apart from a
      // missing field; any other failure is reported as a missing required field.
      if (e.getMessage().contains("Document not found")) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", ecoDocInfo.getDocId()));
      } else {
        // The server's " not set." suffix is cut so the field name fits the template, e.g. "docId
        // not set." becomes "docId cannot be null!".
        throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
            "MISSING_REQUIRED_FIELD",
            String.format("%s cannot be null!", e.getMessage().replace(" not set.", "")));
      }
    }
  }

  /**
   * Moves a file from the inbox into the archive.
   * 
   * @param docId
   *          inbox document id.
   * @param archiveId
   *          archive id
   * @return new document id.
   */
  public ResponseEntity<?> moveDocumentToArchive(
      Long docId, Integer archiveId) {

    try {
      return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
        // Same lock probe as in classifyInboxDocument: null means acquired, and the lock is
        // released again before the move.
        String lockedBy = apiHandler.lockInboxDocument(docId);
        if (lockedBy != null) {
          throw new EcoDMSRestExceptionV2(HttpStatus.CONFLICT, "DOCUMENT_LOCKED",
              String.format("Inbox document %s is locked by %s", docId, lockedBy));
        } else {
          apiHandler.unlockInboxDocument(docId, false);
          // unlock document
          Long retval = apiHandler.moveInboxFileToArchive(docId, archiveId);
          SuccessResponse<Long> response = SuccessResponse.of(HttpStatus.OK.value(),
              String.format("Inbox document %s successfully archived", docId),
              retval);
          return ResponseEntity.ok(response);

        }
      });
    } catch (EcoDMSException e) {
      if (e.getMessage().contains("Document not found")) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      } else {
        // Unlike classifyInboxDocument, the server message is used whole here, with no suffix
        // removed.
        throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
            "MISSING_REQUIRED_FIELD",
            String.format("%s cannot be null!", e.getMessage()));
      }
    }
  }

  /**
   * Locks the given document.
   * 
   * @param docId
   *          inbox document id.
   */
  public ResponseEntity<?> lockInboxDocument(
      Long docId) {

    if (docId == null) {
      throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
          "MISSING_REQUIRED_FIELD", "docId cannot be null!");
    } else {
      try {
        return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
          // A null result means this call now holds the lock, and it stays held until
          // unlockInboxDocument is called.
          String lockedBy = apiHandler.lockInboxDocument(docId);
          if (lockedBy == null) {
            SuccessResponse<Boolean> response = SuccessResponse.of(HttpStatus.OK.value(), "Document locked.",
                true);
            // Only the boolean is returned as the body, not the SuccessResponse wrapper.
            return ResponseEntity.ok(response.getData());
          } else {
            throw new EcoDMSRestExceptionV2(HttpStatus.CONFLICT, "DOCUMENT_ALREADY_LOCKED",
                String.format("Inbox document %s is locked by %s", docId, lockedBy));
          }
        });
      } catch (EcoDMSException e) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      }
    }
  }

  /**
   * Unlocks the given document.
   * 
   * @param docId
   *          inbox document id.
   */
  public ResponseEntity<?> unlockInboxDocument(
      Long docId) {

    if (docId == null) {
      throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
          "MISSING_REQUIRED_FIELD", "docId cannot be null!");
    } else {
      try {
        return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
          // The same false flag is passed as in the lock probes. A false result is reported as a
          // conflict, not as a missing document.
          boolean success = apiHandler.unlockInboxDocument(docId, false);
          if (success) {
            SuccessResponse<Boolean> response = SuccessResponse.of(HttpStatus.OK.value(), "Document unlocked.",
                true);
            // Only the boolean is returned as the body, not the SuccessResponse wrapper.
            return ResponseEntity.ok(response.getData());
          } else {
            throw new EcoDMSRestExceptionV2(HttpStatus.CONFLICT, "DOCUMENT_NOT_UNLOCKED",
                String.format("Inbox document %s could not be unlocked", docId));
          }
        });
      } catch (EcoDMSException e) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      }
    }
  }

  /**
   * Indicates whether the given document is locked at the moment.
   * 
   * @param docId
   *          inbox document id.
   * @return A status object indicating whether whether the given document is
   *         locked at the moment.
   * @throws EcoDMSRestExceptionV2
   *           If the document id is null.
   */
  public ResponseEntity<?> isDocumentLocked(
      Long docId) {

    if (docId == null) {
      throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
          "MISSING_REQUIRED_FIELD", "docId cannot be null!");
    } else {
      try {
        return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
          // This only reads the lock holder and never takes the lock; null means the document is
          // not locked.
          String lockedBy = apiHandler.getInboxDocumentLockedBy(docId);
          if (lockedBy == null) {
            LockStatusResponse response = new LockStatusResponse(false, null);
            return ResponseEntity.ok(response);
          } else {
            LockStatusResponse response = new LockStatusResponse(true, lockedBy);
            return ResponseEntity.ok(response);
          }
        });
      } catch (EcoDMSException e) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", docId));
      }
    }
  }

  /**
   * Gets a document index data structure for the given inbox document.
   * 
   * @param templateName
   *          name of the template.
   * @param inboxDocId
   *          inbox document id.
   * @return Documnet index stucture with data extracted from inbox document.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> getInboxClassificationForTemplate(
      String templateName, Long inboxDocId) throws EcoDMSException {

    return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
      EcoDocFile file = null;
      try {
        file = apiHandler.downloadInboxDocument(inboxDocId);
        SuccessResponse<Map<String, EcoDMSDocumentInformation>> response = SuccessResponse.of(HttpStatus.OK.value(),
            String.format("Template classification for inbox document: %s", file.getDocumentName()),
            apiHandler.getClassificationForTemplate(templateName, file.getDocumentFile()));
        return ResponseEntity.ok(response);
      } catch (EcoDMSException e) {
        // An EcoDMSException from either the download or the classification call is reported as
        // document not found.
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
            "INBOX_DOCUMENT_NOT_FOUND",
            String.format("Inbox document %s was not found!", inboxDocId));
      } finally {
        // The downloaded file is removed whether or not template classification succeeds.
        if (file != null) {
          FileUtils.deleteQuietly(file.getDocumentFile());
        }
      }
    });
  }

  /**
   * Get recognized templates for a document in the inbox.
   * 
   * @param docId
   *          Inbox document id.
   * @return The document index structures of the recognized templates.
   * @throws EcoDMSException
   *           If the query to the EcoDMS Server fails.
   */
  public ResponseEntity<?> getTemplateForInboxDocument(
      long docId) throws EcoDMSException {
    return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
      File file = null;
      try {
        file = apiHandler.downloadInboxDocument(docId).getDocumentFile();
        Map<String, EcoDMSDocumentInformation> retval = apiHandler.getClassificationWithTemplateRecognition(file);
        SuccessResponse<Map<String, EcoDMSDocumentInformation>> response = SuccessResponse.of(HttpStatus.OK.value(),
            "Templates for document uploaded document", retval);
        return ResponseEntity.ok(response);
      } finally {
        if (file != null) {
          try {
            // A failed delete is only logged, so it never replaces the result or the exception
            // from the try block.
            FileUtils.forceDelete(file);
          } catch (Exception e) {
            log.error(e.getMessage(), e);
          }
        }
      }
    });
  }

  /**
   * Get a Document of the Inbox as a byte array (ResponseEntity).
   * 
   * @param docId
   *          The docId.
   * @return The document as a byte array (ResponseEntity).
   * @throws EcoDMSRestExceptionV2
   *           If no document for the given docId exists.
   */
  public HttpEntity<byte[]> getInboxDocument(
      Long docId) {
    try {
      return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
        HttpHeaders header = new HttpHeaders();
        EcoDocFile fileData;
        byte[] documentBody;
        try {
          // Any failure while downloading or reading, including I/O errors, is reported as
          // document not found.
          fileData = apiHandler.downloadInboxDocument(docId);
          try (FileInputStream fs = new FileInputStream(fileData.getDocumentFile())) {
            documentBody = IOUtils.toByteArray(fs);
          }
          // delete temporary file
          FileUtils.deleteQuietly(fileData.getDocumentFile());
          fileData.setDocumentFile(null);
        } catch (Exception e) {
          throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
              "INBOX_DOCUMENT_NOT_FOUND",
              String.format("Inbox document %s was not found!", docId));
        }

        // The media type is built as "application/" plus the document type, e.g. a type of pdf
        // gives application/pdf. An empty or missing type falls back to octet-stream.
        if (fileData.getDocumentType() != null && !fileData.getDocumentType().isEmpty()) {
          header.setContentType(new MediaType("application", fileData.getDocumentType()));
        } else {
          header.setContentType(new MediaType("application", "octet-stream"));
        }
        String name = fileData.getDocumentName();
        // Spaces in the name are replaced so the header value has none, e.g. "my scan.pdf" becomes
        // "my_scan.pdf".
        header.set("Content-Disposition", "attachment; filename=" + name.replace(" ", "_"));
        header.setContentLength(documentBody.length);
        return new HttpEntity<>(documentBody, header);
      });
    } catch (EcoDMSException e) {
      throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
          "INBOX_DOCUMENT_NOT_FOUND",
          String.format("Inbox document %s was not found!", docId));
    }
  }
}
