/*
 * Wraps the Play asset pack manager to fetch one on-demand asset pack and find where it is
 * installed on the device. A lazily created shared instance holds a single AssetPackManager.
 * downloadPack and isPackAvailable both ask getPackPath whether the pack has a location, and
 * downloadPack only registers the listener and requests a fetch when it has none. fetchPackStates
 * queries the pack's state asynchronously and hands the completed task to logPackStatus.
 * isNetworkAvailable is a separate static connectivity check.
 */
package com.lanbenix.backgrounderaser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class AssetPackHelper {
    public static final String TAG = "AssetPackUtils";
    public static final String PACK_NAME = "on_demand_asset_pack";
    /**
     * Created on the first getInstance call with no locking, so the Context given to that first
     * call is the one the manager is built from.
     */
    public static AssetPackHelper instance;
    public final AssetPackManager assetPackManager;

    public AssetPackHelper(Context context) {
        assetPackManager = AssetPackManagerFactory.getInstance(context);
    }

    /**
     * Every later call returns the existing instance and ignores the context it is given.
     */
    public static AssetPackHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackHelper(context);
        }
        return instance;
    }

    /**
     * True only when an active network exists and its type is Wi-Fi or mobile; a null active
     * network or any other type, such as Ethernet, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the named pack's state from a finished task; any exception, including one from
     * getResult on a failed task, is caught, and a pack missing from the returned map skips all
     * the work.
     */
    public static void logPackStatus(String packName, Task<AssetPackStates> task) {
        try {
            AssetPackStates packStates = task.getResult();

            AssetPackState packState = packStates.packStates().get(packName);

            if (packState != null) {
                int status = packState.status();

                if (status == AssetPackStatus.WAITING_FOR_WIFI) {
                    long totalBytes = packState.totalBytesToDownload();
                    if (totalBytes > 0) {
                        // Integer division truncates, e.g. 52428800 bytes / 1048576 gives 50, and
                        // 1000000 bytes gives 0.
                        long totalSizeMB = totalBytes / (1024 * 1024);
                    }
                }

                StringBuilder statusBuilder =
                        new StringBuilder()
                                .append("status: ")
                                .append(packState.status())
                                .append(", name: ")
                                .append(packState.name())
                                .append(", errorCode: ")
                                .append(packState.errorCode())
                                .append(", bytesDownloaded: ")
                                .append(packState.bytesDownloaded())
                                .append(", totalBytesToDownload: ")
                                .append(packState.totalBytesToDownload())
                                .append(", transferProgressPercentage: ")
                                .append(packState.transferProgressPercentage());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void downloadPack(@Nullable AssetPackStateUpdateListener listener) {
        // With an empty model name getPackPath yields the pack's assets path itself, so null here
        // means the pack is not installed yet; an installed pack returns without fetching and
        // without registering the listener.
        if (getPackPath(PACK_NAME, "") == null) {
            if (listener != null) {
                // Registered before fetch is called so the listener can receive the state updates
                // that this request produces.
                assetPackManager.registerListener(listener);
            }
            List<String> moduleNames = new ArrayList<>();
            moduleNames.add(PACK_NAME);
            assetPackManager.fetch(moduleNames);
        }
    }

    @Nullable
    public String getPackPath(@NonNull String packName, @NonNull String modelName) {
        // getPackLocation returns null while the pack is not present on the device.
        AssetPackLocation assetPackLocation = assetPackManager.getPackLocation(packName);
        // Joins the pack's assets directory and the model name into one path, e.g. the assets path
        // plus "model.bin" gives that file inside the assets directory.
        return (assetPackLocation == null)
                ? null
                : FilenameUtils.concat(assetPackLocation.assetsPath(), modelName);
    }

    /**
     * Returns at once; logPackStatus runs when the state query completes, whether it succeeded or
     * failed.
     */
    public void fetchPackStates(@NonNull String packName) {
        assetPackManager
                .getPackStates(Collections.singletonList(packName))
                .addOnCompleteListener(task -> logPackStatus(packName, task));
    }

    public boolean isPackAvailable() {
        return getPackPath(PACK_NAME, "") != null;
    }
}
