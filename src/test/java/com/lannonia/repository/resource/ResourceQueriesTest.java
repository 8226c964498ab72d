/*
 * Queries one layout and two pages through the resource repository against a local gateway server
 * answering from its data folder, recording all three runs on one presenter. It checks that the
 * layout's first entry has the requested name. The known page must succeed and the unknown one
 * must end in an error carrying the server's 404.
 */
package com.lannonia.repository.resource;

import static org.junit.Assert.assertEquals;

import com.lannonia.common.usecase.RecordingPresenter;
import com.lannonia.repository.Gateway;
import com.lannonia.repository.resource.datastore.ResourceRepositoryFactoryImpl_Factory;
import com.lannonia.repository.resource.observer.QueryLayoutObserver;
import com.lannonia.repository.resource.observer.QueryPageObserver;
import com.lannonia.repository.resource.params.QueryLayoutParams;
import com.lannonia.repository.resource.params.QueryPageParams;
import com.lannonia.repository.resource.usecase.QueryLayout_Factory;
import com.lannonia.repository.resource.usecase.QueryPage_Factory;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceQueriesTest {
    /**
     * A new server per test instance, stopped in stop().
     */
    private final GatewayServer server = Gateway.start();

    public ResourceQueriesTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pagesAndLayoutsAreQueriedAndDecoded() throws Exception {
        ResourceRepository repository = ResourceDataRepository_Factory.newResourceDataRepository(
                ResourceRepositoryFactoryImpl_Factory.newResourceRepositoryFactoryImpl());
        RecordingPresenter presenter = new RecordingPresenter();

        QueryLayoutParams layout = new QueryLayoutParams();
        layout.mLayoutName = "home_card";
        layout.mPluginName = "home";
        layout.mPluginVersion = 1;
        QueryLayoutObserver layouts = new QueryLayoutObserver(presenter.getDelegate());
        presenter.run(QueryLayout_Factory.newQueryLayout(repository), layouts, layout);

        QueryPageParams page = new QueryPageParams();
        page.mPageId = "home";
        page.mPluginName = "home";
        page.mPluginVersion = 1;
        presenter.run(QueryPage_Factory.newQueryPage(repository), new QueryPageObserver(presenter.getDelegate()), page);
        // The same params object with only the page id changed. The server finds no such page and
        // answers refuse(404, "no page missing for plugin home"), recorded as "error no page
        // missing for plugin home(404)".
        page.mPageId = "missing";
        presenter.run(QueryPage_Factory.newQueryPage(repository), new QueryPageObserver(presenter.getDelegate()), page);

        assertEquals("home_card", layouts.getData().getGenericData(0).getName());
        assertEquals(Arrays.asList("starting", "success", "stopped", "starting", "success", "stopped",
                "starting", "error no page missing for plugin home(404)"), presenter.events);
    }
}
