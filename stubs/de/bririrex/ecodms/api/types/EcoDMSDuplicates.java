// Stand-in for the ecoDMS Java client library (not the real product): see README, "stubs/".
package de.bririrex.ecodms.api.types;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Result of a duplicate check. */
@Data
public class EcoDMSDuplicates {
    private List<Duplicate> duplicates = new ArrayList<>();
    private Map<String, String> inputThumbs = new LinkedHashMap<>();

    /** One archived page that matches the input. */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Duplicate {
        private long docId;
        private int page;
        private long version;
        private float matchValue;
        private String inputThumbId;
    }
}
