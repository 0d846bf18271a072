package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.web.service.api.rest.security.EcoDMSAuthentication;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

    @Autowired
    protected CommonsPool2TargetSource ecoapi_apiAccessPool;


    protected static Logger  logger = LoggerFactory.getLogger(EcoDMSRestController.class);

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
}
