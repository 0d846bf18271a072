/*
 * Serves status endpoints under /api/v2/system. Statistics and the test run are delegated to
 * SystemStatusService. The two upload-limit endpoints answer straight from four limits that are
 * injected once from configuration and never change afterwards. One pair of limits is reported for
 * the REST API and a separate pair for the web client.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.UploadLimitResponse;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.SystemStatusService;

import io.swagger.v3.oas.annotations.Hidden;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/api/v2/system")
@Hidden
public class SystemStatusController {

    private final SystemStatusService systemStatusService;

    /**
     * Each pair holds a total limit and a per-file limit, and the pairs are never mixed between
     * endpoints.
     */
    private final long apiTotalLimit;
    private final long apiPerFileLimit;
    private final long webclientTotalLimit;
    private final long webclientPerFileLimit;

    @Autowired
    public SystemStatusController(
            SystemStatusService systemStatusService,
            @Value("${rest.api.maxUploadSize:10485760}") long apiTotalLimit,
            @Value("${rest.api.maxUploadSizePerFile:10485760}") long apiPerFileLimit,
            @Value("${dms.maxFileSizeMultiFiles:524288000}") long webclientTotalLimit,
            @Value("${dms.maxFileSizeSingleFile:262144000}") long webclientPerFileLimit
    ) {
        this.systemStatusService = systemStatusService;
        this.apiTotalLimit = apiTotalLimit;
        this.apiPerFileLimit = apiPerFileLimit;
        this.webclientTotalLimit = webclientTotalLimit;
        this.webclientPerFileLimit = webclientPerFileLimit;
    }

    /**
     * @return 200 - OK
     * 500 - An error has occurred
     * @throws EcoDMSException
     */
    @GetMapping("/statistics")
    public ResponseEntity<?> getApiStatistics() throws EcoDMSException {
        return this.systemStatusService.getApiStatistics();
    }

    /**
     * @return 200 - OK
     * 500 - An error has occurred
     */
    @GetMapping("/test")
    public ResponseEntity<?> performTest() {
        return this.systemStatusService.performTest();
    }

    /**
     * Returns the configured upload size limits that are validated by the REST API.
     *
     * @return 200 - OK
     */
    @GetMapping("/upload-limit")
    public ResponseEntity<UploadLimitResponse> getUploadLimit() {
        // UploadLimitResponse takes the total first and the per-file limit second, so swapping the
        // arguments would swap the reported fields.
        return ResponseEntity.ok(new UploadLimitResponse(this.apiTotalLimit, this.apiPerFileLimit));
    }

    /**
     * Returns the configured upload size limits that are used by the web client.
     *
     * @return 200 - OK
     */
    @GetMapping("/upload-limit/webclient")
    public ResponseEntity<UploadLimitResponse> getUploadLimitWebclient() {
        // This uses the same argument order as the API endpoint, filled from the web-client pair.
        return ResponseEntity.ok(new UploadLimitResponse(this.webclientTotalLimit, this.webclientPerFileLimit));
    }
}
