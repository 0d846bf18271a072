package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;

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

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
	
	/**
	 * Archive a document in the inbox
	 * 
	 * @param id
	 * @param archiveId
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "moveInboxFileToArchive", description = """
			The document is archived via this request with the associated ID, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\
			""", parameters = {
			@Parameter(name = "id", required = true, description = "Unique ID of inbox document. ", in = ParameterIn.PATH, example = "683601"),
			@Parameter(name = "archiveId", required = false, description = """
					This ID can be used if several ecoDMS archives exist on one ecoDMS server. \
					Existing archives can be queried with [/api/archives](#/eco-dms-rest-controller/archives). \
					""", in = ParameterIn.PATH, example = "1") }, responses = {
							@ApiResponse(responseCode = "201", description = "Unique docId of archived document.", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "integer", format = "int64"), examples = {
									@ExampleObject(name = "Example response", summary = "Example response", description = "Example response for a docId. ", value = """
											120""") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
											<html>
											<head>
											<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
											<title>Error 401 Unauthorized</title>
											</head>
											<body><h2>HTTP ERROR 401 Unauthorized</h2>
											<table>
											<tr><th>URI:</th><td>/api/moveInboxFileToArchive/683601</td></tr>
											<tr><th>STATUS:</th><td>401</td></tr>
											<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
											<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
											</table>

											</body>
											</html>"""), mediaType = MediaType.ALL_VALUE),
									@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
											{
											  "servlet": "ecoDMS Api Service",
											  "message": "Unauthorized",
											  "url": "/api/moveInboxFileToArchive/683601",
											  "status": "401"
											}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
							@ApiResponse(responseCode = "404", description = """
									This response is returned if
									- the API user does not have permission to use the inbox (role *ecoICELogon*)
									- an internal error occured while moving the file to the archive""", content = {
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), mediaType = MediaType.ALL_VALUE, examples = {
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															<html>
															<head>
															<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
															<title>Error 404 de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</title>
															</head>
															<body><h2>HTTP ERROR 404 de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</h2>
															<table>
															<tr><th>URI:</th><td>/api/moveInboxFileToArchive/683601</td></tr>
															<tr><th>STATUS:</th><td>404</td></tr>
															<tr><th>MESSAGE:</th><td>de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</td></tr>
															<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
															</table>
															
															</body>
															</html>""") }),
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE, examples = {
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!",
															  "url": "/api/moveInboxFileToArchive/683601",
															  "status": "404"
															}""") }) }) })
	@ResponseStatus(value = HttpStatus.CREATED)
	@RequestMapping(value = { "/moveInboxFileToArchive/{id}", "/moveInboxFileToArchive/{id}/{archiveId}" }, method = {
			RequestMethod.GET })
	@ResponseBody
	public Long moveInboxFileToArchive(@PathVariable(name = "id", required = true) Long id,
			@PathVariable(name = "archiveId", required = false) Optional<Integer> archiveId) throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();
			return apiHandler.moveInboxFileToArchive(id, archiveId.orElse(null));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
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

	}

	/**
	 * Upload a document to the ecoDMS inbox
	 * 
	 * @param multipartFile
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "uploadFileToInbox", description = """
			This command is used to copy a document (PDF file) to the inbox. An ID is returned in the response.\s

			**This ID is required for further processing of the document, see e.g. [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications).**

			Example call with rights: ``` http://localhost:8180/api/uploadFileToInbox?rights=r_ecodms&rights=r_myuser ```""", responses = {
					@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = """
							After the upload process, the ID is assigned automatically to the inbox document. \
							This is the ID of the newly added document.""", type = "integer", format = "int64", example = "683601"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 401 Unauthorized</title>
									</head>
									<body><h2>HTTP ERROR 401 Unauthorized</h2>
									<table>
									<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
									<tr><th>STATUS:</th><td>401</td></tr>
									<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>

									</body>
									</html>"""), mediaType = MediaType.ALL_VALUE),
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									{
									  "servlet": "ecoDMS Api Service",
									  "message": "Unauthorized",
									  "url": "/api/uploadFileToInbox",
									  "status": "401"
									}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
					@ApiResponse(responseCode = "404", description = """
							This response is returned if
							- the parameter *file* is empty
							- the file is not a PDF file
							- the API user does not have permission to use the inbox (role *ecoICELogon*)
							- an internal error occured while uploading/adding the file(s)""", content = {
									@Content(schema = @Schema(description = "Standard error response format.", type = "object"), mediaType = MediaType.ALL_VALUE, examples = {
											@ExampleObject(name = "only pdf", summary = "No PDF format", description = """
													Error message for an invalid file format. \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 Only PDF Format allowed.</title>
													</head>
													<body><h2>HTTP ERROR 404 Only PDF Format allowed.</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>Only PDF Format allowed.</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>"""),
											@ExampleObject(name = "no file", summary = "Missing file", description = """
													Error message for missing file parameter. \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>
													</head>
													<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>"""),
											@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
													Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 User is not permitted to exceute the action!</title>
													</head>
													<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>""") }),
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE, examples = {
													@ExampleObject(name = "only pdf", summary = "No PDF format", description = """
															Error message for an invalid file format. \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "Only PDF Format allowed.",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}"""),
													@ExampleObject(name = "no file", summary = "Missing file", description = """
															Error message for missing file parameter. \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "Nothing to write to upload file!! MulitpartFile is NULL!!",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}"""),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "User is not permitted to exceute the action!",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}""") }) }) })
	@RequestMapping(value = { "/uploadFileToInbox" }, method = { RequestMethod.POST }, consumes = {
			MediaType.MULTIPART_FORM_DATA_VALUE })
	@ResponseStatus(value = HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFileToInbox(@Parameter(name = "file", description = """
			This is the file you want to upload to the ecoDMS inbox. \
			The filestream is transmitted in the HTTP body of the request message to the API REST Service.

			**Only PDF files are allowed!**""") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@Parameter(name = "rights", in = ParameterIn.QUERY, array = @ArraySchema(schema = @Schema(type = "string")), description = """
					Optional rights for the document. \
					If defined, only these users can see the document in the inbox. \
					If empty, the user role of the logged in API user is set. \
					""", required = false) @RequestParam(name = "rights", required = false) Optional<List<String>> rights)
			throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		Long docID = null;
		File inputFile = null;
		File uploadTempDir = null;
		apiHandler = logincheck();
		if (multipartFile != null && !multipartFile.isEmpty()) {
			if (!multipartFile.getContentType().equalsIgnoreCase(MediaType.APPLICATION_PDF_VALUE)) {
				throw new EcoDMSRestException("Only PDF Format allowed.");
			}

			try {
				uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
				logger.debug(
						String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));

				inputFile = multipartToFile(multipartFile, uploadTempDir);
				logger.debug(String.format("ContentType: %s; original FileName: %s", multipartFile.getContentType(), inputFile.getName()));
				List<String> userRights = null;
				if (rights.isPresent()) {
					apiHandler.checkRoles(rights.get());
					userRights = rights.get();
				}
				docID = apiHandler.uploadFileToInbox(inputFile, userRights);
				FileUtils.deleteQuietly(inputFile);
				inputFile = null;
				logger.debug(String.format("Upload OK docid: %s", docID));
				return docID;
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new EcoDMSRestException(ex);
			} finally {
				try {
					if (apiHandler != null) {
						ecoapi_apiAccessPool.releaseTarget(apiHandler);
					}
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new EcoDMSRestException(e);
				}
				if (uploadTempDir != null) {
					FileUtils.deleteQuietly(uploadTempDir);
				}
				apiHandler = null;

			}

		}
		throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
	}

	/**
	 * Search for matching templates for a document file.
	 * 
	 * @param multipartFile
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "getTemplateForFile", description = """
			This call lists all templates (including classifications) that would be recognised for a selected file. *Mind that values to fill for a form template are not dynamically filled - the initial values in the template are returned for classify attributes.* \
			For form template processing, see [/api/getClassificationWithTemplateRecognition](#/eco-dms-rest-controller/getClassificationWithTemplateRecognition)""", responses = {
					@ApiResponse(responseCode = "201", description = "Recognised templates for the file or empty list if no template would be applied. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = ecoDMSTemplate.class)))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 401 Unauthorized</title>
									</head>
									<body><h2>HTTP ERROR 401 Unauthorized</h2>
									<table>
									<tr><th>URI:</th><td>/api/getTemplateForFile</td></tr>
									<tr><th>STATUS:</th><td>401</td></tr>
									<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>

									</body>
									</html>"""), mediaType = MediaType.ALL_VALUE),
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									{
									  "servlet": "ecoDMS Api Service",
									  "message": "Unauthorized",
									  "url": "/api/getTemplateForFile",
									  "status": "401"
									}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
					@ApiResponse(responseCode = "404", description = """
							This response is returned if
							- the parameter *file* is empty
							- an internal error occured while uploading/archiving the file""", content = {
									@Content(schema = @Schema(description = "Standard error response format.", type = "object", example = """
											<html>
											<head>
											<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
											<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>
											</head>
											<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>
											<table>
											<tr><th>URI:</th><td>/api/getTemplateForFile</td></tr>
											<tr><th>STATUS:</th><td>404</td></tr>
											<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>
											<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
											</table>
											
											</body>
											</html>"""), mediaType = MediaType.ALL_VALUE),
									@Content(schema = @Schema(description = "Standard error response format.", type = "object", example = """
											{
											  "servlet": "ecoDMS Api Service",
											  "message": "Nothing to write to upload file!! MulitpartFile is NULL!!",
											  "url": "/api/getTemplateForFile",
											  "status": "404"
											}"""), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE) }) })
	@RequestMapping(value = { "/getTemplateForFile" }, method = { RequestMethod.POST }, consumes = {
			MediaType.MULTIPART_FORM_DATA_VALUE })
	@ResponseStatus(value = HttpStatus.CREATED)
	@ResponseBody
	public List<ecoDMSTemplate> getTemplateForFile(@Parameter(name = "file", description = """
			File to check. \
			The filestream is transmitted in the HTTP body of the request message to the API REST Service.""") @RequestParam(name = "file", required = true) MultipartFile multipartFile)
			throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		if (multipartFile != null && !multipartFile.isEmpty()) {

			try {
				File uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();

				apiHandler = logincheck();
				return apiHandler.getTemplateForFile(multipartToFile(multipartFile, uploadTempDir));
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new EcoDMSRestException(ex);
			} finally {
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

		}
		throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
	}
}
