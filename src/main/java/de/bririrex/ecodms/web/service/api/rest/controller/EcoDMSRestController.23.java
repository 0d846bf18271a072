package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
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
import org.springframework.web.bind.annotation.PathVariable;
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

    @Operation( operationId = "removeDocumentLink", description = "This call removes links between document classifications. For example, the necessary ``` clDocId ``` could be determined with [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) or [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo). The currently linked documents to a classification are returned in call [/document/{clDocId}/readLinkedDocuments](#/eco-dms-rest-controller/readLinkedDocuments). Document classifications can be linked with [/document/{clDocId}/linkToDocuments](#/eco-dms-rest-controller/linkToDocuments). ",
			parameters = {
			 @Parameter( name = "clDocId", in = ParameterIn.PATH, required = true, description = "Unique ID of a document classification, to which other document classfications should be linked.", example = "7")
			},
			requestBody =  @RequestBody(description = "List of linked document classification IDs to be removed. ", 
			required = true, 
			content = { @Content(mediaType = "application/json", 
					array = @ArraySchema(schema=@Schema(format="int64", type="integer")),
					encoding = { @Encoding(contentType = "application/json") },
					examples = { @ExampleObject( name="Request example",
		    	            summary="Request example",
		    	            description="In this example, the link to the document classifications 4, 5 and 6 should be removed. ",
		    	            value = "[\n  4,\n  5,\n  6\n]") }
					)
				}),
			responses = { @ApiResponse( responseCode = "200", 
				description = "The linked document classifications were removed successfully. ",
					content = { @Content(mediaType = "application/json",
						schema = @Schema(type="boolean", 
							description = "Always ``` true ``` if the operation was successful. ", 
							example = "true"),
						encoding = { @Encoding(contentType = "application/json") } 
			        )}
			      ),
				@ApiResponse( responseCode = "401",
				description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
		          content = { 
		        		  @Content(mediaType = "*/*", 
		              		schema = @Schema(type = "object", 
		              			description = "Standard response format for no authorization.",
		              			example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/7/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")), 
		        		  @Content(mediaType = "application/json", 
		        				  encoding = { @Encoding(contentType = "application/json") },
		        				  schema = @Schema(type = "object", 
		        						  description = "Standard response format for no authorization.",
		        						  example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/document/7/removeDocumentLink\",\n  \"status\": \"401\"\n}")), }
		        	),
				@ApiResponse( responseCode = "404",
				description = "This response is returned if\n"
						+ "- the parameter *clDocId* was not set\n"
						+ "- the request is empty\n"
						+ "- the API user does not have permission to view the document classification with the corresponding *clDocId*\n"
						+ "- the API user does not have permission to view one or more document classifications listed in the request\n"
						+ "- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n"
						+ "- an internal error occured while removing the linked document classifications",
		          content = { 
		        		  @Content(mediaType = "*/*", 
		                      schema = @Schema(type = "object", description = "Standard error response format."),
		                      examples = {
		                    		  @ExampleObject( name="ClDocId empty",
		          	    	            summary="ClDocId empty",
		          	    	            description="Error message, if the classify id is empty. ",
		          	    	            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to remove document links. clDocId is null!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to remove document links. clDocId is null!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to remove document links. clDocId is null!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
		                    		  @ExampleObject( name="Request empty",
				           	    	      summary="Request empty",
				           	    	      description="Error message, if the request is empty. ",
				           	    	      value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 linkedDokuments is null or Empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 linkedDokuments is null or Empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/7/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>linkedDokuments is null or Empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
		                    		  @ExampleObject( name="ClDocId no permission",
			          	    	          summary="ClDocId no permission",
				          	    	      description="Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
			          	    	          value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/7/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
	                    		  @ExampleObject( name="Request no permission",
	                    			  summary="Request no permission",
          	    	            	  description="Error message, if the user does not have permission to view one or more document classifications in the request. ",
	                    			  value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User does not have required permission to see one or all documents [23,68].</title>\n</head>\n<body><h2>HTTP ERROR 404 User does not have required permission to see one or all documents [23,68].</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/7/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User does not have required permission to see one or all documents [23,68].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
			                      @ExampleObject( name="No classify permission",
	            	    	            summary="No classify permission",
			          	    	      description="Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
			        	    	      value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/7/removeDocumentLink</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")}), 
		        		  @Content(mediaType = "application/json", 
		        				  schema = @Schema(type = "object", description = "Standard error response format."),
		        				  encoding = { @Encoding(contentType = "application/json") },
				                  examples = {
			                    		  @ExampleObject( name="ClDocId empty",
			          	    	            summary="ClDocId empty",
			          	    	            description="Error message, if the classify id is empty. ",
			          	    	            value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to remove document links. clDocId is null!!\",\n  \"url\": \"/api/document/removeDocumentLink\",\n  \"status\": \"404\"\n}"),
				           	    	  @ExampleObject( name="Request empty",
				           	    	      summary="Request empty",
				           	    	      description="Error message, if the request is empty. ",
				           	    	      value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"linkedDokuments is null or Empty!!\",\n  \"url\": \"/api/document/7/removeDocumentLink\",\n  \"status\": \"404\"\n}"),
		                    		  @ExampleObject( name="ClDocId no permission",
			          	    	          summary="ClDocId no permission",
				          	    	      description="Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
			          	    	          value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/api/document/7/removeDocumentLink\",\n  \"status\": \"404\"\n}"),
	                    		  @ExampleObject( name="Request no permission",
	                    			  summary="Request no permission",
          	    	            	  description="Error message, if the user does not have permission to view one or more document classifications in the request. ",
	                    			  value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User does not have required permission to see one or all documents [23,68].\",\n  \"url\": \"/api/document/7/removeDocumentLink\",\n  \"status\": \"404\"\n}"),
	                    		  @ExampleObject( name="No classify permission",
	        	    	            summary="No classify permission",
		          	    	      description="Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
		        	    	      value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/document/7/removeDocumentLink\",\n  \"status\": \"404\"\n}")}) }
		        	) } )
	@RequestMapping(value="/document/{clDocId}/removeDocumentLink", method = RequestMethod.POST)
	@ResponseBody	
	public  Boolean removeLinkedDocuments(@PathVariable Long clDocId, @org.springframework.web.bind.annotation.RequestBody  List<Long> linkedDokuments) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		Boolean retval = null;
		try {
			apiHandler = logincheck();
			if(clDocId == null) {
				throw new EcoDMSException(String.format("Unable to remove document links. clDocId is null!!"));
			}
			retval = apiHandler.removeLinkedDocuments(clDocId, linkedDokuments);
		} catch (Exception  e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if(apiHandler != null) ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

  @Operation( operationId = "readLinkedDocuments", description = "This call lists the linked document classifications to the specified ``` clDocId ```.",
		  parameters = {
		  @Parameter( name = "clDocId", in = ParameterIn.PATH, required = true, description = "Unique ID of document classification. ", example ="17")},
		  responses = { @ApiResponse( responseCode = "200", 
				description = "All document classifications linked to the requested one or empty if no classifications are linked.", 
				content = { @Content(mediaType = "application/json", 
					array = @ArraySchema(schema=@Schema(format="int64", type="integer")),
					encoding = { @Encoding(contentType = "application/json") },
					examples = {
							@ExampleObject( name="Linked classifications",
			    	            summary="Linked classifications",
			    	            description="Example for several linked document classifications. ",
			    	            value = "[\n  23,\n  30,\n  42\n]"),
							@ExampleObject( name="No linked classifications",
		    	    	        summary="No linked classifications",
		    	    	        description="Example for a document classification without linked classifications. ",
		    	    	        value = "[]")}
				)
			}
		),
		@ApiResponse( responseCode = "401", 
				description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
		          content = { 
		        		  @Content(mediaType = "*/*", 
		              		schema = @Schema(type = "object", 
		              			description = "Standard response format for no authorization.",
		              			example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/17/readLinkedDocuments</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")), 
		        		  @Content(mediaType = "application/json", 
		        				  encoding = { @Encoding(contentType = "application/json") },
		        				  schema = @Schema(type = "object", 
		        						  description = "Standard response format for no authorization.",
		        						  example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/document/17/readLinkedDocuments\",\n  \"status\": \"401\"\n}")), }
		),
		@ApiResponse( responseCode = "404", 
				description = "This response is returned if\n"
						+ "- *clDocId* is empty\n"
						+ "- *clDocId* was not found or the API user does not have permission to view the document\n"
						+ "- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n"
						+ "- an internal error occured while getting the result",
		          content = { 
		        		  @Content(mediaType = "*/*", 
		                      schema = @Schema(type = "object", description = "Standard error response format."),
		                      examples = {
		                    		  @ExampleObject( name="ClDocId empty",
		          	    	            summary="ClDocId empty",
		          	    	            description="Error message, if ``` clDocId ``` is empty. ",
		          	    	            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to read document links. clDocId is null!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to read document links. clDocId is null!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/readLinkedDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to read document links. clDocId is null!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
		                    		  @ExampleObject( name="Not found or no permission",
		    	        	    		  summary="Not found or no permission",
				    	    	          description="Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document. ",
				    	    	          value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/500/readLinkedDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
			                      @ExampleObject( name="No classify permission",
	            	    	            summary="No classify permission",
			          	    	      description="Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
			        	    	      value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/17/readLinkedDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")}), 
		        		  @Content(mediaType = "application/json", 
		        				  schema = @Schema(type = "object", description = "Standard error response format."),
		        				  encoding = { @Encoding(contentType = "application/json") },
				                  examples = {
			                    		  @ExampleObject( name="ClDocId empty",
			          	    	            summary="ClDocId empty",
			          	    	            description="Error message, if ``` clDocId ``` is empty. ",
			          	    	            value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to read document links. clDocId is null!!\",\n  \"url\": \"/api/document/readLinkedDocuments\",\n  \"status\": \"404\"\n}"),
			                    		  @ExampleObject( name="Not found or no permission",
    		        	    	    		  summary="Not found or no permission",
			    	    	    	          description="Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document. ",
			    	    	    	          value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/api/document/500/readLinkedDocuments\",\n  \"status\": \"404\"\n}"),
	                    		  @ExampleObject( name="No classify permission",
	        	    	            summary="No classify permission",
		          	    	      description="Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
		        	    	      value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/document/17/readLinkedDocuments\",\n  \"status\": \"404\"\n}")}) }
		)	
	})
	@RequestMapping(value="/document/{clDocId}/readLinkedDocuments", method = RequestMethod.GET)
	@ResponseBody	
	public List<Long> readLinkedDocuments(@PathVariable(name = "clDocId", required = true) Long clDocId) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		List<Long> retval = null;
		try {
			apiHandler = logincheck();
			if(clDocId == null) {
				throw new EcoDMSException(String.format("Unable to read document links. clDocId is null!!"));
			}
			retval = apiHandler.readLinkedDocuments(clDocId);
		} catch (Exception  e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if(apiHandler != null) ecoapi_apiAccessPool.releaseTarget(apiHandler);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

}
