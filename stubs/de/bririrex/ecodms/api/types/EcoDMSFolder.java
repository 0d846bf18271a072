// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import de.bririrex.ecodms.ecodmsjavaclient.ecohelper.EcoHelper;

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

    /** The raw server record, fields separated by U+FEFF. */
    public String getDataString() {
        String s = EcoHelper.getByteOrderMark();
        return oId + s + foldername + s + (mainFolder ? "M" : "") + s + externalKey + s + "0" + s + s + "U" + s + buzzwords + s;
    }
}
