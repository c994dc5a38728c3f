/*
 * Backs a screen that lists the device's audio files, lets the user search them, pick one and pass
 * it to the system share chooser, for example for Bluetooth. loadAudioFiles asks for audio
 * permission, then a worker thread queries MediaStore and walks four public folders, skipping any
 * path already added, and posts item ViewModels to the main thread. Search filters the stored full
 * list, and a click records the item's position in that full list, which shareCommand later reads.
 * The owner must call setActivity before loading or sharing. The shared BluetoothManager listener
 * is registered in the constructor and removed in onDestroy.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zentato.taotv.R;
import com.zentato.pelbelia.model.AudioItem;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 音频文件选择 ViewModel
 */
public class AudioFilePickerViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {



    /**
     * Used for the permission request and to start the chooser; while null, loadAudioFiles does
     * nothing and sharing only shows a toast.
     */
    private AppCompatActivity activity;
    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(false);
    public ObservableBoolean hasSelection = new ObservableBoolean(false);

    /**
     * Holds the rows on screen, which may be a filtered subset, so a position here can differ from
     * the same item's position in audioList.
     */
    public MutableLiveData<List<AudioFileItemViewModel>> audioFileItems = new MutableLiveData<>();

    /**
     * Lets the worker thread hand results back to the main thread, where setValue on
     * audioFileItems must run.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Index into the full audioList, not the displayed list; -1 means nothing is selected yet.
     */
    private int selectedIndex = -1;
    /**
     * Full, unfiltered result of the last scan; filtering reads from it and never changes it, and
     * a new scan replaces it as a whole.
     */
    private List<AudioItem> audioList = new ArrayList<>();

    /**
     * Filters with the current search text; empty text shows the full list again.
     */
    public BindingCommand searchCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            filterAudioList(searchText.get());
        }
    });

    public BindingCommand shareCommand = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // The range check skips sharing when nothing is selected (-1) or when a newer, shorter
            // scan has left the index out of range.
            if (selectedIndex >= 0 && selectedIndex < audioList.size()) {
                AudioItem selectedItem = audioList.get(selectedIndex);
                shareFileViaBluetooth(selectedItem);
            }
        }
    });

    public BindingCommand closeCommand = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Shared instance from getInstance, so listeners registered here outlive this ViewModel unless
     * removed.
     */
    private BluetoothManager bluetoothManager;

    public AudioFilePickerViewModel(Application application) {
        super(application);
        // Registration is undone in onDestroy, so the shared manager stops calling back into this
        // ViewModel after the screen is gone.
        bluetoothManager = BluetoothManager.getInstance(application);
        // Close the picker when Bluetooth turns off or the connection drops
        bluetoothManager.registerListener(this);
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {

        // Closes the screen as soon as Bluetooth is switched off; turning it on does nothing.
        if (!enabled){
            finish();
        }

    }

    /**
     * The discovery, bonding, error and data callbacks are required by the listener interface but
     * do nothing here.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onDiscoveryStarted() {

    }

    @Override
    public void onDiscoveryFinished() {

    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        // Any device disconnecting closes the screen; the device argument is not checked.
        if (!connected){
            finish();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {

    }

    @Override
    public void onError(String error) {

    }

    public void accept(Object o) throws Exception {

    }

    @Override
    public void onDataSent(boolean success) {

    }

    @Override
    public void onDataReceived(byte[] data) {

    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.audio_picker_title));
        setLeftImgVisible(View.VISIBLE);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests the audio permission and loads all audio files in the background.
     */
    public void loadAudioFiles() {
        // Without an activity no permission can be requested, so the list stays as it is and
        // loading is not set.
        if (activity == null) {
            return;
        }
        // READ_MEDIA_AUDIO is the audio read permission for MediaStore; the callback picks between
        // scanning and an empty state.
        XXPermissions.with(activity)
                .permission(android.Manifest.permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // With only part of the permissions granted nothing happens, so loading
                        // and empty keep their previous values.
                        if (allGranted) {
                            loading.set(true);
                            empty.set(false);

                            // Scan on a worker thread, publish the result on the main thread
                            new Thread(() -> {
                                // Scanning can touch many files and reads metadata from each one
                                // found on disk, so it runs on a worker thread.
                                List<AudioItem> audioItems = loadAllAudio();
                                audioList = audioItems;

                                // The UI updates are posted because LiveData.setValue and the
                                // bound views need the main thread.
                                mainHandler.post(() -> {
                                    convertToViewModelList(audioItems);
                                    loading.set(false);
                                    empty.set(audioItems.isEmpty());
                                });
                            }).start();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose never to be asked again, the permission settings
                        // screen is opened instead of a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            ToastUtils.showShort(getApplication().getString(R.string.audio_picker_permission_required));
                        }
                        // Both denial paths end in the empty state so the UI does not keep showing
                        // a loading indicator.
                        loading.set(false);
                        empty.set(true);
                    }
                });
    }

    /**
     * Collects audio files from MediaStore and from common public directories.
     */
    private List<AudioItem> loadAllAudio() {

        List<AudioItem> audioItems = new ArrayList<>();
        // Shared by both sources; HashSet.add returns false for a path already present, which is
        // the duplicate test used below.
        HashSet<String> addedFiles = new HashSet<>(); // paths already added, to avoid duplicates

        // MediaStore runs first, so a file it knows keeps its real id and content URI; the folder
        // scan later adds only paths MediaStore did not return.
        queryMediaStore(audioItems, addedFiles);

        scanCommonDirectories(audioItems, addedFiles);

        return audioItems;
    }

    /**
     * Queries audio files from MediaStore.
     */
    private List<AudioItem> queryMediaStore(List<AudioItem> audioItems, HashSet<String> addedFiles) {
        ContentResolver cr = getApplication().getContentResolver();

        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE
        };
        
        Cursor cursor = null;
        try {
            // No selection clause returns every audio row, sorted newest first by DATE_ADDED.
            cursor = cr.query(
                    audioUri,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
            
            if (cursor != null) {
                // Column indexes are looked up once, outside the row loop.
                int idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int nameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int pathColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                int durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    String path = cursor.getString(pathColumn);
                    long duration = cursor.getLong(durationColumn);
                    long size = cursor.getLong(sizeColumn);
                    
                    // Skip entries without a path and paths already added
                    if (!TextUtils.isEmpty(path) && addedFiles.add(path)) {
                        // Builds the row's content URI from its id; for id 42 this is the external
                        // audio URI with /42 appended, which shareFileViaBluetooth shares
                        // directly.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                        audioItems.add(new AudioItem(id, name, path, duration, size, uri));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only logged; rows added before it stay in the list, so the folder
            // scan still runs on a partial result.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns the same list it was given; loadAllAudio ignores this value and uses its own
        // reference.
        return audioItems;
    }

    /**
     * Scans the common public directories for audio files.
     */
    private void scanCommonDirectories(List<AudioItem> audioItems, HashSet<String> addedFiles) {
        List<File> directories = new ArrayList<>();

        // The order of these four folders sets the order in which their files appear after the
        // MediaStore entries.
        directories.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        directories.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        directories.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        directories.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));

        for (File dir : directories) {
            scanDirectory(dir, audioItems, addedFiles);
        }
    }

    /**
     * Recursively scans a directory and all its subdirectories.
     */
    private void scanDirectory(File dir, List<AudioItem> audioItems, HashSet<String> addedFiles) {
        // Missing or unreadable folders are skipped silently instead of failing the whole scan.
        if (dir == null || !dir.exists() || !dir.canRead()) {
            return;
        }

        // listFiles returns null on an I/O error or when the path is not a directory.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // Descends depth-first into every subfolder.
                scanDirectory(file, audioItems, addedFiles);
            } else {
                String path = file.getAbsolutePath();
                // The extension check comes first, so only audio paths are recorded in addedFiles.
                if (isAudioFile(path) && addedFiles.add(path)) {
                    long duration = getDuration(path);
                    audioItems.add(new AudioItem(
                            0,
                            file.getName(),
                            path,
                            duration,
                            file.length(),
                            Uri.fromFile(file)
                    ));
                }
            }
        }
    }

    /**
     * Checks the file extension against the known audio extensions.
     */
    private boolean isAudioFile(String filePath) {
        // Takes the text after the last dot in the whole path: "/m/Song.MP3" gives "mp3", and
        // "/a.b/readme" gives "b/readme", which is not in the set.
        int lastIndexOf = filePath.lastIndexOf('.');
        if (lastIndexOf < 0)
            return false;
        String substring = filePath.substring(lastIndexOf + 1).toLowerCase(Locale.US);
        return AUDIO_EXTENSIONS.contains(substring);
    }

    /**
     * Entries are lowercase because isAudioFile lowercases the extension before the lookup.
     */
    private static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "m4a", "flac", "ogg",
            "opus", "amr", "ape", "aiff", "wma", "3gp"
    ));

    /**
     * Reads the audio duration in milliseconds, 0 if it cannot be read.
     */
    private long getDuration(String filePath) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure to open the file or parse the value leaves the duration at 0.
            retriever.setDataSource(filePath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStr != null) {
                duration = Long.parseLong(durationStr);
            }
        } catch (Exception e) {
            duration = 0;
        } finally {
            try {
                // release runs in finally so the retriever is freed on both success and failure.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Marks the item at the given index as selected.
     */
    private void updateSelection(List<AudioFileItemViewModel> viewModelList, int selectedIndex) {
        // Sets every item's flag, true only at the given index, so at most one row shows as
        // selected.
        for (int i = 0; i < viewModelList.size(); i++) {
            viewModelList.get(i).setSelected(i == selectedIndex);
        }
    }

    /**
     * Updates the selection state of all displayed items.
     */
    private void notifyItemSelected(int selectedIndex) {
        // The index is a position in the displayed list, which after filtering is not the position
        // in audioList.
        List<AudioFileItemViewModel> items = audioFileItems.getValue();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == selectedIndex);
            }
        }
    }

    /**
     * Copies the content of a URI into a file in the cache directory.
     */
    private File copyUriToFile(Uri uri, String fileName) {
        try {
            ContentResolver cr = getApplication().getContentResolver();
            // May return null; the stream is then closed by the try-with-resources below together
            // with the output.
            InputStream inputStream = cr.openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            // Prefer the external cache, fall back to the internal one
            File cacheDir = getApplication().getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = getApplication().getCacheDir();
            }

            String targetFileName = fileName;
            if (targetFileName == null || targetFileName.isEmpty()) {
                // With no usable name, a timestamped .mp3 name is made up in the cache folder.
                targetFileName = "audio_" + System.currentTimeMillis() + ".mp3";
            }

            // A file with the same name in the cache is overwritten, since FileOutputStream
            // truncates it.
            File tempFile = new File(cacheDir, targetFileName);
            try (InputStream in = inputStream;
                 FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
            return tempFile;
        } catch (Exception e) {
            // Any failure, including a failed open or write, returns null so the caller shows its
            // error toast.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shares the audio item, e.g. via Bluetooth.
     */
    private void shareFileViaBluetooth(AudioItem item) {

        if (activity == null) {
            ToastUtils.showShort(getApplication().getString(R.string.audio_picker_activity_not_initialized));
            return;
        }

        Uri uri = item.uri;

        // Content URIs can be shared directly
        if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // MediaStore items take this path, so no file access or copy is needed for them.
            shareFileWithUri(item.uri);
            return;
        }

        File localFile=null;

        // The path comes from the MediaStore DATA column or the folder scan.
        if (item.path!=null && !item.path.isEmpty() ){
             localFile = new File(item.path);
        }
        // Fall back to copying the URI content into the cache
        if (localFile == null || !localFile.exists()) {
        // Used when there is no path or the file is no longer there; the item's title becomes the
        // cache file name.
        localFile = copyUriToFile(item.uri, item.title);
        }

        if (localFile != null && localFile.exists()) {
            shareFile(localFile);
        } else {
            ToastUtils.showShort(getApplication().getString(R.string.audio_picker_cannot_get_file));
        }


    }

    /**
     * Shares a content URI (MediaStore).
     */
    private void shareFileWithUri(Uri uri) {
        if (activity != null) {
            Intent shareIntent =new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // startActivity is wrapped because it throws when no app can handle the intent; a
                // toast is shown then.
                activity.startActivity(Intent.createChooser(shareIntent, getApplication().getString(R.string.audio_picker_share_file)));
            } catch (Exception e) {
                ToastUtils.showShort(getApplication().getString(R.string.audio_picker_share_failed));
            }
        }
    }

    /**
     * Shares a file through the FileProvider.
     */
    private void shareFile(File file) {
        if (activity != null) {
            // Turns the file into a content URI that other apps may read; getUriForFile throws
            // IllegalArgumentException when the file is outside the paths the provider exposes.
            Uri fileUri = FileProvider.getUriForFile(
                    activity,
                    "com.zentato.taotv.provider",
                    file
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(Intent.createChooser(shareIntent, getApplication().getString(R.string.audio_picker_share_file)));
            } catch (Exception e) {
                ToastUtils.showShort(getApplication().getString(R.string.audio_picker_share_failed));
            }
        }
    }


    /**
     * Filters the loaded audio list by name.
     */
    private void filterAudioList(String query) {
        // An empty query restores the full list and its empty flag.
        if (TextUtils.isEmpty(query)) {
            convertToViewModelList(audioList);
            empty.set(audioList.isEmpty());
            return;
        }

        // Matching is a case-insensitive substring test: the query "Rock" matches the title
        // "classic rock.mp3".
        String lowerQuery = query.toLowerCase(Locale.getDefault());

        List<AudioItem> filteredList = new ArrayList<AudioItem>();
        for (AudioItem i : audioList) {
            if (i.title.toLowerCase(Locale.getDefault()).contains(lowerQuery))
                filteredList.add(i);
        }


        convertToViewModelList(filteredList);
        empty.set(filteredList.isEmpty());
    }

    /**
     * Converts the audio list into item ViewModels.
     */
    private void convertToViewModelList(List<AudioItem> audioItems) {
        // Each call builds new item ViewModels, and their selected flags are taken again from
        // selectedIndex.
        List<AudioFileItemViewModel> viewModelList = new ArrayList<>();

        for (int i = 0; i < audioItems.size(); i++) {
            AudioFileItemViewModel itemViewModel = new AudioFileItemViewModel(getApplication());
            itemViewModel.setAudioItem(audioItems.get(i));
            // selectedIndex is the item's position in the full list.
            itemViewModel.setSelected(audioList.indexOf(audioItems.get(i)) == selectedIndex);

            // The displayed position is copied into a final variable so the click lambda can
            // capture it.
            final int index = i;
            itemViewModel.setOnItemClickListener(item -> {
                // Maps the clicked row back to the full list: if the filter shows only audioList's
                // third item, clicking row 0 sets selectedIndex to 2 and highlights row 0.
                selectedIndex = audioList.indexOf(audioItems.get(index));
                hasSelection.set(true);
                notifyItemSelected(index);
            });

            viewModelList.add(itemViewModel);
        }

        // Replaces the whole displayed list; both callers, the posted scan result and the search
        // command, run on the main thread.
        audioFileItems.setValue(viewModelList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this listener so the shared manager no longer closes or holds this destroyed
        // screen.
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

}
