// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/** A folder of the archive, identified by its hierarchical oId ("1", "1.1"). */
@Data
public class EcoDMSFolder {
    private boolean mainFolder;
    private String foldername;
    private String externalKey;
    private String buzzwords;
    private boolean active = true;
    @JsonProperty("oId")
    private String oId;
    @JsonIgnore
    private List<String> roles = new ArrayList<>();

    /** The raw server record, fields separated by U+FEFF. */
    public String getDataString() {
        String s = "\uFEFF";
        return oId + s + foldername + s + (mainFolder ? "M" : "") + s + externalKey + s + "0" + s + s + "U" + s + buzzwords + s;
    }
}
