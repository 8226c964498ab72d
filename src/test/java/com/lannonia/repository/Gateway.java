package com.lannonia.repository;

import app.di.FilterContext;
import app.di.NetworkFilterFactory;

import gateway.GatewayServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Test helper: the gateway stand-in on a free loopback port, and the app's HTTP stack built by NetworkFilter. */
public class Gateway {
    public static GatewayServer start() throws Exception {
        GatewayServer server = new GatewayServer(new File("stubs/backend/data"));
        System.setProperty("lannonia.gateway.alpha", server.url());
        System.setProperty("lannonia.gateway.beta", server.url());
        NetworkFilterFactory.newFilter().process(null, null, new FilterContext(RuntimeEnvironment.getApplication(), null));
        return server;
    }
}
