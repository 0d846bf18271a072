package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.io.FileInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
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

/**
 * REST controller for the ecoDMS API.
 */
@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	private HttpEntity<byte[]> internalDownloadFileVersion(Long docId, Long clDocId, Long version) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		EcoDocFile fileData = null;
		byte[] documentBody = null;
		HttpHeaders header = new HttpHeaders();
		FileInputStream fs = null;
		
		
		Long classifyIdInt = -1L;
		if (clDocId != null) {
			classifyIdInt = clDocId;
		}
		
		try {
			apiHandler = logincheck();
			fileData = apiHandler.downloadVersion(docId, version, classifyIdInt);
			
			if (fileData.getDocumentFile().exists()) {
				fs = new FileInputStream(fileData.getDocumentFile());
				documentBody = IOUtils.toByteArray(fs);
				fs.close();
				FileUtils.deleteQuietly(fileData.getDocumentFile());
				fileData.setDocumentFile(null);
			}

			if (fileData.getDocumentType() != null && !fileData.getDocumentType().isEmpty()) {
				header.setContentType(new MediaType("application", fileData.getDocumentType()));
			} else {
				header.setContentType(new MediaType("application", "octet-stream"));				
			}

			header.set("Content-Disposition", "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
			header.setContentLength(documentBody.length);
			fileData = null;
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
			}
			apiHandler = null;
		}

		return new HttpEntity<byte[]>(documentBody, header);
	}

	/**
	 * @param docId The Document ID of the archived document you are looking for.
	 * @param version The Document Version number of the archived document you are looking for.
	 * 
	 * @return Returns the (document version) file for corresponding document ID.
	 */
	@Operation(operationId = "document_version", description = "This call returns the document file for the given ``` version ``` and ``` docId ``` from the ecoDMS archive. If versions exist and how many versions a document has, can be checked with [/api/document/{docId}/readDocumentVersions](#/eco-dms-rest-controller/readDocumentVersions).\nIf the document version was added with an original file (e.g. [/api/addVersionWithPdfToDocument/{docId}](#/eco-dms-rest-controller/addVersionWithPdfToDocument), an e-invoice, an image, a tiff file, ...), the original file is returned in this call.\nFor documents, that were archived without a version (``` fixed ```), the original file can also be obtained with this call and version number ``` 1 ```.", 
			parameters = { 
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "version", required = true, description = "Version number of document. ", in = ParameterIn.PATH, example = "2")
			}, 
			responses = { 
					@ApiResponse(responseCode = "200", description = "Document version file in ``` application/octet-stream ```format for the corresponding parameters. Name of the result file: ``` {docId}_{version}_{original file name of version document when archiving} ```; Example: ``` 5_2_my_example_invoice_version.pdf ```. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
							content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/version/2</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- *docId* was not found or the API user does not have permission to view the document\n- *version* was not found for the document\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, 
							examples = { 
									@ExampleObject(name = "No docId permission or not found", summary = "No docId permission or not found", description = "Error message, if ``` docId ``` was not found or the API user does not have permission to view the document. ", 
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/500/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"), 
									@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if ``` version ``` was not found for the document. ",
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/version/23</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")
							}, schema = @Schema(description = "Standard error response format.", type = "object"))) })
	@RequestMapping(value = "/document/{docId}/version/{version}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFileVersion(@PathVariable("docId") Long docId, 
			@PathVariable("version") Long version)
			throws EcoDMSRestException {
		return internalDownloadFileVersion(docId, null, version);
	}

	/**
	 * @param docId The Document ID of the archived document you are looking for.
	 * @param clDocId The Classification document ID in ecoDMS client you want to get the file from
	 * @param version The Document Version number of the archived document you are looking for.
	 * 
	 * @return Returns the (document version) file for corresponding document ID.
	 */
	@Operation(operationId = "document_classifyId_version", description = "This call returns the document file version for the given ``` docId ```, ``` clDocId ``` and ``` version ``` from the ecoDMS archive. If versions exist and how many versions a document has, can be checked with [/api/document/{docId}/readDocumentVersions](#/eco-dms-rest-controller/readDocumentVersions).\nIf the document version was added with an original file (e.g. [/api/addVersionWithPdfToDocument/{docId}](#/eco-dms-rest-controller/addVersionWithPdfToDocument), an e-invoice, an image, a tiff file, ...), the original file is returned in this call.\nFor documents, that were archived without a version (``` fixed ```), the original file can also be obtained with this call and version number ``` 1 ```.", 
			parameters = { 
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ", in = ParameterIn.PATH, example = "7"), 
					@Parameter(name = "version", required = true, description = "Version number of document. ", in = ParameterIn.PATH, example = "2")
			}, 
			responses = { 
					@ApiResponse(responseCode = "200", description = "Document version file in ``` application/octet-stream ```format for the corresponding parameters. The file name is configured in ecoDMS client. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
							content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7/version/2</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- *docId* and/or *clDocId* were not found or the API user does not have permission to view the document\n- *version* was not found for the document\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, 
							examples = { 
									@ExampleObject(name = "No docId/clDocId permission or not found", summary = "No docId/clDocId permission or not found", description = "Error message, if ``` docId ``` and/or ``` clDocId ``` were not found or the API user does not have permission to view the document. ", 
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/70/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"), 
									@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if ``` version ``` was not found for the document. ",
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7/version/23</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")
							}, schema = @Schema(description = "Standard error response format.", type = "object"))) })
	@RequestMapping(value = "/document/{docId}/{clDocId}/version/{version}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFileVersion(@PathVariable(name = "docId", required = true) Long docId, 
			@PathVariable(name = "clDocId", required = true) Long clDocId, 
			@PathVariable(name = "version", required = true) Long version)
			throws EcoDMSRestException {
		return internalDownloadFileVersion(docId, clDocId, version);
	}

	/**
	 * uploads a document.
	 * 
	 * @param multipartFile The file you want to upload. This is a multipart file, so the client needs to support multi content types. 
	 * @param versionControlled Whether the document is archived as a versioned document.
	 * @return An integer representing the added document's ID.
	 */
	@Operation(operationId = "uploadFile", description = "This function transfers a new file to ecoDMS and returns the document ID of the archived document as the result. Once the document has been archived, it can be classified using [/api/classifyDocument](#/eco-dms-rest-controller/classifyDocument).",
			parameters = { 
					@Parameter(name = "versionControlled", required = true, 
							description = "This command shows whether this is a versioned document.\n\n"
									+ "- ``` false ```: For a non-versioned document.\n"
									+ "- ``` true ```: For a versioned document.", in = ParameterIn.PATH, example = "false"), 
			}, 
			responses = { 
					@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", content = {
								@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "After the archiving process, the DocID is assigned automatically and consecutively to each archived document. This is the ID of the newly archived document.", type = "integer", format = "int64", example = "10"))
					}), 
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/uploadFile/false</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object")),
							@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "Standard response format for no authorization.", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/uploadFile/false\",\n  \"status\": \"401\"\n}", type = "object"))
					}), 
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- the parameter *file* is empty\n- an internal error occured while uploading/archiving the file", content = {
							@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/uploadFile/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object")),
							@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "Standard error response format.", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n  \"url\": \"/api/uploadFile/false\",\n  \"status\": \"404\"\n}", type = "object"))
					}) })
	@RequestMapping(value = "/uploadFile/{versionControlled}", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseStatus(code  = HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFile(
			 @Parameter(name = "file", description = "This is the file you want to save in ecoDMS. The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "file", required = true)  MultipartFile multipartFile, @PathVariable("versionControlled") boolean versionControlled)
			throws EcoDMSRestException {
		return uploadFile(multipartFile, null, versionControlled);
	}

}
