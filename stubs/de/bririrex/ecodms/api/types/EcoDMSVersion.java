// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import java.util.Date;

import lombok.Data;

/** One version of an archived document. */
@Data
public class EcoDMSVersion {
    private Long id;
    private Date date;
    private String user;
    private String file;
    private boolean fixed;
    private String fixUser;
    private Date fixDate;
    private String comment;
    private String pdfFile;
    private String checkOutUser;
    private Date checkOutDate;
}
