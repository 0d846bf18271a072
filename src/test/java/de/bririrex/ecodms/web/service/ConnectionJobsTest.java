/*
 * Drives the connection endpoints through MockMvc, using the mvc client, the admin session and the
 * v1Login and v2Login helpers inherited from JobTestBase. Each check pairs the v1 API with the v2
 * API. v1 answers with plain strings and status reasons, while v2 wraps results in data and
 * failures in error.detail. Logins yield sessions that later requests reuse, so most tests first
 * obtain a session and then test what it may still do. The debugger test switches the API docs
 * endpoint on and off and polls until each change shows, so its steps must run in the order start,
 * check, stop, check.
 */
package de.bririrex.ecodms.web.service;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/** The test call, archives, connect, session, disconnect, debugger, user. */
class ConnectionJobsTest extends JobTestBase {

    @Test
    void testCallNeedsNoLogin() throws Exception {
        // Both test endpoints are called with no session or credentials. v1 returns an HTML string
        // and v2 the same text inside data.
        mvc.perform(get("/api/test")).andExpect(status().isOk()).andExpect(content().string("<h1>API TEST: OK</h1>"));
        mvc.perform(get("/api/v2/system/test")).andExpect(jsonPath("$.data").value("API TEST: OK"));
    }

    @Test
    void archivesAreListedWithoutLogin() throws Exception {
        // Archives come back as a JSON object keyed by archive id, so "$.1" reads the name of
        // archive 1.
        mvc.perform(get("/api/archives")).andExpect(jsonPath("$.1").value("Standard Archive"));
        mvc.perform(get("/api/v2/archives")).andExpect(jsonPath("$.data.2").value("Experimental"));
    }

    @Test
    void v1ConnectWithBasicSelectsTheArchive() throws Exception {
        // The Basic credentials travel in the Authorization header, and the path segment 2 selects
        // the archive named in the reply.
        mvc.perform(get("/api/connect/2").with(httpBasic("anna", "anna123")))
                .andExpect(content().string("Login for user anna successful, selected Archive 2."));
    }

    @Test
    void connectWithApiKeyLogsInOnV1AndV2() throws Exception {
        // A user bound to an API key must send it as a form parameter next to user and pass, on v1
        // as well as v2.
        mvc.perform(post("/api/connect/1").param("user", "apiuser").param("pass", "api123").param("apiKey", "K3y-4711"))
                .andExpect(content().string("Login for user apiuser successful, selected Archive 1."));
        MockHttpSession session = v2Login("apiuser", "api123", "K3y-4711");
        mvc.perform(get("/api/v2/session").session(session)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/api/v2/user").session(session))
                .andExpect(jsonPath("$.data.username").value("apiuser"))
                .andExpect(jsonPath("$.data.fullName").value("API User"));
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        // The same bad password is refused by both versions: v1 with a bare 401, v2 with a detail
        // message as well. An empty apiKey is sent because this user has none.
        mvc.perform(get("/api/connect/1").with(httpBasic("anna", "wrong"))).andExpect(status().isUnauthorized());
        mvc.perform(post("/api/v2/connect/1").param("user", "anna").param("pass", "wrong").param("apiKey", ""))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.error.detail").value("Login failed: wrong user name or password."));
    }

    @Test
    void userWithApiKeyIsRefusedWithoutIt() throws Exception {
        // A missing key for a key-bound user gives 404 with a reason on v1. On v2 it gives 401
        // with its own detail, so a bad key is told apart from a bad password there.
        mvc.perform(post("/api/connect/1").param("user", "apiuser").param("pass", "api123").param("apiKey", ""))
                .andExpect(status().isNotFound()).andExpect(status().reason(containsString("There was no valid login.")));
        mvc.perform(post("/api/v2/connect/1").param("user", "apiuser").param("pass", "api123").param("apiKey", "other"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.error.detail").value("Login failed: API key is missing or wrong."));
    }

    @Test
    void v1LoginIsRefusedByV2() throws Exception {
        // A session created by the v1 login is not accepted by v2 endpoints.
        mvc.perform(get("/api/v2/user").session(v1Login("anna", "anna123")))
                .andExpect(status().isUnauthorized()).andExpect(jsonPath("$.error.detail").value("Invalid v2 login"));
    }

    @Test
    void disconnectEndsTheLogin() throws Exception {
        MockHttpSession session = v1Login("tom", "tom123");
        mvc.perform(get("/api/disconnect").session(session)).andExpect(content().string("Logoff for user tom successfull"));
        // Reusing the session after disconnect must fail, which shows the login itself ended and
        // not only the reply.
        mvc.perform(get("/api/userRoles").session(session)).andExpect(status().isUnauthorized());

        MockHttpSession v2 = v2Login("tom", "tom123", "");
        mvc.perform(get("/api/v2/disconnect").session(v2)).andExpect(jsonPath("$.data").value("Logoff for user tom successful"));
        mvc.perform(get("/api/v2/session").session(v2)).andExpect(status().isUnauthorized());
    }

    /** The status of GET /v3/api-docs once it has become the expected one (the switch acts after 500 ms). */
    private int apiDocsStatus(int expected) throws Exception {
        // Zero is no HTTP status, so the loop polls at least once for any real expected value.
        int status = 0;
        // The loop polls at most 50 times, 100 ms apart, which is about 5 seconds. The last status
        // read is returned even when it never matched, so assertEquals then fails showing the
        // observed value.
        for (int i = 0; i < 50 && status != expected; i++) {
            Thread.sleep(100);
            status = mvc.perform(get("/v3/api-docs")).andReturn().getResponse().getStatus();
        }
        return status;
    }

    @Test
    void debuggerNeedsTheAdminRoleAndServesTheSwaggerUi() throws Exception {
        // Before startDebug, the docs endpoint must answer 404.
        assertEquals(404, apiDocsStatus(404));
        mvc.perform(get("/api/startDebug").session(v1Login("anna", "anna123"))).andExpect(status().isForbidden());
        // The apiKey value is carried into the Swagger UI link in form encoding, so the space in
        // "a b" becomes "+".
        mvc.perform(get("/api/startDebug").param("apiKey", "a b").session(admin))
                .andExpect(content().string(containsString("/swagger-ui.html?apiKey=a+b")));
        assertEquals(200, apiDocsStatus(200));
        // stopDebug replies at once, but the docs endpoint reaches 404 again only after the delay,
        // hence the polling on the next line.
        mvc.perform(get("/api/stopDebug").session(admin)).andExpect(content().string(containsString("Debugger stopping")));
        assertEquals(404, apiDocsStatus(404));
    }
}
