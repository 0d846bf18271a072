package de.bririrex.ecodms.web.service.api.rest.controller;

import de.bririrex.ecodms.api.EcoDMSMiniApi;
import de.bririrex.ecodms.api.types.EcoDMSFolder;
import de.bririrex.ecodms.ecodmsjavaclient.ecoclassify.EcoLicInfo;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.ecodms.web.controller.JettyCallback;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.servlet.ServletContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.target.CommonsPool2TargetSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/api"})
public class EcoDMSRestController implements ApplicationContextAware, EcoDMSRestControllerConstants {

	@Autowired
	protected CommonsPool2TargetSource ecoapi_apiAccessPool;

	@Autowired
	protected ServletContext context;
	protected static Logger logger=LoggerFactory.getLogger(EcoDMSRestController.class);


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
				throw new  EcoDMSException(String.format("Unable to classify document. EcoDMSFolder data is empty!!"));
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
				throw new  EcoDMSException(String.format("Unable to classify document. EcoDMSFolder data is empty!!"));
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

}
