package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSClassifyField;
import de.bririrex.ecodms.api.types.EcoDMSFolder;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

    @Autowired
    protected CommonsPool2TargetSource ecoapi_apiAccessPool;

    protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

    @Operation(operationId = "createFolder_parent", description = "This function creates a new subfolder in the ecoDMS folder structure. "
            + "After creating the folder, the **Refresh** button may flash in the ecoDMS Client and in the inbox. ", parameters = {
                    @Parameter(name = "parentoid", required = true, description = "Unique ID of a folder. This ID can be determined with [/api/folders](#/eco-dms-rest-controller/folders).", in = ParameterIn.PATH, example = "5") }, requestBody = @RequestBody(required = true, description = "Data to set for the new subfolder. ", content = {
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(implementation = EcoDMSFolder.class), examples = {
                                    @ExampleObject(description = "Example for a new subfolder assigned to the corresponding parent folder. ", name = "Request example", summary = "Request example", value = "{\n"
                                            + "  \"mainFolder\": false,\n" + "  \"foldername\": \"Incoming\",\n"
                                            + "  \"externalKey\": \"F1234_1\",\n"
                                            + "  \"buzzwords\": \"Incoming\"\n" + "}") }) }), responses = {
                                                    @ApiResponse(responseCode = "200", description = "The subfolder was created successfully. ", content = {
                                                            @Content(mediaType = MediaType.TEXT_PLAIN_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Unique ``` oId ``` of the newly created subfolder. ", type = "string", example = "5.1")) }),
                                                    @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                                                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                                                                    + "<head>\n"
                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                    + "<title>Error 401 Unauthorized</title>\n"
                                                                    + "</head>\n"
                                                                    + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                                                                    + "<table>\n"
                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                    + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                                                                    + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                    + "</table>\n" + "\n" + "</body>\n" + "</html>")),
                                                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                    + "  \"message\": \"Unauthorized\",\n"
                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                    + "  \"status\": \"401\"\n"
                                                                    + "}")) }),
                                                    @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                                                            + "- the request is empty\n"
                                                            + "- the parent folder ID was not found\n"
                                                            + "- the API user does not have permission to create folders (role *ecoSIMSCREATEFOLDER*)\n"
                                                            + "- an internal error occured while creating the folder", content = {
                                                                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                                                                            @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 Unable to classify document. EcoDMSFolder data is empty!!</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSFolder data is empty!!</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSFolder data is empty!!</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>"),
                                                                            @ExampleObject(description = "Error message, if the parent id was not found. ", name = "Parent not found", summary = "Parent not found", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 Unable to find folder with parent folder id = 300</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 Unable to find folder with parent folder id = 300</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/300</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>Unable to find folder with parent folder id = 300</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>"),
                                                                            @ExampleObject(description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ", name = "No create permission", summary = "No create permission", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 User is not permitted to exceute the action!</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>") }),
                                                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                                                                            @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"Unable to classify document. EcoDMSFolder data is empty!!\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}"),
                                                                            @ExampleObject(description = "Error message, if the parent id was not found. ", name = "Parent not found", summary = "Parent not found", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"Unable to find folder with parent folder id = 300\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/300\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}"),
                                                                            @ExampleObject(description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ", name = "No create permission", summary = "No create permission", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"User is not permitted to exceute the action!\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}") }) }) }) @RequestMapping(value = {
                                                                                            "/createFolder/parent/{parentoid:.+}" }, method = RequestMethod.POST) @ResponseBody public String createSystemFolder(
            @org.springframework.web.bind.annotation.RequestBody EcoDMSFolder dmsFolder,
            @PathVariable("parentoid") String parentOid) throws EcoDMSRestException {
        return createFolder(dmsFolder, parentOid);
    }

    @Operation(operationId = "classifyAttributes", description = "This call lists the classify attributes in ecoDMS. *Mind that attributes, that were disabled in ecoDMS client, are not listed.*", responses = {
            @ApiResponse(responseCode = "200", description = "Map with key = unique name of classify attribute and value = name of attribute.", content = {
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", example = "{\n"
                            + "  \"docart\": \"Document Type\",\n"
                            + "  \"docid\": \"DocID\",\n"
                            + "  \"defdate\": \"Resubmission on\",\n"
                            + "  \"changeid\": \"Edited by\",\n"
                            + "  \"revision\": \"Revision\",\n"
                            + "  \"rechte\": \"Berechtigung\",\n"
                            + "  \"folder\": \"Folder\",\n"
                            + "  \"cdate\": \"Date\",\n"
                            + "  \"bemerkung\": \"Comment\",\n"
                            + "  \"ctimestamp\": \"Last Change\",\n"
                            + "  \"mainfolder\": \"Main Folder\",\n"
                            + "  \"status\": \"Status\",\n"
                            + "  \"dyn_highlight\": \"Highlight-Colors\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/classifyAttributes</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n" + "\n" + "</body>\n"
                            + "</html>")),
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/classifyAttributes\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                    + "- an internal error occured while getting the result", content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = { @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n"
                                    + "<head>\n"
                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                    + "<title>Error 404 Example error message</title>\n"
                                    + "</head>\n"
                                    + "<body><h2>HTTP ERROR 404 Example error message</h2>\n"
                                    + "<table>\n"
                                    + "<tr><th>URI:</th><td>/api/classifyAttributes</td></tr>\n"
                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                    + "<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n"
                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                    + "</table>\n" + "\n" + "</body>\n"
                                    + "</html>") }),
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n"
                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                    + "  \"message\": \"Example error message\",\n"
                                    + "  \"url\": \"/api/classifyAttributes\",\n"
                                    + "  \"status\": \"404\"\n"
                                    + "}")) }) }) @RequestMapping(value = "/classifyAttributes", method = RequestMethod.GET) @ResponseStatus(HttpStatus.OK) @ResponseBody public Map<String, String> getClassifyAttributes()
            throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Map<String, String> retval = new HashMap<String, String>();
        try {
            apiHandler = logincheck();
            Map<String, EcoDMSClassifyField> allinfo = apiHandler.getClassifyAttributes();
            Set<String> keys = allinfo.keySet();
            Iterator<String> it = keys.iterator();
            String columnName;
            while (it.hasNext()) {
                columnName = it.next();
                retval.put(columnName, allinfo.get(columnName).getFieldName());
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "classifyAttributes_detailInformation", description = "This call lists detailed information about the classify attributes in ecoDMS. *Mind that attributes, that were disabled in ecoDMS client, are not listed.*", responses = {
            @ApiResponse(responseCode = "200", description = "Map with key = unique name of classify attribute and value = EcoDMSClassifyField object.", content = {
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(type = "object", implementation = EcoDMSClassifyField.class)), examples = @ExampleObject(description = "Example for detailed information about classify attributes. ", name = "Classify attributes example", summary = "Classify attributes example", value = "{\n"
                            + "  \"docart\": {\n" + "    \"fieldID\": \"docart\",\n"
                            + "    \"fieldName\": \"Document Type\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"docid\": {\n" + "    \"fieldID\": \"docid\",\n"
                            + "    \"fieldName\": \"DocID\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"defdate\": {\n" + "    \"fieldID\": \"defdate\",\n"
                            + "    \"fieldName\": \"Resubmission on\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"changeid\": {\n" + "    \"fieldID\": \"changeid\",\n"
                            + "    \"fieldName\": \"Edited by\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"revision\": {\n" + "    \"fieldID\": \"revision\",\n"
                            + "    \"fieldName\": \"Revision\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"rechte\": {\n" + "    \"fieldID\": \"rechte\",\n"
                            + "    \"fieldName\": \"Berechtigung\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"folder\": {\n" + "    \"fieldID\": \"folder\",\n"
                            + "    \"fieldName\": \"Folder\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"cdate\": {\n" + "    \"fieldID\": \"cdate\",\n"
                            + "    \"fieldName\": \"Date\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"bemerkung\": {\n"
                            + "    \"fieldID\": \"bemerkung\",\n"
                            + "    \"fieldName\": \"Comment\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"ctimestamp\": {\n"
                            + "    \"fieldID\": \"ctimestamp\",\n"
                            + "    \"fieldName\": \"Last Change\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"mainfolder\": {\n"
                            + "    \"fieldID\": \"mainfolder\",\n"
                            + "    \"fieldName\": \"Main Folder\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"status\": {\n" + "    \"fieldID\": \"status\",\n"
                            + "    \"fieldName\": \"Status\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"dyn_highlight\": {\n"
                            + "    \"fieldID\": \"dyn_highlight\",\n"
                            + "    \"fieldName\": \"Highlight-Colors\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_Color\",\n"
                            + "    \"classificationContent\": null\n" + "  }\n"
                            + "}")) }),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/classifyAttributes/detailInformation</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n" + "\n" + "</body>\n"
                            + "</html>")),
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/classifyAttributes/detailInformation\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                    + "- an internal error occured while getting the result", content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = { @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n"
                                    + "<head>\n"
                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                    + "<title>Error 404 Example error message</title>\n"
                                    + "</head>\n"
                                    + "<body><h2>HTTP ERROR 404 Example error message</h2>\n"
                                    + "<table>\n"
                                    + "<tr><th>URI:</th><td>/api/classifyAttributes/detailInformation</td></tr>\n"
                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                    + "<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n"
                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                    + "</table>\n" + "\n" + "</body>\n"
                                    + "</html>") }),
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n"
                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                    + "  \"message\": \"Example error message\",\n"
                                    + "  \"url\": \"/api/classifyAttributes/detailInformation\",\n"
                                    + "  \"status\": \"404\"\n"
                                    + "}")) }) }) @RequestMapping(value = "/classifyAttributes/detailInformation", method = RequestMethod.GET) @ResponseStatus(HttpStatus.OK) @ResponseBody public Map<String, EcoDMSClassifyField> getClassifyAttributesFullInformation()
            throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Map<String, EcoDMSClassifyField> retval = new HashMap<String, EcoDMSClassifyField>();
        try {
            apiHandler = logincheck();
            Map<String, EcoDMSClassifyField> allinfo = apiHandler.getClassifyAttributes();
            retval.putAll(allinfo);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }
}
