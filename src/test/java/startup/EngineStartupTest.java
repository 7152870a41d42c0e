/*
 * Exercises the engine's start-up. Each Application.onCreate raises the stored launch count.
 * AppStartupChecker.requestData fetches the master config from the engine server, caches its raw
 * text in DataHubPreference and applies it to Slave's static fields; it falls back to the cached
 * text and then to the bundled config. The work finishes asynchronously, so tests poll with
 * waitFor until a Slave field shows the expected value.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.EngineServer;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;
import engine.server.LocalEngineServer;

/** The engine's start-up: launch count, master config from its server (never a purchase) or else the bundled one. */
@RunWith(RobolectricTestRunner.class)
public class EngineStartupTest {
    private LocalEngineServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
        // Slave's fields are static and outlive a test. Without this reset, a later test's waitFor
        // could find a value left by an earlier test and return before its own config is applied.
        Slave.ABOUTDETAIL_TERM_AND_COND = "";
        Slave.LAUNCH_REPEAT_FULL_ADS = "";
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds. Each round sleeps 25 ms of real time so background work can
        // proceed, then runs 25 ms of main-looper tasks, giving about 5 s in all. On timeout it
        // returns quietly and the test's assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    @Test
    public void theAppCountsItsLaunches() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric already ran onCreate once before the test, giving 1; the second call gives
        // 2.
        assertEquals("1", new DataHubPreference(app).getAppLaunchCount());
        app.onCreate();
        assertEquals("2", new DataHubPreference(app).getAppLaunchCount());
    }

    @Test
    public void masterConfigComesFromTheEngineServerAndIsCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File json = File.createTempFile("engine_server", ".json");
        json.deleteOnExit();
        // The file maps each request path to its answer body. The master config sets IS_PRO to
        // true, which hasPurchased below must still ignore.
        Files.write(json.toPath(), ("{\"/version\":{},\"/cross_promotion\":{},\"/master\":{"
                + "\"ABOUTDETAIL_TERM_AND_COND\":\"https://terms.example/from-server\",\"LAUNCH_REPEAT_FULL_ADS\":\"4\",\"IS_PRO\":true}}")
                .getBytes(StandardCharsets.UTF_8));
        server = new LocalEngineServer(json);
        // start(0) binds a free port and returns the base URL that the engine is pointed at.
        EngineServer.setBaseUrl(app, server.start(0));

        new AppStartupChecker(app).requestData(false, null);
        // LAUNCH_REPEAT_FULL_ADS is 4 only in the server's master config, so this waits until that
        // config has been applied.
        waitFor(() -> "4".equals(Slave.LAUNCH_REPEAT_FULL_ADS));

        assertEquals("https://terms.example/from-server", Slave.ABOUTDETAIL_TERM_AND_COND);
        assertFalse("no config grants a purchase", Slave.hasPurchased(app));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/version")));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/master")));
        assertTrue(new DataHubPreference(app).getAdsResponse().contains("from-server"));
    }

    @Test
    public void withoutAServerTheCachedConfigIsUsedAndOnceClearedTheBundledOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataHubPreference cache = new DataHubPreference(app);
        // No server is started here, so requestData has to fall back on this cached response.
        cache.setAdsResponse("{\"ABOUTDETAIL_TERM_AND_COND\":\"https://terms.example/cached\"}");
        new AppStartupChecker(app).requestData(false, null);
        waitFor(() -> "https://terms.example/cached".equals(Slave.ABOUTDETAIL_TERM_AND_COND));
        assertEquals("https://terms.example/cached", Slave.ABOUTDETAIL_TERM_AND_COND);

        // KEY_NA marks the cache as empty. That leaves only the bundled config, whose terms URL is
        // checked below.
        cache.setAdsResponse(DataHubConstant.KEY_NA);
        new AppStartupChecker(app).requestData(false, null);
        waitFor(() -> !"https://terms.example/cached".equals(Slave.ABOUTDETAIL_TERM_AND_COND));
        assertEquals("https://example.com/teleprompter/terms", Slave.ABOUTDETAIL_TERM_AND_COND);
    }

    @Test
    public void whenTheCrossPromotionRequestFailsItsCachedBannerIsNotTakenForTheMasterConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataHubPreference cache = new DataHubPreference(app);
        // The two cached strings set different Slave fields, so the wait below shows that each one
        // was applied in its own role.
        String master = "{\"ABOUTDETAIL_TERM_AND_COND\":\"https://terms.example/cached\"}";
        String banner = "{\"LAUNCH_REPEAT_FULL_ADS\":\"3\"}";
        cache.setAdsResponse(master);
        cache.setDataHubCrossPromotionalBanner(banner);
        // the server answers the version request, then fails the master and cross-promotion ones
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // Answers 200 for /version and 500 for every other path, each with the same 2-byte
            // body {}, whose length matches the declared one.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/version") ? 200 : 500, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        failing.start();
        try {
            EngineServer.setBaseUrl(app, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            new AppStartupChecker(app).requestData(false, null);
            waitFor(() -> "3".equals(Slave.LAUNCH_REPEAT_FULL_ADS) && "https://terms.example/cached".equals(Slave.ABOUTDETAIL_TERM_AND_COND));
        } finally {
            // Stopped in finally so the port is freed even when requestData or waitFor throws.
            failing.stop(0);
        }
        // Neither failed request overwrote a cache, and the banner text did not end up in the
        // master's slot.
        assertEquals(master, cache.getAdsResponse());
        assertEquals(banner, cache.getDataHubCrossPromotionalBanner());
    }

    @Test
    public void theInstallReferrerIsReadOnceFromThePlayStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Play Store's referrer service is a device app: here a local binder answers it.
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // The package, its service and the bind action's intent filter are all registered so that
        // the bind request resolves to the binder below.
        PackageInfo vending = new PackageInfo();
        vending.packageName = store.getPackageName();
        vending.versionCode = 83_000_000;
        shadowOf(app.getPackageManager()).installPackage(vending);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        int[] asked = {0};
        shadowOf(app).setComponentNameAndServiceForBindService(store, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                asked[0]++;
                Bundle answer = new Bundle();
                // The referrer echoes the package name the caller sends, so the assertion below
                // also shows which package asked.
                answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
                return answer;
            }
        });

        new AppStartupChecker(app).requestData(false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A second start-up must not ask again. asked stays at 1, and the referrer and the
        // registered flag remain stored.
        new AppStartupChecker(app).requestData(false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("utm_source=" + app.getPackageName(), new GCMPreferences(app).getreferrerId());
        assertTrue(new GCMPreferences(app).getReferalRegister());
        assertEquals(1, asked[0]);
    }
}
