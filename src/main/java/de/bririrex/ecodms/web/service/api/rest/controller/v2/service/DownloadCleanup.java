/*
 * Deletes leftover download_job_*.zip files from the JVM temp directory once, when the bean is
 * initialised.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.service;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

@Service
public class DownloadCleanup {

    /**
     * Only files directly in this folder are matched, not those in subfolders.
     */
    private static final Path TMP = Paths.get(System.getProperty("java.io.tmpdir"));

    @PostConstruct
    public void startupSweep() {
        try (DirectoryStream<Path> stream =
                     Files.newDirectoryStream(TMP, "download_job_*.zip")) {
            for (Path p : stream) {
                // A file that cannot be deleted is skipped so the rest are still tried; if the
                // folder cannot be listed the sweep ends silently.
                try {
                    Files.deleteIfExists(p);
                } catch (Exception ignored) {
                }
            }
        } catch (IOException ignored) {
        }
    }
}
