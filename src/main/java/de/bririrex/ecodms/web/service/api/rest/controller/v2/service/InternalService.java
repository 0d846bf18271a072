/*
 * Serves share lookups and ZIP downloads by logging a new EcoDMSClient into the server with a
 * token built from the share id, then parsing the server's share list into ShareData. getShareData
 * returns that data with the password reduced to a flag. downloadShareZipSync checks the password,
 * switches archive, streams every listed document into one ZIP on the servlet response, and only
 * then raises the share's download counter. Each public method creates its own client and
 * disconnects it in a finally block, so no connection is kept between calls.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDMSClient;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.internal.ShareData;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class InternalService {

    /**
     * A null or empty share list yields 404 NOSHARE; that exception still passes through the
     * finally block, so the client is disconnected on every path.
     */
    public ResponseEntity<?> getShareData(String did) {
        EcoDMSClient ecoDMSClient = new EcoDMSClient();
        try {
            authenticate(ecoDMSClient, did);
            List<String> shareList = ecoDMSClient.getClassifyClient().getShare(did);
            if (shareList == null || shareList.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "NOSHARE", "Share not found");
            }
            ShareData share = ShareData.fromShareList(shareList);
            // do not leak the plaintext password
            boolean hasPassword = share.getPassword() != null && !share.getPassword().isEmpty();
            // Copies every parsed field except the password, which becomes the string "true" or
            // "false"; a null or empty stored password gives "false".
            ShareData safe = ShareData.builder()
                    .docIds(share.getDocIds())
                    .password(hasPassword ? "true" : "false")
                    .validUntil(share.getValidUntil())
                    .maxDownloads(share.getMaxDownloads())
                    .flags(share.getFlags())
                    .token(share.getToken())
                    .shareName(share.getShareName())
                    .archiveId(share.getArchiveId())
                    .docsIds(share.getDocsIds())
                    .build();
            return ResponseEntity.ok(SuccessResponse.of(HttpStatus.OK.value(), "Share data retrieved.", safe));
        } finally {
            ecoDMSClient.disconnectFromSIMS();
        }
    }

    // -------------------- ZIP download (synchronous streaming) --------------------

    public void downloadShareZipSync(String did, String password, HttpServletResponse response) throws IOException {
        EcoDMSClient ecoDMSClient = new EcoDMSClient();
        try {
            authenticate(ecoDMSClient, did);
            List<String> shareList = ecoDMSClient.getClassifyClient().getShare(did);
            if (shareList == null || shareList.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "NOSHARE", "Share not found");
            }
            ShareData share = ShareData.fromShareList(shareList);
            // Password and archive are settled before any header or byte is written, so failures
            // here reach the caller as REST errors while the response is still untouched.
            validatePassword(share, password);
            setArchive(ecoDMSClient, share.getArchiveId());
            List<String> docIds = share.getDocIds();
            List<String> docsIds = share.getDocsIds();
            if (docIds == null || docIds.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.NOT_FOUND, "NODOCS", "No documents in share");
            }

            response.setContentType("application/zip");
            response.setHeader(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"ecodms-" + did + ".zip\"");

            try (ZipOutputStream zos = new ZipOutputStream(response.getOutputStream())) {
                // One set serves all entries, so DownloadService.uniqueName sees every entry name
                // already given out in this ZIP.
                Set<String> usedNames = new HashSet<>();
                for (int i = 0; i < docIds.size(); i++) {
                    String docId = docIds.get(i);
                    // Per-document docs ids are used only when both lists have the same length;
                    // otherwise every entry gets "-1". For example, three docIds with two docsIds
                    // send "-1" for all three.
                    String docsId = (docsIds != null && docsIds.size() == docIds.size()) ? docsIds.get(i) : "-1";
                    writeDocumentEntry(ecoDMSClient, zos, docId, docsId, usedNames);
                }
                // increment download count only when finishing successfully
                ecoDMSClient.getClassifyClient().incrementShare(did);
                // Finishing writes the ZIP trailer, and the try-with-resources then closes the ZIP
                // stream and with it the servlet output stream.
                zos.finish();
                response.flushBuffer();
            }
        } catch (EcoDMSRestExceptionV2 e) {
            // REST errors keep their status and code; any other failure, including the IOException
            // from writeDocumentEntry, is wrapped in a new IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            ecoDMSClient.disconnectFromSIMS();
        }
    }

    /**
     * Connects to SIMS on localhost port 17001 with token type EXTTOKEN and value "EXTTOKEN:" plus
     * the share id; a false result becomes 401 AUTH.
     */
    private void authenticate(EcoDMSClient ecoDMSClient, String did) {
        boolean logged = ecoDMSClient.connectToSIMSWithToken("localhost", 17001, "EXTTOKEN", "EXTTOKEN:" + did);
        if (!logged) {
            throw new EcoDMSRestExceptionV2(HttpStatus.UNAUTHORIZED, "AUTH", "Authentication failed");
        }
    }

    /**
     * Skips every check when the share needs no password. Otherwise a missing or empty password
     * gives 401 PASSWORD_REQUIRED and a non-matching one gives 403 PASSWORD_INVALID.
     */
    private void validatePassword(ShareData share, String provided) {
        if (!share.requiresPassword()) {
            return;
        }
        if (provided == null || provided.isEmpty()) {
            throw new EcoDMSRestExceptionV2(HttpStatus.UNAUTHORIZED, "PASSWORD_REQUIRED", "Password required");
        }
        if (!share.passwordMatches(provided)) {
            throw new EcoDMSRestExceptionV2(HttpStatus.FORBIDDEN, "PASSWORD_INVALID", "Password invalid");
        }
    }

    /**
     * A null or empty archive id leaves the client on its current archive; a refused switch
     * becomes 500 ARCHIVE.
     */
    private void setArchive(EcoDMSClient ecoDMSClient, String archiveId) {
        if (archiveId == null || archiveId.isEmpty()) {
            return;
        }
        boolean ok = ecoDMSClient.setCurrentArchive(archiveId);
        if (!ok) {
            throw new EcoDMSRestExceptionV2(HttpStatus.INTERNAL_SERVER_ERROR, "ARCHIVE", "Unable to switch archive");
        }
    }

    /**
     * Fetches one document into a local file and adds it as a single ZIP entry, named by
     * DownloadService.uniqueName from the document name and docId, then copies the file bytes into
     * it. Any failure, checked or not, is rethrown as IOException.
     */
    private void writeDocumentEntry(EcoDMSClient ecoDMSClient, ZipOutputStream zos, String docId, String docsId,
            Set<String> usedNames) throws IOException {
        try {
            EcoDocFile df = ecoDMSClient.getDocumentByID(docId, docsId, 14);
            try {
                ZipEntry entry = new ZipEntry(DownloadService.uniqueName(usedNames, df.getDocumentName(), docId));
                zos.putNextEntry(entry);
                try (FileInputStream fis = new FileInputStream(df.getDocumentFile())) {
                    IOUtils.copy(fis, zos);
                }
                zos.closeEntry();
            } finally {
                // delete the fetched document file, also when it could not be put into the zip
                //noinspection ResultOfMethodCallIgnored
                df.getDocumentFile().delete();
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
