package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	/***
	 * pool of ecoapi instances which handle the whole functions
	 */
	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	/***
	 * class logger
	 */
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

	/***
	 * Search for documents by multiple Search filters
	 * 
	 * @param filter               List of Filter to build a resultset
	 * @param personalDocumentsOnly (default: false)
	 * @param trashedDocuments (default: false)
	 * @param maxDocumentCount (default: 100)
	 * @param readRoles determines whether editRoles and readRoles are returned. If set to false, 
	 * 					empty lists are returned for the roles. (default: true)
	 * @return EcoDMSDocumentInformation(s) matching the defined search filter
	 * 
	 * @throws EcoDMSRestException on any internal server error
	 */
	@Operation(
		    operationId = "searchDocumentsExt", 
		    description = "The advanced search function works the same way as the normal search ( [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) ), but it also supports "
		  		  + "four additional URL parameters.\n\n"
		    	  + "Example call with all query parameters: ``` http://localhost:8180/api/searchDocumentsExt?personalDocumentsOnly=false&trashedDocuments=false&maxDocumentCount=100&readRoles=true ```", 
		    parameters = { 
		         @Parameter(
		        	in = ParameterIn.QUERY, 
		        	name = "personalDocumentsOnly", 
		        	description = "If set to ``` true ```, only documents that are directly assigned to the user (via user role or a role the user is assigned to) are returned.", 
		        	required = false,
		        	example = "false"
		         ),
		         @Parameter(
		     		in = ParameterIn.QUERY,
		     		name = "trashedDocuments",
		     		description = "Specifies whether only trashed documents or only documents, that are not thrashed, should be searched for.",
		     		required = false,
		     		example = "false"
		       	 ),
		         @Parameter(
		        	in = ParameterIn.QUERY, 
		        	name = "maxDocumentCount", 
		        	description = "Maximum number of documents in the result (Maximum value: ``` 1000 ```).",  
		        	required = false,
		        	example = "100"
		         ), 
		         @Parameter(
		        	in = ParameterIn.QUERY, 
		        	name = "readRoles", 
		        	description = "Determines, if editRoles and readRoles should be returned in the result. If set to ``` false ```, empty lists are returned for the roles.",  
		        	required = false,
		        	example = "true"
		         )
		      },
		    
		    requestBody = @RequestBody(
		    		required = true,
		    		description = "List of search filter objects. Each search filter in the list is concatenated with a logical ``` AND ``` operator. The search attributes, their compare operators and which values to use, are "
		    				+ "described in the schema ``` EcoDMSSearchFilter ```. ",
		    		content = @io.swagger.v3.oas.annotations.media.Content(
		    				mediaType = "application/json", 
		    				encoding = @Encoding(contentType = "application/json"),
		    				array = @ArraySchema(schema = @Schema(implementation = EcoDMSSearchFilter.class)),
		    				examples = {
		    						@ExampleObject(
		    								name = "status, defdate, changeid",
		    								summary = "status, defdate, changeid",
		    								description = "Documents with status ``` 2 ``` and a resubmission date on/after ``` 2021-08-15 ``` that were last edited by user ``` ecoDMS ```.",
		    								value = "[\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"status\",\n"
		    										+ "    \"searchValue\": \"2\",\n"
		    										+ "    \"searchOperator\": \"=\"\n"
		    										+ "  },\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"defdate\",\n"
		    										+ "    \"searchValue\": \"2021-08-15\",\n"
		    										+ "    \"searchOperator\": \">=\"\n"
		    										+ "  },\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"changeid\",\n"
		    										+ "    \"searchValue\": \"ecoDMS\",\n"
		    										+ "    \"searchOperator\": \"=\"\n"
		    										+ "  }\n"
		    										+ "]"
		    						),
		    						@ExampleObject(
		    								name = "mainfolder, cdate",
		    								summary = "mainfolder, cdate",
		    								description = "Documents in main folder ``` 4 ``` and its subfolders whose date is set between ``` 2022-07-01 ``` and ``` 2022-12-31 ```.",
		    								value = "[\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"mainfolder\",\n"
		    										+ "    \"searchValue\": \"4\",\n"
		    										+ "    \"searchOperator\": \"=\"\n"
		    										+ "  },\n"		    										
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"cdate\",\n"
		    										+ "    \"searchValue\": \"2022-07-01\",\n"
		    										+ "    \"searchOperator\": \">=\"\n"
		    										+ "  },\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"cdate\",\n"
		    										+ "    \"searchValue\": \"2022-12-31\",\n"
		    										+ "    \"searchOperator\": \"<=\"\n"
		    										+ "  }\n"
		    										+ "]"
		    						),
		    						@ExampleObject(
		    								name = "docid, fulltext",
		    								summary = "docid, fulltext",
		    								description = "The first ``` 100 ``` documents containing the name ``` Olivia Thompson ``` or similar in the document (``` Olivia Thomson ```, ``` Olyvia Tompson ```, ...).",
		    								value = "[\n"
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"docid\",\n"
		    										+ "    \"searchValue\": \"100\",\n"
		    										+ "    \"searchOperator\": \"<=\"\n"
		    										+ "  },\n"		    									
		    										+ "  {\n"
		    										+ "    \"classifyAttribut\": \"fulltext\",\n"
		    										+ "    \"searchValue\": \"Ol?via Thompson~\",\n"
		    										+ "    \"searchOperator\": \"=\"\n"
		    										+ "  }\n"
		    										+ "]"
		    						)
		    				}
		    		)
		    ),
		    responses = {
		    		@io.swagger.v3.oas.annotations.responses.ApiResponse(
		    				responseCode = "200", 
		    				description = 
		    					"Search result for the given request. The result documents are ordered by the attribute ``` docid ``` in descending order. Only documents that the user is authorised to see are returned. For "
		    					+ "further description of the result objects, see schema ``` EcoDMSDocumentInformation ```.",
	    					content = @io.swagger.v3.oas.annotations.media.Content(
	    							mediaType = "application/json", 
	    							encoding = @Encoding(contentType = "application/json"), 
	    							array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocumentInformation.class)),
	    							examples = @ExampleObject(
	    									name = "Result example",
	    									summary = "Result example",
	    									description = "Example for a search result. ",
	    									value = "[\n"
	    											+ "  {\n"
	    											+ "    \"docId\": 3,\n"
	    											+ "    \"clDocId\": 121,\n"
	    											+ "    \"archiveName\": \"1\",\n"
	    											+ "    \"classifyAttributes\": {\n"
	    											+ "      \"docart\": \"28\",\n"
	    											+ "      \"docid\": \"3#121\",\n"
	    											+ "      \"defdate\": \"\",\n"
	    											+ "      \"changeid\": \"ecoDMS\",\n"
	    											+ "      \"revision\": \"1.3\",\n"
	    											+ "      \"rechte\": \"W\",\n"
	    											+ "      \"folder\": \"1.1\",\n"
	    											+ "      \"cdate\": \"2021-02-19\",\n"
	    											+ "      \"bemerkung\": \"Example document\",\n"
	    											+ "      \"ctimestamp\": \"2021-09-30 11:09:49\",\n"
	    											+ "      \"mainfolder\": \"1\",\n"
	    											+ "      \"status\": \"3\"\n"
	    											+ "    },\n"
	    											+ "    \"editRoles\": [\n"
	    											+ "      \"ecoSIMSUSER\"\n"
	    											+ "    ],\n"
	    											+ "    \"readRoles\": []\n"
	    											+ "  },\n"
	    											+ "  {\n"
	    											+ "    \"docId\": 2,\n"
	    											+ "    \"clDocId\": 2,\n"
	    											+ "    \"archiveName\": \"1\",\n"
	    											+ "    \"classifyAttributes\": {\n"
	    											+ "      \"docart\": \"30\",\n"
	    											+ "      \"docid\": \"2#2\",\n"
	    											+ "      \"defdate\": \"\",\n"
	    											+ "      \"changeid\": \"ecoDMS\",\n"
	    											+ "      \"revision\": \"1.1\",\n"
	    											+ "      \"rechte\": \"W\",\n"
	    											+ "      \"folder\": \"4\",\n"
	    											+ "      \"cdate\": \"2021-02-22\",\n"
	    											+ "      \"bemerkung\": \"SO620.pdf\",\n"
	    											+ "      \"ctimestamp\": \"2021-02-19 11:52:50\",\n"
	    											+ "      \"mainfolder\": \"4\",\n"
	    											+ "      \"status\": \"3\"\n"
	    											+ "    },\n"
	    											+ "    \"editRoles\": [\n"
	    											+ "      \"ecoSIMSUSER\"\n"
	    											+ "    ],\n"
	    											+ "    \"readRoles\": []\n"
	    											+ "  },\n"
	    											+ "  {\n"
	    											+ "    \"docId\": 1,\n"
	    											+ "    \"clDocId\": 110,\n"
	    											+ "    \"archiveName\": \"1\",\n"
	    											+ "    \"classifyAttributes\": {\n"
	    											+ "      \"docart\": \"38\",\n"
	    											+ "      \"docid\": \"1#110\",\n"
	    											+ "      \"defdate\": \"2024-01-30\",\n"
	    											+ "      \"changeid\": \"ecoDMS\",\n"
	    											+ "      \"revision\": \"1.1\",\n"
	    											+ "      \"rechte\": \"W\",\n"
	    											+ "      \"folder\": \"3\",\n"
	    											+ "      \"cdate\": \"2021-02-23\",\n"
	    											+ "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n"
	    											+ "      \"ctimestamp\": \"2021-02-19 11:52:21\",\n"
	    											+ "      \"mainfolder\": \"3\",\n"
	    											+ "      \"status\": \"2\"\n"
	    											+ "    },\n"
	    											+ "    \"editRoles\": [\n"
	    											+ "      \"r_ecodms\"\n"
	    											+ "    ],\n"
	    											+ "    \"readRoles\": [\n"
	    											+ "      \"ecoSIMSUSER\"\n"
	    											+ "    ]\n"
	    											+ "  },\n"
	    											+ "  {\n"
	    											+ "    \"docId\": 1,\n"
	    											+ "    \"clDocId\": 112,\n"
	    											+ "    \"archiveName\": \"1\",\n"
	    											+ "    \"classifyAttributes\": {\n"
	    											+ "      \"docart\": \"38\",\n"
	    											+ "      \"docid\": \"1#112\",\n"
	    											+ "      \"defdate\": \"\",\n"
	    											+ "      \"changeid\": \"My user\",\n"
	    											+ "      \"revision\": \"1.0\",\n"
	    											+ "      \"rechte\": \"W\",\n"
	    											+ "      \"folder\": \"3\",\n"
	    											+ "      \"cdate\": \"2021-02-23\",\n"
	    											+ "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n"
	    											+ "      \"ctimestamp\": \"2024-01-29 11:33:02\",\n"
	    											+ "      \"mainfolder\": \"3\",\n"
	    											+ "      \"status\": \"3\"\n"
	    											+ "    },\n"
	    											+ "    \"editRoles\": [\n"
	    											+ "      \"ecoSIMSUSER\"\n"
	    											+ "    ],\n"
	    											+ "    \"readRoles\": []\n"
	    											+ "  }\n"
	    											+ "]"
	    							)
	    					)
		    		),
		    		@io.swagger.v3.oas.annotations.responses.ApiResponse(
		    				responseCode = "401", 
		    				description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
					    	content = {
					    			@io.swagger.v3.oas.annotations.media.Content(
					    				mediaType = "*/*", 
					    				schema = @Schema(
					    						description = "Standard response format for no authorization.",
					    						type = "object",
					    						example = "<html>\n"
					    								+ "<head>\n"
					    								+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
					    								+ "<title>Error 401 Unauthorized</title>\n"
					    								+ "</head>\n"
					    								+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
					    								+ "<table>\n"
					    								+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
					    								+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
					    								+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
					    								+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
					    								+ "</table>\n"
					    								+ "\n"
					    								+ "</body>\n"
					    								+ "</html>"
					    				)
					    			),
					    			@io.swagger.v3.oas.annotations.media.Content(
							    		mediaType = "application/json", 
							    		encoding = @Encoding(contentType = "application/json"),
							    		schema = @Schema(
							    				description = "Standard response format for no authorization.",
							    				type = "object",
							    				example = "{\n"
							    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
							    						+ "  \"message\": \"Unauthorized\",\n"
							    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
							    						+ "  \"status\": \"401\"\n"
							    						+ "}"
							    		)
							    	)
					    	}
		    		),
		    		@io.swagger.v3.oas.annotations.responses.ApiResponse(
		    				responseCode = "404",
		    				description = 
		    					"This response is returned if\n"
		    					+ "- the request list was empty\n"
		    					+ "- the search attribute was not found\n"
		    					+ "- an invalid search operator was defined for an attribute\n"
		    					+ "- the value has an invalid date or timestamp pattern for classify attribute ``` ctimestamp ```\n"
		    					+ "- the value has an invalid date pattern for classify attributes of type ``` eco_DateField ```\n"
		    					+ "- ``` maxDocumentCount ``` exceeds the maximum value (``` 1000 ```)\n"
		    					+ "- an internal error occured while searching for documents",
		    				content = {
		    						@io.swagger.v3.oas.annotations.media.Content(
						    				mediaType = "*/*",
						    				schema = @Schema(description = "Standard error response format.", type = "object"),
						    				examples = {
										    		@ExampleObject(
										    				name = "Empty",
										    				summary = "Empty",
										    				description = "Error message, if the request body is empty. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		),
										    		@ExampleObject(
										    				name = "Attribute not found",
										    				summary = "Attribute not found",
										    				description = "Error message, if the classify attribute was not found. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		),
										    		@ExampleObject(
										    				name = "Invalid operator",
										    				summary = "Invalid operator",
										    				description = "Error message, if an invalid operator was defined for the attribute. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		),
										    		@ExampleObject(
										    				name = "Invalid date/timestamp pattern",
										    				summary = "Invalid date/timestamp pattern",
										    				description = "Error message, if an invalid pattern was set for attribute ``` ctimestamp ```. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		),
										    		@ExampleObject(
										    				name = "Invalid date pattern",
										    				summary = "Invalid date pattern",
										    				description = "Error message, if an invalid pattern was set for a date attribute. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		),
										    		@ExampleObject(
										    				name = "MaxDocumentCount exceeded",
										    				summary = "MaxDocumentCount exceeded",
										    				description = "Error message, if ``` maxDocumentCount ``` was exceeded. ",
										    				value = "<html>\n"
										    						+ "<head>\n"
										    						+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
										    						+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</title>\n"
										    						+ "</head>\n"
										    						+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</h2>\n"
										    						+ "<table>\n"
										    						+ "<tr><th>URI:</th><td>/api/searchDocumentsExt</td></tr>\n"
										    						+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
										    						+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</td></tr>\n"
										    						+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
										    						+ "</table>\n"
										    						+ "\n"
										    						+ "</body>\n"
										    						+ "</html>"
										    		)
										    	}
										   ), 
									    	@io.swagger.v3.oas.annotations.media.Content(
									    			mediaType = "application/json", 
									    			encoding = @Encoding(contentType = "application/json"),
									    			schema = @Schema(description = "Standard error response format.", type = "object"),
									    			examples = {
											    		@ExampleObject(
											    				name = "Empty",
											    				summary = "Empty",
											    				description = "Error message, if the request body is empty. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		),
											    		@ExampleObject(
											    				name = "Attribute not found",
											    				summary = "Attribute not found",
											    				description = "Error message, if the classify attribute was not found. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		),
											    		@ExampleObject(
											    				name = "Invalid operator",
											    				summary = "Invalid operator",
											    				description = "Error message, if an invalid operator was defined for the attribute. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		),
											    		@ExampleObject(
											    				name = "Invalid date/timestamp pattern",
											    				summary = "Invalid date/timestamp pattern",
											    				description = "Error message, if an invalid pattern was set for attribute ``` ctimestamp ```. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		),
											    		@ExampleObject(
											    				name = "Invalid date pattern",
											    				summary = "Invalid date pattern",
											    				description = "Error message, if an invalid pattern was set for a date attribute. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		),
											    		@ExampleObject(
											    				name = "MaxDocumentCount exceeded",
											    				summary = "MaxDocumentCount exceeded",
											    				description = "Error message, if ``` maxDocumentCount ``` was exceeded. ",
											    				value = "{\n"
											    						+ "  \"servlet\": \"ecoDMS Api Service\",\n"
											    						+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000\",\n"
											    						+ "  \"url\": \"/api/searchDocumentsExt\",\n"
											    						+ "  \"status\": \"404\"\n"
											    						+ "}"
											    		)
									    		}
									    )
						    		}
		    		)
		    		
		    }
    )
	@RequestMapping(value = "/searchDocumentsExt", method = RequestMethod.POST)
	public @ResponseBody List<EcoDMSDocumentInformation> searchDocuments(
			@org.springframework.web.bind.annotation.RequestBody List<EcoDMSSearchFilter> filter, 
			@RequestParam(value = "personalDocumentsOnly", required = false, defaultValue = "false") Boolean personalDocumentsOnly, 
			@RequestParam(value = "trashedDocuments", required = false, defaultValue = "false") Boolean trashedDocuments, 
			@RequestParam(value = "maxDocumentCount", required = false, defaultValue = "100") Integer maxDocumentCount,
			@RequestParam(value = "readRoles", required = false, defaultValue = "true") Boolean readRoles) 
		throws EcoDMSRestException {
		
		List<EcoDMSDocumentInformation> retval = null;
		EcoDMSMiniApi apiHandler = null;
		StringBuilder filterString = new StringBuilder();
		try {
			apiHandler = logincheck();
			if(logger.isDebugEnabled()) {
				for(EcoDMSSearchFilter searchFilter : filter) {
					filterString.append(searchFilter.toQueryString());
					filterString.append(" ");
				}
				logger.debug("searchDocuments mit filter[{}] personalDocumentsOnly [{}] trashedDocuments[{}] maxDocumentCount[{}] readRoles [{}]", 
						filterString.toString(), personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
			}
			retval = apiHandler.searchDocuments(filter, personalDocumentsOnly.booleanValue(), trashedDocuments.booleanValue(), maxDocumentCount, readRoles.booleanValue());
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage(), e);
			throw new EcoDMSRestException(e);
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
