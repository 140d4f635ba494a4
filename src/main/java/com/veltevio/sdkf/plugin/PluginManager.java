/*
 * Loads one plugin APK into the host process and exposes the API objects it provides. init creates
 * the singleton, and getInstance throws until it has run. loadPlugin drives the whole sequence: it
 * reads the plugin's descriptor JSON into a PluginInfo, installs the plugin and builds
 * AssetManager and Resources over the APK. It then extracts dex files and native libraries,
 * creates an Application whose base context is a PluginContext, and injects each dex in sorted
 * order, instantiating its API class where asked. hasInterface and getApiByInterface answer
 * lookups against the loaded dex list, and isInitialized becomes true once loading has finished.
 */
package com.veltevio.sdkf.plugin;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.api.ApiLookup;
import com.veltevio.sdkf.api.ApiLookupImpl;
import com.veltevio.sdkf.base.Logger;
import com.veltevio.sdkf.base.PluginInstaller;
import com.veltevio.sdkf.cache.DexCache;
import com.veltevio.sdkf.cache.DexCacheFactory;
import com.veltevio.sdkf.cleaner.ClassCacheCleaner;
import com.veltevio.sdkf.config.PluginConfig;
import com.veltevio.sdkf.dex.ApkExtractor;
import com.veltevio.sdkf.dex.DexInjector;
import com.veltevio.sdkf.dex.DexOptimizer;
import com.veltevio.sdkf.dex.NativeLibLoader;
import com.veltevio.sdkf.dex.OptimizedDexWriter;
import com.veltevio.sdkf.env.PluginEnv;
import com.veltevio.sdkf.model.DexInfo;
import com.veltevio.sdkf.model.PluginContext;
import com.veltevio.sdkf.model.PluginInfo;
import com.veltevio.sdkf.module.ModuleRegistry;
import com.veltevio.sdkf.util.AppContextHolder;
import com.veltevio.sdkf.util.FileUtils;
import com.veltevio.sdkf.util.LogUtils;
import com.veltevio.sdkf.util.ToastHelper;
import com.veltevio.sdkf.util.ZipUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件管理类
 * 包括获取插件实例、加载插件、获取插件Context和资源、获取DexCache、注册实例类
 */
public class PluginManager implements FileFilter {

    private static PluginManager sInstance;

    /**
     * Set only at the end of finishLoad, after every dex has been tried, whether or not each
     * injection succeeded.
     */
    private boolean mInitialized = false;

    private Context mContext;

    /**
     * Holds the plugin from the latest loadPlugin call; each call replaces it, and the lookup
     * methods see only this one.
     */
    private PluginInfo mPluginInfo;

    private ApiLookup mApiLookup;

    private DexCache mDexCache;

    /**
     * Wraps the host application context for the loaded plugin. It becomes the plugin
     * Application's base context and the constructor argument for API classes, so it must be
     * assigned before replaceBaseContext and loadDexes run.
     */
    private PluginContext mPluginContext;

    /**
     * Reachable only through init, which also initializes PluginEnv with the same host context.
     */
    private PluginManager(Context hostContext) {
        mApiLookup = new ApiLookupImpl();
        mDexCache = DexCacheFactory.create();
        mContext = hostContext;
        PluginEnv.init(hostContext);
    }

    public static PluginManager getInstance() {
        checkInitialized();
        return sInstance;
    }

    /**
     * Throws IllegalStateException until init has been called.
     */
    private static void checkInitialized() {
        if (sInstance == null) {
            throw new IllegalStateException("Please init the PluginManager first!");
        }
    }

    /**
     * A second call only logs and keeps the context passed on the first call.
     */
    public static void init(Context context) {
        if (sInstance != null) {
            Logger.log("PluginManager have been initialized, YOU needn't initialize it again!");
            return;
        }
        Logger.log("init PluginManager...");
        sInstance = new PluginManager(context);
    }

    public PluginInfo getPluginInfo() {
        return mPluginInfo;
    }

    public PluginInfo loadPlugin(File plugin) {
        PluginInfo pluginInfo = new PluginInfo();
        // Stored before any reading so that finishLoad and the lookup methods work on this plugin
        // even when later steps fail.
        mPluginInfo = pluginInfo;
        pluginInfo.setName(plugin.getName());
        // Read and parse errors here are only logged, and loading carries on with whatever dex
        // entries were added.
        readPluginInfo(plugin.getAbsolutePath(), pluginInfo);
        // Only shows a toast when the host assets lack gp_sdk_plugin.apk; loading continues either
        // way.
        checkAssets();
        pluginInfo.setPath(plugin.getAbsolutePath());
        // Install and cache-clean failures are printed and do not stop loading.
        try {
            PluginInstaller.install(mContext, plugin.getAbsolutePath(), pluginInfo);
            ClassCacheCleaner.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The AssetManager is created reflectively and pointed at the plugin APK through its
            // hidden addAssetPath method.
            AssetManager assetManager = AssetManager.class.newInstance();
            assetManager.getClass()
                    .getMethod("addAssetPath", String.class)
                    .invoke(assetManager, plugin.getAbsolutePath());
            pluginInfo.setAssets(assetManager);

            Resources superRes = mContext.getResources();
            // The plugin Resources reuse the host's display metrics and configuration, so values
            // resolve against the same screen and locale.
            Resources pluginRes = new Resources(assetManager,
                    superRes.getDisplayMetrics(), superRes.getConfiguration());
            pluginInfo.setResources(pluginRes);
        } catch (Exception e) {
            // Unlike the other steps, a failure here stops loading with a RuntimeException that
            // names the plugin.
            throw new RuntimeException("Unable to create Resources&Assets for "
                    + pluginInfo.getName()
                    + " : "
                    + e.getMessage());
        }
        // Dex files must be on disk in DEX_DIR before loadDexes injects them from there.
        extractDexes(pluginInfo);
        mPluginContext = new PluginContext(mContext.getApplicationContext(), pluginInfo);

        // 创建插件的Application，并把它的base context换成插件Context
        try {

            // The framework Application class itself is instantiated, not a plugin-defined
            // subclass.
            final ClassLoader loader = pluginInfo.getClass().getClassLoader();
            Application application = (Application) loader
                    .loadClass(Application.class.getCanonicalName())
                    .newInstance();

            // Replacing mBase routes the Application's Context calls to mPluginContext, which is
            // why mPluginContext is assigned just above.
            replaceBaseContext(pluginInfo, application);
            pluginInfo.setApplication(application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadDexes(pluginInfo);
        Logger.log("Build pluginInfo => " + pluginInfo);
        return pluginInfo;
    }

    /**
     * Writes mPluginContext into the private mBase field declared on ContextWrapper. Any
     * reflection failure is printed, and the Application keeps the base it had.
     */
    private void replaceBaseContext(PluginInfo pluginInfo, Application context) {
        try {
            final String FIELD_BASE = "mBase";
            Field f = ContextWrapper.class.getDeclaredField(FIELD_BASE);
            f.setAccessible(true);
            f.set(context, mPluginContext);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Accepts regular files whose name ends in .apk: a file plugin.apk passes, while a directory
     * named x.apk or a file plugin.zip does not.
     */
    @Override
    public boolean accept(File pathname) {
        return !pathname.isDirectory() && pathname.getName().endsWith(".apk");
    }


    public DexCache getDexCache() {
        return mDexCache;
    }

    public PluginContext getPluginContext() {
        return mPluginContext;
    }

    /**
     * Extracts the descriptor entry named PluginConstants.INFO_FILE_NAME from the plugin zip into
     * TEMP_DIR and reads it as UTF-8. The expected shape is
     * {"version":..,"dex":[{"name","dummy_class","new_instance","priority", optional
     * "include_interface":[..]}]}. Each entry becomes a DexInfo whose path is DEX_DIR plus its
     * name.
     */
    private void readPluginInfo(String plugFilePath, final PluginInfo pluginInfo) {
        LogUtils.log("PluginManager", "readInfoFromPlugin");
        String content = null;
        try {
            String tempFileOutputDir = PluginConfig.TEMP_DIR;
            File plugFile = new File(plugFilePath);
            if (ZipUtils.extract(plugFile, tempFileOutputDir + File.separator, PluginConstants.INFO_FILE_NAME, false).success) {
                content = FileUtils.readFile(tempFileOutputDir + File.separator + PluginConstants.INFO_FILE_NAME, "utf-8").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (content != null) {
            try {
                JSONObject root = new JSONObject(content);
                pluginInfo.setVersion(root.getString("version"));
                LogUtils.log("PluginManager", "readInfoFromPlugin mVersion " + pluginInfo.getVersion());
                JSONArray dexArr = root.getJSONArray("dex");
                for (int i = 0; i < dexArr.length(); i++) {
                    JSONObject obj = (JSONObject) dexArr.get(i);
                    DexInfo dexInfo = new DexInfo();
                    dexInfo.setName(obj.getString("name"));
                    dexInfo.setPath(PluginConfig.DEX_DIR + File.separator + dexInfo.getName());
                    dexInfo.setDummyClass(obj.getString("dummy_class"));
                    dexInfo.setNewInstance(obj.getBoolean("new_instance"));
                    dexInfo.setPriority(obj.getInt("priority"));
                    // Without include_interface the set stays empty, so that dex never matches an
                    // interface lookup.
                    HashSet<String> interfaces = new HashSet<>();
                    if (obj.has("include_interface")) {
                        JSONArray interfaceJsonArray = obj.getJSONArray("include_interface");
                        for (int j = 0; j < interfaceJsonArray.length(); j++) {
                            interfaces.add(interfaceJsonArray.getString(j));
                        }
                    }
                    dexInfo.setInterfaces(interfaces);
                    pluginInfo.addDexInfo(dexInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.log("PluginManager", e.getMessage());
            }
        }
    }

    private void checkAssets() {
        Context application = AppContextHolder.get();
        AssetManager assetManager = application.getAssets();
        try {
            // Only checks that the asset can be opened, closing it straight away.
            assetManager.open("gp_sdk_plugin.apk").close();
        } catch (IOException e) {
            ToastHelper.show("请确保assets中的资源已经全部拷贝到工程目录下");
        }
    }

    private void loadDexes(PluginInfo pluginInfo) {
        LogUtils.log("PluginManager", "开始加载Dex");
        try {
            File file = new File(pluginInfo.getPath());
            // An optimization failure is printed, and injection still goes ahead.
            DexOptimizer.getInstance().optimize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DexInfo itself serves as the Comparator, and the sorted order is both the injection
        // order and the lookup order.
        Collections.sort(pluginInfo.getDexInfos(), new DexInfo());
        ArrayList<DexInfo> dexInfos = pluginInfo.getDexInfos();
        for (int i = 0; i < dexInfos.size(); i++) {
            LogUtils.log("PluginManager", "开始加载Dex : " + dexInfos.get(i).getName());
            // ModuleRegistry loads after each successful injection, so three good dexes trigger it
            // three times; a failed dex is only logged and skipped.
            if (injectDex(dexInfos.get(i))) {
                onDexLoaded();
            } else {
                LogUtils.log("PluginManager", "加载Dex:" + dexInfos.get(i).getName() + "失败");
            }
        }
        // Runs even when every injection failed.
        finishLoad();
    }

    /**
     * 完成加载
     */
    private void finishLoad() {
        try {
            File pluginFile = new File(mPluginInfo.getPath());
            // Writes the optimized dex output and loads native libraries for the plugin file.
            // Errors are printed, and mInitialized is set regardless.
            OptimizedDexWriter.write(
                    PluginManager.getInstance().getPluginContext(), pluginFile);
            NativeLibLoader.load(PluginManager.getInstance().getPluginContext(),
                    pluginFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mInitialized = true;
    }

    private void onDexLoaded() {
        ModuleRegistry.getInstance().load();
    }


    /**
     * 注入Dex
     *
     * @param dexInfo dex信息
     */
    private boolean injectDex(DexInfo dexInfo) {
        LogUtils.log("PluginManager", "load sdk dex:" + dexInfo.getName());
        boolean classExist;
        boolean result = false;
        try {
            // Whether the dummy class already resolves only selects the log message below;
            // injection proceeds in both cases.
            Class<?> kls = Class.forName(dexInfo.getDummyClass());
            classExist = kls != null;
        } catch (Exception e) {
            classExist = false;
        }

        try {
            if (classExist) {
                LogUtils.log("PluginManager", "dex has been injected, skipped");
            } else {
                LogUtils.log("PluginManager", "dex not injected, continue");
            }
            long start = System.currentTimeMillis();
            // The dummy class is also handed to DexInjector to judge whether injection succeeded.
            boolean success = DexInjector.inject(
                    dexInfo.getPath(), // DEX包路径
                    PluginConfig.OUT_DEX_DIR, // ODEX输出路径
                    PluginConfig.LIB_DIR, // SO库所在路径
                    dexInfo.getDummyClass() // 用于判断是否成功的类
            );
            long cost = System.currentTimeMillis() - start;
            LogUtils.log("PluginManager", "inject dex result : " + success + ", cost " + cost);
            if (success) {
                // For new_instance entries the dummy class needs a public constructor taking a
                // Context and must implement IGPApi. Any exception here leaves result false, so
                // the dex counts as failed even though it was injected.
                if (dexInfo.isNewInstance()) {
                    Class<?> cls = Class.forName(dexInfo.getDummyClass());
                    Constructor<?> constructor = cls.getConstructor(Context.class);
                    dexInfo.setApi((IGPApi) constructor.newInstance(PluginManager.getInstance().getPluginContext()));
                }
                result = true;
            }
        } catch (Exception e) {
            LogUtils.log("PluginManager", " inject dex fail");
            e.printStackTrace();
        }
        // The user is told that this dex failed, naming it, whatever the cause.
        if (!result) {
            ToastHelper.show("Dex:" + dexInfo.getName() + "初始化失败，功能使用可能不正常");
        }
        return result;
    }

    /**
     * 查看是否有某接口的实现
     *
     * @param interfaceClzName 接口类名
     * @return 如果有则为true，否则为false
     */
    public boolean hasInterface(String interfaceClzName) {
        if (mPluginInfo == null || mPluginInfo.getDexInfos() == null) {
            return false;
        }
        for (DexInfo dexInfo : mPluginInfo.getDexInfos()) {
            if (dexInfo.getApi() != null && dexInfo.getInterfaces().contains(interfaceClzName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the API of the first dex, in sorted order, that lists the interface, even when that
     * API is null; later matches are not consulted.
     */
    public IGPApi getApiByInterface(String interfaceClzName) {
        if (mPluginInfo == null || mPluginInfo.getDexInfos() == null) {
            return null;
        }
        for (DexInfo dexInfo : mPluginInfo.getDexInfos()) {
            if (dexInfo.getInterfaces().contains(interfaceClzName)) {
                return dexInfo.getApi();
            }
        }
        return null;
    }


    /**
     * Clears DEX_DIR so no dex files from an earlier load remain, then makes sure the dex, output
     * and library directories exist. Each named dex is extracted from the plugin zip, and the
     * first failed extraction returns false before native libraries are extracted to LIB_DIR.
     */
    public boolean extractDexes(PluginInfo pluginInfo) {
        FileUtils.deleteDir(PluginConfig.DEX_DIR);
        PluginConfig.ensureDir(PluginConfig.DEX_DIR);
        PluginConfig.ensureDir(PluginConfig.OUT_DEX_DIR);
        PluginConfig.ensureDir(PluginConfig.LIB_DIR);
        for (int i = 0; i < pluginInfo.getDexInfos().size(); i++) {
            File plugFile = new File(pluginInfo.getPath());
            if (!ZipUtils.extract(plugFile, PluginConfig.DEX_DIR + File.separator,
                    pluginInfo.getDexInfos().get(i).getName(), false).success) {
                return false;
            }
        }
        ApkExtractor.getInstance().extract(AppContextHolder.get(),
                pluginInfo.getPath(), PluginConfig.LIB_DIR);
        return true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

}
