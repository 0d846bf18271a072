package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeTypes;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

    @Autowired
    protected org.springframework.aop.target.CommonsPool2TargetSource ecoapi_apiAccessPool;
    protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

    @Operation(operationId = "moveToTrash", description = "This command moves a document classification to the trash. "
            + "You can use the following API function to determine ``` clDocId ```:\n\n"
            + "- [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo)", parameters = {
            @Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ",
                    in = ParameterIn.PATH, example = "17")}, responses = {
            @ApiResponse(responseCode = "200", description = "The document classification was successfully moved to trash. ",
                    content = {@Content(mediaType = "application/json", encoding = {
                            @Encoding(contentType = "application/json")}, schema = @Schema(type = "boolean",
                            description = "Always ``` true ``` if the operation was successful. ", example = "true"))})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/17/moveToTrash</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/17/moveToTrash\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *clDocId* is empty\n"
            + "- *clDocId* was not found or the API user does not have permission to view the document classification\n"
            + "- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n"
            + "- an internal error occured while moving the document classification to trash"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Unable to move document to trash. clDocId is null!!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Unable to move document to trash. clDocId is null!!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Unable to move document to trash. clDocId is null!!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 [EcoClassifyClient] Error: Permission denied.</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 [EcoClassifyClient] Error: Permission denied.</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/500/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>[EcoClassifyClient] Error: Permission denied.</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "No delete permission", description = (
                    "Error message, if the user does not have permission to delete documents (role ``` ecoSIMSDELETE ```). "),
                    summary = "No delete permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 User is not permitted to exceute the action!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/17/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Unable to move document to trash. clDocId is null!!\",\n"
                    + "  \"url\": \"/api/document/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"[EcoClassifyClient] Error: Permission denied.\",\n"
                    + "  \"url\": \"/api/document/500/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "No delete permission", description = (
                    "Error message, if the user does not have permission to delete documents (role ``` ecoSIMSDELETE ```). "),
                    summary = "No delete permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"User is not permitted to exceute the action!\",\n"
                    + "  \"url\": \"/api/document/17/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{clDocId}/moveToTrash", method = RequestMethod.GET)
    public @ResponseBody
    Boolean moveDocumentToTrash(@PathVariable Long clDocId) throws EcoDMSRestException {
        de.bririrex.ecodms.api.EcoDMSMiniApi apiHandler = null;
        Boolean retval = null;
        try {
            apiHandler = this.logincheck();

            if (clDocId == null) {
                throw new EcoDMSException(String.format("Unable to move document to trash. clDocId is null!!"));
            }

            java.util.List<Long> docs = new java.util.ArrayList<Long>();
            docs.add(clDocId);

            retval = apiHandler.moveDocumentToTrash(docs);
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                this.logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "removeFromTrash", description = "This command restores a document classification from the trash. You can use the"
            + " following API functions to search for deleted documents:\n\n- [/api/searchDocumentsExt]"
            + "(#/eco-dms-rest-controller/searchDocumentsExt)\n- [/api/searchDocumentsExtv2](#/eco-dms-rest-controller/searchDocumentsExtv2)", parameters = {
            @Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ",
                    in = ParameterIn.PATH, example = "17")}, responses = {
            @ApiResponse(responseCode = "200", description = "The document classification was successfully removed from trash. ",
                    content = {@Content(mediaType = "application/json", encoding = {
                            @Encoding(contentType = "application/json")}, schema = @Schema(type = "boolean",
                            description = "Always ``` true ``` if the operation was successful. ", example = "true"))})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/17/removeFromTrash</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/17/removeFromTrash\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *clDocId* is empty\n"
            + "- *clDocId* was not found or the API user does not have permission to view the document classification\n"
            + "- an internal error occured while removing the document classification from trash"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Unable to restore document from trash. clDocId is null!!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Unable to restore document from trash. clDocId is null!!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/removeFromTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Unable to restore document from trash. clDocId is null!!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 [EcoClassifyClient] Error: Permission denied.</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 [EcoClassifyClient] Error: Permission denied.</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/500/removeFromTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>[EcoClassifyClient] Error: Permission denied.</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Unable to restore document from trash. clDocId is null!!\",\n"
                    + "  \"url\": \"/api/document/removeFromTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"[EcoClassifyClient] Error: Permission denied.\",\n"
                    + "  \"url\": \"/api/document/500/removeFromTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{clDocId}/removeFromTrash", method = RequestMethod.GET)
    public @ResponseBody
    Boolean removeFromTrash(@PathVariable(name = "clDocId", required = true) Long clDocId) throws EcoDMSRestException {
        de.bririrex.ecodms.api.EcoDMSMiniApi apiHandler = null;
        Boolean retval = null;
        try {
            apiHandler = this.logincheck();

            if (clDocId == null) {
                throw new EcoDMSException(String.format("Unable to restore document from trash. clDocId is null!!"));
            }

            java.util.List<Long> docs = new java.util.ArrayList<Long>();
            docs.add(clDocId);
            retval = apiHandler.removeDocumentFromTrash(docs);
        } catch (Exception e) {
            this.logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                this.logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "readBarcodes", description = "This command provides details about the recognised barcodes on a document. ", parameters = {
            @Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5")}, responses =
            {@ApiResponse(responseCode = "200", description = "EcoDMSBarcodeSearchResult object containing information about the barcodes on all pages of the document. ",
                    content = {@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(implementation = de.ecodms.tools.getbarcode
                            .EcoDMSBarcodeSearchResult.class), examples = {@ExampleObject(name = "Document barcodes", description = (
                            "Example for a document with several barcodes. "), summary = "Document barcodes", value = (
                            "{\n"
                            + "  \"barcodeCount\": 3,\n"
                            + "  \"barcodes\": [\n"
                            + "    {\n"
                            + "      \"page\": 0,\n"
                            + "      \"type\": \"DMTX\",\n"
                            + "      \"barcodeData\": \"ZWNvRE1TOmludm9pY2VleGFtcGxl\"\n"
                            + "    },\n"
                            + "    {\n"
                            + "      \"page\": 2,\n"
                            + "      \"type\": \"CODE39\",\n"
                            + "      \"barcodeData\": \"UjEyMzQ1Njc=\"\n"
                            + "    },\n"
                            + "    {\n"
                            + "      \"page\": 2,\n"
                            + "      \"type\": \"QRCode\",\n"
                            + "      \"barcodeData\": \"aW52b2ljZSBjb2RlIGV4YW1wbGUgIzM0Mzk4MwpleGFtcGxlIGNvbXBhbnk=\"\n"
                            + "    }\n"
                            + "  ]\n"
                            + "}")), @ExampleObject(name = "No barcodes found", description = (
                            "Example result, if no barcodes are existing on the document. "), summary = "No barcodes found", value = (
                            "{\n"
                            + "  \"barcodeCount\": 0,\n"
                            + "  \"barcodes\": []\n"
                            + "}"))})})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/5/readBarcodes</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/5/readBarcodes\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *docId* was not found\n"
            + "- the API user does not have permission to view the document\n"
            + "- barcode reading is not supported for the document format\n"
            + "- an internal error occured while getting the result"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "Document not found", description = (
                    "Error message, if the document for ``` docId ``` was not found. "), summary = "Document not found", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Document not found!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Document not found!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/5000/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Document not found!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "No permission", description = (
                    "Error message, if the API user does not have permission to view the document. "), summary = "No permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Warning: User does not have required permission to see document [15].</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [15].</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/15/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [15].</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Invalid format", description = (
                    "Error message, if barcode reading is not supported for the document format. "), summary = "Invalid format", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Filetype [xlsx] is not supported for barcode reading</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Filetype [xlsx] is not supported for barcode reading</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/20/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Filetype [xlsx] is not supported for barcode reading</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "Document not found", description = (
                    "Error message, if the document for ``` docId ``` was not found. "), summary = "Document not found", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Document not found!\",\n"
                    + "  \"url\": \"/api/document/5000/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "No permission", description = (
                    "Error message, if the API user does not have permission to view the document. "), summary = "No permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Warning: User does not have required permission to see document [15].\",\n"
                    + "  \"url\": \"/api/document/15/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Invalid format", description = (
                    "Error message, if barcode reading is not supported for the document format. "), summary = "Invalid format", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Filetype [xlsx] is not supported for barcode reading\",\n"
                    + "  \"url\": \"/api/document/20/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{docId}/readBarcodes", method = RequestMethod.GET)
    public @ResponseBody
    EcoDMSBarcodeSearchResult documentReadBarcodes(@PathVariable(name = "docId", required = true) Long docId) throws EcoDMSRestException {
        de.bririrex.ecodms.api.EcoDMSMiniApi apiHandler = null;
        EcoDMSBarcodeSearchResult retval = new EcoDMSBarcodeSearchResult();
        retval.setBarcodeCount(0);
        try {
            apiHandler = this.logincheck();
            retval = apiHandler.readDocumentBarcodes(docId, EcoDMSBarcodeTypes.ALL, -1, "", -1);
        } catch (Exception ex) {
            this.logger.error(ex.getMessage(), ex);
            throw new EcoDMSRestException(ex.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                this.logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }
}
