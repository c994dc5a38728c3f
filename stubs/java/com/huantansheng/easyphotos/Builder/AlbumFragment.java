// Part of the EasyPhotos stand-in (com.huantansheng.easyphotos, library not served here): a
// headless fragment that opens the system picker (ACTION_GET_CONTENT) for pictures (and videos when
// allowed), turns what it returns into Photo objects (uri, path, mime type, video length), keeps
// those that fit the album's limits and hands them to the SelectCallback; nothing picked is a
// cancel. It removes itself once answered.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public final class AlbumFragment extends Fragment {
    private static final int REQUEST_CODE = 0x7A2;
    private SelectCallback callback;
    private int maxPictures;
    private int maxVideos;
    private boolean showGif;
    private boolean singleType;
    private boolean started;

    static void launch(FragmentActivity activity, int maxPictures, int maxVideos, boolean showGif, boolean singleType,
                       SelectCallback callback) {
        AlbumFragment fragment = new AlbumFragment();
        fragment.callback = callback;
        fragment.maxPictures = maxPictures;
        fragment.maxVideos = maxVideos;
        fragment.showGif = showGif;
        fragment.singleType = singleType;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the process was killed: nobody waits for the answer.
            remove();
            return;
        }
        if (started) {
            return;
        }
        started = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxVideos > 0) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPictures + maxVideos > 1);
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            answer(new ArrayList<>());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> kept = new ArrayList<>();
        int pictures = 0;
        int videos = 0;
        Boolean keptVideos = null;
        for (Uri uri : uris) {
            Photo photo = toPhoto(uri);
            boolean video = photo.type != null && photo.type.startsWith("video");
            boolean fits = video ? videos < maxVideos : pictures < maxPictures && (showGif || !"image/gif".equals(photo.type));
            if (!fits || (singleType && keptVideos != null && keptVideos != video)) {
                continue;
            }
            kept.add(photo);
            keptVideos = video;
            if (video) {
                videos++;
            } else {
                pictures++;
            }
        }
        answer(kept);
    }

    private void answer(ArrayList<Photo> photos) {
        SelectCallback cb = callback;
        callback = null;
        remove();
        if (cb == null) {
            return;
        }
        if (photos.isEmpty()) {
            cb.onCancel();
        } else {
            cb.onResult(photos, false);
        }
    }

    private Photo toPhoto(Uri uri) {
        ContentResolver resolver = requireContext().getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : queryString(uri, MediaStore.MediaColumns.DATA);
        if (path == null) {
            path = uri.toString();
        }
        long duration = 0;
        if (type != null && type.startsWith("video")) {
            duration = videoDuration(uri);
        }
        return new Photo(uri, path, type, duration);
    }

    private String queryString(Uri uri, String column) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // The provider has no such column.
        }
        return null;
    }

    private long videoDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(requireContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
