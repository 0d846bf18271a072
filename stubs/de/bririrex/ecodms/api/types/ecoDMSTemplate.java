// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/** A recognition template with the classification and permissions it proposes. */
@Data
public class ecoDMSTemplate {
    private String name;
    private String recognitionText;
    private Map<String, String> classifyAttributes = new LinkedHashMap<>();
    private List<String> editRoles = new ArrayList<>();
    private List<String> readRoles = new ArrayList<>();
}
