package com.lannonia.repository;

import app.di.FilterContext;
import app.di.NetworkFilterFactory;

import gateway.GatewayServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Test helper: the gateway stand-in on a free loopback port, and the app's HTTP stack built by NetworkFilter. */
public class Gateway {
    /** The stand-in with both gateway URLs pointed at it; before an app start, the start reads them. */
    public static GatewayServer serve() throws Exception {
        GatewayServer server = new GatewayServer(new File("stubs/backend/data"));
        System.setProperty("lannonia.gateway.alpha", server.url());
        System.setProperty("lannonia.gateway.beta", server.url());
        return server;
    }

    public static GatewayServer start() throws Exception {
        GatewayServer server = serve();
        NetworkFilterFactory.newFilter().process(null, null, new FilterContext(RuntimeEnvironment.getApplication(), null));
        return server;
    }
}
