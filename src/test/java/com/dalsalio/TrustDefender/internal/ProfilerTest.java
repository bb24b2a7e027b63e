/*
 * Exercises Profiler.profile and XmlConfigParser with XML configurations written inline. A fresh
 * ProfilingServer opens before each test and closes after it, so its post count starts at zero for
 * every test. profile posts to the endpoint in the config's w element under the given session id,
 * and the server keeps what each session sent. The tests cover what the profile holds, retries
 * against forced failures, a config without an endpoint, and how the parser reads scalar values,
 * list sections, repeated entries and a document that breaks partway through.
 */
package com.dalsalio.TrustDefender.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkmisc.ProfilingServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfilerTest {
    /**
     * The Robolectric application; its shadow lets a test grant permissions before profiling.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ProfilingServer server;

    @Before
    public void setUp() throws IOException {
        server = new ProfilingServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static InputStream xml(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theConfiguredEndpointGetsTheDeviceProfile() throws Exception {
        // Only CAMERA is granted. The config asks about it by its short name and about
        // READ_CONTACTS by its full name, yet "granted" holds the full CAMERA name alone, so the
        // short form is matched and the ungranted permission is left out.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        int status = Profiler.profile(app, xml("<config><w>" + server.url() + "</w><N>shop</N>"
                + "<PX><P>CAMERA</P><P>android.permission.READ_CONTACTS</P></PX></config>"), "s-1");
        assertEquals(200, status);
        Map<String, String> profile = server.profileOf("s-1");
        assertEquals("shop", profile.get("node"));
        assertEquals("android.permission.CAMERA", profile.get("granted"));
        assertTrue(Integer.parseInt(profile.get("screen_width")) > 0);
    }

    @Test
    public void aFailedSendIsRetriedUpToTheConfiguredCount() throws Exception {
        // The last test reads Q back as maxRetries. With one retry, a single forced failure is
        // recovered by the second post, while two failures use it up.
        String config = "<config><w>" + server.url() + "</w><Q>1</Q><D>5</D></config>";
        server.failNext(1);
        assertEquals(200, Profiler.profile(app, xml(config), "s-2"));
        // Two posts: the failed one plus the single retry.
        assertEquals(2, server.posts());
        server.failNext(2);
        // Once retries are used up, profile returns the last status it got rather than throwing.
        assertEquals(503, Profiler.profile(app, xml(config), "s-3"));
    }

    @Test
    public void aConfigurationWithoutEndpointSendsNothing() {
        // Without a w element there is no endpoint, so profile throws IOException, and the zero
        // count shows no post was made first.
        assertThrows(IOException.class, () -> Profiler.profile(app, xml("<config><N>shop</N></config>"), "s-4"));
        assertEquals(0, server.posts());
    }

    @Test
    public void sectionsAndScalarsAreRead() throws Exception {
        XmlConfigParser parser = new XmlConfigParser();
        // Newlines between elements must be skipped, and each section's children gather into their
        // own field.
        parser.parse(xml("<c><O>30</O>\n<PS><P>a</P><P>b</P></PS><MW><H>h1</H><H>h1</H><H>h2</H></MW>"
                + "<EM><M>hi</M></EM><SN>s</SN>\n</c>"));
        assertEquals(30, parser.pollInterval);
        assertEquals(Arrays.asList("a", "b"), parser.permissions);
        // hosts is compared as a set, so the repeated h1 counts once, while permissions and
        // messages keep their order as lists.
        assertEquals(new HashSet<>(Arrays.asList("h1", "h2")), parser.hosts);
        assertEquals(Arrays.asList("hi"), parser.messages);
        assertEquals("s", parser.shortName);
    }

    @Test
    public void aMalformedDocumentKeepsWhatWasReadBeforeTheFault() throws Exception {
        XmlConfigParser parser = new XmlConfigParser();
        // The document ends inside an unclosed tag; parse must return normally and keep the values
        // read before that point.
        parser.parse(xml("<c><w>http://127.0.0.1/p</w><Q>3</Q><broken"));
        assertEquals("http://127.0.0.1/p", parser.endpointUrl);
        assertEquals(3, parser.maxRetries);
    }
}
