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
        return apiHandler;
    }

}
