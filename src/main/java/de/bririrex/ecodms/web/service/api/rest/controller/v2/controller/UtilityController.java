package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.UtilityService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Miscellaneous lookups under /api/v2: server version, license info, highlight colors, templates
 * and archives.
 */
@Slf4j
@RestController
@RequestMapping("/api/v2")
@Hidden
public class UtilityController {

    private UtilityService utilityService;

    public UtilityController(
            @Autowired UtilityService utilityService
    ) {
        this.utilityService = utilityService;
    }

    /**
     * @return the server version in the format <major>.<minor>.<patchlevel> (e.g. 9.6.4)
     * 500 - failed to retrieve server version
     * 500 - server version string is invalid (it must be a period-separated list of integers)
     * 500 - error retrieving server version
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/server/version")
    public ResponseEntity<?> getDmsServerVersion() throws EcoDMSException, EcoDMSRestException {
        return this.utilityService.getDmsServerVersion();
    }

    /**
     * @return 200 - OK
     */
    @GetMapping("/license/info")
    public ResponseEntity<?> getLicenseInfo() {
        // Unlike the other endpoints here, this one declares no checked exceptions. Any failure in
        // the service must surface through the returned response or an unchecked exception.
        return this.utilityService.getLicenseInfo();
    }

    /**
     * @return 200 - OK
     * @throws EcoDMSRestException and EcoDMSException thrown on error getting / parsing highlight colors
     */
    @GetMapping(value = "/highlight/colors")
    public ResponseEntity<?> getHighlightColors() throws EcoDMSRestException, EcoDMSException {
        return this.utilityService.getHighlightColors();
    }

    /**
     * @return 200 - OK
     * 500 - error getting templates
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/templates")
    public ResponseEntity<?> getTemplates() throws EcoDMSException, EcoDMSRestException {
        // GET and POST both map to /templates. The request method decides which one runs, and the
        // POST also requires a multipart body.
        return this.utilityService.getTemplates();
    }

    /**
     * @param multipartFile the file that should be classified
     * @return the ID of a template that is able to classify the given file.
     * If no template can be found, this method will return status code 404 with "No template found"
     * @throws EcoDMSException, EcoDMSRestException, IOException
     */
    @PostMapping(value = "/templates", consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
    public ResponseEntity<?> getTemplateForFile(@RequestParam("file") MultipartFile multipartFile) throws EcoDMSException, EcoDMSRestException, IOException {
        // The file goes in the form field named file. A request without that field is rejected
        // with 400 before the service runs.
        return this.utilityService.getTemplateForFile(multipartFile);
    }

    /**
     * @return 200 - OK
     * 500 - archive cannot be accessed
     * @throws EcoDMSException
     */
    @GetMapping("/archives")
    public ResponseEntity<?> getArchives() throws EcoDMSException {
        return this.utilityService.getArchives();
    }
}
