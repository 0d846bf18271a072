package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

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

/**
 * This controller provides the api calls for working with ecoDMS.
 */
@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
	
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;
	
	//@formatter:off
	@Operation(
			operationId = "linkToDocuments",
			description = "This call adds links between document classifications.\n\nWhen linking documents, any archived files, including their classifications, can be added to a document and combined to form one process. The links are displayed in ecoDMS Client table as expandable sub-entries of the main document. The main entry of each linked document remains as it is. This function is similar to a virtual document clip.\n\nFor example, the necessary ``` clDocId ``` could be determined with [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) or [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo). The currently linked documents to a classification are returned in call [/document/{clDocId}/readLinkedDocuments](#/eco-dms-rest-controller/readLinkedDocuments). Links between document classifications can be removed with [/document/{clDocId}/removeDocumentLink](#/eco-dms-rest-controller/removeDocumentLink). ",
			parameters = {
					@Parameter(
							name = "clDocId",
							description = "Unique ID of a document classification, to which other document classfications should be linked.",
							example = "7",
							required = true,
							in = ParameterIn.PATH
					)					
			}
			,
			requestBody = @RequestBody(
					required = true,
					description = "List of document classification IDs to be linked. The list may also contain already linked IDs, these will be ignored (the links will be maintained).  ", 
					content = {
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									examples = @ExampleObject(
											name = "Request example",
											summary = "Request example",
											description = "In this example, the document classifications 4, 5 and 6 should be linked. ",
											value = "[\n"
													+ "  4,\n"
													+ "  5,\n"
													+ "  6\n"
													+ "]"
											),
									array = @ArraySchema(
											schema = @Schema(type = "integer", format = "int64")
											),
									encoding = {
											@Encoding(
													contentType = MediaType.APPLICATION_JSON_VALUE
													)
											}
									)
							}
					)
			,
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "The document classifications were linked successfully. ",
							content = {
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE ,
											schema = @Schema(
													type = "boolean",
													description = "Always ``` true ``` if the operation was successful. ",
													example = "true"
													),
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
									)
							}
							),
					@ApiResponse(
							responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
									@Content(
											mediaType = MediaType.ALL_VALUE,
											schema = @Schema(
												example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>",
												type = "object",
												description = "Standard response format for no authorization."
												)
										),
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE,
											schema = @Schema(
												example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"401\"\n}",
												type = "object",
												description = "Standard response format for no authorization."
												),
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
										)
									}
							),
					@ApiResponse(
							responseCode = "404",
							description = "This response is returned if\n- the parameter *clDocId* was not set\n- the request is empty\n- the API user does not have permission to view the document classification with the corresponding *clDocId*\n- the API user does not have permission to view one or more document classifications listed in the request\n- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n- the document classification list contains the same *clDocId* as in the path parameter\n- an internal error occured while linking the document classifications",
							content = {
									@Content(
											mediaType = MediaType.ALL_VALUE,
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
													),
											examples = {
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if the classify id is empty. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to link documents. clDocId is null!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to link documents. clDocId is null!!</h2>\n<table>\n<tr><th>URI:</th><td>/document/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to link documents. clDocId is null!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Request empty",
															summary = "Request empty",
															description = "Error message, if the request is empty. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 linkedDokuments is null or Empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 linkedDokuments is null or Empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>linkedDokuments is null or Empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "ClDocId no permission",
															summary = "ClDocId no permission",
															description = "Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Request no permission",
															summary = "Request no permission",
															description = "Error message, if the user does not have permission to view one or more document classifications in the request. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User does not have required permission to see one or all documents [23,68].</title>\n</head>\n<body><h2>HTTP ERROR 404 User does not have required permission to see one or all documents [23,68].</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User does not have required permission to see one or all documents [23,68].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Self link",
															summary = "Self link",
															description = "Error message for an attempt to link a document classification to itself. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Error: A document classification must not be linked to itself.</title>\n</head>\n<body><h2>HTTP ERROR 404 Error: A document classification must not be linked to itself.</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Error: A document classification must not be linked to itself.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													)													
											}
									),
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE,
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
													),
											examples = {
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if the classify id is empty. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to link documents. clDocId is null!!\",\n  \"url\": \"/document/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Request empty",
															summary = "Request empty",
															description = "Error message, if the request is empty. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"linkedDokuments is null or Empty!!\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "ClDocId no permission",
															summary = "ClDocId no permission",
															description = "Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Request no permission",
															summary = "Request no permission",
															description = "Error message, if the user does not have permission to view one or more document classifications in the request. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User does not have required permission to see one or all documents [23,68].\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Self link",
															summary = "Self link",
															description = "Error message for an attempt to link a document classification to itself. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Error: A document classification must not be linked to itself.\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													)													
											},
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
										)
									}
							)
						}
					)
	@RequestMapping(value = "/document/{clDocId}/linkToDocuments", method = {RequestMethod.POST})
	@ResponseBody
	public Boolean addLinkedDocuments(@PathVariable Long clDocId,@org.springframework.web.bind.annotation.RequestBody List<Long> linkedDokuments) throws EcoDMSRestException {
		//@formatter:on
		EcoDMSMiniApi apiHandler = null;
		Boolean retval = null;

		try {
			apiHandler = logincheck();

			if (clDocId == null) {
				throw new EcoDMSException(String.format("Unable to link documents. clDocId is null!!"));
			}

			retval = apiHandler.addLinkedDocuments(clDocId, linkedDokuments);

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
