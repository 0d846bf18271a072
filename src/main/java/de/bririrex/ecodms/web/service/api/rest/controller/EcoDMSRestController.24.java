package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {
	/**
	 * Autowired ecoapi_apiAccessPool
	 */
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;
	
	/**
	 * Classlogger
	 */
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
	
	
    @Operation(
    				operationId = "createNewClassify",
    				description = "Create an additional (multiple) classification for a document. ",
	    				requestBody = @RequestBody(
	    					required = true,
							description = "EcoDMSDocumentInformation object with classify and permission information.\n"
										+ "\n"
										+ "The following attributes in the object can be omitted:\n"
										+ "- ``` archiveName ``` (connected archive will be used)\n"
										+ "- ``` clDocId ``` (result of this call)\n"
										+ "\n"
										+ "\n"
										+ "<h3>Classify attributes</h3>\n"
										+ "The same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map.\n"
										+ "It is recommended to call [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo) for the corresponding ``` docId ``` and adapt the classify attributes of the result.\n"
										+ "\n"
										+ "These classify attributes may be omitted (will be filled automatically):\n"
										+ "- ``` docid ```\n"
										+ "- ``` changeid ```\n"
										+ "- ``` revision ```\n"
										+ "- ``` rechte ```\n"
										+ "- ``` ctimestamp ```\n"
										+ "- ``` mainfolder ```\n"
										+ "- ``` dyn_highlight ```\n"
										+ "\n"
										+ "If ``` cdate ``` is empty, the current date is used. \n"
										+ "\n"
										+ "If ``` editRoles ``` is empty, the user role of the logged in API user is set. ",
							content = @Content(
									mediaType = "application/json",
									encoding = @Encoding(contentType = "application/json"),
									schema = @Schema(
											implementation = EcoDMSDocumentInformation.class
											),
									examples = @ExampleObject(
											description = "Example for an additional classification for document with ID ``` 1 ```. ",
		   									name = "Request example",
		   									summary = "Request example",
		   									value = "  {\n"
		   						   					+"    \"docId\": 1,\n"
		   						   					+"    \"classifyAttributes\": {\n"
		   						   					+"      \"docart\": \"1\",\n"
		   						   					+"      \"defdate\": \"\",\n"
		   						   					+"      \"folder\": \"1.4\",\n"
		   						   					+"      \"cdate\": \"\",\n"
		   						   					+"      \"bemerkung\": \"Additional invoice classification\",\n"
		   						   					+"      \"status\": \"2\"\n"
		   						   					+"    },\n"
		   						   					+"    \"editRoles\": [\n"
		   						   					+"      \"r_ecodms\"\n"
		   						   					+"    ],\n"
		   						   					+"    \"readRoles\": [\n"
		   						   					+"      \"ecoSIMSUSER\"\n"
		   						   					+"    ]\n"
		   						   					+"  }"
		   					)
						)
				),
    				responses = {
				 				@ApiResponse (
			   							responseCode = "200", 
			    	   					description = "The additional classification was successfully added to the document. ",
			    	   					content = {
			    	   							@Content(
			    	   									mediaType = "application/json",
			    	   									encoding = @Encoding(contentType = "application/json"),
			    	   									schema = @Schema(
			    									   			description = "Unique ``` clDocID ``` for the additional document classification. ",
			    									   			type = "integer",
			    									   			format = "int64",
			    									   			example = "114"
			    				   								)
			    								   		)
			    							}
			    	   				),
			   	 				@ApiResponse(
			   	   						responseCode = "401",
			   					   			   description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
			   	 					   			   content = {
			   					   								@Content(
			   					   											mediaType = "*/*",
			   					   											schema = @Schema(
			   						   										   			description = "Standard response format for no authorization.",
			   						   										   			type = "object",
			   						   										   			example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
			   						   							   						),
			   					   											   examples = {}
			   					   										 ),
			   					   								@Content(
			   					   											 mediaType = "application/json",
			   					   											 encoding = @Encoding(contentType = "application/json"),
			   					   											 schema = @Schema(
			   						   										   			description = "Standard response format for no authorization.",
			   						   										   			type = "object",
			   						   										   			example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"401\"\n}"
			   						   							   						),
			   					   											 examples     = {}
			   					   										 )
			   					   						}
			   	 						),
			    	    			@ApiResponse(
			    	    					responseCode = "404",
			    	    		   			description = "This response is returned if\n"
		    	    		   						+ "- the request is empty\n"
		    	    		   						+ "- *docId* in the request is empty\n"
		    	    		   						+ "- *classifyAttributes* in the request is empty\n"
		    	    		   						+ "- the map contains an invalid number of classify attributes\n"
		    	    		   						+ "- the value of a classify attribute is *null* instead of an empty string\n"
		    	    		   						+ "- the map contains an invalid classify attribute\n"
		    	    		   						+ "- an invalid value was defined for a classify attribute (e.g. a status that does not exist)\n"
		    	    		   						+ "- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n"
		    	    		   						+ "- the API user does not have permission to view the document\n"
		    	    		   						+ "- the API user does not have permission to edit the document\n"
		    	    		   						+ "- one or more roles defined in *editRoles* and/or *readRoles* was not found\n"
		    	    		   						+ "- a required classify attribute is empty\n"
		    	    		   						+ "- status is *2* (resubmission) and defdate is empty\n"
		    	    		   						+ "- defdate is filled and status is not *2* (resubmission)\n"
		    	    		   						+ "- editRoles and readRoles contain the same role\n"
		    	    		   						+ "- an internal error occured while creating an additional classification",
		    	    		   			content = {
			    	    		   						@Content(
			    	    		   									mediaType = "*/*",
			    	    		   									schema = @Schema(
			    	    										   			description = "Standard error response format.",
			    	    										   			type = "object"
			    	    							   						),
			    	    		   									examples = {
			    	    		   												@ExampleObject(
			    	    		   														description = "Error message, if the request is empty. ",
			    	    		   														name = "Empty",
			    	    		   														summary = "Empty",
			    	    		   														value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSDocumentInformation is empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
			    	    																),
			    	    		   												@ExampleObject(
		    	    												   						description = "Error message, if ``` docId ``` was not set in the request. ",
		    	    												   						name = "DocId empty",
		    	    												   						summary = "DocId empty",
		    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 DocId is not set in DMSDocumentInformation object!!</title>\n</head>\n<body><h2>HTTP ERROR 404 DocId is not set in DMSDocumentInformation object!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>DocId is not set in DMSDocumentInformation object!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    										   								 ),
			    	    		   												@ExampleObject(
		    	    												   						description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
		    	    												   						name = "Classify attributes empty",
		    	    												   						summary = "Classify attributes empty",
		    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</title>\n</head>\n<body><h2>HTTP ERROR 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>ClassifyAttributes are not set in DMSDocumentInformation object!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    										   								 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
	    	    												   						name = "Classify attributes incomplete",
	    	    												   						summary = "Classify attributes incomplete",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</title>\n</head>\n<body><h2>HTTP ERROR 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
	    	    												   						name = "Classify attribute value null",
	    	    												   						summary = "Classify attribute value null",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to set value of: bemerkung</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to set value of: bemerkung</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to set value of: bemerkung</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the map contains an invalid classify attribute. ",
	    	    												   						name = "Invalid classify attribute",
	    	    												   						summary = "Invalid classify attribute",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 dyn_invalid is not a valid attribute</title>\n</head>\n<body><h2>HTTP ERROR 404 dyn_invalid is not a valid attribute</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>dyn_invalid is not a valid attribute</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
	    	    												   						name = "Invalid classify attribute value",
	    	    												   						summary = "Invalid classify attribute value",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Invoice is not a valid value for docart</title>\n</head>\n<body><h2>HTTP ERROR 404 Invoice is not a valid value for docart</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Invoice is not a valid value for docart</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
	    	    												   						name = "No classify permission",
	    	    												   						summary = "No classify permission",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the API user does not have permission to view the document. ",
	    	    												   						name = "No view permission",
	    	    												   						summary = "No view permission",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to see document [15].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [15].</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [15].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
	    	    												   						description = "Error message, if the API user does not have permission to edit the document. ",
	    	    												   						name = "No edit permission",
	    	    												   						summary = "No edit permission",
	    	    												   						value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to edit document [15].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15].</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
	    	    								   										 ),
		    	    		   											@ExampleObject(
		    	    		   													description = "Error message, if a role was not found. ",
		    	    		   													name = "role not found",
		    	    		   													summary = "Role not found",
		    	    		   													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 The following roles were not found: r_invalid, NonExistingRole</title>\n</head>\n<body><h2>HTTP ERROR 404 The following roles were not found: r_invalid, NonExistingRole</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>The following roles were not found: r_invalid, NonExistingRole</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    		   							   							),
		    	    		   											@ExampleObject(
		    	    												   					description = "Error message, if a required classify attribute was not filled. ",
		    	    												   					name = "Required attribute empty",
		    	    												   					summary = "Required attribute empty",
		    	    												   					value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Attribute status must not be empty!</title>\n</head>\n<body><h2>HTTP ERROR 404 Attribute status must not be empty!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Attribute status must not be empty!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    								   						 		 ),
		    	    		   											@ExampleObject(
		    	    												   					description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
		    	    												   					name = "Defdate empty for resubmission",
		    	    												   					summary = "Defdate empty for resubmission",
		    	    												   					value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Status must not be 2 (resubmission) if defdate is empty!</title>\n</head>\n<body><h2>HTTP ERROR 404 Status must not be 2 (resubmission) if defdate is empty!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Status must not be 2 (resubmission) if defdate is empty!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    								   						 		 ),
		    	    		   											@ExampleObject(
		    	    												   					description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
		    	    												   					name = "Defdate filled for invalid status",
		    	    												   					summary = "Defdate filled for invalid status",
		    	    												   					value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Status must be 2 (resubmission) if defdate is filled!</title>\n</head>\n<body><h2>HTTP ERROR 404 Status must be 2 (resubmission) if defdate is filled!</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Status must be 2 (resubmission) if defdate is filled!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    	    								   						 		 ),
		    	    		   											@ExampleObject(
		    	    												   					description = "Error message, if editRoles and readRoles contain the same role. ",
		    	    												   					name = "Duplicate role",
		    	    												   					summary = "Duplicate role",
		    	    												   					value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Duplicate role in edit and read roles: [r_ecodms]</title>\n</head>\n<body><h2>HTTP ERROR 404 Duplicate role in edit and read roles: [r_ecodms]</h2>\n<table>\n<tr><th>URI:</th><td>/api/createNewClassify</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Duplicate role in edit and read roles: [r_ecodms]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
		    													   					)
		    	    									   				}
		    	    							   		),
		    	    					   			@Content(
		    	    					   					mediaType = "application/json",
		    	    					   					encoding = @Encoding(contentType = "application/json"),
		    	    					   					schema = @Schema(
		    	    						   										   			description = "Standard error response format.",
		    	    						   										   			type = "object"
		    	    						   										   			),
		    	    					   					examples     = {
		    	    					   								@ExampleObject(
		    	    					   										description = "Error message, if the request is empty. ",
		    	    					   										name = "Empty",
		    	    					   										summary = "Empty",
		    	    					   										value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to classify document. EcoDMSDocumentInformation is empty!!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    															   		),
		    	    					   								@ExampleObject(
		    	    														description = "Error message, if ``` docId ``` was not set in the request. ",
		    	    														name = "DocId empty",
		    	    														summary = "DocId empty",
		    	    														value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"DocId is not set in DMSDocumentInformation object!!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    												   								),
		    	    					   								@ExampleObject(
		    	    														description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
		    	    														name = "Classify attributes empty",
		    	    														summary = "Classify attributes empty",
		    	    														value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"ClassifyAttributes are not set in DMSDocumentInformation object!!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    												   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
		    								   											name = "Classify attributes incomplete",
		    								   											summary = "Classify attributes incomplete",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
		    								   											name = "Classify attribute value null",
		    								   											summary = "Classify attribute value null",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to set value of: bemerkung\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the map contains an invalid classify attribute. ",
		    								   											name = "Invalid classify attribute",
		    								   											summary = "Invalid classify attribute",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"dyn_invalid is not a valid attribute\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
		    								   											name = "Invalid classify attribute value",
		    								   											summary = "Invalid classify attribute value",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Invoice is not a valid value for docart\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
		    								   											name = "No classify permission",
		    								   											summary = "No classify permission",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the API user does not have permission to view the document. ",
		    								   											name = "No view permission",
		    								   											summary = "No view permission",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to see document [15].\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if the API user does not have permission to edit the document. ",
		    								   											name = "No edit permission",
		    								   											summary = "No edit permission",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to edit document [15].\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if a role was not found. ",
		    								   											name = "role not found",
		    								   											summary = "Role not found",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"The following roles were not found: r_invalid, NonExistingRole\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if a required classify attribute was not filled. ",
		    								   											name = "Required attribute empty",
		    								   											summary = "Required attribute empty",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Attribute status must not be empty!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
		    								   											name = "Defdate empty for resubmission",
		    								   											summary = "Defdate empty for resubmission",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Status must not be 2 (resubmission) if defdate is empty!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
		    								   											name = "Defdate filled for invalid status",
		    								   											summary = "Defdate filled for invalid status",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Status must be 2 (resubmission) if defdate is filled!\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								),
		    								   									@ExampleObject(
		    								   											description = "Error message, if editRoles and readRoles contain the same role. ",
		    								   											name = "Duplicate role",
		    								   											summary = "Duplicate role",
		    								   											value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Duplicate role in edit and read roles: [r_ecodms]\",\n  \"url\": \"/api/createNewClassify\",\n  \"status\": \"404\"\n}"
		    								   					   								)
   										   						}
		    					   					)
		    					   		}
	    							)
	    		 		}
    			)
	@RequestMapping(value = "/createNewClassify", method = RequestMethod.POST)
	public @ResponseBody Long createNewClassify(@org.springframework.web.bind.annotation.RequestBody EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		Long retval = null;
		
		try {
			apiHandler = this.logincheck();
			
			if (ecoDocInfo == null)
				throw new EcoDMSException(String.format("Unable to classify document. EcoDMSDocumentInformation is empty!!"));
			
			retval = apiHandler.createNewClassify(ecoDocInfo);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		
		return retval;
	}
	
}
