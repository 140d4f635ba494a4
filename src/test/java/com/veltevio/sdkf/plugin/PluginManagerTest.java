/*
 * Robolectric tests of PluginManager. The manager has to be set up by init before use, and
 * loadPlugin turns a plugin apk into a PluginInfo. Each test builds that apk as a zip in a
 * temporary folder, with the plugin's JSON description under PluginConstants.INFO_FILE_NAME. The
 * tests then check the parsed version and dex order, the files extracted to PluginConfig.DEX_DIR
 * and LIB_DIR, the shared context and assets, and the toasts shown along the way.
 */
package com.veltevio.sdkf.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Build;

import com.galrara.yzgj.cloudgame.Singletons;
import com.veltevio.sdkf.config.PluginConfig;
import com.veltevio.sdkf.model.DexInfo;
import com.veltevio.sdkf.model.PluginInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so no PluginManager left by an earlier test survives; the first
        // test expects getInstance to throw before init.
        Singletons.reset();
    }

    /** A plugin apk of name/content pairs. */
    private File plugin(String... entries) throws Exception {
        // The name is fixed, and TemporaryFolder.newFile fails when the file already exists, so a
        // test may call this only once; the second test relies on this name to reach the same
        // file.
        File apk = tmp.newFile("gp_plugin.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Arguments come in name, content pairs, so plugin("a.dex", "x", "b.dex", "y") writes
            // two entries; an odd count throws at entries[i + 1].
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes("UTF-8"));
            }
        }
        return apk;
    }

    @Test
    public void getInstanceNeedsInitAndInitHappensOnce() {
        try {
            PluginManager.getInstance();
            fail();
        } catch (IllegalStateException expected) {
        }
        PluginManager.init(app);
        PluginManager first = PluginManager.getInstance();
        // A second init keeps the first instance rather than replacing it.
        PluginManager.init(app);
        assertSame(first, PluginManager.getInstance());
    }

    @Test
    public void loadPluginReadsExtractsAndTriesEachDex() throws Exception {
        PluginManager.init(app);
        String info = "{\"version\":\"2.4\",\"dex\":["
                + "{\"name\":\"base.dex\",\"dummy_class\":\"gp.Base\",\"new_instance\":false,\"priority\":1},"
                + "{\"name\":\"pay.dex\",\"dummy_class\":\"gp.Pay\",\"new_instance\":true,\"priority\":5,"
                + "\"include_interface\":[\"gp.IPay\"]}]}";
        // The library sits under the first ABI the runtime lists, which is where the test expects
        // extraction to find it for LIB_DIR; the dex bodies are single letters, not valid dex
        // files.
        File apk = plugin(PluginConstants.INFO_FILE_NAME, info, "base.dex", "b", "pay.dex", "p",
                "lib/" + Build.SUPPORTED_ABIS[0] + "/libgame.so", "so");
        PluginManager manager = PluginManager.getInstance();

        PluginInfo loaded = manager.loadPlugin(apk);

        assertEquals("gp_plugin.apk", loaded.getName());
        assertEquals(apk.getAbsolutePath(), loaded.getPath());
        assertEquals("2.4", loaded.getVersion());
        List<DexInfo> dexes = loaded.getDexInfos();
        // pay.dex comes first although the JSON lists it second, because its priority is 5 against
        // 1 for base.dex.
        assertEquals("pay.dex", dexes.get(0).getName());
        assertEquals(PluginConfig.DEX_DIR + File.separator + "pay.dex", dexes.get(0).getPath());
        assertEquals(Set.of("gp.IPay"), dexes.get(0).getInterfaces());
        assertEquals("base.dex", dexes.get(1).getName());
        assertTrue(new File(PluginConfig.DEX_DIR, "base.dex").exists());
        assertTrue(new File(PluginConfig.LIB_DIR, "libgame.so").exists());
        assertNotNull(loaded.getResources());
        assertSame(manager.getPluginContext(), loaded.getApplication().getBaseContext());
        assertSame(loaded.getAssets(), manager.getPluginContext().getAssets());
        assertTrue(ShadowToast.showedToast("请确保assets中的资源已经全部拷贝到工程目录下"));
        // Neither dex can be loaded, so each gets a failure toast in priority order, and base.dex,
        // last in the list, shows the latest one.
        assertTrue(ShadowToast.showedToast("Dex:pay.dex初始化失败，功能使用可能不正常"));
        assertEquals("Dex:base.dex初始化失败，功能使用可能不正常", ShadowToast.getTextOfLatestToast());
        // pay.dex declared gp.IPay but failed to load, so the interface is not registered, yet the
        // manager still reports itself initialized.
        assertFalse(manager.hasInterface("gp.IPay"));
        assertTrue(manager.isInitialized());
    }

    @Test
    public void pluginWithoutInfoHasNoDexesAndAMissingDexStopsExtraction() throws Exception {
        PluginManager.init(app);
        PluginManager manager = PluginManager.getInstance();
        // An apk with no info entry yields a PluginInfo with no dexes rather than an error.
        assertTrue(manager.loadPlugin(plugin("readme.txt", "x")).getDexInfos().isEmpty());

        PluginInfo info = new PluginInfo();
        // Points at the apk just built, which holds only readme.txt, so gone.dex is not found and
        // extraction returns false.
        info.setPath(tmp.getRoot() + "/gp_plugin.apk");
        DexInfo missing = new DexInfo();
        missing.setName("gone.dex");
        info.addDexInfo(missing);
        assertFalse(manager.extractDexes(info));
    }
}
