// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.ecodmsjavaclient.ecopreview;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A JPEG preview image. */
@Getter
@AllArgsConstructor
public class EcoThumbnail {
    private final byte[] iconData;
}
