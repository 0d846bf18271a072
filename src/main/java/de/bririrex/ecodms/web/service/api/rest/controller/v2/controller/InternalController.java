/*
 * Exposes two GET endpoints under /api/v2/internal, both keyed by a string id and delegated to
 * InternalService. The first returns the share data response that the service builds. The second
 * passes the servlet response to the service, which writes the download itself. @Hidden keeps the
 * class out of the generated OpenAPI docs.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.controller;

import de.bririrex.ecodms.web.service.api.rest.controller.v2.service.InternalService;

import io.swagger.v3.oas.annotations.Hidden;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Hidden
@RestController
@RequestMapping("/api/v2/internal")
public class InternalController {

    private final InternalService internalService;

    public InternalController(InternalService internalService) {
        this.internalService = internalService;
    }

    @GetMapping("/{did}")
    public ResponseEntity<?> getShare(@PathVariable String did) {
        return this.internalService.getShareData(did);
    }

    /**
     * The method returns void because the service writes the body and headers into the
     * HttpServletResponse. The password parameter is optional and is null when the query omits it.
     */
    @GetMapping("/{did}/download")
    public void download(@PathVariable String did, @RequestParam(required = false) String password, HttpServletResponse response) throws IOException {
        this.internalService.downloadShareZipSync(did, password, response);
    }
}
