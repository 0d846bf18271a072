/*
 * Serves read-only v2 metadata lookups: document types, the classifications of one type, document
 * states and classify attributes. Each method runs a single EcoDMSMiniApi call through
 * EcoDMSAuthService.executeWithApiHandler and wraps the result in a 200 SuccessResponse with a
 * fixed message. Both classify-attribute methods read the same getClassifyAttributes map.
 * getClassifyAttributeDetails returns the full field objects, while getClassifyAttributes reduces
 * each field to its name.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSClassifyField;
import de.bririrex.ecodms.api.types.EcoDMSDocState;
import de.bririrex.ecodms.api.types.EcoDMSDocType;
import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class MetadataService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public MetadataService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> getDocumentTypes() throws EcoDMSException, EcoDMSRestException {
        List<EcoDMSDocType> types = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getAvailableDocumentTypes);
        SuccessResponse<List<EcoDMSDocType>> response = SuccessResponse.of(HttpStatus.OK.value(), "Document types retrieved.", types);
        return ResponseEntity.ok(response);
    }

    /**
     * The id is passed to getDocumentTypeClassifications without an existence check, so an unknown
     * id produces whatever that call returns or throws.
     */
    public ResponseEntity<?> getDocumentTypeDetails(long docTypeId) throws EcoDMSException, EcoDMSRestException {
        List<EcoDMSDocTypeClassification> classifications =
                ecoDMSAuthService.executeWithApiHandler(apiHandler -> apiHandler.getDocumentTypeClassifications(docTypeId));
        SuccessResponse<List<EcoDMSDocTypeClassification>> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Document type classifications retrieved.", classifications);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getDocumentStatuses() throws EcoDMSException, EcoDMSRestException {
        List<EcoDMSDocState> states = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getAvailableDocumentStates);
        SuccessResponse<List<EcoDMSDocState>> response = SuccessResponse.of(HttpStatus.OK.value(), "Document statuses retrieved.", states);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getClassifyAttributeDetails() throws EcoDMSException, EcoDMSRestException {
        // The returned map is copied into a new HashMap, so the response holds its own map. Its
        // iteration order follows HashMap, not the source map.
        Map<String, EcoDMSClassifyField> attributes =
                new HashMap<>(ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getClassifyAttributes));
        SuccessResponse<Map<String, EcoDMSClassifyField>> response =
                SuccessResponse.of(HttpStatus.OK.value(), "Classify attribute details retrieved.", attributes);
        return ResponseEntity.ok(response);
    }

    public ResponseEntity<?> getClassifyAttributes() throws EcoDMSException, EcoDMSRestException {
        Map<String, EcoDMSClassifyField> allinfo = ecoDMSAuthService.executeWithApiHandler(EcoDMSMiniApi::getClassifyAttributes);
        Map<String, String> attributes = new HashMap<>();
        // Builds a map from each attribute key to getFieldName() of its field object, so both
        // methods report the same keys. An empty source map gives an empty data map.
        for (String key : allinfo.keySet()) {
            attributes.put(key, allinfo.get(key).getFieldName());
        }
        SuccessResponse<Map<String, String>> response = SuccessResponse.of(HttpStatus.OK.value(), "Classify attributes retrieved.", attributes);
        return ResponseEntity.ok(response);
    }
}
