package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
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
@RequestMapping("/api")
public class EcoDMSRestController implements 
ApplicationContextAware, EcoDMSRestControllerConstants {
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
	
	@Operation(
			operationId = "getClassificationForTemplate",
			description = 
				  "This call get the classification for the given template name for the selected file or docId/version as well as the defined role permissions. If the detected template is a form template, the dynamic values defined in the form template are applied to the corresponding classify attributes. Only classify attributes, that were checked in the template (and additionally the attribute ``` mainfolder ``` with value ``` -1 ```) are listed. ``` docId ``` and ``` clDocId ``` in the EcoDMSDocumentInformation always have the value ``` -1 ``` since no document was archived yet. \n\nExample call with docId and versionId: ``` http://localhost:8180/api/getClassificationForTemplate?docId=1&versionId=1 ```",
				parameters = {
				@Parameter(
					name="docId",
					required = false,
					description = "Unique ID of the document for which the template classifications should be returned. *Mind that this value must not be filled, if multipartFile was set and is required if no file is set.*",
						content = {},
						in = ParameterIn.QUERY,
						example="1"),
				@Parameter(
							name="versionId",
							required = false,
							description="Version number of the document for which the template classifications should be returned. If multipartFile was set, this value is ignored. It is only used in combination with docId. ",
							content = {},
							in = ParameterIn.QUERY)
			},
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "If no templates were recognised for the document, an empty map is returned. Otherwise, the result map is filled with key = name of template and value = EcoDMSDocumentInformation object with the corresponding classify attributes. ",
							content = @Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @Schema(
										type = "object",
										implementation = EcoDMSDocumentInformation.class
									),
								examples = {
										@ExampleObject (
												description = "Result example, assuming that one template was found.",
												name = "One template found",
												summary = "One template found",
												value =
														"{\n"
														+ "  \"Invoice template\": {\n"
														+ "    \"docId\": -1,\n"
														+ "    \"clDocId\": -1,\n"
														+ "    \"archiveName\": \"1\",\n"
														+ "    \"classifyAttributes\": {\n"
														+ "      \"docart\": \"0\",\n"
														+ "      \"folder\": \"0\",\n"
														+ "      \"cdate\": \"2021-02-17\",\n"
														+ "      \"bemerkung\": \"Example invoice #123456\",\n"
														+ "      \"mainfolder\": \"-1\",\n"
														+ "      \"status\": \"1\"\n"
														+ "    },\n"
														+ "    \"editRoles\": [\n"
														+ "      \"r_ecodms\"\n"
														+ "    ],\n"
														+ "    \"readRoles\": [\n"
														+ "      \"ecoSIMSUSER\"\n"
														+ "    ]\n"
														+ "  }\n"
														+ "}"
												),
										@ExampleObject (
												description = "Example for empty result (no template was found). ",
												name = "Empty",
												summary = "Empty",
												value = "{}"
												)
								})),
					@ApiResponse(
							responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
											@Content (
												mediaType = "*/*",
												schema = @Schema(
														type = "object",
														description = "Standard response format for no authorization.",
														example =
																"<html>\n"
																+ "<head>\n"
																+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																+ "<title>Error 401 Unauthorized</title>\n"
																+ "</head>\n"
																+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
																+ "<table>\n"
																+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
																+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
																+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																+ "</table>\n"
																+ "\n"
																+ "</body>\n"
																+ "</html>"
													)),
											@Content (
													mediaType = MediaType.APPLICATION_JSON_VALUE,
													encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example =
																	"{\n"
																	+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																	+ "  \"message\": \"Unauthorized\",\n"
																	+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																	+ "  \"status\": \"401\"\n"
																	+ "}"
														))
											}),
					@ApiResponse(
							responseCode = "404",
							description = "This response is returned if\n- the parameter *file* and the parameter *docId* are filled\n- the parameter *file* and the parameter *docId* are empty\n- the parameter *versionId* was filled and this version was not found for the defined *docId*\n- the logged in API user has no permission to view the document with the defined *docId*\n- an internal error occured while determining template classifications",
							content = {
											@Content (
												mediaType = "*/*",
												schema = @Schema(
														type = "object",
														description = "Standard error response format."
												),
												examples = {
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ",
																summary = "File and docId filled",
																name = "File and docId filled",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ",
																name = "File and docId empty",
																summary = "File and docId empty",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ",
																name = "Version not found",
																summary = "Version not found",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ",
																name = "No permission",
																summary = "No permission",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															)
												}),
											@Content (
												mediaType = MediaType.APPLICATION_JSON_VALUE,
												encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
												schema = @Schema(
														type = "object",
														description = "Standard error response format."
												),
												examples = {
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ",
																summary = "File and docId filled",
																name = "File and docId filled",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															),
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ",
																name = "File and docId empty",
																summary = "File and docId empty",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															),
														@ExampleObject (
																	description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ",
																	name = "Version not found",
																	summary = "Version not found",
																	value =
																			"{\n"
																			+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																			+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found\",\n"
																			+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																			+ "  \"status\": \"404\"\n"
																			+ "}"
																),
														@ExampleObject (
																description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ",
																name = "No permission",
																summary = "No permission",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															)
												})
										})
					}
			)
	/**
	 * This call get the classification for the given template name. 
	 * @param templateName the name of the template to be recognized
	 * @param multipartFile in addition to {@code docId}
	 * @param docId in addition to {@code multipartFile}
	 * @param versionId if the versionId is defined, the classification is done using 
	 * the `docId` combined with this `versionId`; if this argument is null, the classification 
	 * of the latest version is used; if the `multipartFile` was provided, this information is
	 * ignored 
	 * @return the classification map with arguments as well as the defined role permissions; 
	 * on success this map has at least one key/value pair; while key=template name
	 * @throws EcoDMSRestException 
	 */
	@RequestMapping (
			value ="/getClassificationForTemplate"	,
			method = RequestMethod.POST,
			consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseBody
	public Map<String, EcoDMSDocumentInformation> getClassificationForTemplate(
			String templateName,
			@Parameter(
					name="multipartFile",
					description = "File, for which classification should be determined. This file is required, if docId was not defined "
								+ "and must not be set if docId was defined."
								+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service."
					)
				@RequestParam(name="multipartFile", required=false) 
				Optional<MultipartFile> multipartFile,
			Optional<Long> docId,
			Optional<Long> versionId) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		File uploadTmp = null;
		
		try {
			
			apiHandler = logincheck();
			
			if (multipartFile.isPresent() && docId.isPresent()) {
				throw new EcoDMSException("please define file OR docid");
			}
			
			if (!multipartFile.isPresent() || (multipartFile.isPresent() && multipartFile.get().isEmpty())) {
				if (!docId.isPresent()) {
					throw new EcoDMSException("docid or file required");
				}
				
				EcoDocFile file = null;
				try {
					if (versionId.isPresent()) {
						file = apiHandler.downloadVersionPDF(docId.get(), versionId.get(), -1L);
					} else {
						file = apiHandler.download(docId.get(), -1L);
					}
					return apiHandler.getClassificationForTemplate(templateName, file.getDocumentFile());
				} finally {
					if (file != null) {
						FileUtils.deleteQuietly(file.getDocumentFile());
					}
				}
			}
			
			return
					apiHandler.getClassificationForTemplate(
							templateName,
							uploadTmp = multipartToFile(
											multipartFile.get(),
											Files.createTempDirectory("uploadFileWithPdf_").toFile()));

			} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
			
		} finally {
			if (uploadTmp != null) {
				try {
					FileUtils.forceDelete(uploadTmp);
				} catch (IOException e) {}
			}
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new EcoDMSRestException(e);
			}
			apiHandler=null;
		}
	}
	
	@Operation(
			operationId = "uploadFileWithPdf",
			description = "This function transfers a new file and the associated PDF to ecoDMS. "
						+ "You can save a PDF file, for example, with the ecoDMS PDF/A printer or with an ecoDMS Office plugin. "
						+ "The document ID of the archived document is returned as the result. "
						+ "Once the document has been archived, it can be classified using [/api/classifyDocument](#/eco-dms-rest-controller/classifyDocument).",
		parameters = {
			@Parameter(
				name="versionControlled",
				description = "This command shows whether this is a versioned document.\n"
							+ "\n"
							+ "- ``` false ```: For a non-versioned document.\n"
							+ "- ``` true ```: For a versioned document.",
				required = true,
				in = ParameterIn.PATH,
				example = "true")
		},
		responses = {
				@ApiResponse(
						responseCode = "201",
						description = "The files were uploaded successfully. ",
						content = @Content(
							mediaType = MediaType.APPLICATION_JSON_VALUE,
							encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
							schema = @Schema(
									type = "integer",
									format = "int64",
									description = "After the archiving process, the DocID is assigned automatically and consecutively to each archived document. This is the ID of the newly archived document.",
									example = "10"
								))),
				@ApiResponse(
						responseCode = "401",
						description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = {
								@Content (
									mediaType = "*/*",
									schema = @Schema(
											type = "object",
											description = "Standard response format for no authorization.",
											example =
													"<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 401 Unauthorized</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/uploadFileWithPdf/true</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
													+ "</table>\n"
													+ "\n"
													+ "</body>\n"
													+ "</html>"
										)),
								@Content (
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(
											type = "object",
											description = "Standard response format for no authorization.",
											example =
													"{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"Unauthorized\",\n"
													+ "  \"url\": \"/api/uploadFileWithPdf/true\",\n"
													+ "  \"status\": \"401\"\n"
													+ "}"
										)),
								}),
				@ApiResponse(
						responseCode = "404",
						description = "This response is returned if\n- the parameter *file* is empty\n- an internal error occured while uploading/archiving the file(s)",
						content = {
								@Content (
									mediaType = "*/*",
									schema = @Schema(
											type = "object",
											description = "Standard error response format.",
											example =
													"<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/uploadFileWithPdf/true</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
													+ "</table>\n"
													+ "\n"
													+ "</body>\n"
													+ "</html>"
									)),
								@Content (
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(
											type = "object",
											description = "Standard error response format.",
											example =
													"{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n"
													+ "  \"url\": \"/api/uploadFileWithPdf/true\",\n"
													+ "  \"status\": \"404\"\n"
													+ "}"
									))
								})	
			}
			)
	/**
	 * This function transfers a new file and the associated PDF to ecoDMS. You can save a PDF 
	 * file, for example, with the eco DMS PDF/A printer or with an eco DMS Office plugin. 
	 * The document ID of the archived document is returned as the result.
	 * Once the document has been archived, it can be classified using /api/classifyDocument.
	 * 
	 * @param multipartFile the transferred file, in which the document content is located
	 * @param pdfFile likewise the transferred PDF/A file, corresponding to the document content
	 * @param versionControlled defines whether the document should be versionized (true) or not (false)
	 * @return the document ID of the corresponding uploaded document
	 * @throws EcoDMSRestException 
	 */
	@RequestMapping (
			value ="/uploadFileWithPdf/{versionControlled}"	,
			method = RequestMethod.POST,
			consumes = MediaType.MULTIPART_FORM_DATA_VALUE
		)
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFile(@Parameter(name="file", description = "This is the file you want to save in ecoDMS. "
						+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service.")
				@RequestParam(name="file", required=true) MultipartFile multipartFile,
				@Parameter(name="pdfFile", description = "This is the file which is displayed in ecoDMS as default document (e.g. PDF).")
				@RequestParam(required=false, name="pdfFile") 
				MultipartFile pdfFile,
				@PathVariable("versionControlled")
				boolean versionControlled) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		
		Long docID = null;
		File inputFile = null;
		File inputPdfFile = null;
		File uploadTempDir = null;
		
		apiHandler=logincheck();
			
		if (multipartFile==null || multipartFile.isEmpty()) {
			// hand the pooled api handler back before rejecting the request
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}
		try {
			uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
			logger.debug(String.format(
					"##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));
				
			inputFile = multipartToFile(multipartFile, uploadTempDir);
			logger.debug(String.format("ContentType: %s; original FileName: %s", multipartFile.getContentType(), inputFile.getName()));
			
			if(pdfFile != null && pdfFile.getSize()>0) {
				logger.debug(String.format(
						"##### REST Controller has also got a PDF-File. ByteSize: %d", pdfFile.getBytes().length));
				inputPdfFile = multipartToFile(pdfFile, uploadTempDir);
				logger.debug(String.format("ContentType: %s; OrigianalFileName: %s", pdfFile.getContentType(), inputPdfFile.getName()));
			}
			
			docID = apiHandler.uploadFileToArchive(inputFile, inputPdfFile, versionControlled);
			
			FileUtils.deleteQuietly(inputFile);
			if (pdfFile != null) {
				FileUtils.deleteQuietly(inputPdfFile);
			}
			inputFile=null;
			
			logger.debug(String.format("Upload OK docid: %s", docID));
		
		} catch (Exception ex) {
			logger.error(ex.getMessage(),ex);
			throw new EcoDMSRestException(ex);
		
		} finally {
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new EcoDMSRestException(e);
			}
			if (uploadTempDir != null) {
				FileUtils.deleteQuietly(uploadTempDir); 
			}
			apiHandler=null;
		}
		return docID;
	}

}
