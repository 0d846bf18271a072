/*
 * Two long upload limits; the constructor takes overall first, then per-file.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadLimitResponse {
    private long maxUploadSize;
    private long maxUploadSizePerFile;
}
