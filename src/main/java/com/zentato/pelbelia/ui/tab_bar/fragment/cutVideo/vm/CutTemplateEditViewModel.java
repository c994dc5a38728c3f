/*
 * Backs a screen that edits a clip template: a front cover image, opening and closing credit
 * videos with a cut range, a title logo, five title texts and a similarity value. All edits live
 * in one ClipTemplateInfoEntity, templateInfo, and the Observable fields mirror it for data
 * binding. bindInfoToUi copies the model out to those fields, and collectUiToInfo copies texts,
 * similarity and canvas data back in. The model is filled from the detail passed to
 * initTemplateDetail and from the device cache, which queryTemplateCache requests and
 * handleQueryCache applies when the matching WebSocket reply arrives. Saving serializes the model
 * and sends it to the device, and handleSetCache reports the result. setActivity must run before
 * any command that opens a picker, popup or toast.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.abner.stickerdemo.CanvasEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ClipTemplateCacheEntity;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.CustomEditTextBottomPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.VideoCropPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * 智能剪辑 - 模板编辑页 ViewModel。
 */
public class CutTemplateEditViewModel extends ToolbarViewModel implements EditTextViewModel {

    /**
     * Host for pickers and popups, and the source of string resources through getActivity; each
     * getActivity().getString call throws NullPointerException if setActivity was never called.
     */
    private AppCompatActivity activity;

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Detail passed to initTemplateDetail; it supplies the name, orientation and logo, and the raw
     * template JSON kept in templateJson.
     */
    private TemplateDetailEntity templateDetail;
    /**
     * Raw template string, parsed into canvases whenever the model has no canvas_2k of its own.
     */
    private String templateJson;
    /**
     * The editable model that is sent to the device; it stays null until initTemplateDetail,
     * applyDefaultInfo or a cache reply creates it, and most commands dereference it without a
     * check.
     */
    private ClipTemplateInfoEntity templateInfo;

    // WebSocket 监听器
    private SocketListener socketListener;

    // ==================== UI 状态（数据绑定） ====================

    public ObservableInt tabIndex = new ObservableInt(0);

    /**
     * Display URL only; the raw path stays in templateInfo.front_cover.
     */
    public ObservableField<String> frontCoverUrl = new ObservableField<>("");
    public ObservableBoolean hasFrontCover = new ObservableBoolean(false);

    public ObservableBoolean hasOpeningCredits = new ObservableBoolean(false);
    public ObservableBoolean hasClosingCredits = new ObservableBoolean(false);
    /**
     * Holds the mm:ss text built by formatDuration from the cut range held in templateInfo.
     */
    public ObservableField<String> openingCreditsDuration = new ObservableField<>("");
    public ObservableField<String> closingCreditsDuration = new ObservableField<>("");
    public ObservableField<String> openingCoverUrl = new ObservableField<>("");
    public ObservableField<String> closingCoverUrl = new ObservableField<>("");

    public ObservableField<String> titleLogoUrl = new ObservableField<>("");
    public ObservableField<String> titleText0 = new ObservableField<>("");
    public ObservableField<String> titleText1 = new ObservableField<>("");
    public ObservableField<String> titleText2 = new ObservableField<>("");
    public ObservableField<String> titleText3 = new ObservableField<>("");
    public ObservableField<String> titleText4 = new ObservableField<>("");

    /** 设置参数字段 */
    public ObservableField<String> similarityText = new ObservableField<>("0.7");
    public ObservableField<String> editingText = new ObservableField<>("0.7");

    /**
     * The value -1 means no title text is being edited; startEditText sets 0 to 4 and
     * resetTabCommand restores -1.
     */
    public ObservableInt editingTextIndex = new ObservableInt(-1);

    public ObservableBoolean busy = new ObservableBoolean(false);

    // ==================== BindingCommand ====================

    public BindingCommand selectFrontCoverCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Single-image picker; the raw URL goes into the model and the display field gets the
            // NAS form built from it.
            SelectMultPageFilterDialog.show(activity, Arrays.asList("image"), false, result -> {
            // A cancelled pick, or one with no single item, leaves both model and UI unchanged.
            if (!result.isCancel() && result.getSingle() != null) {
                templateInfo.setFront_cover(result.getUrl());
                hasFrontCover.set(true);
                frontCoverUrl.set(ClipTemplateHelper.buildNasImageUrl(result.getUrl()));
            }
        });
        }
    });
    public BindingCommand clearFrontCoverCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clears the model and the bound fields together so they stay in step.
            templateInfo.setFront_cover("");
            hasFrontCover.set(false);
            frontCoverUrl.set("");
        }
    });

    public BindingCommand selectOpeningVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectVideo(true);
        }
    });
    public BindingCommand selectClosingVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectVideo(false);
        }
    });
    public BindingCommand cropOpeningCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showCropPopup(true);
        }
    });
    public BindingCommand cropClosingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showCropPopup(false);
        }
    });
    public BindingCommand clearOpeningCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Resetting the range to 0 and 0 means a later formatDuration on it would give 00:00.
            templateInfo.setOpening_credits("");
            templateInfo.setOpening_credits_cutStart(0);
            templateInfo.setOpening_credits_cutEnd(0);
            hasOpeningCredits.set(false);
            openingCreditsDuration.set("");
        }
    });
    public BindingCommand clearClosingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            templateInfo.setClosing_credits("");
            templateInfo.setClosing_credits_cutStart(0);
            templateInfo.setClosing_credits_cutEnd(0);
            hasClosingCredits.set(false);
            closingCreditsDuration.set("");
        }
    });

    public BindingCommand selectLogoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectLogo();
        }
    });

    public BindingCommand decreaseSimilarityCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Steps down by 0.01 and clamps at 0.5, so 0.70 becomes 0.69 and 0.50 stays 0.50.
            // Locale.US keeps the dot as decimal separator so parseSimilarity can read the text
            // back; a comma form such as 0,69 would fail to parse and fall back to 0.7.
            double v = parseSimilarity() - 0.01;
            if (v < 0.5) v = 0.5;
            similarityText.set(String.format(Locale.US, "%.2f", v));
        }
    });
    public BindingCommand increaseSimilarityCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Steps up by 0.01 and clamps at 0.95, so 0.94 becomes 0.95 and 0.95 stays put.
            double v = parseSimilarity() + 0.01;
            if (v > 0.95) v = 0.95;
            similarityText.set(String.format(Locale.US, "%.2f", v));
        }
    });

    public BindingCommand confirmTitleCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Collecting first writes the current texts and similarity into the model before the
            // tab changes.
            collectUiToInfo();
            tabIndex.set(1);
        }
    });

    public BindingCommand saveTemplateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The collect must come before the save, since saveTemplateCache serializes
            // templateInfo as it stands.
            collectUiToInfo();
            saveTemplateCache();
        }
    });

    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand resetTabCommand = new BindingCommand<>(new BindingAction() {
        // Also clears the edit index, so no title text counts as being edited.
        @Override public void call() { tabIndex.set(0); editingTextIndex.set(-1); }
    });
    public BindingCommand showTitleTabCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() { tabIndex.set(1); }
    });

    /**
     * Each of the five edit commands passes a fixed title index, 0 to 4, to startEditText.
     */
    public BindingCommand editTitleText0Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startEditText(0);
        }
    });
    public BindingCommand editTitleText1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startEditText(1);
        }
    });
    public BindingCommand editTitleText2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startEditText(2);
        }
    });
    public BindingCommand editTitleText3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startEditText(3);
        }
    });
    public BindingCommand editTitleText4Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startEditText(4);
        }
    });

    // ==================== 构造函数 ====================

    public CutTemplateEditViewModel(@NonNull Application application) {
        // The socket listener is registered while the object is built, so replies to
        // queryTemplateCache can be caught; onDestroy removes it.
        super(application);
        initWebSocket();
    }

    // ==================== 初始化 ====================

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        // Empty toolbar title and hidden right icon.
        setTitleText("");
        setRightIconVisible(View.GONE);
    }

    /**
     * 接收模板详情，解析模板 JSON 并初始化编辑数据
     */
    public void initTemplateDetail(TemplateDetailEntity detail) {
        // The field is assigned before the null check, so a null detail clears it while leaving
        // templateJson and templateInfo as they were.
        this.templateDetail = detail;
        if (detail == null) return;

        this.templateJson = detail.getTemplate();

        // templateInfo 尚未设置时创建默认值
        if (templateInfo == null) {
            applyDefaultInfo();
        }

        // Overlays the detail onto the model: name, orientation, logo when non-empty, and canvases
        // parsed from the template, then rebinds the UI.
        applyTemplateDetailToInfo();
    }

    // ==================== 设备通信 ====================

    /**
     * 查询设备缓存中的模板编辑数据
     */
    public void queryTemplateCache() {
        // The wait dialog is closed by handleQueryCache, by onSendTimeout, or by the catch below
        // when sending throws.
        WaitDialog.show("");
        try {
            // The query sends an empty JSON object, the bytes of "{}".
            JSONObject params = new JSONObject();
            // Returns without a result; the reply arrives later through socketListener and is
            // matched on these same three codes.
            DeviceControl.getInstance().sendCmdWithTimeout(0xE1, 0x21, 0x03, params.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            // 查询失败，使用默认值
            applyDefaultInfo();
        }
    }

    // ==================== 标题文字编辑回调（EditTextViewModel 接口） ====================

    @Override
    public ObservableInt getEditingTextIndex() {
        return editingTextIndex;
    }

    @Override
    public ObservableField<String> getEditingText() {
        return editingText;
    }

    @Override
    public void saveEditedText(int index, String text) {
        // Updates the model and the matching observable; an index outside 0 to 4 leaves the
        // observables untouched.
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, index, text);
        applyEditedText(index, text);
    }

    // ==================== 数据转换 ====================

    /**
     * 将当前 ClipTemplateInfoEntity 中的值应用到 UI ObservableField
     */
    private void bindInfoToUi() {
        // 片头
        hasFrontCover.set(!TextUtils.isEmpty(templateInfo.getFront_cover()));
        // The front cover URL is rebuilt from the model on every bind, even when the path is
        // empty.
        frontCoverUrl.set(ClipTemplateHelper.buildNasImageUrl(templateInfo.getFront_cover()));
        hasOpeningCredits.set(!TextUtils.isEmpty(templateInfo.getOpening_credits()));
        hasClosingCredits.set(!TextUtils.isEmpty(templateInfo.getClosing_credits()));
        // With a cut range of 0 to 75 this shows 01:15.
        openingCreditsDuration.set(formatDuration(
                templateInfo.getOpening_credits_cutStart(), templateInfo.getOpening_credits_cutEnd()));
        closingCreditsDuration.set(formatDuration(
                templateInfo.getClosing_credits_cutStart(), templateInfo.getClosing_credits_cutEnd()));

        // 封面 URL（视频帧）
        openingCoverUrl.set(buildVideoCoverUrl(templateInfo.getOpening_credits()));
        closingCoverUrl.set(buildVideoCoverUrl(templateInfo.getClosing_credits()));

        // 标题/贴图
        if (!TextUtils.isEmpty(templateInfo.getTitle_logo())) {
            // Set only for a non-empty logo, so an earlier logo URL stays on screen when the model
            // has none.
            titleLogoUrl.set(ClipTemplateHelper.buildNasImageUrl(templateInfo.getTitle_logo()));
        }
        titleText0.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, 0));
        titleText1.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, 1));
        titleText2.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, 2));
        titleText3.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, 3));
        titleText4.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, 4));

        // This rewrites similarityText from templateInfo. Step changes to similarity reach
        // templateInfo only through collectUiToInfo or selectVideo, so other callers of
        // bindInfoToUi drop them.
        similarityText.set(String.valueOf(templateInfo.getFace_similarity()));
    }

    private void collectUiToInfo() {
        // The five texts are written back in index order; get() can yield null here.
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, 0, titleText0.get());
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, 1, titleText1.get());
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, 2, titleText2.get());
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, 3, titleText3.get());
        ClipTemplateHelper.setTitleTextByIndex(templateInfo, 4, titleText4.get());

        // Unparsable or null text stores 0.7 instead.
        try {
            templateInfo.setFace_similarity(Double.parseDouble(similarityText.get()));
        } catch (Exception e) {
            templateInfo.setFace_similarity(0.7);
        }

        // People count comes from the helper on every collect.
        templateInfo.setPeople_num(ClipTemplateHelper.getPeopleNum());

        // 文件名/横竖屏跟随模板
        if (templateDetail != null) {
            templateInfo.setName(templateDetail.getName());
            templateInfo.setIs_horizontal(templateDetail.isHorizontal());
        }

        // 同步 canvas_2k：将当前 UI 数据应用到 canvas 的 text 字段
        syncCanvasFromUi();
    }

    /**
     * Prefers the model's own canvas_2k and falls back to parsing the template; if both are empty,
     * canvas_2k is left unchanged.
     */
    private void syncCanvasFromUi() {
        List<CanvasEntity> canvases = templateInfo.getCanvas_2k();
        if (canvases == null || canvases.isEmpty()) {
            canvases = ClipTemplateHelper.parseTemplateToCanvas(templateJson);
        }
        if (canvases != null && !canvases.isEmpty()) {
            List<String> texts = new ArrayList<>();
            // Null texts become empty strings, so the list always holds five entries, in index
            // order 0 to 4.
            texts.add(titleText0.get() != null ? titleText0.get() : "");
            texts.add(titleText1.get() != null ? titleText1.get() : "");
            texts.add(titleText2.get() != null ? titleText2.get() : "");
            texts.add(titleText3.get() != null ? titleText3.get() : "");
            texts.add(titleText4.get() != null ? titleText4.get() : "");
            templateInfo.setCanvas_2k(ClipTemplateHelper.applyTextsToCanvas(canvases, texts));
        }
    }

    /**
     * 将 templateDetail 的值应用到 templateInfo
     */
    private void applyTemplateDetailToInfo() {
        // Needs both the detail and a model; either being null skips the overlay and the UI
        // rebind.
        if (templateDetail == null || templateInfo == null) return;

        // 文件名和横竖屏
        templateInfo.setName(templateDetail.getName());
        templateInfo.setIs_horizontal(templateDetail.isHorizontal());

        // LOGO
        if (!TextUtils.isEmpty(templateDetail.getLogo())) {
            templateInfo.setTitle_logo(templateDetail.getLogo());
        }

        // 从模板 JSON 解析 Canvas，用模板静态内容初始化
        List<com.example.abner.stickerdemo.CanvasEntity> canvases = ClipTemplateHelper.parseTemplateToCanvas(templateJson);

        // A non-empty parse replaces canvas_2k and resets title texts from it; an empty one keeps
        // the current canvas and texts.
        if (!canvases.isEmpty()) {
            templateInfo.setCanvas_2k(canvases);
            // 同步标题文字
            ClipTemplateHelper.syncTitleTextFromCanvas(templateInfo, canvases);
        }

        // 更新 UI
        bindInfoToUi();
    }

    /**
     * 合并默认值到 templateInfo
     */
    private void applyDefaultInfo() {
        // Replaces the whole model with defaults, dropping earlier edits, and does not touch the
        // observable fields.
        templateInfo = ClipTemplateHelper.mergeWithDefaults(null);
        if (templateDetail != null) {
            templateInfo.setName(templateDetail.getName());
            templateInfo.setIs_horizontal(templateDetail.isHorizontal());
        }
    }

    // ==================== 操作方法 ====================

    private void selectVideo(final boolean isOpening) {
        // Single-video picker for the opening or the closing slot.
        SelectMultPageFilterDialog.show(activity, Arrays.asList("video"), false, result -> {
            if (!result.isCancel() && result.getSingle() != null) {
                String url = result.getUrl();
                if (isOpening) {
                    templateInfo.setOpening_credits(url);
                    // 重置截取时间
                    templateInfo.setOpening_credits_cutStart(0);
                    // The cut range is reset to the whole clip: 0 to the reported duration, cast
                    // to int.
                    templateInfo.setOpening_credits_cutEnd((int) result.getSingle().getDuration());
                    hasOpeningCredits.set(true);
                    // Cleared here, then recomputed from the new range by bindInfoToUi below.
                    openingCreditsDuration.set("");
                    openingCoverUrl.set(buildVideoCoverUrl(url));
                } else {
                    templateInfo.setClosing_credits(url);
                    templateInfo.setClosing_credits_cutStart(0);
                    templateInfo.setClosing_credits_cutEnd((int) result.getSingle().getDuration());
                    hasClosingCredits.set(true);
                    closingCreditsDuration.set("");
                    closingCoverUrl.set(buildVideoCoverUrl(url));
                }
                // 更新 UI
                templateInfo.setFace_similarity(parseSimilarity());
                bindInfoToUi();
            }
        });
    }

    private void selectLogo() {
        SelectMultPageFilterDialog.show(activity, Arrays.asList("image"), false, result -> {
            if (!result.isCancel() && result.getSingle() != null) {
                // Stores the picked item's path, where the front cover stores result.getUrl().
                templateInfo.setTitle_logo(result.getSingle().getPath());
                titleLogoUrl.set(ClipTemplateHelper.buildNasImageUrl(result.getSingle().getPath()));
            }
        });
    }

    private void showCropPopup(boolean forOpening) {
        // Precondition: the slot must already hold a video, otherwise only a toast is shown and no
        // popup opens.
        String videoPath = forOpening ? templateInfo.getOpening_credits() : templateInfo.getClosing_credits();
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_video_first));
            return;
        }

        int start = forOpening ? templateInfo.getOpening_credits_cutStart() : templateInfo.getClosing_credits_cutStart();
        int end = forOpening ? templateInfo.getOpening_credits_cutEnd() : templateInfo.getClosing_credits_cutEnd();

        // The popup opens on the stored range; its callback writes the new range to the model and
        // refreshes the duration text.
        VideoCropPopup cropPopup = new VideoCropPopup(activity, videoPath, start, end, (startMs, endMs) -> {
            if (forOpening) {
                templateInfo.setOpening_credits_cutStart(startMs);
                templateInfo.setOpening_credits_cutEnd(endMs);
                openingCreditsDuration.set(formatDuration(startMs, endMs));
            } else {
                templateInfo.setClosing_credits_cutStart(startMs);
                templateInfo.setClosing_credits_cutEnd(endMs);
                closingCreditsDuration.set(formatDuration(startMs, endMs));
            }
        });
        // dismissOnTouchOutside(false) means a tap outside does not close the crop popup.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(cropPopup)
                .show();
    }

    private void startEditText(final int index) {
        // Index and text are set before the popup opens, because the popup receives this object
        // and reads them through the EditTextViewModel getters; it saves via saveEditedText.
        editingTextIndex.set(index);
        editingText.set(ClipTemplateHelper.getTitleTextByIndex(templateInfo, index));

        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CustomEditTextBottomPopup(getActivity(), this))
                .show();
    }

    /**
     * 将 EditText 编辑结果应用到 UI 字段
     */
    private void applyEditedText(int index, String text) {
        // Indexes outside 0 to 4 are ignored.
        switch (index) {
            case 0: titleText0.set(text); break;
            case 1: titleText1.set(text); break;
            case 2: titleText2.set(text); break;
            case 3: titleText3.set(text); break;
            case 4: titleText4.set(text); break;
        }
    }

    private String formatDuration(int startMs, int endMs) {
        // Math.max turns a reversed range into 0; the difference is formatted as seconds, so 10 to
        // 130 gives 120 and 02:00.
        int totalSeconds = Math.max(0, endMs - startMs);
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    private String buildVideoCoverUrl(String videoPath) {
        // A null or empty path gives an empty string, so no cover URL is built.
        if (TextUtils.isEmpty(videoPath)) return "";
        // URL-encodes the path as a query value, so /a b.mp4 becomes %2Fa+b.mp4.
        return OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(videoPath);
    }

    private double parseSimilarity() {
        try {
            // Null text throws NullPointerException and bad text throws NumberFormatException;
            // both are caught and give 0.7.
            return Double.parseDouble(similarityText.get());
        } catch (Exception e) {
            return 0.7;
        }
    }

    // ==================== WebSocket 处理 ====================

    private void initWebSocket() {
        socketListener = new SocketListener() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(String message) {
                // A null result means the message was not a protocol frame, and it is dropped.
                ProtocolDataBean protocolBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                if (protocolBean == null) return;

                // Only the cache query reply and the cache save reply are handled; every other
                // frame is ignored.
                if (protocolBean.getCMD() == 0xE1 && protocolBean.getDAT1() == 0x21
                    && protocolBean.getDAT2() == 0x03) {
                    handleQueryCache(protocolBean);
                } else if (protocolBean.getCMD() == 0xE0 && protocolBean.getDAT1() == 0x21
                    && protocolBean.getDAT2() == 0x03) {
                    handleSetCache(protocolBean);
                }
            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {}

            @Override
            public void onError(Exception ex) {}

            @Override
            public void onSendTimeout() {
                // A timeout closes the wait dialog and shows a toast but leaves templateInfo as it
                // was.
                WaitDialog.dismiss();
                ToastUtils.showShort(getActivity().getString(R.string.cut_video_request_timeout));
            }
        };

        // The listener is attached when this ViewModel is built, whether or not the socket is
        // connected yet.
        WebSocketHelper wsHelper = WebSocketHelper.getInstance();
        if (wsHelper != null) {
            wsHelper.addListener(socketListener);
        }
    }

    private void handleQueryCache(ProtocolDataBean bean) {
        WaitDialog.dismiss();
        // The data block is decoded with the platform default charset.
        String json = new String(bean.getArryDatablock());
        try {
            // The parameterized type makes Gson build data as a ClipTemplateCacheEntity rather
            // than a generic map.
            Type type = TypeToken.getParameterized(
                    DeviceResponse.class, ClipTemplateCacheEntity.class).getType();
            DeviceResponse<ClipTemplateCacheEntity> response = new Gson().fromJson(json, type);

            if (response != null && response.getCode() == 0 && response.getData() != null) {
                // info holds JSON inside a string field, so it is parsed a second time.
                String infoJson = response.getData().getInfo();
                ClipTemplateInfoEntity deviceInfo = new Gson().fromJson(infoJson, ClipTemplateInfoEntity.class);
                // 使用设备缓存的数据，与默认值合并
                templateInfo = ClipTemplateHelper.mergeWithDefaults(deviceInfo);
            } else {
                // A nonzero code or missing data falls back to defaults, as does any parse
                // exception below.
                applyDefaultInfo();
            }
        } catch (Exception e) {
            applyDefaultInfo();
        }

        // 名称为空时使用模板名称
        if (templateDetail != null && TextUtils.isEmpty(templateInfo.getName())) {
            // Only the name is taken from the detail here, and only when the cached one is empty.
            templateInfo.setName(templateDetail.getName());
        }

        // canvas_2k 为空时用模板内容初始化
        if (templateInfo.getCanvas_2k() == null || templateInfo.getCanvas_2k().isEmpty()) {
            // An empty parse leaves canvas_2k as it was.
            List<com.example.abner.stickerdemo.CanvasEntity> canvases = ClipTemplateHelper.parseTemplateToCanvas(templateJson);
            if (!canvases.isEmpty()) {
                templateInfo.setCanvas_2k(canvases);
            }
        }
        // 同步标题文字
        if (templateInfo.getCanvas_2k() != null && !templateInfo.getCanvas_2k().isEmpty()) {
            // Title texts are taken from the canvases so the UI shows the cached or template text.
            ClipTemplateHelper.syncTitleTextFromCanvas(templateInfo, templateInfo.getCanvas_2k());
        }

        // The people count is refreshed after the model is replaced.
        templateInfo.setPeople_num(ClipTemplateHelper.getPeopleNum());

        // 绑定到 UI
        bindInfoToUi();
    }

    private void handleSetCache(ProtocolDataBean bean) {
        WaitDialog.dismiss();
        // Decoded without a type token; only the code and the message are read.
        String json = new String(bean.getArryDatablock());
        DeviceResponse response = new Gson().fromJson(json, DeviceResponse.class);

        if (response != null && response.getCode() == 0) {
            // On code 0 a success toast is shown and the broadcast action is sent app-wide;
            // nothing else happens here.
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_success));
            // 保存成功后通知返回剪辑主页
            Intent intent = new Intent("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
            getApplication().sendBroadcast(intent);
            return;
        }
        // The device message is shown on failure, and a generic failure text only when there is no
        // response.
        String msg = response != null ? response.getMsg()
                : getActivity().getString(R.string.cut_video_save_failed);
        ToastUtils.showShort(msg);
    }

    private void saveTemplateCache() {
        // Closed by handleSetCache, by onSendTimeout, or by the catch below.
        WaitDialog.show("");
        try {
            JSONObject params = new JSONObject();
            // The model goes out as a JSON string nested under info, which is the form
            // handleQueryCache reads back.
            String infoJson = new Gson().toJson(templateInfo);
            params.put("info", infoJson);
            DeviceControl.getInstance().sendCmdWithTimeout(0xE0, 0x21, 0x03, params.toString().getBytes());
        } catch (Exception e) {
            WaitDialog.dismiss();
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_save_failed));
        }
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops this object from handling replies once it is destroyed.
        super.onDestroy();
        WebSocketHelper wsHelper = WebSocketHelper.getInstance();
        // The listener is removed whether or not the socket is still connected.
        if (wsHelper != null) {
            wsHelper.removeListener(socketListener);
        }
    }
}
