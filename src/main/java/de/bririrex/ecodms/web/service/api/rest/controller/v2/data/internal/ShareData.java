/*
 * Parses one raw share record into an immutable value and checks passwords against its stored
 * hash. fromShareList splits the first entry on the byte order mark and maps parts by position
 * through get and splitCsv, which turn missing or null parts into empty values. hashPassword and
 * passwordMatches both apply SHA-512 to UTF-8 bytes, so a hash made by one is accepted by the
 * other.
 */
package de.bririrex.ecodms.web.service.api.rest.controller.v2.data.internal;

import de.bririrex.ecodms.ecodmsjavaclient.ecohelper.EcoHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.codec.digest.DigestUtils;

@Builder
@Getter
@EqualsAndHashCode
@ToString
public final class ShareData {
    private final List<String> docIds;
    private final String password;      // stored SHA-512 hash (Base64)
    private final String validUntil;
    private final String maxDownloads;
    private final String flags;
    private final String token;
    private final String shareName;
    private final String archiveId;
    private final List<String> docsIds;

    /**
     * Only the first list entry is read, and an empty list throws. Parts are positional, so a
     * record with six parts leaves shareName, archiveId and docsIds empty.
     */
    public static ShareData fromShareList(List<String> shareRaw) {
        String[] p = shareRaw.get(0).split(EcoHelper.getByteOrderMark());
        return ShareData.builder()
                .docIds(splitCsv(p, 0))
                .password(get(p, 1))
                .validUntil(get(p, 2))
                .maxDownloads(get(p, 3))
                .flags(get(p, 4))
                .token(get(p, 5))
                .shareName(get(p, 6))
                // p[7] is not used
                .archiveId(get(p, 8))
                .docsIds(splitCsv(p, 9))
                .build();
    }

    public boolean requiresPassword() {
        return password != null && !password.isEmpty();
    }

    public boolean passwordMatches(String providedPlain) {
        // An empty stored hash accepts any input, even null. A malformed Base64 value makes decode
        // throw IllegalArgumentException.
        if (!requiresPassword()) return true;
        if (providedPlain == null || providedPlain.isEmpty()) return false;
        byte[] stored = Base64.getDecoder().decode(password);
        byte[] computed = DigestUtils
                .sha512(providedPlain.getBytes(StandardCharsets.UTF_8));
        return MessageDigest.isEqual(stored, computed);
    }

    public static String hashPassword(String plainOrNull) {
        if (plainOrNull == null || plainOrNull.isEmpty()) return "";
        byte[] d = DigestUtils
                .sha512(plainOrNull.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d);
    }

    private static String get(String[] p, int i) {
        return i >= p.length ? "" : (p[i] == null ? "" : p[i]);
    }

    private static List<String> splitCsv(String[] p, int i) {
        String v = get(p, i);
        // For example, "4,7" gives [4, 7]. The list is fixed-size, and split drops trailing empty
        // items.
        return v.isEmpty() ? Collections.emptyList() : Arrays.asList(v.split(","));
    }
}
