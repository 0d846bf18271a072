package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocState;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.io.FileInputStream;
import java.util.List;
import javax.ws.rs.Produces;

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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	@Operation(operationId = "status", description = "This command provides a list with the statuses defined in ecoDMS. Each status has a unique ID and a unique name. You need the ID, for example, to search for the value of the \"status\" attribute in ecoDMS Archive with a search filter. Moreover, you can modify the value within a classification for a specific document using the status ID. ", responses = {
			@ApiResponse(responseCode = "200", description = "Document statuses in ecoDMS. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocState.class)), examples = @ExampleObject(description = "Example for default document statuses. ", name = "Response example", summary = "Response example", value = "[\n" + "  {\n" + "    \"id\": 3,\n" + "    \"name\": \"Done\"\n" + "  },\n" + "  {\n" + "    \"id\": 2,\n" + "    \"name\": \"Resubmission\"\n" + "  },\n" + "  {\n" + "    \"id\": 1,\n" + "    \"name\": \"ToDo\"\n" + "  }\n" + "]"))),
			@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
					@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/status</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")),
					@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/status\",\n  \"status\": \"401\"\n}")) }),
			@ApiResponse(responseCode = "404", description = "This response is returned if\n- an internal error occured while getting the result", content = {
					@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/status</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")),
					@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Example error message\",\n  \"url\": \"/api/status\",\n  \"status\": \"404\"\n}")) }) })
	@RequestMapping(value = "/status", method = RequestMethod.GET)
	@ResponseStatus(HttpStatus.OK)
	@ResponseBody
	public List<EcoDMSDocState> getDocumentStates() throws EcoDMSRestException {
		List<EcoDMSDocState> retval = null;
		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();
			retval = apiHandler.getAvailableDocumentStates();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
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

	/**
	 * Downloads the given document file from the ecoDMS archive. If
	 * <code>clDocId</code> is <code>null</code>, <code>-1</code> is passed as
	 * classification ID. The temporary file is deleted after it has been read.
	 * 
	 * @param docId   the document ID to work with
	 * @param clDocId the document classification ID to work with, may be
	 *                <code>null</code>
	 * @return the file content with a content type taken from the document type,
	 *         or <code>application/octet-stream</code> if none is known
	 * @throws EcoDMSRestException An error occurred
	 */
	private HttpEntity<byte[]> internalDownloadFile(Long docId, Long clDocId) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		EcoDocFile fileData = null;
		byte document[] = null;
		HttpHeaders header = new HttpHeaders();
		FileInputStream fs = null;
		Long classifyIdInt = -1L;
		if (clDocId != null) {
			classifyIdInt = clDocId;
		}
		try {
			apiHandler = logincheck();

			fileData = apiHandler.download(docId, classifyIdInt);

			if (fileData.getDocumentFile().exists()) {
				fs = new FileInputStream(fileData.getDocumentFile());
				document = IOUtils.toByteArray(fs);
				fs.close();
				FileUtils.deleteQuietly(fileData.getDocumentFile());
				fileData.setDocumentFile(null);
			}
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

		if ((fileData.getDocumentType() != null) && (!fileData.getDocumentType().isEmpty())) {
			header.setContentType(new MediaType("application", fileData.getDocumentType()));
		} else {
			header.setContentType(new MediaType("application", "octet-stream"));
		}
		header.set(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
		header.setContentLength(document.length);
		return new HttpEntity<byte[]>(document, header);
	}

	/**
	 * Downloads the given document file for specific <code>docId</code> and
	 * <code>clDocId</code> from the ecoDMS archive. If no document was found or the
	 * user does not have permission to view the document or access to the file
	 * system was not possible, the REST method returns a <code>404 Not Found</code>
	 * error code.
	 * 
	 * @param docId   the document ID to work with
	 * @param clDocId the document classification ID to work with
	 * @return the file content of the document
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "document_classifyId", description = "This call returns the document file for the given "
			+ "``` docId ```" + " and " + "``` clDocId ```" + " from the ecoDMS archive. ", parameters = {
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ", in = ParameterIn.PATH, example = "7") }, responses = {
							@ApiResponse(responseCode = "200", description = "Document file in " + "``` application/octet-stream ```" + "format for the corresponding parameters. The file name is configured in ecoDMS client. ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *docId* and/or *clDocId* were not found or the API user does not have permission to view the document" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Error message, if " + "``` docId ```" + " and/or " + "``` clDocId ```" + " were not found or the API user does not have permission to view the document. ", name = "No docId/clDocId permission or not found", summary = "No docId/clDocId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/5000</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")))
	})
	@RequestMapping(value = "/document/{docId}/{clDocId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFile(@PathVariable(name = "docId", required = true) Long docId, @PathVariable(name = "clDocId", required = true) Long clDocId) throws EcoDMSRestException {
		return internalDownloadFile(docId, clDocId);
	}

	/**
	 * Downloads the given document file for specific <code>docId</code> from the
	 * ecoDMS archive. If no document was found or the user does not have permission
	 * to view the document or access to the file system was not possible, the REST
	 * method returns a <code>404 Not Found</code> error code.
	 * 
	 * @param docId the document ID to work with
	 * @return the file content of the document
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "document", description = "This call returns the document file for the given " + "``` docId ```" + " from the ecoDMS archive. ", parameters = {
			@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5") }, responses = {
					@ApiResponse(responseCode = "200", description = "Document file in " + "``` application/octet-stream ```" + "format for the corresponding parameters. " + "Name of the result file: ``` {docId}_{original file name when archiving} ```" + "; Example: " + "``` 5_my_example_invoice.pdf ```. ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *docId* was not found or the API user does not have permission to view the document" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Error message, if " + "``` docId ```" + " was not found or the API user does not have permission to view the document. ", name = "No docId permission or not found", summary = "No docId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5000</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))) })
	@RequestMapping(value = "/document/{docId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFile(@PathVariable(name = "docId", required = true) Long docId) throws EcoDMSRestException {
		return internalDownloadFile(docId, null);
	}

	/**
	 * Generates the thumbnail for the given page of a document in the ecoDMS
	 * archive, scaled to the desired height. Delegates to the four-argument
	 * variant, passing <code>-1</code> as last argument.
	 * 
	 * @param docId  the document ID to work with
	 * @param pageNr the document page number. First page number should start with
	 *               <code>1</code>
	 * @param height the desired height in pixels (should not exceed
	 *               <code>1080</code>)
	 * @return the thumbnail image
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "thumbnail", description = "This call produces a preview image with a desired height for a specified page in a document. ", parameters = {
			@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
			@Parameter(name = "pageNr", required = true, description = "Page number of document, for which the thumbnail should be created. Minimum value: " + "``` 1 ```" + ".", in = ParameterIn.PATH, example = "1"),
			@Parameter(name = "height", required = true, description = "Height in pixels for the thumbnail. Maximum value: " + "``` 1080 ```" + ".", in = ParameterIn.PATH, example = "800") }, responses = {
					@ApiResponse(responseCode = "200", description = "Image file in " + "``` image/jpeg ```" + "format for the corresponding parameters. " + "Name of the result file: ``` thumbnail_{docId}_{pageNr}.jpg ```" + "; Example: " + "``` thumbnail_5_1.jpg ```" + ". ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.TEXT_HTML_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/1/height/1080</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *height* exceeds the maximum of ``` 1080 ``` pixels" + "\n- *height* is ``` 0 ``` or negative" + "\n- *pageNr* is ``` 0 ``` or negative" + "\n- *docId* was not found or the API user does not have permission to view the document" + "\n- no thumbnail can be created for the document (e.g. for a .docx file)" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.TEXT_HTML_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
							@ExampleObject(description = "Error message, if " + "``` height ```" + " exceeds the maximum of " + "``` 1080 ```" + " pixels. ", name = "Invalid height", summary = "Invalid height", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/2048</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` height ```" + " is " + "``` 0 ```" + " or negative. ", name = "Negative height", summary = "Negative height", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/-100</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` pageNr ```" + " is " + "``` 0 ```" + " or negative. ", name = "Invalid page number", summary = "Invalid page number", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/0/height/800</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` docId ```" + " was not found or the API user does not have permission to view the document. ", name = "No docId permission or not found", summary = "No docId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if no thumbnail can be created for the document (e.g. for a .docx file). ", name = "Unsupported type", summary = "Unsupported type", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>") })) })
	@RequestMapping(value = "/thumbnail/{docId}/page/{pageNr}/height/{height}", method = RequestMethod.GET)
	@Produces("image/jpeg")
	public HttpEntity<byte[]> getThumbnail(@PathVariable(name = "docId", required = true) Long docId, @PathVariable(name = "pageNr", required = true) Integer pageNr, @PathVariable(name = "height", required = true) Integer height)
			throws EcoDMSRestException {
		return getThumbnail(docId, pageNr, height, Integer.valueOf(-1));
	}
}
