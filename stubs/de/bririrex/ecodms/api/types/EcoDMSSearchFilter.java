// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import lombok.Data;

/** One search condition: classify attribute, operator and value. */
@Data
public class EcoDMSSearchFilter {
    private String classifyAttribut;
    private String searchValue;
    private String searchOperator;

    public String toQueryString() {
        return classifyAttribut + " " + searchOperator + " '" + searchValue + "'";
    }
}
