package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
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
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	/**
	 * <h3>classifyInboxDocument</h3><p>
	 * With this call, the following can be accomplished: <p>
	 * - create a first-time classification for a new inbox document <p>
	 * - update an existing classification of an inbox document <p>
	 * - create additional (multiple) classifications for an inbox document 
	 *
	 * @param ecoDocInfo
	 *            EcoDMSDocumentInformation object with classify and permission information. <p>
	 *			<p>The following attributes in the object can be omitted: <p>
	 *			- ```archiveName``` (connected archive will be used)<p>
	 *			<p>
	 *			<h3>docId</h3><p>
	 *			Unique ID of an inbox document, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox). <p>
	 *			<p>
	 *			<h3>clDocId</h3><p>
	 *			For a first-time classification of an inbox document, the
	 *			value ```-1``` is used. This can be checked with call
	 *			[/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). If the call
	 *			only returns one result with ```clDocId``` set to ```-1```, this is the first classification. This call
	 *			then returns an unique ```clDocId```. <p>
	 *			<p>
	 *			For additional (multiple) classifications, the value ```-1```
	 *			is also used (multiple classification results or one result
	 *			with another ```clDocId``` value). <p> 
	 *			<p>
	 *			If an already saved inbox document classification should be updated,
	 *			use the unique ```clDocId``` returned in this call or in the inbox classification result. <p>
	 * 			<p>
	 * 			<h3>Classify attributes</h3><p>
	 *			The same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map. <p>
	 *			It is recommended to call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications) for the corresponding ```docId``` and adapt the classify attributes of the result. <p>
	 *			<p>
	 *			These classify attributes may be omitted (will be filled automatically): <p>
	 *			- ```docid``` <p>
	 *			- ```changeid``` <p>
	 *			- ```revision``` <p>
	 *			- ```rechte``` <p>
	 *			- ```mainfolder``` <p>
	 *			- ```dyn_highlight``` <p>
	 *			- ```ctimestamp``` (only for new classifications, it must be filled for updates) <p>
	 *			<p>
	 *			For a classification update (assigned ```clDocId``` value), use the same value for ```ctimestamp``` as returned in [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). <p>
	 *			<p>
	 *			If ```cdate``` is empty, the current date is used. <p>
	 *			<p>
	 *			If certain classification attributes are required for the given document type, the value of these attributes must be filled. <p>
	 *			These document type settings can be checked with [/api/typeClassifications](#/eco-dms-rest-controller/typeClassifications). <p>
	 *
	 *
	 * @return
	 * 			```clDocId``` of the inbox classification.
	 *
	 * @throws EcoDMSRestException
	 *             is thrown if an error occurs
	 */
	@Operation(
			operationId = "classifyInboxDocument",
			description = "With this call, the following can be accomplished:\n" +
					"- create a first-time classification for a new inbox document\n" +
					"- update an existing classification of an inbox document\n" +
					"- create additional (multiple) classifications for an inbox document",
			requestBody = @RequestBody(
					required = true,
					description =
							"EcoDMSDocumentInformation object with classify and permission information.\n\n" +
									"The following attributes in the object can be omitted:\n" +
									"- ``` archiveName ``` (connected archive will be used)\n\n\n" +
									"<h3>docId</h3>\n" +
									"Unique ID of an inbox document, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\n\n\n" +
									"<h3>clDocId</h3>\n" +
									"For a first-time classification of an inbox document, the value ``` -1 ``` is used. This can be checked with call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). If the call only returns one result with ``` clDocId ``` set to ``` -1 ```, this is the first classification. This call then returns an unique ``` clDocId ```.\n\n" +
									"For additional (multiple) classifications, the value ``` -1 ``` is also used (multiple classification results or one result with another ``` clDocId ``` value). \n\n" +
									"If an already saved inbox document classification should be updated, use the unique ``` clDocId ``` returned in this call or in the inbox classification result.\n\n\n" +
									"<h3>Classify attributes</h3>\n" +
									"The same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map.\n" +
									"It is recommended to call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications) for the corresponding ``` docId ``` and adapt the classify attributes of the result.\n\n" +
									"These classify attributes may be omitted (will be filled automatically):\n" +
									"- ``` docid ```\n" +
									"- ``` changeid ```\n" +
									"- ``` revision ```\n" +
									"- ``` rechte ```\n" +
									"- ``` mainfolder ```\n" +
									"- ``` dyn_highlight ```\n" +
									"- ``` ctimestamp ``` (only for new classifications, it must be filled for updates)\n\n" +
									"For a classification update (assigned ``` clDocId ``` value), use the same value for ``` ctimestamp ``` as returned in [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). \n\n" +
									"If ``` cdate ``` is empty, the current date is used. \n\n" +
									"If certain classification attributes are required for the given document type, the value of these attributes must be filled. \n" +
									"These document type settings can be checked with [/api/typeClassifications](#/eco-dms-rest-controller/typeClassifications). ",
					content = @Content(
							mediaType = "application/json",
							encoding = @Encoding(contentType = "application/json"),
							schema = @Schema(
									implementation = EcoDMSDocumentInformation.class
							),
							examples = {
									@ExampleObject(
											name = "First-time or multiple classification",
											summary = "First-time or multiple classification",
											description = "Example for first-time or additional (multiple) classification for inbox document with ID ``` 683601 ```. ",
											value = "  {\n" +
													"    \"docId\": 683601,\n" +
													"    \"clDocId\": -1,\n" +
													"    \"classifyAttributes\": {\n" +
													"      \"docart\": \"1\",\n" +
													"      \"defdate\": \"\",\n" +
													"      \"folder\": \"1.4\",\n" +
													"      \"cdate\": \"\",\n" +
													"      \"bemerkung\": \"Inbox invoice classification\"\n" +
													"    },\n" +
													"    \"editRoles\": [\n" +
													"      \"r_ecodms\"\n" +
													"    ],\n" +
													"    \"readRoles\": [\n" +
													"      \"ecoSIMSUSER\"\n" +
													"    ]\n" +
													"  }"
									),
									@ExampleObject(
											name = "Inbox classification update",
											summary = "Inbox classification update",
											description = "Example for a classification update for inbox document with ID ``` 683601 ```. ",
											value = "  {\n" +
													"    \"docId\": 683601,\n" +
													"    \"clDocId\": 530,\n" +
													"    \"classifyAttributes\": {\n" +
													"      \"docart\": \"5\",\n" +
													"      \"defdate\": \"\",\n" +
													"      \"folder\": \"1.2\",\n" +
													"      \"cdate\": \"\",\n" +
													"      \"bemerkung\": \"Inbox invoice classification update\",\n" +
													"\t\t \"ctimestamp\": \"2024-04-04 14:04:44\",\n" +
													"      \"status\": \"4\"\n" +
													"    },\n" +
													"    \"editRoles\": [\n" +
													"      \"r_ecodms\"\n" +
													"    ],\n" +
													"    \"readRoles\": [\n" +
													"      \"ecoSIMSUSER\"\n" +
													"    ]\n" +
													"  }"
									)
							}
					)
			),
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "The classification was successfully created/added/updated for the inbox document. ",
							content = @Content(
									mediaType = "application/json",
									encoding = @Encoding(contentType = "application/json"),
									schema = @Schema(
											description = "Unique ``` clDocID ``` for the inbox document classification. ",
											type = "integer",
											format = "int64",
											example = "530"
									)
							)
					),
					@ApiResponse(
							responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(
													description = "Standard response format for no authorization.",
													type = "object",
													example = """
															<html>
															<head>
															<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
															<title>Error 401 Unauthorized</title>
															</head>
															<body><h2>HTTP ERROR 401 Unauthorized</h2>
															<table>
															<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
															<tr><th>STATUS:</th><td>401</td></tr>
															<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
															<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
															</table>

															</body>
															</html>"""
											)
									),
									@Content(
											mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											schema = @Schema(
													description = "Standard response format for no authorization.",
													type = "object",
													example = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "Unauthorized",
															  "url": "/api/classifyInboxDocument",
															  "status": "401"
															}"""
											)
									)
							}
					),
					@ApiResponse(
							responseCode = "404",
							description =
									"This response is returned if\n" +
											"- the request is empty\n" +
											"- *docId* in the request is empty\n" +
											"- *classifyAttributes* in the request is empty\n" +
											"- the map contains an invalid number of classify attributes\n" +
											"- the value of a classify attribute is *null* instead of an empty string\n" +
											"- the map contains an invalid classify attribute\n" +
											"- an invalid value was defined for a classify attribute (e.g. a status that does not exist)\n" +
											"- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n" +
											"- one or more roles defined in *editRoles* and/or *readRoles* was not found\n" +
											"- a classify attribute was defined as required for the document type but the value is empty\n" +
											"- no classification or inbox document was found for *docId* and/or *clDocId*\n" +
											"- the API user does not have permission to view the document\n" +
											"- the API user does not have permission to use the inbox (role *ecoICELogon*)\n" +
											"- the document was edited in the meantime (*ctimestamp* changed)\n" +
											"- a required classify attribute is empty\n" +
											"- status is *2* (resubmission) and defdate is empty\n" +
											"- defdate is filled and status is not *2* (resubmission)\n" +
											"- editRoles and readRoles contain the same role\n" +
											"- an internal error occured while creating/updating/adding an inbox document classification",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
											),
											examples = {
													@ExampleObject(
															name = "Empty",
															summary = "Empty",
															description = "Error message, if the request is empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSDocumentInformation is empty!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if ``` clDocId ``` was not set in the request. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 DocId is not set in DMSDocumentInformation object!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 DocId is not set in DMSDocumentInformation object!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>DocId is not set in DMSDocumentInformation object!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attributes empty",
															summary = "Classify attributes empty",
															description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>ClassifyAttributes are not set in DMSDocumentInformation object!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attributes incomplete",
															summary = "Classify attributes incomplete",
															description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attribute value null",
															summary = "Classify attribute value null",
															description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to set value of: bemerkung</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to set value of: bemerkung</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to set value of: bemerkung</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute",
															summary = "Invalid classify attribute",
															description = "Error message, if the map contains an invalid classify attribute. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 dyn_invalid is not a valid attribute</title>
																	</head>
																	<body><h2>HTTP ERROR 404 dyn_invalid is not a valid attribute</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>dyn_invalid is not a valid attribute</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute value",
															summary = "Invalid classify attribute value",
															description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Invoice is not a valid value for docart</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Invoice is not a valid value for docart</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Invoice is not a valid value for docart</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 User is not permitted to exceute the action!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "role not found",
															summary = "Role not found",
															description = "Error message, if a role was not found. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 The following roles were not found: r_invalid, NonExistingRole</title>
																	</head>
																	<body><h2>HTTP ERROR 404 The following roles were not found: r_invalid, NonExistingRole</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>The following roles were not found: r_invalid, NonExistingRole</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Required value empty",
															summary = "Required value empty",
															description = "Error message, if required field value for a document type was empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Missing mandatory field: bemerkung</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Missing mandatory field: bemerkung</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Missing mandatory field: bemerkung</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Classification not found",
															summary = "Classification not found",
															description = "Error message, if no classification or inbox document for ``` docId ``` and/or ``` clDocId ``` was found. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to update classification. Classification not found.</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to update classification. Classification not found.</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to update classification. Classification not found.</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "No view permission",
															summary = "No view permission",
															description = "Error message, if the API user does not have permission to view the document. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Warning: User does not have required permission to see document [5845].</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [5845].</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [5845].</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "No inbox permission",
															summary = "No inbox permission",
															description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 User is not permitted to exceute the action!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Document edited",
															summary = "Document edited",
															description = "Error message, if the document was edited in the meantime (``` ctimestamp ``` changed). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 The document could not be classified, it was edited in the meantime!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 The document could not be classified, it was edited in the meantime!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>The document could not be classified, it was edited in the meantime!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Required attribute empty",
															summary = "Required attribute empty",
															description = "Error message, if a required classify attribute was not filled. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Attribute status must not be empty!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Attribute status must not be empty!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Attribute status must not be empty!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Defdate empty for resubmission",
															summary = "Defdate empty for resubmission",
															description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Status must not be 2 (resubmission) if defdate is empty!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Status must not be 2 (resubmission) if defdate is empty!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Status must not be 2 (resubmission) if defdate is empty!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Defdate filled for invalid status",
															summary = "Defdate filled for invalid status",
															description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Status must be 2 (resubmission) if defdate is filled!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Status must be 2 (resubmission) if defdate is filled!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Status must be 2 (resubmission) if defdate is filled!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Duplicate role",
															summary = "Duplicate role",
															description = "Error message, if editRoles and readRoles contain the same role. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Duplicate role in edit and read roles: [r_ecodms]</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Duplicate role in edit and read roles: [r_ecodms]</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Duplicate role in edit and read roles: [r_ecodms]</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													)
											}
									),
									@Content(
											mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
											),
											examples = {
													@ExampleObject(
															name = "Empty",
															summary = "Empty",
															description = "Error message, if the request is empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to classify document. EcoDMSDocumentInformation is empty!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if ``` clDocId ``` was not set in the request. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "DocId is not set in DMSDocumentInformation object!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attributes empty",
															summary = "Classify attributes empty",
															description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "ClassifyAttributes are not set in DMSDocumentInformation object!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attributes incomplete",
															summary = "Classify attributes incomplete",
															description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attribute value null",
															summary = "Classify attribute value null",
															description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to set value of: bemerkung",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute",
															summary = "Invalid classify attribute",
															description = "Error message, if the map contains an invalid classify attribute. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "dyn_invalid is not a valid attribute",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute value",
															summary = "Invalid classify attribute value",
															description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Invoice is not a valid value for docart",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "User is not permitted to exceute the action!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "role not found",
															summary = "Role not found",
															description = "Error message, if a role was not found. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "The following roles were not found: r_invalid, NonExistingRole",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Required value empty",
															summary = "Required value empty",
															description = "Error message, if required field value for a document type was empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Missing mandatory field: bemerkung",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Classification not found",
															summary = "Classification not found",
															description = "Error message, if no classification or inbox document for ``` docId ``` and/or ``` clDocId ``` was found. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to update classification. Classification not found.",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "No view permission",
															summary = "No view permission",
															description = "Error message, if the API user does not have permission to view the document. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Warning: User does not have required permission to see document [5845].",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "No inbox permission",
															summary = "No inbox permission",
															description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "User is not permitted to exceute the action!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Document edited",
															summary = "Document edited",
															description = "Error message, if the document was edited in the meantime (``` ctimestamp ``` changed). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "The document could not be classified, it was edited in the meantime!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Required attribute empty",
															summary = "Required attribute empty",
															description = "Error message, if a required classify attribute was not filled. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Attribute status must not be empty!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Defdate empty for resubmission",
															summary = "Defdate empty for resubmission",
															description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Status must not be 2 (resubmission) if defdate is empty!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Defdate filled for invalid status",
															summary = "Defdate filled for invalid status",
															description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Status must be 2 (resubmission) if defdate is filled!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Duplicate role",
															summary = "Duplicate role",
															description = "Error message, if editRoles and readRoles contain the same role. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Duplicate role in edit and read roles: [r_ecodms]",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													)
											}
									)
							}
					)
			}
	)
	@RequestMapping(value = "/classifyInboxDocument", method = RequestMethod.POST)
	public @ResponseBody
	Long classifyInboxDocument(@org.springframework.web.bind.annotation.RequestBody EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		Long retval = null;
		try {
			apiHandler = logincheck();
			if(ecoDocInfo == null) {
				throw new EcoDMSException(String.format("Unable to classify document. EcoDMSDocumentInformation is empty!!"));
			}
			apiHandler.checkRoles(ecoDocInfo.getEditRoles());
			apiHandler.checkRoles(ecoDocInfo.getReadRoles());
			apiHandler.checkDuplicateRoles(ecoDocInfo.getEditRoles(),ecoDocInfo.getReadRoles());
			// clDocId -1 means a new classification, any other value updates an existing one
			retval = apiHandler.classifyInboxDocument(ecoDocInfo,ecoDocInfo.getClDocId().longValue() != -1L);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {

			try {
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}
}
