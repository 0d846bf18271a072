package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.ecodms.web.controller.EcoDmsRestCallback;
import de.ecodms.web.controller.JettyCallback;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import javax.servlet.ServletContext;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = { "/api" })
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	private ApplicationContext actx;

	@Autowired
	protected ServletContext context;

	private EcoDmsRestCallback restCallback = null;

	/* (non-Javadoc)
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	@Override
	public void setApplicationContext(ApplicationContext ctx) throws BeansException {
		actx = ctx;
		if(context != null) {
			// register callback
			JettyCallback callback = (JettyCallback) context.getAttribute("jettyControl");
			callback.setRestCallback(restCallback);
		}
	}

	// -------------------------------------------------------------------------------------------------------------------
	// API Endpoints

	@Operation(
		operationId = "checkDuplicates_matchvalue",
		description = "This command lists all duplicates found in the ecoDMS archive for the given input file. ",
		parameters = {
			@Parameter(
				name = "maxMatchValue", 
				required = true, 
				description = "By means of this setting you define the necessary match of documents for duplicate detection. "
						+ "I.e. the lower the value is set, the less matches within the documents are necessary for duplicate detection. "
						+ "The higher the value is set, the more matches within the documents are required for duplicate detection. "
						+ "When set to "
						+ "``` 100 ```" 
						+ ", the documents must match exactly for duplicate detection. "
						+ "\n\n"
						+ "Minimum value: "
						+ "``` 1 ```"
						+ "\n\n"
						+ "Maximum value: "
						+ "``` 100 ```",
				in = ParameterIn.PATH, 
				example = "90")},
		responses = {
			@ApiResponse(
				responseCode = "200", 
				description = "EcoDMSDuplicates object with information about duplicates "
						+ "in the ecoDMS archive. A maximum of "
						+ "``` 5 ```" 
						+ " duplicates are returned.\n"
						+ "If duplicate detection is not activated, an empty result is returned.",
				content = @Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
						schema = @Schema(implementation = EcoDMSDuplicates.class),
						examples = {
							@ExampleObject(
								name = "Duplicates found",
								summary = "Duplicates found",
								description = "Example with several duplicates. ", 
								value = "{\n"
									+ "  \"duplicates\": [\n"
									+ "    {\n"
									+ "      \"docId\": 17,\n"
									+ "      \"page\": 1,\n"
									+ "      \"version\": 2,\n"
									+ "      \"matchValue\": 100,\n"
									+ "      \"inputThumbId\": \"0\"\n"
									+ "    },\n"
									+ "    {\n"
									+ "      \"docId\": 5,\n"
									+ "      \"page\": 3,\n"
									+ "      \"version\": 6,\n"
									+ "      \"matchValue\": 100,\n"
									+ "      \"inputThumbId\": \"0\"\n"
									+ "    },\n"
									+ "    {\n"
									+ "      \"docId\": 3,\n"
									+ "      \"page\": 7,\n"
									+ "      \"version\": 1,\n"
									+ "      \"matchValue\": 91.79133,\n"
									+ "      \"inputThumbId\": \"1\"\n"
									+ "    }\n"
									+ "  ],\n"
									+ "  \"inputThumbs\": {\n"
									+ "    \"0\": \"aW1hZ2UvanBlZyBwbGFjZWhvbGRlcg==\",\n"
									+ "    \"1\": \"aW1hZ2UvanBlZyBwbGFjZWhvbGRlcjI=\"\n"
									+ "  }\n"
									+ "}"
								),
							@ExampleObject(
								name = "No duplicates",
								summary = "No duplicates",
								description = "Example for an empty result (no duplicates found). ", 
								value = "{\n"
									+ "  \"duplicates\": [],\n"
									+ "  \"inputThumbs\": {}\n"
									+ "}"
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
						schema = @Schema(
								type = "object",
								description = "Standard response format for no authorization.",
								example = "<html>\n"  
										+ "<head>\n"  
										+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"  
										+ "<title>Error 401 Unauthorized</title>\n"  
										+ "</head>\n"  
										+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"  
										+ "<table>\n"  
										+ "<tr><th>URI:</th><td>/api/checkDuplicates/90</td></tr>\n"  
										+ "<tr><th>STATUS:</th><td>401</td></tr>\n"  
										+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"  
										+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"  
										+ "</table>\n"  
										+ "\n"  
										+ "</body>\n"  
										+ "</html>"
							)
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
						schema = @Schema(
								type = "object",
								description = "Standard response format for no authorization.",
								example = "{\n"
										+ "  \"servlet\": \"ecoDMS Api Service\",\n"
										+ "  \"message\": \"Unauthorized\",\n"
										+ "  \"url\": \"/api/checkDuplicates/90\",\n"
										+ "  \"status\": \"401\"\n"
										+ "}"
							)
					)
				}
			),
			@ApiResponse(
				responseCode = "404",
				description = "This response is returned if\n"
						+ "- "
						+ "*file*" 
						+ " is empty\n"
						+ "- "
						+ "*file*" 
						+ " has an invalid file type\n"
						+ "- "
						+ "*maxMatchValue*" 
						+ " is not between/equal "
						+ "*1*" 
						+ " and "
						+ "*100*" 
						+ "\n"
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
								name = "File empty",
								summary = "File empty",
								description = "Error message, if "
										+ "``` file ```" 
										+ " is empty. ", 
								value = "<html>\n"  
										+ "<head>\n"  
										+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"  
										+ "<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n"  
										+ "</head>\n"  
										+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n"  
										+ "<table>\n"  
										+ "<tr><th>URI:</th><td>/api/checkDuplicates/90</td></tr>\n"  
										+ "<tr><th>STATUS:</th><td>404</td></tr>\n"  
										+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n"  
										+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"  
										+ "</table>\n"  
										+ "\n"  
										+ "</body>\n"  
										+ "</html>"
								),
							@ExampleObject(
								name = "File type invalid",
								summary = "File type invalid",
								description = "Error message, if "
										+ "``` file ```" 
										+ " has an invalid file type. ", 
								value = "<html>\n"  
										+ "<head>\n"  
										+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"  
										+ "<title>Error 404 Unsupported image type: docx</title>\n"  
										+ "</head>\n"  
										+ "<body><h2>HTTP ERROR 404 Unsupported image type: docx</h2>\n"  
										+ "<table>\n"  
										+ "<tr><th>URI:</th><td>/api/checkDuplicates/90</td></tr>\n"  
										+ "<tr><th>STATUS:</th><td>404</td></tr>\n"  
										+ "<tr><th>MESSAGE:</th><td>Unsupported image type: docx</td></tr>\n"  
										+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"  
										+ "</table>\n"  
										+ "\n"  
										+ "</body>\n"  
										+ "</html>"
								),
							@ExampleObject(
								name = "MaxMatchValue invalid",
								summary = "MaxMatchValue invalid",
								description = "Error message, if "
										+ "``` maxMatchValue ```" 
										+ " has an invalid value. ", 
								value = "<html>\n"  
										+ "<head>\n"  
										+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"  
										+ "<title>Error 404 Invalid maxMatchValue (200). Only values between/equal 1 and 100 are allowed!</title>\n"  
										+ "</head>\n"  
										+ "<body><h2>HTTP ERROR 404 Invalid maxMatchValue (200). Only values between/equal 1 and 100 are allowed!</h2>\n"  
										+ "<table>\n"  
										+ "<tr><th>URI:</th><td>/api/checkDuplicates/200</td></tr>\n"  
										+ "<tr><th>STATUS:</th><td>404</td></tr>\n"  
										+ "<tr><th>MESSAGE:</th><td>Invalid maxMatchValue (200). Only values between/equal 1 and 100 are allowed!</td></tr>\n"  
										+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"  
										+ "</table>\n"  
										+ "\n"  
										+ "</body>\n"  
										+ "</html>"
								)
						}
					),
					@Content(
						mediaType = MediaType.APPLICATION_JSON_VALUE,
						encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
						schema = @Schema(
								type = "object",
								description = "Standard error response format."
							),
						examples = {
							@ExampleObject(
								name = "File empty",
								summary = "File empty",
								description = "Error message, if "
										+ "``` file ```" 
										+ " is empty. ", 
								value = "{\n"
										+ "  \"servlet\": \"ecoDMS Api Service\",\n"
										+ "  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n"
										+ "  \"url\": \"/api/checkDuplicates/90\",\n"
										+ "  \"status\": \"404\"\n"
										+ "}"
							),
							@ExampleObject(
								name = "File type invalid",
								summary = "File type invalid",
								description = "Error message, if "
										+ "``` file ```" 
										+ " has an invalid file type. ", 
								value = "{\n"
										+ "  \"servlet\": \"ecoDMS Api Service\",\n"
										+ "  \"message\": \"Unsupported image type: docx\",\n"
										+ "  \"url\": \"/api/checkDuplicates/90\",\n"
										+ "  \"status\": \"404\"\n"
										+ "}"
							),
							@ExampleObject(
								name = "MaxMatchValue invalid",
								summary = "MaxMatchValue invalid",
								description = "Error message, if "
										+ "``` maxMatchValue ```" 
										+ " has an invalid value. ", 
								value = "{\n"
										+ "  \"servlet\": \"ecoDMS Api Service\",\n"
										+ "  \"message\": \"Invalid maxMatchValue (200). Only values between/equal 1 and 100 are allowed!\",\n"
										+ "  \"url\": \"/api/checkDuplicates/200\",\n"
										+ "  \"status\": \"404\"\n"
										+ "}"
							)
						}
					)
				}
			)
		}
	)
	@ResponseStatus(value = HttpStatus.OK)
	@ResponseBody
	@RequestMapping(value = { "/checkDuplicates/{maxMatchValue}" }, method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	public EcoDMSDuplicates checkDuplicates(
			@Parameter(
				name = "file", 
				description = "For this file, the ecoDMS documents are checked for duplicates. "
					+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service.\n"
					+ "\n"
					+ "The following file types are supported:\n"
					+ "- PDF\n"
					+ "- TIF\n"
					+ "- TIFF\n"
					+ "- PNG\n"
					+ "- JPEG\n"
					+ "- JPG\n"
					+ "- BMP"
			) @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@PathVariable(name="maxMatchValue", required = true) Integer maxMatchValue) throws EcoDMSRestException {
		return internalCheckDuplicates(multipartFile, maxMatchValue);
	}

}
