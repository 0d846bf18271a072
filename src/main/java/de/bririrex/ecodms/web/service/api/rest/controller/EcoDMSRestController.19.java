package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;

import io.swagger.v3.oas.annotations.Operation;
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

	@Operation(
			operationId = "getTemplates",
			description = "This call lists created templates including their classification and permission. ", responses = {

	                @ApiResponse(
	                		responseCode = "200",
	                		description = "Templates created in ecoDMS. ",
	                		content = @Content(
	                				mediaType = MediaType.APPLICATION_JSON_VALUE, 
	                				encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
	                				array = @ArraySchema( schema = @Schema(implementation = ecoDMSTemplate.class))
	                		)
	                ),

	                @ApiResponse(
	                		responseCode = "401", 
	                		description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
	                		content = {
	                				@Content(
	                						mediaType = MediaType.ALL_VALUE,
	                						schema = @Schema(
	                								type = "object",
	                								description = "Standard response format for no authorization.",
	                								example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/getTemplates</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	                								)
	                						),
	                				@Content(
	                						mediaType = MediaType.APPLICATION_JSON_VALUE, 
	                						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
	                						schema = @Schema(
	                								type = "object",
	                								description = "Standard response format for no authorization.",
	                								example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/getTemplates\",\n  \"status\": \"401\"\n}")
	                						)
	                				}
	                		)
	                ,

	                @ApiResponse(
	                		responseCode = "404", 
	                		description = "This response is returned if\n"
	                				+ "- an internal error occured while getting the result", 
	                		content = {
	                				@Content(
	                						mediaType = MediaType.ALL_VALUE,
	                						schema = @Schema(
	                								type = "object",
	                								description = "Standard error response format."
	                								),
	                						examples = {
	                	                            @ExampleObject(
	                	                            		description = "Example error message. ",
	                	                            		name = "Error example",
	                	                            		summary = "Error example",
	                	                                    value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/getTemplates</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")

	                	                        })
	                						,
	                				@Content(
	                						mediaType = MediaType.APPLICATION_JSON_VALUE, 
	                						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
	                						schema = @Schema(
	                								type = "object",
	                								description = "Standard error response format."
	                								),
	                						examples = @ExampleObject(
                	                        		description = "Example error message. ",
                	                        		name = "Error example",
                	                        		summary = "Error example",
                	                                value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Example error message\",\n  \"url\": \"/api/getTemplates\",\n  \"status\": \"404\"\n}")
	                						)

	                				}
	                		)
	                ,

			}
			)
	@RequestMapping(value = { "/getTemplates" }, method = { RequestMethod.GET })
	public @ResponseBody List<ecoDMSTemplate> getTemplates() throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();

			return apiHandler.getTemplates();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (null != apiHandler)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
			}
			apiHandler = null;
		}
	}

	@Operation(
			operationId = "editFolder",
			description = "Use this command to update folder attributes in ecoDMS. "
					+ "The necessary ``` EcoDMSFolder ``` data can be retrieved via [/api/folders](#/eco-dms-rest-controller/folders). "
					+ "After updating the folder, the **Refresh** button may flash in the ecoDMS Client and in the inbox. ",
					requestBody = @RequestBody(
							required = true, 
							description = "Updated data to set for a folder. ",
							content = @Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(implementation = EcoDMSFolder.class)
									)
							),
					responses = {

							@ApiResponse(
									responseCode = "200", 
									description = "The folder was updated successfully. ",
									content = @Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE, 
											encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
											schema = @Schema(
													type = "boolean",
													description = "Always ``` true ``` if the operation was successful. ",
													example = "true"
													)
											)
									)
							,

							@ApiResponse(
									responseCode = "401", 
									description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
									content = {
											@Content(
													mediaType = MediaType.ALL_VALUE,
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/editFolder</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
															)
													),
											@Content(
													mediaType = MediaType.APPLICATION_JSON_VALUE,
													encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/editFolder\",\n  \"status\": \"401\"\n}"
															)
													)
									})
							,


							@ApiResponse(
									responseCode = "404", 
									description = "This response is returned if\n"
											+ "- the folder for the set *oId* was not found\n"
											+ "- the request is empty\n"
											+ "- the API user is not an admin (role *ecoSIMSADMIN*)\n"
											+ "- an internal error occured while updating the folder", 
											content = {
													@Content(
															mediaType = MediaType.ALL_VALUE,
															schema = @Schema(
																	type = "object",
																	description = "Standard error response format."
																	),
															examples = {
																	@ExampleObject(
																			description = "Error message, if a folder was not found. ",
																			name = "folder not found",
																			summary = "Folder not found",
																			value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Folder not found.</title>\n</head>\n<body><h2>HTTP ERROR 404 Folder not found.</h2>\n<table>\n<tr><th>URI:</th><td>/api/editFolder</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Folder not found.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
																			),
																	@ExampleObject(
																			description = "Error message, if the request is empty. ",
																			name = "Empty",
																			summary = "Empty",
																			value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to classify document. EcoDMSFolder data is empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSFolder data is empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/editFolder</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSFolder data is empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
																			),
																	@ExampleObject(
																			description = "Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ",
																			name = "No admin",
																			summary = "No admin",
																			value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/editFolder</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
																			)

															})
													,
													@Content(
															mediaType = MediaType.APPLICATION_JSON_VALUE, 
															encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
															schema = @Schema(
																	type = "object",
																	description = "Standard error response format."
																	),
															examples = {
																	@ExampleObject(
																			description = "Error message, if a folder was not found. ",
																			name = "folder not found",
																			summary = "Folder not found",
																			value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Folder not found.\",\n  \"url\": \"/api/editFolder\",\n  \"status\": \"404\"\n}"
																			),
																	@ExampleObject(
																			description = "Error message, if the request is empty. ",
																			name = "Empty",
																			summary = "Empty",
																			value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to classify document. EcoDMSFolder data is empty!!\",\n  \"url\": \"/api/editFolder\",\n  \"status\": \"404\"\n}"
																			),
																	@ExampleObject(
																			description = "Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ",
																			name = "No admin",
																			summary = "No admin",
																			value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/editFolder\",\n  \"status\": \"404\"\n}"
																			)

															})

											}
									),

					}
			)
	@RequestMapping(value = { "/editFolder" }, method = { RequestMethod.POST })
	public @ResponseBody boolean editFolder(@org.springframework.web.bind.annotation.RequestBody EcoDMSFolder dmsFolder) throws EcoDMSRestException {

		return editDMSFolder(dmsFolder);

	}

	@Operation(
			operationId = "createFolder",
			description = "Creates a new folder at top level (without parent folder). "
					+ "After creating the folder, the **Refresh** button may flash in the ecoDMS Client and in the inbox. ", 
					requestBody = @RequestBody(
							required = true, 
							description = "Data to set for the new folder. ",
							content = @Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(implementation = EcoDMSFolder.class),
									examples = @ExampleObject(
											description = "Example for a new folder at top level. ",
											name = "Request example",
											summary = "Request example",
											value = "{\n" + 
													"  \"mainFolder\": true,\n" + 
													"  \"foldername\": \"Invoices\",\n" + 
													"  \"externalKey\": \"F1234\",\n" + 
													"  \"buzzwords\": \"Invoices, Incoming invoice\"\n" + 
													"}"
											)
									)
							),
					responses = {

							@ApiResponse(
									responseCode = "200", 
									description = "The folder was created successfully. ",
									content = @Content(
											mediaType = MediaType.TEXT_PLAIN_VALUE, 
											encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
											schema = @Schema(
													type = "string",
													description = "Unique ``` oId ``` of the newly created folder. ",
													example = "5"
													)
											)
									)
							,

							@ApiResponse(
									responseCode = "401", 
									description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
									content = {
											@Content(
													mediaType = MediaType.ALL_VALUE,
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/createFolder</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
															)
													),
											@Content(
													mediaType = MediaType.APPLICATION_JSON_VALUE,
													encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/createFolder\",\n  \"status\": \"401\"\n}"
															)
													)

									})
							,

							@ApiResponse(
									responseCode = "404", 
									description = "This response is returned if\n"
											+ "- the request is empty\n"
											+ "- the API user does not have permission to create folders (role *ecoSIMSCREATEFOLDER*)\n"
											+ "- an internal error occured while creating the folder", 
											content = {
													@Content(
															mediaType = MediaType.ALL_VALUE,
															schema = @Schema(
																	type = "object",
																	description = "Standard error response format."
																	),
															examples = {
																	@ExampleObject(
																			description = "Error message, if the request is empty. ",
																			name = "Empty",
																			summary = "Empty",
																			value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to classify document. EcoDMSFolder data is empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSFolder data is empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createFolder</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSFolder data is empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
																			),
																	@ExampleObject(
																			description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ",
																			name = "No create permission",
																			summary = "No create permission",
																			value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createFolder</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
																			)
															})
													,
													@Content(
																mediaType = MediaType.APPLICATION_JSON_VALUE, 
																encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
																schema = @Schema(
																		type = "object",
																		description = "Standard error response format."
																		),
																examples = {
																		@ExampleObject(
																				description = "Error message, if the request is empty. ",
																				name = "Empty",
																				summary = "Empty",
																				value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to classify document. EcoDMSFolder data is empty!!\",\n  \"url\": \"/api/createFolder\",\n  \"status\": \"404\"\n}"
																				),
																		@ExampleObject(
																				description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ",
																				name = "No create permission",
																				summary = "No create permission",
																				value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/createFolder\",\n  \"status\": \"404\"\n}"
																				)
																})

									})

	})
	@RequestMapping(value = { "/createFolder" }, method = { RequestMethod.POST })
	public @ResponseBody String createFolderOnFirstLevel(@org.springframework.web.bind.annotation.RequestBody EcoDMSFolder dmsFolder) throws EcoDMSRestException {
		return createFolder(dmsFolder, null);

	}

}
