package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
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
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	/*
	 * Get classification
	 */
	@RequestMapping(value = "/getInboxClassifications/{id}", method = { RequestMethod.GET })
	@ResponseBody
	@Operation(operationId = "getInboxClassifications", description = "The classification and permissions of the document in the inbox can be read via this request with the associated ID, returned in [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\n\n"
			+ "The result data is required for the next steps:\n"
			+ "- [/api/classifyInboxDocument](#/eco-dms-rest-controller/classifyInboxDocument)\n"
			+ "- [/api/moveInboxFileToArchive](#/eco-dms-rest-controller/moveInboxFileToArchive)", parameters = {
					@Parameter(name = "id", description = "Unique ID of an inbox document. ", example = "683601", required = true, in = ParameterIn.PATH) }, responses = {
							@ApiResponse(responseCode = "200", description = "EcoDMSDocumentInformation list with classify- and permission information of an inbox document. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocumentInformation.class)), examples = {
									@ExampleObject(name = "No classification", summary = "No classification", description = "Example for a result for an inbox document, wheras [/api/classifyInboxDocument](#/eco-dms-rest-controller/classifyInboxDocument) was not yet called. ", value = "[\n" + "  {\n"
											+ "    \"docId\": 688350,\n" + "    \"clDocId\": -1,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"0\",\n"
											+ "      \"docid\": \"688350#-1\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"\",\n"
											+ "      \"revision\": \"1.0\",\n"
											+ "      \"rechte\": \"\",\n" + "      \"folder\": \"0\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:19:01\",\n"
											+ "      \"mainfolder\": \"0\",\n" + "      \"status\": \"1\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [],\n" + "    \"readRoles\": []\n" + "  }\n"
											+ "]"),
									@ExampleObject(name = "First classification", summary = "First classification", description = "Example for a result for an inbox document with one classification. ", value = "[\n"
											+ "  {\n" + "    \"docId\": 688350,\n" + "    \"clDocId\": 368,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"3\",\n" + "      \"docid\": \"688350#368\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.1\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"first classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:21:10\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n"
											+ "  }\n" + "]"),
									@ExampleObject(name = "Multiple classifications", summary = "Multiple classifications", description = "Example for a result for an inbox document with multiple classifications. ", value = "[\n"
											+ "  {\n" + "    \"docId\": 688350,\n" + "    \"clDocId\": 368,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"3\",\n" + "      \"docid\": \"688350#368\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.1\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"first classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:21:10\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n"
											+ "  },\n" + "  {\n" + "    \"docId\": 688350,\n"
											+ "    \"clDocId\": 369,\n" + "    \"archiveName\": \"1\",\n"
											+ "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"4\",\n"
											+ "      \"docid\": \"688350#369\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.2\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"multiple classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:22:13\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": []\n" + "  }\n" + "]") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "<html>\n" + "<head>\n"
											+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
											+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
											+ "<table>\n"
											+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
											+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
											+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
											+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n"
											+ "\n" + "</body>\n" + "</html>")),
									@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
											+ "  \"message\": \"Unauthorized\",\n"
											+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
											+ "  \"status\": \"401\"\n" + "}")) }),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the *id* is empty\n"
									+ "- the inbox document was not found\n"
									+ "- the API user does not have permission to view the document\n"
									+ "- the API user does not have permission to use the inbox (role *ecoICELogon*)\n"
									+ "- an internal error occured while getting the result", content = {
											@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get classification. id is empty!!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get classification. id is empty!!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get classification. id is empty!!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "Document not found", summary = "Document not found", description = "Error message, if the inbox document was not found. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get classifTemp. ErrMes: Document not found.</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get classifTemp. ErrMes: Document not found.</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get classifTemp. ErrMes: Document not found.</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No view permission", summary = "No view permission", description = "Error message, if the API user does not have permission to view the document. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Warning: User does not have required permission to see document [5845].</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [5845].</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/5845</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [5845].</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>") }),
											@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get classification. id is empty!!\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "Document not found", summary = "Document not found", description = "Error message, if the inbox document was not found. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get classifTemp. ErrMes: Document not found.\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No view permission", summary = "No view permission", description = "Error message, if the API user does not have permission to view the document. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Warning: User does not have required permission to see document [5845].\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"User is not permitted to exceute the action!\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}") }) }) })
	public List<EcoDMSDocumentInformation> getAllInboxClassification(@PathVariable(name = "id", required = true) Integer id)
			throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		List<EcoDMSDocumentInformation> retval = null;

		try {
			apiHandler = logincheck();
			if (id == null) {
				throw new EcoDMSException(String.format("Unable to get classification. id is empty!!"));
			}
			retval = apiHandler.getInboxClassifications(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

	/*
	 * Get rights
	 */
	@RequestMapping(value = "/getInboxDocumentRights/{id}", method = { RequestMethod.GET })
	@ResponseBody
	@Operation(operationId = "getInboxDocumentRights", description = "The permissions for a document in the inbox can be read via this request with the associated "
			+ "ID, returned in [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox). ", parameters = {
					@Parameter(name = "id", description = "Unique ID of an inbox document. ", example = "683601", required = true, in = ParameterIn.PATH) }, responses = {
							@ApiResponse(responseCode = "200", description = "List with inbox document permissions.", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = String.class)), examples = {
									@ExampleObject(name = "User-, custom- and system roles", summary = "User-, custom- and system roles", description = "Example for a result with user-, custom- and system roles. ", value = "[\n" + " \"r_ecodms\",\n"
											+ " \"Management\",\n" + " \"ecoSIMSCLASSIFY\"\n" + "]") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "<html>\n" + "<head>\n"
											+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
											+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
											+ "<table>\n"
											+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights/683601</td></tr>\n"
											+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
											+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
											+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n"
											+ "\n" + "</body>\n" + "</html>")),
									@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
											+ "  \"message\": \"Unauthorized\",\n"
											+ "  \"url\": \"/api/getInboxDocumentRights/683601\",\n"
											+ "  \"status\": \"401\"\n" + "}")) }),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the *id* is empty\n"
									+ "- the API user does not have permission to use the inbox (role *ecoICELogon*)\n"
									+ "- an internal error occured while getting the result", content = {
											@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get rights. id is empty!!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get rights. id is empty!!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get rights. id is empty!!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>") }),
											@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get rights. id is empty!!\",\n"
															+ "  \"url\": \"/api/getInboxDocumentRights\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"User is not permitted to exceute the action!\",\n"
															+ "  \"url\": \"/api/getInboxDocumentRights/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}") }) }) })
	public List<String> getInboxDocumentRights(@PathVariable(name = "id", required = true) Integer id) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		List<String> retval = null;

		try {
			apiHandler = logincheck();
			if (id == null) {
				throw new EcoDMSException(String.format("Unable to get rights. id is empty!!"));
			}
			retval = apiHandler.getInboxDocumentRights(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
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
