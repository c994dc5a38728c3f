package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.abner.stickerdemo.CanvasEntity;
import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.MediaItem;
import com.zentato.pelbelia.entity.SrtResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateCanvasViewModel;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Cut-same editor: the template's canvas layers (kept and moved by CutTemplateCanvasViewModel), the
 * media picked for it, their subtitles (recognised by the device, /api/srt/...) and the export that
 * hands the whole to the device as a task of "my works" (/api/srt/tasks).
 */
public class TemplateEditViewModel extends CutTemplateCanvasViewModel {


    /** Media type of a video item (1 is an image). */
    private static final int TYPE_VIDEO = 2;

    private TemplateDetailEntity entity;
    private String templateJson;
    private List<MediaItem> mediaItems = new ArrayList<>();
    /** True from the start of a recognition until it is saved or stopped. */
    private boolean srtRunning = false;

    public ObservableField<String> templateName = new ObservableField<>("");

    /** Observed as uiChange by TemplateEditActivity and as uiEvents by TemplateEditFragment: one set of events. */
    public UIChangeObservable uiChange = new UIChangeObservable();
    public UIChangeObservable uiEvents = uiChange;

    public static class UIChangeObservable {
        public SingleLiveEvent<Void> showSubtitleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<SrtResponse.SrtItem>> recognitionResultEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> dismissSubtitleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> exportEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    }

    /** Back (top bar and floating): keeps the canvas in the entity, then closes. */
    public BindingCommand saveCmd = new BindingCommand(() -> {
        notifyDataChanged();
        finish();
    });

    /** Export (top bar and floating). */
    public BindingCommand selectFontCmd = new BindingCommand(this::export);

    public BindingCommand addImageCmd = new BindingCommand(this::pickImage);

    public BindingCommand addTextCmd = new BindingCommand(() -> {
        hideLayersPopupIfShowing();
        for (CanvasEntity layer : layers) {
            layer.setEdit(false);
        }
        addTextLayer();
    });

    /** Subtitles: the device recognises the videos' speech, the popup shows and edits the lines. */
    public BindingCommand thirdMenuCmd = new BindingCommand(this::recognizeSubtitles);

    public BindingCommand selectMusicCmd = new BindingCommand(() ->
            uiChange.toastEvent.setValue(getApplication().getString(R.string.template_music_unavailable)));

    public BindingCommand layersCmd = new BindingCommand(this::toggleLayersPopup);

    // The same commands under the names fragment_template_edit binds.
    public BindingCommand finish = saveCmd;
    public BindingCommand submitSrt = selectFontCmd;
    public BindingCommand selectMedia = addImageCmd;
    public BindingCommand addText = addTextCmd;
    public BindingCommand addVideoText = thirdMenuCmd;
    public BindingCommand toggleLayers = layersCmd;

    public TemplateEditViewModel(Application application) {
        super(application);
    }

    /** Takes the template (a null entity leaves an empty canvas) and loads its layers. */
    public void initData(TemplateDetailEntity entity, String templateJson, String name) {
        this.entity = entity;
        this.templateJson = templateJson;
        templateName.set(name != null ? name : "");
        if (entity != null) {
            horizontal = entity.isHorizontal();
        }
        layers.clear();
        List<CanvasEntity> parsed = ClipTemplateHelper.parseTemplateToCanvas(templateJson);
        if (parsed != null) {
            for (CanvasEntity layer : parsed) {
                if (layer != null) {
                    layers.add(layer);
                }
            }
        }
        sortLayersByZIndex();
        updateLayersCount();
        notifyLayerChange();
    }

    public void setMediaItems(List<MediaItem> mediaItems) {
        this.mediaItems = mediaItems != null ? mediaItems : new ArrayList<>();
    }

    /** The device paths of the picked videos, in pick order. */
    public List<String> getVideoPaths() {
        List<String> paths = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            if (item.getType() == TYPE_VIDEO && !TextUtils.isEmpty(item.getFilepath())) {
                paths.add(item.getFilepath());
            }
        }
        return paths;
    }

    /**
     * The device gives each video's lines from that video's start; this moves them onto the
     * joined timeline by adding the durations of the videos before.
     */
    public static void applyTimeOffset(List<SrtResponse.SrtItem> srtList) {
        if (srtList == null) return;
        long offset = 0;
        for (SrtResponse.SrtItem item : srtList) {
            if (item == null) continue;
            if (item.getTextList() != null) {
                for (SrtResponse.TextItem text : item.getTextList()) {
                    text.setStartTime(text.getStartTime() + offset);
                    text.setEndTime(text.getEndTime() + offset);
                }
            }
            offset += item.getDuration();
        }
    }

    /** Keeps the edited lines with their videos (the n-th list for the n-th video) for the export. */
    public void saveSrtList(List<SrtResponse.SrtItem> srtList) {
        if (srtList == null || srtList.isEmpty()) {
            uiChange.toastEvent.setValue(getApplication().getString(R.string.subtitle_save_failed));
            return;
        }
        int index = 0;
        Gson gson = new Gson();
        for (MediaItem item : mediaItems) {
            if (item.getType() != TYPE_VIDEO || TextUtils.isEmpty(item.getFilepath())) continue;
            if (index < srtList.size()) {
                item.setSrt(gson.toJson(srtList.get(index).getTextList()));
            }
            index++;
        }
        srtRunning = false;
        uiChange.toastEvent.setValue(getApplication().getString(R.string.subtitle_save_success));
        uiChange.dismissSubtitleEvent.call();
    }

    /** Stops a recognition still running on the device (the editor is closing). */
    public void stopSrt() {
        if (!srtRunning) return;
        srtRunning = false;
        HttpUtils.getInstance().doPostJsonAsync(OkHttpHelper.getPrefix() + "/api/srt/stop",
                new HashMap<>(), new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(ApiResponse<Object> error) {
                    }
                });
    }

    private void recognizeSubtitles() {
        hideLayersPopupIfShowing();
        List<String> videos = getVideoPaths();
        if (videos.isEmpty()) {
            uiChange.toastEvent.setValue(getApplication().getString(R.string.no_recognizable_video));
            return;
        }
        if (srtRunning) {
            // shown again: the popup polls only while it first shows, so the result is fetched here
            uiChange.showSubtitleEvent.call();
            fetchSrtResult();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("videos", videos);
        HttpUtils.getInstance().doPostJsonAsync(OkHttpHelper.getPrefix() + "/api/srt/recognize", params,
                new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        srtRunning = true;
                        uiChange.showSubtitleEvent.call();
                    }

                    @Override
                    public void onFailure(ApiResponse<Object> error) {
                        uiChange.toastEvent.setValue(getApplication().getString(R.string.subtitle_query_failed));
                    }
                });
    }

    private void fetchSrtResult() {
        HttpUtils.getInstance().doGetAsync(OkHttpHelper.getPrefix() + "/api/srt/getResult", new IResponse<SrtResponse>() {
            @Override
            public void onSuccess(SrtResponse data) {
                if (data != null && !data.isRunning() && data.getSrtList() != null) {
                    applyTimeOffset(data.getSrtList());
                    uiChange.recognitionResultEvent.setValue(data.getSrtList());
                }
            }

            @Override
            public void onFailure(ApiResponse<SrtResponse> error) {
            }
        });
    }

    /** Sends the template with its canvas, the media and their subtitles to the device to render. */
    private void export() {
        hideLayersPopupIfShowing();
        saveCanvasData();
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("canvas_2k", layers);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", entity != null ? entity.getId() : 0);
        params.put("tid", entity != null ? entity.getTid() : 0);
        params.put("name", templateName.get());
        params.put("isHorizontal", horizontal);
        params.put("template", new Gson().toJson(template));
        params.put("items", mediaItems);
        HttpUtils.getInstance().doPostJsonAsync(OkHttpHelper.getPrefix() + "/api/srt/addTask", params,
                new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        uiChange.toastEvent.setValue(getApplication().getString(R.string.cut_video_template_export));
                        uiChange.exportEvent.call();
                    }

                    @Override
                    public void onFailure(ApiResponse<Object> error) {
                        uiChange.toastEvent.setValue(error != null ? error.getMessage() : "");
                    }
                });
    }

    private void pickImage() {
        hideLayersPopupIfShowing();
        SelectMultPageFilterDialog.show(activity, Arrays.asList("image"), false, result -> {
            if (result.isCancel() || result.getSingle() == null) {
                return;
            }
            for (CanvasEntity layer : layers) {
                layer.setEdit(false);
            }
            addStickerLayer(result.getUrl(), result.getSingle().getWidth(), result.getSingle().getHeight());
        });
    }

    @Override
    public int getCanvasWidth() {
        return horizontal ? 1920 : 1080;
    }

    /** An image layer centred on the canvas, shrunk to fit when larger than it. */
    private void addStickerLayer(String path, int originWidth, int originHeight) {
        int canW = getCanvasWidth();
        int canH = getCanvasHeight();
        int targetWidth = originWidth;
        int targetHeight = originHeight;
        if (targetWidth > canW || targetHeight > canH) {
            float scale = Math.min(canW / (float) targetWidth, canH / (float) targetHeight);
            targetWidth = Math.round(originWidth * scale);
            targetHeight = Math.round(originHeight * scale);
        }
        CanvasEntity layer = new CanvasEntity();
        layer.setType("image");
        layer.setContent("");
        layer.setPath(path);
        layer.setZIndex(getMaxZIndex() + 1);
        layer.setLeft((canW - targetWidth) / 2);
        layer.setTop((canH - targetHeight) / 2);
        layer.setWidth(targetWidth);
        layer.setHeight(targetHeight);
        layer.setOriginWidth(originWidth);
        layer.setOriginHeight(originHeight);
        layer.setAngle(0);
        layer.setVisible(true);
        layer.setEdit(true);
        addLayer(layer);
    }

    /** Rounds positions and sizes and keeps font file names only, as the device reads them. */
    @Override
    public void saveCanvasData() {
        for (CanvasEntity layer : layers) {
            if (layer.getAngle() < 0) {
                layer.setAngle((layer.getAngle() % 360 + 360) % 360);
            }
            if ("text".equals(layer.getType()) && !TextUtils.isEmpty(layer.getFontLib())) {
                layer.setFontLib(new File(layer.getFontLib()).getName());
            }
            layer.setLeft(Math.round(layer.getLeft()));
            layer.setTop(Math.round(layer.getTop()));
            layer.setWidth(Math.round(layer.getWidth()));
            layer.setHeight(Math.round(layer.getHeight()));
            layer.setFontSize(Math.round(layer.getFontSize()));
        }
    }

    /** The canvas as edited goes back into the template entity. */
    @Override
    public void notifyDataChanged() {
        saveCanvasData();
        if (entity != null) {
            Map<String, Object> template = new LinkedHashMap<>();
            template.put("canvas_2k", layers);
            entity.setTemplate(new Gson().toJson(template));
        }
    }

    /** Without a popup listener the toggle does nothing. */
    @Override
    public void toggleLayersPopup() {
        if (showLayersPopupListener != null) {
            super.toggleLayersPopup();
        }
    }
}
