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
import java.nio.file.Files;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	
	
	@Operation(operationId = "getClassificationWithTemplateRecognition", description = "This call lists all template names including the classification that would be recognised for selected file or "
			+ "docId/version as well as the defined role permissions. If the detected template is a form template, the dynamic values defined in the form template "
			+ "are applied to the corresponding classify attributes. Only classify attributes, that were checked in the template (and additionally the attribute "
			+ "``` mainfolder ``` with value ``` -1 ```) are listed. ``` docId ``` and ``` clDocId ``` in the EcoDMSDocumentInformation always have the value ``` -1 ``` "
			+ "since no document was archived yet. \n" + "\n"
			+ "Example call with docId and versionId: ``` http://localhost:8180/api/getClassificationWithTemplateRecognition?docId=1&versionId=1 ```", parameters = {

					@Parameter(name = "docId", required = false, in = ParameterIn.QUERY, description = "Unique ID of the document for which the template classifications should be returned. "
							+ "*Mind that this value must not be filled, if multipartFile was set and is required if no file is set.*", example = "1"),
					@Parameter(name = "versionId", required = false, in = ParameterIn.QUERY, description = "Version number of the document for which the template classifications should be returned. "
							+ "If multipartFile was set, this value is ignored. It is only used in combination with docId. ")
			}, responses = {

					@ApiResponse(responseCode = "200", description = "If no templates were recognised for the document, an empty map is returned. "
							+ "Otherwise, the result map is filled with key = name of template and value = EcoDMSDocumentInformation object with the corresponding classify attributes. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(type = "object", implementation = EcoDMSDocumentInformation.class), examples = {

									@ExampleObject(name = "One template found", summary = "One template found", description = "Result example, assuming that one template was found.", value = "{\n" + "  \"Invoice template\": {\n"
											+ "    \"docId\": -1,\n" + "    \"clDocId\": -1,\n" + "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"0\",\n" + "      \"folder\": \"0\",\n" + "      \"cdate\": \"2021-02-17\",\n"
											+ "      \"bemerkung\": \"Example invoice #123456\",\n" + "      \"mainfolder\": \"-1\",\n"
											+ "      \"status\": \"1\"\n" + "    },\n" + "    \"editRoles\": [\n" + "      \"r_ecodms\"\n"
											+ "    ],\n" + "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n" + "  }\n" + "}"),

									@ExampleObject(name = "Empty", summary = "Empty", description = "Example for empty result (no template was found). ", value = "{}")

							})),

					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n" + "<head>\n"
									+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
									+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
									+ "<table>\n" + "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
									+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
									+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
									+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n" + "</html>")),
							@Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n" + "  \"message\": \"Unauthorized\",\n"
									+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"401\"\n" + "}"))

					}),

					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the parameter *file* and the parameter *docId* are filled\n"
							+ "- the parameter *file* and the parameter *docId* are empty\n"
							+ "- the parameter *versionId* was filled and this version was not found for the defined *docId*\n"
							+ "- the logged in API user has no permission to view the document with the defined *docId*\n"
							+ "- an internal error occured while determining template classifications", content = {
									@Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {

											@ExampleObject(name = "File and docId filled", summary = "File and docId filled", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "File and docId empty", summary = "File and docId empty", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "No permission", summary = "No permission", description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>")

									}),
									@Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard error response format.", type = "object"), examples = {

											@ExampleObject(name = "File and docId filled", summary = "File and docId filled", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "File and docId empty", summary = "File and docId empty", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "No permission", summary = "No permission", description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ", value = "{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}")

									})

					})

	})
	@RequestMapping(value = "/getClassificationWithTemplateRecognition", method = RequestMethod.POST, consumes = { "multipart/form-data" })
	public @ResponseBody Map<String, EcoDMSDocumentInformation> getClassificationWithTemplateRecognition(

			@Parameter(name = "multipartFile", description = "File, for which template classifications should be determined. "
					+ "This file is required, if docId was not defined and must not be set if docId was defined."
					+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "multipartFile", required = false) Optional<MultipartFile> multipartFile,

			Optional<Long> docId, Optional<Long> versionId

	) throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();

			if (multipartFile.isPresent() && docId.isPresent())
				throw new EcoDMSException("please define file OR docid");

			if (!multipartFile.isPresent() || (multipartFile.isPresent() && multipartFile.get().isEmpty())) {
				if (!docId.isPresent())
					throw new EcoDMSException("docid or file required");

				EcoDocFile file = null;
				try {
					if (versionId.isPresent())
						file = apiHandler.downloadVersionPDF(docId.get(), versionId.get(), -1L);
					else
						file = apiHandler.download(docId.get(), -1L);
					return apiHandler.getClassificationWithTemplateRecognition(file.getDocumentFile());
				} finally {
					if (file != null)
						FileUtils.deleteQuietly(file.getDocumentFile());
				}
			}
			return apiHandler.getClassificationWithTemplateRecognition(multipartToFile(multipartFile.get(),
					Files.createTempDirectory("uploadFileWithPdf_").toFile()));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			try {
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				apiHandler = null;
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
		}
	}

}
