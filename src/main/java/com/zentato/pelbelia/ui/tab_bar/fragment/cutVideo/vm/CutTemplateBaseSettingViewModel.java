/*
 * Keeps the basic settings of one clip template: the cover image, the opening and closing videos
 * with their cut ranges, and the face-similarity value. It shows them to data binding as
 * observable fields. Data comes in through initTemplateDetail, setInfoEntity or a device cache
 * reply that reaches the socket listener, and each of these paths refreshes the observables from
 * infoEntity through bindInfoToUi. The binding commands edit infoEntity and the observables
 * together, and most of them then pass infoEntity to the single registered listener. setActivity
 * has to run before any dialog, popup or string lookup. saveTemplateCache posts the entity to an
 * add or edit HTTP endpoint chosen by template type, and a successful save broadcasts the
 * back-to-main action.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.ClipTemplateCacheEntity;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.popup.UpdateTemplateNamePopup;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterResult;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.VideoCropPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * 基础设置模块 ViewModel
 * 负责：封面管理、开/闭幕视频、裁剪、人脸相似度等
 */
public class CutTemplateBaseSettingViewModel extends BaseViewModel {
    /**
     * Holds the display URL that buildNasImageUrl derives from front_cover, while hasCover only
     * records whether front_cover itself is non-empty.
     */
    public ObservableField<String> coverUrl = new ObservableField<>("");
    public ObservableBoolean hasCover = new ObservableBoolean(false);
    public ObservableBoolean hasOpeningCredits = new ObservableBoolean(false);
    public ObservableBoolean hasClosingCredits = new ObservableBoolean(false);
    /**
     * Holds "mm:ss" text of the cut length produced by formatDuration, or "" after the matching
     * clear command.
     */
    public ObservableField<String> openingDuration = new ObservableField<>("");
    public ObservableField<String> closingDuration = new ObservableField<>("");
    public ObservableField<String> openingCoverUrl = new ObservableField<>("");
    public ObservableField<String> closingCoverUrl = new ObservableField<>("");
    /**
     * Kept as text for two-way binding, starting at "0.7". It is parsed back with a 0.7 fallback,
     * and the step commands keep it between 0.5 and 0.95.
     */
    public ObservableField<String> faceSimilarity = new ObservableField<>("0.7");
    /**
     * The one shared mutable model. It is replaced whole by initTemplateDetail, applyDefaultInfo,
     * handleQueryCache and setInfoEntity, and the commands change it in place. Most methods
     * dereference it without a null check, so it must be set before binding or any command runs.
     */
    private ClipTemplateInfoEntity infoEntity;
    /**
     * Host used for dialogs, popups and string resources; it stays null until setActivity is
     * called.
     */
    private AppCompatActivity activity;

    /**
     * Returns the live field reference, so edits made by the caller change this ViewModel's state
     * directly.
     */
    public ClipTemplateInfoEntity getInfoEntity() {
        return infoEntity;
    }

    /**
     * 外部通知数据变化的回调
     */
    public interface OnDataChangedListener {
        /**
         * Always receives the current infoEntity reference itself, never a copy.
         */
        void onBaseSettingDataChanged(ClipTemplateInfoEntity info);
    }

    /**
     * Only one listener is held, and setOnDataChangedListener replaces any earlier one.
     */
    private OnDataChangedListener dataChangedListener;
    /**
     * Its getTemplateType decides how initTemplateDetail reads the template text and which
     * endpoint saveTemplateCache posts to.
     */
    private TemplateDetailEntity templateDetail;
    /**
     * Canvas JSON text that handleQueryCache passes to parseTemplateToCanvas when the cached
     * entity has no canvas_2k.
     */
    private String template;

    //region WebSocket
    private SocketListener socketListener;

    public CutTemplateBaseSettingViewModel(Application application) {
        super(application);
        initWebSocket();
    }

    /**
     * 设置模板详情并据此初始化信息实体。
     * 不在这里自动查询缓存。
     */
    public void initTemplateDetail(TemplateDetailEntity templateDetail) {
        // The field is assigned before the null check, so passing null clears the stored detail
        // but keeps the current infoEntity.
        this.templateDetail = templateDetail;

        if (this.templateDetail == null) return;
        // Type 0 keeps the raw template text. A default entity is built only when none exists, so
        // an entity from setInfoEntity or an earlier cache reply survives.
        if(this.templateDetail.getTemplateType() == 0){
            template = this.templateDetail.getTemplate();
            //判断infoEntity是否为null
            if(infoEntity == null){
                applyDefaultInfo();
            }
        }else {
            // For other types the template text is a whole ClipTemplateInfoEntity JSON, and its
            // canvas_2k is serialised again into template for later use by handleQueryCache.
            infoEntity = new Gson().fromJson(templateDetail.getTemplate(), ClipTemplateInfoEntity.class);
            template = new Gson().toJson(infoEntity.getCanvas_2k());
        }

        // Both branches then overwrite name, orientation and logo from the detail, refresh the UI
        // and notify the listener.
        applyTemplateDetailToInfo();
        notifyDataChanged();
    }

    /**
     * Builds a default entity through mergeWithDefaults(null), then copies name and orientation
     * from templateDetail when it is present. It neither binds nor notifies.
     */
    private void applyDefaultInfo() {
        infoEntity = ClipTemplateHelper.mergeWithDefaults(null);
        if (templateDetail != null) {
            infoEntity.setName(templateDetail.getName());
            infoEntity.setIs_horizontal(templateDetail.isHorizontal());
        }
    }

    /**
     * Name and orientation are always overwritten, but title_logo is replaced only when the detail
     * has a non-empty logo, so an existing logo survives a detail without one.
     */
    private void applyTemplateDetailToInfo() {
        if (templateDetail == null || infoEntity == null) return;
        infoEntity.setName(templateDetail.getName());
        infoEntity.setIs_horizontal(templateDetail.isHorizontal());
        if (!TextUtils.isEmpty(templateDetail.getLogo())) {
            infoEntity.setTitle_logo(templateDetail.getLogo());
        }
        bindInfoToUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // WebSocketHelper is a shared singleton. Without this removal it would keep the listener,
        // and with it this ViewModel, still receiving messages after destruction.
        WebSocketHelper helper = WebSocketHelper.getInstance();
        if (helper != null) {
            helper.removeListener(socketListener);
        }
    }
    //endregion

    //region WebSocket Logic
    private void initWebSocket() {
        // Only onMessage and onSendTimeout do anything; connect, disconnect and error events are
        // ignored.
        socketListener = new SocketListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {

            }

            @Override
            public void onMessage(String message) {
                // Turns the text frame into bytes with the platform default charset for
                // DeviceControl to parse; frames it cannot parse come back as null and are
                // dropped.
                ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                if (protocolDataBean != null) {
                    // Routes on the three header values. The first triple matches the one
                    // queryTemplateCache sends, and the other, with a different CMD, is handled as
                    // a save reply.
                    if (protocolDataBean.getCMD() == 0xE1 && protocolDataBean.getDAT1() == 0x21 && protocolDataBean.getDAT2() == 0x03) {
                        handleQueryCache(protocolDataBean);
                    } else if (protocolDataBean.getCMD() == 0xE0 && protocolDataBean.getDAT1() == 0x21 && protocolDataBean.getDAT2() == 0x03) {
                        handleSetCache(protocolDataBean);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onSendTimeout() {
                // Closes the wait dialog opened before the send. The string lookup goes through
                // activity, so setActivity must have been called.
                WaitDialog.dismiss();
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_request_timeout));
            }
        };
        WebSocketHelper helper = WebSocketHelper.getInstance();
        // The listener is added when the ViewModel is constructed, whether or not the socket is
        // connected yet, and onDestroy removes it.
        if (helper != null) {
            helper.addListener(socketListener);
        }
    }

    /**
     * 向设备查询模板缓存，结果在 handleQueryCache 中处理。
     */
    public void queryTemplateCache() {
        // The dialog stays up until a reply arrives, the send times out, or the send throws below.
        WaitDialog.show("");
        try {
            // The query carries an empty JSON object as its payload.
            JSONObject jsonObject = new JSONObject();
            DeviceControl.getInstance().sendCmdWithTimeout(
                    0xE1, 0x21, 0x03, jsonObject.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            // When sending fails, defaults are applied, bound to the UI and passed to the listener.
            applyDefaultInfo();
            // This fallback rebuilds from defaults, so an entity loaded earlier is discarded.
            bindInfoToUi();
            notifyDataChanged();
        }
    }

    /**
     * Parses the device reply, replaces infoEntity with the cached entity or with defaults,
     * patches the name and canvas, always injects the runtime people count, then binds and
     * notifies.
     */
    private void handleQueryCache(ProtocolDataBean data) {
        WaitDialog.dismiss();
        String json = new String(data.getArryDatablock());
        try {
            // 需手动构造 DeviceResponse<ClipTemplateCacheEntity> 的 Type
            Type responseType = TypeToken.getParameterized(
                    DeviceResponse.class, ClipTemplateCacheEntity.class).getType();
            // A plain DeviceResponse.class would make Gson deserialize data as a generic map, so
            // the parameterized Type keeps getData typed.
            DeviceResponse<ClipTemplateCacheEntity> response =
                    new Gson().fromJson(json, responseType);
            Log.i("handleQueryCache1 response", new Gson().toJson(response));
            // The cache counts only when code is 0 and data is non-null. Its info field is then
            // parsed a second time into the entity and merged with defaults.
            if (response != null && response.getCode() == 0 && response.getData() != null) {
                Log.i("handleQueryCache2 response", new Gson().toJson(response.getData().getInfo()));
                ClipTemplateInfoEntity clipTemplateInfoEntity = new Gson().fromJson(response.getData().getInfo(), ClipTemplateInfoEntity.class);
                Log.i("handleQueryCache clipTemplateInfoEntity", new Gson().toJson(clipTemplateInfoEntity));
                infoEntity = ClipTemplateHelper.mergeWithDefaults(clipTemplateInfoEntity);
            } else {
                // 空缓存：使用默认值并从 templateDetail 填充名称等
                applyDefaultInfo();
            }
            Log.i("handleQueryCache1", new Gson().toJson(infoEntity));
        } catch (Exception e) {
            // Malformed JSON or a parse failure of any kind ends the same way as an empty cache.
            applyDefaultInfo();
        }
        // 名称为空时从 templateDetail 回填
        if (templateDetail != null && TextUtils.isEmpty(infoEntity.getName())) {
            // The name is filled in only when the cached one is empty, so a cached name wins here,
            // unlike applyTemplateDetailToInfo, which always overwrites. The people count is never
            // taken from the cache.
            infoEntity.setName(templateDetail.getName());
        }
        // canvas_2k 如果缓存里没有，尝试从 template 字段解析
        if (infoEntity.getCanvas_2k() == null || infoEntity.getCanvas_2k().isEmpty()) {
            infoEntity.setCanvas_2k(ClipTemplateHelper.parseTemplateToCanvas(template));
        }
        // 重新注入实际人数
        infoEntity.setPeople_num(ClipTemplateHelper.getPeopleNum());
        bindInfoToUi();
        notifyDataChanged();
        Log.i("handleQueryCache", new Gson().toJson(infoEntity));
    }

    /**
     * Handles the device reply to a save. A missing reply or a non-zero code shows the device
     * message, or a generic failure text when the reply is null.
     */
    private void handleSetCache(ProtocolDataBean data) {
        WaitDialog.dismiss();
        String json = new String(data.getArryDatablock());
        // Parsed without a type argument because only code and msg are read.
        DeviceResponse<?> response = new Gson().fromJson(json, DeviceResponse.class);
        if (response == null || response.getCode() != 0) {
            ToastUtils.showShort(response != null ?
                    response.getMsg() :
                    getActivity().getString(R.string.cut_video_save_failed));
            return;
        }
        ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_success));

        // Success broadcasts the same action as the HTTP save paths, sent through the application
        // context.
        Intent intent = new Intent("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        getApplication().sendBroadcast(intent);
    }
    //endregion

    //region Binding
    private void bindInfoToUi() {
        // Needs a non-null infoEntity. Every observable is rebuilt from the entity, so any value
        // set on an observable just before this call is replaced.
        hasCover.set(!TextUtils.isEmpty(infoEntity.getFront_cover()));
        coverUrl.set(ClipTemplateHelper.buildNasImageUrl(infoEntity.getFront_cover()));
        hasOpeningCredits.set(!TextUtils.isEmpty(infoEntity.getOpening_credits()));
        hasClosingCredits.set(!TextUtils.isEmpty(infoEntity.getClosing_credits()));
        openingDuration.set(formatDuration(infoEntity.getOpening_credits_cutStart(), infoEntity.getOpening_credits_cutEnd()));
        closingDuration.set(formatDuration(infoEntity.getClosing_credits_cutStart(), infoEntity.getClosing_credits_cutEnd()));
        openingCoverUrl.set(buildVideoCoverUrl(infoEntity.getOpening_credits()));
        closingCoverUrl.set(buildVideoCoverUrl(infoEntity.getClosing_credits()));
        // String.valueOf gives text such as "0.7" or "0.75", while the step commands write two
        // decimals, for example "0.71".
        faceSimilarity.set(String.valueOf(infoEntity.getFace_similarity()));
    }

    private String buildVideoCoverUrl(String videoPath) {
        // An empty path gives "", so no cover is loaded for an unset video.
        if (TextUtils.isEmpty(videoPath)) return "";
        // The single-argument URLEncoder.encode uses the platform default charset, and for example
        // "/a b.mp4" becomes "%2Fa+b.mp4" in the query string.
        return OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(videoPath);
    }

    private String formatDuration(int startSec, int endSec) {
        // A range that runs backwards is clamped to zero, so start 10 and end 4 give "00:00".
        int total = Math.max(0, endSec - startSec);
        // Minutes are not wrapped into hours. For example, start 5 and end 130 give 125, which is
        // "02:05", and 3725 gives "62:05".
        return String.format("%02d:%02d", total / 60, total % 60);
    }

    /**
     * Copies the editable similarity text and runtime values into infoEntity. saveTemplateCache
     * serialises infoEntity as it stands, so this must run before it for a stepped similarity to
     * be saved.
     */
    public void collectUiToInfo() {
        try {
            // Text that cannot be parsed, such as "" or "abc", falls back to 0.7, and no range
            // clamp is applied here.
            infoEntity.setFace_similarity(Double.parseDouble(faceSimilarity.get()));
        } catch (Exception e) {
            infoEntity.setFace_similarity(0.7);
        }
        // 运行时数据注入
        infoEntity.setPeople_num(ClipTemplateHelper.getPeopleNum());
        // 从 templateDetail 回写名称与横屏信息
        if (templateDetail != null) {
            // The name and orientation from the detail are written back here, while
            // saveTemplateCache sends the name typed in its popup as a separate field.
            infoEntity.setName(templateDetail.getName());
            infoEntity.setIs_horizontal(templateDetail.isHorizontal());
        }
    }

    public AppCompatActivity getActivity() {
        // Returns null until setActivity has been called.
        return activity;
    }
    //endregion

    //region Commands — 基础设置

    private void notifyDataChanged() {
        // Skipped silently when no listener is registered or infoEntity is still null.
        if (dataChangedListener != null && infoEntity != null) {
            dataChangedListener.onBaseSettingDataChanged(infoEntity);
        }
    }

    public BindingCommand selectCoverCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens a single-selection picker limited to images. A result counts only if it was
            // not cancelled and carries a selected item.
            SelectMultPageFilterDialog.show(activity, Arrays.asList("image"), false, result -> {
                if (!result.isCancel() && result.getSingle() != null) {
                    // The raw URL goes into the entity, and only the observable gets the NAS
                    // display form.
                    infoEntity.setFront_cover(result.getUrl());
                    hasCover.set(true);
                    coverUrl.set(ClipTemplateHelper.buildNasImageUrl(result.getUrl()));
                    notifyDataChanged();
                }
            });
        }
    });

    public BindingCommand clearCoverCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An empty string rather than null, so every TextUtils.isEmpty check treats the cover
            // as absent.
            infoEntity.setFront_cover("");
            hasCover.set(false);
            coverUrl.set("");
            notifyDataChanged();
        }
    });

    public BindingCommand selectOpeningCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opening and closing share selectVideo, and the flag picks which set of entity fields
            // is written.
            selectVideo(true);
        }
    });

    public BindingCommand selectClosingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectVideo(false);
        }
    });

    public BindingCommand cropOpeningCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showCropPopup(true);
        }
    });

    public BindingCommand cropClosingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showCropPopup(false);
        }
    });

    public BindingCommand clearOpeningCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resets the video and its cut range to 0..0 and blanks the duration text, then
            // notifies without rebinding.
            infoEntity.setOpening_credits("");
            infoEntity.setOpening_credits_cutStart(0);
            infoEntity.setOpening_credits_cutEnd(0);
            hasOpeningCredits.set(false);
            openingDuration.set("");
            notifyDataChanged();
        }
    });

    public BindingCommand clearClosingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does the same for the closing video.
            infoEntity.setClosing_credits("");
            infoEntity.setClosing_credits_cutStart(0);
            infoEntity.setClosing_credits_cutEnd(0);
            hasClosingCredits.set(false);
            closingDuration.set("");
            notifyDataChanged();
        }
    });

    /**
     * Uses the same 0.7 fallback as collectUiToInfo, so unparsable text restarts stepping from
     * 0.7.
     */
    private double parseSimilarity() {
        try {
            return Double.parseDouble(faceSimilarity.get());
        } catch (Exception e) {
            return 0.7;
        }
    }

    public BindingCommand similarityDecreaseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // For example, "0.50" minus 0.01 gives 0.49, which is clamped back to 0.5 and shown as
            // "0.50".
            double value = parseSimilarity() - 0.01;
            if (value < 0.5) value = 0.5;
            // Locale.US keeps a decimal point, so the text parses again. A comma locale would
            // write "0,69", which parseSimilarity would reset to 0.7.
            faceSimilarity.set(String.format(Locale.US, "%.2f", value));
        }
    });

    public BindingCommand similarityIncreaseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // For example, "0.70" gives "0.71", and "0.95" gives 0.96, which is clamped to "0.95".
            // %.2f rounding absorbs floating error from the step.
            double value = parseSimilarity() + 0.01;
            if (value > 0.95) value = 0.95;
            faceSimilarity.set(String.format(Locale.US, "%.2f", value));
        }
    });

    private void selectVideo(boolean isOpening) {
        // After a valid pick the cut range covers the whole clip, 0 up to the picked duration cast
        // to int, which drops any fraction.
        SelectMultPageFilterDialog.show(activity, Arrays.asList("video"), false, result -> {
            if (!result.isCancel() && result.getSingle() != null) {
                String url = result.getUrl();
                if (isOpening) {
                    infoEntity.setOpening_credits(url);
                    infoEntity.setOpening_credits_cutStart(0);
                    infoEntity.setOpening_credits_cutEnd((int) result.getSingle().getDuration());
                    hasOpeningCredits.set(true);
                    // These duration and cover values are overwritten right away by bindInfoToUi
                    // below, which recomputes them from the entity.
                    openingDuration.set("");
                    openingCoverUrl.set(buildVideoCoverUrl(url));
                } else {
                    infoEntity.setClosing_credits(url);
                    infoEntity.setClosing_credits_cutStart(0);
                    infoEntity.setClosing_credits_cutEnd((int) result.getSingle().getDuration());
                    hasClosingCredits.set(true);
                    closingDuration.set("");
                    closingCoverUrl.set(buildVideoCoverUrl(url));
                }
                // Rebinding also refreshes every other observable from infoEntity before the
                // listener is told.
                bindInfoToUi();
                notifyDataChanged();
            }
        });
    }

    private void showCropPopup(boolean isOpening) {
        String videoPath = isOpening ? infoEntity.getOpening_credits() : infoEntity.getClosing_credits();
        // Cropping needs a chosen video, so an empty path only shows a hint toast.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_video_first));
            return;
        }
        int currentStart = isOpening ? infoEntity.getOpening_credits_cutStart() : infoEntity.getClosing_credits_cutStart();
        int currentEnd = isOpening ? infoEntity.getOpening_credits_cutEnd() : infoEntity.getClosing_credits_cutEnd();
        // The popup opens at the current range. Its callback stores both ends without validation,
        // and formatDuration clamps a reversed range to "00:00" in the text only.
        VideoCropPopup popup = new VideoCropPopup(activity, videoPath, currentStart, currentEnd,
                (cutStart, cutEnd) -> {
                    if (isOpening) {
                        infoEntity.setOpening_credits_cutStart(cutStart);
                        infoEntity.setOpening_credits_cutEnd(cutEnd);
                        openingDuration.set(formatDuration(cutStart, cutEnd));
                    } else {
                        infoEntity.setClosing_credits_cutStart(cutStart);
                        infoEntity.setClosing_credits_cutEnd(cutEnd);
                        closingDuration.set(formatDuration(cutStart, cutEnd));
                    }
                    notifyDataChanged();
                });
        // dismissOnTouchOutside(false) keeps the popup open until its own controls close it.
        new XPopup.Builder(activity).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(popup).show();
    }
    //endregion

    public void dismissWaitDialog() {
        // Lets the host close a wait dialog opened by this ViewModel.
        WaitDialog.dismiss();
    }

    //region more button
    public void saveTemplateCache() {
        // Needs templateDetail and activity set. The name field starts empty for type 0 and with
        // the current name otherwise, and the save runs only after the user confirms.
        UpdateTemplateNamePopup popup = new UpdateTemplateNamePopup(activity, templateDetail.getTemplateType() == 0 ? "" : templateDetail.getName(), new SureParamCallBack() {
            @Override
            public void call(String param) {
                // 用户确认名称后保存模板
                WaitDialog.show("");

                try {

                    // Serialises infoEntity as it stands, so collectUiToInfo should have run
                    // before this.
                    String json = new Gson().toJson(infoEntity);
                    Log.i("json", json);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("info", json);
                    jsonObject.put("templateDetail", templateDetail);

                    // Type 0 is posted to the add endpoint without an id, creating a new template.
                    // Other types go to the edit endpoint with the id, and both send the entity
                    // JSON as template and the confirmed name.
                    if (templateDetail.getTemplateType() == 0) {  // 系统模板
                        // This also changes the shared templateDetail, so its template text now
                        // holds the entity JSON.
                        templateDetail.setTemplate(json);
                        Gson gson = new Gson();
                        Map<String,Object> map = new HashMap<>();

                        map.put("type",templateDetail.getType());
                        map.put("language",templateDetail.getLanguage());
                        map.put("tid",templateDetail.getTid());
                        map.put("isDefaul",templateDetail.isDefault());
                        map.put("isHorizontal",templateDetail.isHorizontal());
                        map.put("name",param);
                        map.put("logo",templateDetail.getCover());
                        map.put("video",templateDetail.getVideo());
                        map.put("template",templateDetail.getTemplate());


                        // The request is asynchronous, so the wait dialog is closed in either
                        // callback, and the returned entity is not used.
                        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/addVlogTemplate", map, new IResponse<TemplateDetailEntity>() {
                            @Override
                            public void onFailure(ApiResponse apiResponse) {
                                WaitDialog.dismiss();
                                // Shows the server message when there is a response object, and
                                // the generic failure text otherwise.
                                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage() : getActivity().getString(R.string.cut_video_save_failed));
                            }

                            @Override
                            public void onSuccess(TemplateDetailEntity templateEntity) {
                                WaitDialog.dismiss();
                                ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_success));

                                Intent intent = new Intent("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
                                getApplication().sendBroadcast(intent);
                            }
                        });
                    } else {
                        // 自定义模板
                        templateDetail.setTemplate(json);
                        // Same fields as the add request, plus the id of the template being
                        // edited.
                        Map<String,Object> map = new HashMap<>();

                        map.put("id",templateDetail.getId());
                        map.put("type",templateDetail.getType());
                        map.put("language",templateDetail.getLanguage());
                        map.put("tid",templateDetail.getTid());
                        map.put("isDefaul",templateDetail.isDefault());
                        map.put("isHorizontal",templateDetail.isHorizontal());
                        map.put("name",param);
                        map.put("logo",templateDetail.getCover());
                        map.put("video",templateDetail.getVideo());
                        map.put("template",templateDetail.getTemplate());

                        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/editVlogTemplate", map, new IResponse<TemplateDetailEntity>() {
                            @Override
                            public void onFailure(ApiResponse apiResponse) {
                                WaitDialog.dismiss();
                                ToastUtils.showShort(apiResponse != null ? apiResponse.getMessage() : getActivity().getString(R.string.cut_video_save_failed));
                            }

                            @Override
                            public void onSuccess(TemplateDetailEntity templateEntity) {
                                WaitDialog.dismiss();
                                ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_success));

                                Intent intent = new Intent("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
                                getApplication().sendBroadcast(intent);
                            }
                        });

                    }
                } catch (Exception e) {
                    // Catches exceptions thrown while the request is built, such as a
                    // JSONException from put. Network and server failures reach onFailure instead.
                    WaitDialog.dismiss();
                    ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_failed));
                }
            }
        });
        // Shows the name popup; nothing is sent until its confirm callback runs.
        new XPopup.Builder(activity).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup).show();
    }
    //endregion

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setInfoEntity(ClipTemplateInfoEntity infoEntity) {
        // Binds the new entity to the UI but does not notify the listener, unlike
        // initTemplateDetail. It must not be null.
        this.infoEntity = infoEntity;
        bindInfoToUi();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        // Replaces any earlier listener, and passing null stops notifications.
        this.dataChangedListener = listener;
    }
}
