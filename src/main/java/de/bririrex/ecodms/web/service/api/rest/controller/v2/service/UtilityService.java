/*
 * Exposes ecoDMS lookups through EcoDMSAuthService. Server version, templates, and templates
 * matching an uploaded file go through executeWithApiHandler; the archive list goes through
 * executeWithoutLogin; license data is read from the stored security token. Each method wraps its
 * result in a SuccessResponse inside a ResponseEntity. The upload path copies the multipart file
 * into a new temp directory, passes that file to the API, and removes the directory afterwards.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSServerVersionInfo;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;
import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoLicInfo;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.exception.EcoDMSRestExceptionV2;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@Slf4j
public class UtilityService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public UtilityService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> getDmsServerVersion() throws EcoDMSRestException, EcoDMSException {
        EcoDMSServerVersionInfo version = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getServerVersion);
        SuccessResponse<EcoDMSServerVersionInfo> response = SuccessResponse.of(HttpStatus.OK.value(), "ecoDMS server version.", version);
        return ResponseEntity.ok(response);
    }

    /**
     * Builds a flat list in fixed positions: company name, licence number, maximum user count as
     * text, validity date or null, then every plugin name from the token. The meaning of each item
     * therefore depends on its index.
     */
    public ResponseEntity<?> getLicenseInfo() {
        // License information is taken from the security token
        List<String> licenseData = new ArrayList<>();

        EcoLicInfo info = ecoDMSAuthService.getSecurityToken().getLicInfo();

        licenseData.add(info.companyName);
        licenseData.add(info.licenceNumber);
        licenseData.add(String.valueOf(info.maxUserCount));

        // Stays null when the license has no end date, so the fourth slot is present but empty.
        // Otherwise the date is formatted as yyyy-MM-dd in the JVM default time zone.
        String validUntilStr = null;
        if (info.validUntil != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            validUntilStr = sdf.format(info.validUntil);
        }

        licenseData.add(validUntilStr);
        // add modules
        licenseData.addAll(ecoDMSAuthService.getSecurityToken().getPlugins());

        SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "ecoDMS license information.", licenseData);
        return ResponseEntity.ok(response);
    }

    /**
     * Returns a fixed list of six hex color codes in this order, built inside an
     * executeWithApiHandler call.
     */
    public ResponseEntity<?> getHighlightColors() throws EcoDMSRestException, EcoDMSException {
        return ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
            List<String> highlightColors = new ArrayList<>();
            highlightColors.add("0000ff");
            highlightColors.add("008000");
            highlightColors.add("00ffff");
            highlightColors.add("800080");
            highlightColors.add("ff0000");
            highlightColors.add("ffff00");
            SuccessResponse<List<String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Available highlight colors.", highlightColors);
            return ResponseEntity.ok(response);
        });
    }

    public ResponseEntity<?> getTemplates() throws EcoDMSRestException, EcoDMSException {
        List<ecoDMSTemplate> templates = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getTemplates);
        SuccessResponse<List<ecoDMSTemplate>> response = SuccessResponse.of(HttpStatus.OK.value(), "Available templates.", templates);
        return ResponseEntity.ok(response);
    }

    /**
     * Answers 201 CREATED with the templates the server matches to the uploaded file. A null or
     * empty upload is rejected with 400 before any temp directory exists.
     */
    public ResponseEntity<?> getTemplateForFile(MultipartFile multipartFile) throws EcoDMSRestException, EcoDMSException, IOException {
        File uploadTempDir = null;
        try {
            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestExceptionV2(HttpStatus.BAD_REQUEST, String.valueOf(HttpStatus.BAD_REQUEST.value()), "Nothing to write to upload file!! MultipartFile is NULL!!");
            }
            // A new directory per request keeps uploads with the same file name apart. The finally
            // block deletes it with all its contents on success or failure.
            uploadTempDir = Files.createTempDirectory("templatesForFile_").toFile();
            log.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));
            File inputFile = multipartToFile(multipartFile, uploadTempDir);
            log.debug("ContentType: {} OriginalFileName: {}", multipartFile.getContentType(), inputFile.getName());
            List<ecoDMSTemplate> templatesForFile = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getTemplateForFile(inputFile));
            // Removes the copied upload right after the lookup. If the lookup throws, this line is
            // skipped and the directory deletion in finally removes the file instead.
            FileUtils.deleteQuietly(inputFile);
            log.debug("Finding templates for file");
            SuccessResponse<List<ecoDMSTemplate>> response = SuccessResponse.of(HttpStatus.CREATED.value(), "Templates for file", templatesForFile);
            return ResponseEntity.status(HttpStatus.CREATED).body(response);
        } finally {
            if (uploadTempDir != null) {
                FileUtils.deleteQuietly(uploadTempDir);
            }
        }
    }

    /**
     * Writes the upload to a file with the same base name inside tmpDir; for example, an original
     * name "../x/report.pdf" becomes report.pdf in tmpDir.
     */
    private File multipartToFile(MultipartFile multipart, File tmpDir) throws IllegalStateException, IOException {
        // keep only the file name so the upload stays inside the temp directory
        String fileName = FilenameUtils.getName(multipart.getOriginalFilename());
        File tmpFile = new File(tmpDir + System.getProperty("file.separator") + fileName);
        multipart.transferTo(tmpFile);
        return tmpFile;
    }

    public ResponseEntity<?> getArchives() throws EcoDMSException {
        // Lists archives through executeWithoutLogin rather than executeWithApiHandler and returns
        // the map from EcoDMSMiniApi.listArchives as received.
        Map<String, String> archives = ecoDMSAuthService.executeWithoutLogin(EcoDMSMiniApi::listArchives);
        SuccessResponse<Map<String, String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Available archives.", archives);
        return ResponseEntity.ok(response);
    }
}
