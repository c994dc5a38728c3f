/*
 * Reads images and videos from the external MediaStore volume into MediaBean objects, newest
 * first, and groups them into album buckets. loadBuckets calls loadMediaData with no filter.
 * loadMediaData runs one query per media type through queryMedia, then merges the rows and sorts
 * them by modified time. A pair of private helpers extracts a video frame or system thumbnail and
 * caches it as a JPEG under the app cache's video_thumbnails folder, which clearThumbnailCache
 * deletes.
 */
package com.zentato.pelbelia.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.zentato.pelbelia.entity.MediaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {
    /**
     * The result starts with a synthetic ALL_MEDIA bucket holding every item. Real buckets follow
     * in order of their newest item, because the source list is sorted newest first and the
     * LinkedHashMap keeps insertion order. The same ordering makes each bucket's cover path its
     * newest item. For example, items from buckets A, B, A (newest to oldest) give [ALL_MEDIA(3),
     * A(2), B(1)].
     */
    public static List<AlbumBucket> loadBuckets(Context context) {
        List<MediaBean> all = loadMediaData(context, null);
        Map<String, AlbumBucket> map = new LinkedHashMap<>();

        AlbumBucket all_media=new AlbumBucket("ALL_MEDIA","全部照片");
        all_media.items.addAll(all);
        all_media.count=all.size();
        if(!all.isEmpty()){
            // The cover of the all-media bucket stays null when there is no media.
            all_media.path=all.get(0).getPath();
        }
        map.put("ALL_MEDIA", all_media);

        for (MediaBean b : all) {
            String id = b.getBucketId();
            String name = b.getBucketName();

            // Items without a bucket ID appear only in ALL_MEDIA.
            if(id==null) continue;

            AlbumBucket bucket = map.get(id);

            if (bucket == null) {
                bucket = new AlbumBucket(id, name != null ? name : "其他");
                bucket.path = b.getPath();
                map.put(id, bucket);
            }
            bucket.items.add(b);
            // count mirrors items.size() only because both are updated together here.
            bucket.count++;
        }
        return new ArrayList<>(map.values());
    }

    /**
     * 相册桶实体类
     */
    public static class AlbumBucket {
        public String id;       // 相册ID
        public String name;     // 相册名称
        public String path;     // 相册封面/第一张图片路径 (方便 Adapter 显示封面)
        public List<MediaBean> items = new ArrayList<>(); // 该相册下的图片
        public int count;       // 图片数量

        public AlbumBucket(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Unfiltered load of every image and video.
     */
    public static List<MediaBean> loadMediaData(Context context) {
        return loadMediaData(context,null);
    }

    /**
     * Overload that passes no selection, so every row of the given URI is read.
     */
    private static void queryMedia(Context context, List<MediaBean> list, Uri uri,
                            String[] projection, int mediaType) {
        queryMedia(context, list, uri, projection, null, null, mediaType);
    }

    /**
     * Null or the ALL_MEDIA marker loads everything; any other value restricts both queries to
     * rows whose BUCKET_ID equals it. Images are tagged type 1 and videos type 2.
     */
    public static List<MediaBean> loadMediaData(Context context,String bucketId) {

        List<MediaBean> mediaList = new ArrayList<>();

        String filterBucketId="ALL_MEDIA".equals(bucketId) ? null : bucketId;

//       -----------------------------​1 - 加载图片----------------------------------
        Uri imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        String[] imageProjection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };


        String imageSel=null;
        String[] imageArgs=null;

        if(filterBucketId!=null) {
            imageSel = MediaStore.Images.Media.BUCKET_ID + " = ?";
            imageArgs=new String[]{filterBucketId};
        }

        queryMedia(context, mediaList, imageUri, imageProjection, imageSel, imageArgs,1);

//       -----------------------------​2 - 加载视频----------------------------------
        Uri videoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        String[] videoProjection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.BUCKET_ID,           // 视频所属相册ID
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, // 视频所属相册名称
                MediaStore.Video.Media.DURATION            // 视频时长
        };


        String videoSel=null;
        String[] videoArgs=null;

        if(filterBucketId!=null) {
            videoSel = MediaStore.Video.Media.BUCKET_ID + " = ?";
            videoArgs=new String[]{filterBucketId};
        }

        queryMedia(context, mediaList, videoUri, videoProjection, videoSel, videoArgs, 2);

        // Each query is already newest first, but the two lists are only appended. This sort
        // merges images and videos into one descending millisecond order, and List.sort is stable,
        // so equal dates keep images ahead of videos.
        mediaList.sort((o1, o2) -> Long.compare(o2.getDate(), o1.getDate()));

        return mediaList;
    }

    /**
     * Appends one MediaBean per cursor row to list. A null cursor adds nothing. Any exception,
     * including a missing _ID column, is logged and swallowed, leaving rows read before it in the
     * list.
     */
    private static void queryMedia(Context context, List<MediaBean> list, Uri uri,
                                   String[] projection, String selection, String[] selectionArgs, int mediaType) {
        try {
            // 5. 使用 MediaStore 查询
            // 这里明确指定了 "date_modified DESC" 排序，所以 Cursor 已经是由新到旧排好序的
            try (Cursor cursor = context.getContentResolver().query(
                    uri, projection, selection,selectionArgs, "date_modified DESC")) {

                if (cursor != null) {
                    // Columns are looked up by MediaColumns names, which the image and video
                    // constants share. A column absent from the projection yields -1 and a default
                    // value below, so images always get duration 0.
                    int idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                    int nameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    int dateCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                    int typeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);

                    int bucketIdCol = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
                    int bucketNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
                    int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

                    while (cursor.moveToNext()) {
                        // 6. 提取数据
                        long id = cursor.getLong(idCol);

                        String name = nameCol >= 0 ? cursor.getString(nameCol) : "";

                        // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds, so
                        // 1700000000 becomes 1700000000000.
                        long modifiedDate = dateCol >= 0 ? cursor.getLong(dateCol) * 1000 : 0;
                        String mimeType = typeCol >= 0 ? cursor.getString(typeCol) : null;

                        // 提取相册ID和名称
                        String bucketId = bucketIdCol >= 0 ? cursor.getString(bucketIdCol) : null;
                        String bucketName = bucketNameCol >= 0 ? cursor.getString(bucketNameCol) : null;

                        long duration=0;

                        if(durationCol>=0){
                            duration=cursor.getLong(durationCol);
                        }

                        // The stored path is a content URI, the base URI with the row ID appended
                        // (for example /42 for ID 42). It is opened through a ContentResolver, not
                        // as a File.
                        Uri contentUri = ContentUris.withAppendedId(uri, id);

                        MediaBean bean=new MediaBean();
                        bean.setId(id);
                        bean.setPath(contentUri.toString());
                        bean.setDate(modifiedDate);
                        bean.setMimeType(mimeType);
                        bean.setType(mediaType);
                        bean.setDisplayName(name);

                        bean.setBucketId(bucketId);
                        bean.setBucketName(bucketName);
                        bean.setDuration(duration);
                        bean.setTypeStatus(0);

                        // Videos reuse their own content URI as the thumbnail path, so no cached
                        // JPEG is produced during loading.
                        if(mediaType==2){

                            bean.setThumbnailPath(contentUri.toString());
                        }

                        list.add(bean);
                    }
                }
            }

        } catch (Exception e) {
            android.util.Log.e("MediaLoader", "Error querying media: " + e.getMessage());
        }
    }

    /**
     * Returns the cached path when video_<id>.jpg already exists. Otherwise it tries a frame from
     * MediaMetadataRetriever, then the system thumbnail API. It returns null if neither yields a
     * bitmap or saving fails.
     */
    private static String generateVideoThumbnail(Context context, Uri videoUri, long id) {
        // 1. 准备路径
        File cacheDir = new File(context.getCacheDir(), "video_thumbnails");

        File thumbFile = new File(cacheDir, "video_" + id + ".jpg");

        // 1. 检查缓存：如果已存在，直接返回
        if (thumbFile.exists()) {
            return thumbFile.getAbsolutePath();
        }

        // 2. 生成缩略图
        Bitmap bitmap = null;
        try {
            // 方法1: 使用 MediaMetadataRetriever
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            retriever.setDataSource(context, videoUri);
            // The argument is in microseconds, so 0 asks for the frame nearest the start of the
            // video.
            bitmap = retriever.getFrameAtTime(0); // 获取第0帧
            retriever.release();
        } catch (Exception e) {
            android.util.Log.e("MediaLoader", "MediaMetadataRetriever failed: " + e.getMessage());
        }

        // 如果上面的方法失败（bitmap为null），尝试系统API (作为备选)
        if (bitmap == null) {
            try {
                // loadThumbnail exists only from Android Q (API 29); older releases use the legacy
                // MINI_KIND thumbnail looked up by media ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bitmap = context.getContentResolver().loadThumbnail(videoUri, new Size(320, 240), null);
                } else {
                    // 兼容旧版本的系统调用 (即使已废弃，但在旧版本上可用)
                    bitmap=MediaStore.Video.Thumbnails.getThumbnail(
                            context.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                }
            } catch (Exception e) {
                android.util.Log.e("MediaLoader", "System thumbnail generation failed: " + e.getMessage());
            }
        }

        // 3. 保存并返回
        if (bitmap != null) {
            try {
                // The bitmap is recycled in finally, so it is freed whether saving returns a path,
                // returns null or throws.
                return saveThumbnailToCache(context, bitmap, id);
            } finally {
                // 务必释放 Bitmap 内存
                bitmap.recycle();
            }
        }

        return null;
    }

    /**
     * 保存图片到本地缓存
     * @return 图片的绝对路径
     */
    private static String saveThumbnailToCache(Context context, Bitmap bitmap, long videoId) {
        // 1. 准备目录：cache/video_thumbnails
        File cacheDir = new File(context.getCacheDir(), "video_thumbnails");
        // Creates cache/video_thumbnails on demand and returns null if it cannot be created.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                android.util.Log.e("MediaLoader", "Failed to create cache directory");
                return null;
            }
        }

        // 2. 准备文件
        File imageFile = new File(cacheDir, "video_" + videoId + ".jpg");

        // 3. 写入文件
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // 压缩质量 80%
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // The stream is opened without append, so an existing thumbnail for the same ID is
            // replaced. The path is returned only when compress reports success; otherwise the
            // method logs and returns null.
            if (success) {
                return imageFile.getAbsolutePath(); // 返回本地路径
            } else {
                android.util.Log.e("MediaLoader", "Failed to compress thumbnail");
            }
        } catch (IOException e) {
            android.util.Log.e("MediaLoader", "Failed to save thumbnail: " + e.getMessage());
        }

        return null;
    }

    /**
     * Deletes each cached thumbnail before the folder, since File.delete removes only empty
     * directories. If any file cannot be deleted, the folder stays and later saves reuse it.
     */
    public static void clearThumbnailCache(Context context) {
        File cacheDir = new File(context.getCacheDir(), "video_thumbnails");
        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete(); // 删除单个文件
                }
            }
            cacheDir.delete(); // 删除文件夹
        }
    }

}
