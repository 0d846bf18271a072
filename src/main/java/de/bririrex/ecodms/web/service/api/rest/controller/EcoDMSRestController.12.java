package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	/* Objectpool for EcoDMSMiniApi Beans for EcoDMSAPIServices */
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	/** Logger for this class */
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	@Operation(operationId = "addVersionWithPdfToDocument", description = "Use this call to add a new version to an already archived document in ecoDMS. The new file is archived with the specified document as a further version in ecoDMS. You need to specify whether you want to fix the current version of the document. If you set \"Fix document\", you cannot add any further versions to this document after archiving.\n"
			+ "\n"
			+ "Example call with all path parameters: ``` http://localhost:8180/api/addVersionToDocument/5/false ```" , 
			parameters = { 
					@Parameter(name = "docId", in = ParameterIn.PATH, example = "5", required = true, description = "Unique ID of document. "), 
					@Parameter(name = "fixed", in = ParameterIn.PATH, example = "false", required = true, description = "If you enable \"Fix document\", you cannot add any further versions to this document after archiving.\n\n- ``` false ```: Do not fix version.\n- ``` true ```: Fix version.")
			},
			responses = { 
			@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", 
					content = {
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(description = "Always ``` true ``` if the operation was successful. ", type = "boolean", example = "true") 
									)
							}
					),
			@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
					content = {
							@Content(
									mediaType = MediaType.ALL_VALUE, 
									schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>") 
									),
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"401\"\n}")
									)
							}
					),
			@ApiResponse(responseCode = "404", description = "This response is returned if\n"
					+ "- the parameter *file* is empty\n"
					+ "- the API user does not have permission to use versioning (role *ecoSIMSVERSIONING*)\n"
					+ "- the API user does not have permission to view the document\n"
					+ "- the API user does not have permission to edit the document\n"
					+ "- an internal error occured while uploading the file/adding the version (e.g. a document is locked by another user, a document does not support versioning, a document with versions is finalized, ...)", 
					content = {
							@Content(
									mediaType = MediaType.ALL_VALUE, 
									schema = @Schema(description = "Standard error response format.", type = "object"), 
									examples = {
											@ExampleObject(
													name = "File empty",
													summary = "File empty", 
													description = "Error message, if parameter ``` file ``` is empty. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No versioning permission",
													summary = "No versioning permission", 
													description = "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No document permission",
													summary = "No document permission", 
													description = "Error message, if the user does not have permission to view the document. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No edit permission",
													summary = "No edit permission", 
													description = "Error message, if the API user does not have permission to edit the document. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to edit document [15].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15].</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/15/true</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											}
									),
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(description = "Standard error response format.", type = "object"),
									examples = {
											@ExampleObject(
													name = "File empty",
													summary = "File empty", 
													description = "Error message, if parameter ``` file ``` is empty. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No versioning permission",
													summary = "No versioning permission", 
													description = "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No document permission",
													summary = "No document permission", 
													description = "Error message, if the user does not have permission to view the document. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No edit permission",
													summary = "No edit permission", 
													description = "Error message, if the API user does not have permission to edit the document. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to edit document [15].\",\n  \"url\": \"/api/addVersionToDocument/15/true\",\n  \"status\": \"404\"\n}"
													),
											}
									),
							}
					),
			})
	@RequestMapping(
			value = "/addVersionToDocument/{docId}/{fixed}", 
			method = RequestMethod.POST,
	        consumes = { MediaType.MULTIPART_FORM_DATA_VALUE }
	        )
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public  boolean  addVersionToDocument(
			@Parameter(name = "file", description = "This is the file you want to add to a new document version in ecoDMS. The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@PathVariable(name = "docId", required = true) Long docId, 
			@PathVariable(name = "fixed", required = true) boolean fixed			
			) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		boolean updateStatus = false;
	    File inputFile = null;
	    File addVersionToDocument = null;

		if (multipartFile == null || multipartFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}
		
		try {
			
			apiHandler = logincheck();

			addVersionToDocument = Files.createTempDirectory("uploadFileWithPdf_").toFile();
			logger.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));

			inputFile = multipartToFile(multipartFile, addVersionToDocument);
			logger.debug(String.format("ContentType: %s; OrigianalFileName: %s", multipartFile.getContentType(), inputFile.getName()));

			updateStatus = apiHandler.addFileVersionToDocument(docId, inputFile, fixed);
			
			FileUtils.deleteQuietly(inputFile);
			inputFile = null;
			
			
			if(updateStatus){
				logger.debug(String.format("New file version has been added to docid: %s", docId));
			}

			
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			if(addVersionToDocument != null){
				FileUtils.deleteQuietly(addVersionToDocument);
			}
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}	
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
			apiHandler = null;
		}
		
		return updateStatus;
	}
	
}
