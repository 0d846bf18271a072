/*
 * Sets up Spring MVC together with the springdoc OpenAPI and Swagger UI beans, so the REST
 * controllers get a generated API document and a browsable UI. Components are scanned from the
 * controller's package, and springdoc's configuration classes are imported by hand through
 * @Import. Annotations on the class supply the document's title, its long Markdown description and
 * a global HTTP basic security requirement. The class itself holds only the servlet context,
 * injected by Spring and cleared when the context shuts down.
 */
package de.bririrex.ecodms.web.service.swagger;

import de.bririrex.ecodms.web.service.api.rest.controller.EcoDMSRestController;

import io.swagger.v3.oas.annotations.OpenAPIDefinition;
import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.info.Info;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.security.SecurityScheme;

import javax.annotation.PreDestroy;
import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springdoc.core.SpringDocConfigProperties;
import org.springdoc.core.SpringDocConfiguration;
import org.springdoc.core.SwaggerUiConfigProperties;
import org.springdoc.core.SwaggerUiOAuthProperties;
import org.springdoc.webmvc.core.MultipleOpenApiSupportConfiguration;
import org.springdoc.webmvc.core.SpringDocWebMvcConfiguration;
import org.springdoc.webmvc.ui.SwaggerConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@EnableWebMvc
@ComponentScan(basePackageClasses = EcoDMSRestController.class)
@Import({
		// Brings in springdoc's OpenAPI generation core, its Spring MVC integration, the Swagger
		// UI configuration and the property classes those beans read.
		// MultipleOpenApiSupportConfiguration adds support for grouped API definitions. Because
		// the list is explicit, enabling or dropping a springdoc feature means editing it here.
		SpringDocConfiguration.class,
		SpringDocWebMvcConfiguration.class,
		SwaggerConfig.class,
		SwaggerUiConfigProperties.class,
		SwaggerUiOAuthProperties.class,
		SpringDocConfigProperties.class,
		MultipleOpenApiSupportConfiguration.class
		})
@SecurityScheme(name = "basicAuth", type = SecuritySchemeType.HTTP, scheme = "basic")
@OpenAPIDefinition(
    security = @SecurityRequirement(name = "basicAuth"),
    info = @Info(title = "ecoDMS API", version = "25.02", description = "# Introduction \n"
    		+ "The ecoDMS API is intended for developers. It allows you to connect all third-party systems such as CRM software, inventory management systems and much more. Use the interface to connect with the base functions of ecoDMS Server, such as archiving, classification, or downloading. The individual functions are called via the REST web services. Each function thus has a unique address expressed in form of a URL and which can be used, among others, in web browsers.\n\n"
    		+ "If, for example, you want to download a document with the ID=5 from ecoDMS, use the command\n``` /document/5 ```\n"
    		+ "where  '/document' is the REST call of the function and '5' is the input parameter that is interpreted as Document ID=5.\n\n"
    		+ "### Base URL\n"
    		+ "``` http://[hostname]:[port]/api/[REST-Command] ```\n\n"
    		+ "### Accept-Header\n"
    		+ "Generally, all methods return a response in ``` application/json ``` format for all ``` 201 (HttpStatus.OK) ``` status codes. \n\n"
    		+ "If the Accept-Header ``` */* ``` is used, all ``` 404 (HttpStatus.NOT_FOUND) ``` and ``` 401 (HttpStatus.UNAUTHORIZED) ``` responses are in ``` text/html ``` format. \n\n"
    		+ "To use the format ``` application/json ``` for almost all response types, the Accept-Header ``` application/json ``` should be defined. \n\n"
    		+ "**See exemptions below!**\n\n"
    		+ "#### Exemptions\n"
    		+ "The Accept-Header ``` */* ``` must be used for the following methods:\n"
    		+ "##### ``` 201 ``` response format: ``` application/octet-stream ```\n"
    		+ "- [/api/document/{docId}](#/eco-dms-rest-controller/document)\n"
    		+ "- [/api/document/{docId}/{clDocId}](#/eco-dms-rest-controller/document_classifyId)\n"
    		+ "- [/api/document/{docId}/version/{version}](#/eco-dms-rest-controller/document_version)\n"
    		+ "- [/api/document/{docId}/{clDocId}/version/{version}](#/eco-dms-rest-controller/document_classifyId_version)\n\n"
    		+ "##### ``` 201 ``` response format: ``` image/jpeg ```\n"
    		+ "- [/api/thumbnail/{docId}/page/{pageNr}/height/{height}](#/eco-dms-rest-controller/thumbnail)\n"
    		+ "- [/api/thumbnail/{docId}/page/{pageNr}/height/{height}/version/{version}](#/eco-dms-rest-controller/thumbnail_version)\n\n"
    		+ "**Mind that 404 and 401 responses are in ``` text/html ``` format for these methods!**\n\n"
    		+ "\n"
    		+ "### Please note\n"
    		+ "ecoDMS API REST Service only supports UTF-8 coding. This means that before you call any REST function, you must ensure that the HTTP request is coded in UTF-8.\n\n"
    		+ "**Also note** that all query parameters must be properly URI encoded! For example, the URI encoding for the symbol ``` + ``` is ``` %2B ```.\n\n\n"

    		+ "To check, if the service is running, the [/api/test](#/eco-dms-rest-controller/test) function can be called.\n\n"
    		+ "The API REST service of ecoDMS uses HTTP Basic authentication according to RFC 2617.\n\n"
    		
    		+ "1. The first step when logging in is to connect to ecoDMS Server. To do so, call the REST function [/api/connect/{archiveName}](#/eco-dms-rest-controller/connect) (GET).\n"
    		+ "If the API key was activated, the REST function [/api/connect/{archiveName}](#/eco-dms-rest-controller/connectMfa) (POST) with the corresponding request parameters must be called.\n"
    		+ "You must select an existing ecoDMS-Archive. As input parameter of this function, enter the ID number of the archive. To get the correct archive ID, [/api/archives](#/eco-dms-rest-controller/archives) can be called beforehand. The key (archive ID) of the returned map is used for the connect call.\n\n"
    		
    		+ "2. As soon as the connection with an ecoDMS-Archive has been established, check the validity of the ecoDMS user credentials (user name and password). You can do this by sending the Base64-coded authentication pattern in the header of the HTTP request to the ecoDMS API REST Service. To do so, any REST function that requires authentication can be called (e.g. [/api/status](#/eco-dms-rest-controller/status)).\n\n"
    		
    		+ "3. The HTTP response also contains cookie information, which is saved locally by the client and is transmitted for any further transactions in the HTTP request header.\n\n"

    		+ "\n"
    		+ "### Additional Information\n"
    		+ "* To work with the ecoDMS API, you need so-called API connects.\n"
    		+ "* 1 API connect = 1 monthly upload or download via the ecoDMS API\n"
    		+ "* The number of available API connects is reset with the first upload or download in a new month.\n"
    		+ "* More information about the license model can be found [here](https://links.example/kI47L).\n\n"
    		
    		+ "*If additional API Connects have been added via the [website](https://links.example/gNOYx), the ecoDMS server service and the API service (in the ecoDMS settings) must be restarted.*\n\n"
    		+ "*If ecoDMS is installed via docker, the ecoDMS container and the API service (in the ecoDMS settings) have to be restarted.*\n\n"
    		+ "*If permission are changed for a user, the API service has to be restarted in order for the permissions to take effect.*\n\n"
    		+ "\n\n"
    		
    		+ "#### API functions, that do not need authentication\n"
    		+ "* [/api/test](#/eco-dms-rest-controller/test)\n"
    		+ "* [/api/archives](#/eco-dms-rest-controller/archives)\n"
    		+ "* [/api/licenseInfo](#/eco-dms-rest-controller/licenseInfo)\n\n"

    		+ "#### API functions only for admin users (ecoSIMSAdmin)\n"
    		+ "* [/api/startDebug](#/eco-dms-rest-controller/startDebug)\n"
    		+ "* [/api/startDebug/{apiKey}](#/eco-dms-rest-controller/startDebugApiKey)\n"
    		+ "* [/api/stopDebug](#/eco-dms-rest-controller/stopDebug)\n\n"
    		+ "*All other API functions can be called by all users, the results depend on the corresponding user rights.*\n\n"
    		
    		+ "\n\n"
    		+ "### API properties\n"
    		+ "#### Upload size\n"
    		+ "The default upload size for ecoDMS API REST Service is limited to 10 MB per file. You can adjust the upload size on ecoDMS Server if required.\n\n"
    		+ "1. Stop the ecoDMS service. *)\n"
    		+ "2. Open the file \"ecodms.properties\" in the server installation path. **)\n"
    		+ "3. Add the following lines in the file (100 MB allowed for one file in this example - 100 * 1024 * 1024 bytes):\n\n"
    		+ "\t```  rest.api.maxUploadSize=-1 ```\n\n"
    		+ "\t```  rest.api.maxUploadSizePerFile=104857600 ```\n\n"
    		+ "\t**Please do NOT change the other values in the file!**\n"
    		+ "4. Save this file to the same path.\n"
    		+ "5. Start the ecoDMS service. ***)\n\n"
    		+ "\n"    		
    		
    		+ "#### Search timeout\n"
    		+ "Depending on the server configuration, the search timeout can be adjusted (30 seconds is default).\n\n"
    		+ "1. Stop the ecoDMS service. *)\n"
    		+ "2. Open the file \"ecodms.properties\" in the server installation path. **)\n"
    		+ "3. Add the following line in the file (search timeout of 1 minute):\n\n"
    		+ "\t```  ecoClassify.searchTimeoutSeconds=60```\n\n"
    		+ "\t**Please do NOT change the other values in the file!**\n"
    		+ "4. Save this file to the same path.\n"
    		+ "5. Start the ecoDMS service. ***)\n\n"
    		+ "\n"
    		+ "#### Windows\n"
    		+ "* *) Open the Windows Services Manager and stop the \"ecoDMS Server XX\" service.\n\n"
    		+ "* **) Installation path: ``` C:\\Program Files (x86)\\ecoDMS GmbH\\ecoDMS Server\\ ``` or ``` C:\\Program Files\\ecoDMS GmbH\\ecoDMS Server\\  ```\n\n"
    		+ "* ***) Open the Windows Services Manager and start the \"ecoDMS Server XX\" service.\n\n"
    		+ "#### Linux / Docker\n"
    		+ "* *) As root, execute the command ``` stop service ecodms ``` in the terminal.\n\n"
    		+ "* **) Installation path: ```  /opt/ecodms/ecodmsserver/ ```\n\n"
    		+ "* ***) As root, execute the command ``` start service ecodms ``` in the terminal.\n\n"
    				)
    )
public class MySwaggerConfig implements WebMvcConfigurer {
	// Static, so one logger is shared by all instances and subclasses; here it traces shutdown.
	protected static Logger logger =  LoggerFactory.getLogger(MySwaggerConfig.class);  
	
	// Injected by field after construction, so the context is not available inside a constructor
	// of this class.
	@Autowired
	private ServletContext context;
	
	
    // Spring calls this once, while closing the application context and before the bean is
    // discarded. It logs at debug level and then drops the servlet context reference.
    @PreDestroy
    void onDestroy() {
    	logger.debug("Destroying swagger config.");
		context = null;
    }

}
