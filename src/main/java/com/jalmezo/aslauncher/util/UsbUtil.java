/*
 * Checks removable storage in three separate ways: it lists mounted, non-emulated volume paths
 * through StorageManager methods reached by reflection, it tests whether a directory accepts a
 * file write, and it scans attached USB devices for a mass-storage interface. The methods share no
 * state and can be called in any order. The path lookup and the device scan need a Context for
 * system services, while the write test uses only the file system.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UsbUtil {
    /**
     * Default substring filters for volume paths, used when no filters are passed.
     */
    public static final String USB = "usb";
    public static final String SD = "sd";
    public static final String STORAGE = "storage";

    /**
     * Each mounted volume whose path lacks emulated is added once for every filter it matches,
     * ignoring case, so a path matching both usb and storage appears twice. An empty filter
     * matches every path.
     */
    public static List<String> getTheFinalPathOfTheUDisk(Context context, String... arr) {
        List<String> paths = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        Method getVolumePathsMethod;
        try {
            // getVolumePaths and getVolumeState are looked up by name through reflection. If
            // either is missing or throws, the exception is caught and the paths collected so far
            // are returned.
            getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            Object invoke = getVolumePathsMethod.invoke(storageManager);
            final Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
            String[] ss = (String[]) invoke;
            //获取u盘路径的最终方案
            if (arr == null || arr.length == 0) {
                // A null or empty filter list is replaced by the three defaults before the scan.
                arr = new String[]{USB, SD, STORAGE};
            }
            for (String path : ss) {
                Object obj = getVolumeState.invoke(storageManager, path);
                // Volume state must equal the string mounted; volumes in any other state are
                // skipped.
                if (((String) obj).equals("mounted")) {
                    if (!path.contains("emulated")) {
                        //去除 emulated
                        int len = arr.length;
                        for (int i = 0; i < len; i++) {
                            String flag = arr[i];
                            if (TextUtils.isEmpty(flag)) {
                                paths.add(path);
                            } else if (path.toLowerCase().contains(flag.toLowerCase())) {
                                paths.add(path);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }

    /**
     * 判断对应目录的读写权限
     */
    public static boolean checkPathWritable(String rootDir) {
        // An empty root falls back to the primary external storage directory.
        if (TextUtils.isEmpty(rootDir)) {
            rootDir = Environment.getExternalStorageDirectory().toString();
        }
        // The probe file goes into a test subdirectory, which is created if missing and left in
        // place afterwards. If it cannot be created, the path counts as not writable.
        String path = rootDir + File.separator + "test";
        File d = new File(path);
        if (!d.isDirectory()) {
            boolean mkdirs = d.mkdirs();
            if (!mkdirs) {
                return false;
            }
        }
        File f = new File(path, "dbmt.txt");
        try {

            // A probe file left from an earlier run is removed first so that createNewFile can
            // succeed. If that deletion fails, the path counts as not writable.
            if (f.exists()) {
                boolean delete = f.delete();
                if (!delete) {
                    return false;
                }
            }

            boolean newFile = f.createNewFile();
            if (!newFile) {
                return false;
            }
            try (OutputStream outputStream = new FileOutputStream(f)) {
                outputStream.write("abcdefghi!@#$%^".getBytes());
                outputStream.flush();
            }
            Log.d("test", "SDPermission: f's length " + f.length());
            // The result of this final delete is not checked; once the write and flush succeed,
            // the method reports writable.
            boolean delete = f.delete();
            Log.d("test", "SDPermission: it has the permission to write");
            return true;
        } catch (FileNotFoundException fileNotFoundException) {
            Log.d("test", "SDPermission: fileNotFoundException");
            return false;
        } catch (IOException e) {
            Log.d("test", "SDPermission: IOException");
            return false;
        }
    }

    /**
     * true:代表存在U盘
     */
    public static boolean checkIfUDiskExists(Context context) {

        if (context == null) {
            return false;
        }

        //1.拿到UsbManager
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return false;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        //2.循环遍历判断
        //3.判断UsbInterface.getInterfaceClass()是8,代表是U盘
        StringBuilder builder = new StringBuilder();
        // Once any device matches, found stays true, and later devices cannot reset it.
        boolean found = false;
        try {
            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();
                builder.append("DeviceName=" + usbDevice.getDeviceName() + "\n");
                builder.append("DeviceId=" + usbDevice.getDeviceId() + "\n");
                builder.append("VendorId=" + usbDevice.getVendorId() + "\n");
                builder.append("ProductId=" + usbDevice.getProductId() + "\n");
                builder.append("DeviceClass=" + usbDevice.getDeviceClass() + "\n");
                // Only the first interface of devices with class 0 is inspected. A device that
                // exposes mass storage on a later interface, or that declares its class at device
                // level, is not detected.
                if (usbDevice.getDeviceClass() == 0) {
                    //If the device passes into this branch, and the value of Interface.getInterfaceClass() is 8,100% is a U disk
                    //如果该设备传入此分支,并且 Interface.getInterfaceClass()的值为8,则100%为U盘
                    if (usbDevice.getInterfaceCount() > 0) {
                        UsbInterface anInterface = usbDevice.getInterface(0);
                        int interfaceClass = anInterface.getInterfaceClass();
                        builder.append("device Class 为0-------------" + "\n");
                        builder.append("Interface.describeContents()=" + anInterface.describeContents() + "\n");
                        builder.append("Interface.getEndpointCount()=" + anInterface.getEndpointCount() + "\n");
                        builder.append("Interface.getId()=" + anInterface.getId() + "\n");
                        builder.append("Interface.getInterfaceClass()=" + interfaceClass + "\n");
                        if (anInterface.getInterfaceClass() == 7) {
                            builder.append("此设备是打印机" + "\n");
                        } else if (interfaceClass == 8) {
                            builder.append("此设备是U盘" + "\n");
                            found = true;
                        }
                        builder.append("anInterface.getInterfaceProtocol()=" + anInterface.getInterfaceProtocol() + "\n");
                        builder.append("anInterface.getInterfaceSubclass()=" + anInterface.getInterfaceSubclass() + "\n");
                        builder.append("device Class 为0------end-------" + "\n");
                    } else {
                        builder.append("usbDevice.getInterfaceCount=" + usbDevice.getInterfaceCount() + "\n");
                    }
                }
                builder.append("DeviceProtocol=" + usbDevice.getDeviceProtocol() + "\n");
                builder.append("DeviceSubclass=" + usbDevice.getDeviceSubclass() + "\n");
                builder.append("+++++++++++++++++++++++++++" + "\n");
                builder.append("                           " + "\n");
                // The builder is never cleared, so each log call prints the details of every
                // device seen so far, not just the current one.
                Log.i("xqy", builder.toString());
            }
        } catch (Exception e) {
            // An exception during the scan ends the loop but keeps the result gathered up to that
            // point.
            e.printStackTrace();
        }
        return found;
    }

}
