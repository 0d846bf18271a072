package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSDuplicates;
import de.bririrex.ecodms.api.types.EcoDMSServerVersionInfo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/api")
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

    @Autowired
    protected CommonsPool2TargetSource ecoapi_apiAccessPool;

    protected static Logger logger = LoggerFactory.getLogger(EcoDMSRestController.class);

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
}
