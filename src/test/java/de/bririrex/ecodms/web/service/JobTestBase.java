/*
 * Starts the whole Spring Boot application on a random port for the job tests and drives it
 * through the in-process MockMvc. Before each test the admin logs in once on v1 (HTTP Basic) and
 * once on v2 (form parameters). The two sessions stay in admin and adminV2, and subclasses attach
 * them to their requests. The static helpers build PDF bodies and multipart parts, which upload
 * sends to store a document and get back its numeric id.
 */
package de.bririrex.ecodms.web.service;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import de.bririrex.ecodms.standin.StandInServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;

/** The started application (real beans, the ecoDMS stand-in behind them) and its two logins. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class JobTestBase {

    @Autowired
    protected MockMvc mvc;

    /** v1 login: GET /api/connect/1 with HTTP Basic; the session keeps it. */
    protected MockHttpSession v1Login(String user, String pass) throws Exception {
        // Any reply but 200 throws an AssertionError, so a rejected login fails the test at once.
        // The returned session carries the login into later requests via .session(...).
        return (MockHttpSession) mvc.perform(get("/api/connect/1").with(httpBasic(user, pass)))
                .andExpect(status().isOk()).andReturn().getRequest().getSession();
    }

    /** v2 login: POST /api/v2/connect/1 with user, pass and apiKey. */
    protected MockHttpSession v2Login(String user, String pass, String apiKey) throws Exception {
        // Credentials travel as request parameters, not as an Authorization header.
        return (MockHttpSession) mvc.perform(post("/api/v2/connect/1").param("user", user).param("pass", pass)
                .param("apiKey", apiKey)).andExpect(status().isOk()).andReturn().getRequest().getSession();
    }

    /** The admin ecodms, logged in on v1 and on v2 before each test; the stand-in grants API connects for the test. */
    protected MockHttpSession admin;
    protected MockHttpSession adminV2;

    /**
     * JUnit runs this before every test of each subclass, so each test gets new logins.
     */
    @BeforeEach
    void loginAdmin() throws Exception {
        StandInServer.get().setApiConnects(1_000_000);
        admin = v1Login("ecodms", "ecodms");
        adminV2 = v2Login("ecodms", "ecodms", "");
    }

    /** A PDF with one page per text; a text "QR:x" becomes a QR code of x. */
    protected static byte[] pdf(String... pages) throws IOException, WriterException {
        // Both resources close when the block ends, so save must run inside it.
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    // For "QR:INV-1" the three-character prefix is cut off and "INV-1" becomes a
                    // 200 by 200 pixel QR matrix. It is drawn as a 200-point square at (100, 400)
                    // on PDFBox's default Letter page.
                    if (text.startsWith("QR:")) {
                        BufferedImage qr = MatrixToImageWriter.toBufferedImage(
                                new MultiFormatWriter().encode(text.substring(3), BarcodeFormat.QR_CODE, 200, 200));
                        cs.drawImage(LosslessFactory.createFromImage(doc, qr), 100, 400, 200, 200);
                    } else {
                        cs.beginText();
                        cs.setFont(PDType1Font.HELVETICA, 14);
                        // The text starts 72 points right of and 700 points above the lower-left
                        // origin. Helvetica is one of the standard 14 fonts, so showText throws
                        // for characters its encoding lacks.
                        cs.newLineAtOffset(72, 700);
                        cs.showText(text);
                        cs.endText();
                    }
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /**
     * The content type follows the name case-sensitively: "a.pdf" gives application/pdf, while
     * "a.PDF" or "a.txt" give text/plain.
     */
    protected static MockMultipartFile file(String part, String name, byte[] content) {
        return new MockMultipartFile(part, name, name.endsWith(".pdf") ? "application/pdf" : "text/plain", content);
    }

    /** v1 upload of a version-controlled document; returns its docId. */
    protected long upload(MockHttpSession session, String name, byte[] content) throws Exception {
        // A body other than a bare number makes parseLong throw NumberFormatException.
        return Long.parseLong(mvc.perform(multipart("/api/uploadFile/true").file(file("file", name, content)).session(session))
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
    }
}
