/*
 * Shares local files to Douyin through a single shared instance that holds the application
 * context. shareFilesToDouyin turns paths into content URIs and grants the Douyin packages read
 * access to them. It sorts files into video or image by extension and builds a video, image or
 * mixed request for the open SDK. When mixed sharing is unsupported or the SDK call throws,
 * fallbackShare opens the system chooser instead. init registers the client key with the SDK
 * factory that sharing later uses, so it belongs before the first share. Success is reported as
 * soon as a request or chooser is launched, not when the user finishes posting.
 */
package com.zentato.pelbelia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DouyinShareHelper {

    private static final String TAG = "DouyinShareHelper";

    /**
     * Volatile together with the double check in getInstance, so a thread never sees a partly
     * built instance.
     */
    private static volatile DouyinShareHelper instance;
    private Context appContext;

    private DouyinShareHelper(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        // Later calls with a different context reuse this first one.
        appContext = context.getApplicationContext();
    }

    public static DouyinShareHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DouyinShareHelper.class) {
                if (instance == null) {
                    instance = new DouyinShareHelper(context);
                }
            }
        }
        return instance;
    }

    public void init() {
        DouYinOpenConfig config = new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY");
        DouYinOpenApiFactory.init(config);
    }

    public void shareFilesToDouyin(Activity activity, List<String> filePaths, ShareCallback callback) {
        // A null or empty list is reported through onShareFail and nothing is launched.
        if (filePaths == null || filePaths.isEmpty()) {
            Log.e(TAG, "filePaths is empty");
            if (callback != null) {
                callback.onShareFail("文件列表为空");
            }
            return;
        }

        // fileUris and stringUris are filled in the same order. The SDK objects take the string
        // form and the fallback takes the Uri form.
        List<Uri> fileUris = new ArrayList<>();
        ArrayList<String> stringUris = new ArrayList<>();
        boolean hasImage = false;
        boolean hasVideo = false;

        for (String path : filePaths) {
            // Blank paths, missing files and directories are skipped, with missing ones only
            // logged.
            if (TextUtils.isEmpty(path)) continue;

            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                Log.e(TAG, "file not exists: " + path);
                continue;
            }

            Uri fileUri = getFileUri(activity, file);
            if (fileUri != null) {
                fileUris.add(fileUri);
                stringUris.add(fileUri.toString());

                // 向每个候选包名授予 URI 读取权限，确保支持极速版/火山版等多款 App
                grantUriPermission(activity, fileUri, "com.ss.android.ugc.aweme");
                grantUriPermission(activity, fileUri, "com.ss.android.ugc.aweme.lite");
                grantUriPermission(activity, fileUri, "com.ss.android.ugc.live"); // 抖音火山版

                // 非视频扩展名的文件一律按图片处理
                String lowerPath = file.getName().toLowerCase();
                // The check ignores case and only .mp4, .mov and .avi count as video. A .gif or
                // even a .pdf counts as an image.
                if (lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mov") || lowerPath.endsWith(".avi")) {
                    hasVideo = true;
                } else {
                    hasImage = true;
                }
            }
        }

        // Reached when every path was skipped.
        if (fileUris.isEmpty()) {
            Log.e(TAG, "no valid files to share");
            if (callback != null) {
                callback.onShareFail("没有有效的文件");
            }
            return;
        }

        try {
            Share.Request request = new Share.Request();

            // A millisecond timestamp gives each request its own state string.
            String state = "share_" + System.currentTimeMillis();
            request.mState = state;

            MediaContent mediaContent = new MediaContent();

            // Only videos use VideoObject and only images use ImageObject. A mix such as [a.mp4,
            // b.jpg] takes the mixed branch below.
            if (hasVideo && !hasImage) {
                VideoObject videoObject = new VideoObject();
                videoObject.mVideoPaths = stringUris;
                mediaContent.mMediaObject = videoObject;
            } else if (hasImage && !hasVideo) {
                ImageObject imageObject = new ImageObject();
                imageObject.mImagePaths = stringUris;
                mediaContent.mMediaObject = imageObject;
            } else {
                // 图文混合：先检查抖音是否支持，不支持则降级到系统分享
                boolean isSupportMixShare = DouYinOpenApiFactory.create(activity).isAppSupportMixShare();
                // The fallback reports to the callback itself, so this method returns without
                // calling it again.
                if (!isSupportMixShare) {
                    Log.w(TAG, "mix share not supported, fallback to system share");
                    fallbackShare(fileUris, callback);
                    return;
                }
                MixObject mixObject = new MixObject();
                mixObject.mMediaPaths = stringUris;
                mediaContent.mMediaObject = mixObject;
            }

            request.mMediaContent = mediaContent;

            DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(activity);
            // filePaths.size() counts the raw input, skipped entries included, so ["", "a.mp4"]
            // does not qualify for direct publish.
            if (douyinOpenApi.isAppSupportShareToPublish()
                    && filePaths.size() == 1 && hasVideo) {
                request.shareToPublish = true;
            }

            douyinOpenApi.share(request);

            // The SDK call has only been started here, and the response object passed on is always
            // null.
            if (callback != null) {
                callback.onShareSuccess(null);
            }

        } catch (Exception e) {
            Log.e(TAG, "shareFilesToDouyin error: " + e.getMessage(), e);
            // SDK 分享失败，弹出系统分享面板让用户自行选择目标 App
            fallbackShare(fileUris, callback);
        }
    }

    private Uri getFileUri(Activity activity, File file) {
        try {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie in one of its configured paths, or getUriForFile throws.
            return FileProvider.getUriForFile(activity,
                    "com.zentato.taotv.provider", file);
        } catch (Exception e) {
            Log.e(TAG, "getFileUri error: " + e.getMessage());
            return Uri.fromFile(file);
        }
    }

    public boolean isDouyinInstalled() {
        try {
            Intent intent = new Intent();
            intent.setPackage("com.ss.android.ugc.aweme");
            // Only the main Douyin package is checked; the lite and other variants granted above
            // are not.
            return appContext.getPackageManager().resolveActivity(intent, 0) != null;
        } catch (Exception e) {
            Log.e(TAG, "isDouyinInstalled error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 降级分享：弹出系统应用选择器，让用户自行选择分享目标
     */
    private void fallbackShare(List<Uri> fileUris, ShareCallback callback) {
        try {
            Intent intent;
            if (fileUris.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND);
                String mimeType = getMimeType(fileUris.get(0));
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, fileUris.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                String multiType = "image/*";
                for (Uri uri : fileUris) {
                    String type = getMimeType(uri);
                    if (type == null || !type.startsWith("image/")) {
                        multiType = "*/*";
                        break;
                    }
                }
                intent.setType(multiType);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(fileUris));
            }
            // Lets whichever app the user picks read the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "分享到抖音");
            // Required because the chooser is started from the application context rather than
            // from an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(chooser);
            // Success here means the chooser was shown, not that anything was shared.
            if (callback != null) {
                callback.onShareSuccess(null);
            }
        } catch (Exception e) {
            Log.e(TAG, "fallbackShare error: " + e.getMessage(), e);
            if (callback != null) {
                callback.onShareFail("分享失败: " + e.getMessage());
            }
        }
    }

    /** 根据 URI 获取 MIME 类型 */
    private String getMimeType(Uri uri) {
        try {
            // getType can return null for URIs the resolver does not know, which the multi-file
            // check treats as not an image.
            return appContext.getContentResolver().getType(uri);
        } catch (Exception e) {
            return "application/octet-stream";
        }
    }

    /** 向指定包名授予 URI 读取权限，失败时只记录日志 */
    private void grantUriPermission(Activity activity, Uri uri, String packageName) {
        try {
            // Errors are logged and ignored so that the loop still grants the remaining packages.
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            Log.e(TAG, "grantUriPermission error: " + e.getMessage());
        }
    }

    public interface ShareCallback {
        void onShareSuccess(Object resp);
        void onShareFail(String error);
    }
}
