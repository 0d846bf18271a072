package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.MetadataService;

import io.swagger.v3.oas.annotations.Hidden;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Read-only lookups of document types, statuses and classify attributes under /api/v2. Each method
 * returns MetadataService's response as is.
 */
@Slf4j
@RestController
@RequestMapping("/api/v2")
@Hidden
public class MetadataController {

    private MetadataService metadataService;

    public MetadataController(@Autowired MetadataService metadataService) {
        this.metadataService = metadataService;
    }

    /**
     * Retrieves a list of document types
     *
     * @return 200 - OK
     * 404 - failed to get doc types
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/types")
    public ResponseEntity<?> getDocumentTypes() throws EcoDMSException, EcoDMSRestException {
        return this.metadataService.getDocumentTypes();
    }

    /**
     * @param docTypeId the documentType ID
     * @return 200 - OK
     * @throws EcoDMSException and EcoDMSRestException thrown on errors
     */
    @GetMapping("/types/{docTypeId}")
    public ResponseEntity<?> getDocumentTypeDetails(@PathVariable("docTypeId") long docTypeId) throws EcoDMSException, EcoDMSRestException {
        // docTypeId is bound as a long, so a non-numeric segment is answered with 400 before the
        // service runs.
        return this.metadataService.getDocumentTypeDetails(docTypeId);
    }


    /**
     * @return 200 - OK
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/statuses")
    public ResponseEntity<?> getDocumentStatuses() throws EcoDMSException, EcoDMSRestException {
        return this.metadataService.getDocumentStatuses();
    }

    /**
     * @return 200 - OK
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/attributes/details")
    public ResponseEntity<?> getClassifyAttributeDetails() throws EcoDMSException, EcoDMSRestException {
        // /attributes/details and /attributes are separate fixed paths; the first is not a lookup
        // of an item below the second.
        return this.metadataService.getClassifyAttributeDetails();
    }

    /**
     * @return 200 - OK
     * @throws EcoDMSException and EcoDMSRestException
     */
    @GetMapping("/attributes")
    public ResponseEntity<?> getClassifyAttributes() throws EcoDMSException, EcoDMSRestException {
        return this.metadataService.getClassifyAttributes();
    }
}
