package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocType;
import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({ "/api" })
public class EcoDMSRestController
	implements ApplicationContextAware, EcoDMSRestControllerConstants
{
	@Autowired
	protected CommonsPool2TargetSource	ecoapi_apiAccessPool;

	protected static Logger				logger	= LoggerFactory
		.getLogger( EcoDMSRestController.class );

	@Operation(operationId = "types" , description = 
	"Supplies a list with the \"Document Types\" defined in ecoDMS. Each document type has a unique ID, a unique name and a retention period.\n\nYou need the ID, for example, to search for the value of the \"Document Type\" attribute in ecoDMS Archive with a search filter. Moreover, you can modify the value within a classification for a specific document using the document type ID."
		, responses = { 
			@ApiResponse(responseCode = "200", description = "Document types in ecoDMS. ",
						content = @Content(mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocType.class)),
											examples = @ExampleObject(
														description = "Example for several document types. ",
														name = "Response example",
														summary = "Response example",
														value = "[\n  {\n    \"id\": 28,\n    \"name\": \"Quote\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 29,\n    \"name\": \"Assessment\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 30,\n    \"name\": \"Purchase order\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 32,\n    \"name\": \"Documentation\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 34,\n    \"name\": \"Information\",\n    \"frist\": {\n      \"jahre\": 2,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"D\"\n    }\n  },\n  {\n    \"id\": 44,\n    \"name\": \"Calculation\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 6,\n      \"tage\": 0,\n      \"type\": \"D\"\n    }\n  },\n  {\n    \"id\": 36,\n    \"name\": \"Bank statement\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 37,\n    \"name\": \"Cancellation\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 47,\n    \"name\": \"Delivery receipt\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 60,\n    \"name\": \"Payroll\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 0,\n    \"name\": \"not assigned\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 61,\n    \"name\": \"Audit report\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 10,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 38,\n    \"name\": \"Outgoing invoice\",\n    \"frist\": {\n      \"jahre\": 10,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 39,\n    \"name\": \"Incoming invoice\",\n    \"frist\": {\n      \"jahre\": 7,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 40,\n    \"name\": \"Invoice correction\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  },\n  {\n    \"id\": 41,\n    \"name\": \"Contract\",\n    \"frist\": {\n      \"jahre\": 0,\n      \"monate\": 0,\n      \"tage\": 0,\n      \"type\": \"P\"\n    }\n  }\n]")) ),
			@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = { 
							@Content(mediaType = "*/*",
											schema = @Schema(description = "Standard response format for no authorization.",
																type = "object",
																example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/types</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" )),
							@Content(mediaType = "application/json",
												encoding = @Encoding(contentType = "application/json"),
												schema = @Schema(description = "Standard response format for no authorization.",
												type = "object",
												example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/types\",\n  \"status\": \"401\"\n}" )) } ),
			@ApiResponse(responseCode = "404", description = 
			"This response is returned if\n"
					+ "- an internal error occured while getting the result",
						content = { 
							@Content(mediaType = "*/*",
											schema = @Schema(description = "Standard error response format.",type = "object"),
											examples = @ExampleObject(
														description = "Example error message. ",
														name = "Error example",
														summary = "Error example",
														value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/types</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" ) ),
							@Content(mediaType = "application/json",
												encoding = @Encoding(contentType = "application/json"),
												schema = @Schema(description = "Standard error response format.", type = "object"),
												examples = @ExampleObject(
															description = "Example error message. ",
															name = "Error example",
															summary = "Error example",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Example error message\",\n  \"url\": \"/api/types\",\n  \"status\": \"404\"\n}" ) ) } ) })
	@RequestMapping(value = "/types", method =
		RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	public List<EcoDMSDocType> getDocumentTypes()
		throws EcoDMSRestException
	{
		List<EcoDMSDocType> retval = null;
		EcoDMSMiniApi apiHandler = null;
		try
		{
			apiHandler = logincheck();
			retval = apiHandler
				.getAvailableDocumentTypes();
		}
		catch (Exception e)
		{
			logger.error( "error reading Doctypes: {}", e.getMessage(), e );
			logger.error( e.getMessage(), e );
		}
		finally
		{
			try
			{
				if (apiHandler != null)
				{
					ecoapi_apiAccessPool
						.releaseTarget( apiHandler );
				}
			}
			catch (Exception e)
			{
				logger.error( e.getMessage(), e );
			}
			apiHandler = null;
		}
		return retval;
	}

	@Operation(operationId = "typeClassifications" , description = 
	"This call returns the defined required and hidden classification for a document type.\n\nAll existing document types can be determined with [/api/types](#/eco-dms-rest-controller/types)."
			, parameters = @Parameter(name = "docTypeId",
				required = true,
				description = "Unique ID of document type. ",
				in = ParameterIn.PATH,
				example = "39")
			, responses = { 
				@ApiResponse(responseCode = "200", description = "Required/hidden classification attributes for the document type or an empty list if the document type was not found. ",
							content = @Content(mediaType = "application/json",
												encoding = @Encoding(contentType = "application/json"),
												array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocTypeClassification.class)),
												examples = { 
													@ExampleObject(
													description = "Classification attributes for a given document type. ",
													name = "Type classifications",
													summary = "Type classifications",
													value = "[\n  {\n    \"docTypeId\": 39,\n    \"index\": 0,\n    \"fieldId\": \"docid\",\n    \"hidden\": true,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 1,\n    \"fieldId\": \"mainfolder\",\n    \"hidden\": false,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 4,\n    \"fieldId\": \"bemerkung\",\n    \"hidden\": false,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 5,\n    \"fieldId\": \"status\",\n    \"hidden\": false,\n    \"mandatory\": true\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 10,\n    \"fieldId\": \"revision\",\n    \"hidden\": true,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 2,\n    \"fieldId\": \"folder\",\n    \"hidden\": false,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 3,\n    \"fieldId\": \"docart\",\n    \"hidden\": false,\n    \"mandatory\": true\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 9,\n    \"fieldId\": \"ctimestamp\",\n    \"hidden\": true,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 8,\n    \"fieldId\": \"cdate\",\n    \"hidden\": false,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 11,\n    \"fieldId\": \"changeid\",\n    \"hidden\": true,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 12,\n    \"fieldId\": \"defdate\",\n    \"hidden\": false,\n    \"mandatory\": false\n  },\n  {\n    \"docTypeId\": 39,\n    \"index\": 13,\n    \"fieldId\": \"dyn_highlight\",\n    \"hidden\": false,\n    \"mandatory\": false\n  }\n]"),
													@ExampleObject(
														description = "The document type was not found. ",
														name = "Type not found",
														summary = "Type not found",
														value = "[]") } ) ),
				@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = { 
								@Content(mediaType = "*/*",
												schema = @Schema(description = "Standard response format for no authorization.",
																	type = "object",
																	example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/typeClassifications/39</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" )),
								@Content(mediaType = "application/json",
													encoding = @Encoding(contentType = "application/json"),
													schema = @Schema(description = "Standard response format for no authorization.",
													type = "object",
													example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/typeClassifications/39\",\n  \"status\": \"401\"\n}" )) } ),
				@ApiResponse(responseCode = "404", description = 
				"This response is returned if\n"
						+ "- an internal error occured while getting the result",
							content = { 
								@Content(mediaType = "*/*",
												schema = @Schema(description = "Standard error response format.",type = "object"),
												examples = @ExampleObject(
															description = "Example error message. ",
															name = "Error example",
															summary = "Error example",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/typeClassifications/39</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" ) ),
								@Content(mediaType = "application/json",
													encoding = @Encoding(contentType = "application/json"),
													schema = @Schema(description = "Standard error response format.", type = "object"),
													examples = @ExampleObject(
																description = "Example error message. ",
																name = "Error example",
																summary = "Error example",
																value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Example error message\",\n  \"url\": \"/api/typeClassifications/39\",\n  \"status\": \"404\"\n}" ) ) } ) })
	@RequestMapping(value = "/typeClassifications/{docTypeId}", method =
		RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	public List<EcoDMSDocTypeClassification> getDocumentTypeClassifications(
			@PathVariable Long docTypeId)
		throws EcoDMSRestException
	{
		List<EcoDMSDocTypeClassification> retval = null;
		EcoDMSMiniApi apiHandler = null;
		try
		{
			apiHandler = logincheck();
			retval = apiHandler
				.getDocumentTypeClassifications( docTypeId );
		}
		catch (Exception e)
		{
			logger.error(
				"error reading Doctype classifications: {}",
				e.getMessage(), e );
			logger.error( e.getMessage(), e );
		}
		finally
		{
			try
			{
				if (apiHandler != null)
				{
					ecoapi_apiAccessPool
						.releaseTarget( apiHandler );
				}
			}
			catch (Exception e)
			{
				logger.error( e.getMessage(), e );
			}
			apiHandler = null;
		}
		return retval;
	}

	@Operation(operationId = "usersForRole" , description = 
	"This call lists the ecoDMS users assigned to a role. All existing roles can be determined with [/api/roles](#/eco-dms-rest-controller/roles)."
			, parameters = @Parameter(name = "roleName",
				required = true,
				description = "Unique name of role. ",
				in = ParameterIn.PATH,
				example = "ecoSIMSUSER")
			, responses = { 
				@ApiResponse(responseCode = "200", description = 
				"User IDs (login names) for the role. ",
							content = @Content(mediaType = "application/json",
												encoding = @Encoding(contentType = "application/json"),
												array = @ArraySchema(schema = @Schema(implementation = String.class)),
												examples = {
													@ExampleObject(
														description = "User IDs (login names) for ``` ecoSIMSUSER ``` system role. ",
														name = "System role",
														summary = "System role",
														value = "[\n\"ecodms\",\n\"example.user\",\n\"MYGROUP\"\n]"),
													@ExampleObject(
														description = "User IDs (login names) for ``` Management ``` custom role. ",
														name = "Custom role",
														summary = "Custom role",
														value = "[\n\"ecodms\",\n\"example.user\"\n]"),
													@ExampleObject(
													description = "User ID (login name) for ``` r_ecodms ``` user role.",
													name = "User role",
													summary = "User role",
													value = "[\n\"ecodms\"\n]"),
													@ExampleObject(
													description = "LDAP/AD user IDs (login names) for an AD/LDAP user group (e.g. ``` r_LDAP_MYGROUP ```). ",
													name = "AD/LDAP users",
													summary = "AD/LDAP users",
													value = "[\n\"jane.doe\",\n\"john.doe\",\n\"max.smith\"\n]"),
													@ExampleObject(
													description = "LDAP/AD user ID (login name) for an AD/LDAP user role (e.g. ``` LDAP_r_jane.doe ```). ",
													name = "LDAP/AD user role",
													summary = "LDAP/AD user role",
													value = "[\n\"jane.doe\"\n]") } ) ),
				@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = { 
								@Content(mediaType = "*/*",
												schema = @Schema(description = "Standard response format for no authorization.",
																	type = "object",
																	example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/usersForRole/ecoSIMSUSER</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" )),
								@Content(mediaType = "application/json",
													encoding = @Encoding(contentType = "application/json"),
													schema = @Schema(description = "Standard response format for no authorization.",
													type = "object",
													example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/usersForRole/ecoSIMSUSER\",\n  \"status\": \"401\"\n}" )) } ),
				@ApiResponse(responseCode = "404", description = 
				"This response is returned if\n"
						+ "- the role was not found\n"
						+ "- an internal error occured while getting the result",
							content = { 
								@Content(mediaType = "*/*",
												schema = @Schema(description = "Standard error response format.",type = "object"),
												examples = @ExampleObject(
															description = "Error message, if the role was not found. ",
															name = "Role not found",
															summary = "Role not found",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Role [r_invalid] was not found!</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Role [r_invalid] was not found!</h2>\n<table>\n<tr><th>URI:</th><td>/api/usersForRole/r_invalid</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Role [r_invalid] was not found!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>" ) ),
								@Content(mediaType = "application/json",
													encoding = @Encoding(contentType = "application/json"),
													schema = @Schema(description = "Standard error response format.", type = "object"),
													examples = @ExampleObject(
																description = "Error message, if the role was not found. ",
																name = "Role not found",
																summary = "Role not found",
																value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Role [r_invalid] was not found!\",\n  \"url\": \"/api/usersForRole/r_invalid\",\n  \"status\": \"404\"\n}" ) ) } ) })
	@RequestMapping(value = "/usersForRole/{roleName}", method =
		RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	public List<String> getUsersForRole(
			@PathVariable(name = "roleName", required = true) String roleName)
		throws EcoDMSRestException
	{
		List<String> retval = null;
		EcoDMSMiniApi apiHandler = null;
		try
		{
			apiHandler = logincheck();
			List<String> roleList = new ArrayList<>();
			roleList.add( roleName );
			List<String> retRoleList = apiHandler
				.getNonExistingRoles( roleList );
			if (!retRoleList.isEmpty())
			{
				throw new EcoDMSException(
					String.format( "Role [%s] was not found!",
						roleName ) );
			}
			retval = apiHandler
				.getUsersForRole( roleName );
		}
		catch (Exception e)
		{
			logger.error( e.getMessage(), e );
			throw new EcoDMSRestException( e );
		}
		finally
		{
			try
			{
				if (apiHandler != null)
				{
					ecoapi_apiAccessPool
						.releaseTarget( apiHandler );
				}
			}
			catch (Exception e)
			{
				logger.error( e.getMessage(), e );
			}
			apiHandler = null;
		}
		return retval;
	}
}
