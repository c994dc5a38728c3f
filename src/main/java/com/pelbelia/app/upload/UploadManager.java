/*
 * Keeps upload and download tasks in a Room database and runs them one at a time on a
 * single-thread executor. Each public add method builds an UploadTask from a content URI, a file
 * path, a remote list item or a path list. It reuses the stored row with the same hash or inserts
 * a new one, then hands the task to enqueueTask. enqueueTask starts the task at once when
 * runningTasks is empty and otherwise parks it in waitingQueue. The UploadCallback bodies run on
 * the main looper: they write progress and the final status, drop the runnable and pull the next
 * waiting task. runningTasks, waitingQueue and the uploadRunnable field are plain shared state
 * touched by both the public methods and those callbacks; status values used here are 0 waiting, 1
 * running, 2 paused, 3 done and 4 failed.
 */
package com.pelbelia.app.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.entity.MediaBean;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.db.UploadDatabase;
import com.pelbelia.app.upload.db.UploadTaskDao;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class UploadManager {
    /**
     * Single shared instance, created lazily by getInstance under the class lock.
     */
    private static UploadManager instance;
    /**
     * Only addTasksForAutoBackup uses this scheduler; its single thread does nothing but wait out
     * each delay and then post the real work to the main looper.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private UploadDatabase database;
    private UploadTaskDao taskDao;
    /**
     * Starts at false so getValue() in updateUploadingState is never null when unboxed for the
     * comparison.
     */
    private MutableLiveData<Boolean> uploadingState = new MutableLiveData<>(false);
    private ThreadPoolExecutor executor;   //单线程执行，其他的放进等待队列最多100个
    /**
     * FIFO of tasks waiting for the single running slot; entries are persisted with status 0 when
     * added by enqueueTask or by the low-memory path in startTask.
     */
    private Queue<UploadTask> waitingQueue;
    /**
     * startTask is only reached after a size < 1 check, so in normal use this list holds at most
     * one runnable.
     */
    private List<UploadRunnable> runningTasks;
    private Handler mainHandler;
    private NetworkCallback callback;
    private Context context;

    /**
     * The runnable most recently created by startTask; the callbacks read this field at the time
     * they run, not the runnable they were created with.
     */
    private UploadRunnable uploadRunnable;
    /**
     * Guards the check-and-recreate of executor and the submit in startTask, so two submitters
     * cannot each replace the pool.
     */
    private final Object lock = new Object(); // 用于同步访问

    private UploadManager(Context context) {
        this.context = context.getApplicationContext(); // 使用应用上下文，避免内存泄漏
        // Migrations 1 to 2 and 2 to 3 keep existing rows; for any other version gap
        // fallbackToDestructiveMigration drops the tables. allowMainThreadQueries is what lets the
        // synchronous DAO calls throughout this class run on the main thread.
        database = Room.databaseBuilder(context, UploadDatabase.class, "upload.db")
                .addMigrations(UploadDatabase.migration1To2, UploadDatabase.migration2To3)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries() // 仅用于示例，生产环境应避免在主线程中执行数据库操作
                .build();
        taskDao = database.uploadTaskDao();

        // 单线程线程池 + 拒绝策略
        executor = new ThreadPoolExecutor(
                1,
                1,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(100),
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
        );
        // 设置拒绝策略处理
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // This handler replaces the CallerRunsPolicy given in the constructor: once the
                // one worker is busy and 100 runnables are queued, the rejected runnable is logged
                // and then run on the thread that called execute, blocking that caller until it
                // finishes.
                LocalLogUtils.showErrorLog("UploadManager", "[Executor]-任务被拒绝，当前队列大小: " + executor.getQueue().size());
                // 由调用线程执行被拒绝的任务
                new ThreadPoolExecutor.CallerRunsPolicy().rejectedExecution(r, executor);
            }
        });
        // Bound to the main looper, so every callback body, failure update and delayed queue check
        // below runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        waitingQueue = new LinkedList<>();
        runningTasks = new ArrayList<>();
        if (executor.isShutdown()) {
            LocalLogUtils.showErrorLog("UploadManager", "[step-0]-Executor已关闭，无法执行任务");
        }
    }

    // 检查系统资源（示例：检查可用内存）
    private boolean checkSystemResources() {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        // Available memory is the heap ceiling minus what is in use. Example: max 256 MB, total
        // 240 MB, free 20 MB gives used 220 MB and 36 MB available, which is under the 50 MB
        // floor, so false is returned.
        long availableMemory = maxMemory - (totalMemory - freeMemory);

        // 50MB 作为最低阈值
        if (availableMemory < 50 * 1024 * 1024) {
            LocalLogUtils.showErrorLog("UploadManager", "[Resource]-可用内存不足: " + (availableMemory / 1024 / 1024) + "MB");
            return false;
        }
        return true;
    }

    /**
     * Starts the next waiting task only when nothing is running, and takes only the head of the
     * queue per call.
     */
    private void checkWaitingQueue() {
        // 如果没有下载中任务并且还有下一个下载任务在等待队列中，则执行下一个下载任务
        if (!waitingQueue.isEmpty() && runningTasks.size() < 1) {
            UploadTask nextTask = waitingQueue.poll();
            // A polled task whose status is no longer 0 is removed from the queue without being
            // started, and no further entry is tried in this call.
            if (nextTask != null && nextTask.getStatus() == 0) {
                startTask(nextTask);
            }
        }
    }

    /**
     * Checks run in order: already done, not on WiFi, already running, already waiting. Only a
     * task that passes all four is started or queued.
     */
    private void enqueueTask(UploadTask task) {
        if (task.getStatus() == 3) {
            Log.i("UploadManager", "任务已上传成功，直接返回");
            LocalLogUtils.showInfoLog("UploadManager", "[step-2-5]-enqueueTask-该任务已执行完成-task[" + task.getFileName() + "]");
            return;
        }

        // Off WiFi the task is neither started nor queued. The toast and callback fire only when a
        // NetworkCallback has been set; without one this returns silently.
        if (!isWifiConnected()) {
            if (callback != null) {
                Log.e("UploadManager", "非WiFi网络，暂停上传");
                ToastUtils.showShort(context.getString(R.string.toast_task_no_wifi_tip));
                LocalLogUtils.showInfoLog("UploadManager", "[step-2-1]-enqueueTask-非WiFi网络，暂停上传");
                callback.onNonWifiNetwork();
            }
            return;
        }
        // 检查任务是否已经在队列中
        // 如果任务已经在下载中，直接返回
        boolean bRet = false;
        // Duplicates are matched by database id, so two UploadTask objects loaded for the same row
        // count as the same task.
        for (UploadRunnable it : runningTasks) {
            if (it.getTask().getId() == task.getId()) {
                bRet = true;
                break;
            }
        }
        // The waiting-queue lookup is skipped when the task is already running, because that case
        // returns in the else branch below.
        if (!bRet && waitingQueue.stream().anyMatch(t -> t.getId() == task.getId())) {
            LocalLogUtils.showDebLog("UploadManager", "[step-2-2]-enqueueTask-任务已在等待队列中");
            return;
        }
        // An empty running list means the slot is free, so the task bypasses waitingQueue
        // entirely.
        if (runningTasks.size() < 1 && !bRet) {
            LocalLogUtils.showDebLog("UploadManager", "[step-2-3]-enqueueTask-开始执行任务startTask");
            startTask(task);
        } else {
            if (bRet) {
                Log.i("UploadManager", "任务已在运行队列中，直接返回");
                LocalLogUtils.showDebLog("UploadManager", "[step-2-2]-enqueueTask-任务已在运行队列中");
                return;
            } else {
                LocalLogUtils.showDebLog("UploadManager", "[step-2-4]-enqueueTask-正在执行的队列已满，加入等待队列");
                // Status 0 is written to the database as well, so the row shows as waiting;
                // updateUploadingState then flips the LiveData to true if it was false.
                waitingQueue.offer(task);
                task.setStatus(0);
                taskDao.update(task);
                updateUploadingState();
            }
        }
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager(context);
        }
        return instance;
    }

    // 辅助方法：统一处理任务失败
    private void handleTaskFailure(UploadTask task, String errorMsg) {
        // Posted to the main looper so the status-4 write and state update happen on the same
        // thread as the other callback updates.
        mainHandler.post(() -> {
            task.setStatus(4);
            task.setErrorMsg(errorMsg);
            taskDao.update(task);
            updateUploadingState();
        });
    }

    // 检查网络是否是WiFi连接
    private boolean isWifiConnected() {
        // On API 29 and later it checks the active network's capabilities for the WiFi transport;
        // a missing network or capabilities object yields false. Older versions require the active
        // NetworkInfo to be of WiFi type and connected.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API 29) 及以上使用新API
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null &&
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            // Android 9 (API 28) 及以下使用旧API
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null &&
                    networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                    networkInfo.isConnected();
        }
    }

    // 关闭旧线程池并重新创建
    private synchronized void recreateExecutor() {
        // It gives the old pool up to 5 seconds to finish before interrupting its threads. If the
        // waiting thread is interrupted, its interrupt flag is set again. The new pool gets the
        // plain CallerRunsPolicy, not the logging handler installed in the constructor.
        if (executor != null && !executor.isShutdown()) {
            try {
                executor.shutdown();
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        // 重新创建线程池
        executor = new ThreadPoolExecutor(
                1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(100),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
    }

    private void resumeUnfinishedTasks() {
        List<UploadTask> tasks = taskDao.findUnfinishedTasks();
        Log.d("resumeUnfinishedTasks", new Gson().toJson(tasks));
        for (UploadTask task : tasks) {
            enqueueTask(task);
        }
        updateUploadingState();
    }

    /**
     * It runs the memory check, builds the UploadCallback, then registers the runnable, marks it
     * running and submits it. It always ends by refreshing uploadingState.
     */
    private void startTask(UploadTask task) {
        // 检查系统资源
        if (!checkSystemResources()) {
            LocalLogUtils.showErrorLog("UploadManager", "[step-3-0]-startTask-系统资源不足，延迟执行");
            // When memory is low, the task goes back to waitingQueue and the queue is checked
            // again on the main looper after 5000 ms, with no retry limit. It is not added to
            // runningTasks until a check passes.
            task.setStatus(0);
            taskDao.update(task);
            waitingQueue.offer(task);
            mainHandler.postDelayed(this::checkWaitingQueue, 5000);
            updateUploadingState();
            return;
        }

        // 设置回调
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onCreate() {
                LocalLogUtils.showDebLog("UploadManager", "[step-3-1-1]-uploadRunnable-创建成功");
            }

            @Override
            public void onProgress(UploadTask task, long progress) {
                // 在主线程更新任务信息
                mainHandler.post(() -> {
                    // The task object is updated and written on the main looper, so database
                    // progress follows the worker's reports in the order they were posted.
                    task.setUploadedSize(progress);
                    taskDao.update(task);
                    LocalLogUtils.showInfoLog("UploadManager", "[step-4-4-9]-uploadRunnable-progress[" + progress + "]");
                });
            }


            @Override
            public void onError(UploadTask task, String error) {

                // 在主线程更新任务信息
                mainHandler.post(() -> {
                    // It writes status 4 and the error, frees the running slot and starts the next
                    // waiting task. A toast shows the error text to the user.
                    task.setStatus(4);
                    task.setErrorMsg(error);
                    Log.i("UploadManager", "onError1: " + error);
                    ToastUtils.showShort(context.getString(R.string.toast_task_exec_failed, error));
                    LocalLogUtils.showErrorLog("UploadManager", "[step-3-1-4]-uploadRunnable-任务执行失败,error[" + error + "]");
                    taskDao.update(task);
                    // Removes whatever runnable the field holds when this body runs; with at most
                    // one task running, that is the one that reported the error.
                    runningTasks.remove(uploadRunnable);
                    checkWaitingQueue();
                    updateUploadingState();
                });
            }

            @Override
            public void onSuccess(UploadTask task) {
                // 在主线程更新任务信息
                mainHandler.post(() -> {
                    // Uploaded size is set to the full file size so progress reads 100% regardless
                    // of the last progress report.
                    task.setStatus(3);
                    task.setUploadedSize(task.getFileSize());
                    taskDao.update(task);
                    LocalLogUtils.showInfoLog("UploadManager", "[step-3-1-3]-uploadRunnable-任务完成，task[" + task.getFileName() + "]");
                    LocalLogUtils.showInfoLog("UploadManager", "--------------------------------------------------------------------------------------" + task.getFileName() + "]");
                    // The runnable is removed only when the finished task's id matches the field's
                    // task, so a success arriving after a newer start does not free the newer
                    // task's slot.
                    if (task.getId() == uploadRunnable.getTask().getId()) {
                        runningTasks.remove(uploadRunnable);
                    }
                    try {
                        Thread.sleep(200); // 主线程中这样做
                    } catch (InterruptedException e) {
                        LocalLogUtils.showErrorLog("UploadManager", "[step-3-1-4]-handleDownload-延迟被中断: " + e.getMessage());
                    }
                    // Starts the next waiting task, now that the running slot is free.
                    checkWaitingQueue(); // 检查等待队列
                    updateUploadingState(); // 更新状态
                });
            }
        };

        // 提交任务到线程池
        LocalLogUtils.showDebLog("UploadManager", "[step-3-1]-startTask-创建UploadRunnable");
        // Overwrites the shared field that the callbacks above read later.
        uploadRunnable = new UploadRunnable(context, task, callback);
        LocalLogUtils.showInfoLog("UploadManager", "[step-3-2]-startTask-将UploadRunnable加入执行队列runningTasks,task[" + task.getId() + "]");
        // The runnable is registered and status 1 is saved before submission. A repeated
        // enqueueTask for the same id during or after submission then sees it as running and
        // returns.
        runningTasks.add(uploadRunnable);
        task.setStatus(1); // 更新为上传中
        LocalLogUtils.showInfoLog("UploadManager", "[step-3-3]-startTask-更新任务状态为上传中");
        taskDao.update(task);
        // 使用锁保护线程池访问
        synchronized (lock) {
            try {
                // 检查线程池状态
                if (executor == null || executor.isShutdown()) {
                    // Covers a pool that was shut down elsewhere; the replacement is built while
                    // holding lock, so only one thread swaps it.
                    recreateExecutor();
                }
                // 提交任务
                executor.execute(uploadRunnable);
                LocalLogUtils.showErrorLog("UploadManager", "[step-3-4]-startTask-executor成功启动任务-task[" + task.getFileName() + "]");
            } catch (Exception e) {
                // Any exception from submission is logged and the user is told, and
                // handleTaskFailure marks the row as failed.
                LocalLogUtils.showErrorLog("UploadManager", "[step-3-6]-startTask-[CRITICAL] 未知提交错误: " + e.getMessage());
                ToastUtils.showShort(context.getString(R.string.toast_task_start_failed));
                handleTaskFailure(task, "未知错误: " + e.getMessage());
            }
        }
        updateUploadingState();
    }

    /**
     * hasWork is true when anything is running or waiting. postValue is asynchronous, so getValue
     * may still show the old value and the same value can be posted more than once.
     */
    private void updateUploadingState() {
        boolean hasWork = !runningTasks.isEmpty() || !waitingQueue.isEmpty();
        if (uploadingState.getValue() != hasWork) {
            uploadingState.postValue(hasWork);
        }
    }

    public void addMediaBeanTasks(List<MediaBean> path) {
        List<String> strings = path.stream().map(MediaBean::getPath).collect(Collectors.toList());
    }

    /**
     * @param content 文件上传远程服务器url
     * @param path    文件上传远程服务器path
     */
    public void addRemoteTasks(List<String> paths, String content, String path, int times, Runnable runnable1) {
        // Each path is added i * times ms after this call on the main looper. Example: times 300
        // with three paths adds them at 0, 300 and 600 ms, and runnable1 runs right after the
        // third add.
        Handler handler = new Handler(Looper.getMainLooper());

        // With no paths, the completion runnable runs immediately on the calling thread.
        if (paths == null || paths.isEmpty()) {
            if (runnable1 != null) runnable1.run();
            return;
        }

        for (int i = 0; i < paths.size(); i++) {
            final String imagePath = paths.get(i);
            // Only the last index carries the completion callback, so it runs once, after every
            // task has been submitted for adding.
            final boolean isLast = (i == paths.size() - 1);

            // 每个任务延迟 times*索引 执行
            handler.postDelayed(() -> {
                addTaskRemoteUpliad(imagePath, content, path);
                // 仅最后一个任务执行完成回调
                if (isLast && runnable1 != null) {
                    runnable1.run();
                }
            }, i * times);
        }
    }

    /**
     * A content URI is sized through the ContentResolver and keyed by the URI string; a plain path
     * is sized from the file and keyed by its MD5. Either way an existing row with the same hash
     * is reused rather than inserted again.
     */
    public void addTask(String filePath) {
        LocalLogUtils.showDebLog("UploadManager", "[step-1]-addTasks-filePath[" + filePath + "]");
        // 处理 content://media/ 开头的文件
        if (filePath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(filePath);
                long fileSize = 0;
                try (Cursor cursor = context.getContentResolver().query(uri,
                        null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Only the MediaStore SIZE column is read; if the column is absent or the
                        // query returns no row, fileSize stays 0.
                        int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        if (sizeIndex != -1) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
                // A zero size ends the call with no task created, no toast and no log.
                if (fileSize != 0) {
                    //content://media/external/images/media/1000000112
                    String path = FileUtils.getPath(context, Uri.parse(filePath));
                    UploadTask task = null;
                    Log.d("UploadManager", "addTask-realPath=" + path);
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1]-处理content://media/开头的文件路径-realPath=[" + path + "]");
                    task = new UploadTask(path);
                    task.setFileSize(fileSize);
                    // The URI string itself serves as the hash, so the same URI added twice maps
                    // to one row even though the file content is never hashed.
                    task.setFileHash(filePath);
                    task.setFilePath(filePath);
                    // A reused row keeps its stored status. If that status is 3, enqueueTask
                    // returns without re-uploading.
                    UploadTask existingTask = taskDao.findByHash(task.getFileHash());
                    if (existingTask != null) {
                        task = existingTask;
                    } else {
                        long id = taskDao.insert(task);
                        task.setId(id);
                    }
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1-1]-enqueueTask-taskId[" + task.getId() + "]");
                    enqueueTask(task);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(context.getString(R.string.toast_task_create_failed1));
                LocalLogUtils.showErrorLog("UploadManager", "[step1-1-2]-创建上传任务失败[文件异常]");
            }
        } else {
            // 处理普通文件路径
            File file = new File(filePath);
            // A missing file is skipped silently; exceptions on this branch, such as from MD5
            // calculation, are not caught here.
            if (file.exists()) {
                UploadTask task = new UploadTask(filePath);
                task.setFileSize(file.length());
                task.setFileHash(FileUtils.calculateMD5(file));
                LocalLogUtils.showDebLog("UploadManager", "[step-1-2]-处理普通文件路径=[" + filePath + "]");
                UploadTask existingTask = taskDao.findByHash(task.getFileHash());
                if (existingTask != null) {
                    task = existingTask;
                } else {
                    long id = taskDao.insert(task);
                    task.setId(id);
                }
                LocalLogUtils.showDebLog("UploadManager", "[step-1-2-1]-enqueueTask-taskId[" + task.getId() + "]");
                enqueueTask(task);
            }
        }
    }

    /**
     * 信息采集，返回任务ID
     */
    public long addTaskForFaceDetection(String filePath) {
        // Same content-URI flow as addTask but for type-2 tasks, returning the database id. Plain
        // file paths are not handled and return -1.
        LocalLogUtils.showDebLog("UploadManager", "[step-1]-addTasks-filePath[" + filePath + "]");
        // 处理 content://media/ 开头的文件
        if (filePath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(filePath);
                long fileSize = 0;
                try (Cursor cursor = context.getContentResolver().query(uri,
                        null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        if (sizeIndex != -1) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
                if (fileSize != 0) {
                    //content://media/external/images/media/1000000112
                    String path = FileUtils.getPath(context, Uri.parse(filePath));
                    UploadTask task = null;
                    Log.d("UploadManager", "addTask-realPath=" + path);
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1]-处理content://media/开头的文件路径-realPath=[" + path + "]");
                    task = new UploadTask(path);
                    // Type is set before the hash lookup, so a reused existing row keeps whatever
                    // type it was stored with.
                    task.setType(2);
                    task.setFileSize(fileSize);
                    task.setFileHash(filePath);
                    task.setFilePath(filePath);
                    UploadTask existingTask = taskDao.findByHash(task.getFileHash());
                    if (existingTask != null) {
                        task = existingTask;
                    } else {
                        long id = taskDao.insert(task);
                        task.setId(id); // 设置插入后的主键
                    }
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1-1]-enqueueTask-taskId[" + task.getId() + "]");
                    enqueueTask(task);
                    // The id is returned even when enqueueTask did not queue the task, for example
                    // off WiFi or when the row is already done.
                    return task.getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(context.getString(R.string.toast_task_create_failed1));
                LocalLogUtils.showErrorLog("UploadManager", "[step1-1-2]-创建上传任务失败[文件异常]");
            }
        }
        // Reached for non-content paths, zero-sized URIs and any exception, so -1 covers every
        // failure case.
        return -1;
    }

    /**
     * 上传视频，返回任务ID
     */
    public long addTaskForFaceVideoUserInfo(String filePath) {
        // Type-3 variant of the content-URI flow. It skips the hash lookup, so every call inserts
        // a new row even for a URI already stored.
        LocalLogUtils.showDebLog("UploadManager", "[step-1]-addTasks-filePath[" + filePath + "]");
        // 处理 content://media/ 开头的文件
        if (filePath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(filePath);
                long fileSize = 0;
                try (Cursor cursor = context.getContentResolver().query(uri,
                        null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        if (sizeIndex != -1) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
                if (fileSize != 0) {
                    //content://media/external/images/media/1000000112
                    String path = FileUtils.getPath(context, Uri.parse(filePath));
                    UploadTask task = null;
                    Log.d("UploadManager", "addTask-realPath=" + path);
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1]-处理content://media/开头的文件路径-realPath=[" + path + "]");
                    task = new UploadTask(path);
                    task.setType(3);
                    task.setFileSize(fileSize);
                    task.setFileHash(filePath);
                    task.setFilePath(filePath);
                    // The insert returns the new primary key, which is copied onto the task so
                    // duplicate checks in enqueueTask and later lookups by id match it.
                    long id = taskDao.insert(task);
                    task.setId(id); // 设置插入后的主键
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1-1]-enqueueTask-taskId[" + task.getId() + "]");
                    enqueueTask(task);
                    return task.getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(context.getString(R.string.toast_task_create_failed1));
                LocalLogUtils.showErrorLog("UploadManager", "[step1-1-2]-创建上传任务失败[文件异常]");
            }
        }
        return -1;
    }

    public void addTaskFormDownlaod(FileListItem fileListItem) {
        String url;
        // A value starting with http is used as the full URL; otherwise it becomes a relative
        // download endpoint with the path as a query parameter.
        if (fileListItem.getVpath().startsWith("http")) {
            url = fileListItem.getVpath();
        } else {
            url = "/api/nas/download?path=" + fileListItem.getVpath();
        }
        // An empty vpath ends the call with no task; the relative URL built just above is
        // discarded.
        if (fileListItem.getVpath().isEmpty()) {
            Log.e("addTaskFormDownlaod", "fileListItem.getVpath().isEmpty()");
            return;
        }
        String fileName = FileUtils.getFileNameFromEncodedPath(fileListItem.getVpath());
        Log.i("addTaskFormDownlaod", url);

        UploadTask task = new UploadTask(url);
        task.setType(1);
        task.setFileSize(fileListItem.getSize());
        // Appending the current time in milliseconds makes the hash differ on nearly every call,
        // so the lookup below matches only a row created for the same name in the same
        // millisecond.
        task.setFileHash(fileName + System.currentTimeMillis());
        task.setFileName(fileName);
        // 检查任务是否已存在
        UploadTask existingTask = taskDao.findByHash(task.getFileHash());
        if (existingTask != null) {
            // A matching row that is not finished is reused; a finished match leads to a new row
            // so the download can run again.
            if (existingTask.getStatus() != 3) {//如果已存在任务并且不是完成状态
                task = existingTask;
            } else {
                long id = taskDao.insert(task);
                task.setId(id);
            }
        } else {
            long id = taskDao.insert(task);
            task.setId(id);
        }
        enqueueTask(task);
    }

    /**
     * @param filePath 文件路径
     * @param content  文件上传远程服务器url
     * @param path     文件上传远程服务器path
     */
    public void addTaskRemoteUpliad(String filePath, String content, String path) {
        // Type-4 variant of addTask that also stores the target URL and remote path. Hashing and
        // reuse follow the same rules: URI string for content URIs, MD5 for plain files.
        LocalLogUtils.showDebLog("UploadManager", "[step-1]-addTasks-filePath[" + filePath + "]");
        // 处理 content://media/ 开头的文件
        if (filePath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(filePath);
                long fileSize = 0;
                try (Cursor cursor = context.getContentResolver().query(uri,
                        null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        if (sizeIndex != -1) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
                if (fileSize != 0) {
                    //content://media/external/images/media/1000000112
                    String realPath = FileUtils.getPath(context, Uri.parse(filePath));
                    UploadTask task = null;
                    Log.d("UploadManager", "addTask-realPath=" + realPath);
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1]-处理content://media/开头的文件路径-realPath=[" + realPath + "]");
                    task = new UploadTask(realPath);
                    task.setFileSize(fileSize);
                    task.setType(4);
                    task.setFileHash(filePath);
                    task.setFilePath(filePath);
                    task.setUrl(content);
                    task.setUploadPath(path);
                    // 检查任务是否已存在
                    UploadTask existingTask = taskDao.findByHash(task.getFileHash());
                    // A reused row keeps its stored URL and upload path; the content and path
                    // passed to this call are not applied to it.
                    if (existingTask != null) {
                        task = existingTask;
                    } else {

                        long id = taskDao.insert(task);
                        task.setId(id); // 设置插入后的主键
                    }
                    LocalLogUtils.showDebLog("UploadManager", "[step1-1-1]-enqueueTask-taskId[" + task.getId() + "]");
                    enqueueTask(task);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(context.getString(R.string.toast_task_create_failed1));
                LocalLogUtils.showErrorLog("UploadManager", "[step1-1-2]-创建上传任务失败[文件异常]");
            }
        } else {
            // 处理普通文件路径
            File file = new File(filePath);
            if (file.exists()) {
                UploadTask task = new UploadTask(filePath);
                task.setFileSize(file.length());
                task.setType(4);
                task.setFileHash(FileUtils.calculateMD5(file));
                task.setUrl(content);
                task.setUploadPath(path);
                LocalLogUtils.showDebLog("UploadManager", "[step-1-2]-处理普通文件路径=[" + filePath + "]");
                UploadTask existingTask = taskDao.findByHash(task.getFileHash());
                if (existingTask != null) {
                    task = existingTask;
                } else {
                    long id = taskDao.insert(task);
                    task.setId(id); // 设置插入后的主键
                }
                LocalLogUtils.showDebLog("UploadManager", "[step-1-2-1]-enqueueTask-taskId[" + task.getId() + "]");

                enqueueTask(task);
            }
        }
    }

    /**
     * Each path is handed to addTask i * times ms after the call on the main looper, spacing out
     * the database work and file hashing; for example, times 200 puts the fourth path at 600 ms.
     */
    public void addTasks(List<String> filePath, int times) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < filePath.size(); i++) {
            final String imagePath = filePath.get(i);
            // 每个任务延迟 times*索引 执行
            handler.postDelayed(() -> {
                addTask(imagePath);
            }, i * times);
        }
    }

    /**
     * The delay is computed in long milliseconds on the scheduler thread. Each addTask is still
     * posted to the main looper, so it and enqueueTask run on the same thread as the callbacks.
     */
    public void addTasksForAutoBackup(List<String> filePath, int times) {
        for (int i = 0; i < filePath.size(); i++) {
            final String imagePath = filePath.get(i);
            // 每个任务延迟 times*索引 毫秒执行
            scheduler.schedule(() -> {
                mainHandler.post(() -> addTask(imagePath));
            }, (long) i * times, TimeUnit.MILLISECONDS);

        }

    }

    /**
     * Each running upload is cancelled and both collections are emptied. Every row is then
     * deleted, finished tasks included.
     */
    public void cancelAll() {
        for (UploadRunnable task : runningTasks) {
            task.cancel();
        }
        runningTasks.clear();
        waitingQueue.clear();
        taskDao.deleteAll();
        updateUploadingState();
    }

    /**
     * An id not found in the database does nothing. Otherwise the running upload is cancelled and
     * its slot freed, the next waiting task is started, and the task is dropped from the queue and
     * deleted.
     */
    public void cancelTask(long taskId) {
        UploadTask task = taskDao.findById(taskId);
        if (task != null) {
            // 取消运行中的任务
            UploadRunnable uploadRunnable = null;
            for (UploadRunnable runnable : runningTasks) {
                if (runnable.getTask().getId() == taskId) {
                    uploadRunnable = runnable;
                    break;
                }
            }
            if (uploadRunnable != null) {
                uploadRunnable.cancel();
                runningTasks.remove(uploadRunnable);
                // The slot is freed before the removals below, so the next waiting task starts
                // right away.
                checkWaitingQueue();
            }

            // 从等待队列中移除
            waitingQueue.removeIf(uploadTask -> uploadTask.getId() == taskId);

            // 从数据库中删除
            taskDao.delete(task);
            updateUploadingState();
        }
    }

    public LiveData<List<UploadTask>> getAllTasks() {
        return taskDao.getAllByCreateTimeAsc();
    }

    public LiveData<Boolean> getUploadingOrDownloadingState() {
        return uploadingState;
    }

    public boolean isUploadingOrDownloading() {
        return !runningTasks.isEmpty() || !waitingQueue.isEmpty();
    }

    /**
     * Every running and waiting task is stopped, saved with status 2 and removed, so nothing is
     * left in memory to resume automatically.
     */
    public void pauseAll() {
        // 暂停运行中的任务
        List<UploadRunnable> copy = new ArrayList<>(runningTasks); // 创建副本
        // Iterates a snapshot of runningTasks, and the list is cleared in one step afterwards.
        for (UploadRunnable task : copy) {
            task.pause();
            UploadTask uploadTask = task.getTask();
            uploadTask.setStatus(2);// 更新为暂停状态
            taskDao.update(uploadTask);
        }
        runningTasks.clear();

        // 清空等待队列
        while (!waitingQueue.isEmpty()) {
            UploadTask task = waitingQueue.poll();
            if (task != null) {
                task.setStatus(2); // 更新为暂停状态
                taskDao.update(task);
            }
        }
        updateUploadingState();
    }

    /**
     * Only tasks stored as running (1) or waiting (0) are paused. The status write is deferred 500
     * ms so a task that finishes in that window keeps status 3.
     */
    public void pauseTask(long taskId) {
        UploadTask task = taskDao.findById(taskId);
        if (task != null && (task.getStatus() == 1 || task.getStatus() == 0)) {
            boolean taskFound = false;

            // 在运行队列中查找任务
            // 创建任务列表的副本避免并发修改
            List<UploadRunnable> copy = new ArrayList<>(runningTasks);
            // Stops at the first runnable whose task id matches, pausing it and freeing the
            // running slot.
            for (UploadRunnable runnable : copy) {
                LocalLogUtils.showInfoLog("UploadManager", "暂停任务，runnable.TaskId()[" + runnable.getTask().getId() + "]--taskId=[" + taskId + "]");
                if (runnable.getTask().getId() == taskId) {
                    runnable.pause();
                    runningTasks.remove(runnable);
                    taskFound = true;
                    break;
                }
            }
            final boolean finalTaskFound = taskFound;
            LocalLogUtils.showInfoLog("UploadManager", "暂停任务，taskId[" + taskId + "]--taskFound=[" + finalTaskFound + "]");
            // 如果不在运行队列，检查等待队列
            if (!finalTaskFound) {
                // A task that was not running can only be waiting, so it is taken off the queue
                // instead.
                waitingQueue.removeIf(t -> t.getId() == taskId);
            }
            // 简单延迟，给任务时间完成
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 检查任务最终状态
                    UploadTask currentTask = taskDao.findById(taskId);
                    if (currentTask != null && currentTask.getStatus() == 3) {
                        LocalLogUtils.showInfoLog("UploadManager", "任务被暂停，但实际任务已完成，taskId[" + taskId + "]");
                        return;
                    }
                    // The object written here is the task loaded at the start of pauseTask, with
                    // its status set to 2.
                    task.setStatus(2); // 更新为暂停状态
                    taskDao.update(task);
                    // 只有从运行队列中移除任务才需要检查等待队列
                    if (finalTaskFound) {
                        checkWaitingQueue();
                    }
                    updateUploadingState();
                }
            }, 500);

        }
    }

    /**
     * Does nothing while OkHttpHelper.getPrefix() is null. Otherwise it passes every unfinished
     * row to enqueueTask, which starts the first and queues the rest.
     */
    public void resumeAll() {
        if (OkHttpHelper.getPrefix() == null) {
            return;
        }
        List<UploadTask> tasks = taskDao.findUnfinishedTasks();
        for (UploadTask task : tasks) {
            enqueueTask(task);
        }
        updateUploadingState();
    }

    /**
     * Status 0 is saved before enqueueTask, so the row shows as waiting even if enqueueTask then
     * returns off WiFi.
     */
    public void resumeTask(long taskId) {
        UploadTask task = taskDao.findById(taskId);
        if (task != null && task.getStatus() != 3) {
            task.setStatus(0); // 更新为等待状态
            taskDao.update(task);
            enqueueTask(task);
        } else {
            Log.e("UploadManager", "resumeTask task == null || task.getStatus() == 3");
        }
    }

    /**
     * The callback is optional; with none set, enqueueTask skips non-WiFi tasks without notifying
     * anyone.
     */
    public void setNetworkCallback(NetworkCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by callers that want to react when enqueueTask declines to start a task because
     * the active network is not WiFi.
     */
    public interface NetworkCallback {
        void onNonWifiNetwork();
    }

    // 添加任务到下载队列
    public void addTask() {
        // Builds a type-1 task for a fixed remote video, with a hash and file name derived from
        // the current time.
        UploadTask task = new UploadTask("http://img.tukuppt.com/video_show/2405179/00/01/53/5b45647bf18c3.mp4");
        task.setType(1);
        task.setFileHash("weixin67" + System.currentTimeMillis());
        task.setFileName(System.currentTimeMillis() + ".mp4");
        // 检查任务是否已存在
        UploadTask existingTask = taskDao.findByHash(task.getFileHash());
        if (existingTask != null) {
            // A finished match is reused, which makes enqueueTask return at once; an unfinished
            // match gets a new row inserted.
            if (existingTask.getStatus() == 3) {//如果已存在任务并且已经是完成状态
                task = existingTask;
            } else {
                long id = taskDao.insert(task);
                task.setId(id);
            }
        } else {
            long id = taskDao.insert(task);
            task.setId(id);
        }
        enqueueTask(task);
    }

}
