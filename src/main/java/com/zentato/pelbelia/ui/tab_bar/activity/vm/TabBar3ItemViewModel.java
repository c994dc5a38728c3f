/*
 * Row model for a list of scenes: it shows a cover image and a title picked by app language, and
 * when tapped it opens the video player with the item's video URL.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.zentato.pelbelia.data.source.http.bean.NewIdeaSceneBean;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.pelbelia.app.activity.VideoPlayerActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TabBar3ItemViewModel extends ItemViewModel<TabBar3ViewModel> {

    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    private NewIdeaSceneBean.DataDTO.ListDTO dataItem;

    public TabBar3ItemViewModel(TabBar3ViewModel viewModel, NewIdeaSceneBean.DataDTO.ListDTO dataDTO) {
        super(viewModel);
        coverUrl.set(dataDTO.getCover());
        // Uses the Chinese title when LanguageUtils.isChinese() is true, otherwise the English
        // one.
        title.set(LanguageUtils.isChinese()?dataDTO.getTitle():dataDTO.getTitle_en());
        dataItem = dataDTO;
    }

    //布局中的点击事件，点击item后打开视频播放页
    public BindingCommand playCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The parent view model's activity is used both to build the intent and to start it,
            // so it must have been set before a row is tapped.
            Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoUrl", dataItem.getVideo_url());
            viewModel.getActivity().startActivity(intent);
        }
    });

}
