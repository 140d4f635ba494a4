/*
 * Loads an extra dex into the app's class loader by reflection: a DexClassLoader builds the dex's
 * element array, that array is placed ahead of the app's own, and dummyClass is loaded to confirm.
 * Lookups go through the elements in order, so classes in the dex win over app classes of the same
 * name.
 */
package com.veltevio.sdkf.dex;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

public class DexInjector {

    /**
     * Puts the dex's elements in front of the app class loader's and tells whether dummyClass then
     * loads. False on a class loader without a pathList, as on the JVM.
     */
    public static boolean inject(String dexPath, String odexDir, String libDir, String dummyClass) {
        ClassLoader appLoader = DexInjector.class.getClassLoader();
        try {
            Object appPathList = field(appLoader, "pathList").get(appLoader);
            // Only used to get the platform to build the dex's elements, writing optimized output
            // to odexDir.
            DexClassLoader dexLoader = new DexClassLoader(dexPath, odexDir, libDir, appLoader);
            Object dexPathList = field(dexLoader, "pathList").get(dexLoader);
            Field elementsField = field(appPathList, "dexElements");
            Object appElements = elementsField.get(appPathList);
            Object dexElements = elementsField.get(dexPathList);
            int dexCount = Array.getLength(dexElements);
            int appCount = Array.getLength(appElements);
            // Same element type as the app array; e.g. 2 dex and 3 app elements give length 5,
            // with dex ones at 0 and 1 and app ones at 2 to 4.
            Object merged = Array.newInstance(appElements.getClass().getComponentType(), dexCount + appCount);
            System.arraycopy(dexElements, 0, merged, 0, dexCount);
            System.arraycopy(appElements, 0, merged, dexCount, appCount);
            elementsField.set(appPathList, merged);
            // A failure here is printed and returns false after the merged array is already in
            // place.
            appLoader.loadClass(dummyClass);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // Climbs superclasses because pathList is declared on BaseDexClassLoader, not on the
        // loader's own class.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
