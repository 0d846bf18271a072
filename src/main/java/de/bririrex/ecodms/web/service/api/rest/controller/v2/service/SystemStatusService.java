/*
 * Provides two v2 system endpoints. One returns API usage statistics read through an
 * EcoDMSMiniApi. The other returns a fixed test reply without using any api object.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.data.ApiStatisticsResponse;
import de.bririrex.ecodms.web.service.api.rest.controller.v2.response.SuccessResponse;

import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SystemStatusService {

    private final EcoDMSAuthService ecoDMSAuthService;

    public SystemStatusService(@Autowired EcoDMSAuthService ecoDMSAuthService) {
        this.ecoDMSAuthService = ecoDMSAuthService;
    }

    public ResponseEntity<?> getApiStatistics() throws EcoDMSException {
        ApiStatisticsResponse statistics = ecoDMSAuthService.executeWithApiHandler(apiHandler -> {
            // The three counters start at zero and act as out-parameters that getApiStats fills.
            // It takes them in the order max, download, upload, while ApiStatisticsResponse takes
            // upload, download, max, so changing the argument order in either call swaps the
            // figures.
            AtomicInteger uploadCount = new AtomicInteger();
            AtomicInteger downloadCount = new AtomicInteger();
            AtomicInteger maxCount = new AtomicInteger();
            apiHandler.getApiStats(maxCount, downloadCount, uploadCount);
            return new ApiStatisticsResponse(uploadCount.intValue(), downloadCount.intValue(), maxCount.intValue());
        });
        SuccessResponse<ApiStatisticsResponse> response = SuccessResponse.of(HttpStatus.OK.value(), "API statistics retrieved.", statistics);
        return ResponseEntity.ok(response);
    }

    /**
     * Never calls executeWithApiHandler, so it answers 200 with the constant "API TEST: OK"
     * whatever the DMS connection state.
     */
    public ResponseEntity<?> performTest() {
        SuccessResponse<String> response = SuccessResponse.of(HttpStatus.OK.value(), "API test successful.", "API TEST: OK");
        return ResponseEntity.ok(response);
    }
}
