/*
 * Runs v2 document searches in three forms: filters only, filters plus separate option arguments,
 * and one EcoDMSSearchData object. Each form calls searchDocuments through executeWithApiHandler
 * and passes the result to found, which wraps it in a 200 SuccessResponse. The two forms that take
 * options first pass their inputs to logSearch, which writes them at debug level.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SearchService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public SearchService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> searchDocuments(List<EcoDMSSearchFilter> filter) throws EcoDMSException, EcoDMSRestException {
        List<EcoDMSDocumentInformation> documents = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.searchDocuments(filter));
        return found(documents);
    }

    /**
     * The options are boxed types and go to searchDocuments exactly as given, so null values reach
     * the api unchanged.
     */
    public ResponseEntity<?> searchDocumentsAdvanced(List<EcoDMSSearchFilter> filter, Boolean personalDocumentsOnly,
            Boolean trashedDocuments, Integer maxDocumentCount, Boolean readRoles) throws EcoDMSException, EcoDMSRestException {
        logSearch(filter, personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
        List<EcoDMSDocumentInformation> documents = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.searchDocuments(filter,
                personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles));
        return found(documents);
    }

    public ResponseEntity<?> searchDocumentsAdvancedV2(EcoDMSSearchData searchData) throws EcoDMSException, EcoDMSRestException {
        // The individual fields are read from searchData only for logging; the search itself
        // receives the whole object.
        logSearch(searchData.getFilter(), searchData.getPersonalDocumentsOnly(), searchData.getTrashedDocuments(),
                searchData.getMaxDocumentCount(), searchData.getReadRoles());
        List<EcoDMSDocumentInformation> documents = ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.searchDocuments(searchData));
        return found(documents);
    }

    private void logSearch(List<EcoDMSSearchFilter> filter, Boolean personalDocumentsOnly, Boolean trashedDocuments,
            Integer maxDocumentCount, Boolean readRoles) {
        // Nothing is built or logged unless debug is enabled and the filter list is non-null, so a
        // null list is never iterated. In that case the other options go unlogged as well.
        if (log.isDebugEnabled() && filter != null) {
            StringBuilder filterString = new StringBuilder();
            for (EcoDMSSearchFilter searchFilter : filter) {
                // Each filter adds its toQueryString text followed by one space, so filters giving
                // a and b log as "a b " with a trailing space.
                filterString.append(searchFilter.toQueryString());
                filterString.append(" ");
            }
            log.debug("searchDocuments mit filter[{}] personalDocumentsOnly [{}] trashedDocuments[{}] maxDocumentCount[{}] readRoles [{}]",
                    filterString.toString(), personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
        }
    }

    /**
     * An empty result list still answers 200 "Documents found." with an empty data list.
     */
    private ResponseEntity<?> found(List<EcoDMSDocumentInformation> documents) {
        SuccessResponse<List<EcoDMSDocumentInformation>> response = SuccessResponse.of(HttpStatus.OK.value(), "Documents found.", documents);
        return ResponseEntity.ok(response);
    }
}
