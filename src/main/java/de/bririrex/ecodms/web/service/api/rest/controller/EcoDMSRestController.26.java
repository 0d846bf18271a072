package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {
    @Autowired
    protected CommonsPool2TargetSource ecoapi_apiAccessPool;

    protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
    /**
     * Searches for documents with the filters defined in the body of this request.
     * The parameters ``` personalDocumentsOnly ``` and ``` trashedDocuments ``` may be used and combined to only
     * return a certain subset of the documents.
     * ``` maxDocumentCount ``` indicates how many documents the search should return.
     * With ``` readRoles ``` the assigned ecoDMSUsers and ecoDMSRoles can be added to the result.
     * Operation: POST
     * @param searchData Additional parameters for the search.
     * @return Returns an array of the documents that matched the search query.
     * @throws EcoDMSRestException Exception on search error
     */
    @ResponseBody
    @Operation(description = "This advanced search function works the same way as the normal search ( [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) ). " +
            "It also supports additional parameters as well as the option to customize the sort order of the result. ",
            operationId = "searchDocumentsExtv2",
            requestBody = @RequestBody(required = true,
                    description = "Advanced search filter. See schema ``` EcoDMSSearchData ``` for details. ",
                    content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                            implementation = EcoDMSSearchData.class), examples = {
                            @ExampleObject(name = "trash", description = "The last ``` 50 ``` documents in the trash, " +
                                    "sorted by ctimestamp descending and docid ascending.", summary = "trash",
                                    value = "{\n" +
                                            "  \"filter\": [],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"ctimestamp\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    },\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"docid\",\n" +
                                            "      \"sortDirection\": \"asc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": false,\n" +
                                            "  \"trashedDocuments\": true,\n" +
                                            "  \"maxDocumentCount\": 50,\n" +
                                            "  \"readRoles\": true\n" +
                                            "}"),
                            @ExampleObject(name = "personal", description = "Maximum of ``` 1000 ``` personal " +
                                    "documents for the logged-in API user that do not have document type ``` 3 ```, " +
                                    "sorted by document revision in descending order.", summary = "personal",
                                    value = "{\n" +
                                            "  \"filter\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"docart\",\n" +
                                            "      \"searchValue\": \"3\",\n" +
                                            "      \"searchOperator\": \"!=\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"revision\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": true,\n" +
                                            "  \"trashedDocuments\": false,\n" +
                                            "  \"maxDocumentCount\": 1000,\n" +
                                            "  \"readRoles\": true\n" +
                                            "}"),
                            @ExampleObject(name = "roles", description = "A maximum of ``` 500 ``` documents whose " +
                                    "text or a classification attribute contains a number starting with ``` 4567 ```, " +
                                    "sorted by comment in ascending order and cdate in descending order, " +
                                    "whereby no roles are to be read.", summary = "roles",
                                    value = "{\n" +
                                            "  \"filter\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"fulltext-ext\",\n" +
                                            "      \"searchValue\": \"4567*\",\n" +
                                            "      \"searchOperator\": \"=\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"bemerkung\",\n" +
                                            "      \"sortDirection\": \"asc\"\n" +
                                            "    },\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"cdate\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": false,\n" +
                                            "  \"trashedDocuments\": false,\n" +
                                            "  \"maxDocumentCount\": 500,\n" +
                                            "  \"readRoles\": false\n" +
                                            "}")
                    })
            ),
        responses = {
            @ApiResponse(responseCode = "200", description = "Search result for the given request. If no sort order " +
                    "was defined, the result documents are ordered by the attribute ``` docid ``` in descending order. " +
                    "Only documents that the user is authorised to see are returned. " +
                    "For further description of the result objects, see schema ``` EcoDMSDocumentInformation ```.",
                    content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"),
                        array = @ArraySchema (schema = @Schema(implementation = EcoDMSDocumentInformation.class)),
                        examples = {
                            @ExampleObject(name = "Result example", description = "Example for a search result. ",
                                    summary = "Result example",
                                    value = "[\n" +
                                            "  {\n" +
                                            "    \"docId\": 3,\n" +
                                            "    \"clDocId\": 121,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"28\",\n" +
                                            "      \"docid\": \"3#121\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.3\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"1.1\",\n" +
                                            "      \"cdate\": \"2021-02-19\",\n" +
                                            "      \"bemerkung\": \"Example document\",\n" +
                                            "      \"ctimestamp\": \"2021-09-30 11:09:49\",\n" +
                                            "      \"mainfolder\": \"1\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 2,\n" +
                                            "    \"clDocId\": 2,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"30\",\n" +
                                            "      \"docid\": \"2#2\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.1\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"4\",\n" +
                                            "      \"cdate\": \"2021-02-22\",\n" +
                                            "      \"bemerkung\": \"SO620.pdf\",\n" +
                                            "      \"ctimestamp\": \"2021-02-19 11:52:50\",\n" +
                                            "      \"mainfolder\": \"4\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 1,\n" +
                                            "    \"clDocId\": 110,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"38\",\n" +
                                            "      \"docid\": \"1#110\",\n" +
                                            "      \"defdate\": \"2024-01-30\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.1\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"3\",\n" +
                                            "      \"cdate\": \"2021-02-23\",\n" +
                                            "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n" +
                                            "      \"ctimestamp\": \"2021-02-19 11:52:21\",\n" +
                                            "      \"mainfolder\": \"3\",\n" +
                                            "      \"status\": \"2\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"r_ecodms\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ]\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 1,\n" +
                                            "    \"clDocId\": 112,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"38\",\n" +
                                            "      \"docid\": \"1#112\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"My user\",\n" +
                                            "      \"revision\": \"1.0\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"3\",\n" +
                                            "      \"cdate\": \"2021-02-23\",\n" +
                                            "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n" +
                                            "      \"ctimestamp\": \"2024-01-29 11:33:02\",\n" +
                                            "      \"mainfolder\": \"3\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  }\n" +
                                            "]")
                        })),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or " +
                    "the user is not authorized to invoke this call. ",
                    content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.",
                                    type = "object",
                                    example = "<html>\n" +
                                            "<head>\n" +
                                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                            "<title>Error 401 Unauthorized</title>\n" +
                                            "</head>\n" +
                                            "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
                                            "<table>\n" +
                                            "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                            "<tr><th>STATUS:</th><td>401</td></tr>\n" +
                                            "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
                                            "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                            "</table>\n" +
                                            "\n" +
                                            "</body>\n" +
                                            "</html>")),
                            @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                                    description = "Standard response format for no authorization.",
                                    type = "object",
                                    example = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"Unauthorized\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"401\"\n" +
                                            "}"))
                    }),
            @ApiResponse(responseCode = "404", description =  "This response is returned if\n" +
                "- the request list was empty\n" +
                "- the search attribute was not found\n" +
                "- an invalid search operator was defined for an attribute\n" +
                "- the value has an invalid date or timestamp pattern for classify attribute ``` ctimestamp ```\n" +
                "- the value has an invalid date pattern for classify attributes of type ``` eco_DateField ```\n" +
                "- ``` maxDocumentCount ``` exceeds the maximum value (``` 1000 ```)\n" +
                "- an invalid classify attribute was defined in a sort order\n" +
                "- an internal error occured while searching for documents",
                content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                        @ExampleObject(name = "Empty", description = "Error message, if the request body is empty. ", summary = "Empty",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Attribute not found", description = "Error message, if the classify attribute was not found. ", summary = "Attribute not found",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid operator", description = "Error message, if an invalid " +
                                "operator was defined for the attribute. ", summary = "Invalid operator",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid date/timestamp " +
                                "pattern", description = "Error message, if an invalid pattern was set for " +
                                "attribute ``` ctimestamp ```. ", summary = "Invalid date/timestamp pattern",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid date pattern", description = "Error message, if an invalid " +
                                "pattern was set for a date attribute. ", summary = "Invalid date pattern",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "MaxDocumentCount exceeded", description = "Error message, if ``` " +
                                "maxDocumentCount ``` was exceeded. ", summary = "MaxDocumentCount exceeded",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Sort attribute not found", description = "Error message, if the sort " +
                                "attribute was not found. ", summary = "Sort attribute not found",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>")
                    }),
                    @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                            description = "Standard error response format.", type = "object"), examples = {
                            @ExampleObject(name = "Empty", description = "Error message, if the request body is empty. ", summary = "Empty",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Attribute not found", description = "Error message, if the classify attribute was not found. ", summary = "Attribute not found",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid operator", description = "Error message, if an invalid " +
                                    "operator was defined for the attribute. ", summary = "Invalid operator",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid date/timestamp pattern", description = "Error message, if " +
                                    "an invalid pattern was set for attribute ``` ctimestamp ```. ",
                                    summary = "Invalid date/timestamp pattern",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid date pattern", description = "Error message, if an invalid " +
                                    "pattern was set for a date attribute. ", summary = "Invalid date pattern",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "MaxDocumentCount exceeded", description = "Error message, if ``` " +
                                    "maxDocumentCount ``` was exceeded. ", summary = "MaxDocumentCount exceeded",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Sort attribute not found", description = "Error message, if the sort " +
                                    "attribute was not found. ", summary = "Sort attribute not found",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}")
                    })})
    })
    @RequestMapping(value = "/searchDocumentsExtv2", method = RequestMethod.POST)
    public List<EcoDMSDocumentInformation> searchDocumentsExtV2(@org.springframework.web.bind.annotation.RequestBody EcoDMSSearchData searchData)
            throws EcoDMSRestException {
        List<EcoDMSDocumentInformation> retval = null;
        EcoDMSMiniApi apiHandler = null;

        try {
            apiHandler = logincheck();
            if (logger.isDebugEnabled() && searchData.getFilter() != null) {
                StringBuilder filterString = new StringBuilder();
                for (EcoDMSSearchFilter f : searchData.getFilter()) {
                    filterString.append(f.toQueryString());
                    filterString.append(" ");
                }
                logger.debug("searchDocuments mit filter[{}] personalDocumentsOnly [{}] trashedDocuments[{}] maxDocumentCount[{}] readRoles [{}]", filterString.toString(), searchData.getPersonalDocumentsOnly(), searchData.getTrashedDocuments(), searchData.getMaxDocumentCount(), searchData.getReadRoles());
            }
            retval = apiHandler.searchDocuments(searchData);
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new EcoDMSRestException(e);
        } finally {
            try {
                if (apiHandler!=null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

        return retval;
    }

}
