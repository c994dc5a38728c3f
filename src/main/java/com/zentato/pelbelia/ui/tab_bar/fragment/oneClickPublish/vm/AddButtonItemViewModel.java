/*
 * List item view model for the add-material button; a click forwards to the parent
 * OneClickPublishViewModel's selectFileCommand, so file picking stays in one place.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

//添加素材 按钮
public class AddButtonItemViewModel extends MultiItemViewModel<OneClickPublishViewModel> {

    //点击添加
    public BindingCommand addButtonCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If the item was built without a parent view model, the click does nothing.
            if(viewModel!=null){
                viewModel.selectFileCommand.execute();
            }
        }
    });

    public AddButtonItemViewModel(OneClickPublishViewModel viewModel) {
        super(viewModel);
    }
}
