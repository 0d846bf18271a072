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
import java.io.IOException;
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
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	/**
	 * Inject object pool!
	 */
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	/**
	 * Instance of the logger
	 */
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class); // setup logger

	@Operation(operationId = "addVersionWithPdfToDocument", description = ""
			+ "Use this call to add a new version including PDF file to an already archived document in ecoDMS. "
			+ "The new file is archived " + " with the specified document as a further version in ecoDMS. "
			+ "You need to specify whether you want to fix the current version of the document. If you enable "
			+ "\"Fix document\", you cannot add any further versions to this document after archiving.\n\n"
			+ "Example call with all path parameters: "
			+ "``` http://localhost:8180/api/addVersionWithPdfToDocument/5/false ```", parameters = {
					@Parameter(name = "docId", description = ""//
							+ "Unique ID of document. ", required = true, in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "fixed", description = ""//
							+ "If you enable \"Fix document\", you cannot add any further versions to this document after archiving.\n\n"//
							+ "- ``` false ```: Do not fix version.\n"//
							+ "- ``` true ```: Fix version.", required = true, in = ParameterIn.PATH, example = "false") }, responses = {
									@ApiResponse(responseCode = "201", description = ""
											+ "The files were uploaded successfully. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "boolean", example = "true", description = ""
													+ "Always ``` true ``` if the operation was successful. "))),
									@ApiResponse(responseCode = "401", description = ""
											+ "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
													@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", example = ""//
															+ "<html>\n"//
															+ "<head>\n"//
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
															+ "<title>Error 401 Unauthorized</title>\n"//
															+ "</head>\n"//
															+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"//
															+ "<table>\n"//
															+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
															+ "<tr><th>STATUS:</th><td>401</td></tr>\n"//
															+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"//
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
															+ "</table>\n\n"//
															+ "</body>\n"//
															+ "</html>", description = ""
																	+ "Standard response format for no authorization.")),
													@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", example = ""
															+ "{\n"//
															+ "  \"servlet\": \"ecoDMS Api Service\","//
															+ "\n  \"message\": \"Unauthorized\","//
															+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
															+ "\n  \"status\": \"401\""//
															+ "\n}", description = ""
																	+ "Standard response format for no authorization."))
											}),
									@ApiResponse(responseCode = "404", description = ""
											+ "This response is returned if\n"//
											+ "- the parameter *file* is empty\n"//
											+ "- the parameter *pdfFile* is empty\n"//
											+ "- the API user does not have permission to use versioning (role *ecoSIMSVERSIONING*)\n"//
											+ "- the API user does not have permission to view the document\n"//
											+ "- the API user does not have permission to edit the document\n"//
											+ "- an internal error occured while uploading the file(s)/adding the version (e.g. a document is locked by another user, a document does not support versioning, a document with versions is finalized, ...)", content = {
													@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = ""
															+ "Standard error response format."), examples = {
																	@ExampleObject(name = "File empty", summary = "File empty", description = ""
																			+ "Error message, if parameter ``` file ``` is empty. ", value = ""//
																			+ "<html>\n"//
																			+ "<head>\n"//
																			+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																			+ "<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n"//
																			+ "</head>\n"//
																			+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n"//
																			+ "<table>\n"//
																			+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																			+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																			+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n"//
																			+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																			+ "</table>\n\n"//
																			+ "</body>\n"//
																			+ "</html>"),
																	@ExampleObject(name = "PdfFile empty", summary = "PdfFile empty", description = ""
																			+ "Error message, if parameter ``` pdfFile ``` is empty. ", value = ""//
																			+ "<html>\n"//
																			+ "<head>\n"//
																			+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																			+ "<title>Error 404 Nothing to write to upload file!! PdfFile is NULL!!</title>\n"//
																			+ "</head>\n"//
																			+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! PdfFile is NULL!!</h2>\n"//
																			+ "<table>\n"//
																			+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																			+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																			+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! PdfFile is NULL!!</td></tr>\n"//
																			+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																			+ "</table>\n\n"//
																			+ "</body>\n"//
																			+ "</html>"),
																	@ExampleObject(name = "No versioning permission", summary = "No versioning permission", description = ""
																			+ "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", value = ""
																					+ "<html>\n"
																					+ "<head>\n"
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																					+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
																					+ "</head>\n"
																					+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
																					+ "<table>\n"
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																					+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																					+ "</table>\n\n"
																					+ "</body>\n"
																					+ "</html>"),
																	@ExampleObject(name = "No document permission", summary = "No document permission", description = ""
																			+ "Error message, if the user does not have permission to view the document. ", value = ""//
																					+ "<html>\n"//
																					+ "<head>\n"//
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																					+ "<title>Error 404 Permission denied.</title>\n"//
																					+ "</head>\n"//
																					+ "<body><h2>HTTP ERROR 404 Permission denied.</h2>\n"//
																					+ "<table>\n"//
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																					+ "<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n"//
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																					+ "</table>\n\n"//
																					+ "</body>\n"//
																					+ "</html>"),
																	@ExampleObject(name = "No edit permission", summary = "No edit permission", description = ""
																			+ "Error message, if the API user does not have permission to edit the document. ", value = ""
																					+ "<html>\n"
																					+ "<head>\n"
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																					+ "<title>Error 404 Warning: User does not have required permission to edit document [15].</title>\n"
																					+ "</head>\n"
																					+ "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15].</h2>\n"
																					+ "<table>\n"
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/15/true</td></tr>\n"
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																					+ "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15].</td></tr>\n"
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																					+ "</table>\n"
																					+ "\n"
																					+ "</body>\n"
																					+ "</html>") }),
													@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = ""
															+ "Standard error response format."), examples = {
																	@ExampleObject(name = "File empty", summary = "File empty", description = ""
																			+ "Error message, if parameter ``` file ``` is empty. ", value = ""//
																			+ "{\n"//
																			+ "  \"servlet\": \"ecoDMS Api Service\","//
																			+ "\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\","//
																			+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																			+ "\n  \"status\": \"404\""//
																			+ "\n}"),
																	@ExampleObject(name = "PdfFile empty", summary = "PdfFile empty", description = ""
																			+ "Error message, if parameter ``` pdfFile ``` is empty. ", value = ""//
																			+ "{\n"//
																			+ "  \"servlet\": \"ecoDMS Api Service\","//
																			+ "\n  \"message\": \"Nothing to write to upload file!! PdfFile is NULL!!\","//
																			+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																			+ "\n  \"status\": \"404\""//
																			+ "\n}"),
																	@ExampleObject(name = "No versioning permission", summary = "No versioning permission", description = ""
																			+ "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", value = ""
																					+ "{\n"//
																					+ "  \"servlet\": \"ecoDMS Api Service\","//
																					+ "\n  \"message\": \"User is not permitted to exceute the action!\","//
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																					+ "\n  \"status\": \"404\""//
																					+ "\n}"),
																	@ExampleObject(name = "No document permission", summary = "No document permission", description = ""
																			+ "Error message, if the user does not have permission to view the document. ", value = ""//
																					+ "{\n"//
																					+ "  \"servlet\": \"ecoDMS Api Service\","//
																					+ "\n  \"message\": \"Permission denied.\","//
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																					+ "\n  \"status\": \"404\""//
																					+ "\n}"),
																	@ExampleObject(name = "No edit permission", summary = "No edit permission", description = ""
																			+ "Error message, if the API user does not have permission to edit the document. ", value = ""
																					+ "{\n"
																					+ "  \"servlet\": \"ecoDMS Api Service\","
																					+ "\n  \"message\": \"Warning: User does not have required permission to edit document [15].\","
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/15/true\","
																					+ "\n  \"status\": \"404\""
																					+ "\n}") }) }) })
	@RequestMapping(value = "/addVersionWithPdfToDocument/{docId}/{fixed}", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public boolean addVersionWithPdfToDocument(
			@Parameter(name = "file", description = ""
					+ "This is the file you want to add to a new document version in ecoDMS. The filestream is transmitted in the HTTP body "
					+ "of the request message to the API REST Service.") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@Parameter(name = "pdfFile", description = ""
					+ "This is the file which is displayed in ecoDMS as default document (e.g. PDF) for the new version.") @RequestParam(name = "pdfFile", required = true) MultipartFile pdfFile,
			@PathVariable(value = "docId") Long docId, //
			@PathVariable("fixed") boolean fixed) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		boolean updateStatus = false;
		File inputFile = null;
		File versionPdfFile = null;
		File uploadTempDir = null;

		if (multipartFile == null || multipartFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}

		if (pdfFile == null || pdfFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! PdfFile is NULL!!");
		}

		// #### Checks ok, try to archive data...
		try {
			apiHandler = logincheck();
			uploadTempDir = Files.createTempDirectory("addVersionWithPdfToDocument_").toFile();
			logger.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d",
					multipartFile.getBytes().length));
			logger.debug(String.format("##### REST Controller has got Pdf MultipartFile. ByteSize: %d",
					pdfFile.getBytes().length));
			inputFile = multipartToFile(multipartFile, uploadTempDir);
			versionPdfFile = multipartToFile(pdfFile, uploadTempDir);
			logger.debug("ContentType: {} OrigianalFileName: {}", multipartFile.getContentType(), inputFile.getName());
			logger.debug("ContentType: {} PDF-FileName: {}", pdfFile.getContentType(), versionPdfFile.getName());
			// add the new version via the ecoDMS API
			updateStatus = apiHandler.addFileVersionWithPdfToDocument(docId, inputFile, versionPdfFile, fixed);
			FileUtils.deleteQuietly(inputFile);
			FileUtils.deleteQuietly(versionPdfFile);
			inputFile = null;
			if (updateStatus) {
				logger.debug(String.format("New file version has been added to docid: %s", docId));
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			if (uploadTempDir != null) {
				FileUtils.deleteQuietly(uploadTempDir);
			}
			try {
				if (apiHandler != null) {
					this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
			apiHandler = null;
		}

		return updateStatus;
	}

	private File multipartToFile(final MultipartFile multipart, final File tmpDir)
			throws IllegalStateException, IOException {

		// keep only the last path element so the upload stays inside tmpDir
		String originalName = new File(String.valueOf(multipart.getOriginalFilename())).getName();
		File tmpFile = new File(tmpDir + File.separator + originalName);
		// copy file to temp location
		multipart.transferTo(tmpFile);
		return tmpFile;
	}

}
