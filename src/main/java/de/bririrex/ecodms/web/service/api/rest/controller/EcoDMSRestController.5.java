package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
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
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants
{
	@Autowired
  protected CommonsPool2TargetSource ecoapi_apiAccessPool;
  
  protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	@Operation(
		operationId = "folders",
		description = 
			"This call lists all folders (including all subfolders) in "
			+ "the ecoDMS archive. "
			,
		responses = {
			@ApiResponse(
				responseCode = "200",
				description = "List of EcoDMSFolder data in ecoDMS. ",
				content = @Content(
					mediaType = MediaType.APPLICATION_JSON_VALUE,
					encoding = @Encoding(
						contentType = MediaType.APPLICATION_JSON_VALUE
					),
					array = @ArraySchema(
						schema = @Schema(
							implementation = EcoDMSFolder.class
						)
					),
					examples = @ExampleObject(
						description = "Example for several ecoDMS folders. ",
						name = "Response example",
						summary = "Response example",
						value = 
					"[\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"General\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"1\uFEFFGeneral\uFEFFM\uFEFF\uFEFF0\uFEFF19\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"1\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": false,\n" +
					"    \"foldername\": \"Company\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"1.1Company\uFEFF0\uFEFF\uFEFF0\uFEFF6\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"1.1\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": false,\n" +
					"    \"foldername\": \"Tax\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"1.2Tax0\uFEFF\uFEFF0\uFEFF6\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"1.2\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": false,\n" +
					"    \"foldername\": \"Miscellaneous\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"1.3Miscellaneous0\uFEFF\uFEFF0\uFEFF27\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"1.3\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"Finances\",\n" +
					"    \"externalKey\": \"4711\",\n" +
					"    \"buzzwords\": \"Tax, Money\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"10\uFEFFFinancesM\uFEFF4711\uFEFF0\uFEFF19\uFEFFU\uFEFF \uFEFFTax, Money\",\n" +
					"    \"oId\": \"10\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"Bank\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"2\uFEFFBank\uFEFFM\uFEFF\uFEFF0\uFEFF18\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"2\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"Debtors\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"3DebtorsM\uFEFF\uFEFF0\uFEFF14\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"3\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"Creditors\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"4Creditors\uFEFFM\uFEFF\uFEFF0\uFEFF15\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"4\"\n" +
					"  },\n" +
					"  {\n" +
					"    \"mainFolder\": true,\n" +
					"    \"foldername\": \"Insurances\",\n" +
					"    \"externalKey\": \"\",\n" +
					"    \"buzzwords\": \"\",\n" +
					"    \"active\": true,\n" +
					"    \"dataString\": \"6Insurances\uFEFFM\uFEFF\uFEFF0\uFEFF17\uFEFFU\uFEFF \uFEFF\",\n" +
					"    \"oId\": \"6\"\n" +
					"  }\n" +
					"]"
					)
				)
			),
			@ApiResponse(
				responseCode = "401",
				description = "This response is returned if no user is connected or the user "
					+ "is not authorized to invoke this call. ",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
							"<html>\n" +
							"<head>\n" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
							"<title>Error 401 Unauthorized</title>\n" +
							"</head>\n" +
							"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
							"<table>\n" +
							"<tr><th>URI:</th><td>/api/folders</td></tr>\n" +
							"<tr><th>STATUS:</th><td>401</td></tr>\n" +
							"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
							"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
							"</table>\n" +
							"\n" +
							"</body>\n" +
							"</html>"
						)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(
							contentType = MediaType.APPLICATION_JSON_VALUE
						),
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
								"{\n" +
								"  \"servlet\": \"ecoDMS Api Service\",\n" +
								"  \"message\": \"Unauthorized\",\n" +
								"  \"url\": \"/api/folders\",\n" +
								"  \"status\": \"401\"\n" +
								"}"
						)
					)
				}
			),
			@ApiResponse(
				responseCode = "404",
				description = 
					"This response is returned if\n" 
					+ "- an internal error occured while getting the result",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							description = "Standard error response format.",
							type = "object"
						),
						examples = @ExampleObject(
							description = "Example error message. ",
							name = "Error example",
							summary = "Error example",
							value = 
							"<html>\n" +
							"<head>\n" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
							"<title>Error 404 Fehler beim Abruf der Liste mit den Ordner vom ecoSIMS! Example error message</title>\n" +
							"</head>\n" +
							"<body><h2>HTTP ERROR 404 Fehler beim Abruf der Liste mit den Ordner vom ecoSIMS! Example error message</h2>\n" +
							"<table>\n" +
							"<tr><th>URI:</th><td>/api/folders</td></tr>\n" +
							"<tr><th>STATUS:</th><td>404</td></tr>\n" +
							"<tr><th>MESSAGE:</th><td>Fehler beim Abruf der Liste mit den Ordner vom ecoSIMS! Example error message</td></tr>\n" +
							"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
							"</table>\n" +
							"\n" +
							"</body>\n" +
							"</html>"
						)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(
							contentType = MediaType.APPLICATION_JSON_VALUE
						),
						schema = @Schema(
							description = "Standard error response format.",
							type = "object"
						),
						examples = @ExampleObject(
							description = "Example error message. ",
							name = "Error example",
							summary = "Error example",
							value = 
								"{\n" +
								"  \"servlet\": \"ecoDMS Api Service\",\n" +
								"  \"message\": \"Fehler beim Abruf der Liste mit den Ordner vom ecoSIMS! Example error message\",\n" +
								"  \"url\": \"/api/folders\",\n" +
								"  \"status\": \"404\"\n" +
								"}"
						)
					)
				}
			)
		}
	)
	@RequestMapping(value = "/folders", method = RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	public List<EcoDMSFolder> getSystemFolders() throws EcoDMSRestException
	{
		EcoDMSMiniApi apiHandler = null;
		List<EcoDMSFolder> retval = null;

		try
		{
			apiHandler = logincheck();
			retval = apiHandler.getAvailableSystemFolders();
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			return retval;
		}
		finally
		{
			try
			{
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			}
			catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}
	
	@Operation(
		operationId = "setFolderRoles",
		description = 
			"Use this command to set folder permissions in ecoDMS. "
			+ "The necessary folder IDs (folderId) can be retrieved via "
			+ "[/api/folders](#/eco-dms-rest-controller/folders). After "
			+ "changing the roles, the **Refresh** button may flash in "
			+ "the ecoDMS Client and in the inbox. "
			,
		parameters = {
			@Parameter(
				name = "folderId",
				required = true,
				description = 
						"Unique internal identifier of folder. ",
				in = ParameterIn.PATH,
				example = "1.1"
			)
		},
		requestBody = @RequestBody(
			required = true,
			description = "List of roles authorized to view the folder. If empty, all users/roles are allowed to view the folder.",
			content = @Content(
				mediaType = MediaType.APPLICATION_JSON_VALUE,
				encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
				array = @ArraySchema(
					schema = @Schema(
						implementation = String.class
					)
				),
				examples = {
					@ExampleObject(
						description = "Empty list to grant permission for all users to this folder. ",
						name = "empty",
						summary = "Empty",
						value = "[]"
					),
					@ExampleObject(
						description = 
						"Permission to view the folder for the users ``` ecodms ``` and ``` myuser ```. ",
						name = "user roles",
						summary = "User roles",
						value = 
							"[\n" +
							"\"r_ecodms\",\n" +
							"\"r_myuser\"\n" +
							"]"
					),
					@ExampleObject(
						description = 
						"Permission to view the folder for all users of role ``` Management ```. ",
						name = "additional role",
						summary = "Additional role",
						value = 
							"[\n" +
							"\"Management\"\n" +
							"]"
					)
				}
			)
		),
		responses = {
			@ApiResponse(
				responseCode = "200",
				description = "The new permission for the folder were applied successfully. ",
				content = @Content(
					mediaType = MediaType.APPLICATION_JSON_VALUE,
					encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
					schema = @Schema(
						description = "Always ``` true ``` if the operation was successful. ",
						type = "boolean",
						example = "true"
					)
				)
			),
			@ApiResponse(
				responseCode = "401",
				description = "This response is returned if no user is connected or the user "
					+ "is not authorized to invoke this call. ",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
							"<html>\n" +
							"<head>\n" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
							"<title>Error 401 Unauthorized</title>\n" +
							"</head>\n" +
							"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
							"<table>\n" +
							"<tr><th>URI:</th><td>/api/setFolderRoles/1.1</td></tr>\n" +
							"<tr><th>STATUS:</th><td>401</td></tr>\n" +
							"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
							"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
							"</table>\n" +
							"\n" +
							"</body>\n" +
							"</html>"
						)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(
							contentType = MediaType.APPLICATION_JSON_VALUE
						),
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
								"{\n" +
								"  \"servlet\": \"ecoDMS Api Service\",\n" +
								"  \"message\": \"Unauthorized\",\n" +
								"  \"url\": \"/api/setFolderRoles/1.1\",\n" +
								"  \"status\": \"401\"\n" +
								"}"
						)
					)
				}
			),
			@ApiResponse(
				responseCode = "404",
				description = 
					"This response is returned if\n" 
					+ "- the folder is empty or was not found\n"
					+ "- one or more roles were not found\n"
					+ "- the API user is not an admin (role *ecoSIMSADMIN*)\n"
					+ "- an internal error occured while setting the folder roles",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							description = "Standard error response format.",
							type = "object"
						),
						examples = {
							@ExampleObject(
								description = "Error message, if a folder was not found. ",
								name = "folder not found",
								summary = "Folder not found",
								value = 
									"<html>\n" +
									"<head>\n" +
									"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
									"<title>Error 404 Folder 300 was not found!</title>\n" +
									"</head>\n" +
									"<body><h2>HTTP ERROR 404 Folder 300 was not found!</h2>\n" +
									"<table>\n" +
									"<tr><th>URI:</th><td>/api/setFolderRoles/300</td></tr>\n" +
									"<tr><th>STATUS:</th><td>404</td></tr>\n" +
									"<tr><th>MESSAGE:</th><td>Folder 300 was not found!</td></tr>\n" +
									"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
									"</table>\n" +
									"\n" +
									"</body>\n" +
									"</html>"
							),
							@ExampleObject(
								description = "Error message, if a role was not found. ",
								name = "role not found",
								summary = "Role not found",
								value = 
									"<html>\n" +
									"<head>\n" +
									"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
									"<title>Error 404 The following roles were not found: r_invalid, NonExistingRole</title>\n" +
									"</head>\n" +
									"<body><h2>HTTP ERROR 404 The following roles were not found: r_invalid, NonExistingRole</h2>\n" +
									"<table>\n" +
									"<tr><th>URI:</th><td>/api/setFolderRoles/1.1</td></tr>\n" +
									"<tr><th>STATUS:</th><td>404</td></tr>\n" +
									"<tr><th>MESSAGE:</th><td>The following roles were not found: r_invalid, NonExistingRole</td></tr>\n" +
									"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
									"</table>\n" +
									"\n" +
									"</body>\n" +
									"</html>"
							),
							@ExampleObject(
								description = 
									"Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ",
								name = "No admin",
								summary = "No admin",
								value = 
									"<html>\n" +
									"<head>\n" +
									"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
									"<title>Error 404 User is not permitted to exceute the action!</title>\n" +
									"</head>\n" +
									"<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n" +
									"<table>\n" +
									"<tr><th>URI:</th><td>/api/setFolderRoles/1.1</td></tr>\n" +
									"<tr><th>STATUS:</th><td>404</td></tr>\n" +
									"<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n" +
									"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
									"</table>\n" +
									"\n" +
									"</body>\n" +
									"</html>"
							)
						}						
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(
							contentType = MediaType.APPLICATION_JSON_VALUE
						),
						schema = @Schema(
							description = "Standard error response format.",
							type = "object"
						),
						examples = {
							@ExampleObject(
								description = "Error message, if a folder was not found. ",
								name = "folder not found",
								summary = "Folder not found",
								value = 
									"{\n" +
									"  \"servlet\": \"ecoDMS Api Service\",\n" +
									"  \"message\": \"Folder 300 was not found!\",\n" +
									"  \"url\": \"/api/setFolderRoles/300\",\n" +
									"  \"status\": \"404\"\n" +
									"}"
							),
							@ExampleObject(
								description = "Error message, if a role was not found. ",
								name = "role not found",
								summary = "Role not found",
								value = 
									"{\n" +
									"  \"servlet\": \"ecoDMS Api Service\",\n" +
									"  \"message\": \"The following roles were not found: r_invalid, NonExistingRole\",\n" +
									"  \"url\": \"/api/setFolderRoles/1.1\",\n" +
									"  \"status\": \"404\"\n" +
									"}"
							),
							@ExampleObject(
								description = 
									"Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ",
								name = "No admin",
								summary = "No admin",
								value = 
									"{\n" +
									"  \"servlet\": \"ecoDMS Api Service\",\n" +
									"  \"message\": \"User is not permitted to exceute the action!\",\n" +
									"  \"url\": \"/api/setFolderRoles/1.1\",\n" +
									"  \"status\": \"404\"\n" +
									"}"
							)
						}						
					)
				}
			)
		}
	)
	@RequestMapping(value = "/setFolderRoles/{folderId}", method = RequestMethod.POST)
	@ResponseBody
	public boolean setFolderRoles(
		@org.springframework.web.bind.annotation.RequestBody
			List<String> roleList,
		@PathVariable
			String folderId
	) 
		throws EcoDMSRestException
	{
		boolean ret = true;
		EcoDMSMiniApi apiHandler = null;
		try
		{
			apiHandler = logincheck();
			
			if (!apiHandler.isFolderExisting(folderId))
				throw(new EcoDMSException(String.format("Folder [%s] was not found!", folderId)));

			apiHandler.checkRoles(roleList);
			
			ret = apiHandler.setFolderRoles(folderId, roleList);
			if (ret)
				apiHandler.updateLastModified();
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e);
		}
		finally
		{
			try
			{
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			}
			catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return ret;
	}
	
	@Operation(
		operationId = "folderRoles",
		description = 
			"Use this command to list the permissions of an ecoDMS folder. "
			+ "If the result is empty, all users have permission to view "
			+ "the folder. "
			,
		parameters = {
			@Parameter(
				name = "folderId",
				required = true,
				description = 
					"Unique id of folder. ",
				in = ParameterIn.PATH,
				example = "1"
			)
		},
		responses = {
			@ApiResponse(
				responseCode = "200",
				description = "Role IDs for the folder. ",
				content = @Content(
					mediaType = MediaType.APPLICATION_JSON_VALUE,
					encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
					array = @ArraySchema(
						schema = @Schema(
							implementation = String.class
						)
					),
					examples = {
						@ExampleObject(
							description = "Role IDs for a folder. ",
							name = "Folder roles",
							summary = "Folder roles",
							value = 
								"[\n" +
								"\"Management\",\n" +
								"\"r_LDAP_MYGROUP\",\n" +
								"\"r_ecodms\",\n" +
								"\"r_myuser\"\n" +
								"]"
						),
						@ExampleObject(
							description = "Empty result (all users have permission to view this folder). ",
							name = "Empty",
							summary = "Empty",
							value = 
								"[]"
						)
					}
							
				)
			),
			@ApiResponse(
				responseCode = "401",
				description = "This response is returned if no user is connected or the user "
					+ "is not authorized to invoke this call. ",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
							"<html>\n" +
							"<head>\n" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
							"<title>Error 401 Unauthorized</title>\n" +
							"</head>\n" +
							"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
							"<table>\n" +
							"<tr><th>URI:</th><td>/api/folderRoles/1</td></tr>\n" +
							"<tr><th>STATUS:</th><td>401</td></tr>\n" +
							"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
							"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
							"</table>\n" +
							"\n" +
							"</body>\n" +
							"</html>"
						)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = 
								"{\n" +
								"  \"servlet\": \"ecoDMS Api Service\",\n" +
								"  \"message\": \"Unauthorized\",\n" +
								"  \"url\": \"/api/folderRoles/1\",\n" +
								"  \"status\": \"401\"\n" +
								"}"
						)
					)
				}
			),
			@ApiResponse(
				responseCode = "404",
				description = 
					"This response is returned if\n" 
					+ "- the folder was not found\n"
					+ "- an internal error occured while getting the result",
				content = {
					@Content(
						mediaType = MediaType.ALL_VALUE,
						schema = @Schema(
							type = "object",
							description = "Standard error response format."
						),
						examples = @ExampleObject(
							description = "Error message, if the folder was not found. ",
							name = "Folder not found",
							summary = "Folder not found",
							value = 
							"<html>\n" +
							"<head>\n" +
							"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
							"<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Folder [300] was not found!</title>\n" +
							"</head>\n" +
							"<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Folder [300] was not found!</h2>\n" +
							"<table>\n" +
							"<tr><th>URI:</th><td>/api/folderRoles/300</td></tr>\n" +
							"<tr><th>STATUS:</th><td>404</td></tr>\n" +
							"<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Folder [300] was not found!</td></tr>\n" +
							"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
							"</table>\n" +
							"\n" +
							"</body>\n" +
							"</html>"
						)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
						schema = @Schema(
							type = "object",
							description = "Standard error response format."
						),
						examples = @ExampleObject(
							description = "Error message, if the folder was not found. ",
							name = "Folder not found",
							summary = "Folder not found",
							value =
								"{\n" +
								"  \"servlet\": \"ecoDMS Api Service\",\n" +
								"  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Folder [300] was not found!\",\n" +
								"  \"url\": \"/api/folderRoles/300\",\n" +
								"  \"status\": \"404\"\n" +
								"}"
						)
					)
				}
			)
		}
	)
	@RequestMapping(value = "/folderRoles/{folderId}", method = RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	public List<String> getFolderRoles(
		@PathVariable(name = "folderId", required = true)
			String folderId
	)
		throws EcoDMSRestException
	{
		List<String> retval = null;
		EcoDMSMiniApi apiHandler = null;

		try
		{
			apiHandler = logincheck();
			if (!apiHandler.isFolderExisting(folderId))
				throw(new EcoDMSException(String.format("Folder [%s] was not found!", folderId)));
			retval = apiHandler.getFolderRoles(folderId);
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e);
		}
		finally
		{
			try
			{
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			}
			catch (Exception e)
			{
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		
		return retval;
	}
}
