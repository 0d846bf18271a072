// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.api.types.EcoDMSSearchFilter;
import de.bririrex.ecodms.api.types.internal.EcoDMSSearchData;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The document search: filters ANDed, only classifications the user may see, docid descending by default. */
final class Search {

    private static final List<String> OPERATORS = List.of("=", "!=", "ilike", "<", "<=", ">", ">=");
    private static final List<String> PSEUDO = List.of("folderonly", "mainfolder", "fulltext", "fulltext-ext");

    private Search() {
    }

    static List<EcoDMSDocumentInformation> run(StandInServer server, Archive archive, Seed.User user, List<EcoDMSSearchFilter> filters,
            List<EcoDMSSearchData.SortOrder> sortOrder, boolean personal, boolean trashed, Integer maxCount, boolean readRoles)
            throws EcoDMSException {
        if (filters == null) {
            throw new EcoDMSException("List of search filters must not be null");
        }
        int max = maxCount == null ? 100 : maxCount;
        if (max > 1000) {
            throw new EcoDMSException("Max result count is 1000");
        }
        Predicate<Archive.Cl> match = c -> c.trashed == trashed && Rules.canSee(user, c.info)
                && (!personal || c.info.getEditRoles().contains(Rules.ownRole(user)) || c.info.getReadRoles().contains(Rules.ownRole(user)));
        for (EcoDMSSearchFilter f : filters) {
            match = match.and(filter(server, archive, f));
        }
        Comparator<EcoDMSDocumentInformation> order = Comparator.comparing(EcoDMSDocumentInformation::getDocId)
                .thenComparing(EcoDMSDocumentInformation::getClDocId).reversed();
        if (sortOrder != null && !sortOrder.isEmpty()) {
            Comparator<EcoDMSDocumentInformation> sorted = null;
            for (EcoDMSSearchData.SortOrder s : sortOrder) {
                String attr = s.getClassifyAttribut();
                if (!server.attributeIds().contains(attr)) {
                    throw new EcoDMSException(String.format("SortOrder: invalid classifyattribute [%s]", attr));
                }
                Comparator<EcoDMSDocumentInformation> c = "docid".equals(attr) ? Comparator.comparing(EcoDMSDocumentInformation::getDocId)
                        : Comparator.comparing(i -> i.getClassifyAttributes().getOrDefault(attr, ""));
                c = "desc".equalsIgnoreCase(s.getSortDirection()) ? c.reversed() : c;
                sorted = sorted == null ? c : sorted.thenComparing(c);
            }
            order = sorted.thenComparing(order);
        }
        try {
            List<EcoDMSDocumentInformation> result = archive.classes.values().stream().filter(match)
                    .map(c -> Archive.copy(c.info)).sorted(order).limit(max).collect(Collectors.toList());
            if (!readRoles) {
                result.forEach(i -> {
                    i.setEditRoles(new ArrayList<>());
                    i.setReadRoles(new ArrayList<>());
                });
            }
            return result;
        } catch (UncheckedIOException e) {
            throw new EcoDMSException("Full-text search failed: " + e.getMessage());
        }
    }

    private static Predicate<Archive.Cl> filter(StandInServer server, Archive archive, EcoDMSSearchFilter f) throws EcoDMSException {
        String attr = f.getClassifyAttribut();
        String op = f.getSearchOperator();
        String value = f.getSearchValue() == null ? "" : f.getSearchValue();
        if (!server.attributeIds().contains(attr) && !PSEUDO.contains(attr)) {
            throw new EcoDMSException(String.format("Given classify field [%s] does not exist", attr));
        }
        if (!OPERATORS.contains(op) || (PSEUDO.contains(attr) && !"mainfolder".equals(attr) && !"=".equals(op))) {
            throw new EcoDMSException(String.format("Unknown search operator '%s' for classify attribute [%s].", op, attr));
        }
        switch (attr) {
        case "folderonly":
            return c -> value.equals(c.info.getClassifyAttributes().get("folder"));
        case "fulltext":
            List<String> terms = List.of(value.toLowerCase().split("\\s+"));
            return c -> {
                Set<String> words = Archive.words(text(archive, c));
                return terms.stream().allMatch(t -> words.stream().anyMatch(w -> matches(w, t)));
            };
        case "fulltext-ext":
            List<String> tokens = List.of(value.toLowerCase().split("\\s+")).stream().filter(t -> !t.equals("and")).collect(Collectors.toList());
            return c -> {
                Set<String> words = Archive.words(text(archive, c) + " " + String.join(" ", c.info.getClassifyAttributes().values()));
                return tokens.stream().allMatch(t -> t.startsWith("-")
                        ? words.stream().noneMatch(w -> matches(w, t.substring(1)))
                        : words.stream().anyMatch(w -> matches(w, t)));
            };
        default:
            return attribute(server, attr, op, value);
        }
    }

    private static Predicate<Archive.Cl> attribute(StandInServer server, String attr, String op, String value) throws EcoDMSException {
        boolean dateField = server.seed.classifyAttributes.stream()
                .anyMatch(a -> a.getFieldID().equals(attr) && "eco_DateField".equals(a.getFieldType()));
        Date date = null;
        if (dateField && !value.isEmpty()) {
            date = Rules.date(value, "yyyy-MM-dd");
            if ("ctimestamp".equals(attr)) {
                Date stamp = Rules.date(value, "yyyy-MM-dd HH:mm:ss");
                date = stamp != null ? stamp : date;
                if (date == null) {
                    throw new EcoDMSException(String.format("Unknown date/timestamp format '%s' for [%s]", value, attr));
                }
            } else if (date == null) {
                throw new EcoDMSException(String.format("Unknown date format '%s' for [%s]", value, attr));
            }
        }
        Date filterDate = date;
        return c -> {
            String actual = "docid".equals(attr) ? String.valueOf(c.info.getDocId()) : c.info.getClassifyAttributes().getOrDefault(attr, "");
            if ("ilike".equals(op)) {
                return actual.toLowerCase().contains(value.replace("%", "").toLowerCase());
            }
            int cmp;
            if (filterDate != null) {
                Date d = Rules.date(actual, "ctimestamp".equals(attr) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                if (d == null) {
                    return "!=".equals(op);
                }
                cmp = d.compareTo(filterDate);
            } else if (actual.matches("-?\\d+") && value.matches("-?\\d+")) {
                cmp = Long.compare(Long.parseLong(actual), Long.parseLong(value));
            } else {
                cmp = actual.compareTo(value);
            }
            switch (op) {
            case "=":
                return cmp == 0;
            case "!=":
                return cmp != 0;
            case "<":
                return cmp < 0;
            case "<=":
                return cmp <= 0;
            case ">":
                return cmp > 0;
            default:
                return cmp >= 0;
            }
        };
    }

    private static String text(Archive archive, Archive.Cl c) {
        try {
            return archive.docs.get(c.info.getDocId()).current().text();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A word matches a term with ? (one character), * (any characters) and a trailing ~ (up to two typos). */
    private static boolean matches(String word, String term) {
        if (term.endsWith("~")) {
            return distance(word, term.substring(0, term.length() - 1)) <= 2;
        }
        String regex = Pattern.quote(term).replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q");
        return word.matches(regex);
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int[] cur = new int[b.length() + 1];
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            prev = cur;
        }
        return prev[b.length()];
    }
}
