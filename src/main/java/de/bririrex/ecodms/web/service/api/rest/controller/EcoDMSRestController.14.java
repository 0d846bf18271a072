package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {
	
	@Autowired protected CommonsPool2TargetSource ecoapi_apiAccessPool;
	
	protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);
	
	/**
	 * Search document
	 *
	 * @param filter list of search filters, combined with a logical AND
	 * @return the documents matching the filters
	 * @throws EcoDMSRestException if an error occurs while searching for the document 
	 */
	@Operation(
		operationId = "searchDocuments",
		description = "Provides a list with EcoDMSDocumentInformation from the selected ecoDMS-Archive, which is defined with a user-defined search filter. The search filter is similar to the extended search in ecoDMS Client and can contain several search criteria. ",
		requestBody = @RequestBody(
			required = true,
			description = "List of search filter objects. Each search filter in the list is concatenated with a logical ``` AND ``` operator. The search attributes, their compare operators and which values to use, are described in the schema ``` EcoDMSSearchFilter ```. ",
			content = @Content(
				mediaType = "application/json",
				encoding = @Encoding(contentType = "application/json"),
				array = @ArraySchema(schema = @Schema(implementation = EcoDMSSearchFilter.class)),
				examples = {
					@ExampleObject(
						description = "Documents in folder ``` 6 ``` (excluding subfolders) whose comment contains ``` insurance ```.",
						name = "folderonly, bemerkung",
						summary = "folderonly, bemerkung",
						value = """
						[
						  {
						    "classifyAttribut": "folderonly",
						    "searchValue": "6",
						    "searchOperator": "="
						  },
						  {
						    "classifyAttribut": "bemerkung",
						    "searchValue": "insurance",
						    "searchOperator": "ilike"
						  }
						]"""
					),
					@ExampleObject(
						description = "Documents that were last edited on ``` 2020-01-11 ``` at/after ``` 13:00 ```.",
						name = "ctimestamp",
						summary = "ctimestamp",
						value = """
						[
						  {
						    "classifyAttribut": "ctimestamp",
						    "searchValue": "2020-01-11 13:00:00",
						    "searchOperator": ">="
						  },
						  {
						    "classifyAttribut": "ctimestamp",
						    "searchValue": "2020-01-12",
						    "searchOperator": "<"
						  }
						]"""
					),
					@ExampleObject(
							description = "Documents including classification attributes that contain ``` incoming ``` and ``` invoice ``` but not ``` outgoing ```.",
							name = "fulltext-ext",
							summary = "fulltext-ext",
							value = """
							[
							  {
							    "classifyAttribut": "fulltext-ext",
							    "searchValue": "invoice AND incoming -outgoing",
							    "searchOperator": "="
							  }
							]"""
						)
				}
				
			)
		),
		responses = {
			@ApiResponse(
				responseCode = "200",
				description = "Search result for the given request. The result documents are ordered by the attribute ``` docid ``` in descending order. Only documents that the user is authorised to see are returned. A maximum of ``` 100 ``` documents is returned for this method call. For further description of the result objects, see schema ``` EcoDMSDocumentInformation ```.",
				content = @Content(
					mediaType = "application/json",
					encoding = @Encoding(contentType = "application/json"),
					array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocumentInformation.class)),
					examples = @ExampleObject(
						description = "Example for a search result. ",
						name = "Result example",
						summary = "Result example",
						value = """
						[
						  {
						    "docId": 3,
						    "clDocId": 121,
						    "archiveName": "1",
						    "classifyAttributes": {
						      "docart": "28",
						      "docid": "3#121",
						      "defdate": "",
						      "changeid": "ecoDMS",
						      "revision": "1.3",
						      "rechte": "W",
						      "folder": "1.1",
						      "cdate": "2021-02-19",
						      "bemerkung": "Example document",
						      "ctimestamp": "2021-09-30 11:09:49",
						      "mainfolder": "1",
						      "status": "3"
						    },
						    "editRoles": [
						      "ecoSIMSUSER"
						    ],
						    "readRoles": []
						  },
						  {
						    "docId": 2,
						    "clDocId": 2,
						    "archiveName": "1",
						    "classifyAttributes": {
						      "docart": "30",
						      "docid": "2#2",
						      "defdate": "",
						      "changeid": "ecoDMS",
						      "revision": "1.1",
						      "rechte": "W",
						      "folder": "4",
						      "cdate": "2021-02-22",
						      "bemerkung": "SO620.pdf",
						      "ctimestamp": "2021-02-19 11:52:50",
						      "mainfolder": "4",
						      "status": "3"
						    },
						    "editRoles": [
						      "ecoSIMSUSER"
						    ],
						    "readRoles": []
						  },
						  {
						    "docId": 1,
						    "clDocId": 110,
						    "archiveName": "1",
						    "classifyAttributes": {
						      "docart": "38",
						      "docid": "1#110",
						      "defdate": "2024-01-30",
						      "changeid": "ecoDMS",
						      "revision": "1.1",
						      "rechte": "W",
						      "folder": "3",
						      "cdate": "2021-02-23",
						      "bemerkung": "rechnung_invoice_ECO3001624.pdf",
						      "ctimestamp": "2021-02-19 11:52:21",
						      "mainfolder": "3",
						      "status": "2"
						    },
						    "editRoles": [
						      "r_ecodms"
						    ],
						    "readRoles": [
						      "ecoSIMSUSER"
						    ]
						  },
						  {
						    "docId": 1,
						    "clDocId": 112,
						    "archiveName": "1",
						    "classifyAttributes": {
						      "docart": "38",
						      "docid": "1#112",
						      "defdate": "",
						      "changeid": "My user",
						      "revision": "1.0",
						      "rechte": "W",
						      "folder": "3",
						      "cdate": "2021-02-23",
						      "bemerkung": "rechnung_invoice_ECO3001624.pdf",
						      "ctimestamp": "2024-01-29 11:33:02",
						      "mainfolder": "3",
						      "status": "3"
						    },
						    "editRoles": [
						      "ecoSIMSUSER"
						    ],
						    "readRoles": []
						  }
						]"""
					)
					
				)
			),
			@ApiResponse(
				responseCode = "401",
				description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
				content =  {
					@Content(
						mediaType = "*/*",
						schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
							<html>
							<head>
							<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
							<title>Error 401 Unauthorized</title>
							</head>
							<body><h2>HTTP ERROR 401 Unauthorized</h2>
							<table>
							<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
							<tr><th>STATUS:</th><td>401</td></tr>
							<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
							<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
							</table>
							
							</body>
							</html>""")
					),
					@Content(
						mediaType = "application/json",
						encoding = @Encoding(contentType = "application/json"),
						schema = @Schema(
							description = "Standard response format for no authorization.",
							type = "object",
							example = """
									{
									  "servlet": "ecoDMS Api Service",
									  "message": "Unauthorized",
									  "url": "/api/searchDocuments",
									  "status": "401"
									}"""
						)
						
					)
				}
			),
			@ApiResponse(
				responseCode = "404",
				description = """
					This response is returned if
					- the request list was empty
					- the search attribute was not found
					- an invalid search operator was defined for an attribute
					- the value has an invalid date or timestamp pattern for classify attribute ``` ctimestamp ```
					- the value has an invalid date pattern for classify attributes of type ``` eco_DateField ```
					- an internal error occured while searching for documents""",
				content = {
					@Content(
						mediaType = "*/*",
						schema = @Schema(description = "Standard error response format.", type = "object"),
						examples = {
							@ExampleObject(
								description = "Error message, if the request body is empty. ",
								name = "Empty",
								summary = "Empty",
								value = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</title>
									</head>
									<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</h2>
									<table>
									<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
									<tr><th>STATUS:</th><td>404</td></tr>
									<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>
									
									</body>
									</html>"""
							),
							@ExampleObject(
								description = "Error message, if the classify attribute was not found. ",
								name = "Attribute not found",
								summary = "Attribute not found",
								value = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</title>
									</head>
									<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</h2>
									<table>
									<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
									<tr><th>STATUS:</th><td>404</td></tr>
									<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>
									
									</body>
									</html>"""
							),
							@ExampleObject(
								description = "Error message, if an invalid operator was defined for the attribute. ",
								name = "Invalid operator",
								summary = "Invalid operator",
								value = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</title>
									</head>
									<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</h2>
									<table>
									<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
									<tr><th>STATUS:</th><td>404</td></tr>
									<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>
									
									</body>
									</html>"""
							),
							@ExampleObject(
								description = "Error message, if an invalid pattern was set for attribute ``` ctimestamp ```. ",
								name = "Invalid date/timestamp pattern",
								summary = "Invalid date/timestamp pattern",
								value = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</title>
									</head>
									<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</h2>
									<table>
									<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
									<tr><th>STATUS:</th><td>404</td></tr>
									<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>
									
									</body>
									</html>"""
							),
							@ExampleObject(
								description = "Error message, if an invalid pattern was set for a date attribute. ",
								name = "Invalid date pattern",
								summary = "Invalid date pattern",
								value = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</title>
									</head>
									<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</h2>
									<table>
									<tr><th>URI:</th><td>/api/searchDocuments</td></tr>
									<tr><th>STATUS:</th><td>404</td></tr>
									<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>
									
									</body>
									</html>"""
							)
						}
					),
					@Content(
						mediaType = "application/json",
						encoding = @Encoding(contentType = "application/json"),
						schema = @Schema(description = "Standard error response format.", type = "object"),
						examples = {
							@ExampleObject(
								description = "Error message, if the request body is empty. ",
								name = "Empty",
								summary = "Empty",
								value = """
										{
										  "servlet": "ecoDMS Api Service",
										  "message": "de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null",
										  "url": "/api/searchDocuments",
										  "status": "404"
										}"""
							),
							@ExampleObject(
								description = "Error message, if the classify attribute was not found. ",
								name = "Attribute not found",
								summary = "Attribute not found",
								value = """
										{
										  "servlet": "ecoDMS Api Service",
										  "message": "de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist",
										  "url": "/api/searchDocuments",
										  "status": "404"
										}"""
							),
							@ExampleObject(
								description = "Error message, if an invalid operator was defined for the attribute. ",
								name = "Invalid operator",
								summary = "Invalid operator",
								value = """
										{
										  "servlet": "ecoDMS Api Service",
										  "message": "de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].",
										  "url": "/api/searchDocuments",
										  "status": "404"
										}"""
							),
							@ExampleObject(
								description = "Error message, if an invalid pattern was set for attribute ``` ctimestamp ```. ",
								name = "Invalid date/timestamp pattern",
								summary = "Invalid date/timestamp pattern",
								value = """
										{
										  "servlet": "ecoDMS Api Service",
										  "message": "de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]",
										  "url": "/api/searchDocuments",
										  "status": "404"
										}"""
							),
							@ExampleObject(
								description = "Error message, if an invalid pattern was set for a date attribute. ",
								name = "Invalid date pattern",
								summary = "Invalid date pattern",
								value = """
										{
										  "servlet": "ecoDMS Api Service",
										  "message": "de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]",
										  "url": "/api/searchDocuments",
										  "status": "404"
										}"""
							)
						}
					)
				}
			)
			
		}
	)
	@RequestMapping(value="/searchDocuments", method=RequestMethod.POST)
	public @ResponseBody List<EcoDMSDocumentInformation> searchDocuments(@org.springframework.web.bind.annotation.RequestBody List<EcoDMSSearchFilter> filter) throws EcoDMSRestException {
		List<EcoDMSDocumentInformation> retval = null;		
		EcoDMSMiniApi apiHandler = null;
		try{
			apiHandler = logincheck();
			retval = apiHandler.searchDocuments(filter);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage(), e);
			throw new EcoDMSRestException(e);
		} finally {
			try {
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e) { logger.error(e.getMessage(), e); }
			apiHandler = null;
		}
		return retval;
		
	}
	
}
