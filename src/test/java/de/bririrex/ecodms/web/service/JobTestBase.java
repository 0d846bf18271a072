package de.bririrex.ecodms.web.service;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

/** The started application (real beans, the ecoDMS stand-in behind them) and its two logins. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class JobTestBase {

    @Autowired
    protected MockMvc mvc;

    /** v1 login: GET /api/connect/1 with HTTP Basic; the session keeps it. */
    protected MockHttpSession v1Login(String user, String pass) throws Exception {
        return (MockHttpSession) mvc.perform(get("/api/connect/1").with(httpBasic(user, pass)))
                .andExpect(status().isOk()).andReturn().getRequest().getSession();
    }

    /** v2 login: POST /api/v2/connect/1 with user, pass and apiKey. */
    protected MockHttpSession v2Login(String user, String pass, String apiKey) throws Exception {
        return (MockHttpSession) mvc.perform(post("/api/v2/connect/1").param("user", user).param("pass", pass)
                .param("apiKey", apiKey)).andExpect(status().isOk()).andReturn().getRequest().getSession();
    }

    protected MockHttpSession admin() throws Exception {
        return v1Login("ecodms", "ecodms");
    }

    protected MockHttpSession adminV2() throws Exception {
        return v2Login("ecodms", "ecodms", "");
    }
}
