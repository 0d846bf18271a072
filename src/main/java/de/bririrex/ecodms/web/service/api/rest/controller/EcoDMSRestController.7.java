package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSVersion;
import de.bririrex.ecodms.ecodmsjavaclient.ecopreview.EcoThumbnail;
import de.bririrex.ecodms.web.service.api.rest.controller.formatter.EcoDMSVersionFormatter;

import java.util.ArrayList;
import java.util.List;
import javax.ws.rs.Produces;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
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

}
