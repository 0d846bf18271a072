/*
 * MockMvc tests that call matching pairs of v1 and v2 account endpoints and check their JSON. v1
 * answers with bare values or arrays. v2 nests results under data and reports failures under
 * error.code. Sessions come from JobTestBase: the shared admin and adminV2 sessions, or fresh ones
 * from v1Login and v2Login. The upload-limit reads send no session at all.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/** Licence, server version, highlight colours, roles. */
class AccountJobsTest extends JobTestBase {

    @Test
    void licenceInfoNeedsALogin() throws Exception {
        // /api/licenseInfo is not in the permitted list, so a request without a session fails with
        // 401 before reaching a controller.
        mvc.perform(get("/api/licenseInfo")).andExpect(status().isUnauthorized());
    }

    @Test
    void licenceInfoShowsAnUnlicensedServer() throws Exception {
        // v1 must return a bare four-element array with "0" at index 2. v2 must carry four entries
        // under data.
        mvc.perform(get("/api/licenseInfo").session(admin)).andExpect(jsonPath("$", hasSize(4))).andExpect(jsonPath("$[2]").value("0"));
        mvc.perform(get("/api/v2/license/info").session(adminV2)).andExpect(jsonPath("$.data", hasSize(4)));
    }

    @Test
    void serverVersionIsRead() throws Exception {
        mvc.perform(get("/api/dmsServerVersion").session(admin)).andExpect(jsonPath("$.version").value("25.02.0"));
        // v1 must return the version as a string field; v2 must return a numeric major field under
        // data.
        mvc.perform(get("/api/v2/server/version").session(adminV2)).andExpect(jsonPath("$.data.major").value(25));
    }

    @Test
    void highlightColoursAreListed() throws Exception {
        mvc.perform(get("/api/highlightColors").session(admin)).andExpect(jsonPath("$", hasSize(6)));
        // The v1 check counts six colours, while the v2 check looks only at the first entry under
        // data.
        mvc.perform(get("/api/v2/highlight/colors").session(adminV2)).andExpect(jsonPath("$.data[0]").value("0000ff"));
    }

    @Test
    void rolesAreLookedUp() throws Exception {
        // anna is a non-admin user. The v1 checks below confirm that her own roles include r_anna
        // but not ecoSIMSAdmin.
        MockHttpSession anna = v1Login("anna", "anna123");
        mvc.perform(get("/api/roles").session(anna)).andExpect(jsonPath("$", hasItem("Management")));
        mvc.perform(get("/api/userRoles").session(anna)).andExpect(jsonPath("$", hasItem("r_anna")))
                .andExpect(jsonPath("$", not(hasItem("ecoSIMSAdmin"))));
        mvc.perform(get("/api/rolesForUser/tom").session(anna)).andExpect(jsonPath("$", hasItem("r_tom")));
        mvc.perform(get("/api/usersForRole/Accounting").session(anna)).andExpect(jsonPath("$[0]").value("anna"));
        // The v2 login takes a third argument besides name and password, left empty here.
        MockHttpSession annaV2 = v2Login("anna", "anna123", "");
        mvc.perform(get("/api/v2/roles").session(annaV2)).andExpect(jsonPath("$.data", hasItem("Management")));
        mvc.perform(get("/api/v2/users/roles").session(annaV2)).andExpect(jsonPath("$.data", hasItem("r_anna")));
        mvc.perform(get("/api/v2/users/tom/roles").session(annaV2)).andExpect(jsonPath("$.data", hasItem("r_tom")));
        mvc.perform(get("/api/v2/roles/Accounting/users").session(annaV2)).andExpect(jsonPath("$.data[0]").value("anna"));
    }

    @Test
    void unknownUserOrRoleIsNotFound() throws Exception {
        MockHttpSession anna = v1Login("anna", "anna123");
        // v1 failures are checked through the HTTP status reason, which puts the name in brackets.
        // The v2 failures below are checked through error.code in the JSON body.
        mvc.perform(get("/api/rolesForUser/nobody").session(anna)).andExpect(status().isNotFound())
                .andExpect(status().reason(containsString("User [nobody] was not found!")));
        mvc.perform(get("/api/usersForRole/r_none").session(anna)).andExpect(status().isNotFound())
                .andExpect(status().reason(containsString("Role [r_none] was not found!")));
        MockHttpSession annaV2 = v2Login("anna", "anna123", "");
        mvc.perform(get("/api/v2/users/nobody/roles").session(annaV2)).andExpect(jsonPath("$.error.code").value("USER_NOT_FOUND"));
        mvc.perform(get("/api/v2/roles/r_none/users").session(annaV2)).andExpect(jsonPath("$.error.code").value("ROLE_NOT_FOUND"));
    }

    @Test
    void uploadLimitsAreReadWithoutLogin() throws Exception {
        mvc.perform(get("/api/v2/system/upload-limit")).andExpect(jsonPath("$.maxUploadSizePerFile").value(10485760));
        mvc.perform(get("/api/v2/system/upload-limit/webclient")).andExpect(jsonPath("$.maxUploadSize").value(524288000));
    }
}
