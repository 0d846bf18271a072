package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSAuthentication;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSWebAuthenticationProvider;
import de.bririrex.ecodms.web.service.api.rest.security.MFAGrantedAuthority;
import de.ecodms.web.controller.EcoDmsRestCallback;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PreDestroy;
import javax.servlet.ServletContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import de.bririrex.ecodms.api.types.EcoDMSClassifyField;
import de.bririrex.ecodms.api.types.EcoDMSDocState;
import de.bririrex.ecodms.api.types.EcoDMSDocType;
import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.EcoDMSServerVersionInfo;
import de.bririrex.ecodms.api.types.EcoDMSVersion;
import de.bririrex.ecodms.api.types.ecoDMSTemplate;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.connector.EcoDocFile;
import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoLicInfo;
import de.bririrex.ecodms.ecodmsjavaclient.ecopreview.EcoThumbnail;
import de.bririrex.ecodms.web.service.api.rest.controller.formatter.EcoDMSVersionFormatter;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeSearchResult;
import de.ecodms.tools.getbarcode.EcoDMSBarcodeTypes;
import de.ecodms.web.controller.JettyCallback;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Produces;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.BeansException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.multipart.MultipartFile;

/**
 * Main REST controller handling all method triggered via the REST API.
 * 
 */
@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants
{

    private final String defaultArchiveName = "1";
    private ApplicationContext actx;

    /**
     * Reference to apache commons pool, providing and managing API objects in a
     * pool.
     */
    @Autowired
    protected CommonsPool2TargetSource ecoapi_apiAccessPool;

    @Autowired
    protected CommonsMultipartResolver ecoapi_multipartResolver;

    @Autowired
    protected ServletContext context;
    @Autowired
    protected EcoDMSWebAuthenticationProvider authenticationProvider;
    private EcoDmsRestCallback restCallback = null;

    protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

    /**
     * Default constructor logging debug information and creating the REST
     * callback that resets the cached data.
     */
    public EcoDMSRestController()
    {
        if (logger.isDebugEnabled())
            logger.debug("#    EcoDMSRestServer started      in #");
        // Create and store REST API callback class.
        restCallback = new EcoDmsRestCallback()
        {

            private static final long serialVersionUID = 1L;

            /**
             * Resets the cached data of the pooled API objects.
             * {@inheritDoc}
             * 
             * @see de.ecodms.web.controller.EcoDmsRestCallback#reset()
             */
            @Override
            public void reset()
            {
                EcoDMSRestController.this.resetCachedData();
            }
        };
    }

    @Bean
    public CommonsMultipartResolver multipartResolver() {
        return ecoapi_multipartResolver;
    }

    /**
     * Called when the EcoDMSRest controller is destroyed.
     */
    @PreDestroy
    void onDestroy()
    {
        logger.debug("# EcoDMSRestServer destroyed.");
    }


    /**
     * Tests the connection with the ecoDMS API REST Service and does not require
     * login.
     * 
     * @return Fixed response of test call.
     */
    @Operation(operationId = "test", description = "Tests the connection with the ecoDMS API REST Service and does not require login.", responses =
    {
            // 200 response
            @ApiResponse(responseCode = "200", description = "Fixed response of test call. ", 
                    content = 
                    {
                        @Content(mediaType = "*/*", 
                                schema = @Schema(type = "string"), 
                                examples = @ExampleObject(description = "Response of test method. ", 
                                name = "Fixed response", summary = "Fixed response", 
                                value = """
                                        <h1>API TEST: OK</h1>"""
                                )),   
                        @Content(mediaType = "application/json", 
                                encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                                schema = @Schema(type = "string"), 
                                examples = @ExampleObject(description = "Response of test method. ",
                                name = "Fixed response", summary = "Fixed response", 
                                value = """
                                        <h1>API TEST: OK</h1>"""))
                    }),
            // 404 response
            @ApiResponse(responseCode = "404", description = "There is no error response for this call.")
    })
    @RequestMapping(value ="/test", method =
    { RequestMethod.GET }
    ) 
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public String testFunction()
    {
        String message = "<h1>API TEST: OK</h1>";
        return message;
    }


    /**
     * This call lists the ecoDMS archives with the corresponding archive ID.
     *
     * @return Map with key = unique archive ID and value = name of archive. For
     *         example, the archive ID is used in [/api/connect/{archiveName}](#/eco-dms-rest-controller/connect).
     * @throws EcoDMSRestException
     */
    @Operation(operationId = "archives", description = "This call lists the ecoDMS archives with the corresponding archive ID.", responses =
    {
            // Response 200
            @ApiResponse(responseCode = "200", description = "Map with key = unique archive ID and value = name of archive. For example, the archive ID is used in [/api/connect/{archiveName}](#/eco-dms-rest-controller/connect).", content =
            {
                    @Content(mediaType = "application/json", encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                            schema = @io.swagger.v3.oas.annotations.media.Schema(type = "object"), 
                            examples ={    
                                @ExampleObject(description = "Example for the standard ecoDMS archive. ", 
                                name = "Standard archive", summary = "Standard archive", 
                                value = "{\n  \"1\": \"Standard Archive\"\n}"),
                                        
                                @ExampleObject(description = "Example for several ecoDMS archive (versions before 18.09). ", 
                                 name = "Several archives", summary = "Several archives", 
                                 value = "{\n  \"1\": \"Standard Archive\",\n  \"2\": \"Experimental\",\n  \"3\": \"Test\"\n}")
                                                
                            }) 
                      
                   }
             ),
            
            // Response for 404. 
            @ApiResponse(responseCode = "404", description = "This response is returned if\n- an internal error occured while getting the result", 
                    content = 
                    {    @Content(mediaType = "*/*", 
                            schema = @Schema(description = "Standard error response format.", type = "object"), 
                            examples = @ExampleObject(description = "Example error message. ", 
                            name = "Error example", summary = "Error example", 
                            value = """
                             <html>
                             <head>
                             <meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
                             <title>Error 404 Example error message</title>
                             </head>
                             <body><h2>HTTP ERROR 404 Example error message</h2>
                             <table>
                             <tr><th>URI:</th><td>/api/archives</td></tr>
                             <tr><th>STATUS:</th><td>404</td></tr>
                             <tr><th>MESSAGE:</th><td>Example error message</td></tr>
                             <tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
                             </table>
                             
                             </body>
                             </html>""")),
                        @Content(mediaType = "application/json",
                    encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"),
                    schema = @Schema(description = "Standard error response format.", type = "object"), 
                    examples = @ExampleObject(description = "Example error message. ", name = "Error example", 
                    summary = "Error example", value = """
                            {
                              "servlet": "ecoDMS Api Service",
                              "message": "Example error message",
                              "url": "/api/archives",
                              "status": "404"
                            }""")) 
                                                                   
                    }) 

                               
    })  
    @RequestMapping(value ="/archives", method =
    { RequestMethod.GET }
    )
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public Map<String, String> listArchives() throws EcoDMSRestException
    {

        EcoDMSMiniApi apiHandler = null;
        try
        {
            apiHandler = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
            return apiHandler.listArchives();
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
                if(apiHandler != null)
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
            }
            catch (Exception e)
            {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

    }


    /**
     * Resets the cached data of every API object in the pool.
     */
    public void resetCachedData()
    {
        int totalObjects = ecoapi_apiAccessPool.getActiveCount() + ecoapi_apiAccessPool.getIdleCount();
        List<EcoDMSMiniApi> borrowedInstances = new ArrayList<>();
        try
        {
            for (int i = 0; i < totalObjects; i++)
            {
                try
                {
                    EcoDMSMiniApi instance = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
                if(instance != null){
                    borrowedInstances.add(instance);
                    instance.resetCachedData();
                }
            }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        finally
        {
            for (EcoDMSMiniApi instance : borrowedInstances)
            {
                try
                {
                    if (instance != null)
                        ecoapi_apiAccessPool.releaseTarget(instance);
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * This command connects an ecoDMS user to the ecoDMS API REST Service. A
     * message confirms that the current ecoDMS user is logged in.
     * 
     * See introduction for further information.
     * 
     * @param archiveName
     *            Unique ID of ecoDMS archive. Existing archives can be queried
     *            with [/api/archives](#/eco-dms-rest-controller/archives).
     * @return Message if the user was successfully connected
     * 
     * @throws EcoDMSRestException
     */
    @Operation(operationId = "connect", description = "This command connects an ecoDMS user to the ecoDMS API REST Service. A message confirms that the current ecoDMS user is logged in.\n\nSee introduction for further information.", parameters =
    { @Parameter(name = "archiveName", required = true, description = "Unique ID of ecoDMS archive. Existing archives can be queried with [/api/archives](#/eco-dms-rest-controller/archives). ", in = ParameterIn.PATH, example = "1")
    }, responses =
    {
            // 200 response
            @ApiResponse(responseCode = "200", description = "The user was successfully connected. ", content = 
            {
                    @Content(mediaType = "*/*", schema = @Schema(type = "string", example = "Login for user my.user successful, selected Archive 1.")), 
                    @Content(mediaType = "application/json", encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                            schema = @Schema(type = "string", example = "Login for user my.user successful, selected Archive 1."))
            }),
            // 401 response
            @ApiResponse(responseCode = "401", 
            description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content =
            {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", 
                        type = "object", 
                        example ="""
                                <html>
                                <head>
                                <meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
                                <title>Error 401 Unauthorized</title>
                                </head>
                                <body><h2>HTTP ERROR 401 Unauthorized</h2>
                                <table>
                                <tr><th>URI:</th><td>/api/connect/1</td></tr>
                                <tr><th>STATUS:</th><td>401</td></tr>
                                <tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
                                <tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
                                </table>

                                </body>
                                </html>""")), 
                    @Content(mediaType = "application/json",
                        encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                        schema = @io.swagger.v3.oas.annotations.media.Schema(description = "Standard response format for no authorization.", type = "object", example ="""
                                {
                                  "servlet": "ecoDMS Api Service",
                                  "message": "Unauthorized",
                                  "url": "/api/connect/1",
                                  "status": "401"
                                }"""))
            }),
            // 404 response
            @ApiResponse(responseCode = "404", description = "This response is returned if\n- an internal error occured while connecting", content =
            {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = """
                            <html>
                            <head>
                            <meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
                            <title>Error 404 Example error message</title>
                            </head>
                            <body><h2>HTTP ERROR 404 Example error message</h2>
                            <table>
                            <tr><th>URI:</th><td>/api/connect/1</td></tr>
                            <tr><th>STATUS:</th><td>404</td></tr>
                            <tr><th>MESSAGE:</th><td>Example error message</td></tr>
                            <tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
                            </table>

                            </body>
                            </html>""")),
                    @Content(mediaType = "application/json", encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = """
                            {
                              "servlet": "ecoDMS Api Service",
                              "message": "Example error message",
                              "url": "/api/connect/1",
                              "status": "404"
                            }""")) })
    })
    @RequestMapping(value ="/connect/{archiveName}", method =
    { RequestMethod.GET }
    )
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public String connect(@PathVariable(name = "archiveName", required = true) 
                            String archiveName) throws EcoDMSRestException
    {
        EcoDMSMiniApi apiHandler = null;
        String message = "";
        try
        {
            apiHandler = logincheck(archiveName);
            if (apiHandler.setCurrentArchive(archiveName))
            {
                getSecurityToken().setSelectedArchive(archiveName);
                apiHandler.resetCachedData();
                message = String.format("Login for user %s successful, selected Archive %s.", getSecurityToken().getName(), archiveName);
            }
            logger.debug(message);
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
                if(apiHandler != null)
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
            }
            catch (Exception e)
            {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

        return message;
    }

    /**
     * This command connects an ecoDMS user to the ecoDMS API REST Service with
     * an additional API key. A message confirms that the current ecoDMS user is
     * logged in.
     * 
     * See introduction for further information.
     *
     * @param archiveName
     *            Unique ID of ecoDMS archive. Existing archives can be queried
     *            with [/api/archives](#/eco-dms-rest-controller/archives).
     * @param user
     *            User name
     * @param pass
     *            User password
     * @param apiKey
     *            API key
     * @return Message if the user was successfully connected
     * @throws EcoDMSRestException
     */

    @Operation(operationId = "connectMfa", 
            description = "This command connects an ecoDMS user to the ecoDMS API REST Service with an additional API key. A message confirms that the current ecoDMS user is logged in.\n\nSee introduction for further information.", 
            parameters =
    { @Parameter(name = "archiveName", required = true, 
                description = "Unique ID of ecoDMS archive. Existing archives can be queried with [/api/archives](#/eco-dms-rest-controller/archives). ", 
                in = ParameterIn.PATH, example = "1")
    }, responses =
    {
            // 200 response
            @ApiResponse(responseCode = "200", description = "The user was successfully connected. ", 
            content = 
            {
                    @Content(mediaType = "*/*",    
                        schema = @Schema(type = "string", example = "Login for user my.user successful, selected Archive 1.")),
                    @Content(mediaType = "application/json", 
                    encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                    schema = @Schema(type = "string", example = "Login for user my.user successful, selected Archive 1."))
            }),
            // 401 response
            @ApiResponse(responseCode = "401", 
                description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                content =
            {
                    @Content(mediaType = "*/*", 
                    schema = @Schema(description = "Standard response format for no authorization.", type = "object", example ="""
                            <html>
                            <head>
                            <meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
                            <title>Error 401 Unauthorized</title>
                            </head>
                            <body><h2>HTTP ERROR 401 Unauthorized</h2>
                            <table>
                            <tr><th>URI:</th><td>/api/connect/1</td></tr>
                            <tr><th>STATUS:</th><td>401</td></tr>
                            <tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
                            <tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
                            </table>
                           
                            </body>
                            </html>""")),  
                            @Content(mediaType = "application/json", 
                            encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                            schema = @io.swagger.v3.oas.annotations.media.Schema(description = "Standard response format for no authorization.", 
                            type = "object", example ="""
                                    {
                                      "servlet": "ecoDMS Api Service",
                                      "message": "Unauthorized",
                                      "url": "/api/connect/1",
                                      "status": "401"
                                    }"""))
            }),
            // 404 response
            @ApiResponse(responseCode = "404", 
                                    description = "This response is returned if\n- an internal error occured while connecting", 
                                    content =
            {
                    @Content(mediaType = "*/*", 
                    schema = @Schema(description = "Standard error response format.", type = "object"), 
                    examples = @ExampleObject(description = "Example error message. ", name = "Error example", 
                    summary = "Error example", value = """
                            <html>
                            <head>
                            <meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
                            <title>Error 404 Example error message</title>
                            </head>
                            <body><h2>HTTP ERROR 404 Example error message</h2>
                            <table>
                            <tr><th>URI:</th><td>/api/connect/1</td></tr>
                            <tr><th>STATUS:</th><td>404</td></tr>
                            <tr><th>MESSAGE:</th><td>Example error message</td></tr>
                            <tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
                            </table>
                          
                            </body>
                            </html>""")),
                    @Content(mediaType = "application/json", 
                    encoding = @io.swagger.v3.oas.annotations.media.Encoding(contentType ="application/json"), 
                    schema = @Schema(description = "Standard error response format.", 
                    type = "object"), 
                    examples = @ExampleObject(description = "Example error message. ", name = "Error example", 
                    summary = "Error example", value = """
                            {
                              "servlet": "ecoDMS Api Service",
                              "message": "Example error message",
                              "url": "/api/connect/1",
                              "status": "404"
                            }""")) })
    })
    @RequestMapping(value ="/connect/{archiveName}", method =
    { RequestMethod.POST }
    )
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public String connectWithMfa(@PathVariable(name = "archiveName", required = true) 
                                String archiveName, 
                                @Parameter(name = "user", description = "User name") 
                                @RequestParam(name = "user", required = true) 
                                String user, 
                                @Parameter(name = "pass", description = "User password") 
                                @RequestParam(name = "pass", required = true) 
                                String pass,
                                @Parameter(name = "apiKey", description = "API key") 
                                @RequestParam(name = "apiKey", required = true) 
                                String apiKey) throws EcoDMSRestException
    {
        EcoDMSMiniApi apiHandler = null;
        String message = "";
        try
        {
            // custom auth
            List<GrantedAuthority> authorities = new ArrayList<>();
            authorities.add(new MFAGrantedAuthority(apiKey));

            Authentication auth = authenticationProvider.authenticate(new UsernamePasswordAuthenticationToken(user, pass, authorities));
            SecurityContextHolder.getContext().setAuthentication(auth);

            apiHandler = logincheck(archiveName);
            if (apiHandler.setCurrentArchive(archiveName))
            {
                getSecurityToken().setSelectedArchive(archiveName);
                apiHandler.resetCachedData();
                message = String.format("Login for user %s successful, selected Archive %s.", getSecurityToken().getName(), archiveName);
            }
            logger.debug(message);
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
                if(apiHandler != null)
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
            }
            catch (Exception e)
            {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

        return message;
    }

    // -----------AUTHENTICATION-----------------
    private synchronized EcoDMSAuthentication getSecurityToken()
    {
        return (EcoDMSAuthentication) SecurityContextHolder.getContext().getAuthentication();
    }

    private EcoDMSMiniApi loginOK(String archiveName) throws Exception
    {
        EcoDMSMiniApi apiHandler = null;
        EcoDMSAuthentication sec = getSecurityToken();
        boolean retval = false;
        if (sec == null)
        {
            throw new EcoDMSException("Security Token isn't available");
        }
        String username = sec.getName();
        String authToken = (String) sec.getCredentials();
        if (logger.isDebugEnabled())
            logger.debug("SecTokenFound: user:[{}] roles [{}]", username, sec.getUserRoles());
        apiHandler = (EcoDMSMiniApi) ecoapi_apiAccessPool.getTarget();
        try
        {
            retval = apiHandler.setAuthToken(username, authToken, sec.getUserRoles());
            if (retval)
            {
                
                if (archiveName != null)
                                        {
                    sec.setSelectedArchive(archiveName);
                }
                else
                {
                    if ((sec.getSelectedArchive() == null) || (sec.getSelectedArchive().isEmpty()))
                        sec.setSelectedArchive(defaultArchiveName);
                }
                retval = apiHandler.setCurrentArchive(sec.getSelectedArchive());
            }
        }
        finally
        {
            if (!retval)
            {
                try
                {
                    if(apiHandler != null)
                        ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                }
                apiHandler = null;
            }
        }
        return apiHandler;
    }

    @Operation(
            operationId = "disconnect",
            description = "This command terminates the connection with the ecoDMS API REST Service. A message confirms that the current ecoDMS user is logged off.",
            responses = {
                    @ApiResponse(
                            responseCode = "200",
                            description = "The user was successfully disconnected. ",
                            content = {
                                    @Content(mediaType = MediaType.ALL_VALUE,
                                            schema = @Schema(
                                                    type = "string",
                                                    example = "Logoff for user ecodms successfull")),
                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
                                            schema = @Schema(
                                                    type = "string",
                                                    example = "Logoff for user ecodms successfull"))
                            }
                    ),
                    @ApiResponse(responseCode = "404",
                            description = "This response is returned if\n- disconnect for the API user failed\n- an internal error occured while disconnecting",
                            content = {
                                    @Content(mediaType = MediaType.ALL_VALUE,
                                            schema = @Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"),
                                            examples = @ExampleObject(
                                                    name = "Disconnect failed",
                                                    description = "Example for a failed disconnect. ",
                                                    summary = "Disconnect failed",
                                                    value = "<html>\n" +
                                                            "<head>\n" +
                                                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                                            "<title>Error 404 Logoff for user ecodms failed</title>\n" +
                                                            "</head>\n" +
                                                            "<body><h2>HTTP ERROR 404 Logoff for user ecodms failed</h2>\n" +
                                                            "<table>\n" +
                                                            "<tr><th>URI:</th><td>/api/disconnect</td></tr>\n" +
                                                            "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                                            "<tr><th>MESSAGE:</th><td>Logoff for user ecodms failed</td></tr>\n" +
                                                            "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                                            "</table>\n" +
                                                            "\n" +
                                                            "</body>\n" +
                                                            "</html>")),
                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
                                            schema = @Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"),
                                            examples = @ExampleObject(
                                                    name = "Disconnect failed",
                                                    description = "Example for a failed disconnect. ",
                                                    summary = "Disconnect failed",
                                                    value = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Logoff for user ecodms failed\",\n" +
                                                            "  \"url\": \"/api/disconnect\",\n" +
                                                            "  \"status\": \"404\"\n" +
                                                            "}"))
                            }
                    )
            }
    )
    @RequestMapping(value = "/disconnect", method = RequestMethod.GET)
    @ResponseStatus(HttpStatus.OK)
    public @ResponseBody String disconnect(HttpServletRequest  request, HttpServletResponse response) throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        String        messageString = null;
        try {
            SecurityContextLogoutHandler ctxLogOut   = new SecurityContextLogoutHandler();
            EcoDMSAuthentication         secToken    = getSecurityToken();
            String                       actUsername;
            boolean                      retval;
            if (secToken != null){
                actUsername = secToken.getName();
                String authToken = (String)secToken.getCredentials();
                ctxLogOut.setClearAuthentication(true);
                ctxLogOut.setInvalidateHttpSession(true);
                ctxLogOut.logout(request, response, secToken);
                secToken.setAuthenticated(false);
                SecurityContextHolder.clearContext();
                apiHandler = (EcoDMSMiniApi)ecoapi_apiAccessPool.getTarget();
                retval = apiHandler.setAuthToken(actUsername, authToken, new ArrayList<>());
                retval = apiHandler.disconnectFromEcoDMS();
            }
            else {
                retval = true;
                actUsername = "";
            }
            if (retval == false) {
                messageString = String.format("Logoff for user %s failed", actUsername);
                throw new EcoDMSRestException(messageString);
            }
            messageString = String.format("Logoff for user %s successfull", actUsername);
            logger.debug(messageString);
            actUsername = "";
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return (messageString);
    }

    @ExceptionHandler(value=EcoDMSRestException.class)
    @ResponseStatus(value=HttpStatus.NOT_FOUND)
    public void handleEcoDMSRestException(EcoDMSRestException ex, HttpServletResponse response) throws IOException {
        logger.error(ex.getMessage(), ex);
        response.sendError(HttpServletResponse.SC_NOT_FOUND, ex.getMessage());
    }

    @Operation(operationId = "documentInfo",
            description = "Provides a list of EcoDMSDocumentInformation objects for the document archived in ecoDMS. This document information is required, for example, for classification ([/api/classifyDocument](#/eco-dms-rest-controller/classifyDocument)). You can assign new (multiple) classifications and edit existing ones.\n\nThe list contains only one object, if there are no multiple classifications for the corresponding ``` docId ```. Classifications, to which the user is not authorised to edit/view, are not returned in the result. ",
            parameters = {
                    @Parameter(name = "docId",
                            required = true,
                            description = "Unique id of document. ",
                            in = ParameterIn.PATH,
                            example = "5")
            },
            responses = {
                    @ApiResponse(
                            responseCode = "200",
                            description = "List with a single EcoDMSDocumentInformation object (no multiple classifications, or no permissions to view others) or several objects for additional classifications. A maximum of ``` 1000 ``` documents is returned for this method call. ",
                            content = {
                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
                                            array = @ArraySchema(
                                                    schema = @Schema(
                                                            implementation = EcoDMSDocumentInformation.class)),
                                            examples = {
                                                    @ExampleObject(name = "Single classification",
                                                            description = "Example for a single classification, wheras no multiple classifications exist in the ecoDMS database (``` clDocId ``` = ``` docId ```). ",
                                                            summary = "Single classification",
                                                            value = "[\n" +
                                                                    "  {\n" +
                                                                    "    \"docId\": 5,\n" +
                                                                    "    \"clDocId\": 5,\n" +
                                                                    "    \"archiveName\": \"1\",\n" +
                                                                    "    \"classifyAttributes\": {\n" +
                                                                    "      \"docart\": \"10\",\n" +
                                                                    "      \"docid\": \"5#5\",\n" +
                                                                    "      \"defdate\": \"\",\n" +
                                                                    "      \"changeid\": \"ecoDMS\",\n" +
                                                                    "      \"revision\": \"1.3\",\n" +
                                                                    "      \"rechte\": \"W\",\n" +
                                                                    "      \"folder\": \"1.1\",\n" +
                                                                    "      \"cdate\": \"2018-08-15\",\n" +
                                                                    "      \"bemerkung\": \"Example document\",\n" +
                                                                    "      \"ctimestamp\": \"2018-08-15 11:54:22\",\n" +
                                                                    "      \"mainfolder\": \"1\",\n" +
                                                                    "      \"status\": \"3\"\n" +
                                                                    "    },\n" +
                                                                    "    \"editRoles\": [\n" +
                                                                    "      \"r_ecodms\"\n" +
                                                                    "    ],\n" +
                                                                    "    \"readRoles\": [\n" +
                                                                    "      \"ecoSIMSUSER\"\n" +
                                                                    "    ]\n" +
                                                                    "  }\n" +
                                                                    "]"),
                                                    @ExampleObject(name = "Multiple classification",
                                                            description = "Example for a multiple classification, wheras the API user only has permission to view this one. ",
                                                            summary = "Multiple classification",
                                                            value = "[\n" +
                                                                    "  {\n" +
                                                                    "    \"docId\": 2,\n" +
                                                                    "    \"clDocId\": 7,\n" +
                                                                    "    \"archiveName\": \"1\",\n" +
                                                                    "    \"classifyAttributes\": {\n" +
                                                                    "      \"docart\": \"6\",\n" +
                                                                    "      \"docid\": \"2#7\",\n" +
                                                                    "      \"defdate\": \"\",\n" +
                                                                    "      \"changeid\": \"ecoDMS\",\n" +
                                                                    "      \"revision\": \"1.3\",\n" +
                                                                    "      \"rechte\": \"W\",\n" +
                                                                    "      \"folder\": \"1.6\",\n" +
                                                                    "      \"cdate\": \"2019-08-15\",\n" +
                                                                    "      \"bemerkung\": \"Multiple classification 2\",\n" +
                                                                    "      \"ctimestamp\": \"2018-08-15 11:54:22\",\n" +
                                                                    "      \"mainfolder\": \"1\",\n" +
                                                                    "      \"status\": \"1\"\n" +
                                                                    "    },\n" +
                                                                    "    \"editRoles\": [\n" +
                                                                    "      \"r_ecodms\"\n" +
                                                                    "    ],\n" +
                                                                    "    \"readRoles\": []\n" +
                                                                    "  }\n" +
                                                                    "]"),
                                                    @ExampleObject(name = "Several classifications",
                                                            description = "Example for a serveral classifications for a document. ",
                                                            summary = "Several classifications",
                                                            value = "[\n" +
                                                                    "  {\n" +
                                                                    "    \"docId\": 1,\n" +
                                                                    "    \"clDocId\": 115,\n" +
                                                                    "    \"archiveName\": \"1\",\n" +
                                                                    "    \"classifyAttributes\": {\n" +
                                                                    "      \"docart\": \"38\",\n" +
                                                                    "      \"docid\": \"1#115\",\n" +
                                                                    "      \"defdate\": \"\",\n" +
                                                                    "      \"changeid\": \"My User\",\n" +
                                                                    "      \"revision\": \"1.0\",\n" +
                                                                    "      \"rechte\": \"W\",\n" +
                                                                    "      \"folder\": \"3.1\",\n" +
                                                                    "      \"cdate\": \"2021-02-23\",\n" +
                                                                    "      \"bemerkung\": \"invoice_example.pdf\",\n" +
                                                                    "      \"ctimestamp\": \"2024-02-02 11:03:21\",\n" +
                                                                    "      \"mainfolder\": \"3\",\n" +
                                                                    "      \"status\": \"1\",\n" +
                                                                    "      \"dyn_highlight\": \"\"\n" +
                                                                    "    },\n" +
                                                                    "    \"editRoles\": [\n" +
                                                                    "      \"r_myuser\"\n" +
                                                                    "    ],\n" +
                                                                    "    \"readRoles\": [\n" +
                                                                    "      \"r_ecodms\"\n" +
                                                                    "    ]\n" +
                                                                    "  },\n" +
                                                                    "  {\n" +
                                                                    "    \"docId\": 1,\n" +
                                                                    "    \"clDocId\": 119,\n" +
                                                                    "    \"archiveName\": \"1\",\n" +
                                                                    "    \"classifyAttributes\": {\n" +
                                                                    "      \"docart\": \"38\",\n" +
                                                                    "      \"docid\": \"1#119\",\n" +
                                                                    "      \"defdate\": \"\",\n" +
                                                                    "      \"changeid\": \"ecoDMS\",\n" +
                                                                    "      \"revision\": \"1.4\",\n" +
                                                                    "      \"rechte\": \"W\",\n" +
                                                                    "      \"folder\": \"3.2\",\n" +
                                                                    "      \"cdate\": \"2021-02-24\",\n" +
                                                                    "      \"bemerkung\": \"invoice_example.pdf\",\n" +
                                                                    "      \"ctimestamp\": \"2024-02-02 11:31:27\",\n" +
                                                                    "      \"mainfolder\": \"3\",\n" +
                                                                    "      \"status\": \"2\",\n" +
                                                                    "      \"dyn_highlight\": \"\"\n" +
                                                                    "    },\n" +
                                                                    "    \"editRoles\": [\n" +
                                                                    "      \"ecoSIMSUSER\"\n" +
                                                                    "    ],\n" +
                                                                    "    \"readRoles\": []\n" +
                                                                    "  },\n" +
                                                                    "  {\n" +
                                                                    "    \"docId\": 1,\n" +
                                                                    "    \"clDocId\": 126,\n" +
                                                                    "    \"archiveName\": \"1\",\n" +
                                                                    "    \"classifyAttributes\": {\n" +
                                                                    "      \"docart\": \"38\",\n" +
                                                                    "      \"docid\": \"1#126\",\n" +
                                                                    "      \"defdate\": \"\",\n" +
                                                                    "      \"changeid\": \"ecoDMS\",\n" +
                                                                    "      \"revision\": \"1.19\",\n" +
                                                                    "      \"rechte\": \"W\",\n" +
                                                                    "      \"folder\": \"3.3\",\n" +
                                                                    "      \"cdate\": \"2021-02-25\",\n" +
                                                                    "      \"bemerkung\": \"invoice_example.pdf\",\n" +
                                                                    "      \"ctimestamp\": \"2024-02-09 09:32:51\",\n" +
                                                                    "      \"mainfolder\": \"3\",\n" +
                                                                    "      \"status\": \"3\",\n" +
                                                                    "      \"dyn_highlight\": \"\"\n" +
                                                                    "    },\n" +
                                                                    "    \"editRoles\": [\n" +
                                                                    "      \"ecoSIMSUSER\"\n" +
                                                                    "    ],\n" +
                                                                    "    \"readRoles\": []\n" +
                                                                    "  }\n" +
                                                                    "]")
                                            }
                                    )
                            }
                    ),
                    @ApiResponse(responseCode = "401",
                            description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                            content = {
                                    @Content(mediaType = MediaType.ALL_VALUE,
                                            schema = @Schema(description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "<html>\n" +
                                                            "<head>\n" +
                                                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                                            "<title>Error 401 Unauthorized</title>\n" +
                                                            "</head>\n" +
                                                            "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
                                                            "<table>\n" +
                                                            "<tr><th>URI:</th><td>/api/documentInfo/5</td></tr>\n" +
                                                            "<tr><th>STATUS:</th><td>401</td></tr>\n" +
                                                            "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
                                                            "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                                            "</table>\n" +
                                                            "\n" +
                                                            "</body>\n" +
                                                            "</html>")),
                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
                                            schema = @Schema(description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Unauthorized\",\n" +
                                                            "  \"url\": \"/api/documentInfo/5\",\n" +
                                                            "  \"status\": \"401\"\n" +
                                                            "}"))
                            }),
                    @ApiResponse(responseCode = "404",
                            description = "This response is returned if\n- the document was not found or the user does not have permission to view the document\n- an internal error occured while getting the result",
                            content =  {
                                    @Content(mediaType = MediaType.ALL_VALUE,
                                            schema = @Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"),
                                            examples = @ExampleObject(
                                                    name = "Document not found/no permission",
                                                    description = "Error message, if a document was not found or the user has no permssion to view. ",
                                                    summary = "Document not found/no permission",
                                                    value = "<html>\n" +
                                                            "<head>\n" +
                                                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                                            "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unable to find document with docid = 3000!!</title>\n" +
                                                            "</head>\n" +
                                                            "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unable to find document with docid = 3000!!</h2>\n" +
                                                            "<table>\n" +
                                                            "<tr><th>URI:</th><td>/api/documentInfo/3000</td></tr>\n" +
                                                            "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                                            "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unable to find document with docid = 3000!!</td></tr>\n" +
                                                            "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                                            "</table>\n" +
                                                            "\n" +
                                                            "</body>\n" +
                                                            "</html>")),
                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
                                            schema = @Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"),
                                            examples = @ExampleObject(
                                                    name = "Document not found/no permission",
                                                    description = "Error message, if a document was not found or the user has no permission to view it. ",
                                                    summary = "Document not found/no permission",
                                                    value = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unable to find document with docid = 3000!!\",\n" +
                                                            "  \"url\": \"/api/documentInfo/3000\",\n" +
                                                            "  \"status\": \"404\"\n" +
                                                            "}"))
                            }
                            )
                    }
    )
    @RequestMapping(value = "/documentInfo/{docId}", method = RequestMethod.GET)
    @ResponseStatus(HttpStatus.OK)
    public @ResponseBody List<EcoDMSDocumentInformation> getDocumentInfo(@PathVariable(name = "docId", required = true) Long docId) throws EcoDMSRestException {
        EcoDMSMiniApi                   apiHandler = null;
        List<EcoDMSDocumentInformation>      docInfoResult = null;
        try {
            apiHandler = logincheck();
            docInfoResult = apiHandler.getDocumentInfo(docId);
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e);
        }
        finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return (docInfoResult);
    }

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

	@Operation(operationId = "status", description = "This command provides a list with the statuses defined in ecoDMS. Each status has a unique ID and a unique name. You need the ID, for example, to search for the value of the \"status\" attribute in ecoDMS Archive with a search filter. Moreover, you can modify the value within a classification for a specific document using the status ID. ", responses = {
			@ApiResponse(responseCode = "200", description = "Document statuses in ecoDMS. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocState.class)), examples = @ExampleObject(description = "Example for default document statuses. ", name = "Response example", summary = "Response example", value = "[\n" + "  {\n" + "    \"id\": 3,\n" + "    \"name\": \"Done\"\n" + "  },\n" + "  {\n" + "    \"id\": 2,\n" + "    \"name\": \"Resubmission\"\n" + "  },\n" + "  {\n" + "    \"id\": 1,\n" + "    \"name\": \"ToDo\"\n" + "  }\n" + "]"))),
			@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
					@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/status</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")),
					@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/status\",\n  \"status\": \"401\"\n}")) }),
			@ApiResponse(responseCode = "404", description = "This response is returned if\n- an internal error occured while getting the result", content = {
					@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/status</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")),
					@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Example error message\",\n  \"url\": \"/api/status\",\n  \"status\": \"404\"\n}")) }) })
	@RequestMapping(value = "/status", method = RequestMethod.GET)
	@ResponseStatus(HttpStatus.OK)
	@ResponseBody
	public List<EcoDMSDocState> getDocumentStates() throws EcoDMSRestException {
		List<EcoDMSDocState> retval = null;
		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();
			retval = apiHandler.getAvailableDocumentStates();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

	/**
	 * Downloads the given document file from the ecoDMS archive. If
	 * <code>clDocId</code> is <code>null</code>, <code>-1</code> is passed as
	 * classification ID. The temporary file is deleted after it has been read.
	 * 
	 * @param docId   the document ID to work with
	 * @param clDocId the document classification ID to work with, may be
	 *                <code>null</code>
	 * @return the file content with a content type taken from the document type,
	 *         or <code>application/octet-stream</code> if none is known
	 * @throws EcoDMSRestException An error occurred
	 */
	private HttpEntity<byte[]> internalDownloadFile(Long docId, Long clDocId) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		EcoDocFile fileData = null;
		byte document[] = null;
		HttpHeaders header = new HttpHeaders();
		FileInputStream fs = null;
		Long classifyId = -1L;
		if (clDocId != null) {
			classifyId = clDocId;
		}
		try {
			apiHandler = logincheck();

			fileData = apiHandler.download(docId, classifyId);

			if (fileData.getDocumentFile().exists()) {
				fs = new FileInputStream(fileData.getDocumentFile());
				document = IOUtils.toByteArray(fs);
				fs.close();
				FileUtils.deleteQuietly(fileData.getDocumentFile());
				fileData.setDocumentFile(null);
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}

		if ((fileData.getDocumentType() != null) && (!fileData.getDocumentType().isEmpty())) {
			header.setContentType(new MediaType("application", fileData.getDocumentType()));
		} else {
			header.setContentType(new MediaType("application", "octet-stream"));
		}
		header.set(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
		header.setContentLength(document.length);
		return new HttpEntity<byte[]>(document, header);
	}

	/**
	 * Downloads the given document file for specific <code>docId</code> and
	 * <code>clDocId</code> from the ecoDMS archive. If no document was found or the
	 * user does not have permission to view the document or access to the file
	 * system was not possible, the REST method returns a <code>404 Not Found</code>
	 * error code.
	 * 
	 * @param docId   the document ID to work with
	 * @param clDocId the document classification ID to work with
	 * @return the file content of the document
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "document_classifyId", description = "This call returns the document file for the given "
			+ "``` docId ```" + " and " + "``` clDocId ```" + " from the ecoDMS archive. ", parameters = {
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ", in = ParameterIn.PATH, example = "7") }, responses = {
							@ApiResponse(responseCode = "200", description = "Document file in " + "``` application/octet-stream ```" + "format for the corresponding parameters. The file name is configured in ecoDMS client. ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *docId* and/or *clDocId* were not found or the API user does not have permission to view the document" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Error message, if " + "``` docId ```" + " and/or " + "``` clDocId ```" + " were not found or the API user does not have permission to view the document. ", name = "No docId/clDocId permission or not found", summary = "No docId/clDocId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/5000</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [5000].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")))
	})
	@RequestMapping(value = "/document/{docId}/{clDocId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFile(@PathVariable(name = "docId", required = true) Long docId, @PathVariable(name = "clDocId", required = true) Long clDocId) throws EcoDMSRestException {
		return internalDownloadFile(docId, clDocId);
	}

	/**
	 * Downloads the given document file for specific <code>docId</code> from the
	 * ecoDMS archive. If no document was found or the user does not have permission
	 * to view the document or access to the file system was not possible, the REST
	 * method returns a <code>404 Not Found</code> error code.
	 * 
	 * @param docId the document ID to work with
	 * @return the file content of the document
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "document", description = "This call returns the document file for the given " + "``` docId ```" + " from the ecoDMS archive. ", parameters = {
			@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5") }, responses = {
					@ApiResponse(responseCode = "200", description = "Document file in " + "``` application/octet-stream ```" + "format for the corresponding parameters. " + "Name of the result file: ``` {docId}_{original file name when archiving} ```" + "; Example: " + "``` 5_my_example_invoice.pdf ```. ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *docId* was not found or the API user does not have permission to view the document" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Error message, if " + "``` docId ```" + " was not found or the API user does not have permission to view the document. ", name = "No docId permission or not found", summary = "No docId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5000</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5000]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))) })
	@RequestMapping(value = "/document/{docId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFile(@PathVariable(name = "docId", required = true) Long docId) throws EcoDMSRestException {
		return internalDownloadFile(docId, null);
	}

	/**
	 * Generates the thumbnail for the given page of a document in the ecoDMS
	 * archive, scaled to the desired height. Delegates to the four-argument
	 * variant, passing <code>-1</code> as last argument.
	 * 
	 * @param docId  the document ID to work with
	 * @param pageNr the document page number. First page number should start with
	 *               <code>1</code>
	 * @param height the desired height in pixels (should not exceed
	 *               <code>1080</code>)
	 * @return the thumbnail image
	 * @throws EcoDMSRestException An error occurred
	 */
	@Operation(operationId = "thumbnail", description = "This call produces a preview image with a desired height for a specified page in a document. ", parameters = {
			@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
			@Parameter(name = "pageNr", required = true, description = "Page number of document, for which the thumbnail should be created. Minimum value: " + "``` 1 ```" + ".", in = ParameterIn.PATH, example = "1"),
			@Parameter(name = "height", required = true, description = "Height in pixels for the thumbnail. Maximum value: " + "``` 1080 ```" + ".", in = ParameterIn.PATH, example = "800") }, responses = {
					@ApiResponse(responseCode = "200", description = "Image file in " + "``` image/jpeg ```" + "format for the corresponding parameters. " + "Name of the result file: ``` thumbnail_{docId}_{pageNr}.jpg ```" + "; Example: " + "``` thumbnail_5_1.jpg ```" + ". ", content = @Content(mediaType = "*/*", schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = @Content(mediaType = MediaType.TEXT_HTML_VALUE, schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/1/height/1080</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- *height* exceeds the maximum of ``` 1080 ``` pixels" + "\n- *height* is ``` 0 ``` or negative" + "\n- *pageNr* is ``` 0 ``` or negative" + "\n- *docId* was not found or the API user does not have permission to view the document" + "\n- no thumbnail can be created for the document (e.g. for a .docx file)" + "\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.TEXT_HTML_VALUE, schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
							@ExampleObject(description = "Error message, if " + "``` height ```" + " exceeds the maximum of " + "``` 1080 ```" + " pixels. ", name = "Invalid height", summary = "Invalid height", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/2048</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` height ```" + " is " + "``` 0 ```" + " or negative. ", name = "Negative height", summary = "Negative height", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/-100</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` pageNr ```" + " is " + "``` 0 ```" + " or negative. ", name = "Invalid page number", summary = "Invalid page number", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/0/height/800</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if " + "``` docId ```" + " was not found or the API user does not have permission to view the document. ", name = "No docId permission or not found", summary = "No docId permission or not found", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
							@ExampleObject(description = "Error message, if no thumbnail can be created for the document (e.g. for a .docx file). ", name = "Unsupported type", summary = "Unsupported type", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>") })) })
	@RequestMapping(value = "/thumbnail/{docId}/page/{pageNr}/height/{height}", method = RequestMethod.GET)
	@Produces("image/jpeg")
	public HttpEntity<byte[]> getThumbnail(@PathVariable(name = "docId", required = true) Long docId, @PathVariable(name = "pageNr", required = true) Integer pageNr, @PathVariable(name = "height", required = true) Integer height)
			throws EcoDMSRestException {
		return getThumbnail(docId, pageNr, height, -1);
	}

    @io.swagger.v3.oas.annotations.Operation(

            operationId = "thumbnail_version",
            description = "This call produces a preview image with a desired height for a specified page in a document. ",
            parameters = {
                    @io.swagger.v3.oas.annotations.Parameter(
                            name = "docId",
                            required = true,
                            description = "Unique ID of document. ",
                            in = io.swagger.v3.oas.annotations.enums.ParameterIn.PATH,
                            example = "5"
                    ),
                    @io.swagger.v3.oas.annotations.Parameter(
                            name = "pageNr",
                            required = true,
                            description = "Page number of document, for which the thumbnail should be created. Minimum value: ``` 1 ```.",
                            in = io.swagger.v3.oas.annotations.enums.ParameterIn.PATH,
                            example = "1"
                    ),
                    @io.swagger.v3.oas.annotations.Parameter(
                            name = "height",
                            required = true,
                            description = "Height in pixels for the thumbnail. Maximum value: ``` 1080 ```.",
                            in = io.swagger.v3.oas.annotations.enums.ParameterIn.PATH,
                            example = "800"
                    ),
                    @io.swagger.v3.oas.annotations.Parameter(
                            name = "version",
                            required = true,
                            description = "The version of the document.",
                            in = io.swagger.v3.oas.annotations.enums.ParameterIn.PATH,
                            example = "1"
                    )
            },
            responses = {
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "200",
                            description = "Image file in ``` " + MediaType.IMAGE_JPEG_VALUE + " ```" +
                                    "format for the corresponding parameters. Name of the result file: ``` thumbnail_{docId}_{pageNr}.jpg ```" +
                                    "; Example: ``` thumbnail_5_1.jpg ```. ",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.ALL_VALUE,
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    type = "string",
                                                    format = "byte"
                                            )
                                    )
                            }
                    ),
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "401",
                            description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.TEXT_HTML_VALUE,
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/1/height/1080/version/1</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    )
                            }
                    ),
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "404",
                            description =
                                    "This response is returned if\n" +
                                            "- *height* exceeds the maximum of ``` 1080 ``` pixels\n" +
                                            "- *height* is ``` 0 ``` or negative\n" +
                                            "- *pageNr* is ``` 0 ``` or negative\n" +
                                            "- *docId* was not found or the API user does not have permission to view the document\n" +
                                            "- *version* was not found for the *docId*\n" +
                                            "- no thumbnail can be created for the document (e.g. for a .docx file)\n" +
                                            "- an internal error occured while getting the result",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.TEXT_HTML_VALUE,
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"
                                            ),
                                            examples = {
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Invalid height",
                                                            summary = "Invalid height",
                                                            description = "Error message, if ``` height ``` exceeds the maximum of ``` 1080 ``` pixels. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/2048/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Preview height is limited to 1080 pixels.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Negative height",
                                                            summary = "Negative height",
                                                            description = "Error message, if ``` height ``` is ``` 0 ``` or negative. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/7/height/-100/version/2</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Invalid height; Minimum value: 1.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Invalid page number",
                                                            summary = "Invalid page number",
                                                            description = "Error message, if ``` pageNr ``` is ``` 0 ``` or negative. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/0/height/800/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Wrong page number. Document starts with page number 1. </td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "No docId permission or not found",
                                                            summary = "No docId permission or not found",
                                                            description = "Error message, if ``` docId ``` was not found or the API user does not have permission to view the document. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [25].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Version not found",
                                                            summary = "Version not found",
                                                            description = "Error message, if ``` version ``` was not found for the given ``` docId ```. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: version 1000 for docId: 5 not found</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: version 1000 for docId: 5 not found</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/5/page/1/height/800/version/1000</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: version 1000 for docId: 5 not found</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Unsupported type",
                                                            summary = "Unsupported type",
                                                            description = "Error message, if no thumbnail can be created for the document (e.g. for a .docx file). ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</h2>\n<table>\n<tr><th>URI:</th><td>/api/thumbnail/25/page/3/height/1080/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Keine Thumbnail vorhanden!. Unsupported image type: docx</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    )
                                            }
                                    )
                            }
                    )
            }
    )
    @RequestMapping(
            value = { "/thumbnail/{docId}/page/{pageNr}/height/{height}/version/{version}" },
            method = RequestMethod.GET
    )
    @Produces(MediaType.IMAGE_JPEG_VALUE)
    public HttpEntity<byte[]> getThumbnail(@PathVariable(name = "docId", required = true) Long docId,
                                           @PathVariable(name = "pageNr", required = true) Integer pageNr,
                                           @PathVariable(name = "height", required = true) Integer height,
                                           @PathVariable(name = "version", required = false) Integer version) throws EcoDMSRestException {

        EcoDMSMiniApi apiHandler = null;
        EcoThumbnail ecoThumbnail = null;
        byte[] documentBody = null;

        HttpHeaders header = new HttpHeaders();

        if (version == null) {
            version = -1;
        }

        try {
            apiHandler = logincheck();
            ecoThumbnail = apiHandler.getPreviewImage(docId, pageNr, height, version);
            documentBody = ecoThumbnail.getIconData();
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new EcoDMSRestException(ex);
        } finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

        header.setContentType(new MediaType("image", "jpeg"));
        header.set(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=thumbnail_" + docId + "_" + pageNr + ".jpg");
        header.setContentLength(documentBody.length);

        return new HttpEntity<byte[]>(documentBody, header);
    }

    @io.swagger.v3.oas.annotations.Operation(
            operationId = "readDocumentVersions",
            description = "This command lists details on the versions of a document from the ecoDMS archive.",
            parameters = {
                    @io.swagger.v3.oas.annotations.Parameter(
                            name = "docId",
                            required = true,
                            description = "Unique ID of document. ",
                            in = io.swagger.v3.oas.annotations.enums.ParameterIn.PATH,
                            example = "5"
                    )
            },
            responses = {
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "200",
                            description = "List of EcoDMSVersionFormatter objects.\n\n" +
                                            "If a document does not have any versions, an empty result is returned."
                                            + " For checked out documents, ``` checkOutUser ``` and ``` checkOutDate ``` are filled for all versions (otherwise empty)."
                                            + " For fixed documents (no new versions possible), ``` fixed ``` is set to ``` true ``` and ``` fixUser ```, ``` fixDate ``` are filled for all versions (otherwise ``` false ``` / empty).",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @io.swagger.v3.oas.annotations.media.Encoding(
                                                    contentType = MediaType.APPLICATION_JSON_VALUE
                                            ),
                                            array = @io.swagger.v3.oas.annotations.media.ArraySchema(
                                                    schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                            implementation = EcoDMSVersionFormatter.class
                                                    )
                                            ),
                                            examples = {
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Document versions",
                                                            summary = "Document versions",
                                                            description = "Example with two document versions. ",
                                                            value = "[\n  {\n    \"id\": 1,\n    \"date\": \"2024-01-01 12:13:14\",\n    \"user\": \"ecodms\",\n    \"file\": \"example_invoice.pdf\",\n    \"fixed\": false,\n    \"fixUser\": \"\",\n    \"fixDate\": null,\n    \"comment\": \" \",\n    \"pdfFile\": \"example_invoice.pdf\",\n    \"checkOutUser\": \"\",\n    \"checkOutDate\": null\n  },\n  {\n    \"id\": 2,\n    \"date\": \"2024-01-02 14:15:16\",\n    \"user\": \"ecodms\",\n    \"file\": \"updated_invoice.pdf\",\n    \"fixed\": false,\n    \"fixUser\": \"\",\n    \"fixDate\": null,\n    \"comment\": \"new version\",\n    \"pdfFile\": \"updated_invoice.pdf\",\n    \"checkOutUser\": \"\",\n    \"checkOutDate\": null\n  }\n]"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Checked out document",
                                                            summary = "Checked out document",
                                                            description = "Example for a checked out document. ",
                                                            value = "[\n  {\n    \"id\": 1,\n    \"date\": \"2024-01-01 12:13:14\",\n    \"user\": \"my.user\",\n    \"file\": \"example_invoice2.pdf\",\n    \"fixed\": false,\n    \"fixUser\": \"\",\n    \"fixDate\": null,\n    \"comment\": \"\",\n    \"pdfFile\": \"example_invoice2.pdf\",\n    \"checkOutUser\": \"ecodms\",\n    \"checkOutDate\": \"2024-02-12 10:47:16\"\n  },\n  {\n    \"id\": 2,\n    \"date\": \"2024-01-02 14:15:16\",\n    \"user\": \"my.user\",\n    \"file\": \"example_invoice2_updated.pdf\",\n    \"fixed\": false,\n    \"fixUser\": \"\",\n    \"fixDate\": null,\n    \"comment\": \"A.pdf\",\n    \"pdfFile\": \"example_invoice2_updated.pdf\",\n    \"checkOutUser\": \"ecodms\",\n    \"checkOutDate\": \"2024-02-12 10:47:16\"\n  }\n]"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "Fixed document",
                                                            summary = "Fixed document",
                                                            description = "Example for a fixed document. ",
                                                            value = "[\n  {\n    \"id\": 1,\n    \"date\": \"2024-01-24 13:06:02\",\n    \"user\": \"ecodms\",\n    \"file\": \"example_invoice3.docx\",\n    \"fixed\": true,\n    \"fixUser\": \"My User\",\n    \"fixDate\": \"2024-02-13 11:47:22\",\n    \"comment\": \"first version\",\n    \"pdfFile\": \"example_invoice3.pdf\",\n    \"checkOutUser\": \"\",\n    \"checkOutDate\": null\n  },\n  {\n    \"id\": 2,\n    \"date\": \"2024-01-25 13:06:02\",\n    \"user\": \"ecodms\",\n    \"file\": \"example_invoice3_updated.docx\",\n    \"fixed\": true,\n    \"fixUser\": \"My User\",\n    \"fixDate\": \"2024-02-13 11:47:22\",\n    \"comment\": \"updated version\",\n    \"pdfFile\": \"example_invoice3_updated.pdf\",\n    \"checkOutUser\": \"\",\n    \"checkOutDate\": null\n  }\n]"
                                                    ),
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "No versions existing",
                                                            summary = "No versions existing",
                                                            description = "Example result, if no versions are existing for the document. ",
                                                            value = "[]"
                                                    )
                                            }
                                    )
                            }
                    ),
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "401",
                            description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.ALL_VALUE,
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/documentInfo/5/readDocumentVersions</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    ),
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @io.swagger.v3.oas.annotations.media.Encoding(
                                                    contentType = MediaType.APPLICATION_JSON_VALUE
                                            ),
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/documentInfo/5/readDocumentVersions\",\n  \"status\": \"401\"\n}"
                                            )
                                    )
                            }
                    ),
                    @io.swagger.v3.oas.annotations.responses.ApiResponse(
                            responseCode = "404",
                            description =
                                    "This response is returned if\n" +
                                            "- *docId* was not found or the API user does not have permission to view the document\n" +
                                            "- an internal error occured while getting the result",
                            content = {
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.ALL_VALUE,
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"
                                            ),
                                            examples = {
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "No docId permission or not found",
                                                            summary = "No docId permission or not found",
                                                            description = "Error message, if ``` docId ``` was not found or the API user does not have permission to view the document. ",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/api/documentInfo/20/readDocumentVersions</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                                    )
                                            }
                                    ),
                                    @io.swagger.v3.oas.annotations.media.Content(
                                            mediaType = MediaType.APPLICATION_JSON_VALUE,
                                            encoding = @io.swagger.v3.oas.annotations.media.Encoding(
                                                    contentType = MediaType.APPLICATION_JSON_VALUE
                                            ),
                                            schema = @io.swagger.v3.oas.annotations.media.Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"
                                            ),
                                            examples = {
                                                    @io.swagger.v3.oas.annotations.media.ExampleObject(
                                                            name = "No docId permission or not found",
                                                            summary = "No docId permission or not found",
                                                            description = "Error message, if ``` docId ``` was not found or the API user does not have permission to view the document. ",
                                                            value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Permission denied.\",\n  \"url\": \"/api/documentInfo/20/readDocumentVersions\",\n  \"status\": \"404\"\n}"
                                                    )
                                            }
                                    )
                            }
                    )
            }
    )
    @RequestMapping(value = {"/document/{docId}/readDocumentVersions"},
                    method = RequestMethod.GET)
    @ResponseBody
    public List<EcoDMSVersionFormatter> readDocumentVersions(@PathVariable(name = "docId", required = true) Long docId)
            throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        List<EcoDMSVersionFormatter> retval = new ArrayList<>();

        try {
            apiHandler = logincheck();
            for (EcoDMSVersion act : apiHandler.getVersions(docId)) {
                retval.add(new EcoDMSVersionFormatter(act));
            }
        } catch (Exception ex) {
            logger.debug(ex.getMessage(), ex);
            throw new EcoDMSRestException(ex);
        } finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

	private HttpEntity<byte[]> internalDownloadFileVersion(Long docId, Long clDocId, Long version) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		EcoDocFile fileData = null;
		byte[] documentBody = null;
		HttpHeaders header = new HttpHeaders();
		FileInputStream fs = null;
		
		
		Long classifyId = -1L;
		if (clDocId != null) {
			classifyId = clDocId;
		}
		
		try {
			apiHandler = logincheck();
			fileData = apiHandler.downloadVersion(docId, version, classifyId);
			
			if (fileData.getDocumentFile().exists()) {
				fs = new FileInputStream(fileData.getDocumentFile());
				documentBody = IOUtils.toByteArray(fs);
				fs.close();
				FileUtils.deleteQuietly(fileData.getDocumentFile());
				fileData.setDocumentFile(null);
			}

			if (fileData.getDocumentType() != null && !fileData.getDocumentType().isEmpty()) {
				header.setContentType(new MediaType("application", fileData.getDocumentType()));
			} else {
				header.setContentType(new MediaType("application", "octet-stream"));				
			}

			header.set("Content-Disposition", "attachment; filename=" + fileData.getDocumentName().replace(" ", "_"));
			header.setContentLength(documentBody.length);
			fileData = null;
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}

		return new HttpEntity<byte[]>(documentBody, header);
	}

	/**
	 * @param docId The Document ID of the archived document you are looking for.
	 * @param version The Document Version number of the archived document you are looking for.
	 * 
	 * @return Returns the (document version) file for corresponding document ID.
	 */
	@Operation(operationId = "document_version", description = "This call returns the document file for the given ``` version ``` and ``` docId ``` from the ecoDMS archive. If versions exist and how many versions a document has, can be checked with [/api/document/{docId}/readDocumentVersions](#/eco-dms-rest-controller/readDocumentVersions).\nIf the document version was added with an original file (e.g. [/api/addVersionWithPdfToDocument/{docId}](#/eco-dms-rest-controller/addVersionWithPdfToDocument), an e-invoice, an image, a tiff file, ...), the original file is returned in this call.\nFor documents, that were archived without a version (``` fixed ```), the original file can also be obtained with this call and version number ``` 1 ```.", 
			parameters = { 
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "version", required = true, description = "Version number of document. ", in = ParameterIn.PATH, example = "2")
			}, 
			responses = { 
					@ApiResponse(responseCode = "200", description = "Document version file in ``` application/octet-stream ```format for the corresponding parameters. Name of the result file: ``` {docId}_{version}_{original file name of version document when archiving} ```; Example: ``` 5_2_my_example_invoice_version.pdf ```. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
							content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/version/2</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- *docId* was not found or the API user does not have permission to view the document\n- *version* was not found for the document\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, 
							examples = { 
									@ExampleObject(name = "No docId permission or not found", summary = "No docId permission or not found", description = "Error message, if ``` docId ``` was not found or the API user does not have permission to view the document. ", 
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/500/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [500]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"), 
									@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if ``` version ``` was not found for the document. ",
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/version/23</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")
							}, schema = @Schema(description = "Standard error response format.", type = "object"))) })
	@RequestMapping(value = "/document/{docId}/version/{version}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFileVersion(@PathVariable("docId") Long docId, 
			@PathVariable("version") Long version)
			throws EcoDMSRestException {
		return internalDownloadFileVersion(docId, null, version);
	}

	/**
	 * @param docId The Document ID of the archived document you are looking for.
	 * @param clDocId The Classification document ID in ecoDMS client you want to get the file from
	 * @param version The Document Version number of the archived document you are looking for.
	 * 
	 * @return Returns the (document version) file for corresponding document ID.
	 */
	@Operation(operationId = "document_classifyId_version", description = "This call returns the document file version for the given ``` docId ```, ``` clDocId ``` and ``` version ``` from the ecoDMS archive. If versions exist and how many versions a document has, can be checked with [/api/document/{docId}/readDocumentVersions](#/eco-dms-rest-controller/readDocumentVersions).\nIf the document version was added with an original file (e.g. [/api/addVersionWithPdfToDocument/{docId}](#/eco-dms-rest-controller/addVersionWithPdfToDocument), an e-invoice, an image, a tiff file, ...), the original file is returned in this call.\nFor documents, that were archived without a version (``` fixed ```), the original file can also be obtained with this call and version number ``` 1 ```.", 
			parameters = { 
					@Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ", in = ParameterIn.PATH, example = "7"), 
					@Parameter(name = "version", required = true, description = "Version number of document. ", in = ParameterIn.PATH, example = "2")
			}, 
			responses = { 
					@ApiResponse(responseCode = "200", description = "Document version file in ``` application/octet-stream ```format for the corresponding parameters. The file name is configured in ecoDMS client. ", content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "string", format = "byte"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
							content = @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7/version/2</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object"))),
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- *docId* and/or *clDocId* were not found or the API user does not have permission to view the document\n- *version* was not found for the document\n- an internal error occured while getting the result", content = @Content(mediaType = MediaType.ALL_VALUE, 
							examples = { 
									@ExampleObject(name = "No docId/clDocId permission or not found", summary = "No docId/clDocId permission or not found", description = "Error message, if ``` docId ``` and/or ``` clDocId ``` were not found or the API user does not have permission to view the document. ", 
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/70/version/1</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [5] [70].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"), 
									@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if ``` version ``` was not found for the document. ",
											value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</title>\n</head>\n<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</h2>\n<table>\n<tr><th>URI:</th><td>/api/document/5/7/version/23</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (readDocumentVersion): Cannot read version of document docid=5!!, ErrMessage: version 23 for docId: 5 not found</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")
							}, schema = @Schema(description = "Standard error response format.", type = "object"))) })
	@RequestMapping(value = "/document/{docId}/{clDocId}/version/{version}", method = RequestMethod.GET, produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public HttpEntity<byte[]> downloadFileVersion(@PathVariable(name = "docId", required = true) Long docId, 
			@PathVariable(name = "clDocId", required = true) Long clDocId, 
			@PathVariable(name = "version", required = true) Long version)
			throws EcoDMSRestException {
		return internalDownloadFileVersion(docId, clDocId, version);
	}

	/**
	 * uploads a document.
	 * 
	 * @param multipartFile The file you want to upload. This is a multipart file, so the client needs to support multi content types. 
	 * @param versionControlled Whether the document is archived as a versioned document.
	 * @return An integer representing the added document's ID.
	 */
	@Operation(operationId = "uploadFile", description = "This function transfers a new file to ecoDMS and returns the document ID of the archived document as the result. Once the document has been archived, it can be classified using [/api/classifyDocument](#/eco-dms-rest-controller/classifyDocument).",
			parameters = { 
					@Parameter(name = "versionControlled", required = true, 
							description = "This command shows whether this is a versioned document.\n\n"
									+ "- ``` false ```: For a non-versioned document.\n"
									+ "- ``` true ```: For a versioned document.", in = ParameterIn.PATH, example = "false"), 
			}, 
			responses = { 
					@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", content = {
								@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "After the archiving process, the DocID is assigned automatically and consecutively to each archived document. This is the ID of the newly archived document.", type = "integer", format = "int64", example = "10"))
					}), 
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard response format for no authorization.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/uploadFile/false</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object")),
							@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "Standard response format for no authorization.", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/uploadFile/false\",\n  \"status\": \"401\"\n}", type = "object"))
					}), 
					@ApiResponse(responseCode = "404", description = "This response is returned if\n- the parameter *file* is empty\n- an internal error occured while uploading/archiving the file", content = {
							@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(description = "Standard error response format.", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/uploadFile/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>", type = "object")),
							@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),schema = @Schema(description = "Standard error response format.", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n  \"url\": \"/api/uploadFile/false\",\n  \"status\": \"404\"\n}", type = "object"))
					}) })
	@RequestMapping(value = "/uploadFile/{versionControlled}", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseStatus(code  = HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFile(
			 @Parameter(name = "file", description = "This is the file you want to save in ecoDMS. The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "file", required = true)  MultipartFile multipartFile, @PathVariable("versionControlled") boolean versionControlled)
			throws EcoDMSRestException {
		return uploadFile(multipartFile, null, versionControlled);
	}

	/**
	 * Archive a document in the inbox
	 * 
	 * @param id
	 * @param archiveId
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "moveInboxFileToArchive", description = """
			The document is archived via this request with the associated ID, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\
			""", parameters = {
			@Parameter(name = "id", required = true, description = "Unique ID of inbox document. ", in = ParameterIn.PATH, example = "683601"),
			@Parameter(name = "archiveId", required = false, description = """
					This ID can be used if several ecoDMS archives exist on one ecoDMS server. \
					Existing archives can be queried with [/api/archives](#/eco-dms-rest-controller/archives). \
					""", in = ParameterIn.PATH, example = "1") }, responses = {
							@ApiResponse(responseCode = "201", description = "Unique docId of archived document.", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "integer", format = "int64"), examples = {
									@ExampleObject(name = "Example response", summary = "Example response", description = "Example response for a docId. ", value = """
											120""") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
											<html>
											<head>
											<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
											<title>Error 401 Unauthorized</title>
											</head>
											<body><h2>HTTP ERROR 401 Unauthorized</h2>
											<table>
											<tr><th>URI:</th><td>/api/moveInboxFileToArchive/683601</td></tr>
											<tr><th>STATUS:</th><td>401</td></tr>
											<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
											<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
											</table>

											</body>
											</html>"""), mediaType = MediaType.ALL_VALUE),
									@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
											{
											  "servlet": "ecoDMS Api Service",
											  "message": "Unauthorized",
											  "url": "/api/moveInboxFileToArchive/683601",
											  "status": "401"
											}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
							@ApiResponse(responseCode = "404", description = """
									This response is returned if
									- the API user does not have permission to use the inbox (role *ecoICELogon*)
									- an internal error occured while moving the file to the archive""", content = {
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), mediaType = MediaType.ALL_VALUE, examples = {
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															<html>
															<head>
															<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
															<title>Error 404 de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</title>
															</head>
															<body><h2>HTTP ERROR 404 de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</h2>
															<table>
															<tr><th>URI:</th><td>/api/moveInboxFileToArchive/683601</td></tr>
															<tr><th>STATUS:</th><td>404</td></tr>
															<tr><th>MESSAGE:</th><td>de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!</td></tr>
															<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
															</table>
															
															</body>
															</html>""") }),
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE, examples = {
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "de.applord.ecodms.ecodmsjavaclient.exception.EcoDMSException: User is not permitted to exceute the action!",
															  "url": "/api/moveInboxFileToArchive/683601",
															  "status": "404"
															}""") }) }) })
	@ResponseStatus(value = HttpStatus.CREATED)
	@RequestMapping(value = { "/moveInboxFileToArchive/{id}", "/moveInboxFileToArchive/{id}/{archiveId}" }, method = {
			RequestMethod.GET })
	@ResponseBody
	public Long moveInboxFileToArchive(@PathVariable(name = "id", required = true) Long id,
			@PathVariable(name = "archiveId", required = false) Optional<Integer> archiveId) throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();
			return apiHandler.moveInboxFileToArchive(id, archiveId.orElse(null));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
			apiHandler = null;
		}

	}

	/**
	 * Upload a document to the ecoDMS inbox
	 * 
	 * @param multipartFile
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "uploadFileToInbox", description = """
			This command is used to copy a document (PDF file) to the inbox. An ID is returned in the response.\s

			**This ID is required for further processing of the document, see e.g. [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications).**

			Example call with rights: ``` http://localhost:8180/api/uploadFileToInbox?rights=r_ecodms&rights=r_myuser ```""", responses = {
					@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = """
							After the upload process, the ID is assigned automatically to the inbox document. \
							This is the ID of the newly added document.""", type = "integer", format = "int64", example = "683601"))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 401 Unauthorized</title>
									</head>
									<body><h2>HTTP ERROR 401 Unauthorized</h2>
									<table>
									<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
									<tr><th>STATUS:</th><td>401</td></tr>
									<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>

									</body>
									</html>"""), mediaType = MediaType.ALL_VALUE),
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									{
									  "servlet": "ecoDMS Api Service",
									  "message": "Unauthorized",
									  "url": "/api/uploadFileToInbox",
									  "status": "401"
									}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
					@ApiResponse(responseCode = "404", description = """
							This response is returned if
							- the parameter *file* is empty
							- the file is not a PDF file
							- the API user does not have permission to use the inbox (role *ecoICELogon*)
							- an internal error occured while uploading/adding the file(s)""", content = {
									@Content(schema = @Schema(description = "Standard error response format.", type = "object"), mediaType = MediaType.ALL_VALUE, examples = {
											@ExampleObject(name = "only pdf", summary = "No PDF format", description = """
													Error message for an invalid file format. \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 Only PDF Format allowed.</title>
													</head>
													<body><h2>HTTP ERROR 404 Only PDF Format allowed.</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>Only PDF Format allowed.</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>"""),
											@ExampleObject(name = "no file", summary = "Missing file", description = """
													Error message for missing file parameter. \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>
													</head>
													<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>"""),
											@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
													Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
													""", value = """
													<html>
													<head>
													<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
													<title>Error 404 User is not permitted to exceute the action!</title>
													</head>
													<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
													<table>
													<tr><th>URI:</th><td>/api/uploadFileToInbox</td></tr>
													<tr><th>STATUS:</th><td>404</td></tr>
													<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
													<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
													</table>
													
													</body>
													</html>""") }),
											@Content(schema = @Schema(description = "Standard error response format.", type = "object"), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE, examples = {
													@ExampleObject(name = "only pdf", summary = "No PDF format", description = """
															Error message for an invalid file format. \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "Only PDF Format allowed.",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}"""),
													@ExampleObject(name = "no file", summary = "Missing file", description = """
															Error message for missing file parameter. \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "Nothing to write to upload file!! MulitpartFile is NULL!!",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}"""),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = """
															Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). \
															""", value = """
															{
															  "servlet": "ecoDMS Api Service",
															  "message": "User is not permitted to exceute the action!",
															  "url": "/api/uploadFileToInbox",
															  "status": "404"
															}""") }) }) })
	@RequestMapping(value = { "/uploadFileToInbox" }, method = { RequestMethod.POST }, consumes = {
			MediaType.MULTIPART_FORM_DATA_VALUE })
	@ResponseStatus(value = HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFileToInbox(@Parameter(name = "file", description = """
			This is the file you want to upload to the ecoDMS inbox. \
			The filestream is transmitted in the HTTP body of the request message to the API REST Service.

			**Only PDF files are allowed!**""") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@Parameter(name = "rights", in = ParameterIn.QUERY, array = @ArraySchema(schema = @Schema(type = "string")), description = """
					Optional rights for the document. \
					If defined, only these users can see the document in the inbox. \
					If empty, the user role of the logged in API user is set. \
					""", required = false) @RequestParam(name = "rights", required = false) Optional<List<String>> rights)
			throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		Long docID = null;
		File inputFile = null;
		File uploadTempDir = null;
		if (multipartFile != null && !multipartFile.isEmpty()) {
			if (!multipartFile.getContentType().equalsIgnoreCase(MediaType.APPLICATION_PDF_VALUE)) {
				throw new EcoDMSRestException("Only PDF Format allowed.");
			}

			try {
				apiHandler = logincheck();
				uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
				logger.debug(
						String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));

				inputFile = multipartToFile(multipartFile, uploadTempDir);
				logger.debug(String.format("ContentType: %s; original FileName: %s", multipartFile.getContentType(), inputFile.getName()));
				List<String> userRights = null;
				if (rights.isPresent()) {
					apiHandler.checkRoles(rights.get());
					userRights = rights.get();
				}
				docID = apiHandler.uploadFileToInbox(inputFile, userRights);
				FileUtils.deleteQuietly(inputFile);
				inputFile = null;
				logger.debug(String.format("Upload OK docid: %s", docID));
				return docID;
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new EcoDMSRestException(ex);
			} finally {
				try {
					if (apiHandler != null) {
						ecoapi_apiAccessPool.releaseTarget(apiHandler);
					}
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new EcoDMSRestException(e);
				}
				if (uploadTempDir != null) {
					FileUtils.deleteQuietly(uploadTempDir);
				}
				apiHandler = null;

			}

		}
		throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
	}

	/**
	 * Search for matching templates for a document file.
	 * 
	 * @param multipartFile
	 * @return
	 * @throws EcoDMSRestException
	 */
	@Operation(operationId = "getTemplateForFile", description = """
			This call lists all templates (including classifications) that would be recognised for a selected file. *Mind that values to fill for a form template are not dynamically filled - the initial values in the template are returned for classify attributes.* \
			For form template processing, see [/api/getClassificationWithTemplateRecognition](#/eco-dms-rest-controller/getClassificationWithTemplateRecognition)""", responses = {
					@ApiResponse(responseCode = "201", description = "Recognised templates for the file or empty list if no template would be applied. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = ecoDMSTemplate.class)))),
					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									<html>
									<head>
									<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
									<title>Error 401 Unauthorized</title>
									</head>
									<body><h2>HTTP ERROR 401 Unauthorized</h2>
									<table>
									<tr><th>URI:</th><td>/api/getTemplateForFile</td></tr>
									<tr><th>STATUS:</th><td>401</td></tr>
									<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
									<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
									</table>

									</body>
									</html>"""), mediaType = MediaType.ALL_VALUE),
							@Content(schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
									{
									  "servlet": "ecoDMS Api Service",
									  "message": "Unauthorized",
									  "url": "/api/getTemplateForFile",
									  "status": "401"
									}"""), mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)) }),
					@ApiResponse(responseCode = "404", description = """
							This response is returned if
							- the parameter *file* is empty
							- an internal error occured while uploading/archiving the file""", content = {
									@Content(schema = @Schema(description = "Standard error response format.", type = "object", example = """
											<html>
											<head>
											<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
											<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>
											</head>
											<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>
											<table>
											<tr><th>URI:</th><td>/api/getTemplateForFile</td></tr>
											<tr><th>STATUS:</th><td>404</td></tr>
											<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>
											<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
											</table>
											
											</body>
											</html>"""), mediaType = MediaType.ALL_VALUE),
									@Content(schema = @Schema(description = "Standard error response format.", type = "object", example = """
											{
											  "servlet": "ecoDMS Api Service",
											  "message": "Nothing to write to upload file!! MulitpartFile is NULL!!",
											  "url": "/api/getTemplateForFile",
											  "status": "404"
											}"""), encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), mediaType = MediaType.APPLICATION_JSON_VALUE) }) })
	@RequestMapping(value = { "/getTemplateForFile" }, method = { RequestMethod.POST }, consumes = {
			MediaType.MULTIPART_FORM_DATA_VALUE })
	@ResponseStatus(value = HttpStatus.CREATED)
	@ResponseBody
	public List<ecoDMSTemplate> getTemplateForFile(@Parameter(name = "file", description = """
			File to check. \
			The filestream is transmitted in the HTTP body of the request message to the API REST Service.""") @RequestParam(name = "file", required = true) MultipartFile multipartFile)
			throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		if (multipartFile != null && !multipartFile.isEmpty()) {

			try {
				File uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();

				apiHandler = logincheck();
				return apiHandler.getTemplateForFile(multipartToFile(multipartFile, uploadTempDir));
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				throw new EcoDMSRestException(ex);
			} finally {
				try {
					if (apiHandler != null) {
						ecoapi_apiAccessPool.releaseTarget(apiHandler);
					}
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new EcoDMSRestException(e);
				}
				apiHandler = null;

			}

		}
		throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
	}

	@Operation(operationId = "getClassificationWithTemplateRecognition", description = "This call lists all template names including the classification that would be recognised for selected file or "
			+ "docId/version as well as the defined role permissions. If the detected template is a form template, the dynamic values defined in the form template "
			+ "are applied to the corresponding classify attributes. Only classify attributes, that were checked in the template (and additionally the attribute "
			+ "``` mainfolder ``` with value ``` -1 ```) are listed. ``` docId ``` and ``` clDocId ``` in the EcoDMSDocumentInformation always have the value ``` -1 ``` "
			+ "since no document was archived yet. \n" + "\n"
			+ "Example call with docId and versionId: ``` http://localhost:8180/api/getClassificationWithTemplateRecognition?docId=1&versionId=1 ```", parameters = {

					@Parameter(name = "docId", required = false, in = ParameterIn.QUERY, description = "Unique ID of the document for which the template classifications should be returned. "
							+ "*Mind that this value must not be filled, if multipartFile was set and is required if no file is set.*", example = "1"),
					@Parameter(name = "versionId", required = false, in = ParameterIn.QUERY, description = "Version number of the document for which the template classifications should be returned. "
							+ "If multipartFile was set, this value is ignored. It is only used in combination with docId. ")
			}, responses = {

					@ApiResponse(responseCode = "200", description = "If no templates were recognised for the document, an empty map is returned. "
							+ "Otherwise, the result map is filled with key = name of template and value = EcoDMSDocumentInformation object with the corresponding classify attributes. ", content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(type = "object", implementation = EcoDMSDocumentInformation.class), examples = {

									@ExampleObject(name = "One template found", summary = "One template found", description = "Result example, assuming that one template was found.", value = "{\n" + "  \"Invoice template\": {\n"
											+ "    \"docId\": -1,\n" + "    \"clDocId\": -1,\n" + "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"0\",\n" + "      \"folder\": \"0\",\n" + "      \"cdate\": \"2021-02-17\",\n"
											+ "      \"bemerkung\": \"Example invoice #123456\",\n" + "      \"mainfolder\": \"-1\",\n"
											+ "      \"status\": \"1\"\n" + "    },\n" + "    \"editRoles\": [\n" + "      \"r_ecodms\"\n"
											+ "    ],\n" + "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n" + "  }\n" + "}"),

									@ExampleObject(name = "Empty", summary = "Empty", description = "Example for empty result (no template was found). ", value = "{}")

							})),

					@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
							@Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n" + "<head>\n"
									+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
									+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
									+ "<table>\n" + "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
									+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
									+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
									+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n" + "</html>")),
							@Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n" + "  \"message\": \"Unauthorized\",\n"
									+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"401\"\n" + "}"))

					}),

					@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the parameter *file* and the parameter *docId* are filled\n"
							+ "- the parameter *file* and the parameter *docId* are empty\n"
							+ "- the parameter *versionId* was filled and this version was not found for the defined *docId*\n"
							+ "- the logged in API user has no permission to view the document with the defined *docId*\n"
							+ "- an internal error occured while determining template classifications", content = {
									@Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {

											@ExampleObject(name = "File and docId filled", summary = "File and docId filled", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "File and docId empty", summary = "File and docId empty", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>"),

											@ExampleObject(name = "No permission", summary = "No permission", description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ", value = "<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n" + "\n" + "</body>\n"
													+ "</html>")

									}),
									@Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard error response format.", type = "object"), examples = {

											@ExampleObject(name = "File and docId filled", summary = "File and docId filled", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "File and docId empty", summary = "File and docId empty", description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "Version not found", summary = "Version not found", description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ", value = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}"),

											@ExampleObject(name = "No permission", summary = "No permission", description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ", value = "{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].\",\n"
													+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n" + "  \"status\": \"404\"\n" + "}")

									})

					})

	})
	@RequestMapping(value = "/getClassificationWithTemplateRecognition", method = RequestMethod.POST, consumes = { "multipart/form-data" })
	public @ResponseBody Map<String, EcoDMSDocumentInformation> getClassificationWithTemplateRecognition(

			@Parameter(name = "multipartFile", description = "File, for which template classifications should be determined. "
					+ "This file is required, if docId was not defined and must not be set if docId was defined."
					+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "multipartFile", required = false) Optional<MultipartFile> multipartFile,

			Optional<Long> docId, Optional<Long> versionId

	) throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;
		try {
			apiHandler = logincheck();

			if (multipartFile.isPresent() && docId.isPresent())
				throw new EcoDMSException("please define file OR docid");

			if (!multipartFile.isPresent() || multipartFile.get().isEmpty()) {
				if (!docId.isPresent())
					throw new EcoDMSException("docid or file required");

				EcoDocFile file = null;
				try {
					if (versionId.isPresent())
						file = apiHandler.downloadVersionPDF(docId.get(), versionId.get(), -1L);
					else
						file = apiHandler.download(docId.get(), -1L);
					return apiHandler.getClassificationWithTemplateRecognition(file.getDocumentFile());
				} finally {
					if (file != null)
						FileUtils.deleteQuietly(file.getDocumentFile());
				}
			}
			return apiHandler.getClassificationWithTemplateRecognition(multipartToFile(multipartFile.get(),
					Files.createTempDirectory("uploadFileWithPdf_").toFile()));
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			try {
				if (apiHandler != null)
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				apiHandler = null;
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
		}
	}

	@Operation(
			operationId = "getClassificationForTemplate",
			description = 
				  "This call get the classification for the given template name for the selected file or docId/version as well as the defined role permissions. If the detected template is a form template, the dynamic values defined in the form template are applied to the corresponding classify attributes. Only classify attributes, that were checked in the template (and additionally the attribute ``` mainfolder ``` with value ``` -1 ```) are listed. ``` docId ``` and ``` clDocId ``` in the EcoDMSDocumentInformation always have the value ``` -1 ``` since no document was archived yet. \n\nExample call with docId and versionId: ``` http://localhost:8180/api/getClassificationForTemplate?docId=1&versionId=1 ```",
				parameters = {
				@Parameter(
					name="docId",
					required = false,
					description = "Unique ID of the document for which the template classifications should be returned. *Mind that this value must not be filled, if multipartFile was set and is required if no file is set.*",
						content = {},
						in = ParameterIn.QUERY,
						example="1"),
				@Parameter(
							name="versionId",
							required = false,
							description="Version number of the document for which the template classifications should be returned. If multipartFile was set, this value is ignored. It is only used in combination with docId. ",
							content = {},
							in = ParameterIn.QUERY)
			},
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "If no templates were recognised for the document, an empty map is returned. Otherwise, the result map is filled with key = name of template and value = EcoDMSDocumentInformation object with the corresponding classify attributes. ",
							content = @Content(
								mediaType = MediaType.APPLICATION_JSON_VALUE,
								encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
								schema = @Schema(
										type = "object",
										implementation = EcoDMSDocumentInformation.class
									),
								examples = {
										@ExampleObject (
												description = "Result example, assuming that one template was found.",
												name = "One template found",
												summary = "One template found",
												value =
														"{\n"
														+ "  \"Invoice template\": {\n"
														+ "    \"docId\": -1,\n"
														+ "    \"clDocId\": -1,\n"
														+ "    \"archiveName\": \"1\",\n"
														+ "    \"classifyAttributes\": {\n"
														+ "      \"docart\": \"0\",\n"
														+ "      \"folder\": \"0\",\n"
														+ "      \"cdate\": \"2021-02-17\",\n"
														+ "      \"bemerkung\": \"Example invoice #123456\",\n"
														+ "      \"mainfolder\": \"-1\",\n"
														+ "      \"status\": \"1\"\n"
														+ "    },\n"
														+ "    \"editRoles\": [\n"
														+ "      \"r_ecodms\"\n"
														+ "    ],\n"
														+ "    \"readRoles\": [\n"
														+ "      \"ecoSIMSUSER\"\n"
														+ "    ]\n"
														+ "  }\n"
														+ "}"
												),
										@ExampleObject (
												description = "Example for empty result (no template was found). ",
												name = "Empty",
												summary = "Empty",
												value = "{}"
												)
								})),
					@ApiResponse(
							responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
											@Content (
												mediaType = "*/*",
												schema = @Schema(
														type = "object",
														description = "Standard response format for no authorization.",
														example =
																"<html>\n"
																+ "<head>\n"
																+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																+ "<title>Error 401 Unauthorized</title>\n"
																+ "</head>\n"
																+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
																+ "<table>\n"
																+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
																+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
																+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																+ "</table>\n"
																+ "\n"
																+ "</body>\n"
																+ "</html>"
													)),
											@Content (
													mediaType = MediaType.APPLICATION_JSON_VALUE,
													encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
													schema = @Schema(
															type = "object",
															description = "Standard response format for no authorization.",
															example =
																	"{\n"
																	+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																	+ "  \"message\": \"Unauthorized\",\n"
																	+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																	+ "  \"status\": \"401\"\n"
																	+ "}"
														))
											}),
					@ApiResponse(
							responseCode = "404",
							description = "This response is returned if\n- the parameter *file* and the parameter *docId* are filled\n- the parameter *file* and the parameter *docId* are empty\n- the parameter *versionId* was filled and this version was not found for the defined *docId*\n- the logged in API user has no permission to view the document with the defined *docId*\n- an internal error occured while determining template classifications",
							content = {
											@Content (
												mediaType = "*/*",
												schema = @Schema(
														type = "object",
														description = "Standard error response format."
												),
												examples = {
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ",
																summary = "File and docId filled",
																name = "File and docId filled",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ",
																name = "File and docId empty",
																summary = "File and docId empty",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ",
																name = "Version not found",
																summary = "Version not found",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															),
														@ExampleObject (
																description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ",
																name = "No permission",
																summary = "No permission",
																value =
																		"<html>\n"
																		+ "<head>\n"
																		+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																		+ "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</title>\n"
																		+ "</head>\n"
																		+ "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</h2>\n"
																		+ "<table>\n"
																		+ "<tr><th>URI:</th><td>/api/getClassificationWithTemplateRecognition</td></tr>\n"
																		+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																		+ "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].</td></tr>\n"
																		+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																		+ "</table>\n"
																		+ "\n"
																		+ "</body>\n"
																		+ "</html>"
															)
												}),
											@Content (
												mediaType = MediaType.APPLICATION_JSON_VALUE,
												encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
												schema = @Schema(
														type = "object",
														description = "Standard error response format."
												),
												examples = {
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` were filled. ",
																summary = "File and docId filled",
																name = "File and docId filled",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: please define file OR docid\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															),
														@ExampleObject (
																description = "Error message, if both parameters ``` multipartFile ``` and ``` docId ``` are empty. ",
																name = "File and docId empty",
																summary = "File and docId empty",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: docid or file required\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															),
														@ExampleObject (
																	description = "Error message, if the defined ``` versionId ``` was not found for ``` docId ```. ",
																	name = "Version not found",
																	summary = "Version not found",
																	value =
																			"{\n"
																			+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																			+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: [EcoArchiveClient] Error (getDocumentVersion): Cannot get version of document docid=1!!, ErrMessage: version 5 for docId: 1 not found\",\n"
																			+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																			+ "  \"status\": \"404\"\n"
																			+ "}"
																),
														@ExampleObject (
																description = "Error message, if the logged in user has no permission to view the document for the defined ``` docId ```. ",
																name = "No permission",
																summary = "No permission",
																value =
																		"{\n"
																		+ "  \"servlet\": \"ecoDMS Api Service\",\n"
																		+ "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Warning: User does not have required permission to see document [4].\",\n"
																		+ "  \"url\": \"/api/getClassificationWithTemplateRecognition\",\n"
																		+ "  \"status\": \"404\"\n"
																		+ "}"
															)
												})
										})
					}
			)
	/**
	 * This call get the classification for the given template name. 
	 * @param templateName the name of the template to be recognized
	 * @param multipartFile in addition to {@code docId}
	 * @param docId in addition to {@code multipartFile}
	 * @param versionId if the versionId is defined, the classification is done using 
	 * the `docId` combined with this `versionId`; if this argument is null, the classification 
	 * of the latest version is used; if the `multipartFile` was provided, this information is
	 * ignored 
	 * @return the classification map with arguments as well as the defined role permissions; 
	 * on success this map has at least one key/value pair; while key=template name
	 * @throws EcoDMSRestException 
	 */
	@RequestMapping (
			value ="/getClassificationForTemplate"	,
			method = RequestMethod.POST,
			consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseBody
	public Map<String, EcoDMSDocumentInformation> getClassificationForTemplate(
			String templateName,
			@Parameter(
					name="multipartFile",
					description = "File, for which classification should be determined. This file is required, if docId was not defined "
								+ "and must not be set if docId was defined."
								+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service."
					)
				@RequestParam(name="multipartFile", required=false) 
				Optional<MultipartFile> multipartFile,
			Optional<Long> docId,
			Optional<Long> versionId) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		File uploadTmp = null;
		
		try {
			
			apiHandler = logincheck();
			
			if (multipartFile.isPresent() && docId.isPresent()) {
				throw new EcoDMSException("please define file OR docid");
			}
			
			if (!multipartFile.isPresent() || multipartFile.get().isEmpty()) {
				if (!docId.isPresent()) {
					throw new EcoDMSException("docid or file required");
				}
				
				EcoDocFile file = null;
				try {
					if (versionId.isPresent()) {
						file = apiHandler.downloadVersionPDF(docId.get(), versionId.get(), -1L);
					} else {
						file = apiHandler.download(docId.get(), -1L);
					}
					return apiHandler.getClassificationForTemplate(templateName, file.getDocumentFile());
				} finally {
					if (file != null) {
						FileUtils.deleteQuietly(file.getDocumentFile());
					}
				}
			}
			
			return
					apiHandler.getClassificationForTemplate(
							templateName,
							uploadTmp = multipartToFile(
											multipartFile.get(),
											Files.createTempDirectory("uploadFileWithPdf_").toFile()));

			} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
			
		} finally {
			if (uploadTmp != null) {
				try {
					FileUtils.forceDelete(uploadTmp);
				} catch (IOException e) {}
			}
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new EcoDMSRestException(e);
			}
			apiHandler=null;
		}
	}
	
	@Operation(
			operationId = "uploadFileWithPdf",
			description = "This function transfers a new file and the associated PDF to ecoDMS. "
						+ "You can save a PDF file, for example, with the ecoDMS PDF/A printer or with an ecoDMS Office plugin. "
						+ "The document ID of the archived document is returned as the result. "
						+ "Once the document has been archived, it can be classified using [/api/classifyDocument](#/eco-dms-rest-controller/classifyDocument).",
		parameters = {
			@Parameter(
				name="versionControlled",
				description = "This command shows whether this is a versioned document.\n"
							+ "\n"
							+ "- ``` false ```: For a non-versioned document.\n"
							+ "- ``` true ```: For a versioned document.",
				required = true,
				in = ParameterIn.PATH,
				example = "true")
		},
		responses = {
				@ApiResponse(
						responseCode = "201",
						description = "The files were uploaded successfully. ",
						content = @Content(
							mediaType = MediaType.APPLICATION_JSON_VALUE,
							encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
							schema = @Schema(
									type = "integer",
									format = "int64",
									description = "After the archiving process, the DocID is assigned automatically and consecutively to each archived document. This is the ID of the newly archived document.",
									example = "10"
								))),
				@ApiResponse(
						responseCode = "401",
						description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
						content = {
								@Content (
									mediaType = "*/*",
									schema = @Schema(
											type = "object",
											description = "Standard response format for no authorization.",
											example =
													"<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 401 Unauthorized</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/uploadFileWithPdf/true</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
													+ "</table>\n"
													+ "\n"
													+ "</body>\n"
													+ "</html>"
										)),
								@Content (
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(
											type = "object",
											description = "Standard response format for no authorization.",
											example =
													"{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"Unauthorized\",\n"
													+ "  \"url\": \"/api/uploadFileWithPdf/true\",\n"
													+ "  \"status\": \"401\"\n"
													+ "}"
										)),
								}),
				@ApiResponse(
						responseCode = "404",
						description = "This response is returned if\n- the parameter *file* is empty\n- an internal error occured while uploading/archiving the file(s)",
						content = {
								@Content (
									mediaType = "*/*",
									schema = @Schema(
											type = "object",
											description = "Standard error response format.",
											example =
													"<html>\n"
													+ "<head>\n"
													+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
													+ "<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n"
													+ "</head>\n"
													+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n"
													+ "<table>\n"
													+ "<tr><th>URI:</th><td>/api/uploadFileWithPdf/true</td></tr>\n"
													+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
													+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n"
													+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
													+ "</table>\n"
													+ "\n"
													+ "</body>\n"
													+ "</html>"
									)),
								@Content (
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									encoding = @Encoding (contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(
											type = "object",
											description = "Standard error response format.",
											example =
													"{\n"
													+ "  \"servlet\": \"ecoDMS Api Service\",\n"
													+ "  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n"
													+ "  \"url\": \"/api/uploadFileWithPdf/true\",\n"
													+ "  \"status\": \"404\"\n"
													+ "}"
									))
								})	
			}
			)
	/**
	 * This function transfers a new file and the associated PDF to ecoDMS. You can save a PDF 
	 * file, for example, with the eco DMS PDF/A printer or with an eco DMS Office plugin. 
	 * The document ID of the archived document is returned as the result.
	 * Once the document has been archived, it can be classified using /api/classifyDocument.
	 * 
	 * @param multipartFile the transferred file, in which the document content is located
	 * @param pdfFile likewise the transferred PDF/A file, corresponding to the document content
	 * @param versionControlled defines whether the document should be versionized (true) or not (false)
	 * @return the document ID of the corresponding uploaded document
	 * @throws EcoDMSRestException 
	 */
	@RequestMapping (
			value ="/uploadFileWithPdf/{versionControlled}"	,
			method = RequestMethod.POST,
			consumes = MediaType.MULTIPART_FORM_DATA_VALUE
		)
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public Long uploadFile(@Parameter(name="file", description = "This is the file you want to save in ecoDMS. "
						+ "The filestream is transmitted in the HTTP body of the request message to the API REST Service.")
				@RequestParam(name="file", required=true) MultipartFile multipartFile,
				@Parameter(name="pdfFile", description = "This is the file which is displayed in ecoDMS as default document (e.g. PDF).")
				@RequestParam(required=false, name="pdfFile") 
				MultipartFile pdfFile,
				@PathVariable("versionControlled")
				boolean versionControlled) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		
		Long docID = null;
		File inputFile = null;
		File inputPdfFile = null;
		File uploadTempDir = null;
		
		apiHandler=logincheck();
			
		if (multipartFile==null || multipartFile.isEmpty()) {
			// hand the pooled api handler back before rejecting the request
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}
		try {
			uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
			logger.debug(String.format(
					"##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));
				
			inputFile = multipartToFile(multipartFile, uploadTempDir);
			logger.debug(String.format("ContentType: %s; original FileName: %s", multipartFile.getContentType(), inputFile.getName()));
			
			if(pdfFile != null && pdfFile.getSize()>0) {
				logger.debug(String.format(
						"##### REST Controller has also got a PDF-File. ByteSize: %d", pdfFile.getBytes().length));
				inputPdfFile = multipartToFile(pdfFile, Files.createTempDirectory(uploadTempDir.toPath(), "pdf_").toFile());
				logger.debug(String.format("ContentType: %s; OrigianalFileName: %s", pdfFile.getContentType(), inputPdfFile.getName()));
			}
			
			docID = apiHandler.uploadFileToArchive(inputFile, inputPdfFile, versionControlled);
			
			FileUtils.deleteQuietly(inputFile);
			if (pdfFile != null) {
				FileUtils.deleteQuietly(inputPdfFile);
			}
			inputFile=null;
			
			logger.debug(String.format("Upload OK docid: %s", docID));
		
		} catch (Exception ex) {
			logger.error(ex.getMessage(),ex);
			throw new EcoDMSRestException(ex);
		
		} finally {
			try {
				if (apiHandler!=null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw new EcoDMSRestException(e);
			}
			if (uploadTempDir != null) {
				FileUtils.deleteQuietly(uploadTempDir); 
			}
			apiHandler=null;
		}
		return docID;
	}

	@Operation(operationId = "addVersionWithPdfToDocument", description = "Use this call to add a new version to an already archived document in ecoDMS. The new file is archived with the specified document as a further version in ecoDMS. You need to specify whether you want to fix the current version of the document. If you set \"Fix document\", you cannot add any further versions to this document after archiving.\n"
			+ "\n"
			+ "Example call with all path parameters: ``` http://localhost:8180/api/addVersionToDocument/5/false ```" , 
			parameters = { 
					@Parameter(name = "docId", in = ParameterIn.PATH, example = "5", required = true, description = "Unique ID of document. "), 
					@Parameter(name = "fixed", in = ParameterIn.PATH, example = "false", required = true, description = "If you enable \"Fix document\", you cannot add any further versions to this document after archiving.\n\n- ``` false ```: Do not fix version.\n- ``` true ```: Fix version.")
			},
			responses = { 
			@ApiResponse(responseCode = "201", description = "The file was uploaded successfully. ", 
					content = {
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE),
									schema = @Schema(description = "Always ``` true ``` if the operation was successful. ", type = "boolean", example = "true") 
									)
							}
					),
			@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", 
					content = {
							@Content(
									mediaType = MediaType.ALL_VALUE, 
									schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>") 
									),
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"401\"\n}")
									)
							}
					),
			@ApiResponse(responseCode = "404", description = "This response is returned if\n"
					+ "- the parameter *file* is empty\n"
					+ "- the API user does not have permission to use versioning (role *ecoSIMSVERSIONING*)\n"
					+ "- the API user does not have permission to view the document\n"
					+ "- the API user does not have permission to edit the document\n"
					+ "- an internal error occured while uploading the file/adding the version (e.g. a document is locked by another user, a document does not support versioning, a document with versions is finalized, ...)", 
					content = {
							@Content(
									mediaType = MediaType.ALL_VALUE, 
									schema = @Schema(description = "Standard error response format.", type = "object"), 
									examples = {
											@ExampleObject(
													name = "File empty",
													summary = "File empty", 
													description = "Error message, if parameter ``` file ``` is empty. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No versioning permission",
													summary = "No versioning permission", 
													description = "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No document permission",
													summary = "No document permission", 
													description = "Error message, if the user does not have permission to view the document. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/5/false</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											@ExampleObject(
													name = "No edit permission",
													summary = "No edit permission", 
													description = "Error message, if the API user does not have permission to edit the document. ", 
													value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to edit document [15].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15].</h2>\n<table>\n<tr><th>URI:</th><td>/api/addVersionToDocument/15/true</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
											}
									),
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE, 
									encoding =  @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), 
									schema = @Schema(description = "Standard error response format.", type = "object"),
									examples = {
											@ExampleObject(
													name = "File empty",
													summary = "File empty", 
													description = "Error message, if parameter ``` file ``` is empty. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No versioning permission",
													summary = "No versioning permission", 
													description = "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No document permission",
													summary = "No document permission", 
													description = "Error message, if the user does not have permission to view the document. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/api/addVersionToDocument/5/false\",\n  \"status\": \"404\"\n}"
													),
											@ExampleObject(
													name = "No edit permission",
													summary = "No edit permission", 
													description = "Error message, if the API user does not have permission to edit the document. ", 
													value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to edit document [15].\",\n  \"url\": \"/api/addVersionToDocument/15/true\",\n  \"status\": \"404\"\n}"
													),
											}
									),
							}
					),
			})
	@RequestMapping(
			value = "/addVersionToDocument/{docId}/{fixed}", 
			method = RequestMethod.POST,
	        consumes = { MediaType.MULTIPART_FORM_DATA_VALUE }
	        )
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public  boolean  addVersionToDocument(
			@Parameter(name = "file", description = "This is the file you want to add to a new document version in ecoDMS. The filestream is transmitted in the HTTP body of the request message to the API REST Service.") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@PathVariable(name = "docId", required = true) Long docId, 
			@PathVariable(name = "fixed", required = true) boolean fixed			
			) throws EcoDMSRestException {
		
		EcoDMSMiniApi apiHandler = null;
		boolean updateStatus = false;
	    File inputFile = null;
	    File uploadTempDir = null;

		if (multipartFile == null || multipartFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}
		
		try {
			
			apiHandler = logincheck();

			uploadTempDir = Files.createTempDirectory("uploadFileWithPdf_").toFile();
			logger.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d", multipartFile.getBytes().length));

			inputFile = multipartToFile(multipartFile, uploadTempDir);
			logger.debug(String.format("ContentType: %s; OrigianalFileName: %s", multipartFile.getContentType(), inputFile.getName()));

			updateStatus = apiHandler.addFileVersionToDocument(docId, inputFile, fixed);
			
			FileUtils.deleteQuietly(inputFile);
			inputFile = null;
			
			
			if(updateStatus){
				logger.debug(String.format("New file version has been added to docid: %s", docId));
			}

			
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			if(uploadTempDir != null){
				FileUtils.deleteQuietly(uploadTempDir);
			}
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}	
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
			apiHandler = null;
		}
		
		return updateStatus;
	}

	@Operation(operationId = "addVersionWithPdfToDocument", description = ""
			+ "Use this call to add a new version including PDF file to an already archived document in ecoDMS. "
			+ "The new file is archived " + " with the specified document as a further version in ecoDMS. "
			+ "You need to specify whether you want to fix the current version of the document. If you enable "
			+ "\"Fix document\", you cannot add any further versions to this document after archiving.\n\n"
			+ "Example call with all path parameters: "
			+ "``` http://localhost:8180/api/addVersionWithPdfToDocument/5/false ```", parameters = {
					@Parameter(name = "docId", description = ""//
							+ "Unique ID of document. ", required = true, in = ParameterIn.PATH, example = "5"),
					@Parameter(name = "fixed", description = ""//
							+ "If you enable \"Fix document\", you cannot add any further versions to this document after archiving.\n\n"//
							+ "- ``` false ```: Do not fix version.\n"//
							+ "- ``` true ```: Fix version.", required = true, in = ParameterIn.PATH, example = "false") }, responses = {
									@ApiResponse(responseCode = "201", description = ""
											+ "The files were uploaded successfully. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "boolean", example = "true", description = ""
													+ "Always ``` true ``` if the operation was successful. "))),
									@ApiResponse(responseCode = "401", description = ""
											+ "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
													@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", example = ""//
															+ "<html>\n"//
															+ "<head>\n"//
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
															+ "<title>Error 401 Unauthorized</title>\n"//
															+ "</head>\n"//
															+ "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"//
															+ "<table>\n"//
															+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
															+ "<tr><th>STATUS:</th><td>401</td></tr>\n"//
															+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"//
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
															+ "</table>\n\n"//
															+ "</body>\n"//
															+ "</html>", description = ""
																	+ "Standard response format for no authorization.")),
													@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", example = ""
															+ "{\n"//
															+ "  \"servlet\": \"ecoDMS Api Service\","//
															+ "\n  \"message\": \"Unauthorized\","//
															+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
															+ "\n  \"status\": \"401\""//
															+ "\n}", description = ""
																	+ "Standard response format for no authorization."))
											}),
									@ApiResponse(responseCode = "404", description = ""
											+ "This response is returned if\n"//
											+ "- the parameter *file* is empty\n"//
											+ "- the parameter *pdfFile* is empty\n"//
											+ "- the API user does not have permission to use versioning (role *ecoSIMSVERSIONING*)\n"//
											+ "- the API user does not have permission to view the document\n"//
											+ "- the API user does not have permission to edit the document\n"//
											+ "- an internal error occured while uploading the file(s)/adding the version (e.g. a document is locked by another user, a document does not support versioning, a document with versions is finalized, ...)", content = {
													@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = ""
															+ "Standard error response format."), examples = {
																	@ExampleObject(name = "File empty", summary = "File empty", description = ""
																			+ "Error message, if parameter ``` file ``` is empty. ", value = ""//
																			+ "<html>\n"//
																			+ "<head>\n"//
																			+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																			+ "<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n"//
																			+ "</head>\n"//
																			+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n"//
																			+ "<table>\n"//
																			+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																			+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																			+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n"//
																			+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																			+ "</table>\n\n"//
																			+ "</body>\n"//
																			+ "</html>"),
																	@ExampleObject(name = "PdfFile empty", summary = "PdfFile empty", description = ""
																			+ "Error message, if parameter ``` pdfFile ``` is empty. ", value = ""//
																			+ "<html>\n"//
																			+ "<head>\n"//
																			+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																			+ "<title>Error 404 Nothing to write to upload file!! PdfFile is NULL!!</title>\n"//
																			+ "</head>\n"//
																			+ "<body><h2>HTTP ERROR 404 Nothing to write to upload file!! PdfFile is NULL!!</h2>\n"//
																			+ "<table>\n"//
																			+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																			+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																			+ "<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! PdfFile is NULL!!</td></tr>\n"//
																			+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																			+ "</table>\n\n"//
																			+ "</body>\n"//
																			+ "</html>"),
																	@ExampleObject(name = "No versioning permission", summary = "No versioning permission", description = ""
																			+ "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", value = ""
																					+ "<html>\n"
																					+ "<head>\n"
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																					+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
																					+ "</head>\n"
																					+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
																					+ "<table>\n"
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																					+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																					+ "</table>\n\n"
																					+ "</body>\n"
																					+ "</html>"),
																	@ExampleObject(name = "No document permission", summary = "No document permission", description = ""
																			+ "Error message, if the user does not have permission to view the document. ", value = ""//
																					+ "<html>\n"//
																					+ "<head>\n"//
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"//
																					+ "<title>Error 404 Permission denied.</title>\n"//
																					+ "</head>\n"//
																					+ "<body><h2>HTTP ERROR 404 Permission denied.</h2>\n"//
																					+ "<table>\n"//
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/5/false</td></tr>\n"//
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"//
																					+ "<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n"//
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"//
																					+ "</table>\n\n"//
																					+ "</body>\n"//
																					+ "</html>"),
																	@ExampleObject(name = "No edit permission", summary = "No edit permission", description = ""
																			+ "Error message, if the API user does not have permission to edit the document. ", value = ""
																					+ "<html>\n"
																					+ "<head>\n"
																					+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
																					+ "<title>Error 404 Warning: User does not have required permission to edit document [15].</title>\n"
																					+ "</head>\n"
																					+ "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15].</h2>\n"
																					+ "<table>\n"
																					+ "<tr><th>URI:</th><td>/api/addVersionWithPdfToDocument/15/true</td></tr>\n"
																					+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
																					+ "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15].</td></tr>\n"
																					+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
																					+ "</table>\n"
																					+ "\n"
																					+ "</body>\n"
																					+ "</html>") }),
													@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = ""
															+ "Standard error response format."), examples = {
																	@ExampleObject(name = "File empty", summary = "File empty", description = ""
																			+ "Error message, if parameter ``` file ``` is empty. ", value = ""//
																			+ "{\n"//
																			+ "  \"servlet\": \"ecoDMS Api Service\","//
																			+ "\n  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\","//
																			+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																			+ "\n  \"status\": \"404\""//
																			+ "\n}"),
																	@ExampleObject(name = "PdfFile empty", summary = "PdfFile empty", description = ""
																			+ "Error message, if parameter ``` pdfFile ``` is empty. ", value = ""//
																			+ "{\n"//
																			+ "  \"servlet\": \"ecoDMS Api Service\","//
																			+ "\n  \"message\": \"Nothing to write to upload file!! PdfFile is NULL!!\","//
																			+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																			+ "\n  \"status\": \"404\""//
																			+ "\n}"),
																	@ExampleObject(name = "No versioning permission", summary = "No versioning permission", description = ""
																			+ "Error message, if the user does not have versioning permission (role ``` ecoSIMSVERSIONING ```). ", value = ""
																					+ "{\n"//
																					+ "  \"servlet\": \"ecoDMS Api Service\","//
																					+ "\n  \"message\": \"User is not permitted to exceute the action!\","//
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																					+ "\n  \"status\": \"404\""//
																					+ "\n}"),
																	@ExampleObject(name = "No document permission", summary = "No document permission", description = ""
																			+ "Error message, if the user does not have permission to view the document. ", value = ""//
																					+ "{\n"//
																					+ "  \"servlet\": \"ecoDMS Api Service\","//
																					+ "\n  \"message\": \"Permission denied.\","//
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/5/false\","//
																					+ "\n  \"status\": \"404\""//
																					+ "\n}"),
																	@ExampleObject(name = "No edit permission", summary = "No edit permission", description = ""
																			+ "Error message, if the API user does not have permission to edit the document. ", value = ""
																					+ "{\n"
																					+ "  \"servlet\": \"ecoDMS Api Service\","
																					+ "\n  \"message\": \"Warning: User does not have required permission to edit document [15].\","
																					+ "\n  \"url\": \"/api/addVersionWithPdfToDocument/15/true\","
																					+ "\n  \"status\": \"404\""
																					+ "\n}") }) }) })
	@RequestMapping(value = "/addVersionWithPdfToDocument/{docId}/{fixed}", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	@ResponseStatus(HttpStatus.CREATED)
	@ResponseBody
	public boolean addVersionWithPdfToDocument(
			@Parameter(name = "file", description = ""
					+ "This is the file you want to add to a new document version in ecoDMS. The filestream is transmitted in the HTTP body "
					+ "of the request message to the API REST Service.") @RequestParam(name = "file", required = true) MultipartFile multipartFile,
			@Parameter(name = "pdfFile", description = ""
					+ "This is the file which is displayed in ecoDMS as default document (e.g. PDF) for the new version.") @RequestParam(name = "pdfFile", required = true) MultipartFile pdfFile,
			@PathVariable(value = "docId") Long docId, //
			@PathVariable("fixed") boolean fixed) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		boolean updateStatus = false;
		File inputFile = null;
		File versionPdfFile = null;
		File uploadTempDir = null;

		if (multipartFile == null || multipartFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
		}

		if (pdfFile == null || pdfFile.isEmpty()) {
			throw new EcoDMSRestException("Nothing to write to upload file!! PdfFile is NULL!!");
		}

		// #### Checks ok, try to archive data...
		try {
			apiHandler = logincheck();
			uploadTempDir = Files.createTempDirectory("addVersionWithPdfToDocument_").toFile();
			logger.debug(String.format("##### REST Controller has got MultipartFile. ByteSize: %d",
					multipartFile.getBytes().length));
			logger.debug(String.format("##### REST Controller has got Pdf MultipartFile. ByteSize: %d",
					pdfFile.getBytes().length));
			inputFile = multipartToFile(multipartFile, uploadTempDir);
			versionPdfFile = multipartToFile(pdfFile, Files.createTempDirectory(uploadTempDir.toPath(), "pdf_").toFile());
			logger.debug("ContentType: {} OrigianalFileName: {}", multipartFile.getContentType(), inputFile.getName());
			logger.debug("ContentType: {} PDF-FileName: {}", pdfFile.getContentType(), versionPdfFile.getName());
			// add the new version via the ecoDMS API
			updateStatus = apiHandler.addFileVersionWithPdfToDocument(docId, inputFile, versionPdfFile, fixed);
			FileUtils.deleteQuietly(inputFile);
			FileUtils.deleteQuietly(versionPdfFile);
			inputFile = null;
			if (updateStatus) {
				logger.debug(String.format("New file version has been added to docid: %s", docId));
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new EcoDMSRestException(ex);
		} finally {
			if (uploadTempDir != null) {
				FileUtils.deleteQuietly(uploadTempDir);
			}
			try {
				if (apiHandler != null) {
					this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				throw new EcoDMSRestException(e);
			}
			apiHandler = null;
		}

		return updateStatus;
	}

	private File multipartToFile(final MultipartFile multipart, final File tmpDir)
			throws IllegalStateException, IOException {

		// keep only the last path element so the upload stays inside tmpDir
		String originalName = new File(String.valueOf(multipart.getOriginalFilename())).getName();
		File tmpFile = new File(tmpDir + File.separator + originalName);
		// copy file to temp location
		multipart.transferTo(tmpFile);
		return tmpFile;
	}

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
			retval = apiHandler.searchDocuments(filter, personalDocumentsOnly, trashedDocuments, maxDocumentCount, readRoles);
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

    @Operation(operationId = "classifyDocument",

        description = "With this call, a document classification in ecoDMS is updated. ",

        requestBody = @RequestBody(required = true,

            description = "EcoDMSDocumentInformation object with classify and permission information.\n\nThe following attributes in the object can be omitted:\n- ``` archiveName ``` (connected archive will be used)\n\n\nFor example, the values for ``` docId ``` and ``` clDocId ``` with [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments).\n\n\n<h3>Classify attributes</h3>\nThe same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map.\nIt is recommended to call [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo) for the corresponding ``` docId ``` and adapt the classify attributes of the result.\n\nThese classify attributes may be omitted (will be filled automatically):\n- ``` docid ```\n- ``` changeid ```\n- ``` rechte ```\n- ``` ctimestamp ```\n- ``` mainfolder ```\n- ``` dyn_highlight ```\n\nFor ``` revision ```, the same value as returned in [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo) must be used. \n\nIf ``` cdate ``` is empty, the current date is used. ",

            content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"),

                schema = @Schema(implementation = EcoDMSDocumentInformation.class),

                examples = @ExampleObject(description = "Example for a classification update for document with ID ``` 5 ```. ", name = "Request example", summary = "Request example",

                    value = "  {\n    \"docId\": 5,\n    \"clDocId\": 117,\n    \"classifyAttributes\": {\n      \"docart\": \"1\",\n      \"defdate\": \"\",\n      \"revision\": \"1.1\",\n      \"folder\": \"1.4\",\n      \"cdate\": \"\",\n      \"bemerkung\": \"Invoice classification update\",\n      \"status\": \"2\"\n    },\n    \"editRoles\": [\n      \"r_ecodms\"\n    ],\n    \"readRoles\": [\n      \"ecoSIMSUSER\"\n    ]\n  }")))

    , responses = {

        @ApiResponse(responseCode = "200",

            description = "The classification was successfully updated for the document. ",

            content = { @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"),

                schema = @Schema(description = "Unique ``` clDocID ``` for the document classification. ",

                    type = "integer", format = "int64", example = "117")) }),

        @ApiResponse(responseCode = "401",

            description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",

            content = { @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object",

                example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>")),
                @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = """
                    {
                      "servlet": "ecoDMS Api Service",
                      "message": "Unauthorized",
                      "url": "/api/classifyDocument",
                      "status": "401"
                    }"""))

            }),

        @ApiResponse(responseCode = "404",

            description = """
                This response is returned if
                - the request is empty
                - *docId* in the request is empty
                - *classifyAttributes* in the request is empty
                - the map contains an invalid number of classify attributes
                - the value of a classify attribute is *null* instead of an empty string
                - the map contains an invalid classify attribute
                - an invalid value was defined for a classify attribute (e.g. a status that does not exist)
                - the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)
                - the revision is invalid or a new revision was added by another user in the meantime
                - the API user does not have permission to view the document
                - the API user does not have permission to edit the document
                - an invalid value was defined for *clDocId*
                - one or more roles defined in *editRoles* and/or *readRoles* was not found
                - a required classify attribute is empty
                - status is *2* (resubmission) and defdate is empty
                - defdate is filled and status is not *2* (resubmission)
                - editRoles and readRoles contain the same role
                - an internal error occured while updating a document classification""",

            content = { @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"),

                examples = { @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty", value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSDocumentInformation is empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if ``` docId ``` was not set in the request. ", name = "DocId empty", summary = "DocId empty",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 DocId is not set in DMSDocumentInformation object!!</title>\n</head>\n<body><h2>HTTP ERROR 404 DocId is not set in DMSDocumentInformation object!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>DocId is not set in DMSDocumentInformation object!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if ``` classifyAttributes ``` were not set in the request. ", name = "Classify attributes empty", summary = "Classify attributes empty",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</title>\n</head>\n<body><h2>HTTP ERROR 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>ClassifyAttributes are not set in DMSDocumentInformation object!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if ``` classifyAttributes ``` are incomplete. ", name = "Classify attributes incomplete", summary = "Classify attributes incomplete",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</title>\n</head>\n<body><h2>HTTP ERROR 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ", name = "Classify attribute value null", summary = "Classify attribute value null",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to set value of: bemerkung</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to set value of: bemerkung</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to set value of: bemerkung</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the map contains an invalid classify attribute. ", name = "Invalid classify attribute", summary = "Invalid classify attribute",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 dyn_invalid is not a valid attribute</title>\n</head>\n<body><h2>HTTP ERROR 404 dyn_invalid is not a valid attribute</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>dyn_invalid is not a valid attribute</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ", name = "Invalid classify attribute value", summary = "Invalid classify attribute value",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Invoice is not a valid value for docart</title>\n</head>\n<body><h2>HTTP ERROR 404 Invoice is not a valid value for docart</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Invoice is not a valid value for docart</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ", name = "No classify permission", summary = "No classify permission",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the revision is invalid or a new revision was added in the meantime. ", name = "Invalid revision", summary = "Invalid revision",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!</title>\n</head>\n<body><h2>HTTP ERROR 404 Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the API user does not have permission to view the document. ", name = "No view permission", summary = "No view permission",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to see document [15] [30].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [15] [30].</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [15] [30].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if the API user does not have permission to edit the document. ", name = "No edit permission", summary = "No edit permission",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Warning: User does not have required permission to edit document [15] [30].</title>\n</head>\n<body><h2>HTTP ERROR 404 Warning: User does not have required permission to edit document [15] [30].</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to edit document [15] [30].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if an invalid value was set for``` clDocId ```. ", name = "ClDocId invalid", summary = "ClDocId invalid",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Invalid value for clDocId: [-1]!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Invalid value for clDocId: [-1]!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Invalid value for clDocId: [-1]!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if a role was not found. ", name = "role not found", summary = "Role not found",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 The following roles were not found: r_invalid, NonExistingRole</title>\n</head>\n<body><h2>HTTP ERROR 404 The following roles were not found: r_invalid, NonExistingRole</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>The following roles were not found: r_invalid, NonExistingRole</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if a required classify attribute was not filled. ", name = "Required attribute empty", summary = "Required attribute empty",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Attribute status must not be empty!</title>\n</head>\n<body><h2>HTTP ERROR 404 Attribute status must not be empty!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Attribute status must not be empty!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ", name = "Defdate empty for resubmission", summary = "Defdate empty for resubmission",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Status must not be 2 (resubmission) if defdate is empty!</title>\n</head>\n<body><h2>HTTP ERROR 404 Status must not be 2 (resubmission) if defdate is empty!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Status must not be 2 (resubmission) if defdate is empty!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ", name = "Defdate filled for invalid status", summary = "Defdate filled for invalid status",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Status must be 2 (resubmission) if defdate is filled!</title>\n</head>\n<body><h2>HTTP ERROR 404 Status must be 2 (resubmission) if defdate is filled!</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Status must be 2 (resubmission) if defdate is filled!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),

                    @ExampleObject(description = "Error message, if editRoles and readRoles contain the same role. ", name = "Duplicate role", summary = "Duplicate role",

                        value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Duplicate role in edit and read roles: [r_ecodms]</title>\n</head>\n<body><h2>HTTP ERROR 404 Duplicate role in edit and read roles: [r_ecodms]</h2>\n<table>\n<tr><th>URI:</th><td>/api/classifyDocument</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Duplicate role in edit and read roles: [r_ecodms]</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>") })

                    , @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(description = "Standard error response format.", type = "object"),

                        examples = {

                            @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty",

                                value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to classify document. EcoDMSDocumentInformation is empty!!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if ``` docId ``` was not set in the request. ", name = "DocId empty", summary = "DocId empty", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"DocId is not set in DMSDocumentInformation object!!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if ``` classifyAttributes ``` were not set in the request. ", name = "Classify attributes empty", summary = "Classify attributes empty", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"ClassifyAttributes are not set in DMSDocumentInformation object!!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if ``` classifyAttributes ``` are incomplete. ", name = "Classify attributes incomplete", summary = "Classify attributes incomplete", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ", name = "Classify attribute value null", summary = "Classify attribute value null", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to set value of: bemerkung\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the map contains an invalid classify attribute. ", name = "Invalid classify attribute", summary = "Invalid classify attribute",

                                value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"dyn_invalid is not a valid attribute\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ", name = "Invalid classify attribute value", summary = "Invalid classify attribute value", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Invoice is not a valid value for docart\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ", name = "No classify permission", summary = "No classify permission", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the revision is invalid or a new revision was added in the meantime. ", name = "Invalid revision", summary = "Invalid revision", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Das Dokument konnte nicht klassifiziert werden, es wurde zwischenzeitlich bearbeitet!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the API user does not have permission to view the document. ", name = "No view permission", summary = "No view permission", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to see document [15] [30].\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if the API user does not have permission to edit the document. ", name = "No edit permission", summary = "No edit permission", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Warning: User does not have required permission to edit document [15] [30].\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if an invalid value was set for``` clDocId ```. ", name = "ClDocId invalid", summary = "ClDocId invalid", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Invalid value for clDocId: [-1]!!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if a role was not found. ", name = "role not found", summary = "Role not found", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"The following roles were not found: r_invalid, NonExistingRole\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if a required classify attribute was not filled. ", name = "Required attribute empty", summary = "Required attribute empty", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Attribute status must not be empty!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ", name = "Defdate empty for resubmission", summary = "Defdate empty for resubmission", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Status must not be 2 (resubmission) if defdate is empty!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ", name = "Defdate filled for invalid status", summary = "Defdate filled for invalid status", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Status must be 2 (resubmission) if defdate is filled!\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}"),

                            @ExampleObject(description = "Error message, if editRoles and readRoles contain the same role. ", name = "Duplicate role", summary = "Duplicate role", value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Duplicate role in edit and read roles: [r_ecodms]\",\n  \"url\": \"/api/classifyDocument\",\n  \"status\": \"404\"\n}") })

                        }) })

    @RequestMapping(value = "/classifyDocument", method = RequestMethod.POST)
    @ResponseBody
    public Long classifyDocument(@org.springframework.web.bind.annotation.RequestBody EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Long retval = null;
        try {
            apiHandler = logincheck();

            if (ecoDocInfo == null) {
                throw new EcoDMSException("Unable to classify document. EcoDMSDocumentInformation is empty!!");
            }

            retval = apiHandler.classifyDocument(ecoDocInfo);
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        }
        finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            }
            catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

	/*
	 * Get classification
	 */
	@RequestMapping(value = "/getInboxClassifications/{id}", method = { RequestMethod.GET })
	@ResponseBody
	@Operation(operationId = "getInboxClassifications", description = "The classification and permissions of the document in the inbox can be read via this request with the associated ID, returned in [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\n\n"
			+ "The result data is required for the next steps:\n"
			+ "- [/api/classifyInboxDocument](#/eco-dms-rest-controller/classifyInboxDocument)\n"
			+ "- [/api/moveInboxFileToArchive](#/eco-dms-rest-controller/moveInboxFileToArchive)", parameters = {
					@Parameter(name = "id", description = "Unique ID of an inbox document. ", example = "683601", required = true, in = ParameterIn.PATH) }, responses = {
							@ApiResponse(responseCode = "200", description = "EcoDMSDocumentInformation list with classify- and permission information of an inbox document. ", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = EcoDMSDocumentInformation.class)), examples = {
									@ExampleObject(name = "No classification", summary = "No classification", description = "Example for a result for an inbox document, wheras [/api/classifyInboxDocument](#/eco-dms-rest-controller/classifyInboxDocument) was not yet called. ", value = "[\n" + "  {\n"
											+ "    \"docId\": 688350,\n" + "    \"clDocId\": -1,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"0\",\n"
											+ "      \"docid\": \"688350#-1\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"\",\n"
											+ "      \"revision\": \"1.0\",\n"
											+ "      \"rechte\": \"\",\n" + "      \"folder\": \"0\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:19:01\",\n"
											+ "      \"mainfolder\": \"0\",\n" + "      \"status\": \"1\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [],\n" + "    \"readRoles\": []\n" + "  }\n"
											+ "]"),
									@ExampleObject(name = "First classification", summary = "First classification", description = "Example for a result for an inbox document with one classification. ", value = "[\n"
											+ "  {\n" + "    \"docId\": 688350,\n" + "    \"clDocId\": 368,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"3\",\n" + "      \"docid\": \"688350#368\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.1\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"first classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:21:10\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n"
											+ "  }\n" + "]"),
									@ExampleObject(name = "Multiple classifications", summary = "Multiple classifications", description = "Example for a result for an inbox document with multiple classifications. ", value = "[\n"
											+ "  {\n" + "    \"docId\": 688350,\n" + "    \"clDocId\": 368,\n"
											+ "    \"archiveName\": \"1\",\n" + "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"3\",\n" + "      \"docid\": \"688350#368\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.1\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"first classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:21:10\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": [\n" + "      \"ecoSIMSUSER\"\n" + "    ]\n"
											+ "  },\n" + "  {\n" + "    \"docId\": 688350,\n"
											+ "    \"clDocId\": 369,\n" + "    \"archiveName\": \"1\",\n"
											+ "    \"classifyAttributes\": {\n"
											+ "      \"docart\": \"4\",\n"
											+ "      \"docid\": \"688350#369\",\n"
											+ "      \"defdate\": \"\",\n"
											+ "      \"changeid\": \"ecoDMS\",\n"
											+ "      \"revision\": \"-1\",\n" + "      \"rechte\": \"\",\n"
											+ "      \"folder\": \"1.2\",\n"
											+ "      \"cdate\": \"2024-02-08\",\n"
											+ "      \"bemerkung\": \"multiple classification\",\n"
											+ "      \"ctimestamp\": \"2024-02-08 14:22:13\",\n"
											+ "      \"mainfolder\": \"1\",\n" + "      \"status\": \"2\",\n"
											+ "      \"dyn_highlight\": \"\"\n" + "    },\n"
											+ "    \"editRoles\": [\n" + "      \"r_ecodms\"\n" + "    ],\n"
											+ "    \"readRoles\": []\n" + "  }\n" + "]") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "<html>\n" + "<head>\n"
											+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
											+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
											+ "<table>\n"
											+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
											+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
											+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
											+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n"
											+ "\n" + "</body>\n" + "</html>")),
									@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
											+ "  \"message\": \"Unauthorized\",\n"
											+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
											+ "  \"status\": \"401\"\n" + "}")) }),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the *id* is empty\n"
									+ "- the inbox document was not found\n"
									+ "- the API user does not have permission to view the document\n"
									+ "- the API user does not have permission to use the inbox (role *ecoICELogon*)\n"
									+ "- an internal error occured while getting the result", content = {
											@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get classification. id is empty!!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get classification. id is empty!!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get classification. id is empty!!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "Document not found", summary = "Document not found", description = "Error message, if the inbox document was not found. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get classifTemp. ErrMes: Document not found.</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get classifTemp. ErrMes: Document not found.</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get classifTemp. ErrMes: Document not found.</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No view permission", summary = "No view permission", description = "Error message, if the API user does not have permission to view the document. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Warning: User does not have required permission to see document [5845].</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [5845].</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/5845</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [5845].</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxClassifications/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>") }),
											@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get classification. id is empty!!\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "Document not found", summary = "Document not found", description = "Error message, if the inbox document was not found. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get classifTemp. ErrMes: Document not found.\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No view permission", summary = "No view permission", description = "Error message, if the API user does not have permission to view the document. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Warning: User does not have required permission to see document [5845].\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"User is not permitted to exceute the action!\",\n"
															+ "  \"url\": \"/api/getInboxClassifications/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}") }) }) })
	public List<EcoDMSDocumentInformation> getAllInboxClassification(@PathVariable(name = "id", required = true) Integer id)
			throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		List<EcoDMSDocumentInformation> retval = null;

		try {
			apiHandler = logincheck();
			if (id == null) {
				throw new EcoDMSException("Unable to get classification. id is empty!!");
			}
			retval = apiHandler.getInboxClassifications(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

	/*
	 * Get rights
	 */
	@RequestMapping(value = "/getInboxDocumentRights/{id}", method = { RequestMethod.GET })
	@ResponseBody
	@Operation(operationId = "getInboxDocumentRights", description = "The permissions for a document in the inbox can be read via this request with the associated "
			+ "ID, returned in [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox). ", parameters = {
					@Parameter(name = "id", description = "Unique ID of an inbox document. ", example = "683601", required = true, in = ParameterIn.PATH) }, responses = {
							@ApiResponse(responseCode = "200", description = "List with inbox document permissions.", content = @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(implementation = String.class)), examples = {
									@ExampleObject(name = "User-, custom- and system roles", summary = "User-, custom- and system roles", description = "Example for a result with user-, custom- and system roles. ", value = "[\n" + " \"r_ecodms\",\n"
											+ " \"Management\",\n" + " \"ecoSIMSCLASSIFY\"\n" + "]") })),
							@ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
									@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "<html>\n" + "<head>\n"
											+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
											+ "<title>Error 401 Unauthorized</title>\n" + "</head>\n" + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
											+ "<table>\n"
											+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights/683601</td></tr>\n"
											+ "<tr><th>STATUS:</th><td>401</td></tr>\n"
											+ "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
											+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" + "</table>\n"
											+ "\n" + "</body>\n" + "</html>")),
									@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard response format for no authorization.", example = "{\n" + "  \"servlet\": \"ecoDMS Api Service\",\n"
											+ "  \"message\": \"Unauthorized\",\n"
											+ "  \"url\": \"/api/getInboxDocumentRights/683601\",\n"
											+ "  \"status\": \"401\"\n" + "}")) }),
							@ApiResponse(responseCode = "404", description = "This response is returned if\n" + "- the *id* is empty\n"
									+ "- the API user does not have permission to use the inbox (role *ecoICELogon*)\n"
									+ "- an internal error occured while getting the result", content = {
											@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 Unable to get rights. id is empty!!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 Unable to get rights. id is empty!!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>Unable to get rights. id is empty!!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "<html>\n"
															+ "<head>\n"
															+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
															+ "<title>Error 404 User is not permitted to exceute the action!</title>\n"
															+ "</head>\n"
															+ "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
															+ "<table>\n"
															+ "<tr><th>URI:</th><td>/api/getInboxDocumentRights/683601</td></tr>\n"
															+ "<tr><th>STATUS:</th><td>404</td></tr>\n"
															+ "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
															+ "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
															+ "</table>\n" + "\n" + "</body>\n" + "</html>") }),
											@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", description = "Standard error response format."), examples = {
													@ExampleObject(name = "ID empty", summary = "ID empty", description = "Error message, if the ``` id ``` was empty. ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"Unable to get rights. id is empty!!\",\n"
															+ "  \"url\": \"/api/getInboxDocumentRights\",\n"
															+ "  \"status\": \"404\"\n" + "}"),
													@ExampleObject(name = "No inbox permission", summary = "No inbox permission", description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ", value = "{\n"
															+ "  \"servlet\": \"ecoDMS Api Service\",\n"
															+ "  \"message\": \"User is not permitted to exceute the action!\",\n"
															+ "  \"url\": \"/api/getInboxDocumentRights/683601\",\n"
															+ "  \"status\": \"404\"\n" + "}") }) }) })
	public List<String> getInboxDocumentRights(@PathVariable(name = "id", required = true) Integer id) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		List<String> retval = null;

		try {
			apiHandler = logincheck();
			if (id == null) {
				throw new EcoDMSException("Unable to get rights. id is empty!!");
			}
			retval = apiHandler.getInboxDocumentRights(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

	/**
	 * <h3>classifyInboxDocument</h3><p>
	 * With this call, the following can be accomplished: <p>
	 * - create a first-time classification for a new inbox document <p>
	 * - update an existing classification of an inbox document <p>
	 * - create additional (multiple) classifications for an inbox document 
	 *
	 * @param ecoDocInfo
	 *            EcoDMSDocumentInformation object with classify and permission information. <p>
	 *			<p>The following attributes in the object can be omitted: <p>
	 *			- ```archiveName``` (connected archive will be used)<p>
	 *			<p>
	 *			<h3>docId</h3><p>
	 *			Unique ID of an inbox document, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox). <p>
	 *			<p>
	 *			<h3>clDocId</h3><p>
	 *			For a first-time classification of an inbox document, the
	 *			value ```-1``` is used. This can be checked with call
	 *			[/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). If the call
	 *			only returns one result with ```clDocId``` set to ```-1```, this is the first classification. This call
	 *			then returns an unique ```clDocId```. <p>
	 *			<p>
	 *			For additional (multiple) classifications, the value ```-1```
	 *			is also used (multiple classification results or one result
	 *			with another ```clDocId``` value). <p> 
	 *			<p>
	 *			If an already saved inbox document classification should be updated,
	 *			use the unique ```clDocId``` returned in this call or in the inbox classification result. <p>
	 * 			<p>
	 * 			<h3>Classify attributes</h3><p>
	 *			The same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map. <p>
	 *			It is recommended to call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications) for the corresponding ```docId``` and adapt the classify attributes of the result. <p>
	 *			<p>
	 *			These classify attributes may be omitted (will be filled automatically): <p>
	 *			- ```docid``` <p>
	 *			- ```changeid``` <p>
	 *			- ```revision``` <p>
	 *			- ```rechte``` <p>
	 *			- ```mainfolder``` <p>
	 *			- ```dyn_highlight``` <p>
	 *			- ```ctimestamp``` (only for new classifications, it must be filled for updates) <p>
	 *			<p>
	 *			For a classification update (assigned ```clDocId``` value), use the same value for ```ctimestamp``` as returned in [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). <p>
	 *			<p>
	 *			If ```cdate``` is empty, the current date is used. <p>
	 *			<p>
	 *			If certain classification attributes are required for the given document type, the value of these attributes must be filled. <p>
	 *			These document type settings can be checked with [/api/typeClassifications](#/eco-dms-rest-controller/typeClassifications). <p>
	 *
	 *
	 * @return
	 * 			```clDocId``` of the inbox classification.
	 *
	 * @throws EcoDMSRestException
	 *             is thrown if an error occurs
	 */
	@Operation(
			operationId = "classifyInboxDocument",
			description = "With this call, the following can be accomplished:\n" +
					"- create a first-time classification for a new inbox document\n" +
					"- update an existing classification of an inbox document\n" +
					"- create additional (multiple) classifications for an inbox document",
			requestBody = @RequestBody(
					required = true,
					description =
							"EcoDMSDocumentInformation object with classify and permission information.\n\n" +
									"The following attributes in the object can be omitted:\n" +
									"- ``` archiveName ``` (connected archive will be used)\n\n\n" +
									"<h3>docId</h3>\n" +
									"Unique ID of an inbox document, returned in call [/api/uploadFileToInbox](#/eco-dms-rest-controller/uploadFileToInbox).\n\n\n" +
									"<h3>clDocId</h3>\n" +
									"For a first-time classification of an inbox document, the value ``` -1 ``` is used. This can be checked with call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). If the call only returns one result with ``` clDocId ``` set to ``` -1 ```, this is the first classification. This call then returns an unique ``` clDocId ```.\n\n" +
									"For additional (multiple) classifications, the value ``` -1 ``` is also used (multiple classification results or one result with another ``` clDocId ``` value). \n\n" +
									"If an already saved inbox document classification should be updated, use the unique ``` clDocId ``` returned in this call or in the inbox classification result.\n\n\n" +
									"<h3>Classify attributes</h3>\n" +
									"The same classify attributes as returned in [/api/classifyAttributes](#/eco-dms-rest-controller/classifyAttributes) must be defined in the map.\n" +
									"It is recommended to call [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications) for the corresponding ``` docId ``` and adapt the classify attributes of the result.\n\n" +
									"These classify attributes may be omitted (will be filled automatically):\n" +
									"- ``` docid ```\n" +
									"- ``` changeid ```\n" +
									"- ``` revision ```\n" +
									"- ``` rechte ```\n" +
									"- ``` mainfolder ```\n" +
									"- ``` dyn_highlight ```\n" +
									"- ``` ctimestamp ``` (only for new classifications, it must be filled for updates)\n\n" +
									"For a classification update (assigned ``` clDocId ``` value), use the same value for ``` ctimestamp ``` as returned in [/api/getInboxClassifications](#/eco-dms-rest-controller/getInboxClassifications). \n\n" +
									"If ``` cdate ``` is empty, the current date is used. \n\n" +
									"If certain classification attributes are required for the given document type, the value of these attributes must be filled. \n" +
									"These document type settings can be checked with [/api/typeClassifications](#/eco-dms-rest-controller/typeClassifications). ",
					content = @Content(
							mediaType = "application/json",
							encoding = @Encoding(contentType = "application/json"),
							schema = @Schema(
									implementation = EcoDMSDocumentInformation.class
							),
							examples = {
									@ExampleObject(
											name = "First-time or multiple classification",
											summary = "First-time or multiple classification",
											description = "Example for first-time or additional (multiple) classification for inbox document with ID ``` 683601 ```. ",
											value = "  {\n" +
													"    \"docId\": 683601,\n" +
													"    \"clDocId\": -1,\n" +
													"    \"classifyAttributes\": {\n" +
													"      \"docart\": \"1\",\n" +
													"      \"defdate\": \"\",\n" +
													"      \"folder\": \"1.4\",\n" +
													"      \"cdate\": \"\",\n" +
													"      \"bemerkung\": \"Inbox invoice classification\"\n" +
													"    },\n" +
													"    \"editRoles\": [\n" +
													"      \"r_ecodms\"\n" +
													"    ],\n" +
													"    \"readRoles\": [\n" +
													"      \"ecoSIMSUSER\"\n" +
													"    ]\n" +
													"  }"
									),
									@ExampleObject(
											name = "Inbox classification update",
											summary = "Inbox classification update",
											description = "Example for a classification update for inbox document with ID ``` 683601 ```. ",
											value = "  {\n" +
													"    \"docId\": 683601,\n" +
													"    \"clDocId\": 530,\n" +
													"    \"classifyAttributes\": {\n" +
													"      \"docart\": \"5\",\n" +
													"      \"defdate\": \"\",\n" +
													"      \"folder\": \"1.2\",\n" +
													"      \"cdate\": \"\",\n" +
													"      \"bemerkung\": \"Inbox invoice classification update\",\n" +
													"\t\t \"ctimestamp\": \"2024-04-04 14:04:44\",\n" +
													"      \"status\": \"4\"\n" +
													"    },\n" +
													"    \"editRoles\": [\n" +
													"      \"r_ecodms\"\n" +
													"    ],\n" +
													"    \"readRoles\": [\n" +
													"      \"ecoSIMSUSER\"\n" +
													"    ]\n" +
													"  }"
									)
							}
					)
			),
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "The classification was successfully created/added/updated for the inbox document. ",
							content = @Content(
									mediaType = "application/json",
									encoding = @Encoding(contentType = "application/json"),
									schema = @Schema(
											description = "Unique ``` clDocID ``` for the inbox document classification. ",
											type = "integer",
											format = "int64",
											example = "530"
									)
							)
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
													example = """
															<html>
															<head>
															<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
															<title>Error 401 Unauthorized</title>
															</head>
															<body><h2>HTTP ERROR 401 Unauthorized</h2>
															<table>
															<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
															<tr><th>STATUS:</th><td>401</td></tr>
															<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>
															<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
															</table>

															</body>
															</html>"""
											)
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
															  "url": "/api/classifyInboxDocument",
															  "status": "401"
															}"""
											)
									)
							}
					),
					@ApiResponse(
							responseCode = "404",
							description =
									"This response is returned if\n" +
											"- the request is empty\n" +
											"- *docId* in the request is empty\n" +
											"- *classifyAttributes* in the request is empty\n" +
											"- the map contains an invalid number of classify attributes\n" +
											"- the value of a classify attribute is *null* instead of an empty string\n" +
											"- the map contains an invalid classify attribute\n" +
											"- an invalid value was defined for a classify attribute (e.g. a status that does not exist)\n" +
											"- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n" +
											"- one or more roles defined in *editRoles* and/or *readRoles* was not found\n" +
											"- a classify attribute was defined as required for the document type but the value is empty\n" +
											"- no classification or inbox document was found for *docId* and/or *clDocId*\n" +
											"- the API user does not have permission to view the document\n" +
											"- the API user does not have permission to use the inbox (role *ecoICELogon*)\n" +
											"- the document was edited in the meantime (*ctimestamp* changed)\n" +
											"- a required classify attribute is empty\n" +
											"- status is *2* (resubmission) and defdate is empty\n" +
											"- defdate is filled and status is not *2* (resubmission)\n" +
											"- editRoles and readRoles contain the same role\n" +
											"- an internal error occured while creating/updating/adding an inbox document classification",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
											),
											examples = {
													@ExampleObject(
															name = "Empty",
															summary = "Empty",
															description = "Error message, if the request is empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSDocumentInformation is empty!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSDocumentInformation is empty!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if ``` clDocId ``` was not set in the request. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 DocId is not set in DMSDocumentInformation object!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 DocId is not set in DMSDocumentInformation object!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>DocId is not set in DMSDocumentInformation object!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attributes empty",
															summary = "Classify attributes empty",
															description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 ClassifyAttributes are not set in DMSDocumentInformation object!!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>ClassifyAttributes are not set in DMSDocumentInformation object!!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attributes incomplete",
															summary = "Classify attributes incomplete",
															description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "Classify attribute value null",
															summary = "Classify attribute value null",
															description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to set value of: bemerkung</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to set value of: bemerkung</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to set value of: bemerkung</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute",
															summary = "Invalid classify attribute",
															description = "Error message, if the map contains an invalid classify attribute. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 dyn_invalid is not a valid attribute</title>
																	</head>
																	<body><h2>HTTP ERROR 404 dyn_invalid is not a valid attribute</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>dyn_invalid is not a valid attribute</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute value",
															summary = "Invalid classify attribute value",
															description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Invoice is not a valid value for docart</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Invoice is not a valid value for docart</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Invoice is not a valid value for docart</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 User is not permitted to exceute the action!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "role not found",
															summary = "Role not found",
															description = "Error message, if a role was not found. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 The following roles were not found: r_invalid, NonExistingRole</title>
																	</head>
																	<body><h2>HTTP ERROR 404 The following roles were not found: r_invalid, NonExistingRole</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>The following roles were not found: r_invalid, NonExistingRole</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Required value empty",
															summary = "Required value empty",
															description = "Error message, if required field value for a document type was empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Missing mandatory field: bemerkung</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Missing mandatory field: bemerkung</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Missing mandatory field: bemerkung</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Classification not found",
															summary = "Classification not found",
															description = "Error message, if no classification or inbox document for ``` docId ``` and/or ``` clDocId ``` was found. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Unable to update classification. Classification not found.</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Unable to update classification. Classification not found.</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Unable to update classification. Classification not found.</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "No view permission",
															summary = "No view permission",
															description = "Error message, if the API user does not have permission to view the document. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Warning: User does not have required permission to see document [5845].</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [5845].</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [5845].</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "No inbox permission",
															summary = "No inbox permission",
															description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 User is not permitted to exceute the action!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Document edited",
															summary = "Document edited",
															description = "Error message, if the document was edited in the meantime (``` ctimestamp ``` changed). ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 The document could not be classified, it was edited in the meantime!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 The document could not be classified, it was edited in the meantime!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>The document could not be classified, it was edited in the meantime!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Required attribute empty",
															summary = "Required attribute empty",
															description = "Error message, if a required classify attribute was not filled. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Attribute status must not be empty!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Attribute status must not be empty!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Attribute status must not be empty!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Defdate empty for resubmission",
															summary = "Defdate empty for resubmission",
															description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Status must not be 2 (resubmission) if defdate is empty!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Status must not be 2 (resubmission) if defdate is empty!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Status must not be 2 (resubmission) if defdate is empty!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Defdate filled for invalid status",
															summary = "Defdate filled for invalid status",
															description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Status must be 2 (resubmission) if defdate is filled!</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Status must be 2 (resubmission) if defdate is filled!</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Status must be 2 (resubmission) if defdate is filled!</td></tr>
																	<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>
																	</table>

																	</body>
																	</html>"""
													),
													@ExampleObject(
															name =  "Duplicate role",
															summary = "Duplicate role",
															description = "Error message, if editRoles and readRoles contain the same role. ",
															value = """
																	<html>
																	<head>
																	<meta http-equiv="Content-Type" content="text/html;charset=ISO-8859-1"/>
																	<title>Error 404 Duplicate role in edit and read roles: [r_ecodms]</title>
																	</head>
																	<body><h2>HTTP ERROR 404 Duplicate role in edit and read roles: [r_ecodms]</h2>
																	<table>
																	<tr><th>URI:</th><td>/api/classifyInboxDocument</td></tr>
																	<tr><th>STATUS:</th><td>404</td></tr>
																	<tr><th>MESSAGE:</th><td>Duplicate role in edit and read roles: [r_ecodms]</td></tr>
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
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
											),
											examples = {
													@ExampleObject(
															name = "Empty",
															summary = "Empty",
															description = "Error message, if the request is empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to classify document. EcoDMSDocumentInformation is empty!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if ``` clDocId ``` was not set in the request. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "DocId is not set in DMSDocumentInformation object!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attributes empty",
															summary = "Classify attributes empty",
															description = "Error message, if ``` classifyAttributes ``` were not set in the request. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "ClassifyAttributes are not set in DMSDocumentInformation object!!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attributes incomplete",
															summary = "Classify attributes incomplete",
															description = "Error message, if ``` classifyAttributes ``` are incomplete. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Classify data is not completed!! ColumnNamesSize: 13; UserClassifyDataSize: 5",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "Classify attribute value null",
															summary = "Classify attribute value null",
															description = "Error message, if the value of a classify attribute is ``` null ``` instead of ``` \"\" ```. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to set value of: bemerkung",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute",
															summary = "Invalid classify attribute",
															description = "Error message, if the map contains an invalid classify attribute. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "dyn_invalid is not a valid attribute",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Invalid classify attribute value",
															summary = "Invalid classify attribute value",
															description = "Error message, if the map contains an invalid classify attribute value (e.g. an invalid date pattern for ``` cdate ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Invoice is not a valid value for docart",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "User is not permitted to exceute the action!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "role not found",
															summary = "Role not found",
															description = "Error message, if a role was not found. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "The following roles were not found: r_invalid, NonExistingRole",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Required value empty",
															summary = "Required value empty",
															description = "Error message, if required field value for a document type was empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Missing mandatory field: bemerkung",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Classification not found",
															summary = "Classification not found",
															description = "Error message, if no classification or inbox document for ``` docId ``` and/or ``` clDocId ``` was found. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Unable to update classification. Classification not found.",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "No view permission",
															summary = "No view permission",
															description = "Error message, if the API user does not have permission to view the document. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Warning: User does not have required permission to see document [5845].",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "No inbox permission",
															summary = "No inbox permission",
															description = "Error message, if the user does not have permission to use the inbox (role ``` ecoICELogon ```). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "User is not permitted to exceute the action!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Document edited",
															summary = "Document edited",
															description = "Error message, if the document was edited in the meantime (``` ctimestamp ``` changed). ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "The document could not be classified, it was edited in the meantime!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Required attribute empty",
															summary = "Required attribute empty",
															description = "Error message, if a required classify attribute was not filled. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Attribute status must not be empty!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Defdate empty for resubmission",
															summary = "Defdate empty for resubmission",
															description = "Error message, if status is ``` 2 ``` (resubmission) and defdate is empty. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Status must not be 2 (resubmission) if defdate is empty!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Defdate filled for invalid status",
															summary = "Defdate filled for invalid status",
															description = "Error message, if status is not ``` 2 ``` (resubmission) and defdate is filled. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Status must be 2 (resubmission) if defdate is filled!",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													),
													@ExampleObject(
															name =  "Duplicate role",
															summary = "Duplicate role",
															description = "Error message, if editRoles and readRoles contain the same role. ",
															value = """
																	{
																	  "servlet": "ecoDMS Api Service",
																	  "message": "Duplicate role in edit and read roles: [r_ecodms]",
																	  "url": "/api/classifyInboxDocument",
																	  "status": "404"
																	}"""
													)
											}
									)
							}
					)
			}
	)
	@RequestMapping(value = "/classifyInboxDocument", method = RequestMethod.POST)
	public @ResponseBody
	Long classifyInboxDocument(@org.springframework.web.bind.annotation.RequestBody EcoDMSDocumentInformation ecoDocInfo) throws EcoDMSRestException {
		EcoDMSMiniApi apiHandler = null;
		Long retval = null;
		try {
			apiHandler = logincheck();
			if(ecoDocInfo == null) {
				throw new EcoDMSException("Unable to classify document. EcoDMSDocumentInformation is empty!!");
			}
			apiHandler.checkRoles(ecoDocInfo.getEditRoles());
			apiHandler.checkRoles(ecoDocInfo.getReadRoles());
			apiHandler.checkDuplicateRoles(ecoDocInfo.getEditRoles(),ecoDocInfo.getReadRoles());
			// clDocId -1 means a new classification, any other value updates an existing one
			retval = apiHandler.classifyInboxDocument(ecoDocInfo,ecoDocInfo.getClDocId() != -1L);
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

    @Operation(operationId = "createFolder_parent", description = "This function creates a new subfolder in the ecoDMS folder structure. "
            + "After creating the folder, the **Refresh** button may flash in the ecoDMS Client and in the inbox. ", parameters = {
                    @Parameter(name = "parentoid", required = true, description = "Unique ID of a folder. This ID can be determined with [/api/folders](#/eco-dms-rest-controller/folders).", in = ParameterIn.PATH, example = "5") }, requestBody = @RequestBody(required = true, description = "Data to set for the new subfolder. ", content = {
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(implementation = EcoDMSFolder.class), examples = {
                                    @ExampleObject(description = "Example for a new subfolder assigned to the corresponding parent folder. ", name = "Request example", summary = "Request example", value = "{\n"
                                            + "  \"mainFolder\": false,\n" + "  \"foldername\": \"Incoming\",\n"
                                            + "  \"externalKey\": \"F1234_1\",\n"
                                            + "  \"buzzwords\": \"Incoming\"\n" + "}") }) }), responses = {
                                                    @ApiResponse(responseCode = "200", description = "The subfolder was created successfully. ", content = {
                                                            @Content(mediaType = MediaType.TEXT_PLAIN_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Unique ``` oId ``` of the newly created subfolder. ", type = "string", example = "5.1")) }),
                                                    @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                                                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                                                                    + "<head>\n"
                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                    + "<title>Error 401 Unauthorized</title>\n"
                                                                    + "</head>\n"
                                                                    + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                                                                    + "<table>\n"
                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                    + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                                                                    + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                    + "</table>\n" + "\n" + "</body>\n" + "</html>")),
                                                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                    + "  \"message\": \"Unauthorized\",\n"
                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                    + "  \"status\": \"401\"\n"
                                                                    + "}")) }),
                                                    @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                                                            + "- the request is empty\n"
                                                            + "- the parent folder ID was not found\n"
                                                            + "- the API user does not have permission to create folders (role *ecoSIMSCREATEFOLDER*)\n"
                                                            + "- an internal error occured while creating the folder", content = {
                                                                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                                                                            @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 Unable to classify document. EcoDMSFolder data is empty!!</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 Unable to classify document. EcoDMSFolder data is empty!!</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>Unable to classify document. EcoDMSFolder data is empty!!</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>"),
                                                                            @ExampleObject(description = "Error message, if the parent id was not found. ", name = "Parent not found", summary = "Parent not found", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 Unable to find folder with parent folder id = 300</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 Unable to find folder with parent folder id = 300</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/300</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>Unable to find folder with parent folder id = 300</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>"),
                                                                            @ExampleObject(description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ", name = "No create permission", summary = "No create permission", value = "<html>\n"
                                                                                    + "<head>\n"
                                                                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                                                                    + "<title>Error 404 User is not permitted to exceute the action!</title>\n"
                                                                                    + "</head>\n"
                                                                                    + "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
                                                                                    + "<table>\n"
                                                                                    + "<tr><th>URI:</th><td>/api/createFolder/parent/5</td></tr>\n"
                                                                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                                                                    + "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
                                                                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                                                                    + "</table>\n"
                                                                                    + "\n"
                                                                                    + "</body>\n"
                                                                                    + "</html>") }),
                                                                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                                                                            @ExampleObject(description = "Error message, if the request is empty. ", name = "Empty", summary = "Empty", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"Unable to classify document. EcoDMSFolder data is empty!!\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}"),
                                                                            @ExampleObject(description = "Error message, if the parent id was not found. ", name = "Parent not found", summary = "Parent not found", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"Unable to find folder with parent folder id = 300\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/300\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}"),
                                                                            @ExampleObject(description = "Error message, if the user does not have permission to create folders (role ``` ecoSIMSCREATEFOLDER ```). ", name = "No create permission", summary = "No create permission", value = "{\n"
                                                                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                                                                    + "  \"message\": \"User is not permitted to exceute the action!\",\n"
                                                                                    + "  \"url\": \"/api/createFolder/parent/5\",\n"
                                                                                    + "  \"status\": \"404\"\n"
                                                                                    + "}") }) }) }) @RequestMapping(value = {
                                                                                            "/createFolder/parent/{parentoid:.+}" }, method = RequestMethod.POST) @ResponseBody public String createSystemFolder(
            @org.springframework.web.bind.annotation.RequestBody EcoDMSFolder dmsFolder,
            @PathVariable("parentoid") String parentOid) throws EcoDMSRestException {
        return createFolder(dmsFolder, parentOid);
    }

    @Operation(operationId = "classifyAttributes", description = "This call lists the classify attributes in ecoDMS. *Mind that attributes, that were disabled in ecoDMS client, are not listed.*", responses = {
            @ApiResponse(responseCode = "200", description = "Map with key = unique name of classify attribute and value = name of attribute.", content = {
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(type = "object", example = "{\n"
                            + "  \"docart\": \"Document Type\",\n"
                            + "  \"docid\": \"DocID\",\n"
                            + "  \"defdate\": \"Resubmission on\",\n"
                            + "  \"changeid\": \"Edited by\",\n"
                            + "  \"revision\": \"Revision\",\n"
                            + "  \"rechte\": \"Berechtigung\",\n"
                            + "  \"folder\": \"Folder\",\n"
                            + "  \"cdate\": \"Date\",\n"
                            + "  \"bemerkung\": \"Comment\",\n"
                            + "  \"ctimestamp\": \"Last Change\",\n"
                            + "  \"mainfolder\": \"Main Folder\",\n"
                            + "  \"status\": \"Status\",\n"
                            + "  \"dyn_highlight\": \"Highlight-Colors\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/classifyAttributes</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n" + "\n" + "</body>\n"
                            + "</html>")),
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/classifyAttributes\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                    + "- an internal error occured while getting the result", content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = { @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n"
                                    + "<head>\n"
                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                    + "<title>Error 404 Example error message</title>\n"
                                    + "</head>\n"
                                    + "<body><h2>HTTP ERROR 404 Example error message</h2>\n"
                                    + "<table>\n"
                                    + "<tr><th>URI:</th><td>/api/classifyAttributes</td></tr>\n"
                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                    + "<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n"
                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                    + "</table>\n" + "\n" + "</body>\n"
                                    + "</html>") }),
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n"
                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                    + "  \"message\": \"Example error message\",\n"
                                    + "  \"url\": \"/api/classifyAttributes\",\n"
                                    + "  \"status\": \"404\"\n"
                                    + "}")) }) }) @RequestMapping(value = "/classifyAttributes", method = RequestMethod.GET) @ResponseStatus(HttpStatus.OK) @ResponseBody public Map<String, String> getClassifyAttributes()
            throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Map<String, String> retval = new HashMap<String, String>();
        try {
            apiHandler = logincheck();
            Map<String, EcoDMSClassifyField> allinfo = apiHandler.getClassifyAttributes();
            Set<String> keys = allinfo.keySet();
            Iterator<String> it = keys.iterator();
            String columnName;
            while (it.hasNext()) {
                columnName = it.next();
                retval.put(columnName, allinfo.get(columnName).getFieldName());
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "classifyAttributes_detailInformation", description = "This call lists detailed information about the classify attributes in ecoDMS. *Mind that attributes, that were disabled in ecoDMS client, are not listed.*", responses = {
            @ApiResponse(responseCode = "200", description = "Map with key = unique name of classify attribute and value = EcoDMSClassifyField object.", content = {
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), array = @ArraySchema(schema = @Schema(type = "object", implementation = EcoDMSClassifyField.class)), examples = @ExampleObject(description = "Example for detailed information about classify attributes. ", name = "Classify attributes example", summary = "Classify attributes example", value = "{\n"
                            + "  \"docart\": {\n" + "    \"fieldID\": \"docart\",\n"
                            + "    \"fieldName\": \"Document Type\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"docid\": {\n" + "    \"fieldID\": \"docid\",\n"
                            + "    \"fieldName\": \"DocID\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"defdate\": {\n" + "    \"fieldID\": \"defdate\",\n"
                            + "    \"fieldName\": \"Resubmission on\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"changeid\": {\n" + "    \"fieldID\": \"changeid\",\n"
                            + "    \"fieldName\": \"Edited by\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"revision\": {\n" + "    \"fieldID\": \"revision\",\n"
                            + "    \"fieldName\": \"Revision\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"rechte\": {\n" + "    \"fieldID\": \"rechte\",\n"
                            + "    \"fieldName\": \"Berechtigung\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"folder\": {\n" + "    \"fieldID\": \"folder\",\n"
                            + "    \"fieldName\": \"Folder\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"cdate\": {\n" + "    \"fieldID\": \"cdate\",\n"
                            + "    \"fieldName\": \"Date\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"bemerkung\": {\n"
                            + "    \"fieldID\": \"bemerkung\",\n"
                            + "    \"fieldName\": \"Comment\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_TextField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"ctimestamp\": {\n"
                            + "    \"fieldID\": \"ctimestamp\",\n"
                            + "    \"fieldName\": \"Last Change\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_DateField\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"mainfolder\": {\n"
                            + "    \"fieldID\": \"mainfolder\",\n"
                            + "    \"fieldName\": \"Main Folder\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"status\": {\n" + "    \"fieldID\": \"status\",\n"
                            + "    \"fieldName\": \"Status\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_ComboBox\",\n"
                            + "    \"classificationContent\": null\n" + "  },\n"
                            + "  \"dyn_highlight\": {\n"
                            + "    \"fieldID\": \"dyn_highlight\",\n"
                            + "    \"fieldName\": \"Highlight-Colors\",\n"
                            + "    \"fieldValue\": null,\n"
                            + "    \"fieldType\": \"eco_Color\",\n"
                            + "    \"classificationContent\": null\n" + "  }\n"
                            + "}")) }),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ", content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/classifyAttributes/detailInformation</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n" + "\n" + "</body>\n"
                            + "</html>")),
                    @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard response format for no authorization.", type = "object", example = "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/classifyAttributes/detailInformation\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")) }),
            @ApiResponse(responseCode = "404", description = "This response is returned if\n"
                    + "- an internal error occured while getting the result", content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = { @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "<html>\n"
                                    + "<head>\n"
                                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                                    + "<title>Error 404 Example error message</title>\n"
                                    + "</head>\n"
                                    + "<body><h2>HTTP ERROR 404 Example error message</h2>\n"
                                    + "<table>\n"
                                    + "<tr><th>URI:</th><td>/api/classifyAttributes/detailInformation</td></tr>\n"
                                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                                    + "<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n"
                                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                                    + "</table>\n" + "\n" + "</body>\n"
                                    + "</html>") }),
                            @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE), schema = @Schema(description = "Standard error response format.", type = "object"), examples = @ExampleObject(description = "Example error message. ", name = "Error example", summary = "Error example", value = "{\n"
                                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                                    + "  \"message\": \"Example error message\",\n"
                                    + "  \"url\": \"/api/classifyAttributes/detailInformation\",\n"
                                    + "  \"status\": \"404\"\n"
                                    + "}")) }) }) @RequestMapping(value = "/classifyAttributes/detailInformation", method = RequestMethod.GET) @ResponseStatus(HttpStatus.OK) @ResponseBody public Map<String, EcoDMSClassifyField> getClassifyAttributesFullInformation()
            throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Map<String, EcoDMSClassifyField> retval = new HashMap<String, EcoDMSClassifyField>();
        try {
            apiHandler = logincheck();
            Map<String, EcoDMSClassifyField> allinfo = apiHandler.getClassifyAttributes();
            retval.putAll(allinfo);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

	@Operation(operationId = "startDebug", description = "This call starts the Swagger UI. If you can read this, you already knew that &#128521;.\n" +
			"\n" +
			"After it is called the API service is restarted, and the Swagger UI loaded and displayed in the browser.\n" +
			"\n" +
			"Example call with API key: ``` http://localhost:8180/api/startDebug?apiKey=dGctm7socMggSWPay5W1 ```",
			responses = {
					@ApiResponse(responseCode = "200",
							description = "Fixed response of startDebug call. The response is only defined for media type ``` text/html ``` since the method is intended to be called from a browser. ",
							content = @Content(
									mediaType = "text/html",
									schema = @Schema(type = "string"),
									examples = {
											@ExampleObject(
													name = "Fixed response",
													description = "Response of startDebug method. ",
													summary = "Fixed response",
													value = "<html><head><title>Debugger</title></head><body>Debugger starting, please wait...</body></html>"
											)
									}
							)),
					@ApiResponse(responseCode = "404",
							description = "There is no error response for this call."
					)
			}
	)
	@RequestMapping(value = {"/startDebug"}, method = {RequestMethod.GET
	})
	@ResponseStatus(value = HttpStatus.OK)
	public @ResponseBody
	String startDebug(@Parameter(name =  "apiKey", description =  "Optional API key in case of API key activation") @RequestParam(name = "apiKey", required = false, defaultValue = "") String apiKey) throws EcoDMSRestException {
		new Thread() {
			@Override
			public void run() {
				try {
					// wait briefly so the request can end first
					JettyCallback callback = (JettyCallback) context.getAttribute("jettyControl");
					Thread.sleep(500);
					callback.doUpdateSwagger(true);
				} catch (Exception e) {
				}
			}
		}.start();
		if ((apiKey != null) && (!apiKey.isEmpty())) {
			String encodedApiKey = URLEncoder.encode(apiKey);
			return "<html><head><title>Debugger</title></head><body>Debugger starting, please wait...<script>setTimeout(function(){window.location.href='/swagger-ui.html?apiKey=" + encodedApiKey + "';},15000);</script></body></html>";
		} else {
			return "<html><head><title>Debugger</title></head><body>Debugger starting, please wait...<script>setTimeout(function(){window.location.href='/swagger-ui.html';},15000);</script></body></html>";
		}
	}

	@Operation(operationId = "stopDebug", description = "This call stops the Swagger UI. After it is stopped the API service is restarted, [/api/test](#/eco-dms-rest-controller/test) called and the response displayed in the browser. When you are using the API port productively or if it is available to everyone, it makes sense to stop Swagger.",
			responses = {
					@ApiResponse(responseCode = "200",
							description = "Fixed response of stopDebug call. The response is only defined for media type ``` text/html ``` since the method is intended to be called from a browser. ",
							content = @Content(
									mediaType = "text/html",
									schema = @Schema(type = "string"),
									examples = {
											@ExampleObject(
													name = "Fixed response",
													description = "Response of stopDebug method. ",
													summary = "Fixed response",
													value = "<html><head><title>Debugger</title></head><body>Debugger stopping, please wait...</body></html>"
											)
									}
							)),
					@ApiResponse(responseCode = "404",
							description = "There is no error response for this call."
					)
			}
	)
	@RequestMapping(value = {"/stopDebug"}, method = RequestMethod.GET)
	@ResponseStatus(value = HttpStatus.OK)
	public @ResponseBody
	String stopDebug() throws EcoDMSRestException {

		new Thread() {
			@Override
			public void run() {
				try {
					// wait briefly so the request can end first
					JettyCallback callback = (JettyCallback) context.getAttribute("jettyControl");
					Thread.sleep(500);
					callback.doUpdateSwagger(false);
				} catch (Exception e) {
				}
			}
		}.start();
		return "<html><head><title>Debugger</title></head><body>Debugger stopping, please wait...<script>setTimeout(function(){window.location.href='/api/test';},20000);</script></body></html>";
	}

	@Operation(operationId = "licenseInfo", description = "This call lists details about the activated ecoDMS license.",
			responses = {
					@ApiResponse(responseCode = "200",
							description = "The returned license info list contains the following information:\n" +
									"- licensee\n" +
									"- license number\n" +
									"- maximum number of users\n" +
									"- license expiry date\n" +
									"- plugins included in the license\n" +
									"- maximum number of API connects",
							content = @Content(
									mediaType = "application/json",
									encoding = @Encoding(contentType = "application/json"),
									array = @ArraySchema(schema = @Schema(type = "string")),
									examples = {
											@ExampleObject(
													name = "Response example",
													description = "ecoDMS license info. ",
													summary = "Response example",
													value = "[\n" +
															"  \"Example Company\",\n" +
															"  \"ABCD-EFGH-1234-IJ56-2024-0815\",\n" +
															"  \"5\",\n" +
															"  \"2026-06-30\",\n" +
															"  \"NVCL0001#ecodmsclassifyplugin\",\n" +
															"  \"NVCL0002#ecodmshelpplugin\",\n" +
															"  \"NVCL0003#ecodmsnoticeplugin\",\n" +
															"  \"NVCL0004#ecodmsversioningplugin\",\n" +
															"  \"NVCL0005#ecodmsdmstool\",\n" +
															"  \"CECL0006#ecodmsprinter\",\n" +
															"  \"NVCL0008#ecodmsexporterplugin\",\n" +
															"  \"NVCL0009#ecodmspreviewplugin\",\n" +
															"  \"NVCL0011#ecodmsworkbenchplugin\",\n" +
															"  \"NVCL0010#ecodmsapiconnects:50\",\n" +
															"  \"NVCL0012#ecoDMS-EXT-LIC-WKZ\",\n" +
															"  \"NVCL0013#ecoDMS-EXT-LIC-API\"\n" +
															"]"
											)
									}
							)),
					@ApiResponse(responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(description = "Standard response format for no authorization.", type = "object",
													example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/licenseInfo</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
											examples = {},
											encoding = {}

									),
									@Content(
											mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											schema = @Schema(description = "Standard response format for no authorization.", type = "object",
													example = "{\n" +
															"  \"servlet\": \"ecoDMS Api Service\",\n" +
															"  \"message\": \"Unauthorized\",\n" +
															"  \"url\": \"/api/licenseInfo\",\n" +
															"  \"status\": \"401\"\n" +
															"}"),
											examples = {}
									)
							}),
					@ApiResponse(responseCode = "404",
							description = "There is no error response for this call."
					)
			}
	)
	@RequestMapping(value = {"/licenseInfo"}, method = {RequestMethod.GET
	})
	@ResponseStatus(value = HttpStatus.OK)
	public @ResponseBody
	List<String> getLicenseInfo() throws EcoDMSRestException {
		List<String> licenseData = new ArrayList<>();
		EcoLicInfo info = getSecurityToken().getLicInfo();
		licenseData.add(info.companyName);
		licenseData.add(info.licenceNumber);
		licenseData.add(String.valueOf(info.maxUserCount));
		String validUntilStr = null;
		if (info.validUntil != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			validUntilStr = sdf.format(info.validUntil);
		}
		licenseData.add(validUntilStr);
		licenseData.addAll(getSecurityToken().getPlugins());
		return licenseData;
	}


	@Operation(operationId = "apiStatistics", description = "This call lists the current ecoDMS API statistics:\n" +
			"- ``` uploadCount ```: Number of already archived or uploaded documents via the ecoDMS API in the current month\n" +
			"- ``` maxCount ```: Available number of monthly API connects\n" +
			"- ``` downloadCount ```: Number of already downloaded or retrieved documents via the ecoDMS API in the current month",
			responses = {
					@ApiResponse(responseCode = "200",
							description = "Map with key = statistic name and value = current value of statistic.",
							content = @Content(
									mediaType = "application/json",
									encoding = @Encoding(contentType = "application/json"),
									schema = @Schema(type = "object", example = "{\n" +
											"  \"uploadCount\": \"3\",\n" +
											"  \"maxCount\": \"30\",\n" +
											"  \"downloadCount\": \"5\"\n" +
											"}")
							)),
					@ApiResponse(responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(description = "Standard response format for no authorization.", type = "object",
													example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/apiStatistics</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"),
											examples = {},
											encoding = {}

									),
									@Content(
											mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											schema = @Schema(description = "Standard response format for no authorization.", type = "object",
													example = "{\n" +
															"  \"servlet\": \"ecoDMS Api Service\",\n" +
															"  \"message\": \"Unauthorized\",\n" +
															"  \"url\": \"/api/apiStatistics\",\n" +
															"  \"status\": \"401\"\n" +
															"}"),
											examples = {}
									)
							}),
					@ApiResponse(responseCode = "404",
							description = "This response is returned if\n" +
									"- the API user is not an admin (role *ecoSIMSADMIN*)\n" +
									"- an internal error occured while getting the result",
							content = {
									@Content(
											mediaType = "*/*",
											schema = @Schema(description = "Standard error response format.", type = "object"),
											examples = {
													@ExampleObject(
															name = "No admin",
															summary = "No admin",
															value = "<html>\n" +
																	"<head>\n" +
																	"<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
																	"<title>Error 404 User is not permitted to exceute the action!</title>\n" +
																	"</head>\n" +
																	"<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n" +
																	"<table>\n" +
																	"<tr><th>URI:</th><td>/api/apiStatistics</td></tr>\n" +
																	"<tr><th>STATUS:</th><td>404</td></tr>\n" +
																	"<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n" +
																	"<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
																	"</table>\n" +
																	"\n" +
																	"</body>\n" +
																	"</html>",
															description = "Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ")
											},
											encoding = {}

									),
									@Content(
											mediaType = "application/json",
											encoding = @Encoding(contentType = "application/json"),
											schema = @Schema(description = "Standard error response format.", type = "object"),
											examples = {
													@ExampleObject(
															name = "No admin",
															summary = "No admin",
															value = "{\n" +
																	"  \"servlet\": \"ecoDMS Api Service\",\n" +
																	"  \"message\": \"User is not permitted to exceute the action!\",\n" +
																	"  \"url\": \"/api/apiStatistics\",\n" +
																	"  \"status\": \"404\"\n" +
																	"}",
															description = "Error message, if the user is not an admin (role ``` ecoSIMSADMIN ```). ")
											}
									)
							})
			}
	)
	@RequestMapping(value = {"/apiStatistics"}, method = {RequestMethod.GET
	})
	@ResponseStatus(value = HttpStatus.OK)
	public @ResponseBody
	Map<String, String> getApiStats() throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;

		Map<String, String> retval = new HashMap<>();
		try {
			apiHandler = logincheck();

			AtomicInteger uploadCount = new AtomicInteger();
			AtomicInteger downloadCount = new AtomicInteger();
			AtomicInteger maxCount = new AtomicInteger();

			apiHandler.getApiStats(maxCount, downloadCount, uploadCount);
			retval.put("uploadCount", String.valueOf(uploadCount.intValue()));
			retval.put("downloadCount", String.valueOf(downloadCount.intValue()));
			retval.put("maxCount", String.valueOf(maxCount.intValue()));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}



	private boolean editDMSFolder(EcoDMSFolder dmsFolder) throws EcoDMSRestException {

		EcoDMSMiniApi apiHandler = null;

		boolean retval = false;
		try {

			apiHandler = logincheck();

			if (dmsFolder == null) {
				throw new  EcoDMSException("Unable to classify document. EcoDMSFolder data is empty!!");
			}
			retval = apiHandler.editFolder(dmsFolder);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}

		return retval;
	}

	private String createFolder(EcoDMSFolder dmsFolder, String parentOid) throws EcoDMSRestException {

		String retval = null;

		EcoDMSMiniApi apiHandler = null;
		try {

			apiHandler = logincheck();

			if (dmsFolder == null) {
				throw new  EcoDMSException("Unable to classify document. EcoDMSFolder data is empty!!");
			}

			retval = apiHandler.createNewFolder(dmsFolder.getFoldername(),
					dmsFolder.getExternalKey()==null?"":dmsFolder.getExternalKey(),
					dmsFolder.getBuzzwords()==null?"":dmsFolder.getBuzzwords(),
					parentOid,
					dmsFolder.isMainFolder());

			logger.debug(String.format("A new ecoDMS folder has been created. FolderID: %s", retval));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}
		return retval;
	}

	private EcoDMSMiniApi logincheck() throws EcoDMSRestException {

		return logincheck(null);
	}

	private EcoDMSMiniApi logincheck(String archiveName) throws EcoDMSRestException {

		EcoDMSMiniApi retval = null;
		try {
			retval = loginOK(archiveName);
			if (retval == null) {
				logger.error("There was no valid login.");
				throw new EcoDMSRestException("There was no valid login.");
			}
		} catch (Exception e) {
			throw new EcoDMSRestException("There was no valid login." + e.getMessage());
		}
		return retval;
	}

	//@formatter:off
	@Operation(
			operationId = "linkToDocuments",
			description = "This call adds links between document classifications.\n\nWhen linking documents, any archived files, including their classifications, can be added to a document and combined to form one process. The links are displayed in ecoDMS Client table as expandable sub-entries of the main document. The main entry of each linked document remains as it is. This function is similar to a virtual document clip.\n\nFor example, the necessary ``` clDocId ``` could be determined with [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) or [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo). The currently linked documents to a classification are returned in call [/document/{clDocId}/readLinkedDocuments](#/eco-dms-rest-controller/readLinkedDocuments). Links between document classifications can be removed with [/document/{clDocId}/removeDocumentLink](#/eco-dms-rest-controller/removeDocumentLink). ",
			parameters = {
					@Parameter(
							name = "clDocId",
							description = "Unique ID of a document classification, to which other document classfications should be linked.",
							example = "7",
							required = true,
							in = ParameterIn.PATH
					)					
			}
			,
			requestBody = @RequestBody(
					required = true,
					description = "List of document classification IDs to be linked. The list may also contain already linked IDs, these will be ignored (the links will be maintained).  ", 
					content = {
							@Content(
									mediaType = MediaType.APPLICATION_JSON_VALUE,
									examples = @ExampleObject(
											name = "Request example",
											summary = "Request example",
											description = "In this example, the document classifications 4, 5 and 6 should be linked. ",
											value = "[\n"
													+ "  4,\n"
													+ "  5,\n"
													+ "  6\n"
													+ "]"
											),
									array = @ArraySchema(
											schema = @Schema(type = "integer", format = "int64")
											),
									encoding = {
											@Encoding(
													contentType = MediaType.APPLICATION_JSON_VALUE
													)
											}
									)
							}
					)
			,
			responses = {
					@ApiResponse(
							responseCode = "200",
							description = "The document classifications were linked successfully. ",
							content = {
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE ,
											schema = @Schema(
													type = "boolean",
													description = "Always ``` true ``` if the operation was successful. ",
													example = "true"
													),
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
									)
							}
							),
					@ApiResponse(
							responseCode = "401",
							description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
							content = {
									@Content(
											mediaType = MediaType.ALL_VALUE,
											schema = @Schema(
												example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>",
												type = "object",
												description = "Standard response format for no authorization."
												)
										),
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE,
											schema = @Schema(
												example = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unauthorized\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"401\"\n}",
												type = "object",
												description = "Standard response format for no authorization."
												),
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
										)
									}
							),
					@ApiResponse(
							responseCode = "404",
							description = "This response is returned if\n- the parameter *clDocId* was not set\n- the request is empty\n- the API user does not have permission to view the document classification with the corresponding *clDocId*\n- the API user does not have permission to view one or more document classifications listed in the request\n- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n- the document classification list contains the same *clDocId* as in the path parameter\n- an internal error occured while linking the document classifications",
							content = {
									@Content(
											mediaType = MediaType.ALL_VALUE,
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
													),
											examples = {
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if the classify id is empty. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unable to link documents. clDocId is null!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Unable to link documents. clDocId is null!!</h2>\n<table>\n<tr><th>URI:</th><td>/document/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unable to link documents. clDocId is null!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Request empty",
															summary = "Request empty",
															description = "Error message, if the request is empty. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 linkedDokuments is null or Empty!!</title>\n</head>\n<body><h2>HTTP ERROR 404 linkedDokuments is null or Empty!!</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>linkedDokuments is null or Empty!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "ClDocId no permission",
															summary = "ClDocId no permission",
															description = "Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Permission denied.</title>\n</head>\n<body><h2>HTTP ERROR 404 Permission denied.</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Permission denied.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Request no permission",
															summary = "Request no permission",
															description = "Error message, if the user does not have permission to view one or more document classifications in the request. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User does not have required permission to see one or all documents [23,68].</title>\n</head>\n<body><h2>HTTP ERROR 404 User does not have required permission to see one or all documents [23,68].</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User does not have required permission to see one or all documents [23,68].</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 User is not permitted to exceute the action!</title>\n</head>\n<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													),
													@ExampleObject(
															name = "Self link",
															summary = "Self link",
															description = "Error message for an attempt to link a document classification to itself. ",
															value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Error: A document classification must not be linked to itself.</title>\n</head>\n<body><h2>HTTP ERROR 404 Error: A document classification must not be linked to itself.</h2>\n<table>\n<tr><th>URI:</th><td>/document/7/linkToDocuments</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Error: A document classification must not be linked to itself.</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
													)													
											}
									),
									@Content(
											mediaType = MediaType.APPLICATION_JSON_VALUE,
											schema = @Schema(
													description = "Standard error response format.",
													type = "object"
													),
											examples = {
													@ExampleObject(
															name = "ClDocId empty",
															summary = "ClDocId empty",
															description = "Error message, if the classify id is empty. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Unable to link documents. clDocId is null!!\",\n  \"url\": \"/document/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Request empty",
															summary = "Request empty",
															description = "Error message, if the request is empty. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"linkedDokuments is null or Empty!!\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "ClDocId no permission",
															summary = "ClDocId no permission",
															description = "Error message, if the user does not have permission to view the document classification with ``` clDocId ```. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Permission denied.\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Request no permission",
															summary = "Request no permission",
															description = "Error message, if the user does not have permission to view one or more document classifications in the request. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User does not have required permission to see one or all documents [23,68].\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "No classify permission",
															summary = "No classify permission",
															description = "Error message, if the user does not have permission to classify documents (role ``` ecoSIMSCLASSIFY ```). ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"User is not permitted to exceute the action!\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													),
													@ExampleObject(
															name = "Self link",
															summary = "Self link",
															description = "Error message for an attempt to link a document classification to itself. ",
															value = "{\n  \"servlet\": \"ecoDMS Api Service\",\n  \"message\": \"Error: A document classification must not be linked to itself.\",\n  \"url\": \"/document/7/linkToDocuments\",\n  \"status\": \"404\"\n}"
													)													
											},
											encoding = {
													@Encoding(
															contentType = MediaType.APPLICATION_JSON_VALUE
															)
											}
										)
									}
							)
						}
					)
	@RequestMapping(value = "/document/{clDocId}/linkToDocuments", method = {RequestMethod.POST})
	@ResponseBody
	public Boolean addLinkedDocuments(@PathVariable Long clDocId,@org.springframework.web.bind.annotation.RequestBody List<Long> linkedDokuments) throws EcoDMSRestException {
		//@formatter:on
		EcoDMSMiniApi apiHandler = null;
		Boolean retval = null;

		try {
			apiHandler = logincheck();

			if (clDocId == null) {
				throw new EcoDMSException("Unable to link documents. clDocId is null!!");
			}

			retval = apiHandler.addLinkedDocuments(clDocId, linkedDokuments);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new EcoDMSRestException(e.getMessage());
		} finally {
			try {
				if (apiHandler != null) {
					ecoapi_apiAccessPool.releaseTarget(apiHandler);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			apiHandler = null;
		}

		return retval;
	}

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
				throw new EcoDMSException("Unable to remove document links. clDocId is null!!");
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
				throw new EcoDMSException("Unable to read document links. clDocId is null!!");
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
				throw new EcoDMSException("Unable to classify document. EcoDMSDocumentInformation is empty!!");
			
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

    @Operation(operationId = "moveToTrash", description = "This command moves a document classification to the trash. "
            + "You can use the following API function to determine ``` clDocId ```:\n\n"
            + "- [/api/documentInfo/{docId}](#/eco-dms-rest-controller/documentInfo)", parameters = {
            @Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ",
                    in = ParameterIn.PATH, example = "17")}, responses = {
            @ApiResponse(responseCode = "200", description = "The document classification was successfully moved to trash. ",
                    content = {@Content(mediaType = "application/json", encoding = {
                            @Encoding(contentType = "application/json")}, schema = @Schema(type = "boolean",
                            description = "Always ``` true ``` if the operation was successful. ", example = "true"))})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/17/moveToTrash</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/17/moveToTrash\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *clDocId* is empty\n"
            + "- *clDocId* was not found or the API user does not have permission to view the document classification\n"
            + "- the API user does not have permission to classify documents (role *ecoSIMSCLASSIFY*)\n"
            + "- an internal error occured while moving the document classification to trash"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Unable to move document to trash. clDocId is null!!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Unable to move document to trash. clDocId is null!!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Unable to move document to trash. clDocId is null!!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 [EcoClassifyClient] Error: Permission denied.</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 [EcoClassifyClient] Error: Permission denied.</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/500/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>[EcoClassifyClient] Error: Permission denied.</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "No delete permission", description = (
                    "Error message, if the user does not have permission to delete documents (role ``` ecoSIMSDELETE ```). "),
                    summary = "No delete permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 User is not permitted to exceute the action!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 User is not permitted to exceute the action!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/17/moveToTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>User is not permitted to exceute the action!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Unable to move document to trash. clDocId is null!!\",\n"
                    + "  \"url\": \"/api/document/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"[EcoClassifyClient] Error: Permission denied.\",\n"
                    + "  \"url\": \"/api/document/500/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "No delete permission", description = (
                    "Error message, if the user does not have permission to delete documents (role ``` ecoSIMSDELETE ```). "),
                    summary = "No delete permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"User is not permitted to exceute the action!\",\n"
                    + "  \"url\": \"/api/document/17/moveToTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{clDocId}/moveToTrash", method = RequestMethod.GET)
    public @ResponseBody
    Boolean moveDocumentToTrash(@PathVariable Long clDocId) throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Boolean retval = null;
        try {
            apiHandler = this.logincheck();

            if (clDocId == null) {
                throw new EcoDMSException("Unable to move document to trash. clDocId is null!!");
            }

            List<Long> docs = new ArrayList<>();
            docs.add(clDocId);

            retval = apiHandler.moveDocumentToTrash(docs);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "removeFromTrash", description = "This command restores a document classification from the trash. You can use the"
            + " following API functions to search for deleted documents:\n\n- [/api/searchDocumentsExt]"
            + "(#/eco-dms-rest-controller/searchDocumentsExt)\n- [/api/searchDocumentsExtv2](#/eco-dms-rest-controller/searchDocumentsExtv2)", parameters = {
            @Parameter(name = "clDocId", required = true, description = "Unique ID of document classification. ",
                    in = ParameterIn.PATH, example = "17")}, responses = {
            @ApiResponse(responseCode = "200", description = "The document classification was successfully removed from trash. ",
                    content = {@Content(mediaType = "application/json", encoding = {
                            @Encoding(contentType = "application/json")}, schema = @Schema(type = "boolean",
                            description = "Always ``` true ``` if the operation was successful. ", example = "true"))})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/17/removeFromTrash</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/17/removeFromTrash\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *clDocId* is empty\n"
            + "- *clDocId* was not found or the API user does not have permission to view the document classification\n"
            + "- an internal error occured while removing the document classification from trash"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Unable to restore document from trash. clDocId is null!!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Unable to restore document from trash. clDocId is null!!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/removeFromTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Unable to restore document from trash. clDocId is null!!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 [EcoClassifyClient] Error: Permission denied.</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 [EcoClassifyClient] Error: Permission denied.</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/500/removeFromTrash</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>[EcoClassifyClient] Error: Permission denied.</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "ClDocId empty", description = (
                    "Error message, if ``` clDocId ``` is empty. "), summary = "ClDocId empty", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Unable to restore document from trash. clDocId is null!!\",\n"
                    + "  \"url\": \"/api/document/removeFromTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Not found or no permission", description = (
                    "Error message, if ``` clDocId ``` was not found or the API user does not have permission to view the document classification. "),
                    summary = "Not found or no permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"[EcoClassifyClient] Error: Permission denied.\",\n"
                    + "  \"url\": \"/api/document/500/removeFromTrash\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{clDocId}/removeFromTrash", method = RequestMethod.GET)
    public @ResponseBody
    Boolean removeFromTrash(@PathVariable(name = "clDocId", required = true) Long clDocId) throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        Boolean retval = null;
        try {
            apiHandler = this.logincheck();

            if (clDocId == null) {
                throw new EcoDMSException("Unable to restore document from trash. clDocId is null!!");
            }

            List<Long> docs = new ArrayList<>();
            docs.add(clDocId);
            retval = apiHandler.removeDocumentFromTrash(docs);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(operationId = "readBarcodes", description = "This command provides details about the recognised barcodes on a document. ", parameters = {
            @Parameter(name = "docId", required = true, description = "Unique ID of document. ", in = ParameterIn.PATH, example = "5")}, responses =
            {@ApiResponse(responseCode = "200", description = "EcoDMSBarcodeSearchResult object containing information about the barcodes on all pages of the document. ",
                    content = {@Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(implementation = de.ecodms.tools.getbarcode
                            .EcoDMSBarcodeSearchResult.class), examples = {@ExampleObject(name = "Document barcodes", description = (
                            "Example for a document with several barcodes. "), summary = "Document barcodes", value = (
                            "{\n"
                            + "  \"barcodeCount\": 3,\n"
                            + "  \"barcodes\": [\n"
                            + "    {\n"
                            + "      \"page\": 0,\n"
                            + "      \"type\": \"DMTX\",\n"
                            + "      \"barcodeData\": \"ZWNvRE1TOmludm9pY2VleGFtcGxl\"\n"
                            + "    },\n"
                            + "    {\n"
                            + "      \"page\": 2,\n"
                            + "      \"type\": \"CODE39\",\n"
                            + "      \"barcodeData\": \"UjEyMzQ1Njc=\"\n"
                            + "    },\n"
                            + "    {\n"
                            + "      \"page\": 2,\n"
                            + "      \"type\": \"QRCode\",\n"
                            + "      \"barcodeData\": \"aW52b2ljZSBjb2RlIGV4YW1wbGUgIzM0Mzk4MwpleGFtcGxlIGNvbXBhbnk=\"\n"
                            + "    }\n"
                            + "  ]\n"
                            + "}")), @ExampleObject(name = "No barcodes found", description = (
                            "Example result, if no barcodes are existing on the document. "), summary = "No barcodes found", value = (
                            "{\n"
                            + "  \"barcodeCount\": 0,\n"
                            + "  \"barcodes\": []\n"
                            + "}"))})})
            , @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or the user is not authorized to invoke this call. ",
                    content = {@Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.", example = (
                            "<html>\n"
                            + "<head>\n"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                            + "<title>Error 401 Unauthorized</title>\n"
                            + "</head>\n"
                            + "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n"
                            + "<table>\n"
                            + "<tr><th>URI:</th><td>/api/document/5/readBarcodes</td></tr>\n"
                            + "<tr><th>STATUS:</th><td>401</td></tr>\n"
                            + "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n"
                            + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                            + "</table>\n\n"
                            + "</body>\n"
                            + "</html>"))), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                            @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                            description = "Standard response format for no authorization.",
                            example = (
                            "{\n"
                            + "  \"servlet\": \"ecoDMS Api Service\",\n"
                            + "  \"message\": \"Unauthorized\",\n"
                            + "  \"url\": \"/api/document/5/readBarcodes\",\n"
                            + "  \"status\": \"401\"\n"
                            + "}")))})
            , @ApiResponse(responseCode = "404", description = (
            "This response is returned if\n"
            + "- *docId* was not found\n"
            + "- the API user does not have permission to view the document\n"
            + "- barcode reading is not supported for the document format\n"
            + "- an internal error occured while getting the result"), content = {
            @Content(mediaType = MediaType.ALL_VALUE, schema = @Schema(type = "object", description = "Standard error response format."),
                    examples = {@ExampleObject(name = "Document not found", description = (
                    "Error message, if the document for ``` docId ``` was not found. "), summary = "Document not found", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Document not found!</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Document not found!</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/5000/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Document not found!</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "No permission", description = (
                    "Error message, if the API user does not have permission to view the document. "), summary = "No permission", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Warning: User does not have required permission to see document [15].</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Warning: User does not have required permission to see document [15].</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/15/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Warning: User does not have required permission to see document [15].</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>")), @ExampleObject(name = "Invalid format", description = (
                    "Error message, if barcode reading is not supported for the document format. "), summary = "Invalid format", value = (
                    "<html>\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n"
                    + "<title>Error 404 Filetype [xlsx] is not supported for barcode reading</title>\n"
                    + "</head>\n"
                    + "<body><h2>HTTP ERROR 404 Filetype [xlsx] is not supported for barcode reading</h2>\n"
                    + "<table>\n"
                    + "<tr><th>URI:</th><td>/api/document/20/readBarcodes</td></tr>\n"
                    + "<tr><th>STATUS:</th><td>404</td></tr>\n"
                    + "<tr><th>MESSAGE:</th><td>Filetype [xlsx] is not supported for barcode reading</td></tr>\n"
                    + "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n"
                    + "</table>\n\n"
                    + "</body>\n"
                    + "</html>"))}), @Content(mediaType = MediaType.APPLICATION_JSON_VALUE, encoding = {
                    @Encoding(contentType = MediaType.APPLICATION_JSON_VALUE)}, schema = @Schema(type = "object",
                    description = "Standard error response format."), examples = {@ExampleObject(name = "Document not found", description = (
                    "Error message, if the document for ``` docId ``` was not found. "), summary = "Document not found", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Document not found!\",\n"
                    + "  \"url\": \"/api/document/5000/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "No permission", description = (
                    "Error message, if the API user does not have permission to view the document. "), summary = "No permission", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Warning: User does not have required permission to see document [15].\",\n"
                    + "  \"url\": \"/api/document/15/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}")), @ExampleObject(name = "Invalid format", description = (
                    "Error message, if barcode reading is not supported for the document format. "), summary = "Invalid format", value = (
                    "{\n"
                    + "  \"servlet\": \"ecoDMS Api Service\",\n"
                    + "  \"message\": \"Filetype [xlsx] is not supported for barcode reading\",\n"
                    + "  \"url\": \"/api/document/20/readBarcodes\",\n"
                    + "  \"status\": \"404\"\n"
                    + "}"))})})})
    @RequestMapping(value = "/document/{docId}/readBarcodes", method = RequestMethod.GET)
    public @ResponseBody
    EcoDMSBarcodeSearchResult documentReadBarcodes(@PathVariable(name = "docId", required = true) Long docId) throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        EcoDMSBarcodeSearchResult retval = new EcoDMSBarcodeSearchResult();
        retval.setBarcodeCount(0);
        try {
            apiHandler = this.logincheck();
            retval = apiHandler.readDocumentBarcodes(docId, EcoDMSBarcodeTypes.ALL, -1, "", -1);
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new EcoDMSRestException(ex.getMessage());
        } finally {
            //jedes consumed API instance muss wieder an den Pool zurückgegeben werden
            try {
                if (apiHandler != null) {
                    this.ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    /**
     * Searches for documents with the filters defined in the body of this request.
     * The parameters ``` personalDocumentsOnly ``` and ``` trashedDocuments ``` may be used and combined to only
     * return a certain subset of the documents.
     * ``` maxDocumentCount ``` indicates how many documents the search should return.
     * With ``` readRoles ``` the assigned ecoDMSUsers and ecoDMSRoles can be added to the result.
     * Operation: POST
     * @param searchData Additional parameters for the search.
     * @return Returns an array of the documents that matched the search query.
     * @throws EcoDMSRestException Exception on search error
     */
    @ResponseBody
    @Operation(description = "This advanced search function works the same way as the normal search ( [/api/searchDocuments](#/eco-dms-rest-controller/searchDocuments) ). " +
            "It also supports additional parameters as well as the option to customize the sort order of the result. ",
            operationId = "searchDocumentsExtv2",
            requestBody = @RequestBody(required = true,
                    description = "Advanced search filter. See schema ``` EcoDMSSearchData ``` for details. ",
                    content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                            implementation = EcoDMSSearchData.class), examples = {
                            @ExampleObject(name = "trash", description = "The last ``` 50 ``` documents in the trash, " +
                                    "sorted by ctimestamp descending and docid ascending.", summary = "trash",
                                    value = "{\n" +
                                            "  \"filter\": [],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"ctimestamp\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    },\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"docid\",\n" +
                                            "      \"sortDirection\": \"asc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": false,\n" +
                                            "  \"trashedDocuments\": true,\n" +
                                            "  \"maxDocumentCount\": 50,\n" +
                                            "  \"readRoles\": true\n" +
                                            "}"),
                            @ExampleObject(name = "personal", description = "Maximum of ``` 1000 ``` personal " +
                                    "documents for the logged-in API user that do not have document type ``` 3 ```, " +
                                    "sorted by document revision in descending order.", summary = "personal",
                                    value = "{\n" +
                                            "  \"filter\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"docart\",\n" +
                                            "      \"searchValue\": \"3\",\n" +
                                            "      \"searchOperator\": \"!=\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"revision\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": true,\n" +
                                            "  \"trashedDocuments\": false,\n" +
                                            "  \"maxDocumentCount\": 1000,\n" +
                                            "  \"readRoles\": true\n" +
                                            "}"),
                            @ExampleObject(name = "roles", description = "A maximum of ``` 500 ``` documents whose " +
                                    "text or a classification attribute contains a number starting with ``` 4567 ```, " +
                                    "sorted by comment in ascending order and cdate in descending order, " +
                                    "whereby no roles are to be read.", summary = "roles",
                                    value = "{\n" +
                                            "  \"filter\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"fulltext-ext\",\n" +
                                            "      \"searchValue\": \"4567*\",\n" +
                                            "      \"searchOperator\": \"=\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"sortOrder\": [\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"bemerkung\",\n" +
                                            "      \"sortDirection\": \"asc\"\n" +
                                            "    },\n" +
                                            "    {\n" +
                                            "      \"classifyAttribut\": \"cdate\",\n" +
                                            "      \"sortDirection\": \"desc\"\n" +
                                            "    }\n" +
                                            "  ],\n" +
                                            "  \"personalDocumentsOnly\": false,\n" +
                                            "  \"trashedDocuments\": false,\n" +
                                            "  \"maxDocumentCount\": 500,\n" +
                                            "  \"readRoles\": false\n" +
                                            "}")
                    })
            ),
        responses = {
            @ApiResponse(responseCode = "200", description = "Search result for the given request. If no sort order " +
                    "was defined, the result documents are ordered by the attribute ``` docid ``` in descending order. " +
                    "Only documents that the user is authorised to see are returned. " +
                    "For further description of the result objects, see schema ``` EcoDMSDocumentInformation ```.",
                    content = @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"),
                        array = @ArraySchema (schema = @Schema(implementation = EcoDMSDocumentInformation.class)),
                        examples = {
                            @ExampleObject(name = "Result example", description = "Example for a search result. ",
                                    summary = "Result example",
                                    value = "[\n" +
                                            "  {\n" +
                                            "    \"docId\": 3,\n" +
                                            "    \"clDocId\": 121,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"28\",\n" +
                                            "      \"docid\": \"3#121\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.3\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"1.1\",\n" +
                                            "      \"cdate\": \"2021-02-19\",\n" +
                                            "      \"bemerkung\": \"Example document\",\n" +
                                            "      \"ctimestamp\": \"2021-09-30 11:09:49\",\n" +
                                            "      \"mainfolder\": \"1\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 2,\n" +
                                            "    \"clDocId\": 2,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"30\",\n" +
                                            "      \"docid\": \"2#2\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.1\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"4\",\n" +
                                            "      \"cdate\": \"2021-02-22\",\n" +
                                            "      \"bemerkung\": \"SO620.pdf\",\n" +
                                            "      \"ctimestamp\": \"2021-02-19 11:52:50\",\n" +
                                            "      \"mainfolder\": \"4\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 1,\n" +
                                            "    \"clDocId\": 110,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"38\",\n" +
                                            "      \"docid\": \"1#110\",\n" +
                                            "      \"defdate\": \"2024-01-30\",\n" +
                                            "      \"changeid\": \"ecoDMS\",\n" +
                                            "      \"revision\": \"1.1\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"3\",\n" +
                                            "      \"cdate\": \"2021-02-23\",\n" +
                                            "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n" +
                                            "      \"ctimestamp\": \"2021-02-19 11:52:21\",\n" +
                                            "      \"mainfolder\": \"3\",\n" +
                                            "      \"status\": \"2\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"r_ecodms\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ]\n" +
                                            "  },\n" +
                                            "  {\n" +
                                            "    \"docId\": 1,\n" +
                                            "    \"clDocId\": 112,\n" +
                                            "    \"archiveName\": \"1\",\n" +
                                            "    \"classifyAttributes\": {\n" +
                                            "      \"docart\": \"38\",\n" +
                                            "      \"docid\": \"1#112\",\n" +
                                            "      \"defdate\": \"\",\n" +
                                            "      \"changeid\": \"My user\",\n" +
                                            "      \"revision\": \"1.0\",\n" +
                                            "      \"rechte\": \"W\",\n" +
                                            "      \"folder\": \"3\",\n" +
                                            "      \"cdate\": \"2021-02-23\",\n" +
                                            "      \"bemerkung\": \"rechnung_invoice_ECO3001624.pdf\",\n" +
                                            "      \"ctimestamp\": \"2024-01-29 11:33:02\",\n" +
                                            "      \"mainfolder\": \"3\",\n" +
                                            "      \"status\": \"3\"\n" +
                                            "    },\n" +
                                            "    \"editRoles\": [\n" +
                                            "      \"ecoSIMSUSER\"\n" +
                                            "    ],\n" +
                                            "    \"readRoles\": []\n" +
                                            "  }\n" +
                                            "]")
                        })),
            @ApiResponse(responseCode = "401", description = "This response is returned if no user is connected or " +
                    "the user is not authorized to invoke this call. ",
                    content = {
                            @Content(mediaType = "*/*", schema = @Schema(description = "Standard response format for no authorization.",
                                    type = "object",
                                    example = "<html>\n" +
                                            "<head>\n" +
                                            "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                            "<title>Error 401 Unauthorized</title>\n" +
                                            "</head>\n" +
                                            "<body><h2>HTTP ERROR 401 Unauthorized</h2>\n" +
                                            "<table>\n" +
                                            "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                            "<tr><th>STATUS:</th><td>401</td></tr>\n" +
                                            "<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n" +
                                            "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                            "</table>\n" +
                                            "\n" +
                                            "</body>\n" +
                                            "</html>")),
                            @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                                    description = "Standard response format for no authorization.",
                                    type = "object",
                                    example = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"Unauthorized\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"401\"\n" +
                                            "}"))
                    }),
            @ApiResponse(responseCode = "404", description =  "This response is returned if\n" +
                "- the request list was empty\n" +
                "- the search attribute was not found\n" +
                "- an invalid search operator was defined for an attribute\n" +
                "- the value has an invalid date or timestamp pattern for classify attribute ``` ctimestamp ```\n" +
                "- the value has an invalid date pattern for classify attributes of type ``` eco_DateField ```\n" +
                "- ``` maxDocumentCount ``` exceeds the maximum value (``` 1000 ```)\n" +
                "- an invalid classify attribute was defined in a sort order\n" +
                "- an internal error occured while searching for documents",
                content = {
                    @Content(mediaType = "*/*", schema = @Schema(description = "Standard error response format.", type = "object"), examples = {
                        @ExampleObject(name = "Empty", description = "Error message, if the request body is empty. ", summary = "Empty",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Attribute not found", description = "Error message, if the classify attribute was not found. ", summary = "Attribute not found",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid operator", description = "Error message, if an invalid " +
                                "operator was defined for the attribute. ", summary = "Invalid operator",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid date/timestamp " +
                                "pattern", description = "Error message, if an invalid pattern was set for " +
                                "attribute ``` ctimestamp ```. ", summary = "Invalid date/timestamp pattern",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Invalid date pattern", description = "Error message, if an invalid " +
                                "pattern was set for a date attribute. ", summary = "Invalid date pattern",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "MaxDocumentCount exceeded", description = "Error message, if ``` " +
                                "maxDocumentCount ``` was exceeded. ", summary = "MaxDocumentCount exceeded",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>"),
                        @ExampleObject(name = "Sort attribute not found", description = "Error message, if the sort " +
                                "attribute was not found. ", summary = "Sort attribute not found",
                                value = "<html>\n" +
                                        "<head>\n" +
                                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n" +
                                        "<title>Error 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</title>\n" +
                                        "</head>\n" +
                                        "<body><h2>HTTP ERROR 404 de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</h2>\n" +
                                        "<table>\n" +
                                        "<tr><th>URI:</th><td>/api/searchDocumentsExtv2</td></tr>\n" +
                                        "<tr><th>STATUS:</th><td>404</td></tr>\n" +
                                        "<tr><th>MESSAGE:</th><td>de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]</td></tr>\n" +
                                        "<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n" +
                                        "</table>\n" +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>")
                    }),
                    @Content(mediaType = "application/json", encoding = @Encoding(contentType = "application/json"), schema = @Schema(
                            description = "Standard error response format.", type = "object"), examples = {
                            @ExampleObject(name = "Empty", description = "Error message, if the request body is empty. ", summary = "Empty",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: List of search filters must not be null\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Attribute not found", description = "Error message, if the classify attribute was not found. ", summary = "Attribute not found",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Given classify field [dyn_invalid] does not exist\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid operator", description = "Error message, if an invalid " +
                                    "operator was defined for the attribute. ", summary = "Invalid operator",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown search operator &apos;$&apos; for classify attribute [docid].\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid date/timestamp pattern", description = "Error message, if " +
                                    "an invalid pattern was set for attribute ``` ctimestamp ```. ",
                                    summary = "Invalid date/timestamp pattern",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date/timestamp format &apos;01.01.2000 12-12-12&apos; for [ctimestamp]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Invalid date pattern", description = "Error message, if an invalid " +
                                    "pattern was set for a date attribute. ", summary = "Invalid date pattern",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Unknown date format &apos;01-01-2000&apos; for [cdate]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "MaxDocumentCount exceeded", description = "Error message, if ``` " +
                                    "maxDocumentCount ``` was exceeded. ", summary = "MaxDocumentCount exceeded",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: Max result count is 1000\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}"),
                            @ExampleObject(name = "Sort attribute not found", description = "Error message, if the sort " +
                                    "attribute was not found. ", summary = "Sort attribute not found",
                                    value = "{\n" +
                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                            "  \"message\": \"de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException: SortOrder: invalid classifyattribute [dyn_invalid]\",\n" +
                                            "  \"url\": \"/api/searchDocumentsExtv2\",\n" +
                                            "  \"status\": \"404\"\n" +
                                            "}")
                    })})
    })
    @RequestMapping(value = "/searchDocumentsExtv2", method = RequestMethod.POST)
    public List<EcoDMSDocumentInformation> searchDocumentsExtV2(@org.springframework.web.bind.annotation.RequestBody EcoDMSSearchData searchData)
            throws EcoDMSRestException {
        List<EcoDMSDocumentInformation> retval = null;
        EcoDMSMiniApi apiHandler = null;

        try {
            apiHandler = logincheck();
            if (logger.isDebugEnabled() && searchData.getFilter() != null) {
                StringBuilder filterString = new StringBuilder();
                for (EcoDMSSearchFilter f : searchData.getFilter()) {
                    filterString.append(f.toQueryString());
                    filterString.append(" ");
                }
                logger.debug("searchDocuments mit filter[{}] personalDocumentsOnly [{}] trashedDocuments[{}] maxDocumentCount[{}] readRoles [{}]", filterString.toString(), searchData.getPersonalDocumentsOnly(), searchData.getTrashedDocuments(), searchData.getMaxDocumentCount(), searchData.getReadRoles());
            }
            retval = apiHandler.searchDocuments(searchData);
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new EcoDMSRestException(e);
        } finally {
            try {
                if (apiHandler!=null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }

        return retval;
    }

    @Operation(
            operationId = "dmsServerVersion",
            description = "Provides information about the currently installed ecoDMS server version. ",
            responses = {
                    @ApiResponse(
                            responseCode = "200",
                            description = "EcoDMSServerVersionInfo of current ecoDMS version. ",
                            content = {
                                    @Content (
                                            schema = @Schema(implementation = EcoDMSServerVersionInfo.class),
                                            mediaType = "application/json",
                                            encoding = @Encoding(contentType = "application/json")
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
                                                    example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/dmsServerVersion</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    ),
                                    @Content(
                                            mediaType = "application/json",
                                            encoding = @Encoding(contentType = "application/json"),
                                            schema = @Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Unauthorized\",\n" +
                                                            "  \"url\": \"/api/dmsServerVersion\",\n" +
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
                                            mediaType = "*/*",
                                            schema = @Schema(
                                                    description = "Standard error response format.",
                                                    type = "object"
                                            ),
                                            examples = {
                                                    @ExampleObject(
                                                            name = "Error example",
                                                            description = "Example error message. ",
                                                            summary = "Error example",
                                                            value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Example error message</title>\n</head>\n<body><h2>HTTP ERROR 404 Example error message</h2>\n<table>\n<tr><th>URI:</th><td>/api/dmsServerVersion</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Example error message</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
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
                                            examples = {
                                                    @ExampleObject(
                                                            name = "Error example",
                                                            description = "Example error message. ",
                                                            summary = "Error example",
                                                            value = "{\n" +
                                                                    "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                                    "  \"message\": \"Example error message\",\n" +
                                                                    "  \"url\": \"/api/dmsServerVersion\",\n" +
                                                                    "  \"status\": \"404\"\n" +
                                                                    "}"
                                                    )
                                            }
                                    )
                            }
                    )
            }
    )
    @RequestMapping(value = "/dmsServerVersion", method = RequestMethod.GET)
    @ResponseBody
    public EcoDMSServerVersionInfo dmsServerVersion() throws EcoDMSRestException {
        EcoDMSMiniApi apiHandler = null;
        EcoDMSServerVersionInfo retval = new EcoDMSServerVersionInfo();
        try {
            apiHandler = logincheck();
            retval = apiHandler.getServerVersion();

        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
            throw new EcoDMSRestException(ex.getMessage());
        } finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(
            operationId = "highlightColors",
            description = "This call lists the colors that are used to highlight sections in the PDF editor.",
            responses = {
                    @ApiResponse(
                            responseCode = "200",
                            description = "Fixed response with colors in hex format.",
                            content = {
                                    @Content(
                                            mediaType = "application/json",
                                            encoding = @Encoding(contentType = "application/json"),
                                            array = @ArraySchema(schema = @Schema(type = "string")),
                                            examples = {
                                                    @ExampleObject(
                                                            name = "Fixed esponse",
                                                            description = "All colors in hex format. ",
                                                            summary = "Fixed response",
                                                            value = "[\n" +
                                                                    "  \"0000ff\",\n" +
                                                                    "  \"008000\",\n" +
                                                                    "  \"00ffff\",\n" +
                                                                    "  \"800080\",\n" +
                                                                    "  \"ff0000\",\n" +
                                                                    "  \"ffff00\"\n" +
                                                                    "]"
                                                    )
                                            }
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
                                                    example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/highlightColors</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    ),
                                    @Content(
                                            mediaType = "application/json",
                                            encoding = @Encoding(contentType = "application/json"),
                                            schema = @Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Unauthorized\",\n" +
                                                            "  \"url\": \"/api/highlightColors\",\n" +
                                                            "  \"status\": \"401\"\n" +
                                                            "}"
                                            )
                                    )
                            }
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "There is no error response for this call."
                    )
            }
    )
    @RequestMapping(value = "/highlightColors", method = RequestMethod.GET)
    @ResponseStatus(value = HttpStatus.OK)
    @ResponseBody
    public List<String> getHighlightColors() throws EcoDMSRestException {

        List<String> retval = new ArrayList<>();
        EcoDMSMiniApi apiHandler = null;
        try {
            apiHandler = logincheck();
            retval.add("0000ff"); // blau
            retval.add("008000"); // grün-dunkel
            retval.add("00ffff"); // cyan
            retval.add("800080"); // lila
            retval.add("ff0000"); // rot
            retval.add("ffff00"); // gelb

        } catch (Exception e) {
            logger.error("error reading highlight colors: {}", e.getMessage(), e);
            logger.error(e.getMessage(), e);
            return retval;
        } finally {
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    /////////////////////////// Duplicates detection //////////////////////

    private EcoDMSDuplicates internalCheckDuplicates(MultipartFile multipartFile, Integer maxMatchValue) throws EcoDMSRestException {

        EcoDMSDuplicates retval = null;
        EcoDMSMiniApi apiHandler = null;
        File uploadTempDir = null;
        Float matchValueFloat = null;

        try {
            apiHandler = logincheck();

            if (maxMatchValue != null && (maxMatchValue < 1 || maxMatchValue > 100) ) {
                throw new EcoDMSRestException(String.format("Invalid maxMatchValue (%s). Only values between/equal 1 and 100 are allowed!", maxMatchValue));
            }

            if (multipartFile == null || multipartFile.isEmpty()) {
                throw new EcoDMSRestException("Nothing to write to upload file!! MulitpartFile is NULL!!");
            }

            uploadTempDir = Files.createTempDirectory("checkDup_").toFile();

            File inputFile = multipartToFile(multipartFile, uploadTempDir);

            if (maxMatchValue != null) {
                matchValueFloat = new Float(maxMatchValue);
            }

            retval = apiHandler.checkDuplicates(inputFile, matchValueFloat);

        } catch (Exception e) {
            logger.error("error checking duplicates: {}", e.getMessage(), e);
            logger.error(e.getMessage(), e);
            throw new EcoDMSRestException(e.getMessage());

        } finally {
            if (uploadTempDir != null) {
                try {
                    FileUtils.forceDelete(uploadTempDir);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
            try {
                if (apiHandler != null) {
                    ecoapi_apiAccessPool.releaseTarget(apiHandler);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            apiHandler = null;
        }
        return retval;
    }

    @Operation(
            operationId = "checkDuplicates",
            description = "This command lists all duplicates found in the ecoDMS archive for the given input file.\n" +
                    "A ``` maxMatchValue ``` of ``` 80 ``` is set as default.\n",
            responses = {
                    @ApiResponse(
                            responseCode = "200",
                            description = "EcoDMSDuplicates object with information about duplicates in the ecoDMS archive. A maximum of ``` 5 ``` duplicates are returned.\n" +
                                    "If duplicate detection is not activated, an empty result is returned.",
                            content = @Content(mediaType = "application/json",
                                    encoding = @Encoding(contentType = "application/json"),
                                    schema = @Schema(
                                            implementation = EcoDMSDuplicates.class
                                    ),
                                    examples = {
                                            @ExampleObject(
                                                    name = "Duplicates found",
                                                    description = "Example with several duplicates. ",
                                                    summary = "Duplicates found",
                                                    value = "{\n" +
                                                            "  \"duplicates\": [\n" +
                                                            "    {\n" +
                                                            "      \"docId\": 17,\n" +
                                                            "      \"page\": 1,\n" +
                                                            "      \"version\": 2,\n" +
                                                            "      \"matchValue\": 100,\n" +
                                                            "      \"inputThumbId\": \"0\"\n" +
                                                            "    },\n" +
                                                            "    {\n" +
                                                            "      \"docId\": 5,\n" +
                                                            "      \"page\": 3,\n" +
                                                            "      \"version\": 6,\n" +
                                                            "      \"matchValue\": 100,\n" +
                                                            "      \"inputThumbId\": \"0\"\n" +
                                                            "    },\n" +
                                                            "    {\n" +
                                                            "      \"docId\": 3,\n" +
                                                            "      \"page\": 7,\n" +
                                                            "      \"version\": 1,\n" +
                                                            "      \"matchValue\": 91.79133,\n" +
                                                            "      \"inputThumbId\": \"1\"\n" +
                                                            "    }\n" +
                                                            "  ],\n" +
                                                            "  \"inputThumbs\": {\n" +
                                                            "    \"0\": \"aW1hZ2UvanBlZyBwbGFjZWhvbGRlcg==\",\n" +
                                                            "    \"1\": \"aW1hZ2UvanBlZyBwbGFjZWhvbGRlcjI=\"\n" +
                                                            "  }\n" +
                                                            "}"
                                            ),
                                            @ExampleObject(
                                                    name = "No duplicates",
                                                    description = "Example for an empty result (no duplicates found). ",
                                                    summary = "No duplicates",
                                                    value = "{\n" +
                                                            "  \"duplicates\": [],\n" +
                                                            "  \"inputThumbs\": {}\n" +
                                                            "}"
                                            )
                                    }
                            )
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
                                                    example = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 401 Unauthorized</title>\n</head>\n<body><h2>HTTP ERROR 401 Unauthorized</h2>\n<table>\n<tr><th>URI:</th><td>/api/checkDuplicates</td></tr>\n<tr><th>STATUS:</th><td>401</td></tr>\n<tr><th>MESSAGE:</th><td>Unauthorized</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    ),
                                    @Content(
                                            mediaType = "application/json",
                                            encoding = @Encoding(contentType = "application/json"),
                                            schema = @Schema(
                                                    description = "Standard response format for no authorization.",
                                                    type = "object",
                                                    example = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Unauthorized\",\n" +
                                                            "  \"url\": \"/api/checkDuplicates\",\n" +
                                                            "  \"status\": \"401\"\n" +
                                                            "}"
                                            )
                                    )
                            }
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "This response is returned if\n" +
                                    "- *file* is empty\n" +
                                    "- *file* has an invalid file type\n" +
                                    "- an internal error occured while getting the result",
                            content = {
                                    @Content(schema = @Schema(
                                            type = "object",
                                            description = "Standard error response format."
                                    ),
                                    mediaType = "*/*",
                                    examples = {
                                            @ExampleObject(
                                                    name = "File empty",
                                                    description = "Error message, if ``` file ``` is empty. ",
                                                    summary = "File empty",
                                                    value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Nothing to write to upload file!! MulitpartFile is NULL!!</title>\n</head>\n<body><h2>HTTP ERROR 404 Nothing to write to upload file!! MulitpartFile is NULL!!</h2>\n<table>\n<tr><th>URI:</th><td>/api/checkDuplicates</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Nothing to write to upload file!! MulitpartFile is NULL!!</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            ),
                                            @ExampleObject(
                                                    name = "File type invalid",
                                                    description = "Error message, if ``` file ``` has an invalid file type. ",
                                                    summary = "File type invalid",
                                                    value = "<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html;charset=ISO-8859-1\"/>\n<title>Error 404 Unsupported image type: docx</title>\n</head>\n<body><h2>HTTP ERROR 404 Unsupported image type: docx</h2>\n<table>\n<tr><th>URI:</th><td>/api/checkDuplicates</td></tr>\n<tr><th>STATUS:</th><td>404</td></tr>\n<tr><th>MESSAGE:</th><td>Unsupported image type: docx</td></tr>\n<tr><th>SERVLET:</th><td>ecoDMS Api Service</td></tr>\n</table>\n\n</body>\n</html>"
                                            )
                                    }
                            ),
                            @Content(
                                    schema = @Schema(
                                            type = "object",
                                            description = "Standard error response format."
                                    ),
                                    examples = {
                                            @ExampleObject(
                                                    name = "File empty",
                                                    description = "Error message, if ``` file ``` is empty. ",
                                                    summary = "File empty",
                                                    value = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Nothing to write to upload file!! MulitpartFile is NULL!!\",\n" +
                                                            "  \"url\": \"/api/checkDuplicates\",\n" +
                                                            "  \"status\": \"404\"\n" +
                                                            "}"
                                            ),
                                            @ExampleObject(
                                                    name = "File type invalid",
                                                    description = "Error message, if ``` file ``` has an invalid file type. ",
                                                    summary = "File type invalid",
                                                    value = "{\n" +
                                                            "  \"servlet\": \"ecoDMS Api Service\",\n" +
                                                            "  \"message\": \"Unsupported image type: docx\",\n" +
                                                            "  \"url\": \"/api/checkDuplicates\",\n" +
                                                            "  \"status\": \"404\"\n" +
                                                            "}"
                                            )
                                    },
                                    mediaType = "application/json",
                                    encoding = @Encoding(contentType = "application/json")
                            )
                    }
                    )
            }
    )
    @RequestMapping(value = "/checkDuplicates", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    @ResponseStatus(value = HttpStatus.OK)
    @ResponseBody
    public EcoDMSDuplicates checkDuplicates(
            @Parameter(
                    name = "file",
                    description = "For this file, the ecoDMS documents are checked for duplicates. The filestream is transmitted in the HTTP body of the request message to the API REST Service.\n\n" +
                            "The following file types are supported:\n" +
                            "- PDF\n" +
                            "- TIF\n" +
                            "- TIFF\n" +
                            "- PNG\n" +
                            "- JPEG\n" +
                            "- JPG\n" +
                            "- BMP"
            ) @RequestParam(name = "file", required = true) MultipartFile multipartFile) throws EcoDMSRestException {

        return internalCheckDuplicates(multipartFile, null);
    }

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
