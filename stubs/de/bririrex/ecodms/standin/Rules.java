// Stand-in for the ecoDMS server (not the real product): see README, "stubs/".
package de.bririrex.ecodms.standin;

import de.bririrex.ecodms.api.types.EcoDMSDocTypeClassification;
import de.bririrex.ecodms.api.types.EcoDMSDocumentInformation;
import de.bririrex.ecodms.ecodmsjavaclient.exception.EcoDMSException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Permissions and the checks a classification must pass. */
final class Rules {

    /** Classify attributes the caller must send; the others are filled by the server. */
    static final List<String> REQUIRED = List.of("docart", "defdate", "folder", "cdate", "bemerkung", "status");

    private Rules() {
    }

    static boolean isAdmin(Seed.User user) {
        return user.roles.contains(StandInServer.ADMIN_ROLE);
    }

    static boolean canSee(Seed.User user, EcoDMSDocumentInformation info) {
        return isAdmin(user) || shares(user.roles, info.getEditRoles()) || shares(user.roles, info.getReadRoles());
    }

    static boolean canEdit(Seed.User user, EcoDMSDocumentInformation info) {
        return isAdmin(user) || shares(user.roles, info.getEditRoles());
    }

    /** Admins and users with one of the roles. */
    static boolean mayAccess(Seed.User user, List<String> roles) {
        return isAdmin(user) || shares(user.roles, roles);
    }

    /** Only admins and users with the role may do the action. */
    static void permit(Seed.User user, String role) throws EcoDMSException {
        if (!isAdmin(user) && !user.roles.contains(role)) {
            throw new EcoDMSException("User is not permitted to exceute the action!");
        }
    }

    static boolean shares(List<String> a, List<String> b) {
        return b != null && !Collections.disjoint(a, b);
    }

    static String ownRole(Seed.User user) {
        return "r_" + user.login;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static Date date(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Checks a classification sent by a caller and fills the attributes the server sets: changeid, rechte,
     * ctimestamp, mainfolder, dyn_highlight and an empty cdate. revision is required only for an update.
     */
    static void check(StandInServer server, Archive archive, Seed.User user, EcoDMSDocumentInformation info,
            boolean update) throws EcoDMSException {
        if (info.getDocId() == null) {
            throw new EcoDMSException("DocId is not set in DMSDocumentInformation object!!");
        }
        Map<String, String> attrs = info.getClassifyAttributes();
        if (attrs == null || attrs.isEmpty()) {
            throw new EcoDMSException("ClassifyAttributes are not set in DMSDocumentInformation object!!");
        }
        List<String> known = server.attributeIds();
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            if (!known.contains(e.getKey())) {
                throw new EcoDMSException(e.getKey() + " is not a valid attribute");
            }
            if (e.getValue() == null) {
                throw new EcoDMSException("Unable to set value of: " + e.getKey());
            }
        }
        List<String> required = new ArrayList<>(REQUIRED);
        if (update) {
            required.add("revision");
        }
        if (!attrs.keySet().containsAll(required)) {
            throw new EcoDMSException(String.format("Classify data is not completed!! ColumnNamesSize: %d; UserClassifyDataSize: %d",
                    known.size(), attrs.size()));
        }
        String docart = attrs.get("docart");
        if (server.seed.documentTypes.stream().noneMatch(t -> String.valueOf(t.getId()).equals(docart))) {
            throw new EcoDMSException(docart + " is not a valid value for docart");
        }
        String status = attrs.get("status");
        if (status.isEmpty()) {
            throw new EcoDMSException("Attribute status must not be empty!");
        }
        if (server.seed.documentStates.stream().noneMatch(s -> String.valueOf(s.getId()).equals(status))) {
            throw new EcoDMSException(status + " is not a valid value for status");
        }
        String folder = attrs.get("folder");
        if (!folder.isEmpty() && archive.folder(folder) == null) {
            throw new EcoDMSException(folder + " is not a valid value for folder");
        }
        if (attrs.get("cdate").isEmpty()) {
            attrs.put("cdate", now("yyyy-MM-dd"));
        }
        for (String field : List.of("cdate", "defdate")) {
            String value = attrs.get(field);
            if (!value.isEmpty() && date(value, "yyyy-MM-dd") == null) {
                throw new EcoDMSException(String.format("Unknown date format '%s' for [%s]", value, field));
            }
        }
        boolean defdate = !attrs.get("defdate").isEmpty();
        if ("2".equals(status) && !defdate) {
            throw new EcoDMSException("Status must not be 2 (resubmission) if defdate is empty!");
        }
        if (!"2".equals(status) && defdate) {
            throw new EcoDMSException("Status must be 2 (resubmission) if defdate is filled!");
        }
        for (EcoDMSDocTypeClassification rule : server.seed.documentTypeClassifications) {
            if (String.valueOf(rule.getDocTypeId()).equals(docart) && rule.isMandatory()
                    && attrs.getOrDefault(rule.getFieldId(), "").isEmpty()) {
                throw new EcoDMSException("Missing mandatory field: " + rule.getFieldId());
            }
        }
        if (info.getEditRoles() == null || info.getEditRoles().isEmpty()) {
            info.setEditRoles(new ArrayList<>(List.of(ownRole(user))));
        }
        if (info.getReadRoles() == null) {
            info.setReadRoles(new ArrayList<>());
        }
        server.checkRoles(info.getEditRoles());
        server.checkRoles(info.getReadRoles());
        server.checkDuplicateRoles(info.getEditRoles(), info.getReadRoles());
        attrs.put("changeid", user.fullName);
        attrs.put("rechte", "W");
        attrs.put("ctimestamp", now("yyyy-MM-dd HH:mm:ss"));
        attrs.put("mainfolder", folder.split("\\.")[0]);
        attrs.putIfAbsent("dyn_highlight", "");
    }
}
