// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.connector;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A downloaded document: temp file, file type (extension) and name. */
@Data
@AllArgsConstructor
public class EcoDocFile {
    private File documentFile;
    private String documentType;
    private String documentName;
}
