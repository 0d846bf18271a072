/*
 * Runs the archive document operations behind the version 2 REST endpoints: uploads with an
 * optional PDF, added versions, single, version and ZIP downloads, duplicate checks, trash and
 * link changes, classifications, barcodes, thumbnails, page size data and template recognition.
 * Each archive call runs as a lambda passed to ecoDMSAuthService.executeWithApiHandler. Uploaded
 * multipart data is first copied into a per-call temporary directory by multipartToFile, and
 * finally blocks remove it. Downloaded files are read into memory or streamed, then deleted.
 * Results go back as SuccessResponse bodies inside ResponseEntity, and EcoDMSException failures
 * are mostly turned into EcoDMSRestExceptionV2 with an HTTP status and an error code.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.bririrex.ecodms.api.types.EcoDMSVersion;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.ecopreview.EcoThumbnail;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.formatter.EcoDMSVersionFormatter;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.PageBox;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeTypes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean whose only state is the injected auth service, so one instance can serve
 * concurrent requests as long as that service allows it. EcoDMSRestExceptionV2 is thrown from
 * methods that declare no checked exceptions, such as addDocumentLinks, so it is unchecked and
 * passes through the EcoDMSException catch blocks below unchanged.
 */
@Service
@Slf4j
public class DocumentService {

    /**
     * The only collaborator. Every archive access in this class is a lambda handed to its
     * executeWithApiHandler, and the lambda's return value becomes that call's result.
     */
    private EcoDMSAuthService ecoDMSAuthService;

    /**
     * Constructor injection, so the service cannot be built without an auth service.
     */
    public DocumentService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    /**
     * Uploads a new document, optionally with a PDF rendition, and answers 201 with the new
     * document id, or 409 when the duplicate check finds matches. Only the main file takes part in
     * the duplicate check; the PDF is never compared.
     */
    public ResponseEntity<?> uploadFileWithPdf(MultipartFile multipartFile,
                                               MultipartFile pdfFile,
                                               boolean versionControl,
                                               boolean checkDuplicates) throws EcoDMSException, IOException, EcoDMSRestException {

        // The check runs before any temp directory of this method exists, so an abort leaves
        // nothing to clean up. Matches come back as a 409 response body rather than an exception,
        // so the caller sees which documents matched. When checkDuplicates is true, an absent or
        // empty file is already rejected inside internalCheckDuplicates with that method's own
        // message, so the null check below only matters when checkDuplicates is false.
        if (checkDuplicates) {
            EcoDMSDuplicates duplicates = internalCheckDuplicates(multipartFile, null);
            if (!duplicates.getDuplicates().isEmpty()) {
                SuccessResponse<EcoDMSDuplicates> dupResponse =
                        SuccessResponse.of(HttpStatus.CONFLICT.value(),
                                "Duplicates found — upload aborted.",
                                duplicates);
                return ResponseEntity.status(HttpStatus.CONFLICT).body(dupResponse);
            }
        }
        // Created before the try block, so the finally clause can always delete it. Every file of
        // this upload lands inside it.
        final File uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
        File inputFile = null;
        File inputPdfFile = null;
        try {
            // The check sits inside the try so the already created temp directory is still removed
            // when the request is rejected.
            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        "MISSING_REQUIRED_FIELD",
                        "File cannot be null!");
            }
            inputFile = multipartToFile(multipartFile, uploadTempDir);

            if (pdfFile != null && !pdfFile.isEmpty()) {
                // The PDF gets its own nested directory because multipartToFile keeps the original
                // file name. If both uploads were named scan.pdf, a shared directory would let the
                // PDF overwrite the main file before the upload.
                inputPdfFile = multipartToFile(pdfFile, Files.createTempDirectory(uploadTempDir.toPath(), "pdf_").toFile());
            }

            // inputFile and inputPdfFile are reassigned above, so they are not effectively final
            // and cannot be captured by the lambda. These final copies can.
            final File finalInputFile = inputFile;
            final File finalInputPdfFile = inputPdfFile;
            Long docID = ecoDMSAuthService.<Long>executeWithApiHandler(api ->
                    api.uploadFileToArchive(finalInputFile, finalInputPdfFile, versionControl)
            );

            // The message tells the client whether a PDF went along. A missing or empty pdfFile
            // only changes this text; it does not fail the request.
            String msg = (inputPdfFile != null)
                    ? "File and PDF uploaded successfully."
                    : "File uploaded successfully.";
            SuccessResponse<Long> response =
                    SuccessResponse.of(HttpStatus.CREATED.value(), msg, docID);
            return ResponseEntity.status(HttpStatus.CREATED).body(response);
        } finally {
            // Clean up the temp file
            FileUtils.deleteQuietly(inputFile);
            FileUtils.deleteQuietly(inputPdfFile);
            // FileUtils.deleteQuietly ignores null and deletes directories recursively. The files
            // are removed even when the upload failed before they were written, and removing the
            // top directory also clears the nested pdf_ directory.
            FileUtils.deleteQuietly(uploadTempDir);
        }
    }


    /**
     * Use api upload to archive single file without pdf support.
     * Checks for unique multipart file
     *
     * @param multipartFile {@link MultipartFile}
     * @return Document id
     */
    public ResponseEntity<?> uploadFile(MultipartFile multipartFile, boolean versionControl, boolean checkDuplicates) throws EcoDMSException, EcoDMSRestException, IOException {

        // isEmpty is called on the argument directly, so a null multipartFile is not turned into
        // the 400 here. The delegation passes a null PDF, which makes uploadFileWithPdf take its
        // file-only path.
        if (multipartFile.isEmpty()) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "File cannot be null!");
        }
        return uploadFileWithPdf(multipartFile, null, versionControl, checkDuplicates);
    }

    /**
     * Add file version to document.
     *
     * @param multipartFile file version
     * @param docId         docid to add version
     * @param fixed         added version fixed
     * @param checkDuplicates
     * @return {@link ResponseEntity} with <code>true</code> on success.
     * @throws EcoDMSException
     * @throws IOException
     */
    public ResponseEntity<?> addVersionToDocument(MultipartFile multipartFile, Long docId, boolean fixed, boolean checkDuplicates) throws EcoDMSRestException, EcoDMSException, IOException {
        // A non-null result means duplicates were found; that 409 response is returned as it is,
        // and no version is added.
        ResponseEntity<?> resp = uploadDuplicateCheck(multipartFile, checkDuplicates);
        if (resp != null) return resp;

        // Starts as null so the finally clause can tell whether the directory was ever created;
        // the validation below may throw first.
        File uploadTempDir = null;
        try {
            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Nothing to write to upload file!! MultipartFile is NULL!!");
            }

            uploadTempDir = Files.createTempDirectory("addVersionToDocument_").toFile();

            // getBytes returns the whole upload as an array; only its length is logged.
            log.debug("##### REST Controller has got MultipartFile. ByteSize: {}", multipartFile.getBytes().length);


            File inputFile = multipartToFile(multipartFile, uploadTempDir);
            log.debug("ContentType: {} OriginalFileName: {}", multipartFile.getContentType(), inputFile.getName());

            // The archive reports success as a boolean. The input file is deleted right after the
            // call, and its directory is removed later in the finally clause.
            boolean updateStatus = ecoDMSAuthService.executeWithApiHandler(api -> api.addFileVersionToDocument(docId, inputFile, fixed));
            FileUtils.deleteQuietly(inputFile);

            if (updateStatus) {
                log.debug("New file version has been added to docid: {}", docId);
                SuccessResponse<Boolean> response =
                        SuccessResponse.of(HttpStatus.CREATED.value(),
                                "New version added to document.", true);
                return ResponseEntity.status(HttpStatus.CREATED).body(response);
            }
            // A false result from the archive becomes a 400 rather than a success response with
            // false.
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    String.valueOf(HttpStatus.BAD_REQUEST.value()),
                    "Failed to add new version to document.");
        } catch (EcoDMSException e) {
            // Failures are told apart only by message text. A message containing this marker word
            // becomes CANNOT_ADD_VERSION with 400, the case the code treats as a finalized
            // document. Every other EcoDMSException is reported as DOCUMENT_NOT_FOUND with 404,
            // whatever its real cause.
            if (e.getMessage().contains("abgeschlossen")) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        "CANNOT_ADD_VERSION",
                        String.format("Cannot add version because document %s is finalized", docId));
            }
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        } finally {
            if (uploadTempDir != null)
                FileUtils.deleteQuietly(uploadTempDir);
        }
    }

    /**
     * Shared pre-check for the add-version methods. It returns null when checking is off or no
     * duplicates exist, telling the caller to go on, and a ready 409 response when the uploaded
     * file matches archive content.
     */
    @Nullable
    private ResponseEntity<?> uploadDuplicateCheck(MultipartFile multipartFile, boolean checkDuplicates) throws EcoDMSRestException, EcoDMSException, IOException {
        if (checkDuplicates) {
            EcoDMSDuplicates dup = internalCheckDuplicates(multipartFile, null);
            if (!dup.getDuplicates().isEmpty()) {
                SuccessResponse<EcoDMSDuplicates> resp =
                        SuccessResponse.of(HttpStatus.CONFLICT.value(),
                                "Duplicates found — version add aborted.", dup);
                return ResponseEntity.status(HttpStatus.CONFLICT).body(resp);
            }
        }
        return null;
    }

    /**
     * Convert {@link MultipartFile} to {@link File}.
     *
     * @param multipart    {@link MultipartFile}
     * @param uploadTmpDir Upload directory
     * @return {@link File}
     * @throws IOException during copy file operation
     */
    private File multipartToFile(MultipartFile multipart, File uploadTmpDir) throws IOException {
        // Keep only the last path segment so the file stays inside the upload directory
        File tmpFile = new File(uploadTmpDir, new File(multipart.getOriginalFilename()).getName());
        // getOriginalFilename must be non-null, since the File constructor above rejects null.
        // Files.newOutputStream creates or truncates the target, so a second upload whose final
        // name matches an earlier one in the same directory replaces it. Try-with-resources closes
        // both streams even when the copy fails. The returned file lies inside uploadTmpDir, so
        // callers remove it by deleting that directory.
        try (InputStream in = multipart.getInputStream();
             OutputStream out = Files.newOutputStream(tmpFile.toPath())) {
            FileCopyUtils.copy(in, out);
        }
        return tmpFile;
    }


    /**
     * Same flow as addVersionToDocument, but a PDF rendition is required here. In
     * uploadFileWithPdf the PDF is optional.
     */
    public ResponseEntity<?> addVersionWithPdfToDocument(MultipartFile multipartFile, MultipartFile pdfFile, Long docId, boolean fixed, boolean checkDuplicates) throws EcoDMSRestException, EcoDMSException, IOException {
        ResponseEntity<?> resp = uploadDuplicateCheck(multipartFile, checkDuplicates);
        if (resp != null) return resp;

        File uploadTempDir = null;
        try {


            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Nothing to write to upload file!! MultipartFile is NULL!!");
            }
            // Both uploads are checked before the temp directory is created, so a rejected request
            // writes nothing to disk.
            if (pdfFile == null || pdfFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Nothing to write to upload file!! PdfFile is NULL!!");
            }

            uploadTempDir = Files.createTempDirectory("addVersionWithPdfToDocument_").toFile();

            log.debug("##### REST Controller has got MultipartFile. ByteSize: {}", multipartFile.getBytes().length);
            log.debug("##### REST Controller has got Pdf MultipartFile. ByteSize: {}", pdfFile.getBytes().length);

            File inputFile = multipartToFile(multipartFile, uploadTempDir);
            // A nested directory keeps a PDF from overwriting a main file that has the same name.
            File versionPdfFile = multipartToFile(pdfFile, Files.createTempDirectory(uploadTempDir.toPath(), "pdf_").toFile());

            log.debug("ContentType: {} OriginalFileName: {}", multipartFile.getContentType(), inputFile.getName());
            log.debug("ContentType: {} PDF-FileName: {}", pdfFile.getContentType(), versionPdfFile.getName());

            boolean updateStatus = ecoDMSAuthService.executeWithApiHandler(api -> api.addFileVersionWithPdfToDocument(docId, inputFile, versionPdfFile, fixed));
            // Both copies are deleted right after the archive call; the finally clause below
            // removes the directories.
            FileUtils.deleteQuietly(inputFile);
            FileUtils.deleteQuietly(versionPdfFile);

            if (updateStatus) {
                log.debug("New file version has been added to docid: {}", docId);
                SuccessResponse<Boolean> response =
                        SuccessResponse.of(HttpStatus.CREATED.value(),
                                "New version with PDF added to document.", true);
                return ResponseEntity.status(HttpStatus.CREATED).body(response);
            }
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    String.valueOf(HttpStatus.BAD_REQUEST.value()),
                    "Failed to add new version to document.");
        } catch (EcoDMSException e) {
            // Same message-based mapping as addVersionToDocument: the marker word gives
            // CANNOT_ADD_VERSION, and anything else is reported as a missing document.
            if (e.getMessage().contains("abgeschlossen")) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        "CANNOT_ADD_VERSION",
                        String.format("Cannot add version because document %s is finalized", docId));
            }
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        } finally {
            if (uploadTempDir != null)
                FileUtils.deleteQuietly(uploadTempDir);
        }

    }

    /**
     * Download a document from an archive.
     *
     * @param docId docid from archive that should be downloaded
     * @return {@link HttpEntity}
     * @throws EcoDMSRestException when there is an issue with download from the archive
     */
    public HttpEntity<byte[]> getDocument(final Long docId) throws EcoDMSRestException {
        // A null classification id makes internalDownloadFile fall back to -1, the plain document.
        return internalDownloadFile(docId, null);
    }

    /**
     * Get specific document classification using clDocId.
     * @param docId document id
     * @param clDocId classification document id to get
     * @return {@link HttpEntity} array of bytes
     * @throws EcoDMSRestException
     * @throws EcoDMSException
     */
    public HttpEntity<byte[]> getDocumentWithClassification(final Long docId, final Long clDocId) throws EcoDMSRestException, EcoDMSException {
        // Passes the caller's clDocId through; only null is replaced by -1.
        return internalDownloadFile(docId, clDocId);
    }

    /**
     * Internal method to download a file to http entity.
     *
     * @param docId   docid to download
     * @param clDocId classification docid. Classification with clDocId -1 is normal document
     * @return {@link HttpEntity} filled with document file
     * @throws EcoDMSRestException file could not be downloaded
     */
    private HttpEntity<byte[]> internalDownloadFile(final Long docId, final Long clDocId) throws EcoDMSRestException {
        // The whole download, including reading and deleting the temp file, runs inside one
        // handler call, so the returned entity already holds the bytes and no file stays on disk.
        try {
            return ecoDMSAuthService.<HttpEntity<byte[]>>executeWithApiHandler(apiHandler -> {
                byte[] documentBody = null;
                HttpHeaders header = new HttpHeaders();

                // For example, getDocument(42) asks for download(42, -1), and
                // getDocumentWithClassification(42, 7) asks for download(42, 7).
                Long classifyId = -1L;
                if (clDocId != null) {
                    classifyId = clDocId;
                }

                EcoDocFile fileData = apiHandler.download(docId, classifyId);

                // The downloaded file is loaded fully into memory, then deleted, and the reference
                // is cleared so the EcoDocFile no longer points at a removed file.
                if (fileData.getDocumentFile().exists()) {
                    FileInputStream fs = new FileInputStream(fileData.getDocumentFile());
                    documentBody = IOUtils.toByteArray(fs);
                    fs.close();
                    FileUtils.deleteQuietly(fileData.getDocumentFile());
                    fileData.setDocumentFile(null);
                }

                // The subtype comes straight from the archive's document type. A type of pdf gives
                // application/pdf, and a missing or empty type gives application/octet-stream.
                if (fileData.getDocumentType() != null && !fileData.getDocumentType().isEmpty()) {
                    header.setContentType(new MediaType("application", fileData.getDocumentType()));
                } else {
                    header.setContentType(new MediaType("application", "octet-stream"));
                }
                // Spaces become underscores because the filename is written without quotes. For
                // example, My Scan.pdf is sent as My_Scan.pdf.
                header.set(HttpHeaders.CONTENT_DISPOSITION,
                        "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
                // The length comes from the byte array read above, so it matches the body.
                header.setContentLength(documentBody.length);
                return new HttpEntity<byte[]>(documentBody, header);
            });
        } catch (EcoDMSException e) {
            // The original exception is logged with its stack trace before being replaced by a
            // generic 404, since the response carries no detail.
            log.error(e.getMessage(), e);
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        }
    }


    /**
     * Stream a ZIP of multiple EcoDMS documents (by docId, clDocId = -1).
     * <p>
     * Set http headers in the controller before calling this method and write into the same OutputStream:
     * Content-Type: application/zip
     * Content-Disposition: attachment; filename="documents.zip"
     * ... etc.
     */
    public void streamZipTo(final OutputStream out, final List<String> docIds) throws IOException {
        // Validation runs before anything is written to out, so a rejected request can still be
        // answered with a normal error instead of a broken ZIP.
        if (docIds == null || docIds.isEmpty())
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "docIds cannot be null!");
        // Parse IDs
        List<Long> parsed = new ArrayList<>(docIds.size());
        // Every id is parsed before the ZIP is opened. For example, ["12", "x"] fails with a 400
        // naming x, and no bytes of document 12 have been sent.
        for (var s : docIds) {
            try {
                parsed.add(Long.parseLong(s));
            } catch (NumberFormatException e) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        String.format("Invalid docId: %s", s));
            }
        }

        // Write ZIP content
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // Avoid name collisions
            Set<String> usedNames = new HashSet<>();

            // Entries follow the order of the request, and a failing document stops the stream
            // with the entries written so far.
            for (Long id : parsed) {
                writeDocumentEntry(zip, id, usedNames);
                // Flushing after each entry pushes that document's bytes toward the client instead
                // of buffering the whole archive.
                zip.flush();
            }
            // finish writes the ZIP central directory. The try-with-resources then closes the
            // ZipOutputStream, which also closes the caller's out.
            zip.finish();
        }
    }

    /**
     * Downloads one plain document (classification -1) and writes it as a single ZIP entry.
     * usedNames is shared across all calls of one streamZipTo run, so entry names stay unique
     * within that archive.
     */
    private void writeDocumentEntry(ZipOutputStream zip, Long docId, Set<String> usedNames) throws IOException {
        try {
            // clDocId = -1 -> normal document.
            EcoDocFile df = ecoDMSAuthService.<EcoDocFile>executeWithApiHandler(api -> api.download(docId, -1L));
            // A document without a name falls back to its id; docId 17 becomes document_17.
            String base = df.getDocumentName();
            if (base == null || base.isEmpty()) {
                base = "document_" + docId;
            }
            // Basic filename sanitization
            base = base.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_");

            // The sanitizing above replaces backslash, slash, colon, asterisk, question mark,
            // double quote, angle brackets, pipe, CR, LF and tab with underscores, so Invoice 3/2
            // becomes Invoice 3_2 and cannot create folders inside the ZIP.
            String name = base;
            // On a clash the id is added after the whole name, extension included. Two documents
            // named Invoice.pdf with ids 5 and 9 become Invoice.pdf and Invoice.pdf_9. The
            // suffixed name is not checked against usedNames again.
            if (usedNames.contains(name)) {
                name = base + "_" + docId;
            }
            usedNames.add(name);

            ZipEntry entry = new ZipEntry(name);
            zip.putNextEntry(entry);

            // Only the file stream is closed here; IOUtils.copy leaves the ZIP stream open for the
            // following entries.
            try (FileInputStream fis = new FileInputStream(df.getDocumentFile())) {
                IOUtils.copy(fis, zip);
            }
            zip.closeEntry();

            // The downloaded temp file is removed once its bytes are in the archive.
            if (df.getDocumentFile() != null) {
                df.getDocumentFile().delete();
            }
        } catch (EcoDMSException e) {
            // Wrapped because the stream methods may only throw IOException. Any archive failure
            // therefore aborts the whole ZIP, not just this entry.
            throw new IOException(e);
        }
    }

    /**
     * Get specific document classification version using clDocId and version.
     * @param docId document id
     * @param clDocId classification document id to get
     * @param version version to download
     * @return {@link HttpEntity} array of bytes
     * @throws EcoDMSException
     */
    public HttpEntity<byte[]> getDocumentVersionWithClassification(final Long docId, final Long clDocId, final Long version) throws EcoDMSException, EcoDMSRestException, IOException {
        // Goes straight to the shared version download; the version must appear in the document's
        // version list.
        return internalDownloadFileVersion(docId, clDocId, version);
    }

    /**
     * Get specific version of an normal archive document using version.
     * @param docId document id
     * @param version version to download
     * @return {@link HttpEntity}
     * @throws EcoDMSException
     */
    public HttpEntity<byte[]> getDocumentVersion(final Long docId, final Long version) throws EcoDMSException, EcoDMSRestException, IOException {
        // A null classification id makes the shared helper use -1, the plain document.
        return internalDownloadFileVersion(docId, null, version);
    }

    /**
     *  Read info about document versions.
     * @param docId docId to get version
     * @return list of document versions.
     * @throws EcoDMSRestException
     * @throws EcoDMSException
     */
    public ResponseEntity<?> readDocumentVersions(final Long docId) throws EcoDMSRestException, EcoDMSException {
        // Each archive version is wrapped in an EcoDMSVersionFormatter before it is returned. An
        // empty version list gives 200 with an empty list.
        try {
            List<EcoDMSVersionFormatter> versions = new ArrayList<>();
            for (EcoDMSVersion act : ecoDMSAuthService.<List<EcoDMSVersion>>executeWithApiHandler(apiHandler ->
                    apiHandler.getVersions(docId)
            )) {
                versions.add(new EcoDMSVersionFormatter(act));
            }
            SuccessResponse<List<EcoDMSVersionFormatter>> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document versions retrieved.", versions);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            // Any archive failure while listing versions is reported as a missing document.
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        }
    }

    /**
     * Internal method to download a file version to http entity.
     *
     * @param docId   docid to download
     * @param clDocId classification docid. Classification with clDocId -1 is normal document
     * @param version document version to download
     * @return {@link HttpEntity} filled with document file
     * @throws EcoDMSRestException file could not be downloaded
     */
    private HttpEntity<byte[]> internalDownloadFileVersion(final Long docId, final Long clDocId, final Long version) throws EcoDMSRestException, EcoDMSException {
        // Works like internalDownloadFile, but first makes sure the requested version exists and
        // then calls downloadVersion.
        try {
            return ecoDMSAuthService.<HttpEntity<byte[]>>executeWithApiHandler(apiHandler -> {
                byte[] documentBody = null;
                HttpHeaders header = new HttpHeaders();

                Long classifyId = -1L;
                if (clDocId != null) {
                    classifyId = clDocId;
                }

                // The version is looked up in getVersions by id. For example, with versions 1, 2
                // and 3, a request for 4 never sets the flag. The loop keeps going after a match;
                // the result is the same.
                boolean versionExists = false;
                for (EcoDMSVersion docVersion : apiHandler.getVersions(docId)) {
                    if (docVersion.getId().equals(version)) {
                        versionExists = true;
                    }
                }

                // Thrown from inside the handler lambda. It is not an EcoDMSException, so the
                // catch clause below does not turn it into DOCUMENT_NOT_FOUND.
                if (!versionExists) {
                    throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                            "VERSION_NOT_FOUND",
                            String.format("Version %s was not found!", version));
                }

                // This second archive call happens only after the version check above, so an
                // unknown version never reaches downloadVersion.
                EcoDocFile fileData = apiHandler.downloadVersion(docId, version, classifyId);

                if (fileData.getDocumentFile().exists()) {
                    FileInputStream fs = new FileInputStream(fileData.getDocumentFile());
                    documentBody = IOUtils.toByteArray(fs);
                    fs.close();
                    FileUtils.deleteQuietly(fileData.getDocumentFile());
                    fileData.setDocumentFile(null);
                }

                if (fileData.getDocumentType() != null && !fileData.getDocumentType().isEmpty()) {
                    header.setContentType(new MediaType("application", fileData.getDocumentType()));
                } else {
                    header.setContentType(new MediaType("application", "octet-stream"));
                }
                header.set(HttpHeaders.CONTENT_DISPOSITION,
                        "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
                header.setContentLength(documentBody.length);
                return new HttpEntity<byte[]>(documentBody, header);
            });
        } catch (EcoDMSException e) {
            log.error(e.getMessage(), e);
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        }
    }

    /**
     * Read various barcodes from archive document.
     *
     * @param docId docId of document to read barcodes
     * @return list of barcodes
     */
    public ResponseEntity<?> readDocumentBarcodes(final Long docId) {

        // Requests all barcode types, with the fixed further arguments shown, and returns the
        // archive's search result unchanged as the response body.
        try {
            EcoDMSBarcodeSearchResult barcodeResult = ecoDMSAuthService.executeWithApiHandler(apiHandler ->
                    apiHandler.readDocumentBarcodes(docId, EcoDMSBarcodeTypes.ALL,
                            -1, "", -1));
            SuccessResponse<EcoDMSBarcodeSearchResult> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document barcodes retrieved.", barcodeResult);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        }
    }

    /**
     * Restore document from trash by given clDocId.
     *
     * @param clDocId the clDocId of the document to restore
     * @return true when worked
     * @throws EcoDMSException
     * @throws EcoDMSRestException
     */
    public ResponseEntity<?> removeFromTrash(Long clDocId) throws EcoDMSException, EcoDMSRestException {
        // Kept inside the try, but the 400 is not an EcoDMSException, so the catch clause does not
        // turn it into a 404.
        try {
            if (clDocId == null) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Unable to restore document from trash. clDocId is null!");
            }
            // The archive API takes a list, so the single id is wrapped in a one-element list. The
            // Boolean result is passed on as the response data rather than checked.
            List<Long> docs = new ArrayList<>();
            docs.add(clDocId);
            Boolean success = ecoDMSAuthService.<Boolean>executeWithApiHandler(apiHandler -> apiHandler.removeDocumentFromTrash(docs));
            SuccessResponse<Boolean> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document restored from trash.", success);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", clDocId));
        }
    }

    /**
     * Read linked documents of document by docId
     *
     * @param clDocId docId of document to get info
     * @return list of linked documents
     */
    public ResponseEntity<?> readLinkedDocuments(Long clDocId) throws EcoDMSException, EcoDMSRestException {
        // Checked before any archive call. An unknown id that makes the archive throw is reported
        // as 404.
        if (clDocId == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "clDocId cannot be null!");
        }

        try {
            List<Long> linkedDocuments =
                    ecoDMSAuthService.<List<Long>>executeWithApiHandler(apiHandler -> apiHandler.readLinkedDocuments(clDocId));
            SuccessResponse<List<Long>> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Linked documents retrieved.", linkedDocuments);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", clDocId));
        }
    }

    /**
     * Add a new classification to the given document
     * @param ecoDocInfo document with classification fields
     * @return
     * @throws EcoDMSException
     */
    public ResponseEntity<?> classifyDocument(final EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSException, EcoDMSRestException {
        // A null body is rejected before the archive is called. The catch clause below also needs
        // ecoDocInfo to be non-null for its message.
        if (ecoDocInfo == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "EcoDMSDocumentInformation cannot be null!");
        }
        try {
            Long docId = ecoDMSAuthService.<Long>executeWithApiHandler(apiHandler -> apiHandler.classifyDocument(ecoDocInfo));
                SuccessResponse<Long> response =
                    SuccessResponse.of(HttpStatus.CREATED.value(), "Document classified.", docId);
            return ResponseEntity.status(HttpStatus.CREATED).body(response);
        } catch (EcoDMSException e) {
            // Classification failures are told apart by message text. A message containing
            // permission is reported as a missing document (404), so callers cannot tell a lack of
            // access from absence. Any other message is passed back in a 400.
            if (e.getMessage().contains("permission")) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                        "DOCUMENT_NOT_FOUND",
                        String.format("Document %s was not found!", ecoDocInfo.getDocId()));
            }
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    e.getMessage());
        }
    }

    /**
     * Check document duplicates with given maxMatchValue
     *
     * @param multipartFile multipart file to check
     * @param maxMatchValue 1-100 for duplicate search
     * @return
     */
    public ResponseEntity<?> checkDuplicatesWithMaxMatchValue(MultipartFile multipartFile, Integer maxMatchValue) throws EcoDMSException, EcoDMSRestException, IOException {

        // Same as checkDuplicates, but passes the caller's match threshold, which must lie in
        // 1..100 or be null.
        EcoDMSDuplicates duplicates = internalCheckDuplicates(multipartFile, maxMatchValue);
        SuccessResponse<EcoDMSDuplicates> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Duplicates check completed.", duplicates);
        return ResponseEntity.ok(response);

    }

    /**
     * Check if given document is a duplicate. Check if file exists in archive
     *
     * @param multipartFile file to check
     * @return response with list of ids when duplicate was found
     */
    public ResponseEntity<?> checkDuplicates(MultipartFile multipartFile) throws EcoDMSException, EcoDMSRestException, IOException {

        // A null threshold lets the archive use its own default match value.
        EcoDMSDuplicates duplicates = internalCheckDuplicates(multipartFile, null);
        SuccessResponse<EcoDMSDuplicates> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Duplicates check completed.", duplicates);
        return ResponseEntity.ok(response);

    }

    /**
     * Check if file {@link MultipartFile} multipartFile exists in archive.
     *
     * @param multipartFile the file to check
     * @param maxMatchValue 1-100
     * @return list of elements found in archive
     * @throws EcoDMSRestException in case of non-handable errors
     */
    private EcoDMSDuplicates internalCheckDuplicates(MultipartFile multipartFile, Integer maxMatchValue) throws EcoDMSRestException, EcoDMSException, IOException {
        // Shared duplicate check: validates input, writes the upload to a temp file, asks the
        // archive for matches and always removes the temp directory. It returns the archive
        // result, which callers test for an empty duplicates list.
        EcoDMSDuplicates retval;
        File uploadTempDir = null;

        Float matchValueFloat = null;
        try {
            // Both ends are inclusive: 1 and 100 pass, while 0 or 101 give a 400 before anything
            // is written to disk.
            if (maxMatchValue != null && (maxMatchValue < 1 || maxMatchValue > 100)) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        String.format("Invalid maxMatchValue (%s). Only values between/equal 1 and 100 are allowed!",
                                maxMatchValue));
            }
            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                        String.valueOf(HttpStatus.BAD_REQUEST.value()),
                        "Nothing to write to upload file!! MultipartFile is NULL!!");
            }
            // Created only after both checks pass, so rejected input leaves no directory behind.
            uploadTempDir = Files.createTempDirectory("checkDup_").toFile();

            File inputFile = multipartToFile(multipartFile, uploadTempDir);
            // The archive takes a Float, so 80 becomes 80.0f. Null stays null instead of being
            // replaced by a number.
            if (maxMatchValue != null) {
                matchValueFloat = maxMatchValue.floatValue();
            }

            // Copied because matchValueFloat is reassigned above and so cannot be captured by the
            // lambda.
            Float finalMatchValueFloat = matchValueFloat;
            retval =
                    ecoDMSAuthService.<EcoDMSDuplicates>executeWithApiHandler(apiHandler -> apiHandler.checkDuplicates(inputFile, finalMatchValueFloat));


        } finally {
            // forceDelete removes the directory and the copied file. Its failure is only logged,
            // so cleanup problems never replace the archive result or the exception already in
            // flight.
            if (uploadTempDir != null) {
                try {
                    FileUtils.forceDelete(uploadTempDir);
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
        return retval;
    }

    /**
     * Move a document to the archive trash with given clDocId.
     * It can be restored using {@link #removeFromTrash(Long)}.
     *
     * @param clDocId the clDocId of the document to delete
     * @return true when worked
     * @throws EcoDMSException
     * @throws EcoDMSRestException
     */
    public ResponseEntity<?> moveDocumentToTrash(Long clDocId) throws EcoDMSException, EcoDMSRestException {
        // The id is validated before the list is built and before the archive call.
        if (clDocId == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    "clDocId cannot be null!");
        }

        // The trash API takes a list, so the single id is wrapped, as in removeFromTrash.
        List<Long> docs = new ArrayList<>();
        docs.add(clDocId);
        try {
            Boolean success = ecoDMSAuthService.<Boolean>executeWithApiHandler(apiHandler -> apiHandler.moveDocumentToTrash(docs));
            SuccessResponse<Boolean> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document moved to trash.", success);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", clDocId));
        }
    }

    /**
     * Remove linked document of given clDocId
     *
     * @param clDocId           clDocId of document
     * @param linkedDocumentIds linked documents
     * @return true when worked
     * @throws EcoDMSException
     * @throws EcoDMSRestException
     */
    public ResponseEntity<?> removeDocumentLink(Long clDocId, List<Long> linkedDocumentIds) throws EcoDMSException, EcoDMSRestException {
        // The null check comes first, so checkIfLinkedDocumentExists always gets a non-null id to
        // compare against.
        if (clDocId == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    String.valueOf(HttpStatus.BAD_REQUEST.value()),
                    "Unable to remove document links. clDocId is null!");
        }
        // Runs before the archive call, so a self-link or an unknown target stops the request with
        // nothing changed.
        checkIfLinkedDocumentExists(linkedDocumentIds, clDocId);

        try {
            Boolean success =
                    ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.removeLinkedDocuments(clDocId, linkedDocumentIds));
            SuccessResponse<Boolean> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document links removed.", success);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", clDocId));
        }
    }

    /**
     * Check if linked document exists and cannot link document with itself
     *
     * @param linkedDocumentIds list of clDocIds to check
     * @param docId           if clDocId is the same as docId throws exception
     */
    private void checkIfLinkedDocumentExists(List<Long> linkedDocumentIds, Long docId) {
        // Holds the id being probed, so the 404 message names the document that failed rather than
        // the whole list.
        Long currentDoc = 0L;
        try {
            for (Long doc : linkedDocumentIds) {
                // A self-link stops the loop at once; ids listed earlier have already been probed,
                // later ones have not.
                if (Objects.equals(docId, doc)) {
                    throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                            "CANNOT_LINK_DOCUMENT_WITH_ITSELF",
                            String.format("Cannot link a document %s with itself!", docId));
                } else {
                    currentDoc = doc;
                    // Existence is probed by asking for the document's versions and ignoring the
                    // result. Any archive failure on that call is read as a missing document.
                    ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getVersions(doc));
                }
            }
        } catch (EcoDMSException e) {
            // The exception comes from the last probe, so currentDoc is exactly the id that
            // failed.
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_TO_LINK_NOT_FOUND",
                    String.format("Document to link %s was not found!", currentDoc));
        }

    }

    /**
     * Add linked documents to clDocId document.
     *
     * @param clDocId           document to link to
     * @param linkedDocumentIds ids of documents to link
     * @return true when worked
     */
    public ResponseEntity<?> addDocumentLinks(Long clDocId, List<Long> linkedDocumentIds) {
        // Same guard order as removeDocumentLink: null check, then a self-link and existence check
        // of every target, then the single archive call.
        if (clDocId == null) {
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    String.valueOf(HttpStatus.BAD_REQUEST.value()),
                    "Unable to link documents. clDocId is null!");
        }

        // A request linking document 10 to [11, 10] is rejected once the loop reaches 10, and no
        // links are added.
        checkIfLinkedDocumentExists(linkedDocumentIds, clDocId);
        try {
            Boolean success =
                    ecoDMSAuthService.<Boolean>executeWithApiHandler(apiHandler -> apiHandler.addLinkedDocuments(clDocId, linkedDocumentIds));
            SuccessResponse<Boolean> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Documents linked successfully.", success);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", clDocId));
        }
    }

    /**
     * Get classifications of document.
     *
     * @param docId document id to get
     * @return list of classification informations
     */
    public ResponseEntity<?> getClassifications(final Long docId) {
        // Returns every classification entry the archive reports for the document; any archive
        // failure becomes a 404.
        try {
            List<EcoDMSDocumentInformation> docInfoResult =
                    ecoDMSAuthService.<List<EcoDMSDocumentInformation>>executeWithApiHandler(apiHandler ->
                            apiHandler.getDocumentInfo(docId));
            SuccessResponse<List<EcoDMSDocumentInformation>> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Document classifications retrieved.", docInfoResult);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        }
    }


    /**
     * Get page count for a given archive document id
     *
     * @param docId the document to check
     * @return page count
     */
    public ResponseEntity<?> getDocumentPageCount(long docId) {
        try {

            // The archive count is returned unchanged, including any special value it uses. Only
            // an exception becomes the PAGES_NOT_FOUND response.
            int pageCount =
                    ecoDMSAuthService.<Integer>executeWithApiHandler(apiHandler -> apiHandler.getDocumentPagecount(docId));
            SuccessResponse<Integer> response =
                    SuccessResponse.of(HttpStatus.OK.value(), "Page count retrieved.", pageCount);
            return ResponseEntity.ok(response);
        } catch (EcoDMSException e) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "PAGES_NOT_FOUND",
                    String.format("Document %s has no pages", docId));
        }
    }

    /**
     * Read thumbnail of various document pages
     *
     * @param docId  document id for thumbnail
     * @param page   page to read
     * @param height  of page
     * @return bytearray of image
     */
    public ResponseEntity<?> getThumbnail(long docId, Integer page, Integer height) throws EcoDMSException {
        // Delegates with version -1, which the four-argument variant's documentation describes as
        // the current version.
        return getThumbnail(docId, page, height, -1);
    }

    /**
     * Read thumbnail of various document pages for specific version
     *
     * @param docId   document id for thumbnail
     * @param page    page to read
     * @param height  of page
     * @param version specify version of file. -1 will return actual version
     * @return bytearray of image
     */
    public ResponseEntity<?> getThumbnail(long docId, Integer page, Integer height, Integer version) throws EcoDMSException {
        // Runs before the image request and throws its own 404 for an unknown document or a page
        // beyond the count. The page and version are unboxed to int here, so both must be
        // non-null.
        checkPagecount(docId, page, version);
        try {
            EcoThumbnail documentBody =
                    ecoDMSAuthService.<EcoThumbnail>executeWithApiHandler(apiHandler -> apiHandler.getPreviewImage(docId, page, height, version));

            HttpHeaders headers = new HttpHeaders();
            // The response is always labelled JPEG; the archive's image bytes are sent without
            // conversion.
            headers.setContentType(new MediaType("image", "jpeg"));
            headers.set(HttpHeaders.CONTENT_DISPOSITION,
                    "attachment; filename=" + "thumbnail_inbox_" + docId + "_" + page + ".jpg");
            // For docId 42 and page 1, the download name is thumbnail_inbox_42_1.jpg. The length
            // is taken from the same icon byte array that forms the body.
            headers.setContentLength(documentBody.getIconData().length);
            return new ResponseEntity<byte[]>(documentBody.getIconData(), headers, HttpStatus.OK);
        } catch (EcoDMSException e) {
        throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                "DOCUMENT_NOT_FOUND",
                String.format("Document %s was not found!", docId));
    } }

    /**
     * <code>{ "width": 595.28, "height": 841.89 }</code>
     * <code>width</code> / <code>height</code> in points (1/72 inch)
     */
    public ResponseEntity<?> getDocumentPageBox(Long docId, int docPage) {
        // Both start as null so the finally clause knows what was actually created before a
        // failure.
        EcoDocFile df = null;
        File tmpDir = null;
        try {
            tmpDir = Files.createTempDirectory("pagebox_").toFile();

            // Only the plain document (classification -1) is loaded, so the result describes its
            // current file.
            df = ecoDMSAuthService.<EcoDocFile>executeWithApiHandler(api -> api.download(docId, -1L));

            try (PDDocument doc = PDDocument.load(df.getDocumentFile())) {
                // PDFBox numbers pages from 0, so docPage 0 is the first page. An index out of
                // range throws and ends up in the PAGEBOX_NOT_FOUND response.
                PDPage page = doc.getPage(docPage);

                // The visible crop box is preferred, with the media box as a fallback.
                PDRectangle base = page.getCropBox() != null ? page.getCropBox() : page.getMediaBox();
                // UserUnit scales the default 1/72 inch unit. A non-positive value is treated as
                // 1, so widths stay in plain points.
                float userUnit = page.getUserUnit() > 0 ? page.getUserUnit() : 1f;

                // abs keeps sizes positive when a box is defined with reversed corners.
                float w = Math.abs(base.getWidth()) * userUnit;
                float h = Math.abs(base.getHeight()) * userUnit;

                // Folds any rotation into 0..359. For example, -90 becomes 270 and 450 becomes 90,
                // so negative and large values reach the swap below.
                int rot = ((page.getRotation() % 360) + 360) % 360;
                // A quarter turn swaps the sides as seen. An A4 page 595.28 by 841.89 with
                // rotation 90 is reported as 841.89 wide and 595.28 high.
                if (rot == 90 || rot == 270) {
                    float t = w;
                    w = h;
                    h = t;
                }

                PageBox dto = new PageBox(w, h);

                SuccessResponse<PageBox> response =
                        SuccessResponse.of(HttpStatus.OK.value(), "Page box retrieved.", dto);
                return ResponseEntity.ok(response);
            }

        } catch (Exception e) {
            // Any failure — download, PDF parsing, page index — gives the same 404, and the cause
            // is not logged.
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "PAGEBOX_NOT_FOUND",
                    "Unable to read page box for document " + docId);
        } finally {
            // The downloaded file is removed whether the page box was read or not.
            if (df != null && df.getDocumentFile() != null) {
                FileUtils.deleteQuietly(df.getDocumentFile());
            }
            if (tmpDir != null) {
                FileUtils.deleteQuietly(tmpDir);
            }
        }
    }


    /**
     * Check if page is within document page count.
     * Helper
     *
     * @param docId docId to check
     * @param page page to check
     * @throws EcoDMSException if page does not exist
     */
    private void checkPagecount(long docId, int page, int version) throws EcoDMSException {
        // Page check for a given version, used by getThumbnail. A count of -1 means the document
        // is unknown. A page above the count fails: with 3 pages, page 3 passes and page 4 gives
        // PAGE_NOT_FOUND. Zero and negative pages are not rejected here.
        int pageCount =
                ecoDMSAuthService.<Integer>executeWithApiHandler(apiHandler -> apiHandler.getDocumentPagecount(docId, version));
        if (pageCount == -1) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        } else if (pageCount < page) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "PAGE_NOT_FOUND",
                    String.format("Page %s was not found!", page));
        }
    }

    /**
     * Check if page is within document page count.
     * Helper
     *
     * @param docId docId to check
     * @param page page to check
     * @throws EcoDMSException if page does not exist
     */
    private void checkPagecount(long docId, int page) throws EcoDMSException {
        // Same checks as the version-aware variant, using the archive's page count without a
        // version.
        int pageCount =
                ecoDMSAuthService.<Integer>executeWithApiHandler(apiHandler -> apiHandler.getDocumentPagecount(docId));
        if (pageCount == -1) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "DOCUMENT_NOT_FOUND",
                    String.format("Document %s was not found!", docId));
        } else if (pageCount < page) {
            throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                    "PAGE_NOT_FOUND",
                    String.format("Page %s was not found!", page));
        }
    }

    /**
     * Create new classification for a given document
     *
     * @param documentInformation the classification fields
     * @return ResponseBody, new clDocId on success
     */
    public ResponseEntity<?> createNewClassification(final EcoDMSDocumentInformation documentInformation) {
        try {
            // Returns 200 with the new classification id. The message uses the clDocId from the
            // request, so documentInformation must be non-null.
            Long retval =
                    ecoDMSAuthService.<Long>executeWithApiHandler(apiHandler -> apiHandler.createNewClassify(documentInformation));
            SuccessResponse<Long> response =
                    SuccessResponse.of(HttpStatus.OK.value(), String.format("New classification added to document %s", documentInformation.getClDocId()), retval);
            return ResponseEntity.ok(response);
        } catch (Exception e) {
            // Every failure, including a null argument, is logged and returned as a 400 carrying
            // the raw exception message.
            log.error(e.getMessage(), e);
            throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST,
                    "MISSING_REQUIRED_FIELD",
                    e.getMessage());
        }
    }

    /**
     * Get possible template for a given document
     *
     * @param docId the document to check
     * @return possible templateName(s)
     */
    public ResponseEntity<?> getTemplateForDocument(long docId) throws EcoDMSException {
        // Download and recognition share one handler call, so they use the same API handler, and
        // the temp file can be deleted inside the lambda.
        return ecoDMSAuthService.<ResponseEntity<?>>executeWithApiHandler(apiHandler -> {
            EcoDocFile file = null;
            try {
                // Classification -1 selects the plain document whose file is given to template
                // recognition.
                file = apiHandler.download(docId, -1L);
                Map<String, EcoDMSDocumentInformation> retval =
                        apiHandler.getClassificationWithTemplateRecognition(file.getDocumentFile());
                SuccessResponse<Map<String, EcoDMSDocumentInformation>> response =
                        SuccessResponse.of(HttpStatus.OK.value(), String.format("Templates for document: %s", docId), retval);
                return ResponseEntity.ok(response);
            } catch (EcoDMSException e) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                        "DOCUMENT_NOT_FOUND",
                        String.format("Document %s was not found!", docId));
            } finally {
                // The downloaded file is deleted whether recognition succeeds or throws.
                if (file != null) {
                    FileUtils.deleteQuietly(file.getDocumentFile());
                }
            }
        });
    }

    /**
     * Get classification candidates for given document.
     * Either pass optional docId or {@link MultipartFile}
     *
     * @param templateName the template name of template to run
     * @param multipartFile optional for file upload
     * @param docId optional for document to run
     * @return candidates for classification
     * @throws EcoDMSException
     */
    public ResponseEntity<?> getClassificationForTemplate(String templateName, Optional<MultipartFile> multipartFile,Optional<Long> docId) throws EcoDMSException {

        // Exactly one source is accepted. Both present is an error, a non-empty upload is used as
        // a temp file, a docId is downloaded, and anything else is an error. An empty upload
        // without a docId ends in the final error branch.
        return ecoDMSAuthService.<ResponseEntity<?>>executeWithApiHandler(apiHandler -> {
            File uploadTempDir = null;
            SuccessResponse<Map<String, EcoDMSDocumentInformation>> response = null;
            try {
                // The two input errors are raised as EcoDMSException, so the catch clause below
                // reports them, like real archive failures, as a missing template with 404.
                if (multipartFile.isPresent() && docId.isPresent()) {
                    throw new EcoDMSException("please define file OR docid");
                } else if (multipartFile.isPresent() && !multipartFile.get().isEmpty()) {
                    // The directory is set before the upload is copied, so the outer finally
                    // clause removes it even when copying or classification fails.
                    uploadTempDir = Files.createTempDirectory("classfortemplate_").toFile();

                    response = SuccessResponse.of(HttpStatus.OK.value(),
                            String.format("Template classification for document: %s", multipartFile.get().getOriginalFilename()),
                            apiHandler.getClassificationForTemplate(templateName, multipartToFile(multipartFile.get(), uploadTempDir)));
                } else if (docId.isPresent()) {
                    EcoDocFile file = null;
                    try {
                        // The downloaded file is deleted in the inner finally clause; the outer
                        // one only handles the upload directory.
                        file = apiHandler.download(docId.get(),-1L);
                        response = SuccessResponse.of(HttpStatus.OK.value(),
                                String.format("Template classification for document: %s", file.getDocumentName()),
                                apiHandler.getClassificationForTemplate(templateName,file.getDocumentFile() ));
                    } finally {
                        if (file != null) {
                            FileUtils.deleteQuietly(file.getDocumentFile());
                        }
                    }
                } else {
                    throw new EcoDMSException("docid or file required");
                }
                return ResponseEntity.ok(response);
            } catch (EcoDMSException e) {
                // Every EcoDMSException in this lambda, including an unknown docId, is reported
                // with the template name instead of the document.
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND,
                        "DOCUMENT_NOT_FOUND",
                        String.format("Template %s was not found!", templateName));
            } finally {
                // As in internalCheckDuplicates, cleanup errors are only logged so they cannot
                // replace the response or the exception in flight.
                if (uploadTempDir != null) {
                    try {
                        FileUtils.forceDelete(uploadTempDir);
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        });

    }

    /**
     * Get possible template for {@link MultipartFile}
     *
     * @param file uploaded file
     * @return possible templateName(s)
     */
    public ResponseEntity<?> getTemplateForDocument(MultipartFile file) throws EcoDMSException {
        // Upload variant of template recognition: the file is copied into its own temp directory
        // and passed to recognition. Archive exceptions are not mapped here, so they leave the
        // method as thrown by the handler.
        return ecoDMSAuthService.<ResponseEntity<?>>executeWithApiHandler(apiHandler -> {
            File uploadTempDir = null;
            try {
                uploadTempDir = Files.createTempDirectory("templateForFile_").toFile();

                File inputFile = multipartToFile(file, uploadTempDir);

                Map<String, EcoDMSDocumentInformation> retval =
                        apiHandler.getClassificationWithTemplateRecognition(inputFile);
                SuccessResponse<Map<String, EcoDMSDocumentInformation>> response =
                        SuccessResponse.of(HttpStatus.OK.value(), "Templates for document uploaded document", retval);
                return ResponseEntity.ok(response);
            } finally {
                // The directory may be null when creating it failed. Otherwise forceDelete removes
                // it together with the copied upload, and any error is only logged.
                if (uploadTempDir != null) {
                    try {
                        FileUtils.forceDelete(uploadTempDir);
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        });
    }
}
