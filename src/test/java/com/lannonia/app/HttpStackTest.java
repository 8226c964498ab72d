/*
 * Runs the app's HTTP stack against two GatewayServers that serve the same data directory; their
 * URLs are passed to the app through system properties before any test starts. The test stores a
 * token and a location through the host binders and fetches the manifest through
 * CloudResourceRepository. It then reads the headers that the second server received and the IP
 * address the environment learned from the exchange.
 */
package com.lannonia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannonia.host.HostBinderUtils;
import com.lannonia.host.IEnvironment;
import com.lannonia.host.IToken;
import com.lannonia.host.TokenEntity;
import com.lannonia.repository.resource.datastore.CloudResourceRepository;
import com.lannonia.repository.resource.params.GetManifestParams;
import com.qihoo360.replugin.RePlugin;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;
import com.sun.net.httpserver.Headers;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** The HTTP stack that the app's start sets up (NetworkFilter), against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
    private static GatewayServer alpha;
    private static GatewayServer beta;

    @BeforeClass
    public static void startGateways() throws IOException {
        // Both servers serve the same data, so only lastPath and lastHeaders show which one a
        // request reached.
        alpha = new GatewayServer(new File("stubs/backend/data"));
        beta = new GatewayServer(new File("stubs/backend/data"));
        // Set in @BeforeClass, before Robolectric starts the app for each test, so each start
        // reads these URLs.
        System.setProperty("lannonia.gateway.alpha", alpha.url());
        System.setProperty("lannonia.gateway.beta", beta.url());
    }

    @AfterClass
    public static void stopGateways() {
        // Cleared so that later test classes never pick up URLs of stopped servers.
        System.clearProperty("lannonia.gateway.alpha");
        System.clearProperty("lannonia.gateway.beta");
        alpha.stop();
        beta.stop();
    }

    @After
    public void stopApp() {
        AppStartTest.stopApp();
    }

    @Test
    public void serviceProxyCarriesTheHeadersToTheDomainUrlAndTheIpComesBack() throws Exception {
        IToken token = IToken.Stub.asInterface(RePlugin.getGlobalBinder(HostBinderUtils.getTokenBinderName()));
        // Long.MAX_VALUE expiry times mean the token never counts as expired during the test.
        token.updateTokenEntity(new TokenEntity("token-22", Long.MAX_VALUE, "refresh-22", Long.MAX_VALUE, new byte[0]));
        IEnvironment environment = IEnvironment.Stub.asInterface(RePlugin.getGlobalBinder(HostBinderUtils.getEnvironmentBinderName()));
        environment.updateLocation(113.25, 23.125);

        // blockingFirst waits on this thread for the first emitted result.
        CommonProtocol.Result result = new CloudResourceRepository().getManifest(new GetManifestParams()).blockingFirst();

        assertEquals(0, result.getCode());
        assertTrue(ResourceProtocol.Difference.parseFrom(result.getData()).containsPlugin("home"));
        // Domain-Name: lannonia sent it to the second URL.
        assertNull(alpha.lastPath);
        // Headers as the second server received them with the request.
        Headers headers = beta.lastHeaders;
        assertEquals("token-22", headers.getFirst("Authentication"));
        assertEquals("113.25", headers.getFirst("Longitude"));
        assertEquals("23.125", headers.getFirst("Latitude"));
        // Only requires the location permission to appear in the list followed by a comma.
        assertTrue(headers.getFirst("Permissions").contains("ACCESS_FINE_LOCATION,"));
        // The loopback address on which the server was reached is reported back as the
        // environment's IP.
        assertEquals("127.0.0.1", environment.getIpAddress());
    }
}
