/*
 * Loads one template by id and exposes its fields to a detail page through observables. The caller
 * sets tid and then calls loadTemplateDetail, which posts the id to the device address obtained
 * from OkHttpHelper. On success the name, media and logo URLs and the template body are filled,
 * and playEvent tells the view the data is ready. The loading flag drops on every outcome, while
 * loaded becomes true only after a non-null result.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TemplateDetailViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> templateContent = new ObservableField<>();
    public ObservableField<String> videoUrl = new ObservableField<>();
    public ObservableField<String> logoUrl = new ObservableField<>();
    public ObservableField<TemplateDetailEntity> detailEntity = new ObservableField<>();
    /**
     * Starts as true, so the page shows loading before the first request.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean loaded = new ObservableBoolean(false);

    public class UIChangeObservable {
        public SingleLiveEvent<Void> albumEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> playEvent = new SingleLiveEvent<>();
    }
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Sent as the id parameter; it stays 0 unless setTid runs before loadTemplateDetail.
     */
    private int tid;

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * This fires albumEvent, not playEvent; playEvent is set only after a successful load.
     */
    public BindingCommand playCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 去选素材
            uiChangeObservable.albumEvent.call();
        }
    });

    public TemplateDetailViewModel(Application application) {
        super(application);
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void loadTemplateDetail() {
        loading.set(true);
        String prefix = OkHttpHelper.getPrefix();
        // With no device prefix no request is made, so loading ends while loaded stays false.
        if (prefix == null) {
            loading.set(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", tid);
        OkHttpHelper.getInstance().doPostAsync(
                prefix + "/api/template/getTemplateByTid", params,
                new IResponse<TemplateDetailEntity>() {
                    @Override
                    public void onSuccess(TemplateDetailEntity entity) {
                        loading.set(false);
                        // A null entity on success only ends loading, just as a failure does.
                        if (entity != null) {
                            detailEntity.set(entity);
                            title.set(entity.getName());
                            // 使用 ClipTemplateHelper 获取 NAS 地址
                            videoUrl.set(ClipTemplateHelper.buildNasMediaUrl(entity.getVideo()));
                            logoUrl.set(ClipTemplateHelper.buildNasImageUrl(entity.getLogo()));
                            // 保存模板内容
                            templateContent.set(entity.getTemplate());
                            loaded.set(true);
                            // 通知 UI 层视频数据已加载完成
                            uiChangeObservable.playEvent.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        loading.set(false);
                    }
                });
    }
}
