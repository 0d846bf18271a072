package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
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
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	// *** GLOBAL FIELDS ***

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	
	

	// ***Configuration, initialization and helper functions ***

	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	// *** HTTP - get methods ***
		@Operation(
				operationId = "rolesForUser",
				description = "This call lists the ecoDMS roles assigned to a user. ",
				parameters = {
		@Parameter(
						name = "userName",
						required = true,
						description = "Unique name of user. ",
						in = ParameterIn.PATH,
						example = "ecodms"
				)
	},
				responses = {
		@ApiResponse(
						responseCode = "200",
						description = "Role IDs for the user. ",
						content = @Content(
							mediaType = MediaType.APPLICATION_JSON_VALUE,
							encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
							array = @io.swagger.v3.oas.annotations.media.ArraySchema(
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									implementation = String.class
								)
							),
							examples = {
								@ExampleObject(
									description = "Role IDs for ``` ecodms ``` user. ",
									name = "ecoDMS user",
									summary = "ecoDMS user",
									value = "[\n" +
										"  \"r_ecodms\",\n" +
										"  \"ecoSIMSUSER\",\n" +
										"  \"ecoWORKZAdmin\",\n" +
										"  \"Management\",\n" +
										"  \"ecoSIMSADMIN\",\n" +
										"  \"ecoSIMSCLASSIFY\",\n" +
										"  \"ecoSIMSHISTORY\",\n" +
										"  \"ecoICELogon\",\n" +
										"  \"ecoSIMSCREATEFOLDER\",\n" +
										"  \"ecoSIMSVERSIONING\",\n" +
										"  \"ecoSIMSWEBCLIENT\",\n" +
										"  \"ecoSIMSTEMPLATES\",\n" +
										"  \"ecoSIMSDELETE\",\n" +
										"  \"ecoSIMSINETSHARE\"\n" +
										"]"
								),
								@ExampleObject(
									description = "Role IDs for ``` LDAP_MYGROUP ``` AD/LDAP user (group). ",
									name = "LDAP user (group)",
									summary = "LDAP user (group)",
									value = "[\n" +
										"  \"ecoSIMSUSER\",\n" +
										"  \"ecoWORKZAdmin\",\n" +
										"  \"ecoSIMSCLASSIFY\",\n" +
										"  \"ecoSIMSHISTORY\",\n" +
										"  \"ecoICELogon\",\n" +
										"  \"ecoSIMSCREATEFOLDER\",\n" +
										"  \"ecoSIMSVERSIONING\",\n" +
										"  \"ecoSIMSWEBCLIENT\",\n" +
										"  \"ecoSIMSTEMPLATES\",\n" +
										"  \"ecoSIMSDELETE\",\n" +
										"  \"ecoSIMSINETSHARE\"\n" +
										"]"
								)
							}
						)
					),
		@ApiResponse(
						responseCode = "401",
						description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "<html>\n" +
										"<head>\n" +
										"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
										"<title>Error 401 Unauthorized</title>\n" +
										"</head>\n" +
										"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
										"<table>\n" +
										"<tr><th>URI:</th><td>/api/rolesForUser/ecodms</td></tr>\n" +
										"<tr><th>STATUS:</th><td>401</td></tr>\n" +
										"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
										"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
										"</table>\n\n" +
										"</body>\n" +
										"</html>"
								)
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "{\n" +
										"  \"servlet\": \"ecoDMS Api Service\",\n" +
										"  \"message\": \"Unauthorized\",\n" +
										"  \"url\": \"/api/rolesForUser/ecodms\",\n" +
										"  \"status\": \"401\"\n" +
										"}"
								)
							)
						}
					),
		@ApiResponse(
						responseCode = "404",
						description = "This response is returned if\n" +
							"- the user was not found\n" +
							"- an internal error occured while getting the result",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Error message, if the user was not found. ",
										name = "User not found",
										summary = "User not found",
										value = "<html>\n" +
											"<head>\n" +
											"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
											"<title>Error 404 User [invalid] was not found!</title>\n" +
											"</head>\n" +
											"<body><h2>HTTP ERROR 404 User [invalid] was not found!</h2>\n" +
											"<table>\n" +
											"<tr><th>URI:</th><td>/api/rolesForUser/invalid</td></tr>\n" +
											"<tr><th>STATUS:</th><td>404</td></tr>\n" +
											"<tr><th>MESSAGE:</th><td>User [invalid] was not found!</td></tr>\n" +
											"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
											"</table>\n\n" +
											"</body>\n" +
											"</html>"
									)
								}
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Error message, if the user was not found. ",
										name = "User not found",
										summary = "User not found",
										value = "{\n" +
											"  \"servlet\": \"ecoDMS Api Service\",\n" +
											"  \"message\": \"User [invalid] was not found!\",\n" +
											"  \"url\": \"/api/rolesForUser/invalid\",\n" +
											"  \"status\": \"404\"\n" +
											"}"
									)
								}
							)
						}
					)
	}
			)
		@RequestMapping(value = "/rolesForUser/{userName}", method = RequestMethod.GET)
		@ResponseStatus( HttpStatus.OK )
		@ResponseBody
		public List<String> getRolesForUser( @PathVariable( name = "userName", required = true ) String userName )
				throws EcoDMSRestException {
			List<String> retval = null;
			EcoDMSMiniApi api_handler = null;
			try {
				api_handler = logincheck();
				if (api_handler.isUserExisting(userName)) {
					retval = api_handler.getRolesForUser(userName);
				} else {
					throw new EcoDMSException(String.format("User [%s] was not found!",userName));
				}

			} catch (Exception e) {
				logger.error( e.getMessage(), e );
				throw new EcoDMSRestException( e );
			} finally {
				try {if (api_handler!=null) ecoapi_apiAccessPool.releaseTarget(api_handler);}catch (Exception e3) {logger.error( e3.getMessage(), e3 );};
				api_handler = null;
			}
			return retval;
		}
		@Operation(
				operationId = "roles",
				description = "This call provides a list of the roles (users, groups) stored in ecoDMS. For example, these values can be used to transfer an authorisation during classification. ",
				responses = {
		@ApiResponse(
						responseCode = "200",
						description = "List of system-, user- custom-, AD/LDAP- and AD/LDAP-user roles in ecoDMS. ",
						content = @Content(
							mediaType = MediaType.APPLICATION_JSON_VALUE,
							encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
							array = @io.swagger.v3.oas.annotations.media.ArraySchema(
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									type = "string"
								)
							),
							examples = {
								@ExampleObject(
									description = "Example for ecoDMS roles. ",
									name = "Response example",
									summary = "Response example",
									value = "[\n" +
										"  \"ecoICELogon\",\n" +
										"  \"ecoSIMSADMIN\",\n" +
										"  \"ecoSIMSALLDOCS\",\n" +
										"  \"ecoSIMSCLASSIFY\",\n" +
										"  \"ecoSIMSCREATEFOLDER\",\n" +
										"  \"ecoSIMSDELETE\",\n" +
										"  \"ecoSIMSHISTORY\",\n" +
										"  \"ecoSIMSINETSHARE\",\n" +
										"  \"ecoSIMSTEMPLATES\",\n" +
										"  \"ecoSIMSUSER\",\n" +
										"  \"ecoSIMSVERSIONING\",\n" +
										"  \"ecoSIMSWEBCLIENT\",\n" +
										"  \"ecoWORKZAdmin\",\n" +
										"  \"ecoWORKZUser\",\n" +
										"  \"LDAP_r_jane.doe\",\n" +
										"  \"LDAP_r_john.doe\",\n" +
										"  \"LDAP_r_max.smith\",\n" +
										"  \"Management\",\n" +
										"  \"r_ecodms\",\n" +
										"  \"r_example.user\",\n" +
										"  \"r_LDAP_MYGROUP\",\n" +
										"  \"scanner\"\n" +
										"]"
								)
							}
						)
					),
		@ApiResponse(
						responseCode = "401",
						description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "<html>\n" +
										"<head>\n" +
										"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
										"<title>Error 401 Unauthorized</title>\n" +
										"</head>\n" +
										"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
										"<table>\n" +
										"<tr><th>URI:</th><td>/api/roles</td></tr>\n" +
										"<tr><th>STATUS:</th><td>401</td></tr>\n" +
										"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
										"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
										"</table>\n\n" +
										"</body>\n" +
										"</html>"
								)
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "{\n" +
										"  \"servlet\": \"ecoDMS Api Service\",\n" +
										"  \"message\": \"Unauthorized\",\n" +
										"  \"url\": \"/api/roles\",\n" +
										"  \"status\": \"401\"\n" +
										"}"
								)
							)
						}
					),
		@ApiResponse(
						responseCode = "404",
						description = "This response is returned if\n" +
							"- an internal error occured while getting the result",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Example error message. ",
										name = "Error example",
										summary = "Error example",
										value = "<html>\n" +
											"<head>\n" +
											"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
											"<title>Error 404 Example error message</title>\n" +
											"</head>\n" +
											"<body><h2>HTTP ERROR 404 Example error message</h2>\n" +
											"<table>\n" +
											"<tr><th>URI:</th><td>/api/roles</td></tr>\n" +
											"<tr><th>STATUS:</th><td>404</td></tr>\n" +
											"<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n" +
											"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
											"</table>\n\n" +
											"</body>\n" +
											"</html>"
									)
								}
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Example error message. ",
										name = "Error example",
										summary = "Error example",
										value = "{\n" +
											"  \"servlet\": \"ecoDMS Api Service\",\n" +
											"  \"message\": \"Example error message\",\n" +
											"  \"url\": \"/api/roles\",\n" +
											"  \"status\": \"404\"\n" +
											"}"
									)
								}
							)
						}
					)
	}
			)
		@RequestMapping(value = "/roles", method = RequestMethod.GET)
		@ResponseStatus( HttpStatus.OK )
		@ResponseBody
		public List<String> getAvailableRoles() throws EcoDMSRestException {
			List<String> retval = null;
			EcoDMSMiniApi api_handler = null;
			try {
				api_handler = logincheck();
					retval = api_handler.getAllRoles();

			} catch (Exception e) {
				logger.error( e.getMessage(), e );
			} finally {
				try {if (api_handler!=null) ecoapi_apiAccessPool.releaseTarget(api_handler);}catch (Exception e3) {logger.error( e3.getMessage(), e3 );};
				api_handler = null;
			}
			return retval;
		}

		@Operation(
				operationId = "userRoles",
				description = "This command lists the ecoDMS roles of the currently logged in API user. ",
				responses = {
		@ApiResponse(
						responseCode = "200",
						description = "Unique Role IDs for the logged in user. ",
						content = @Content(
							mediaType = MediaType.APPLICATION_JSON_VALUE,
							encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
							array = @io.swagger.v3.oas.annotations.media.ArraySchema(
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									implementation = String.class
								)
							),
							examples = {
								@ExampleObject(
									description = "Role IDs for ``` ecodms ``` user. ",
									name = "Response example",
									summary = "Response example",
									value = "[\n" +
										"  \"r_ecodms\",\n" +
										"  \"ecoSIMSUSER\",\n" +
										"  \"ecoWORKZAdmin\",\n" +
										"  \"Management\",\n" +
										"  \"ecoSIMSADMIN\",\n" +
										"  \"ecoSIMSCLASSIFY\",\n" +
										"  \"ecoSIMSHISTORY\",\n" +
										"  \"ecoICELogon\",\n" +
										"  \"ecoSIMSCREATEFOLDER\",\n" +
										"  \"ecoSIMSVERSIONING\",\n" +
										"  \"ecoSIMSWEBCLIENT\",\n" +
										"  \"ecoSIMSTEMPLATES\",\n" +
										"  \"ecoSIMSDELETE\",\n" +
										"  \"ecoSIMSINETSHARE\"\n" +
										"]"
								)
							}
						)
					),
		@ApiResponse(
						responseCode = "401",
						description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "<html>\n" +
										"<head>\n" +
										"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
										"<title>Error 401 Unauthorized</title>\n" +
										"</head>\n" +
										"<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
										"<table>\n" +
										"<tr><th>URI:</th><td>/api/userRoles</td></tr>\n" +
										"<tr><th>STATUS:</th><td>401</td></tr>\n" +
										"<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
										"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
										"</table>\n\n" +
										"</body>\n" +
										"</html>"
								)
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard response format for no authorization.",
									type = "object",
									example = "{\n" +
										"  \"servlet\": \"ecoDMS Api Service\",\n" +
										"  \"message\": \"Unauthorized\",\n" +
										"  \"url\": \"/api/userRoles\",\n" +
										"  \"status\": \"401\"\n" +
										"}"
								)
							)
						}
					),
		@ApiResponse(
						responseCode = "404",
						description = "This response is returned if\n" +
							"- an internal error occured while getting the result",
						content = {
							@Content(
								mediaType = MediaType.ALL_VALUE,
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Example error message. ",
										name = "Error example",
										summary = "Error example",
										value = "<html>\n" +
											"<head>\n" +
											"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
											"<title>Error 404 Example error message</title>\n" +
											"</head>\n" +
											"<body><h2>HTTP ERROR 404 Example error message</h2>\n" +
											"<table>\n" +
											"<tr><th>URI:</th><td>/api/userRoles</td></tr>\n" +
											"<tr><th>STATUS:</th><td>404</td></tr>\n" +
											"<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n" +
											"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
											"</table>\n\n" +
											"</body>\n" +
											"</html>"
									)
								}
							),
							@Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @io.swagger.v3.oas.annotations.media.Schema(
									description = "Standard error response format.",
									type = "object"
								),
								examples = {
									@ExampleObject(
										description = "Example error message. ",
										name = "Error example",
										summary = "Error example",
										value = "{\n" +
											"  \"servlet\": \"ecoDMS Api Service\",\n" +
											"  \"message\": \"Example error message\",\n" +
											"  \"url\": \"/api/userRoles\",\n" +
											"  \"status\": \"404\"\n" +
											"}"
									)
								}
							)
						}
					)
	}
			)
		@RequestMapping(value = "/userRoles", method = RequestMethod.GET)
		@ResponseStatus( HttpStatus.OK )
		@ResponseBody
		public List<String> getUserRoles() throws EcoDMSRestException {
			List<String> retval = null;
			EcoDMSMiniApi api_handler = null;
			try {
				api_handler = logincheck();
					retval = api_handler.getUserRoles();

			} catch (Exception e) {
				logger.error( e.getMessage(), e );
			} finally {
				try {if (api_handler!=null) ecoapi_apiAccessPool.releaseTarget(api_handler);}catch (Exception e3) {logger.error( e3.getMessage(), e3 );};
				api_handler = null;
			}
			return retval;
		}

}
