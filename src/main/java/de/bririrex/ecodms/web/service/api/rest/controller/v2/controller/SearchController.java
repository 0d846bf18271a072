package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.SearchService;

import io.swagger.v3.oas.annotations.Hidden;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Document search under /api/v2/search. All endpoints are POST because the filters travel in the
 * request body.
 */
@Slf4j
@RestController
@RequestMapping("/api/v2/search")
@Hidden
public class SearchController {

    private SearchService searchService;

    public SearchController(@Autowired SearchService searchService) {
        this.searchService = searchService;
    }

    /**
     * This just calls /api/v2/search/advanced with basic options.
     * This is a convenience method for easy access to search functionality.
     *
     * @param filter the search query to execute
     * @return 200 - OK
     * 206 - search aborted (too many results)
     * 500 - search is paged and page count must always be 1
     * 500 - error searching documents
     * @throws EcoDMSException and EcoDMSRestException
     */
    @PostMapping("/")
    public ResponseEntity<?> searchDocuments(@RequestBody List<EcoDMSSearchFilter> filter) throws EcoDMSException, EcoDMSRestException {
        // The mapped path ends in a slash. Only the filter list is read here; none of the options
        // of the advanced endpoint are passed from this method.
        return this.searchService.searchDocuments(filter);
    }

    /**
     * Searches the DMS for documents that match the specified filters.
     * This endpoint provides advanced configuration options that will be passed to the underlying ecoDMS API.
     * (For details check the official ecoDMS API documentation.)
     *
     * @param filter the search parameters to use
     * @return 200 - OK
     * 206 - search aborted (too many results)
     * 500 - search is paged and page count must always be 1
     * 500 - error searching documents
     * @throws EcoDMSException and EcoDMSRestException
     */
    @PostMapping("/advanced")
    public ResponseEntity<?> searchDocumentsAdvanced(
            @RequestBody List<EcoDMSSearchFilter> filter,
            @RequestParam(value = "personalDocumentsOnly", required = false, defaultValue = "false") Boolean personalDocumentsOnly,
            @RequestParam(value = "trashedDocuments", required = false, defaultValue = "false") Boolean trashedDocuments,
            @RequestParam(value = "maxDocumentCount", required = false, defaultValue = "100") Integer maxDocumentCount,
            @RequestParam(value = "readRoles", required = false, defaultValue = "true") Boolean readRoles
    ) throws EcoDMSException, EcoDMSRestException {
        // Each option has a defaultValue, which makes it optional and also replaces an empty
        // value, so none of the four is null here. Without options this means personal only false,
        // trashed false, at most 100 documents and readRoles true.
        return this.searchService.searchDocumentsAdvanced(filter, personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
    }

    /**
     * Searches the DMS for documents that match the specified filters.
     * This endpoint provides advanced configuration options that will be passed to the underlying ecoDMS API.
     * (For details check the official ecoDMS API documentation.)
     *
     * @param searchData the search parameters to use
     * @return 200 - OK
     * 206 - search aborted (too many results)
     * 500 - search is paged and page count must always be 1
     * 500 - error searching documents
     * @throws EcoDMSException and EcoDMSRestException
     */
    @PostMapping("/advanced/v2")
    public ResponseEntity<?> searchDocumentsAdvancedV2(
            @RequestBody EcoDMSSearchData searchData
    ) throws EcoDMSException, EcoDMSRestException {
        // Filters and options come together in one body, so no query parameters are read and no
        // defaults are applied in this class.
        return this.searchService.searchDocumentsAdvancedV2(searchData);
    }
}
