/*
 * Copies an EcoDMSVersion into final fields that Lombok exposes through getters for JSON output.
 * The constructor passes every field through unchanged except the three Date fields, which format
 * turns into strings.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.formatter;

import de.bririrex.ecodms.api.types.EcoDMSVersion;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;

/**
 * JSON view of a document version, dates written as yyyy-MM-dd HH:mm:ss.
 */
@Getter
public class EcoDMSVersionFormatter {
    private final Long id;
    private final String date;
    private final String user;
    private final String file;
    private final boolean fixed;
    private final String fixUser;
    private final String fixDate;
    private final String comment;
    private final String pdfFile;
    private final String checkOutUser;
    private final String checkOutDate;

    public EcoDMSVersionFormatter(EcoDMSVersion version) {
        this.id = version.getId();
        this.date = format(version.getDate());
        this.user = version.getUser();
        this.file = version.getFile();
        this.fixed = version.isFixed();
        this.fixUser = version.getFixUser();
        this.fixDate = format(version.getFixDate());
        this.comment = version.getComment();
        this.pdfFile = version.getPdfFile();
        this.checkOutUser = version.getCheckOutUser();
        this.checkOutDate = format(version.getCheckOutDate());
    }

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe. The
     * pattern uses a 24-hour clock in the JVM's default time zone, so 2 pm prints as 14. A null
     * date stays null rather than becoming an empty string.
     */
    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
