// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types.internal;

import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Search request with filters, sort order and options. */
@Data
public class EcoDMSSearchData {
    private List<EcoDMSSearchFilter> filter;
    private List<SortOrder> sortOrder = new ArrayList<>();
    private Boolean personalDocumentsOnly = false;
    private Boolean trashedDocuments = false;
    private Integer maxDocumentCount = 100;
    private Boolean readRoles = true;

    /** Sort by one classify attribute, "asc" or "desc". */
    @Data
    public static class SortOrder {
        private String classifyAttribut;
        private String sortDirection;
    }
}
